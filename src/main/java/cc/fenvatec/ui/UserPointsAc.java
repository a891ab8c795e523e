/*
 * Lists the user's points changes in VodInfoAc's paged list. It supplies its own title, item
 * adapter and request, and it is itself the base of UserInviteLogsAc.
 */
package cc.fenvatec.ui;

import cc.fenvatec.adapter.cms.CmsUserPointsAdapter;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

/**
 * 积分记录: 分页列出当前用户的积分变动 (userPointsLogs), in VodInfoAc's paged list.
 */
public class UserPointsAc extends VodInfoAc {

    @Override
    protected String title() {
        return "积分记录";
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new CmsUserPointsAdapter(items);
    }

    @Override
    protected void request(HashMap params) {
        QJHttpMethod.userPointsLogs(params, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> t) {
                // Null data becomes a null list, which onPage handles as an empty page.
                onPage(t, t.data == null ? null : t.data.getUser_points_logs());
            }
        }, this, this);
    }
}
