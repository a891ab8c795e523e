// Stand-in for VideoDownloader's DownloadListener: one call per change of a task, on the main thread.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

public abstract class DownloadListener {
    /** The task was deleted. */
    public void onDownloadDefault(VideoTaskItem item) {
    }

    public void onDownloadPending(VideoTaskItem item) {
    }

    public void onDownloadPrepare(VideoTaskItem item) {
    }

    public void onDownloadStart(VideoTaskItem item) {
    }

    public void onDownloadProgress(VideoTaskItem item) {
    }

    public void onDownloadSpeed(VideoTaskItem item) {
    }

    public void onDownloadSuccess(VideoTaskItem item) {
    }

    public void onDownloadError(VideoTaskItem item) {
    }

    public void onDownloadPause(VideoTaskItem item) {
    }
}
