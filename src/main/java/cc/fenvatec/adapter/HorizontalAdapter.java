package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Single-item vlayout section holding a horizontally scrolling row of videos
 * (ItemHorizontalListViewAdapter); a tap hands the video to the callback.
 */
public class HorizontalAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<VideoInfo> mVideoList;
    private HorizontalListCallback horizontalListCallback;

    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> videoList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mVideoList = videoList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_horizontal_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ItemHorizontalListViewAdapter adapter = new ItemHorizontalListViewAdapter(mVideoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (horizontalListCallback != null) {
                    horizontalListCallback.clickHorizontalItem(mVideoList.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setHorizontalListCallback(HorizontalListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface HorizontalListCallback {
        void clickHorizontalItem(VideoInfo videoInfo);
    }
}
