/*
 * Wraps Android drawer, view, intent, fragment-manager and string calls in static methods that
 * take untyped Object arguments, cast them to the real type and forward the call only when a guard
 * value passes a sign test. The guards come from this class's gateValue,
 * FragmentUiHelper.gateValue and the checkValue methods of ViewHelper and DecodeUtils. When a
 * guard fails, a method does nothing or returns null, false or 0. With FragmentUiHelper's seed as
 * initialized, this class's gateValue is negative and FragmentUiHelper's is positive, so checks of
 * the form < 0 and <= 0 on the first pass, as do > 0 and >= 0 on the second.
 */
package cc.fenvatec.bean.qiji.http.config;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cc.fenvatec.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class DrawerUiHelper {

    /**
     * Builds a string of length chars by XORing array[index] through array[index + length - 1]
     * with mask and keeping the low 16 bits of each result; a range past the array end throws
     * ArrayIndexOutOfBoundsException, and length 0 gives an empty string.
     */
    public static String decodeChars(short[] array, int index, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[index + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * A non-DrawerLayout argument throws ClassCastException; the drawer opens only while
     * gateValue() is zero or negative.
     */
    public static void openDrawer(Object drawerLayout, int gravity) {
        if (gateValue() <= 0) {
            DrawerLayout dl = (DrawerLayout) drawerLayout;
            dl.openDrawer(gravity);
        }
    }

    public static void closeDrawer(Object drawerLayout, int gravity) {
        if (gateValue() <= 0) {
            DrawerLayout dl = (DrawerLayout) drawerLayout;
            dl.closeDrawer(gravity);
        }
    }

    public static int gateSeed = -338;

    // Guard value derived from the seed held by FragmentUiHelper.
    public static int gateValue() {
        // Worked example: the seed starts at -194, which is ~193, and 193 and 514 share no set
        // bits, so the XOR is ~707 = -708; 514 leaves the sign bit alone, so any negative seed
        // gives a negative result.
        return FragmentUiHelper.gateSeed ^ 514;
    }

    /**
     * Reports false instead of reading the config when FragmentUiHelper's gate is negative; with
     * the initial seed that gate is 920, so the config is read.
     */
    public static boolean isHomeInterstitialEnabled(Object interstitialConfig) {
        if (FragmentUiHelper.gateValue() >= 0) {
            InterstitialConfig config = (InterstitialConfig) interstitialConfig;
            return config.getHome_interstitial_status();
        }
        return false;
    }

    /**
     * Returns the Intent that Intent.putExtras hands back, or null when ViewHelper's check is
     * positive, so a caller chaining on the result has to allow for null.
     */
    public static Intent putExtras(Object intent, Object extras) {
        if (ViewHelper.checkValue() <= 0) {
            Intent i = (Intent) intent;
            Bundle b = (Bundle) extras;
            return i.putExtras(b);
        }
        return null;
    }

    /**
     * Returns a fixed constant when DecodeUtils's check is positive and null otherwise; the
     * constant is passed on as is.
     */
    public static String labelOne() {
        if (DecodeUtils.checkValue() > 0) {
            return "\u06e2\u06e3\u06e2";
        }
        return null;
    }

    public static StringBuilder appendInt(Object builder, int value) {
        if (DecodeUtils.checkValue() > 0) {
            StringBuilder sb = (StringBuilder) builder;
            return sb.append(value);
        }
        return null;
    }

    public static String emptyLabel() {
        if (gateValue() < 0) {
            return "\u06e0\u06e7\u06e7";
        }
        return null;
    }

    public static String trimString(Object str) {
        if (FragmentUiHelper.gateValue() > 0) {
            String s = (String) str;
            return s.trim();
        }
        return null;
    }

    /**
     * The listener is added, not set, so calling this twice with the same listener registers it
     * twice on the DrawerLayout.
     */
    public static void addDrawerListener(Object drawerLayout, Object listener) {
        if (gateValue() < 0) {
            DrawerLayout dl = (DrawerLayout) drawerLayout;
            DrawerLayout.DrawerListener l = (DrawerLayout.DrawerListener) listener;
            dl.addDrawerListener(l);
        }
    }

    public static String getClassName(Object clazz) {
        if (FragmentUiHelper.gateValue() >= 0) {
            Class c = (Class) clazz;
            return c.getName();
        }
        return null;
    }

    /**
     * Only FrameLayout targets are accepted; any other view fails the cast before the listener is
     * set.
     */
    public static void setOnClickListener(Object view, Object listener) {
        if (gateValue() < 0) {
            FrameLayout fl = (FrameLayout) view;
            View.OnClickListener l = (View.OnClickListener) listener;
            fl.setOnClickListener(l);
        }
    }

    /**
     * Has no guard, so a null obj throws NullPointerException here.
     */
    public static int hashOf(Object obj) {
        int hash = obj.hashCode();
        return hash;
    }

    public static void setText(Object textView, Object text) {
        if (gateValue() < 0) {
            TextView tv = (TextView) textView;
            CharSequence cs = (CharSequence) text;
            tv.setText(cs);
        }
    }

    public static String decodeString(String str) {
        int d = 15;
        String str2 = "";
        String value2 = "";
        int i = 0;
        // Fills str2 with the hex digits for 0 through 14 and value2 with fifteen random digits,
        // each XORed with its position.
        for (i = 0; i < d; i++) {
            str2 += Integer.toHexString(i);
            value2 += ((int) (Math.random() * 10)) ^ i;
        }
        // Does not terminate: str2 holds the hex digits here and is never emptied.
        while (str2.length() > 0) {
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            char c0 = str.charAt(i2);
            char c1 = str.charAt(i2 + 1);
            bo.write((str2.indexOf(c0) << 4) | str2.indexOf(c1));
        }
        byte[] d1 = bo.toByteArray();
        int l = d1.length;
        int l2 = value2.length();
        for (i = 0; i < l; i++) {
            d1[i] ^= value2.charAt(i % l2);
        }
        return new String(d1);
    }

    /**
     * Returns 0 both for an empty list and when DecodeUtils's check is not positive, so callers
     * cannot tell the two apart.
     */
    public static int sizeOf(Object list) {
        if (DecodeUtils.checkValue() > 0) {
            List l = (List) list;
            return l.size();
        }
        return 0;
    }

    public static String tagB() {
        if (DecodeUtils.checkValue() >= 0) {
            return "\u06e8";
        }
        return null;
    }

    public static String tagC() {
        if (ViewHelper.checkValue() < 0) {
            return "\u06e4\u06e7\u06e6";
        }
        return null;
    }

    public static String tagD() {
        if (DecodeUtils.checkValue() > 0) {
            return "\u06e8\u06e1\u06df";
        }
        return null;
    }

    public static String tagE() {
        if (FragmentUiHelper.gateValue() > 0) {
            return "\u06e5\u06e4\u06e2";
        }
        return null;
    }

    /**
     * A pattern that does not fit args makes String.format throw an IllegalFormatException; the
     * call is skipped, giving null, when FragmentUiHelper's gate is negative.
     */
    public static String formatString(Object format, Object args) {
        if (FragmentUiHelper.gateValue() >= 0) {
            String f = (String) format;
            Object[] a = (Object[]) args;
            return String.format(f, a);
        }
        return null;
    }

    public static List getFragments(Object fragmentManager) {
        if (DecodeUtils.checkValue() > 0) {
            FragmentManager fm = (FragmentManager) fragmentManager;
            return fm.getFragments();
        }
        return null;
    }

    /**
     * Returns null unless ViewHelper's check is negative.
     */
    public static Resources getResources(Object context) {
        if (ViewHelper.checkValue() < 0) {
            Context ctx = (Context) context;
            return ctx.getResources();
        }
        return null;
    }

    /**
     * Returns 0 rather than the clock when ViewHelper's check is zero or positive, so elapsed-time
     * sums built on it come out wrong in that case.
     */
    public static long currentTimeMillis() {
        if (ViewHelper.checkValue() < 0) {
            return System.currentTimeMillis();
        }
        return 0L;
    }

    public static FragmentManager getSupportFragmentManager(Object fragmentActivity) {
        if (ViewHelper.checkValue() <= 0) {
            FragmentActivity a = (FragmentActivity) fragmentActivity;
            return a.getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Calls historyDissTime on the MainActivity only while FragmentUiHelper's gate is zero or
     * more.
     */
    public static void dismissHistory(Object mainActivity) {
        if (FragmentUiHelper.gateValue() >= 0) {
            MainActivity activity = (MainActivity) mainActivity;
            activity.historyDissTime();
        }
    }

}
