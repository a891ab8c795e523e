// Stand-in for VideoDownloader's LogUtils: the library's log lines, through android.util.Log.
package com.jeffmony.downloader.utils;

import android.util.Log;

public class LogUtils {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
