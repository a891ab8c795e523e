/*
 * Shows the current user's invite records using UserPointsAc's screen, and through it VodInfoAc's
 * paging. Only the title, the item adapter and the request differ.
 */
package cc.fenvatec.ui;

import cc.fenvatec.adapter.cms.CmsUserInviteLogAdapter;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

/**
 * 邀请记录: 分页列出当前用户邀请的记录 (inviteLogs), on UserPointsAc's screen.
 */
public class UserInviteLogsAc extends UserPointsAc {

    @Override
    protected String title() {
        return "邀请记录";
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new CmsUserInviteLogAdapter(items);
    }

    @Override
    protected void request(HashMap params) {
        QJHttpMethod.inviteLogs(params, new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInviteLogs> t) {
                // A response without data passes a null list, which onPage treats as an empty
                // page.
                onPage(t, t.data == null ? null : t.data.getInvite_logs());
            }
        }, this, this);
    }
}
