/*
 * Left-hand category list that keeps exactly one row highlighted, by flipping isSelected flags on
 * the SortBean items and refreshing the affected rows. Every row is drawn by LeftViewHolder.
 */
package cc.fenvatec.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.SortBean;

public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {

    /**
     * Index of the highlighted row, starting at 0. The first call to setSelectedPosition clears
     * item 0, so the list must not be empty.
     */
    private int mSelectedPosition = 0;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false), this);
    }

    /**
     * Clears the old flag, sets the new one and notifies both rows so their holders rebind.
     * Passing the current index leaves that row selected.
     */
    public void setSelectedPosition(int position) {
        mListData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);
        mListData.get(position).isSelected = true;
        notifyItemChanged(position);
        mSelectedPosition = position;
    }
}
