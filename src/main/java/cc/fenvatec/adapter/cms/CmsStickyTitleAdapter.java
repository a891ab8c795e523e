/*
 * Adds one section header row to a vlayout DelegateAdapter, inflated from home_recommend and
 * placed by the given LayoutHelper. The header shows the HomeBean's type name and a visible "more"
 * view; tapping it passes that same HomeBean to the StickyMoreCallback if one has been set.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.HomeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class CmsStickyTitleAdapter extends DelegateAdapter.Adapter {
    /**
     * Fixed at one, so the header always adds a single row.
     */
    private int mCount = 1;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private StickyMoreCallback moreCallback;
    /**
     * Supplies the header title and is the value handed back when "more" is tapped; it must not be
     * null, since binding reads its type name.
     */
    private HomeBean homeVO;
    public CmsStickyTitleAdapter(Context context, LayoutHelper layoutHelper,HomeBean homeVO) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.homeVO=homeVO;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickyTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        StickyTitleViewHolder viewHolder = (StickyTitleViewHolder) holder;
        // Made visible on each bind, so the "more" view shows even if the layout hides it by
        // default.
        viewHolder.more .setVisibility(View.VISIBLE);
        viewHolder.more .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a callback set after binding still
                // gets the event; with none set the tap does nothing.
                if (moreCallback != null) {
                    moreCallback.onMoreClick(homeVO);
                }
            }
        });
        viewHolder.title.setText(homeVO.getVod_type_name());
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setMoreCallback(StickyMoreCallback moreCallback) {
        this.moreCallback = moreCallback;

    }

    /**
     * Keeps the title and "more" views for binding; the picture is looked up but not stored.
     */
    static class StickyTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView more;

        public StickyTitleViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.valyout_sticky_title);
            ImageView pic = (ImageView) itemView.findViewById(R.id.valyout_sticky_pic);
            more = (TextView) itemView.findViewById(R.id.tv_more);

        }
    }

    public interface StickyMoreCallback {

        void onMoreClick(HomeBean homeVO);
    }
}
