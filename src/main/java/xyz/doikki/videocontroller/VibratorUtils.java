/*
 * Vibrates the device for a caller-given number of milliseconds using the system vibrator service.
 */
package xyz.doikki.videocontroller;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    private static Vibrator vibrator;
    public  static void vibrate2(Context Activity, int milliseconds) {
        // Looked up anew on every call, overwriting the shared static field.
        vibrator = (Vibrator)Activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
