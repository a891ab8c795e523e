/*
 * Binds watch-history entries into the home_hot_base4 layout for a horizontal BaseQuickAdapter
 * list. convert sets each entry's name, remark and poster, and the adapter adds no click handling
 * of its own.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsHistoryItemHorizontalListViewAdapter extends BaseQuickAdapter<CmsVodInfo, BaseViewHolder> {

    public CmsHistoryItemHorizontalListViewAdapter(@Nullable List<CmsVodInfo> data) {
        super(R.layout.home_hot_base4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsVodInfo item) {
        ImageView iv_i = (ImageView) helper.getView(R.id.im_pic);
        helper.setText(R.id.tv_name, item.getVodName());
        helper.setText(R.id.tv_remake, item.getRemark());
        ImageLoader.load(mContext, item.getVodPic(), iv_i);

    }
}
