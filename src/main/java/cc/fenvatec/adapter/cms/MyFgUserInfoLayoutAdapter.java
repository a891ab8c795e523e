/*
 * Supplies one vlayout section holding a single item inflated from home_custom_adv. The context
 * and layout helper come from the constructor; onCreateLayoutHelper returns that helper, and
 * getItemCount reports one item through mCount. onBindViewHolder casts the holder to AdvViewHolder
 * and passes it to bindBanner, which sets no data, so the row shows the layout as inflated.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class MyFgUserInfoLayoutAdapter extends DelegateAdapter.Adapter{
    private Context mContext;
    private int mCount=1;
    private LayoutHelper mLayoutHelper;
    private CustomAdvert advert;
    private int type;

    /**
     * Only the context and helper are stored here; advert and type keep their defaults of null and
     * 0.
     */
    public MyFgUserInfoLayoutAdapter(Context context, LayoutHelper layoutHelper){
        mContext = context;
        mLayoutHelper=layoutHelper;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AdvViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AdvViewHolder.
        AdvViewHolder advViewHolder = (AdvViewHolder) holder;
        bindBanner(advViewHolder);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
    private void bindBanner(AdvViewHolder holder) {

    }
    static class AdvViewHolder extends RecyclerView.ViewHolder {

        public AdvViewHolder(View itemView) {
            super(itemView);
            LinearLayout relativeLayout = itemView.findViewById(R.id.ll_adv_custom);
            ImageView image = itemView.findViewById(R.id.iv_adv_image);
        }
    }

}
