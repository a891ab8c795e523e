// Stand-in for VideoDownloader's VideoDownloadConfig: where the downloads and the task list are kept.
package com.jeffmony.downloader;

import java.io.File;

public class VideoDownloadConfig {
    private final File cacheRoot;

    VideoDownloadConfig(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public File getCacheRoot() {
        return cacheRoot;
    }
}
