/*
 * Hosts one view supplied from outside inside the FrameLayout of a single RecyclerView row managed
 * by vlayout. setData keeps that view as the only entry in views. If a row has already been bound,
 * setData also places the view in that row's container at once. onBindViewHolder places the stored
 * view in the container again on every bind, first detaching it from any earlier parent. The bound
 * holder is kept in a field so setData can reach the container after binding.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoInforGsAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed row count returned by getItemCount; the adapter always supplies exactly one row.
     */
    private int mCount = 1;
    /**
     * Last holder passed to onBindViewHolder; null until the first bind, so setData can only store
     * the view before then.
     */
    StickyViewHolder stickyViewHolder;
    private VideoInfo homeVO;
    private GsMoreCallback moreCallback;
    /**
     * Holds at most one view, because setData clears the list before adding; only index 0 is
     * displayed.
     */
    List<View>views = new ArrayList<>();

    public VideoInforGsAdapter(Context mContext, LayoutHelper mLayoutHelper) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         stickyViewHolder = (StickyViewHolder) holder;
         if (!views.isEmpty()) {
             View v = views.get(0);
             stickyViewHolder.container.removeAllViews();
             // A view may have only one parent, and addView throws IllegalStateException
             // otherwise, so the view is removed from wherever it was attached before.
             if (v.getParent() instanceof ViewGroup) {
                 ((ViewGroup) v.getParent()).removeView(v);
             }
             stickyViewHolder.container.addView(v);
         }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_infor_sticky_gs, parent, false));
    }

    public void setMoreCallback(GsMoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    static class StickyViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout container;
        public StickyViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl);
        }
    }


    public interface GsMoreCallback {
    }

    public void setData(View v){
        views.clear();
        views.add(v);
        // Before the first bind there is no container, so the view waits in views until
        // onBindViewHolder attaches it.
        if(stickyViewHolder!=null){
            stickyViewHolder.container.removeAllViews();
            stickyViewHolder.container.addView(v);
        }
    }
}
