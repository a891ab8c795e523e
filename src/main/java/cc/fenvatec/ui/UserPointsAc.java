package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsUserPointsAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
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
 * 积分记录: 分页列出当前用户的积分变动 (userPointsLogs)。
 */
public class UserPointsAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tv_no_data;
    CmsUserPointsAdapter adapter;
    /**
     * Next page to request; it advances only after a successful page.
     */
    private int page_index = 1;
    List<CmsUserPointsLog.Ulogs> logs = new ArrayList<>();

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
        toolbar.setTitle("积分记录");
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
        adapter = new CmsUserPointsAdapter(logs);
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
        userPointsLogs();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        userPointsLogs();
    }

    private void finishLoading() {
        if (page_index == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void userPointsLogs() {
        HashMap params = new HashMap<>();
        params.put("page", "" + page_index);
        QJHttpMethod.userPointsLogs(params, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> t) {
                finishLoading();
                if (!t.isSuccessful()) {
                    BaseApplication.showToast(t.msg);
                    return;
                }
                List<CmsUserPointsLog.Ulogs> list = t.data == null ? null : t.data.getUser_points_logs();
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
