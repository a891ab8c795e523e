/*
 * Shows a paged list of notices, fetched for the "type" extra and titled by the "title" extra,
 * with pull-to-refresh and load-more. initData reads the extras and calls initAdapter, whose
 * autoRefresh starts the first onRefresh. onRefresh resets page_index to 1 and onLoadMore keeps
 * it, and both call getNoticeList. noticeDataList is the same list the adapter displays, so
 * getNoticeList mutates it and then notifies the adapter, and page_index advances only after a
 * successful response. Tapping a notice opens its reply link, either as a web URI or as a player
 * screen keyed by a number.
 */
package cc.fenvatec.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.HelpNoticeAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.UserNotice;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpNoticeAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final int PERMISSIONS_REQUEST_CODE = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * The next page to request, starting at 1. A value of 1 also tells the callbacks that the
     * request was a refresh rather than a load-more.
     */
    private int page_index = 1;
    private String title = "";
    private String type = "";

    private HelpNoticeAdapter noticeAdapter;
    /**
     * Owned by the activity and passed by reference to the adapter, so changes here show after a
     * notify call.
     */
    private List<UserNotice.UserNoticeInfo> noticeDataList = new ArrayList<>();

    private void initAdapter() {
        noticeAdapter = new HelpNoticeAdapter(noticeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                UserNotice.UserNoticeInfo noticeInfo = noticeDataList.get(position);
                // An empty or missing link makes the tap do nothing.
                if (noticeInfo.getReply_link() == null || noticeInfo.getReply_link().length() == 0) {
                    return;
                }
                // Any link containing "http" goes to whatever app handles ACTION_VIEW. Other links
                // must parse as an integer: "42" opens the player with 42, while a non-numeric
                // link throws and ends in the toast instead of a crash.
                if (noticeInfo.getReply_link().contains("http")) {
                    Uri uri = Uri.parse(noticeInfo.getReply_link());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    try {
                        PlayerActivityJavaPip.start(HelpNoticeAc.this, Integer.valueOf(noticeInfo.getReply_link()), "", false);
                    } catch (Exception e) {
                        BaseApplication.showToast("跳转失败请联系管理员");
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which loads page 1, so no separate initial fetch is needed.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        initImmersionBar();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        toolbar.setTitle(title);
        initAdapter();
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void getActivityMsgEvent(MessageEvent msgFlag) {
        int message = msgFlag.message;
    }

    public void getNoticeList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page_index + "");
        map.put("type", type);
        QJHttpMethod.userNoticeList(map, new IHttpCallBack<QJHttpResult<UserNotice>>() {
            @Override
            public void onSuccess(QJHttpResult<UserNotice> response) {
                if (response.isSuccessful()) {
                    // The size is taken before any clearing, so a load-more can report exactly
                    // which rows were appended.
                    int oldSize = noticeDataList.size();
                    if (page_index == 1) {
                        noticeDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // An empty first page shows the no-data label, and an empty later page only
                    // shows a toast; the indicator has already been stopped above in either case.
                    if (response.getData().user_notice_list == null || response.data.user_notice_list.size() == 0) {
                        if (page_index == 1) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.showToast("数据为全部加载完成");

                        }
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                        noticeDataList.addAll(response.getData().user_notice_list);
                    }
                    int newSize = noticeDataList.size();
                     // Page 1 may have replaced every row, so the whole list is redrawn. Later
                     // pages insert only the new range: 20 existing rows plus 10 returned gives
                     // notifyItemRangeInserted(20, 10).
                     if (page_index == 1) {
                         noticeAdapter.notifyDataSetChanged();
                     } else {
                         noticeAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                     }
                    // Incremented even when the page came back empty, so the next load-more asks
                    // for the page after it.
                    page_index = page_index + 1;
                } else {
                    // Unsuccessful replies leave page_index unchanged, so the next pull retries
                    // the same page.
                    finishLoading();
                    BaseApplication.showToast(response.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                finishLoading();
                BaseApplication.showToast("网络请求失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String message) {
                finishLoading();
                BaseApplication.showToast(message);
            }
        });
    }

    /**
     * Passing false marks the refresh or load-more as unsuccessful; page_index decides which
     * indicator to stop.
     */
    private void finishLoading() {
        if (page_index == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected int intView() {
        return R.layout.ac_help_notice;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getNoticeList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts paging. The list itself is cleared only when the reply arrives,
        // so the old rows stay visible while loading.
        page_index = 1;
        getNoticeList();
    }
}
