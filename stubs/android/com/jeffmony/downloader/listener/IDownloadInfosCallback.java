// Stand-in for VideoDownloader's IDownloadInfosCallback: receives the task list asked for with fetchDownloadItems.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface IDownloadInfosCallback {
    void onDownloadInfos(List<VideoTaskItem> items);
}
