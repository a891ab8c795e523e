/*
 * Gives Object-typed static wrappers for view, fragment, drawer, menu, list, bundle and
 * configuration calls, and for process exit; each one casts its arguments and runs only when its
 * guard passes. The wrappers read ViewHelper.checkValue, which derives from DecodeUtils.seed, or
 * DecodeUtils.checkValue, GuardFlags.flagLevel or GuardCounter.counterLevel, so changing any of
 * those shared statics changes which calls take effect. A failed guard leaves the target untouched
 * and returns null, 0 or false.
 */
package cc.fenvatec.bean.qiji.http.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.util.List;

// Wrappers around framework calls; each call runs only when its guard value allows it.
public class ViewHelper {
    public static int viewFlag = 255;

    // XORs each element of the slice with the key and returns the result as text.
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The range from offset to offset + length - 1 must lie inside data; each char keeps
            // the low 16 bits of the XOR.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static MenuItem setMenuTitle(Object menuItem, Object title) {
        return DecodeUtils.checkValue() >= 0 ? ((MenuItem) menuItem).setTitle((CharSequence) title) : null;
    }

    /**
     * A blocked guard returns false, the same answer as for a fragment that is not visible.
     */
    public static boolean isFragmentVisible(Object fragment) {
        return GuardFlags.flagLevel() > 0 ? ((Fragment) fragment).isVisible() : false;
    }

    public static String tokenE1E5E7() {
        return checkValue() <= 0 ? "\u06e1\u06e5\u06e7" : null;
    }

    public static String tokenE2E5E7() {
        return checkValue() < 0 ? "\u06e2\u06e5\u06e7" : null;
    }

    public static String tokenDFE7E8() {
        return DecodeUtils.checkValue() >= 0 ? "\u06df\u06e7\u06e8" : null;
    }

    public static void setAnimationDuration(Object animation, long duration) {
        // The duration is in milliseconds, as Animation.setDuration expects.
        if (GuardCounter.counterLevel() <= 0) {
            ((Animation) animation).setDuration(duration);
        }
    }

    public static View getGroupChildAt(Object group, int index) {
        return DecodeUtils.checkValue() >= 0 ? ((ViewGroup) group).getChildAt(index) : null;
    }

    public static int getViewId(Object view) {
        return GuardCounter.counterLevel() <= 0 ? ((View) view).getId() : 0;
    }

    public static void setDrawerLockMode(Object drawer, int mode) {
        if (GuardCounter.counterLevel() <= 0) {
            ((DrawerLayout) drawer).setDrawerLockMode(mode);
        }
    }

    public static Object listGet(Object list, int index) {
        // A failed guard returns null, which looks the same as a null element; when the guard
        // passes, an index out of range still throws.
        return checkValue() <= 0 ? ((List) list).get(index) : null;
    }

    public static int getOrientation(Object configuration) {
        // Returns 0 on guard failure, which equals Configuration.ORIENTATION_UNDEFINED.
        return GuardCounter.counterLevel() < 0 ? ((Configuration) configuration).orientation : 0;
    }

    public static Context getFrameContext(Object frame) {
        return checkValue() < 0 ? ((FrameLayout) frame).getContext() : null;
    }

    public static boolean listAdd(Object list, Object item) {
        // A false result may mean either a blocked guard or a list that refused the item.
        return DecodeUtils.checkValue() >= 0 ? ((List) list).add(item) : false;
    }

    public static void exitProcess(int status) {
        if (checkValue() <= 0) {
            // System.exit ends the whole process, so nothing after this call runs once
            // checkValue() is zero or below.
            System.exit(status);
        }
    }

    public static String tokenDFE6E4() {
        return DecodeUtils.checkValue() > 0 ? "\u06df\u06e6\u06e4" : null;
    }

    public static View getFrameChildAt(Object frame, int index) {
        return GuardFlags.flagLevel() > 0 ? ((FrameLayout) frame).getChildAt(index) : null;
    }

    public static StringBuilder appendString(Object builder, Object text) {
        return checkValue() <= 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    public static boolean isHomePadInterstitialEnabled(Object config) {
        // The config must be an InterstitialConfig; a blocked guard reports the home pad
        // interstitial as off.
        return DecodeUtils.checkValue() >= 0 ? ((InterstitialConfig) config).getHome_pad_interstitial_status() : false;
    }

    public static int getScreenLayout(Object configuration) {
        return checkValue() <= 0 ? ((Configuration) configuration).screenLayout : 0;
    }

    // Reads hex digit pairs from the input and XORs the bytes with a randomly built key.
    public static String decryptString(String hex) {
        int pos = 0;
        String hexDigits = "";
        String keyDigits = "";
        // hexDigits becomes 0 through e. Key entries are a random 0..9 XORed with i, so an entry
        // such as 9 ^ 6 = 15 adds two characters and the key changes on every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        while (hex.length() > 0) {
            stream.write(hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        for (; pos < length; pos++) {
            // The key repeats: the byte at pos uses key character pos % keyLength.
            bytes[pos] ^= keyDigits.charAt(pos % keyLength);
        }
        return new String(bytes);
    }

    public static String tokenE1E8E0() {
        return checkValue() < 0 ? "\u06e1\u06e8\u06e0" : null;
    }

    public static String tokenE3E0E3() {
        return GuardCounter.counterLevel() < 0 ? "\u06e3\u06e0\u06e3" : null;
    }

    public static String tokenE0E6E3() {
        return GuardFlags.flagLevel() > 0 ? "\u06e0\u06e6\u06e3" : null;
    }

    public static boolean isFragmentHidden(Object fragment) {
        return checkValue() <= 0 ? ((Fragment) fragment).isHidden() : false;
    }

    public static DisplayMetrics getDisplayMetrics(Object resources) {
        return checkValue() < 0 ? ((Resources) resources).getDisplayMetrics() : null;
    }

    // Guard value that the wrapper methods compare against zero.
    public static int checkValue() {
        // With DecodeUtils.seed at its initial 947 (0x3B3), 0xFFFFFFAA ^ 0x3B3 = 0xFFFFFC19, which
        // is -999. Any non-negative seed gives a negative result because 0xFFFFFFAA has the sign
        // bit set, so every wrapper here that tests checkValue() against < 0 or <= 0 runs in that
        // case.
        return 0xffffffaa ^ DecodeUtils.seed;
    }

    public static void putBundleString(Object bundle, Object key, Object value) {
        // The key and value are cast to String; a null in either passes the cast and goes to
        // Bundle.putString.
        if (checkValue() <= 0) {
            ((Bundle) bundle).putString((String) key, (String) value);
        }
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String tokenE1E1E8() {
        return GuardFlags.flagLevel() >= 0 ? "\u06e1\u06e1\u06e8" : null;
    }

    public static String tokenE7E1DF() {
        return GuardFlags.flagLevel() >= 0 ? "\u06e7\u06e1\u06df" : null;
    }

    public static String tokenE1E3E3() {
        return checkValue() <= 0 ? "\u06e1\u06e3\u06e3" : null;
    }
}
