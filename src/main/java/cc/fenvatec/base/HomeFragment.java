/*
 * Home feed page. Pulling to refresh loads page 1 (20 entries) of home modules from the server,
 * then rebuilds a vlayout DelegateAdapter with one section per module: an optional title, then a
 * banner, grid or horizontal row chosen by the module's type. Each section gets the next view-type
 * slot in a shared recycled-view pool, with a cap on pooled views. initView must run before
 * initData. initData sets up the layout manager once and starts an auto refresh, which runs
 * onRefresh, then apiGetHome, then setVLayoutAdapter. dpToPx and getVideoUrlList are static so
 * other pages can call them.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.BannerLayoutAdapter;
import cc.fenvatec.adapter.GridLayoutAdapter;
import cc.fenvatec.adapter.HorizontalAdapter;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.response.HomeModelBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends
        BaseProgressView implements
        OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;

    private VirtualLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private DelegateAdapter delegateAdapter;
    /**
     * Server modules in display order; sections are added in this order, so the feed's
     * top-to-bottom layout follows the response.
     */
    private List<HomeModelBean> models = new ArrayList<>();

    boolean dataLoaded;
    /**
     * Rebuilt from models on every load and handed whole to delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Reset by every refresh to a page size of 20 and page 1, then sent with the home request.
     */
    int pageSize, currentPage;
    /**
     * Sent as the "type" request parameter; string concatenation turns a null value into the text
     * "null".
     */
    Integer type;
    /**
     * Next free view-type slot; each section added takes one, counting up from 0.
     */
    private int viewTypeCount;

    protected HomeFragment() {
        super(null);
    }

    /**
     * Requests the URL list for one video by its vDetailId. Feedback comes only on the failure
     * paths: a toast with name and id when the list is empty, the server message when the response
     * is unsuccessful, and a generic toast when the request fails.
     */
    public static void getVideoUrlList(VideoInfo videoInfo, Context context) {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the id into the String the params map requires.
        map.put("vDetailId", videoInfo.getVDetailId() + "");
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v2/app/getVideoUrlList");
        request.params(map);

        request.success(new IHttpCallBack<IResponse<List<VideoUrl>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoUrl>> response) {
                if (response.isSuccess()) {
                    if (response.data != null && response.data.size() != 0) {
                        // the returned urls are not used here
                    } else {
                        BaseApplication.showToast(videoInfo.getVName() + "【" + videoInfo.getvDetailId() + "】" + "获取视频数据库为空...请联系管理员");
                    }
                } else {
                    BaseApplication.showToast(response.message);

                }
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
            }
        });

        request.build().request();
    }

    /**
     * Converts dp to pixels, rounding to nearest for positive input; e.g. dp 10 at density 2.75
     * gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initLayoutManager() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void setVLayoutAdapter() {
        // Restarting the counter makes slot numbers begin again at 0 on each rebuild, matching a
        // freshly built section list.
        viewTypeCount = 0;
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
        Log.e("test", "setVLayoutAdapter");
        for (int i = 0; i < models.size(); i++) {
            Log.e("test", "setVLayoutAdapter homeModelBeans " + models.size());
            HomeModelBean homeModelBean = models.get(i);
            List<VideoInfo> dataInfoList = homeModelBean.getDataInfoList();

            Log.e("test", "setVLayoutAdapter type " + homeModelBean.type);

            //静态标题
            if (homeModelBean.modelName != null && homeModelBean.modelName.length() != 0) {
                Log.e("test", "setVLayoutAdapter banner type " + homeModelBean.type);
                recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
                SingleLayoutHelper h1 = new SingleLayoutHelper();
                StickyTitleAdapter titleAdapter = new StickyTitleAdapter(context, h1, homeModelBean);
                titleAdapter.setMoreCallback(new StickyTitleAdapter.MoreCallback() {
                    @Override
                    public void clickMore(HomeModelBean bean) {
                    }
                });
                adapters.add(titleAdapter);
            }

            //普通视频
            switch (homeModelBean.type) {
                //***********************************************************BANNER ADAPTER*****************************************************************************/
                case "banner":
                    Log.e("test", "banner" + homeModelBean.type);
                    // Caps pooled views at the item count; dataInfoList must be non-null for
                    // banner, grid and horizontal modules because size() is called on it.
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, dataInfoList.size());
                    MarginLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                    singleLayoutHelper.setMargin(0, 0, 0, dpToPx(context, 10));
                    // Stored in a field, so after a rebuild it refers to the last banner module
                    // built.
                    bannerAdapter = new BannerLayoutAdapter(context, singleLayoutHelper, dataInfoList);
                    bannerAdapter.setBannerCallback(new BannerLayoutAdapter.BannerCallback() {
                        @Override
                        public void clickBanner(VideoInfo item) {
                            // The click is written to history first, then the URL opens with an
                            // ACTION_VIEW intent; a null URL only records history.
                            HistoryDao.VideoInfoSql.insert(item);
                            if (item.getUrl() != null) {
                                Uri uri = Uri.parse(item.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }
                        }
                    });
                    adapters.add(bannerAdapter);
                    break;
                //***********************************************************GRID ADAPTER*****************************************************************************/
                case "grid":
                    // 0 for video items, 1 for any other kind
                    int itemType = !homeModelBean.moreType.equals("video") ? 1 : 0;
                    // Video modules get 3 columns and all others 2; e.g. moreType "video" gives
                    // itemType 0 and a 3-column grid.
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, dataInfoList.size());
                    GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
                    if (itemType == 0) {
                        layoutHelper = new GridLayoutHelper(3);
                    } else {
                        layoutHelper = new GridLayoutHelper(2);
                    }

                    // With auto-expand off, a short last row keeps column width; e.g. 5 items in 3
                    // columns leave two items at one-third width each.
                    layoutHelper.setAutoExpand(false);

                    // Gaps and margin go through dpToPx so spacing stays the same physical size on
                    // any screen density.
                    layoutHelper.setVGap(dpToPx(context, 8));
                    layoutHelper.setHGap(dpToPx(context, 8));
                    layoutHelper.setMargin(0, 0, 0, dpToPx(context, 8));

                    // The item count passed equals the list size, so every item in the module is
                    // shown.
                    GridLayoutAdapter recommendedGridLayoutAdapter = new GridLayoutAdapter(context, layoutHelper, dataInfoList, dataInfoList.size(), itemType);
                    adapters.add(recommendedGridLayoutAdapter);
                    break;
                //***********************************************************HORIZONTAL*****************************************************************************/
                case "hori":
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, dataInfoList.size());
                    MarginLayoutHelper horizontalLayoutHelper = new SingleLayoutHelper();
                    horizontalLayoutHelper.setMargin(0, 0, 0, dpToPx(context, 4));
                    HorizontalAdapter horizontalListLayoutAdapter = new HorizontalAdapter(context, horizontalLayoutHelper, dataInfoList);
                    horizontalListLayoutAdapter.setHorizontalListCallback(new HorizontalAdapter.HorizontalListCallback() {
                        @Override
                        public void clickHorizontalItem(VideoInfo videoInfo) {
                            HistoryDao.VideoInfoSql.insert(videoInfo);
                            // Live items are only recorded in history; other items also request
                            // their URL list.
                            if (videoInfo.getIsLive() != 1) {
                                getVideoUrlList(videoInfo, context);
                            }
                        }
                    });
                    adapters.add(horizontalListLayoutAdapter);
                    break;
                default:
                    break;
            }
        }

        // Replaces the whole set of sections at once, dropping any from the previous load.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    BannerLayoutAdapter bannerAdapter;


    /**
     * Loads the home modules. On a successful response with data, the models are replaced and the
     * sections rebuilt. Each path ends the refresh animation, passing false on failure so the
     * header reports it. An unsuccessful response or null data counts as failure and leaves the
     * previous feed on screen.
     */
    public void apiGetHome() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        map.put("type", type + "");
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v3/app/getVideoList");
        request.params(map);

        request.success(new IHttpCallBack<IResponse<List<HomeModelBean>>>() {
            @Override
            public void onSuccess(IResponse<List<HomeModelBean>> response) {
                if (!response.isSuccess() || response.data == null) {
                    refreshLayout.finishRefresh(false);
                    BaseApplication.showToast("加载失败");
                    return;
                }
                // Each response is a full page 1, so it replaces earlier content rather than
                // appending.
                models.clear();
                models.addAll(response.data);
                setVLayoutAdapter();
                refreshLayout.finishRefresh();
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                refreshLayout.finishRefresh(false);
                BaseApplication.showToast("加载失败");

            }
        });
        request.error(new ErrorCallback() {
            @Override
            public void onError(int errCode, String message) {
                BaseApplication.showToast("加载失败");
                refreshLayout.finishRefresh(false);
            }
        });

        request.build().request();
    }


    @Override
    public void initData() {
        super.initData();
        if (!dataLoaded) {
            initLayoutManager();
            // Set before the request starts, so another initData call while loading does not set
            // up the layout manager again.
            dataLoaded = true;
            // The listener must be set before autoRefresh, or the triggered refresh would never
            // reach onRefresh and no request would be made.
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Assigned in initView; apiGetHome's callbacks use it to stop the refresh animation.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_base, null);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout =  view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
        pageSize = 20;
        currentPage = 1;
        apiGetHome();
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }
}
