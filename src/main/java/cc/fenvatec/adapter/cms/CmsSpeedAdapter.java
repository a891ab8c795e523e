/*
 * Binds SpeedBean items to item_speed rows, showing each speed's name and marking the row as
 * selected when the bean's isSelected flag is set.
 */
package cc.fenvatec.adapter.cms;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.SpeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsSpeedAdapter extends BaseQuickAdapter<SpeedBean, BaseViewHolder> {

    public CmsSpeedAdapter(@Nullable List<SpeedBean> data) {
        super(R.layout.item_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpeedBean item) {

        LinearLayout llVipSpeed = baseViewHolder.getView(R.id.ll_vip_speed);
        TextView tvVipSpeedName = baseViewHolder.getView(R.id.tv_vip_speed_name);

        tvVipSpeedName.setText(item.speedName);

        // Both the container and the name follow the flag, and the else branch clears the state so
        // a recycled row does not keep an earlier item's selected look.
        if (item.isSelected) {
            llVipSpeed.setSelected(true);
            tvVipSpeedName.setSelected(true);
        } else {
            llVipSpeed.setSelected(false);
            tvVipSpeedName.setSelected(false);
        }

    }
}
