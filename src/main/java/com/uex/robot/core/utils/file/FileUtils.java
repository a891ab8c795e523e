/*
 * Asks Android's media scanner to scan the app-specific external files directory, using the
 * application context that App holds, with no MIME types and no completion listener.
 */
package com.uex.robot.core.utils.file;

import android.content.Context;
import android.media.MediaScannerConnection;

import cc.fenvatec.app.App;

/**
 * 文件工具
 */
public class FileUtils {
    /** 让媒体库重新扫描应用的外部文件目录(下载保存的位置) */
    public static void refresh() {
        Context context = App.getInstance().getApplicationContext();
        MediaScannerConnection.scanFile(context, new String[]{context.getExternalFilesDir(null).getAbsolutePath()}, null, null);
    }
}
