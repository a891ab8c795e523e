/*
 * Binds VideoInfo items into one of two row layouts, chosen by the item's type. The layouts are
 * registered in the constructor, and the base multi-item adapter picks one from each item's type
 * before it calls convert. convert then switches on the holder's view type. Type 0 rows show the
 * name, the picture and the first non-empty remake parsed from the item's vRemake JSON. Type 1
 * rows show a name and a picture, with extra right padding.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.base.HomeFragment2;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ItemHorizontalListViewAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> {


    public ItemHorizontalListViewAdapter(@Nullable List<VideoInfo> data) {
        super(data);

        // Type 1 maps to home_hot_base1 and type 0 to item_history; these numbers must match the
        // cases in convert, or rows bind views that their layout lacks.
        addItemType(1, R.layout.home_hot_base1);
        addItemType(0, R.layout.item_history);
    }


    /**
     * Returns the first non-empty remake in the vRemake JSON array, or "" when every entry is null
     * or empty. A null or blank JSON makes Gson return null, which also gives "".
     */
    private String getRemake(VideoInfo videoInfo) {
        String json = videoInfo.getvRemake();
        List<VideoRemake> videoRemakes = new Gson().fromJson(json, new TypeToken<List<VideoRemake>>() {
        }.getType());
        String ret = "";
        if (videoRemakes == null) {
            return ret;
        }
        // Example: [{"remake":""},{"remake":"HD"},{"remake":"4K"}] skips the empty first entry and
        // returns "HD", stopping before "4K".
        for (VideoRemake remake : videoRemakes) {
            if (remake.remake == null || remake.remake.length() == 0) {

            } else {
                ret = remake.remake;
                break;
            }
        }
        return ret;
    }

    private void setTxtMsg(TextView view, VideoInfo videoInfo) {
        String json = videoInfo.getvRemake();
        List<VideoRemake> videoRemakes = new Gson().fromJson(json, new TypeToken<List<VideoRemake>>() {
        }.getType());

        // The text comes only from getRemake, so an item without any non-empty remake gets an
        // empty label rather than keeping a recycled row's old text.
        view.setText(getRemake(videoInfo));
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo team) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.im_pic);
                // This branch reads getVName and getVPic, while type 1 reads getName and the pic
                // field directly.
                helper.setText(R.id.tv_name, team.getVName());
                ImageLoader.loadImage(mContext, team.getVPic(), imageView);


                TextView textView = helper.getView(R.id.tv_remake);
                setTxtMsg(textView, team);
                break;
            case 1:
                //解决item里间距不均的问题
                LinearLayout linearLayout = helper.getView(R.id.ll_ll);
                // setPadding replaces all four sides, so left, top and bottom become 0 here. The
                // right side gets 8dp converted to pixels for the current screen density.
                linearLayout.setPadding(0, 0, HomeFragment2.dipToPx(mContext, 8), 0);

                ImageView im_pic = helper.getView(R.id.im_pic);
                helper.setText(R.id.tv_name, team.getName());
                ImageLoader.loadImage(mContext, team.pic, im_pic);
                break;
        }


    }
}
