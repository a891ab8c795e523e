/*
 * Wraps fragment transactions, menus, views, layout inflation, iterators and strings in static
 * methods of the same shape as DrawerUiHelper's: each casts its Object arguments and forwards the
 * call only when a guard's sign test passes, otherwise returning null, false or 0 or doing
 * nothing. The class owns gateSeed, which both its own gateValue and DrawerUiHelper.gateValue
 * read, so that one field decides guards in both classes. With the initial seed this gateValue is
 * 920 and DrawerUiHelper's is -708. The transaction wrappers return the transaction that
 * FragmentTransaction hands back so calls can be chained, and commit has to come after every add
 * or show made on that transaction.
 */
package cc.fenvatec.bean.qiji.http.config;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.fenvatec.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

public class FragmentUiHelper {

    /**
     * Same XOR loop as DrawerUiHelper.decodeChars: each of the length shorts from index on is
     * XORed with mask and kept as one char; a range past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] array, int index, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[index + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * FragmentTransaction.add only records the change; the fragment is attached once commit runs.
     * Returns null when ViewHelper's check is positive.
     */
    public static FragmentTransaction addFragment(Object transaction, int containerId, Object fragment, Object tag) {
        if (ViewHelper.checkValue() <= 0) {
            FragmentTransaction t = (FragmentTransaction) transaction;
            Fragment f = (Fragment) fragment;
            String ts = (String) tag;
            return t.add(containerId, f, ts);
        }
        return null;
    }

    /**
     * Returns a fixed constant when gateValue() is positive (920 with the initial seed), else
     * null; the constant is passed on as is.
     */
    public static String labelA() {
        if (gateValue() > 0) {
            return "\u06e6\u06e2\u06e8";
        }
        return null;
    }

    public static String labelB() {
        if (gateValue() > 0) {
            return "\u06e6\u06e0\u06e4";
        }
        return null;
    }

    public static Resources getResources(Object activity) {
        if (gateValue() >= 0) {
            AppCompatActivity a = (AppCompatActivity) activity;
            return a.getResources();
        }
        return null;
    }

    /**
     * Returns FragmentTransaction.commit's result, or 0 when DrawerUiHelper's gate is positive; a
     * transaction accepts one commit only, so a second call on the same one throws
     * IllegalStateException.
     */
    public static int commit(Object transaction) {
        if (DrawerUiHelper.gateValue() <= 0) {
            FragmentTransaction t = (FragmentTransaction) transaction;
            return t.commit();
        }
        return 0;
    }

    /**
     * Only TextView targets pass the cast; the change runs while DrawerUiHelper's gate is negative
     * (-708 initially).
     */
    public static void setVisibility(Object view, int visibility) {
        if (DrawerUiHelper.gateValue() < 0) {
            TextView v = (TextView) view;
            v.setVisibility(visibility);
        }
    }

    public static void setImageResource(Object imageView, int resId) {
        if (DrawerUiHelper.gateValue() <= 0) {
            ImageView iv = (ImageView) imageView;
            iv.setImageResource(resId);
        }
    }

    /**
     * Activity.runOnUiThread runs the Runnable at once when already on the UI thread and posts it
     * to the UI thread otherwise.
     */
    public static void runOnUiThread(Object activity, Object runnable) {
        if (ViewHelper.checkValue() < 0) {
            Activity a = (Activity) activity;
            Runnable r = (Runnable) runnable;
            a.runOnUiThread(r);
        }
    }

    /**
     * Returns null both when no fragment has the tag and when DrawerUiHelper's gate is zero or
     * positive.
     */
    public static Fragment findFragmentByTag(Object fragmentManager, Object tag) {
        if (DrawerUiHelper.gateValue() < 0) {
            FragmentManager fm = (FragmentManager) fragmentManager;
            String ts = (String) tag;
            return fm.findFragmentByTag(ts);
        }
        return null;
    }

    public static String decodeBytes(String str) {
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
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);

        // Reads str two characters at a time and writes one byte per pair, built from the first
        // character's position in str2 shifted left four bits and OR'd with the second's; an
        // odd-length str throws StringIndexOutOfBoundsException on the last pair.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            char c0 = str.charAt(i2);
            char c1 = str.charAt(i2 + 1);
            bo.write((str2.indexOf(c0) << 4) | str2.indexOf(c1));
        }
        byte[] d1 = bo.toByteArray();
        str2 = "a";
        // Does not terminate: str2 is set back to "a" on every pass.
        while (str2.length() > 0) {
            str2 = "";
            if ("".length() == 0) {
                str2 = "a";
            }
        }
        int l = str2.length();
        int l2 = value2.length();
        for (int i2 = 0; i2 < l; i2++) {
            d1[i2] ^= value2.charAt(i2 % l2);
        }
        for (i = 0; i < d1.length; i = "".length() + 1) {
        }
        return new String(d1);
    }

    public static void setAnimationListener(Object animation, Object listener) {
        if (DrawerUiHelper.gateValue() <= 0) {
            Animation a = (Animation) animation;
            Animation.AnimationListener l = (Animation.AnimationListener) listener;
            a.setAnimationListener(l);
        }
    }

    /**
     * Only a FrameLayout parent passes the cast; the child is added with the given params while
     * gateValue() is positive.
     */
    public static void addView(Object parent, Object child, Object params) {
        if (gateValue() > 0) {
            FrameLayout p = (FrameLayout) parent;
            View c = (View) child;
            ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) params;
            p.addView(c, lp);
        }
    }

    public static void setLinearLayoutVisibility(Object view, int visibility) {
        // Runs the change only while DecodeUtils's check is zero or more.
        if (DecodeUtils.checkValue() >= 0) {
            LinearLayout ll = (LinearLayout) view;
            ll.setVisibility(visibility);
        }
    }

    public static String labelC() {
        if (DecodeUtils.checkValue() >= 0) {
            return "\u06df\u06e0\u06e7";
        }
        return null;
    }

    public static String labelD() {
        if (gateValue() > 0) {
            return "\u06e4\u06e0\u06e3";
        }
        return null;
    }

    public static String labelE() {
        if (DrawerUiHelper.gateValue() <= 0) {
            return "\u06e5\u06e3\u06e8";
        }
        return null;
    }

    public static String labelF() {
        if (ViewHelper.checkValue() < 0) {
            return "\u06e7\u06e3";
        }
        return null;
    }

    public static FragmentTransaction showFragment(Object transaction, Object fragment) {
        if (gateValue() >= 0) {
            FragmentTransaction t = (FragmentTransaction) transaction;
            Fragment f = (Fragment) fragment;
            return t.show(f);
        }
        return null;
    }

    /**
     * Public and mutable; a new value here changes the result of both this gateValue and
     * DrawerUiHelper.gateValue, and so every guard built on them.
     */
    public static int gateSeed = -194;

    // Guard value derived from gateSeed; also read by DrawerUiHelper.
    public static int gateValue() {
        // Worked example: -194 is 0xffffff3e, and 0xffffff3e ^ 0xfffffca6 = 0x00000398 = 920; both
        // operands have the sign bit set, so it cancels and any negative seed gives a non-negative
        // result.
        return gateSeed ^ 0xfffffca6;
    }

    public static MenuItem findMenuItem(Object menu, int id) {
        if (DrawerUiHelper.gateValue() < 0) {
            Menu m = (Menu) menu;
            return m.findItem(id);
        }
        return null;
    }

    /**
     * Passing attachToRoot true adds the inflated view to container, and LayoutInflater then
     * returns the container instead of the new view.
     */
    public static View inflate(Object inflater, int layoutResId, Object container, boolean attachToRoot) {
        if (DecodeUtils.checkValue() >= 0) {
            LayoutInflater i = (LayoutInflater) inflater;
            ViewGroup c = (ViewGroup) container;
            return i.inflate(layoutResId, c, attachToRoot);
        }
        return null;
    }

    /**
     * String.equals accepts any Object, so a non-String str2 gives false instead of a cast
     * failure, while a null str1 throws NullPointerException.
     */
    public static boolean equalsString(Object str1, Object str2) {
        if (ViewHelper.checkValue() < 0) {
            String s1 = (String) str1;
            return s1.equals(str2);
        }
        return false;
    }

    public static String labelG() {
        if (gateValue() > 0) {
            return "\u06e7\u06e1\u06e7";
        }
        return null;
    }

    public static View findViewById(Object activity, int id) {
        if (ViewHelper.checkValue() < 0) {
            AppCompatActivity a = (AppCompatActivity) activity;
            return a.findViewById(id);
        }
        return null;
    }

    /**
     * Returns false when DecodeUtils's check is negative, the same answer as for a closed drawer.
     */
    public static boolean isDrawerOpen(Object drawerLayout, int gravity) {
        if (DecodeUtils.checkValue() >= 0) {
            DrawerLayout dl = (DrawerLayout) drawerLayout;
            return dl.isDrawerOpen(gravity);
        }
        return false;
    }

    /**
     * regex is a regular expression for String.split, so characters such as . or | must be
     * escaped, and trailing empty strings are dropped from the result.
     */
    public static String[] splitString(Object str, Object regex) {
        if (ViewHelper.checkValue() < 0) {
            String s = (String) str;
            String r = (String) regex;
            return s.split(r);
        }
        return null;
    }

    /**
     * Has no guard, so a null obj throws NullPointerException here.
     */
    public static int hashOf(Object obj) {
        int hash = obj.hashCode();
        return hash;
    }

    /**
     * Returns false both for a fragment that is not added and when gateValue() is zero or
     * negative.
     */
    public static boolean isAdded(Object fragment) {
        if (gateValue() > 0) {
            Fragment f = (Fragment) fragment;
            return f.isAdded();
        }
        return false;
    }

    /**
     * Changes the FrameLayout.LayoutParams object in place with the four pixel margins, only while
     * gateValue() is positive.
     */
    public static void setMargins(Object params, int left, int top, int right, int bottom) {
        if (gateValue() > 0) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
            p.setMargins(left, top, right, bottom);
        }
    }

    public static boolean hasNext(Object iterator) {
        if (gateValue() >= 0) {
            Iterator i = (Iterator) iterator;
            return i.hasNext();
        }
        return false;
    }

    public static String labelH() {
        if (gateValue() > 0) {
            return "\u06e3\u06e2\u06e1";
        }
        return null;
    }

    /**
     * Passes the class to MainActivity.showFragment and returns its result, or false when
     * DecodeUtils's check is not positive.
     */
    public static boolean showFragmentByClass(Object mainActivity, Object fragmentClass) {
        if (DecodeUtils.checkValue() > 0) {
            MainActivity activity = (MainActivity) mainActivity;
            Class c = (Class) fragmentClass;
            return activity.showFragment(c);
        }
        return false;
    }

    /**
     * Returns the MenuItem that MenuItem.setVisible hands back, or null when DecodeUtils's check
     * is not positive.
     */
    public static MenuItem setVisible(Object menuItem, boolean visible) {
        if (DecodeUtils.checkValue() > 0) {
            MenuItem m = (MenuItem) menuItem;
            return m.setVisible(visible);
        }
        return null;
    }

}
