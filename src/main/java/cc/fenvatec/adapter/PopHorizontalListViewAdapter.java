/*
 * Lists CmsDetailInfo.Url entries as item_video_jushu_pop rows. Each row reflects the item's
 * isSelect flag through the selected state of the text and its container, and shows a VIP badge
 * for VIP items.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopHorizontalListViewAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {

    public PopHorizontalListViewAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_video_jushu_pop, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.Url item) {
        RelativeLayout reRoot = helper.getView(R.id.re_root);
        ImageView im_vip = helper.getView(R.id.im_vip);
        TextView tv_quantity = helper.getView(R.id.tv_quantity);
        LinearLayout ll_quantity = helper.getView(R.id.ll_quantity);
        // The selected state is set on both the text and its container in both branches. This lets
        // state_selected resources restyle them, and a reused holder never keeps an old highlight.
        if (item.isSelect) {
            tv_quantity.setSelected(true);
            ll_quantity.setSelected(true);
        } else {
            tv_quantity.setSelected(false);
            ll_quantity.setSelected(false);
        }
        tv_quantity.setText(item.getName());
        // The badge is hidden explicitly for non-VIP items, for the same reuse reason.
        if (item.isVIp()) {
            im_vip.setVisibility(View.VISIBLE);
        } else {
            im_vip.setVisibility(View.GONE);
        }

    }
}
