/*
 * Shows each CollectionInfoBean as a name and a picture, both read from its nested DataBean, with
 * the image loaded into im_pic through ImageLoader.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CollectionInfoBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmCollectionAdapterNew extends BaseQuickAdapter<CollectionInfoBean, BaseViewHolder> {
    public CmCollectionAdapterNew(@Nullable List<CollectionInfoBean> data) {
        super(R.layout.item_video_type_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item) {
        // getData() is dereferenced without a check, so every item in the list needs a DataBean.
        CollectionInfoBean.DataBean dataBean = item.getData();
        helper.setText(R.id.tv_name, dataBean.getName());
        ImageView imageView = helper.getView(R.id.im_pic);
        ImageLoader.loadImage(mContext, dataBean.getPic(), imageView);

    }
}
