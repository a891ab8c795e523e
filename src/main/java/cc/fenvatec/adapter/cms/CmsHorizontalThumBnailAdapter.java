package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Single-item vlayout section holding a horizontally scrolling row of wide thumbnails
 * (CmsItemHorizonTalthumBnailListViewAdapter); a tap hands the video to the callback.
 */
public class CmsHorizontalThumBnailAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<VodBean> mVodList;
    private ThumbnailListCallback horizontalListCallback;

    public CmsHorizontalThumBnailAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> vodList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mVodList = vodList;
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
        CmsItemHorizonTalthumBnailListViewAdapter adapter = new CmsItemHorizonTalthumBnailListViewAdapter(mVodList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (horizontalListCallback != null) {
                    horizontalListCallback.onItemClick(mVodList.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setHorizontalListCallback(ThumbnailListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface ThumbnailListCallback {
        void onItemClick(VodBean vodBean);
    }
}
