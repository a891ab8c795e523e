/*
 * Takes one DownloadProgress per call; it has one abstract method, so a lambda fits.
 */
package com.uex.robot.core.net.callback;

import com.uex.robot.core.net.download.DownloadProgress;

/**
 * 下载进度, 在主线程回调
 */
public interface IProgress {
    void onProgress(DownloadProgress progress);
}
