/*
 * Draws a big-sort header row in the right-hand list, showing only the item's name.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.SortItem;

public class RightBigSortViewHolder extends SimpleViewHolder<SortItem> {

    TextView tvTitle;

    public RightBigSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void refreshView(SortItem item) {
        // Only the title is set, so selection has no visual effect on these rows.
        tvTitle.setText(item.name);
    }

}
