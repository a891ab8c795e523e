/*
 * Feeds one vlayout section of VodBean cards, inflating item_video_type_1 for each row and leaving
 * placement to the LayoutHelper given at construction. The row count comes from the count
 * argument, not from the list. onBindViewHolder looks each row up by position in that list, so
 * count must not exceed the list size. A tap on a card's container passes its VodBean to the
 * GridCallback set through setGridCallback, which is read when the tap happens. bindGrid fills in
 * poster, name, remark and score.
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

import androidx.annotation.NonNull;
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

import java.lang.reflect.Type;
import java.util.List;

public class CmsGridLayoutAdapter extends DelegateAdapter.Adapter {

    public static int level = 1;
    public static int vertical;

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Defaults to 1, but both constructors overwrite it with the count argument.
     */
    private int mCount = 1;
    private List<VodBean> mItemBeanList;
    /**
     * Set only by the five-argument constructor; the four-argument one leaves it at 0.
     */
    private int direction;
    private GridCallback gridCallback;

    /**
     * Finds the card's views once per inflated row, so bindGrid can set them on each rebind
     * without searching again.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private ImageView picture;
        private TextView nameText;
        private TextView remakeText;
        private TextView scoreText;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_ll);
            picture = itemView.findViewById(R.id.im_pic);
            nameText = itemView.findViewById(R.id.tv_name);
            TextView timeText = itemView.findViewById(R.id.tv_time);
            TextView onlineText = itemView.findViewById(R.id.tv_online);
            TextView score = itemView.findViewById(R.id.tv_nick_name);
            remakeText = itemView.findViewById(R.id.tv_remake);
            scoreText = itemView.findViewById(R.id.tv_score);
        }
    }

    public interface GridCallback {
        void onItemClick(VodBean bean);
    }

    public CmsGridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> itemBeanList, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
        this.mCount = count;
    }

    public CmsGridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> itemBeanList, int count, int direction) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
        this.mCount = count;
        this.direction = direction;
    }

    /**
     * Writes the first non-empty remark from the video's JSON remake list into s, taking the text
     * from getRemake.
     */
    private void setTxtMsg(TextView s, VideoInfo data) {
        Gson gson = new Gson();

        String type = data.getvRemake();
        List<VideoRemake> videoRemake = gson.fromJson(type, new TypeToken<List<VideoRemake>>() {
        }.getType());
        s.setText(getRemake(data));
    }

    /**
     * Returns the remark of the first VideoRemake that is neither null nor empty, or an empty
     * string when there is none.
     */
    private String getRemake(VideoInfo videoInfo) {
        Gson gson = new Gson();
        String type = videoInfo.getvRemake();
        //定义一个类型转换
        Type listType = new TypeToken<List<VideoRemake>>() {
        }.getType();
        List<VideoRemake> videoRemake = gson.fromJson(type, listType);
        for (VideoRemake videoRemake1 : videoRemake) {
            if (videoRemake1.remake != null && videoRemake1.remake.length() != 0) {
                return videoRemake1.remake;
            }
        }

        return "";
    }

    @Override
    public int getItemCount() {
        // vlayout takes this as the section's row count; with count 6 and a 10-item list, only the
        // first six beans are ever bound.
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 为每个数据项绑定
        VodBean bean = mItemBeanList.get(position);
        bindGrid((GridViewHolder) holder, bean);
    }

    private void bindGrid(GridViewHolder holder, VodBean bean) {

        ImageLoader.load(mContext, bean.getVodPic(), holder.picture);
        holder.nameText.setText(bean.getVodName());
        holder.remakeText.setText(bean.getVodRemarks());
        // Only a null score or the exact string 0.0 counts as no score, so 7.9 is shown and those
        // two leave the field blank. The blank is set on purpose so a recycled card loses its old
        // score.
        if (bean.getVod_douban_score() != null && !bean.getVod_douban_score().equals("0.0")) {
            holder.scoreText.setText(bean.getVod_douban_score());
        } else {
            holder.scoreText.setText("");
        }
        // The listener captures this bean and replaces any listener from the card's previous bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("mGridLayout", "setOnClickListener" + gridCallback);
                if (gridCallback != null) {
                    gridCallback.onItemClick(bean);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout's root params resolve. viewType is ignored, so every row gets
        // this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_type_1, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }
}
