/*
 * Fills each item_huya_type row with one HuyaTypeBean: the image loaded through ImageLoader from
 * its pic field and the title set in tv_centent.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.HuyaTypeBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HuyaTypeAdapter extends BaseQuickAdapter<HuyaTypeBean, BaseViewHolder> {
    public HuyaTypeAdapter(@Nullable List<HuyaTypeBean> data) {
        super(R.layout.item_huya_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuyaTypeBean item) {
        ImageView im_pic = helper.getView(R.id.im_pic);
        // pic and title are read as public fields of the bean, with no getters.
        ImageLoader.loadImage(mContext, item.pic, im_pic);
        helper.setText(R.id.tv_centent, item.title);
    }
}
