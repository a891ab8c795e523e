/*
 * Shows VodBean items in a multi-type list: each item's view type picks home_hot_base1 for type 1
 * or item_history for type 0, and convert fills only type 0 rows with name, poster and remark. Two
 * helpers read a VideoInfo's vRemake JSON as a list of VideoRemake entries and show the first
 * non-empty remark in a TextView. The helpers and the list binding do not call each other within
 * this class.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CmsItemHorizontalListViewAdapter extends BaseMultiItemQuickAdapter<VodBean, BaseViewHolder> {

    public CmsItemHorizontalListViewAdapter(@Nullable List<VodBean> data) {
        super(data);
        // The type number comes from each VodBean under the library's multi-item contract, so a
        // bean must report 1 or 0 to match one of these two layouts.
        addItemType(1, R.layout.home_hot_base1);
        addItemType(0, R.layout.item_history);
    }

    /**
     * Returns the first non-empty remark from the JSON list in vRemake.
     */
    private String getRemake(VideoInfo videoInfo) {

        String jsonStr = videoInfo.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> lts = gson.fromJson(jsonStr, new TypeToken<List<VideoRemake>>() {
        }.getType());
        // Stays empty when no entry has a non-empty remark, so the caller then gets "" rather than
        // null.
        String remakes = "";
        for (VideoRemake remake : lts) {
            if (remake.remake != null && remake.remake.length() != 0) {
                remakes = remake.remake;
                break;
            }
        }
        return remakes;
    }

    /**
     * Writes getRemake's result into the given TextView, so with no non-empty remark the view is
     * set to blank text.
     */
    private void setTxtMsg(TextView tvMsg, VideoInfo videoInfo) {
        String jsonStr = videoInfo.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> lts = gson.fromJson(jsonStr, new TypeToken<List<VideoRemake>>() {
        }.getType());
        String remakes = getRemake(videoInfo);
        tvMsg.setText(remakes);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VodBean cmsVodBean) {
        // Only type 0 rows get their views filled here; type 1 rows keep whatever the
        // home_hot_base1 layout itself shows.
        if(baseViewHolder.getItemViewType()==0)
        {
            ImageView cmsPic = baseViewHolder.getView(R.id.im_pic);
            baseViewHolder.setText(R.id.tv_name, cmsVodBean.getVodName());
            ImageLoader.load(mContext,cmsVodBean.getVodPic(),cmsPic);
            baseViewHolder.setText(R.id.tv_remake, cmsVodBean.getVodRemarks());
        }
    }
}
