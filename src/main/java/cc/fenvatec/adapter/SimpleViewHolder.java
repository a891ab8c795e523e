/*
 * Row holder for SimpleRecyclerAdapter: the adapter calls bind, which stores the item and calls
 * the subclass's refreshView. The click and long-click listeners set in the constructor read the
 * adapter's listener fields at tap time, so listeners set later still apply.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a SimpleRecyclerAdapter row: keeps the bound item and passes taps and long taps on the
 * row to the adapter's listeners.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private final SimpleRecyclerAdapter<T> mAdapter;
    private T mItem;

    public SimpleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        mAdapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null adapter or no listener the tap does nothing; getAdapterPosition can
                // be NO_POSITION (-1) while the list is changing.
                if (mAdapter != null && mAdapter.onItemClickListener != null) {
                    mAdapter.onItemClickListener.onItemClick(mItem, getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mAdapter != null && mAdapter.onItemLongClickListener != null) {
                    mAdapter.onItemLongClickListener.onItemLongClick(mItem, getAdapterPosition());
                    // Returns true only when a listener took the long press; otherwise the event
                    // is not consumed.
                    return true;
                }
                return false;
            }
        });
    }

    void bind(T item) {
        mItem = item;
        refreshView(item);
    }

    protected abstract void refreshView(T item);

    protected Context getContext() {
        return itemView.getContext();
    }
}
