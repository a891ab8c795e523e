/*
 * Supplies one vlayout cell that hosts a horizontal RecyclerView. Subclasses give the inner list
 * adapter through itemAdapter and receive taps through clickItem; this class maps the tapped
 * position back into the list it was given.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Single-item vlayout section holding a horizontally scrolling row filled by the subclass's item
 * adapter; a tap hands the item to clickItem.
 */
public abstract class HorizontalRowAdapter<T> extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<T> mList;

    public HorizontalRowAdapter(Context context, LayoutHelper layoutHelper, List<T> list) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mList = list;
    }

    protected abstract BaseQuickAdapter itemAdapter(List<T> list);

    protected abstract void clickItem(T item);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_horizontal_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        // Each bind makes a new layout manager and inner adapter, so rebinding the cell rebuilds
        // the row from mList.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = itemAdapter(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, which holds only while the inner adapter shows that
                // same list in the same order.
                clickItem(mList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One cell per section; the whole list lives inside the inner row.
        return 1;
    }
}
