/*
 * Persists strings, JSON-encoded objects and lists, and boolean flags in the app's private
 * SharedPreferences, using Gson to turn objects into strings and back. Strings and objects share
 * the "app_data" file while flags live in a separate "app_data_boole" file, so hasKey never sees a
 * flag. Every method that reads or writes preferences goes through the static appContext, so init
 * must run first or those calls throw NullPointerException.
 */
package cc.fenvatec.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class CacheUtils {
    /**
     * Set only by init and held statically for the life of the process.
     */
    public static Context appContext;

    public static boolean hasKey(String key) {
        return appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE).contains(key);
    }

    public static boolean getBooleanFlag(String key) {
        SharedPreferences settings = appContext.getSharedPreferences("app_data_boole", Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // An absent key yields null before any JSON parsing is attempted.
        if (!hasKey(key)) return null;
        String s = getString(key);
        Gson g = new Gson();
        return g.fromJson(s, clazz);
    }

    public static <T> List<T> getList(final String key, final Class<T> clazz) {
        if (!hasKey(key)) return null;
        String sj = getString(key);
        // Erasure rules out a List<T> class literal, so this hand-built type passes the element
        // class to Gson; with clazz Foo, Gson builds Foo elements instead of generic maps.
        ParameterizedType type = new ListParameterizedType(clazz);
        Gson g = new Gson();
        return g.fromJson(sj, type);
    }

    public static String getString(String key) {
        return appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        // The default is returned only when the key is absent; a stored value is returned as is.
        return appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void init(Application app) {
        appContext = app;
    }

    public static void putBooleanFlag(String key, boolean value) {
        SharedPreferences settings = appContext.getSharedPreferences("app_data_boole", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns only after the flag is saved.
        editor.commit();
    }

    public static void putObject(String key, Object obj) {
        SharedPreferences settings = appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String str = gson.toJson(obj);
        // The full JSON of each stored object is logged at info level under the tag "spm".
        Log.i("spm", str);
        editor.putString(key, str);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences settings = appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Minimal ParameterizedType that describes List<elementType> with no owner type, which is all
     * Gson needs to resolve list elements.
     */
    private static class ListParameterizedType implements ParameterizedType {
        Class elementType;

        public ListParameterizedType(Class elementType) {
            this.elementType = elementType;
        }

        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        public Type getRawType() {
            return List.class;
        }

        public Type getOwnerType() {
            return null;
        }
    }


}
