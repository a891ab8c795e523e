/*
 * Fills item_notice_list rows with a title, a message, an icon loaded through ImageLoader and a
 * red marker view.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.NoticeListBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    public NoticeListAdapter(@Nullable List<NoticeListBean> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        helper.setText(R.id.tv_notice_list_title, item.getTitle());
        helper.setText(R.id.tv_notice_list_msg, item.getMsg());

        ImageView icon = helper.getView(R.id.iv_notice_list_icon);
        ImageLoader.loadResourceImageWithError(mContext, item.getIcon(), icon);

        View red = helper.getView(R.id.v_notice_list_icon_red);
        // isRed true shows the red marker, and the GONE branch resets rows that are recycled from
        // marked items.
        if(item.isRed()){
            red.setVisibility(View.VISIBLE);
        }else{
            red.setVisibility(View.GONE);
        }

    }
}
