package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsUserInviteLogAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请记录: 分页列出当前用户邀请的记录 (inviteLogs)。
 */
public class UserInviteLogsAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tv_no_data;
    CmsUserInviteLogAdapter adapter;
    /**
     * Next page to request; it advances only after a successful page.
     */
    private int page_index = 1;
    List<CmsUserInviteLogs.CmsUserInviteLog> logs = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_user_points;
    }

    @Override
    protected void initSubViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        tv_no_data = findViewById(R.id.tv_no_data);
        toolbar.setTitle("邀请记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        initImmersionBar();
        adapter = new CmsUserInviteLogAdapter(logs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page_index = 1;
        inviteLogs();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        inviteLogs();
    }

    private void finishLoading() {
        if (page_index == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void inviteLogs() {
        HashMap params = new HashMap<>();
        params.put("page", "" + page_index);
        QJHttpMethod.inviteLogs(params, new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInviteLogs> t) {
                finishLoading();
                if (!t.isSuccessful()) {
                    BaseApplication.showToast(t.msg);
                    return;
                }
                List<CmsUserInviteLogs.CmsUserInviteLog> list = t.data == null ? null : t.data.getInvite_logs();
                if (page_index == 1) {
                    logs.clear();
                    if (list != null) {
                        logs.addAll(list);
                    }
                    tv_no_data.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } else if (list == null || list.isEmpty()) {
                    BaseApplication.showToast("数据为全部加载完成");
                } else {
                    int start = logs.size();
                    logs.addAll(list);
                    adapter.notifyItemRangeInserted(start, list.size());
                }
                page_index++;
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading();
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                finishLoading();
            }
        });
    }
}
