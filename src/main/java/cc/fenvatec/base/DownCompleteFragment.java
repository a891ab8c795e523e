/*
 * Lists finished video downloads taken from the download manager in a vertical list. A tap plays
 * the file full screen. A long press asks for confirmation, then drops the row and deletes the
 * download task. initView must run before initData, because initData uses the views it finds. The
 * list is built only once, guarded by dataLoaded.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.DownCompleteAdapter;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.ui.FullScreenActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class DownCompleteFragment extends BaseProgressView {


    private DownCompleteAdapter adapter;
    /**
     * Backing list handed to the adapter; both click handlers index into it by adapter position,
     * so it must stay in the same order as the rows shown.
     */
    private List<VideoTaskItem> taskItems = new ArrayList<>();

    /**
     * Guards against initData running twice, which would append the completed list again and
     * duplicate every row.
     */
    private boolean dataLoaded;
    RecyclerView recyclerView;
    private TextView emptyView;

    public DownCompleteFragment(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        super.initData();
        if(!dataLoaded) {
            List<VideoTaskItem> completeList = VideoDownloadManager.getInstance().getVideoCompleteList();
            if (completeList != null) {
                taskItems.addAll(completeList);
            }
            // The empty view is only switched on here, at first load; removing the last item later
            // does not show it, and nothing here hides it again.
            if(taskItems.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter = new DownCompleteAdapter(taskItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    VideoTaskItem item = taskItems.get(position);
                    FullScreenActivity.start(context,item.getFilePath(),item.getTitle());
                }
            });
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    VideoTaskItem videoTaskItem = taskItems.get(position);
                    // The position and item are captured at long-press time and used unchanged
                    // when the user confirms in the popup.
                    XPopup.Builder builder = new XPopup.Builder(context);
                    builder.isDestroyOnDismiss(true).asConfirm("删除", "确认删除 " + videoTaskItem.getTitle() + " 吗?", "取消", "删除", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            quickAdapter.remove(position);
                            VideoDownloadManager.getInstance().deleteVideoTask(videoTaskItem,true);
                        }
                    }, null, false).show();

                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also start playback.
                    return true;
                }
            });
            adapter.notifyDataSetChanged();
            dataLoaded = true;
        }
    }

    @Override
    public View initView() {
        View inflate1 = View.inflate(context, R.layout.page_down, null);
        recyclerView = inflate1.findViewById(R.id.rv_down);
        emptyView = inflate1.findViewById(R.id.tv_no_data);
        return inflate1;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }
}
