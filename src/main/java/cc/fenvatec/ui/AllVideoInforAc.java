/*
 * Shows a paged, vertically scrolling list of videos and fetches one video's detail when a row is
 * tapped. Pull-to-refresh resets the paging fields to page 1, and both refresh and load-more go
 * through getVideoRecommendedNew. That method builds the query from the Intent extras read at
 * start-up, replaces or appends rows in videoDeailBeans, and advances page_index on success.
 * videoDeailBeans is the adapter's own list, so each change to it is followed by a notify call.
 * Tapping a row requests that video's detail and stores the successful result in CacheManager.
 */
package cc.fenvatec.ui;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsAllVideoInfoAdapterNew;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.AllBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.util.CacheManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllVideoInforAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;

    CmsAllVideoInfoAdapterNew videoAdapter;
    /**
     * page_size is sent as the request's limit and is also the threshold in the end-of-list check,
     * so changing it changes both.
     */
    int page_size = 20;
    int load_size = 20;
    /**
     * Starts at 0, but the automatic refresh started in initAdapter sets it to 1 before the first
     * request; after each successful response it holds the next page to fetch.
     */
    int page_index = 0;
    /**
     * Size of the last page received, not a total; the end-of-list check compares it with
     * page_size.
     */
    int count_index;
    private int level;
    private int type;
    /**
     * Passed to the adapter and changed in place (clear, addAll), so the adapter always reads this
     * same instance.
     */
    List<VodBean> videoDeailBeans = new ArrayList<>();
    private String title;
    private String vod_play_from;

    @Override
    protected int intView() {
        return R.layout.ac_all_video_info;
    }


    @Override
    protected void initData() {
        // initIntent runs before initAdapter because initAdapter starts the automatic refresh,
        // whose request reads title, type, level and vod_play_from.
        initIntent();
        initAdapter();
    }


    @Override
    protected void initEvent() {

    }


    private void initAdapter() {
        videoAdapter = new CmsAllVideoInfoAdapterNew(videoDeailBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes videoDeailBeans directly because the adapter was built over
                // that same list; the loading indicator shown next is closed by each of getVod's
                // callbacks.
                VodBean vodBean = videoDeailBeans.get(i);
                Loader.showLoading(AllVideoInforAc.this);
                getVod(vodBean);
            }
        });
        // The refresh listener is registered before autoRefresh so the automatic refresh reaches
        // onRefresh and page 1 is requested.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Expects the launching Intent to carry extras; a missing "level" or "type" reads as 0, which
     * makes getVideoRecommendedNew filter by vod_play_from.
     */
    private void initIntent() {
        title = getIntent().getExtras().getString("title");
        toolbar.setTitle(title);
        vod_play_from = getIntent().getExtras().getString("vod_play_from");
        level = getIntent().getExtras().getInt("level");
        type = getIntent().getExtras().getInt("type");
    }

    @Override
    protected void initSubViews() {
        // status bar setup around the toolbar
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.init();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public void getActivityMsgEvent(MessageEvent e) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in page_index, which the previous successful response already
        // advanced.
        getVideoRecommendedNew();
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
        // Resetting page_index to 1 makes the response replace the list instead of appending, and
        // lets the end-of-list check pass.
        page_size = 20;
        load_size = 20;
        page_index = 1;
        getVideoRecommendedNew();
    }


    public void getVideoRecommendedNew() {
        // Stops load-more when the last page returned fewer items than the page size. For
        // example, a page of 3 items is shorter than a page of 20, so the next load-more stops
        // here. Page 1 is never blocked.
        if (page_index != 1 && count_index < page_size) {
            BaseApplication.showToast("全部加载完成");
            smartRefreshLayout.finishLoadMore(1000);
            return;
        }

        // The raw map holds String values for limit and page and int values for level and type.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("limit", "" + page_size);
        paramsMap.put("page", "" + page_index);

        // filter by level or play source, or by type and class name
        if (type == 0) {
            // With type 0, a nonzero level takes priority over vod_play_from; for example level 2
            // sends level=2 and no play source.
            if (level != 0) {
                paramsMap.put("level", level);
            } else {
                paramsMap.put("vod_play_from", vod_play_from);
            }
        } else {
            // For any nonzero type the toolbar title is sent as the class alongside the type.
            paramsMap.put("type", type);
            paramsMap.put("class", title);
        }

        RestClientBuilder qjHttpRequest = RestClient.builder();
        qjHttpRequest.url("/lvdou_api.php/v1.vod");
        qjHttpRequest.params(paramsMap);
        qjHttpRequest.success(new IHttpCallBack<IResponse<AllBean>>() {
            @Override
            public void onSuccess(IResponse<AllBean> result) {
                // Recorded before the list is touched, so the next call's end-of-list check sees
                // this page's size; a null list counts as 0, which stops the next load-more.
                count_index = result.data.getList() == null ? 0 : result.data.getList().size();
                // Old size, taken before any clear; on later pages it is the start of the inserted
                // range.
                int earthquakeCount = videoDeailBeans.size();
                int end;
                // Only page 1 clears the rows and closes the refresh animation; later pages keep
                // the rows and close the load-more animation.
                if (page_index == 1) {
                    videoDeailBeans.clear();
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // An empty page still leaves page 1 cleared and still advances page_index below.
                if (result.data.getList() == null || result.data.getList().size() == 0) {
                    BaseApplication.showToast("数据为空,请联系管理员！");
                } else {
                    videoDeailBeans.addAll(result.data.getList());
                }
                end = videoDeailBeans.size();
                Log.e("wwh---1", " start " + earthquakeCount + " end " + end);
                // Example: with 20 rows shown and page 2 returning 15, start is 20 and end 35, so
                // 15 rows from position 20 are reported as inserted; count_index is then 15, below
                // 20, so the next load-more stops.
                if (page_index == 1) {
                    videoAdapter.notifyDataSetChanged();
                } else {
                    // Reports the appended rows as inserted; the range begins at the old size.
                    videoAdapter.notifyItemRangeInserted(earthquakeCount, end - earthquakeCount);
                }
                // Advances only on success, so after a failure or error the same page is requested
                // again.
                page_index++;
            }
        });
        qjHttpRequest.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                // Both the refresh and the load-more animations are finished here.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore(false);
            }
        });
        qjHttpRequest.error(new ErrorCallback() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // Handled the same as a failure; the error code and message are not shown.
                BaseApplication.showToast("加载失败");
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore(false);
            }
        });
        qjHttpRequest.build().request();

    }

    /**
     * Requests the detail of the tapped video with rel_limit 10; on success the returned VodBean
     * is put into CacheManager under "vdeoInfo", otherwise the server's message is shown.
     */
    public void getVod(VodBean vodBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vod_id", vodBean.getVod_id());
        map.put("rel_limit", 10);
        RestClientBuilder qjHttpRequest = RestClient.builder();
        qjHttpRequest.url("/lvdou_api.php/v1.vod/detail");
        qjHttpRequest.params(map);
        qjHttpRequest.success(new IHttpCallBack<IResponse<VodBean>>() {
            @Override
            public void onSuccess(IResponse<VodBean> result) {
                // Stops the loading indicator before checking the result, so it closes whether or
                // not the server reports success.
                Loader.stopLoading();
                if (result.isSuccess()) {
                    System.out.println("id------------------" + result.data.getVod_id());
                    CacheManager.getInstance().put("vdeoInfo", result.data);
                } else {
                    BaseApplication.showToast(result.message);
                }

            }
        });
        qjHttpRequest.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                Loader.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });
        qjHttpRequest.error(new ErrorCallback() {
            @Override
            public void onError(int errorNo, String strMsg) {
                Loader.stopLoading();
                BaseApplication.showToast("加载失败" + errorNo + " msg" + strMsg);
            }
        });
        qjHttpRequest.build().request();

    }
}
