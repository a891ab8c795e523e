/*
 * initData builds the adapter from newAdapter, attaches the refresh and load-more listeners, and
 * calls autoRefresh for the first load. A refresh resets page_index to 1, while a load-more keeps
 * it. Both send the page number through request, whose success callback hands the page to onPage.
 * onPage fills items, updates the adapter and advances page_index. Request failures and errors
 * only stop the spinner and show a toast. Subclasses swap title, newAdapter and request, while the
 * paging and list state stay here.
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
import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNewOther;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.SystemHotLevelBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 热播列表: 首页 "热播剧" 一行的更多, 分页列出 systemHotLevelVodList 的影片; 标题来自 extra "title"。
 * The paged list with pull-to-refresh that UserPointsAc and UserInviteLogsAc reuse with their own
 * title, item adapter and request.
 */
public class VodInfoAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, IFailure, IError {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initData, and onPage relies on it being set.
     */
    BaseQuickAdapter adapter;
    /**
     * Next page to request; it advances only after a successful page.
     */
    private int page_index = 1;
    /**
     * The adapter wraps this same list object, so onPage changes it in place and then notifies the
     * adapter instead of replacing it.
     */
    List items = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_vod_info;
    }

    /**
     * The toolbar's title, set before it becomes the action bar so that the activity's label does
     * not replace it.
     */
    protected String title() {
        return getIntent().getStringExtra("title");
    }

    protected BaseQuickAdapter newAdapter() {
        CmsNewVideoAdapterNewOther videoAdapter = new CmsNewVideoAdapterNewOther(items);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes items holds VodBean, which is true only for this class's own
                // request. Subclasses must supply their own adapter.
                VodBean bean = (VodBean) items.get(position);
                PlayerActivityJavaPip.start(VodInfoAc.this, bean.getVod_id(), bean.getVod_name(), false);
            }
        });
        return videoAdapter;
    }

    /**
     * Asks for one page; the answer goes to onPage.
     */
    protected void request(HashMap params) {
        QJHttpMethod.systemHotLevelVodList(params, new IHttpCallBack<QJHttpResult<SystemHotLevelBean>>() {
            @Override
            public void onSuccess(QJHttpResult<SystemHotLevelBean> t) {
                onPage(t, t.data == null ? null : t.data.getSystem_hot_level_list());
            }
        }, this, this);
    }

    @Override
    protected void initSubViews() {
        toolbar.setTitle(title());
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
        adapter = newAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which loads page 1 for the initial content.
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
        // Resetting the page first makes onPage replace the list rather than append to it.
        page_index = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage();
    }

    private void loadPage() {
        HashMap params = new HashMap<>();
        // The page number is sent as a string, for example "3" after two successful pages.
        params.put("page", "" + page_index);
        request(params);
    }

    private void finishLoading() {
        // Page 1 means the spinner came from a refresh, and any later page came from load-more.
        if (page_index == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailure() {
        finishLoading();
        BaseApplication.showToast("加载失败");
    }

    @Override
    public void onError(int code, String error) {
        finishLoading();
        // The code is appended to the text directly, for example "加载失败500".
        BaseApplication.showToast("加载失败" + code);
    }

    /**
     * Page 1 replaces the list (an empty one shows tv_no_data), a later page is appended; a failed
     * answer shows its message and keeps the page number.
     */
    void onPage(QJHttpResult t, List list) {
        finishLoading();
        if (!t.isSuccessful()) {
            BaseApplication.showToast(t.msg);
            return;
        }
        if (page_index == 1) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            tv_no_data.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (list == null || list.isEmpty()) {
            // An empty later page only shows a toast. page_index still advances below, so the next
            // load-more asks for the following page.
            BaseApplication.showToast("数据为全部加载完成");
        } else {
            int start = items.size();
            items.addAll(list);
            // Example: with 20 items and a page of 10, this notifies an insertion of 10 items at
            // position 20.
            adapter.notifyItemRangeInserted(start, list.size());
        }
        // Runs for every successful answer, including an empty later page.
        page_index++;
    }
}
