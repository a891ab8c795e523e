/*
 * Right-hand sort list mixing two row kinds, chosen per item by its viewType field. The selected
 * small row is remembered through App's TVHistory rather than a field in this adapter, so the
 * selection is taken from there on each change.
 */
package cc.fenvatec.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.SortItem;
import cc.fenvatec.bean.cms.TVHistory;

public class RightAdapter extends SimpleRecyclerAdapter<SortItem> {
    String TAG = "RightAdapter";

    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 inflates a big-sort header row, and any other value inflates a small-sort
        // row.
        if (viewType == 0) {
            return new RightBigSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_big_sort, parent, false), this);
        } else {
            return new RightSmallSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_small_sort, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item carries its own type, so mixed headers and entries come from the data itself.
        return mListData.get(position).viewType;
    }

    /**
     * With no history the previous index is 0. Example: history rightIndex 5 in a list of 3 skips
     * the clearing step; selecting 2 then marks item 2 and stores TVHistory(2). position must be
     * within the list.
     */
    public void setSelectedPosition(int position) {
        int rightIndex;
        if (App.getTvHistory() == null) {
            rightIndex = 0;
        } else {
            rightIndex = App.getTvHistory().rightIndex;
        }
        // A stored rightIndex outside the current list has nothing to clear.
        if (rightIndex < mListData.size()) {
            mListData.get(rightIndex).isSelected = false;
            notifyItemChanged(rightIndex);
        }
        mListData.get(position).isSelected = true;
        notifyItemChanged(position);
        App.setTvHistory(new TVHistory(position));
        // The new index is stored before logging, so the next call clears this row.
        Log.d(TAG, "setSelectedPosition: " + position);
    }
}
