/*
 * Supplies a vlayout DelegateAdapter section of recommended video cards, inflated from
 * item_video_type_recommended and placed by the given LayoutHelper. Each bind takes the VodBean at
 * the row's position and fills poster, name, remarks and a score. A tap on a card goes to a
 * GridCallback if one is set. The count given at construction sets the row count, and two private
 * helpers can turn a VideoInfo's vRemake JSON into the first non-empty remark.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CmsRecommendedGridLayoutAdapter extends DelegateAdapter.Adapter {
    /**
     * Public, static and not final, so these two values are shared by every instance and can be
     * changed from outside the class.
     */
    public static int level = 1;
    public static int vertical = 0;
    /**
     * Taken from the constructor and returned as the row count, so it must not be larger than
     * mItemBeanList's size or binding a high position throws IndexOutOfBoundsException.
     */
    private int mCount = 1;
    /**
     * Set only by the five-argument constructor; the four-argument one leaves it at 0.
     */
    private int direction;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private GridCallback gridCallback;
    /**
     * The caller's list is stored as given, so later changes to it show up on the next bind.
     */
    private List<VodBean>  mItemBeanList;

    public CmsRecommendedGridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> mItemBeanList,int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList=mItemBeanList;
        this.mCount=count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_type_recommended, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // DelegateAdapter passes positions counted within this section, so position 0 is this
        // section's first card and maps to the list's first item.
        final VodBean bean=mItemBeanList.get(position);
        bindGrid((GridViewHolder)holder,bean);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    private void bindGrid(GridViewHolder viewHolder, final VodBean bean) {


        ImageLoader.load(mContext,bean.getVodPic(), viewHolder.picture);
        viewHolder.name.setText(bean.getVodName());
        viewHolder.remake.setText(bean.getVodRemarks());

        // A missing score or exactly "0.0" leaves the score blank; "7.5" is shown, while "0" or
        // "0.00" would still be shown since only the exact text is checked.
        if(bean.getVod_douban_score()==null ||bean.getVod_douban_score().equals("0.0"))
        {
            viewHolder.score.setText("");
        } else{
            viewHolder.score.setText(bean.getVod_douban_score());
        }



        // The listener is replaced on every bind and captures this bind's bean, so a recycled card
        // reports the item it now shows.
        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("mGridLayout", "setOnClickListener"+gridCallback);
                // The callback is read at click time, so one set after binding still receives the
                // click; with none set the tap is only logged.
                if (gridCallback != null) {
                    gridCallback.onItemClick(bean);
                }
            }
        });
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    public interface GridCallback {
        void onItemClick(VodBean bean);
    }

    /**
     * Keeps only the views that bindGrid fills; the time, online and nickname views are looked up
     * but not stored.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout cardLayout;
        private ImageView picture;
        private TextView remake;
        private TextView name;
        private TextView score;

        public GridViewHolder(View itemView) {
            super(itemView);

            cardLayout = (LinearLayout) itemView.findViewById(R.id.ll_ll);
            picture = (ImageView) itemView.findViewById(R.id.im_pic);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            TextView time = (TextView) itemView.findViewById(R.id.tv_time);
            TextView online = (TextView) itemView.findViewById(R.id.tv_online);
            TextView nickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            remake = (TextView) itemView.findViewById(R.id.tv_remake);
            score=(TextView) itemView.findViewById(R.id.tv_score);

        }
    }


    /**
     * Same as the four-argument constructor but also stores the direction value.
     */
    public CmsRecommendedGridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> mItemBeanList, int count,int direction) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList=mItemBeanList;
        this.mCount=count;
        this.direction=direction;
    }
    /**
     * Returns the first non-empty remark from the JSON list in vRemake.
     * */
    private String getRemake(VideoInfo videoInfo) {

        String jsonStr = videoInfo.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> lts =  gson.fromJson(jsonStr, new TypeToken<List<VideoRemake>>(){}.getType());
        // Stays empty when no entry holds a non-empty remark, so the caller gets "" in that case.
        String remakes = "";
        for(VideoRemake remake: lts){
            if (remake.remake != null && remake.remake.length() != 0){
                remakes = remake.remake;
                break;
            }
        }
        return remakes;
    }

    /**
     * Shows the first non-empty remark from the VideoInfo, or blank text when none exists, by
     * delegating to getRemake.
     */
    private void setTxtMsg(TextView tvMsg, VideoInfo videoInfo) {
        String jsonStr = videoInfo.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> lts =  gson.fromJson(jsonStr, new TypeToken<List<VideoRemake>>(){}.getType());
        String remakes = getRemake(videoInfo);
        tvMsg.setText(remakes);
    }



}
