/*
 * An immutable pair of byte counts, set once by the constructor and read through public final
 * fields.
 */
package com.uex.robot.core.net.download;

/**
 * 下载进度: 已下载和总字节数(总数未知时为 -1)
 */
public class DownloadProgress {
    public final long downloaded;
    public final long total;

    public DownloadProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
