/*
 * Binds VodBean items to a detailed row in the item_video_type_other layout: remarks, name, a
 * category line, a cast line, a combined line of year, area, language and score, and a synopsis,
 * with the poster loaded last. Missing cast, extra details or synopsis are shown with the label
 * followed by "无".
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsNewVideoAdapterNewOther extends BaseQuickAdapter<VodBean, BaseViewHolder> {

    public CmsNewVideoAdapterNewOther(@Nullable List<VodBean> data) {
        super(R.layout.item_video_type_other, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VodBean movie) {
        ImageView ivHot = baseViewHolder.getView(R.id.iv_hot);
        // The hot badge is hidden on every row, so no item in this list ever shows it.
        ivHot.setVisibility(View.GONE);

        baseViewHolder.setText(R.id.tv_remakes,movie.getVodRemarks());

        baseViewHolder.setText(R.id.tv_name, movie.getVod_name());

        baseViewHolder.setText(R.id.tv_clss, "分类:" + movie.getVod_class());

        // A null actor value falls back to "无"; an empty string is shown as is after the label.
        baseViewHolder.setText(R.id.tv_area, "主演:" + (movie.getVod_actor() == null ? "无" : movie.getVod_actor()));

        // Each present, non-empty part is appended with a trailing slash; for year "2020", area
        // "US", no language and score "8.5" this builds "2020年/US/8.5分/".
        StringBuffer sb = new StringBuffer();
        if (movie.getVod_year() != null && movie.getVod_year().length() != 0) {
            sb.append(movie.getVod_year() + "年/");
        }
        if (movie.getVod_area() != null && movie.getVod_area().length() != 0) {
            sb.append(movie.getVod_area() + "/");
        }
        if (movie.getVod_lang() != null && movie.getVod_lang().length() != 0) {
            sb.append(movie.getVod_lang() + "/");
        }
        if (movie.getVod_score() != null && movie.getVod_score().length() != 0) {
            sb.append(movie.getVod_score() + "分/");
        }

        // Drops the last slash, turning "2020年/US/8.5分/" into "2020年/US/8.5分"; with no parts at
        // all, "无" is used instead.
        String vod_other = sb.length() != 0 ? sb.substring(0, sb.length() - 1) : "无";
        baseViewHolder.setText(R.id.tv_other, "其他:" + vod_other);
        // Every space is removed from the synopsis before display, and a null synopsis shows "无".
        baseViewHolder.setText(R.id.tv_blurb, "简介:" + (movie.getVod_blurb() == null ? "无" : movie.getVod_blurb().replace(" ", "")));

        ImageView cmsPic = baseViewHolder.getView(R.id.im_pic);
        ImageLoader.load(mContext, movie.getVod_pic(), cmsPic);
    }
}
