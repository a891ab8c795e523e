/*
 * Supplies a vlayout delegate section showing a fixed number of video cells in one of two layouts,
 * chosen by direction. A direction equal to vertical inflates item_video_type_1 and binds poster,
 * name, remark and score from the v-prefixed getters. Any other direction inflates home_hot_base1
 * and binds only picture and name. onBindViewHolder takes each cell's video by position from the
 * data list, so the count passed in must not exceed its size.
 */
package cc.fenvatec.adapter;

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
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 网格布局
 */
public class GridLayoutAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Number of cells reported to vlayout; each position indexes mItemBeanList.
     */
    private int mCount = 1;
    private List<VideoInfo> mItemBeanList;
    // 水平滚动
    public static int level = 1;
    //    上下滚动
    public static int vertical;
    private GridCallback gridCallback;
    /**
     * Layout switch compared with the static vertical. The four-argument constructor leaves it at
     * 0, which matches vertical while that field keeps its default of 0, so those sections get the
     * vertical cell.
     */
    private int direction;

    public GridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> data, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = data;
        this.mCount = count;
    }

    public GridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> data, int count, int direction) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = data;
        this.mCount = count;
        this.direction = direction;
    }


    public interface GridCallback {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the layout depends on direction; both layouts go into GridViewHolder, which looks
        // up the same ids in either.
        if(direction==vertical){
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_type_1, parent, false));
        }else{
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_hot_base1, parent, false));
        }

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoInfo item = mItemBeanList.get(position);
        bindGrid(((GridViewHolder) holder), item);
    }

    private void bindGrid(GridViewHolder holder, VideoInfo bean) {

        if(direction==vertical){
            ImageLoader.loadImage(mContext, bean.getVPic(), holder.picture);
            holder.name.setText(bean.getVName());
            holder.remake.setText(getRemake(bean));
            setTxtMsg(holder.remake,bean);
            // A null score or the exact text 0.0 clears the score, so 7.5 shows but 0.0 shows
            // nothing. The match is on exact text, so 0 would still show.
            if(bean.getvScore()!=null&&!bean.getvScore().equals("0.0")){
                holder.score.setText(bean.getvScore());
            }else{
                holder.score.setText("");
            }
        }else{
            // The other layout uses getPic and getName instead of the v-prefixed getters.
            ImageLoader.loadImage(mContext, bean.getPic(), holder.picture);
            holder.name.setText(bean.getName());
        }




        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the stored callback on each click.
                Log.i("mGridLayout", "setOnClickListener" + gridCallback);
                if (gridCallback != null) {

                }
            }
        });
    }

    /**
     * Returns the first non-empty remark in the JSON array, or "" when there is none or the array
     * is null.
     */
    private String getRemake(VideoInfo item){
        String jsonData = item.getvRemake();
        Gson gson = new Gson();
        // A null vRemake makes fromJson return null, which the check below turns into "".
        List<VideoRemake> myJRes = gson.fromJson(jsonData, new TypeToken<List<VideoRemake>>(){}.getType());
        if (myJRes == null) {
            return "";
        }
        String resStr = "";
        for (VideoRemake videoRemake:myJRes){
            if (null!=videoRemake.remake&&videoRemake.remake.length()!=0){
                resStr = videoRemake.remake;
                break;
            }
        }
        return resStr;
    }

    private void  setTxtMsg(TextView remake,VideoInfo item){
        String jsonData = item.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> myJRes = gson.fromJson(jsonData, new TypeToken<List<VideoRemake>>(){}.getType());

        // Sets the remark through getRemake, which parses vRemake again on its own.
        remake.setText(getRemake(item));
    }





    /**
     * Caches the row views that bindGrid writes to, looked up by id once per holder.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llContainer;
        private ImageView picture;
        private TextView name;
        private TextView remake;
        private TextView score;

        public GridViewHolder(View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_ll);
            picture = (ImageView) itemView.findViewById(R.id.im_pic);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            TextView time = (TextView) itemView.findViewById(R.id.tv_time);
            TextView online = (TextView) itemView.findViewById(R.id.tv_online);
             TextView nickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
             remake = (TextView) itemView.findViewById(R.id.tv_remake);
             score = (TextView) itemView.findViewById(R.id.tv_score);

        }
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }


}
