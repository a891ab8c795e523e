package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Error logging for the SDK's tools.
 */
public class LogHelper {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
