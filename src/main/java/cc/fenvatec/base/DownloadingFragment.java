/*
 * Lists unfinished downloads and keeps them current as the download manager reports task events.
 * initData builds the adapter once, asks the manager to fetch its tasks, and registers
 * downloadListener as the global listener. When the fetch completes, fetchCallback rebuilds
 * taskItems from App's task list. Listener events add or remove rows or redraw single rows.
 * refreshList and refreshItem hop to the UI thread through context cast to Activity, so this page
 * must be created with an Activity context. A tap pauses a running task or resumes an interrupted
 * one.
 */
package cc.fenvatec.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.DownAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.down.DownloadFetchCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.LogUtils;
import com.uex.robot.core.utils.file.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseProgressView {

    /**
     * Time of the last progress redraw; starting at 0 means the first progress event always
     * redraws.
     */
    private long lastProgressTime;
    /**
     * Kept apart from lastProgressTime so speed and progress events do not throttle each other.
     */
    private long lastSpeedTime;
    private String logTag = "DownInfoPage";
    private DownAdapter adapter;
    private List<VideoTaskItem> taskItems = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Makes initData a one-time setup; a second call would add another adapter and listener
     * registration.
     */
    private boolean dataLoaded;

    public DownloadingFragment(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        super.initData();
        if(!dataLoaded) {
            adapter = new DownAdapter(taskItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoTaskItem item = taskItems.get(position);
                    // Tasks that are neither running nor interrupted ignore the tap.
                    if (item.isRunningTask()) { //点击暂停
                        VideoDownloadManager.getInstance().pauseDownloadTask(item.getUrl());
                    } else if (item.isInterruptTask()) {//点击重新下载
                        VideoDownloadManager.getInstance().resumeDownload(item.getUrl());
                    }
                }
            });

            adapter.notifyDataSetChanged();

            VideoDownloadManager.getInstance().fetchDownloadItems(fetchCallback);

            // Every task event after this point is routed to downloadListener below.
            VideoDownloadManager.getInstance().setGlobalDownloadListener(downloadListener);
            dataLoaded = true;
        }
    }
    private DownloadFetchCallback fetchCallback = new DownloadFetchCallback() {
        @Override
        public void onFetched() {
            // Cleared first because this callback runs again after each successful download;
            // without it rows would be duplicated.
            taskItems.clear();
            List<VideoTaskItem> downloadTasks = App.getDownloadTasks();
            for (VideoTaskItem item : downloadTasks) {
                // Tasks whose state code is 5 are left out of this list.
                if (item.getTaskState() != 5) {
                    taskItems.add(item);
                }
            }
            refreshList();
            FileUtils.refresh();
        }
    };
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadDefault: " + item);

            // remove and contains below match by VideoTaskItem.equals, so an event carrying
            // another object for the same task only matches if equals treats them alike.
            taskItems.remove(item);
            refreshList();
        }

        @Override
        public void onDownloadPending(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadPending: " + item);

            // Pending can be reported for a task already shown; the check stops a second row being
            // added.
            if (!taskItems.contains(item)) {
                taskItems.add(item);
            }
            refreshList();
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadPrepare: " + item);

            // Only this task's row is redrawn, via the adapter's notifyChanged lookup, rather than
            // the whole list.
            refreshItem(item);
        }

        @Override
        public void onDownloadStart(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadStart: " + item);
            refreshItem(item);
        }

        @Override
        public void onDownloadPause(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadPause: " + item.getUrl());
            refreshItem(item);
        }

        @Override
        public void onDownloadSuccess(VideoTaskItem item) {
            LogUtils.w(logTag, "onDownloadSuccess: " + item);

            taskItems.remove(item);

            refreshList();
            // One second after a success the task list is fetched again, so fetchCallback rebuilds
            // the rows from the manager's current tasks; postDelayed runs the block on the view's
            // UI thread.
            recyclerView.postDelayed(() -> {
                {
                    VideoDownloadManager.getInstance().fetchDownloadItems(fetchCallback);
                }
            }, 1000);
        }

        @Override
        public void onDownloadProgress(VideoTaskItem item) {
            long curTime = System.currentTimeMillis();
            // Throttles redraws to at most one per second; e.g. after a redraw at t=10000 ms, an
            // event at 10600 is dropped (600 ≤ 1000) and one at 11001 redraws. Dropped updates are
            // not replayed, so the row shows the last drawn value until the next passing event.
            if (curTime - lastProgressTime > 1000) {
                refreshItem(item);
                lastProgressTime = curTime;
            }
        }

        @Override
        public void onDownloadError(VideoTaskItem item) {
            LogUtils.e(logTag, "onDownloadError: " + item);
            refreshItem(item);
        }

        @Override
        public void onDownloadSpeed(VideoTaskItem item) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastSpeedTime > 1000) {
                refreshItem(item);
                lastSpeedTime = curTime;
            }
        }
    };

    @Override
    public View initView() {
        View inflate1 = View.inflate(context, R.layout.page_down, null);
        recyclerView = inflate1.findViewById(R.id.rv_down);
        return inflate1;
    }

    /**
     * runOnUiThread runs at once when already on the UI thread and otherwise posts the full
     * redraw; the cast throws if context is not an Activity.
     */
    public void refreshList() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void refreshItem(VideoTaskItem item) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyChanged(taskItems, item);
            }
        });
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }
}
