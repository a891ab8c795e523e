/*
 * Adapts a list of VodBean items to horizontal thumbnail cells, each built from the home_hot_base3
 * layout and filled with the item's name, poster image and remark text through the
 * BaseQuickAdapter convert callback.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsItemHorizonTalthumBnailListViewAdapter extends BaseQuickAdapter<VodBean, BaseViewHolder> {

    public CmsItemHorizonTalthumBnailListViewAdapter(@Nullable List<VodBean> data) {
        super(R.layout.home_hot_base3, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, VodBean cmsVodBean) {
        ImageView cmsPic = baseViewHolder.getView(R.id.im_pic);
        baseViewHolder.setText(R.id.tv_name, cmsVodBean.getVodName());
        // The poster is loaded with the adapter's own context into the im_pic view, so the image
        // fetch follows whatever ImageLoader does for that context.
        ImageLoader.load(mContext,cmsVodBean.getVodPic(),cmsPic);
        baseViewHolder.setText(R.id.tv_remake, cmsVodBean.getVodRemarks());

    }
}
