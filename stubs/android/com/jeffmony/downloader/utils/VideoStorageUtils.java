// Stand-in for VideoDownloader's VideoStorageUtils: a byte count as text for the download screens.
package com.jeffmony.downloader.utils;

import java.util.Locale;

public class VideoStorageUtils {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /** For example 512 gives "512B" and 1572864 gives "1.50MB". */
    public static String getSizeStr(long size) {
        if (size < KB) {
            return size + "B";
        } else if (size < MB) {
            return String.format(Locale.US, "%.2fKB", size / (float) KB);
        } else if (size < GB) {
            return String.format(Locale.US, "%.2fMB", size / (float) MB);
        }
        return String.format(Locale.US, "%.2fGB", size / (float) GB);
    }
}
