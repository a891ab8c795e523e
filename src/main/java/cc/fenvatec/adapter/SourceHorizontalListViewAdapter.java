/*
 * Binds each VodPlayList (one playback source) into an item_video_souce_new row of a
 * BaseQuickAdapter list. For each row, convert fixes the height at 56dp and sets margins by
 * position. It then shows a badge from the source's PlayerInfo vip_type, writes the display name
 * and url count, and copies the item's public isSelect flag onto the text and its container.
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
import cc.fenvatec.adapter.StickyTitleAdapter.CmsDetailInfo.VodPlayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SourceHorizontalListViewAdapter extends BaseQuickAdapter<VodPlayList, BaseViewHolder> {

    public SourceHorizontalListViewAdapter(@Nullable List<VodPlayList> data) {
        super(R.layout.item_video_souce_new, data);

    }


    /**
     * Converts dp to whole pixels using density, so the result follows screen density only and
     * not the user's font-scale setting. The +0.5f rounds to nearest, for example 56 at a scale of 2.75 gives
     * 154.0 + 0.5, which casts to 154.
     */
    int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodPlayList item) {
        final RelativeLayout re_root = helper.getView(R.id.re_root);
        final ImageView im_player_souce_vip = helper.getView(R.id.im_player_souce_vip);
        // A new LinearLayout.LayoutParams replaces the row's params on every bind, so a recycled
        // row never keeps margins from an earlier position, and the casts below can rely on this
        // type.
        re_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(mContext, 56)));

        // Only the last item also gets a 10dp right margin. Since every row has a 10dp left
        // margin, neighbours sit 10dp apart and the end of the list gets the same gap. With 4
        // items, only position 3 takes this branch.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) re_root.getLayoutParams();
            mLayoutParams.topMargin = dp2px(mContext, 0);
            mLayoutParams.leftMargin = dp2px(mContext, 10);
            mLayoutParams.bottomMargin = dp2px(mContext, 5);
            mLayoutParams.rightMargin = dp2px(mContext, 10);
            re_root.setLayoutParams(mLayoutParams);
        } else {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) re_root.getLayoutParams();
            mLayoutParams.topMargin = dp2px(mContext, 0);
            mLayoutParams.leftMargin = dp2px(mContext, 10);
            mLayoutParams.bottomMargin = dp2px(mContext, 5);
            re_root.setLayoutParams(mLayoutParams);
        }
        // player_info must be non-null here. Only vip_type 1 shows the badge; any other value
        // hides it with GONE, so it takes no space.
        if (1 == item.getPlayer_info().getVip_type()) {
            im_player_souce_vip.setVisibility(View.VISIBLE);
        } else {
            im_player_souce_vip.setVisibility(View.GONE);
        }
        TextView tv_quantity = helper.getView(R.id.tv_quantity);
        // For a source whose show is "A" and url_count is 12, the text is "A" on the first line
        // and the count phrase with 12 on the second.
        tv_quantity.setText(item.getPlayer_info().getShow() + "\n" + " 共" + item.getUrl_count() + "集");
        LinearLayout ll_quantity = helper.getView(R.id.ll_quantity);
        // Both states are set on each bind, so a recycled row never keeps a stale selection.
        if( item.isSelect){
            tv_quantity.setSelected(true);
            ll_quantity.setSelected(true);
        }else{
            tv_quantity.setSelected(false);;
            ll_quantity.setSelected(false);;
        }
    }



}
