/*
 * Returns the screen height in pixels from the app context's default display, or -1 when the
 * window service is unavailable.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import cc.fenvatec.app.App;

public class DisplayUtil {
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 the real size includes the system bars; older devices report a size
            // without them.
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }
}
