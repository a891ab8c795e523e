/*
 * Supplies one title row to a vlayout DelegateAdapter section, inflated from cms_player_title and
 * laid out by the LayoutHelper handed in at construction. The view holder looks up the title,
 * picture and more views when created, and binding leaves the row as inflated.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class CmsPlayerStickyTitleAdapter extends DelegateAdapter.Adapter {
    /**
     * Fixed at one, so this section always adds exactly one row to the combined list.
     */
    private int mCount = 1;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private PlayerMoreCallback moreCallback;

    public CmsPlayerStickyTitleAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks each sub-adapter for its helper, so the one passed in decides how this row
        // is placed.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout's own params apply.
        return new PlayerTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cms_player_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PlayerTitleViewHolder viewHolder = (PlayerTitleViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only stores the callback; PlayerMoreCallback declares no methods, so nothing can be called
     * through it.
     */
    public void setMoreCallback(PlayerMoreCallback moreCallback) {
        this.moreCallback = moreCallback;

    }

    /**
     * Finds the title, picture and more views but keeps them only as locals, so later code cannot
     * reach them from the holder.
     */
    static class PlayerTitleViewHolder extends RecyclerView.ViewHolder {

        public PlayerTitleViewHolder(View itemView) {
            super(itemView);

            TextView title = (TextView) itemView.findViewById(R.id.valyout_sticky_title);
            ImageView pic = (ImageView) itemView.findViewById(R.id.valyout_sticky_pic);
            TextView more = (TextView) itemView.findViewById(R.id.tv_more);

        }
    }

    public interface PlayerMoreCallback {
    }
}
