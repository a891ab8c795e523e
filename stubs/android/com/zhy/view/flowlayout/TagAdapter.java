// A small replacement of hongyang's TagAdapter (makes a TagFlowLayout's tag views), written for this project.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    /** Rebuilds the tags of the layout this adapter is set on from the (changed) list. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}
