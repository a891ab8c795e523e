/*
 * Wraps Android framework and collection calls in static methods that take plain Object arguments,
 * cast them to the expected type and make the call only when a guard value compares favourably
 * with zero. The guard comes from DecodeUtils.checkValue, ViewHelper.checkValue,
 * GuardFlags.flagLevel or GuardCounter.counterLevel, and these read shared static seeds, so
 * whether a call takes effect depends on those seeds at that moment. A failed guard does nothing,
 * or returns null, 0, 0.0F or false, and callers must cope with those defaults. decodeChars,
 * decryptString and hashOf run with no guard.
 */
package cc.fenvatec.bean.qiji.http.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.fenvatec.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

// Wrappers around framework calls; each call runs only when its guard value allows it.
public class ActivityHelper {
    public static int baseValue = -615;

    // XORs each element of the slice with the key and returns the result as text.
    public static String decodeChars(short[] data, int offset, int length, int key) {
        // A negative length throws NegativeArraySizeException before any element is read.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Reads data[offset] through data[offset + length - 1], so that range must lie inside
            // the array or an ArrayIndexOutOfBoundsException is thrown. The cast keeps the low 16
            // bits of the XOR: a short 0x41 with key 0x20 becomes char 0x61, 'a'.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String tokenE0E1() {
        // Passes only when DecodeUtils.checkValue() is strictly positive; zero or a negative value
        // gives null.
        return DecodeUtils.checkValue() > 0 ? "\u06e0\u06e1" : null;
    }

    public static void setContentView(Object activity, int layoutId) {
        // The activity must be an AppCompatActivity or the cast throws ClassCastException; when
        // the guard is negative the layout is not applied and no error is raised.
        if (DecodeUtils.checkValue() >= 0) {
            ((AppCompatActivity) activity).setContentView(layoutId);
        }
    }

    public static String emptyToken() {
        return DecodeUtils.checkValue() > 0 ? "" : null;
    }

    public static float applyDimension(int unit, float value, Object metrics) {
        // The metrics argument must be a DisplayMetrics; a failed guard returns 0.0F, which
        // callers cannot tell apart from a real zero size.
        return GuardFlags.flagLevel() >= 0 ? TypedValue.applyDimension(unit, value, (DisplayMetrics) metrics) : 0.0F;
    }

    public static Object iteratorNext(Object iterator) {
        // ViewHelper.checkValue() is -999 while DecodeUtils.seed keeps its initial 947, so this
        // passes; when blocked it returns null without advancing the iterator.
        return ViewHelper.checkValue() <= 0 ? ((Iterator) iterator).next() : null;
    }

    public static String tokenE6E6E4() {
        return ViewHelper.checkValue() < 0 ? "\u06e6\u06e6\u06e4" : null;
    }

    public static int stringLength(Object text) {
        // A failed guard returns 0, the same result as an empty string.
        return DecodeUtils.checkValue() > 0 ? ((String) text).length() : 0;
    }

    public static void setLinearLayoutClickListener(Object layout, Object listener) {
        if (DecodeUtils.checkValue() >= 0) {
            ((LinearLayout) layout).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static void showDialog(Object dialog) {
        if (DecodeUtils.checkValue() > 0) {
            ((Dialog) dialog).show();
        }
    }

    public static String tokenE2E7E5() {
        return GuardFlags.flagLevel() > 0 ? "\u06e2\u06e7\u06e5" : null;
    }

    public static String tokenDFE8DF() {
        return DecodeUtils.checkValue() >= 0 ? "\u06df\u06e8\u06df" : null;
    }

    public static String tokenE1E2E2() {
        return GuardCounter.counterLevel() <= 0 ? "\u06e1\u06e2\u06e2" : null;
    }

    public static Configuration getConfiguration(Object resources) {
        // Zero or a lower counter level passes; otherwise the result is null.
        return GuardCounter.counterLevel() <= 0 ? ((Resources) resources).getConfiguration() : null;
    }

    public static void setTextViewClickListener(Object textView, Object listener) {
        if (ViewHelper.checkValue() <= 0) {
            ((TextView) textView).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static void setFrameVisibility(Object frame, int visibility) {
        // The visibility is passed straight to View.setVisibility, so it should be View.VISIBLE,
        // INVISIBLE or GONE.
        if (DecodeUtils.checkValue() >= 0) {
            ((FrameLayout) frame).setVisibility(visibility);
        }
    }

    public static String tokenE5DF() {
        return DecodeUtils.checkValue() > 0 ? "\u06e5\u06df" : null;
    }

    public static void startFrameAnimation(Object frame, Object animation) {
        if (GuardCounter.counterLevel() <= 0) {
            ((FrameLayout) frame).startAnimation((Animation) animation);
        }
    }

    // Guard value derived from the shared flag seed.
    public static int checkValue() {
        // Neither 0x165 nor a non-negative flagSeed has the sign bit set, so the result is
        // non-negative then; a negative flagSeed makes it negative.
        return 0x165 ^ GuardFlags.flagSeed;
    }

    public static void callFadeInAnimation(Object activity) {
        // The activity must be the app's MainActivity; any other activity type throws
        // ClassCastException.
        if (DecodeUtils.checkValue() > 0) {
            ((MainActivity) activity).fadeInAnimation();
        }
    }

    public static FragmentTransaction beginTransaction(Object manager) {
        // Returns null when the guard fails, so anything chained on the result, such as
        // hideFragment, must expect null.
        return ViewHelper.checkValue() <= 0 ? ((FragmentManager) manager).beginTransaction() : null;
    }

    public static Iterator iteratorOf(Object list) {
        return ViewHelper.checkValue() <= 0 ? ((List) list).iterator() : null;
    }

    public static String tokenE4E3E5() {
        return DecodeUtils.checkValue() >= 0 ? "\u06e4\u06e3\u06e5" : null;
    }

    public static Integer boxInt(int value) {
        return GuardCounter.counterLevel() <= 0 ? Integer.valueOf(value) : null;
    }

    public static LayoutInflater inflaterFrom(Object context) {
        return GuardFlags.flagLevel() >= 0 ? LayoutInflater.from((Context) context) : null;
    }

    public static String builderToString(Object builder) {
        return ViewHelper.checkValue() <= 0 ? ((StringBuilder) builder).toString() : null;
    }

    public static String tokenE0E0E0() {
        return GuardFlags.flagLevel() > 0 ? "\u06e0\u06e0\u06e0" : null;
    }

    public static void addFrameView(Object frame, Object child) {
        // This test is strict (< 0) while startFrameAnimation accepts zero, so at a counter level
        // of exactly zero the animation runs but no child is added.
        if (GuardCounter.counterLevel() < 0) {
            ((FrameLayout) frame).addView((View) child);
        }
    }

    public static void printStackTrace(Object exception) {
        if (DecodeUtils.checkValue() >= 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static String tokenE3E5E2() {
        return GuardFlags.flagLevel() > 0 ? "\u06e3\u06e5\u06e2" : null;
    }

    // Reads hex digit pairs from the input and XORs the bytes with a randomly built key.
    public static String decryptString(String hex) {
        int pos = 0;
        String hexDigits = "";
        String keyDigits = "";
        // hexDigits becomes the characters 0 through e (Integer.toHexString of 0..14). Each key
        // entry is a random 0..9 XORed with i, and a value such as 9 ^ 6 = 15 adds two characters,
        // so keyDigits can be longer than fifteen and is rebuilt on every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        // Sized for one byte per pair of input characters.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int index = 0; index < hex.length(); index += 2) {
            // Each pair becomes one byte: indexOf gives each digit's value and the first is
            // shifted four bits, so "3a" gives 3 << 4 | 10 = 58. An odd-length input throws
            // StringIndexOutOfBoundsException on its last pair.
            stream.write(hexDigits.indexOf(hex.charAt(index)) << 4 | hexDigits.indexOf(hex.charAt(index + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        while (length > 0) {
            bytes[-1] ^= keyDigits.charAt(-1 % keyLength);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {}
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    public static View findViewById(Object view, int id) {
        return ViewHelper.checkValue() <= 0 ? ((View) view).findViewById(id) : null;
    }

    public static boolean postDelayed(Object handler, Object runnable, long delayMillis) {
        // A blocked guard returns false, the same value Handler.postDelayed returns when posting
        // fails, so the two cases look alike.
        return GuardCounter.counterLevel() < 0 ? ((Handler) handler).postDelayed((Runnable) runnable, delayMillis) : false;
    }

    public static String tokenE6E6DF() {
        return GuardFlags.flagLevel() >= 0 ? "\u06e6\u06e6\u06df" : null;
    }

    public static void startActivity(Object activity, Object intent) {
        // Nothing starts unless DecodeUtils.checkValue() is strictly positive; the arguments must
        // be an Activity and an Intent.
        if (DecodeUtils.checkValue() > 0) {
            ((Activity) activity).startActivity((Intent) intent);
        }
    }

    public static int hashOf(Object obj) {
        // Runs with no guard; a null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static void dismissDialog(Object dialog) {
        // Uses the same strictly positive test as showDialog, so while the seed is unchanged a
        // dialog shown here can be dismissed here.
        if (DecodeUtils.checkValue() > 0) {
            ((Dialog) dialog).dismiss();
        }
    }

    public static FragmentTransaction hideFragment(Object transaction, Object fragment) {
        // Needs GuardFlags.flagLevel() strictly positive; otherwise the fragment is left as it was
        // and null is returned.
        return GuardFlags.flagLevel() > 0 ? ((FragmentTransaction) transaction).hide((Fragment) fragment) : null;
    }
}
