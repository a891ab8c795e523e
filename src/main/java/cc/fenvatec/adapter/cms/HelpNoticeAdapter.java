/*
 * Binds each help notice reply into an item_help_notice row: reply text, formatted creation time,
 * notice title and content, and a details link shown only when a reply link exists.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.UserNotice;
import cc.fenvatec.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpNoticeAdapter extends BaseQuickAdapter<UserNotice.UserNoticeInfo, BaseViewHolder> {
    public HelpNoticeAdapter(@Nullable List<UserNotice.UserNoticeInfo> data) {
        super(R.layout.item_help_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNotice.UserNoticeInfo item) {
        helper.setText(R.id.tv_help_notice_title, item.getReply_content());
        // create_time is multiplied by 1000L, so it is taken as seconds and handed to DateUtil as
        // a millisecond string; 1700000000 becomes "1700000000000".
        helper.setText(R.id.tv_help_notice_time, DateUtil.formatDateTime("" + item.getCreate_time()*1000L));

        TextView link = helper.getView(R.id.tv_help_notice_link);
        helper.setText(R.id.tv_help_notice_v_name, item.getTitle());
        helper.setText(R.id.tv_help_notice_v_remark, item.getContent());
        // Visibility is set in both branches so that a recycled row never keeps an earlier item's
        // link state.
        if(item.getReply_link() != null && item.getReply_link().length() > 0){
            link.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_help_notice_link, "点击查看详情");
        }else{
            link.setVisibility(View.GONE);
        }
    }
}
