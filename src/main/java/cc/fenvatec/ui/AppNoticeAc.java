/*
 * Lists app notices in pages with pull-to-refresh and load-more, and opens a detail screen for a
 * tapped notice. Refresh sets page_index to 1, and both gestures call getNoticeList, which
 * replaces the list on page 1, appends on later pages and advances page_index only on a successful
 * result. finishLoading reads the same page_index to decide whether a refresh or a load-more
 * animation is open, which holds because it only runs when page_index was not advanced. An empty
 * first page shows the tv_no_data label in place of rows.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.NoticeAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.AppNotice;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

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
import java.util.Map;

public class AppNoticeAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private NoticeAdapter noticeAdapter;
    /**
     * Next page to request; it starts at 1, so a first request asks for page 1 even before any
     * refresh.
     */
    private int page_index = 1;
    private static final int PERMISSIONS_REQUEST_CODE = 100;
    /**
     * Passed to the adapter and changed in place, so the adapter reads the same instance.
     */
    private List<AppNotice.AppNoticeInfo> noticeDataList = new ArrayList<>();


    @Override
    protected int intView() {
        return R.layout.ac_app_notice;
    }


    @Override
    protected void initData() {
        initImmersionBar();
        initAdapter();
    }


    @Override
    protected void initEvent() {

    }


    private void initAdapter() {
        noticeAdapter = new NoticeAdapter(noticeDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped notice is passed as a Serializable extra under "appNoticeInfo", the
                // key AppNoticeDetailAc reads back.
                AppNotice.AppNoticeInfo appNoticeInfo = noticeDataList.get(i);

                Map<String, Object> mapGet = new HashMap<>();
                mapGet.put("appNoticeInfo", appNoticeInfo);
                GoIntentSerializable(AppNoticeAc.this, AppNoticeDetailAc.class, mapGet);
            }
        });
        // Both listeners are set before autoRefresh so the first load goes through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public void getActivityMsgEvent(MessageEvent e) {
        int message = e.message;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getNoticeList();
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
        // Resetting to 1 makes the response replace the list and lets finishLoading pick the
        // refresh animation on failure.
        page_index = 1;
        getNoticeList();
    }

    public void getNoticeList() {
        // Only the page number is sent; no page size.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page_index);
        QJHttpMethod.noticeList(paramsMap, new IHttpCallBack<QJHttpResult<AppNotice>>() {
            @Override
            public void onSuccess(QJHttpResult<AppNotice> result) {
                // An unsuccessful result shows its message and finishes the refresh or load-more
                // animation; the page does not advance.
                if (result.isSuccessful()) {
                    // Old size, taken before any clear; on later pages it is where the inserted
                    // range starts.
                    int earthquakeCount = noticeDataList.size();
                    int end;
                    if (page_index == 1) {
                        noticeDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // On page 1 the list is already cleared, so the no-data label appears; on
                    // later pages a toast reports that all data is loaded, and page_index still
                    // advances in both cases.
                    if (result.getData().notice_list == null || result.data.notice_list.size() == 0) {
                        if (page_index == 1) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.showToast("数据为全部加载完成");
                        }
                    } else {
                        // Any non-empty page hides the no-data label that an earlier empty refresh
                        // may have shown.
                        tv_no_data.setVisibility(View.GONE);
                        noticeDataList.addAll(result.getData().notice_list);
                    }
                    end = noticeDataList.size();
                    if (page_index == 1) {
                        noticeAdapter.notifyDataSetChanged();
                    } else {
                        // Example: with 10 rows shown and page 2 returning 6, start is 10 and end
                        // 16, so 6 rows from position 10 are reported as inserted.
                        noticeAdapter.notifyItemRangeInserted(earthquakeCount, end - earthquakeCount);
                    }
                    page_index++;
                } else {
                    BaseApplication.showToast(result.msg);
                    finishLoading();
                }

            }
        }, new FailureCallback() {
            // Failure and error finish an open refresh or load-more animation and say so.
            @Override
            public void onFailure() {
                finishLoading();
                BaseApplication.showToast("网络请求失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int errorNo, String strMsg) {
                finishLoading();
                BaseApplication.showToast(strMsg);
            }
        });
    }

    /**
     * page_index of 1 means the open animation is a refresh, any other value a load-more; either
     * is finished as unsuccessful.
     */
    private void finishLoading() {
        if (page_index == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }
}
