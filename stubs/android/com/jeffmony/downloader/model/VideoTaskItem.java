// Stand-in for VideoDownloader's VideoTaskItem (the project's fork, with cover, title, group and id): one download task and its progress.
package com.jeffmony.downloader.model;

import com.jeffmony.downloader.utils.VideoStorageUtils;

import java.util.Locale;

public class VideoTaskItem {
    private final String url;
    private final String coverUrl;
    private final String title;
    private final String groupName;
    private final String id;
    private volatile int taskState = VideoTaskState.DEFAULT;
    private volatile String filePath;
    private volatile long downloadSize;
    /** 0 while the size is not known. */
    private volatile long totalSize;
    /** Bytes per second. */
    private volatile long speed;

    public VideoTaskItem(String url, String coverUrl, String title, String groupName, String id) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /** Waiting, preparing or downloading. */
    public boolean isRunningTask() {
        return taskState == VideoTaskState.PENDING || taskState == VideoTaskState.PREPARE
                || taskState == VideoTaskState.START || taskState == VideoTaskState.DOWNLOADING;
    }

    /** Paused or failed, so it can be resumed. */
    public boolean isInterruptTask() {
        return taskState == VideoTaskState.PAUSE || taskState == VideoTaskState.ERROR;
    }

    /** 0 to 100; 0 while the total size is not known. */
    public float getPercent() {
        return totalSize > 0 ? downloadSize * 100f / totalSize : 0f;
    }

    public String getPercentString() {
        return String.format(Locale.US, "%.2f%%", getPercent());
    }

    public String getSpeedString() {
        return VideoStorageUtils.getSizeStr(speed) + "/s";
    }

    public String getDownloadSizeString() {
        return VideoStorageUtils.getSizeStr(downloadSize);
    }

    @Override
    public String toString() {
        return "VideoTaskItem[title=" + title + ", url=" + url + ", state=" + taskState + ", percent=" + getPercentString() + "]";
    }
}
