/*
 * Shows VIP groups as fixed-size cards in a list, each card with the group's name and points and a
 * selected look when the group's isSelect flag is set. Sizes and margins are given in dp and
 * turned into pixels by dp2px from the current screen density. The last card gets an extra right
 * margin so the row ends with the same gap it starts with.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsUserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsPointsAdapter extends BaseQuickAdapter<CmsUserInfo.CmsVipGroupList, BaseViewHolder> {


    public CmsPointsAdapter(@Nullable List<CmsUserInfo.CmsVipGroupList> data) {
        super(R.layout.item_user_info_points_card, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CmsUserInfo.CmsVipGroupList position) {

        CardView cardView = baseViewHolder.getView(R.id.ll_ll);

        // Fresh params of 130 by 200 dp replace the card's params on every bind, so the margins
        // set next always start from zero.
        cardView.setLayoutParams(new LinearLayout.LayoutParams(dp2px(mContext, 130), dp2px(mContext, 200)));

        // Compares against the current list size, so after items are added or removed only the
        // card bound at the new last position gets the right margin.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            LinearLayout.LayoutParams layoutRrCardViewParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // The last card gets 10 dp on all sides; others get no right margin, so adjacent cards
            // are separated by one 10 dp left margin rather than two.
            layoutRrCardViewParams.setMargins(dp2px(mContext, 10), dp2px(mContext, 10), dp2px(mContext, 10), dp2px(mContext, 10));
            cardView.setLayoutParams(layoutRrCardViewParams);

        } else {
            LinearLayout.LayoutParams layoutRrCardViewParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutRrCardViewParams.setMargins(dp2px(mContext, 10), dp2px(mContext, 10), 0, dp2px(mContext, 10));
            cardView.setLayoutParams(layoutRrCardViewParams);
        }

        RelativeLayout llVipGroup = baseViewHolder.getView(R.id.ll_vip_group);
        TextView tvVipGroupName = baseViewHolder.getView(R.id.tv_vip_group_name);
        TextView tvVipGroupPoints = baseViewHolder.getView(R.id.tv_vip_group_points);

        tvVipGroupName.setText(position.getName());
        // Turns the points value into text before it reaches setText.
        tvVipGroupPoints.setText(position.getPoints() + "");

        // The flag is set on the container and both text views so any state-based styling on them
        // follows the same choice.
        if (position.isSelect) {
            llVipGroup.setSelected(true);

            tvVipGroupName.setSelected(true);

            tvVipGroupPoints.setSelected(true);

        } else {
            // Clearing the state matters because holders are recycled and could still carry the
            // selected look from an earlier item.
            llVipGroup.setSelected(false);

            tvVipGroupName.setSelected(false);

            tvVipGroupPoints.setSelected(false);
        }
    }

    /**
     * Uses density, which follows screen density only and not the user's font scale. Adding
     * 0.5 rounds to the nearest pixel: 130 at scale 2.75 gives 357.5 + 0.5 = 358.
     */
    int dp2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
