/*
 * Gives every DownloadListener callback an empty body, so a subclass overrides only the download
 * events it needs and the rest are ignored.
 */
package cc.fenvatec.down;

import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;

public class DownloadListener2 extends DownloadListener {
    @Override
    public void onDownloadDefault(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadPrepare(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadStart(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadProgress(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadSpeed(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadSuccess(VideoTaskItem videoTaskItem) {

    }

    /**
     * Errors are dropped here unless a subclass overrides this method.
     */
    @Override
    public void onDownloadError(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadPause(VideoTaskItem videoTaskItem) {

    }

    @Override
    public void onDownloadPending(VideoTaskItem videoTaskItem) {

    }
}
