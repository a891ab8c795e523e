/*
 * Single-row vlayout delegate adapter for a header that carries collect and share buttons. The
 * share button passes the title from the constructor to AppConfig.shareToQq. The adapter keeps the
 * most recently bound holder, so that updateLogging can later hide that holder's loading layout.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.util.AppConfig;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class LiveVideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * The item count stays at 1 because nothing changes it, so the header is always a single row.
     */
    private int mCount = 1;

    private MoreCallback moreCallback;
    private String title;

    /**
     * Set on each bind. It stays null until the first bind, and updateLogging does nothing while
     * it is null.
     */
    StickyViewHolder stickyViewHolder;

    public LiveVideoInforStickyTitleAdapter(Context mContext, LayoutHelper mLayoutHelper, String title) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller decides how this block is
        // placed in the virtual layout.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_video_infor_sticky, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only StickyViewHolder.
        stickyViewHolder = (StickyViewHolder) holder;
        stickyViewHolder.collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        stickyViewHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the title passed to the constructor, using the adapter's context rather
                // than the clicked view's.
                AppConfig.shareToQq(mContext, title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class StickyViewHolder extends RecyclerView.ViewHolder {

        private TextView collectView;
        private TextView shareView;
        private LinearLayout loddingLayout;

        public StickyViewHolder(View itemView) {
            super(itemView);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_v_name);
            TextView curDescView = (TextView) itemView.findViewById(R.id.tv_v_detail);
            collectView = (TextView) itemView.findViewById(R.id.tv_v_collect);
            shareView = (TextView) itemView.findViewById(R.id.tv_v_share);
            TextView jushuView = (TextView) itemView.findViewById(R.id.tv_jushu);
            TextView lineView = (TextView) itemView.findViewById(R.id.tv_line);
            loddingLayout = (LinearLayout) itemView.findViewById(R.id.ll_lodding);
        }

    }

    public void setMoreCallback(MoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    public interface MoreCallback {

    }

    /**
     * Hides the loading layout of the last bound header. Once the row rebinds, the new holder is
     * used instead.
     */
    public void updateLogging() {
        if (stickyViewHolder != null) {
            stickyViewHolder.loddingLayout.setVisibility(View.GONE);
        }
    }

}
