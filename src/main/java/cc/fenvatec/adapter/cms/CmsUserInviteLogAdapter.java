/*
 * Shows invite log entries in the row layout shared with the points list: content text, a
 * formatted creation time and an empty points column.
 */
package cc.fenvatec.adapter.cms;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsUserInviteLogAdapter extends BaseQuickAdapter<CmsUserInviteLogs.CmsUserInviteLog, BaseViewHolder>{

    public CmsUserInviteLogAdapter(@Nullable List<CmsUserInviteLogs.CmsUserInviteLog> data) {
        super(R.layout.item_user_info_points_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CmsUserInviteLogs.CmsUserInviteLog item) {
        helper.setText(R.id.tv_vip_plogs_name,""+item.getContent());
        // create_time is in seconds, and appending the string 000 turns it into milliseconds as
        // text before DateUtil formats it, e.g. 1700000000 becomes 1700000000000.
        helper.setText(R.id.tv_vip_plogs_time, DateUtil.formatDateTime(item.getCreate_time()+"000"));
        // Cleared on every bind so a recycled row never shows leftover points text.
        helper.setText(R.id.tv_vip_plogs_points,"");
    }
}
