package cc.fenvatec.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list; subclasses make the holders, which draw their item in
 * SimpleViewHolder.refreshView and report taps to the listeners set here.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    protected List<T> mListData = new ArrayList<>();
    OnItemClickListener<T> onItemClickListener;
    OnItemLongClickListener<T> onItemLongClickListener;

    /**
     * The list is used as given, not copied.
     */
    public void setListData(List<T> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<T> holder, int position) {
        holder.bind(mListData.get(position));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T item, int position);
    }
}
