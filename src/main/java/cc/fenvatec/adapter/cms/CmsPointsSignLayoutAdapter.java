/*
 * Adds one sign-in row, inflated from item_ponts_sign, to a vlayout DelegateAdapter section placed
 * by the LayoutHelper given at construction. The first bind calls bindHorizontalList once, guarded
 * by isInit, and later binds skip it.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

//签到
public class CmsPointsSignLayoutAdapter extends DelegateAdapter.Adapter {
    /**
     * Tag string for this class; it is not final, so any caller in the package can change it.
     */
    String TAG = "CmsPointsSignLayoutAdapter";
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Starts false and is set true after the first bind; it belongs to the adapter, not the
     * holder, so a new holder bound later skips bindHorizontalList.
     */
    private boolean isInit;

    public CmsPointsSignLayoutAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;

        this.mLayoutHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsSignViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ponts_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PointsSignViewHolder viewHolder = (PointsSignViewHolder) holder;

        // Setting the flag after the call means a call that throws leaves isInit false and the
        // next bind tries again.
        if (!isInit) {
            bindHorizontalList(viewHolder);
            isInit = true;
        }
    }


    @Override
    public int getItemCount() {
        // Always one row, whatever state this adapter holds.
        return 1;
    }

    /**
     * Looks up two RecyclerViews and an expand text view but keeps them only as locals, so
     * bindHorizontalList receives a holder without those references.
     */
    static class PointsSignViewHolder extends RecyclerView.ViewHolder {

        public PointsSignViewHolder(View itemView) {
            super(itemView);

            RecyclerView rvVideoSourceUrl = (RecyclerView) itemView.findViewById(R.id.rv_video_source_url);

            RecyclerView rvVideoSource = (RecyclerView) itemView.findViewById(R.id.rv_video_source);

            TextView tvExpand = (TextView) itemView.findViewById(R.id.tv_expand);

        }
    }


    /**
     * Has an empty body, so the one-time call from onBindViewHolder changes nothing on the row.
     */
    private void bindHorizontalList(PointsSignViewHolder viewHolder) {

    }

}
