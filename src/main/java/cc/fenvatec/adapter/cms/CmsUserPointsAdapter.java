/*
 * Shows points log entries in the shared points-list row layout, with the remark, the formatted
 * time and the points amount with a unit label.
 */
package cc.fenvatec.adapter.cms;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsUserPointsAdapter extends BaseQuickAdapter<CmsUserPointsLog.Ulogs, BaseViewHolder>{

    public CmsUserPointsAdapter(@Nullable List<CmsUserPointsLog.Ulogs> data) {
        super(R.layout.item_user_info_points_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CmsUserPointsLog.Ulogs item) {
        helper.setText(R.id.tv_vip_plogs_name,item.getPlog_remarks());
        // plog_time is in seconds; multiplying by 1000L yields milliseconds as a long before it
        // becomes text, so 1700000000 becomes 1700000000000.
        helper.setText(R.id.tv_vip_plogs_time, DateUtil.formatDateTime(""+item.getPlog_time()*1000L));
        helper.setText(R.id.tv_vip_plogs_points,item.getPlog_points()+" 积分");
    }
}
