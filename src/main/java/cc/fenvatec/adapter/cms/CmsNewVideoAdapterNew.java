/*
 * Binds VodBean items to the item_video_type_2 layout, filling the name, poster image, score and
 * remark of each row as the list asks for it.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsNewVideoAdapterNew extends BaseQuickAdapter<VodBean, BaseViewHolder> {

    public CmsNewVideoAdapterNew(@Nullable List<VodBean> data) {
        super(R.layout.item_video_type_2, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, VodBean movie) {
        baseViewHolder.setText(R.id.tv_name,movie.getVodName());
        ImageView cmsPic = baseViewHolder.getView(R.id.im_pic);
        TextView cmsScore= baseViewHolder.getView(R.id.tv_score);
        ImageLoader.load(mContext,movie.getVodPic(),cmsPic);
        // The score string is written as given, so an empty or null score leaves the score view
        // blank.
        cmsScore.setText(movie.getVod_score());
        baseViewHolder.setText(R.id.tv_remake,movie.getVodRemarks());
    }
}
