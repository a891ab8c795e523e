/*
 * Shows a home feed built from server-returned sections, each drawn by a vlayout sub-adapter
 * chosen by the section's type string. initData creates the layout manager and DelegateAdapter
 * once and starts an automatic pull-to-refresh, whose onRefresh calls apiGetHome. apiGetHome's
 * success callback refills homeBeans and rebuilds every sub-adapter in setVLayoutAdapter. A click
 * on an item in any section shows a loading indicator and calls loadVodDetail, which stores the
 * fetched detail in CacheManager. initData relies on recyclerView and refreshLayout, which
 * initView assigns.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsBannerLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsGridLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsHorizontalAdapter;
import cc.fenvatec.adapter.cms.CmsStickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.HomeBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.ui.AllVideoInforAc;
import cc.fenvatec.util.CacheManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment2 extends BaseProgressView implements OnRefreshListener {

    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;

    /**
     * One pool shared by every section; setVLayoutAdapter sets a recycling limit per index,
     * counted by recycledViewCount.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    private DelegateAdapter delegateAdapter;
    /**
     * Holds the sections from the last successful fetch; apiGetHome refills this same list object
     * rather than replacing it.
     */
    private List<HomeBean> homeBeans = new LinkedList<>();
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Guards the one-time setup in initData, so later initData calls neither recreate the layout
     * manager nor start another automatic refresh.
     */
    boolean initialized;
    /**
     * Refers to the banner adapter of the most recent rebuild; with several "banner" sections,
     * only the last one built stays here.
     */
    CmsBannerLayoutAdapter bannerAdapter;
    private SmartRefreshLayout refreshLayout;


    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }

    /**
     * 获取播放地址
     */
    public static void getVideoUrlList(VideoInfo video, Context context) {
        int videoId = 0;
        // Precondition: at least one of the detail id and the id must be non-null, since intValue
        // is called on whichever is chosen.
        if (video.getvDetailId() != null) {
            videoId = video.getvDetailId().intValue();
        } else {
            videoId = video.getId().intValue();
        }

        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as a string, for example 42 becomes "42".
        params.put("vDetailId", videoId + "");
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v2/app/getVideoUrlList");
        request.params(params);
        request.success(new IHttpCallBack<IResponse<List<VideoUrl>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoUrl>> result) {
                if (!result.isSuccess()) {
                    LoadingUtil.stopLoading();
                    BaseApplication.showToast(result.message);
                    return;
                }
                LoadingUtil.stopLoading();

                if (result.data == null || result.data.size() == 0) {
                    BaseApplication.showToast(video.getVName() + "【" + video.getvDetailId() + "】" + "获取视频数据库为空...请联系管理员");
                    return;
                }
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                LoadingUtil.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });
        request.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                LoadingUtil.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });
        request.build().execute();
    }

    /**
     * dp转px
     */
    public static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    private void initLayoutManager() {
        //初始化layoutManager
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        //初始化delegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

    }


    private void setVLayoutAdapter() {
        // Reset so each rebuild assigns pool limits starting from index 0 again.
        recycledViewCount = 0;
        // The same adapter list is reused across rebuilds; it is emptied here and refilled in
        // section order.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
        Log.e("test", "setVLayoutAdapter");
        for (int n = 0; n < homeBeans.size(); n++) {
            Log.e("test", "setVLayoutAdapter homeModelBeans " + homeBeans.size());
            HomeBean homeBean = homeBeans.get(n);
            List<VodBean> vodBeans = homeBean.getVod_list();
            Log.e("test", "setVLayoutAdapter type " + homeBean.getType());


            // A title header is added before a section's content only when its type name is
            // non-null and non-empty. It holds a single view, so its pool limit is 1. For example,
            // a named "grid" section adds two adapters and advances recycledViewCount by 2.
            if (homeBean.getVod_type_name() != null && (!homeBean.getVod_type_name().equals(""))) {
                Log.e("test", "setVLayoutAdapter banner type " + homeBean.getType());
                recycledViewPool.setMaxRecycledViews(recycledViewCount++, 1);
                SingleLayoutHelper gridHeadLayoutManager = new SingleLayoutHelper();
                CmsStickyTitleAdapter gridHeadAdapter = new CmsStickyTitleAdapter(this.context, gridHeadLayoutManager, homeBean);
                gridHeadAdapter.setMoreCallback(new CmsStickyTitleAdapter.StickyMoreCallback() {
                    @Override
                    public void onMoreClick(HomeBean homeBean) {
                        // "More" opens AllVideoInforAc for the clicked section, passing its play
                        // source, title and level, with type fixed at 0.
                        Intent intent = new Intent(context, AllVideoInforAc.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("vod_play_from", homeBean.getVod_play_from());
                        bundle.putInt("type", 0);
                        bundle.putString("title", homeBean.getVod_type_name());
                        bundle.putInt("level", homeBean.getLevel());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                adapters.add(gridHeadAdapter);
            }

            // Any type other than "grid", "banner" or "hori" adds no content adapter and does not
            // advance recycledViewCount. A null type throws, as with any string switch.
            switch (homeBean.getType()) {
                case "grid":
                    // The pool limit equals the number of items in the section.
                    recycledViewPool.setMaxRecycledViews(recycledViewCount++, vodBeans.size());
                    GridLayoutHelper gridLayoutHelper0 = new GridLayoutHelper(3);
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                    // Keeps a partial last row at column width instead of stretching its cells to
                    // fill the row.
                    gridLayoutHelper.setAutoExpand(false);
                    gridLayoutHelper.setVGap(dipToPx(context, 8));
                    gridLayoutHelper.setHGap(dipToPx(context, 8));
                    // Only the bottom margin is set, giving 8 dp between this grid and the next
                    // section.
                    gridLayoutHelper.setMargin(0, 0, 0, dipToPx(context, 8));
                    CmsGridLayoutAdapter commonHomeGridAdapter = new CmsGridLayoutAdapter(context, gridLayoutHelper, vodBeans, vodBeans.size(), 0);

                    commonHomeGridAdapter.setGridCallback(new CmsGridLayoutAdapter.GridCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            // The indicator shown here is stopped by loadVodDetail's success,
                            // failure or error callback.
                            LoadingUtil.showLoading(context);
                            loadVodDetail(vodBean);
                        }
                    });
                    adapters.add(commonHomeGridAdapter);
                    break;
                case "banner":
                    Log.e("test", "banner" + homeBean.getType());
                    recycledViewPool.setMaxRecycledViews(recycledViewCount++, vodBeans.size());
                    // The whole banner occupies one single-item slot, with 10 dp of space below
                    // it.
                    MarginLayoutHelper bannerHelper = new SingleLayoutHelper();
                    bannerHelper.setMargin(0, 0, 0, dipToPx(context, 10));
                    bannerAdapter = new CmsBannerLayoutAdapter(context, bannerHelper, vodBeans);
                    bannerAdapter.setBannerCallback(new CmsBannerLayoutAdapter.BannerCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            LoadingUtil.showLoading(context);
                            loadVodDetail(vodBean);
                        }
                    });
                    adapters.add(bannerAdapter);
                    break;
                case "hori":
                    recycledViewPool.setMaxRecycledViews(recycledViewCount++, vodBeans.size());
                    // The horizontal list sits in one single-item slot, with only 4 dp of bottom
                    // margin.
                    MarginLayoutHelper horizontalHelper = new SingleLayoutHelper();
                    horizontalHelper.setMargin(0, 0, 0, dipToPx(context, 4));
                    CmsHorizontalAdapter horizontalAdapter = new CmsHorizontalAdapter(context, horizontalHelper, vodBeans);
                    horizontalAdapter.setHorizontalListCallback(new CmsHorizontalAdapter.HorizontalListCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            LoadingUtil.showLoading(context);
                            loadVodDetail(vodBean);
                        }
                    });
                    adapters.add(horizontalAdapter);
                    break;
            }
        }
        // setAdapters replaces the whole previous set of sub-adapters; the notify call then
        // redraws the list from the rebuilt set.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * Next recycled-view-pool index to configure; it is advanced once per header or content
     * adapter built.
     */
    private int recycledViewCount = 0;

    /**
     * 获取首页数据
     */
    public void apiGetHome() {

        HashMap<String, Object> params = new HashMap<>();
        RestClientBuilder request = RestClient.builder();
        request.url("/lvdou_api.php/v1.vod/vodPhbAllNew");
        request.params(params);
        request.success(new IHttpCallBack<IResponse<List<HomeBean>>>() {
            @Override
            public void onSuccess(IResponse<List<HomeBean>> result) {
                // A null data list is treated as a failure. An empty list passes this check and
                // rebuilds an empty feed.
                if (!result.isSuccess() || result.data == null) {
                    refreshLayout.finishRefresh(false);
                    BaseApplication.showToast("加载失败");
                    return;
                }
                // Clears and refills the same list object in place.
                homeBeans.clear();
                homeBeans.addAll(result.data);
                // The rebuild must follow the refill, because setVLayoutAdapter reads homeBeans.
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
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
                refreshLayout.finishRefresh(false);
            }
        });
        request.build().execute();
    }

    /**
     * 加载视频详情，并缓存到"vdeoInfo"
     */
    public void loadVodDetail(VodBean data) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", data.getVod_id());
        params.put("rel_limit", 10);

        RestClientBuilder request = RestClient.builder();
        request.url("/lvdou_api.php/v1.vod/detail");
        request.params(params);
        request.success(new IHttpCallBack<IResponse<VodBean>>() {
            @Override
            public void onSuccess(IResponse<VodBean> result) {
                LoadingUtil.stopLoading();
                if (result.isSuccess()) {
                    System.out.println("id------------------" + result.data.getVod_id());
                    // The key is spelled "vdeoInfo" exactly as it stands; a reader of this cache
                    // must use the same spelling.
                    CacheManager.getInstance().put("vdeoInfo", result.data);
                } else {
                    BaseApplication.showToast(result.message);
                }
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                LoadingUtil.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });
        request.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                LoadingUtil.stopLoading();
                BaseApplication.showToast("加载失败" + code + " msg" + msg);
            }
        });
        request.build().execute();
    }


    @Override
    public void initData() {
        super.initData();

        if (!initialized) {
            initLayoutManager();
            initialized = true;
            refreshLayout.setOnRefreshListener(this);
            // The automatic refresh fires onRefresh, so the first load runs through apiGetHome and
            // the refresh header.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_base, null);
        this.recyclerView = view.findViewById(R.id.rv);
        this.refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        apiGetHome();
    }

    /**
     * Passes null to BaseProgressView where RankFragment passes a Context.
     */
    protected HomeFragment2() {
        super(null);
    }
}
