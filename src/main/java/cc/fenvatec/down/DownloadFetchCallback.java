package cc.fenvatec.down;

import android.util.Log;

import cc.fenvatec.app.App;

import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface DownloadFetchCallback extends IDownloadInfosCallback {
    @Override
    default void onDownloadInfos(List<VideoTaskItem> videoTaskItem) {

        // The shared task list is stored before onFetched runs, so the callback can read it
        // through App.getDownloadTasks().
        App.setDownloadTasks(videoTaskItem);
        onFetched();
       Log.e("mInfosCallback","查询下载数据："+ App.getDownloadTasks().toString());

    }
    void onFetched();
}
