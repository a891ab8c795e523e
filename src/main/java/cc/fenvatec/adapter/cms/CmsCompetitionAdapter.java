/*
 * Binds VodBean rows into the item_competition_info layout for a BaseQuickAdapter list. Each row
 * shows remark, name, class, cast, a joined line of year, area, language and score, a blurb and
 * the poster. convert does all the per-row work and hides the hot badge on every row. getRemake
 * returns the first non-empty remark from a JSON list, and setTvType picks a tag for type id 4, 1,
 * 3 or any other id.
 */
package cc.fenvatec.adapter.cms;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CmsCompetitionAdapter extends BaseQuickAdapter<VodBean, BaseViewHolder> {
    public CmsCompetitionAdapter(@Nullable List<VodBean> data) {
        super(R.layout.item_competition_info, data);
    }

    /**
     * Returns the first remark in the vRemake JSON list that is non-null and non-empty, or an
     * empty string when there is none.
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

    private void setTvType(TextView s, VodBean data) {
        Drawable drawable = null;
        // Every branch assigns drawable, including the default branch for ids other than 4, 1 and
        // 3, so the setBounds call below always has a drawable to work on.
        switch (data.getType_id()) {
            case 4:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dm));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dm);
                s.setText("动漫");
                break;
            case 1:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dy);
                s.setText("电影");
                break;
            case 3:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_zy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_zy);
                s.setText("综艺");
                break;
            default:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                s.setText("剧集");
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        s.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        ImageView video_hot = helper.getView(R.id.iv_hot);
        // Hidden on each bind, so no row in this list shows the hot marker, even after recycling.
        video_hot.setVisibility(View.GONE);
        helper.setText(R.id.tv_remakes, item.getVodRemarks());
        helper.setText(R.id.tv_name, item.getVod_name());
        helper.setText(R.id.tv_clss, "分类:" + item.getVod_class());
        helper.setText(R.id.tv_area, "主演:" + (item.getVod_actor() == null ? "无" : item.getVod_actor()));
        // Each non-empty field is added with a trailing slash, then the last slash is cut off.
        // With year 2020, an empty area, language 国语 and score 8.5, the text becomes
        // 2020年/国语/8.5分. When all four fields are null or empty, nothing follows the label.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getVod_year() != null && item.getVod_year().length() != 0) {
            stringBuffer.append(item.getVod_year() + "年/");
        }
        if (item.getVod_area() != null && item.getVod_area().length() != 0) {
            stringBuffer.append(item.getVod_area() + "/");
        }
        if (item.getVod_lang() != null && item.getVod_lang().length() != 0) {
            stringBuffer.append(item.getVod_lang() + "/");
        }
        if (item.getVod_score() != null && item.getVod_score().length() != 0) {
            stringBuffer.append(item.getVod_score() + "分/");
        }
        helper.setText(R.id.tv_other, "其他:" + (stringBuffer.length() != 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : ""));
        // Only ASCII spaces are stripped from the blurb, and a null blurb shows 无.
        helper.setText(R.id.tv_blurb, "简介:" + (item.getVod_blurb() != null ? item.getVod_blurb().replace(" ", "") : "无"));
        ImageView iv_i = helper.getView(R.id.im_pic);
        ImageLoader.load(mContext, item.getVod_pic(), iv_i);
    }
}
