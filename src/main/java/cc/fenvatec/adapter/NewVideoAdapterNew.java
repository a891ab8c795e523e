/*
 * Binds VideoInfo items into item_video_type_2 rows. Each row shows the name, the picture, the
 * first non-empty remake from the vRemake JSON, and a score that is blank when it is missing or
 * exactly "0.0".
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NewVideoAdapterNew extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public NewVideoAdapterNew(@Nullable List<VideoInfo> data) {
        super(R.layout.item_video_type_2, data);
    }

    /**
     * Picks the first non-empty remake from the vRemake JSON array, or "" if there is none. Null
     * or empty JSON makes Gson return null, which also yields "".
     */
    private String getRemake(VideoInfo videoInfo){
        String json = videoInfo.getvRemake();
        List<VideoRemake> videoRemakes = new Gson().fromJson(json, new TypeToken<List<VideoRemake>>() {
        }.getType());
        String ret = "";
        if (videoRemakes == null) {
            return ret;
        }
        // Example: [{"remake":null},{"remake":"Ep 12"}] skips the null entry and returns "Ep 12".
        for (VideoRemake remake:videoRemakes){
            if(remake.remake == null || remake.remake.length() == 0){

            }else {
                ret = remake.remake;
                break;
            }
        }
        return ret;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        String remake;
        helper.setText(R.id.tv_name, item.getVName());

        ImageView imageView = helper.getView(R.id.im_pic);
        TextView textView = helper.getView(R.id.tv_score);
        ImageLoader.loadImage(mContext, item.getVPic(), imageView);

        // The remake is set on every bind, even when empty, so reused rows never show another
        // item's text.
        remake = getRemake(item);
        helper.setText(R.id.tv_remake, remake);

        // This is a string comparison, so "7.5" is shown and null or "0.0" gives an empty score,
        // while "0" or "0.00" would still be shown.
        if (item.getvScore() != null && !item.getvScore().equals("0.0")) {
            textView.setText(item.getvScore());
        } else {
            textView.setText("");
        }
    }
}
