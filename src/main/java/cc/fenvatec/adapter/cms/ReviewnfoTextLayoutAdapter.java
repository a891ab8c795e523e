/*
 * Shows a single sort-toggle row inside a vlayout DelegateAdapter block. Each tap flips the label
 * between 按热度 and 按时间 and passes the new label text to the host's OnTextClickListener.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class ReviewnfoTextLayoutAdapter extends DelegateAdapter.Adapter {
    /**
     * The count stays at one row because nothing changes this field.
     */
    private int mCount = 1;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private OnTextClickListener onTextClickListener;

    public ReviewnfoTextLayoutAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }


    private void bindBanner(final SortTextViewHolder holder) {
        // The tap handler is attached only if a listener was set before the row is bound. Setting
        // one later has no effect until the row is bound again.
        if (onTextClickListener != null) {
            holder.sortText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any label other than 按热度, including the layout's initial text, switches to
                    // 按热度. For example, a tap on 按热度 sets 按时间 and the listener receives 按时间.
                    if ("按热度".equals(holder.sortText.getText().toString())) {
                        holder.sortText.setText("按时间");
                    } else {
                        holder.sortText.setText("按热度");
                    }
                    // The listener gets the label after the flip, so it reflects the newly chosen
                    // order.
                    onTextClickListener.onTextClick(holder.sortText.getText().toString());
                }
            });
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.reviewnfo_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((SortTextViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    static class SortTextViewHolder extends RecyclerView.ViewHolder {
        private TextView sortText;

        public SortTextViewHolder(View itemView) {
            super(itemView);
            sortText = (TextView) itemView.findViewById(R.id.tv_play_px);
        }
    }

    /**
     * Receives the label now shown, either 按热度 or 按时间.
     */
    public interface OnTextClickListener {
        public void onTextClick(String type);
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }
}
