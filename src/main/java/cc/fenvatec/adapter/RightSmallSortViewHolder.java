/*
 * Draws a small-sort row in the right-hand list: the item's name, coloured with the theme colour
 * when selected and the default play-name colour otherwise.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.SortItem;

public class RightSmallSortViewHolder extends SimpleViewHolder<SortItem> {

    private TextView textView;

    public RightSmallSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        textView = itemView.findViewById(R.id.tv_small);
    }

    @Override
    protected void refreshView(SortItem item) {
        textView.setText(item.name);
        // Both branches set a colour, so a reused holder never keeps another row's highlight.
        if (item.isSelected) {
            textView.setTextColor(getContext().getResources().getColor(R.color.app_theme));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.tv_play_name_color));
        }
    }

}
