/*
 * Offers a static error-reporting entry point that takes a tag and an exception.
 */
package com.hpplay.logwriter;

public class LogUtils {
    public static void logError(String tag, Exception exception) {
    }
}
