/*
 * Binds app notices into item_notice rows with title, intro and creation time, and shows a pinned
 * icon for items marked as top.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.AppNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<AppNotice.AppNoticeInfo, BaseViewHolder> {

    public NoticeAdapter(@Nullable List<AppNotice.AppNoticeInfo> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppNotice.AppNoticeInfo item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_content, item.getIntro());
        // create_time is shown exactly as received, unlike HelpNoticeAdapter, which formats a
        // numeric timestamp.
        helper.setText(R.id.tv_notice_time, item.getCreate_time());

        ImageView top = helper.getView(R.id.iv_notice_icon);
        // Only an is_top value of exactly 1 shows the icon; 0 or any other value hides it.
        if(item.getIs_top() == 1){
            top.setVisibility(View.VISIBLE);
        }else{
            top.setVisibility(View.GONE);
        }
    }
}
