/*
 * Draws one left-hand category row: the category name, plus a marker view and the theme text
 * colour when the item is selected.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.SortBean;

public class LeftViewHolder extends SimpleViewHolder<SortBean> {

    private TextView tvName;
    private View view;

    public LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_left);
        this.view = itemView.findViewById(R.id.view);
    }

    @Override
    protected void refreshView(SortBean item) {
        tvName.setText(item.bigSortName);
        // Both branches set visibility and colour, because a reused holder would otherwise keep
        // the previous row's selected look.
        if (item.isSelected) {
            view.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_theme));
        } else {
            view.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.tv_play_name_color));
        }
    }

}
