// A small replacement of hongyang's TagFlowLayout (a FlowLayout of tags from a TagAdapter, with tag clicks), written for this project.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, final int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        // Clicks never select a tag here, and the listener's result is ignored. TagFlowLayout
        // toggles the tag's checked state, up to max_select.
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
        });
        return view;
    }
}
