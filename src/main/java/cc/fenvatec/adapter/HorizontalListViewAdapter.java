/*
 * Shows each episode as a chip in a multi-type quick adapter, with two layouts keyed by item type.
 * Each chip is given a 56dp height and left and bottom margins, and the last chip also gets a
 * right margin. A VIP badge follows isVIp, and the selected state replaces the name text with a
 * loading indicator. vodPlayList is set either through the second constructor or through
 * setVodPlayList.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class HorizontalListViewAdapter extends BaseMultiItemQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList;

    public HorizontalListViewAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(data);

        // BaseMultiItemQuickAdapter picks the layout from each Url's item type: 1 maps to
        // item_video_jishu_item_2 and 0 maps to item_video_jishu.
        addItemType(1, R.layout.item_video_jishu_item_2);
        addItemType(0, R.layout.item_video_jishu);
    }

    /**
     * Uses density, so sizes follow screen density only and not the font scale; +0.5f rounds
     * to nearest. Example: 56 at scale 2.0 gives 112.
     */
    int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setVodPlayList(StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList) {
        this.vodPlayList = vodPlayList;
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.Url item) {
        RelativeLayout re_root = helper.getView(R.id.re_root);
        ImageView im_player_souce_vip = helper.getView(R.id.im_player_souce_vip);
        // New params are built on every bind, so margins left on a recycled view from its last
        // position never carry over.
        re_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(mContext, 56)));
        // Only the last chip gets a 10dp right margin, which leaves space after the final item in
        // the row.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) re_root.getLayoutParams();//取控件当前的布局参数
            linearParams.topMargin = dp2px(mContext, 0);
            linearParams.leftMargin = dp2px(mContext, 10);
            linearParams.bottomMargin = dp2px(mContext, 5);
            linearParams.rightMargin = dp2px(mContext, 10);
            re_root.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) re_root.getLayoutParams();//取控件当前的布局参数
            linearParams.topMargin = dp2px(mContext, 0);
            linearParams.leftMargin = dp2px(mContext, 10);
            linearParams.bottomMargin = dp2px(mContext, 5);
            re_root.setLayoutParams(linearParams);
        }

        // The badge is hidden with GONE, so chips without it take no space for it.
        if (item.isVIp()) {
            im_player_souce_vip.setVisibility(View.VISIBLE);
        } else {
            im_player_souce_vip.setVisibility(View.GONE);
        }

        TextView tv_quantity = helper.getView(R.id.tv_quantity);
        LinearLayout ll_quantity = helper.getView(R.id.ll_quantity);
        AVLoadingIndicatorView avi = helper.getView(R.id.avi);
        // INVISIBLE hides the name but keeps its space, so a selected chip keeps its width while
        // the indicator shows.
        if (item.isSelect) {
            tv_quantity.setVisibility(View.INVISIBLE);
            ll_quantity.setSelected(true);
            avi.setVisibility(View.VISIBLE);
        } else {
            tv_quantity.setVisibility(View.VISIBLE);
            ll_quantity.setSelected(false);
            avi.setVisibility(View.GONE);
        }

        // The name is set on every bind, even when it is hidden.
        helper.setText(R.id.tv_quantity, item.getName());
    }

    /**
     * Registers the same two item types as the first constructor and also stores vodPlayList.
     */
    public HorizontalListViewAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data, StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList) {
        super(data);
        this.vodPlayList = vodPlayList;
        addItemType(1, R.layout.item_video_jishu_item_2);
        addItemType(0, R.layout.item_video_jishu);
    }


}
