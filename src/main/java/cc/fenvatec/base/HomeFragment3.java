/*
 * Builds the home screen's sections from the home configuration held by App and shows them in one
 * RecyclerView through a vlayout DelegateAdapter, with one sub-adapter per section. initData runs
 * setup once: it creates the layout manager, view pool and delegate adapter, registers the
 * pull-to-refresh listener and builds the sections from the configuration App already holds. A
 * pull calls requestHomeData, which stores the fetched configuration in App and rebuilds; on error
 * it stops the refresh indicator. buildHomeBeans turns the configuration into ordered HomeBean
 * entries tagged with a type string. setVLayoutAdapter then maps each tag to a layout helper and
 * an adapter whose item taps open a player, a link or a list screen, or post an EventBus message.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsBannerLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsGridLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsHorizontalAdapter;
import cc.fenvatec.adapter.cms.CmsHorizontalThumBnailAdapter;
import cc.fenvatec.adapter.cms.CmsStickyTitleAdapter;
import cc.fenvatec.adapter.cms.CustomAdvLayoutAdapter;
import cc.fenvatec.adapter.cms.SdkBanerAdvLayoutAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.HomeBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.AppHomeConfig;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.VodInfoAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.DeviceUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 首页布局
 */
public class HomeFragment3 extends BaseProgressView implements OnRefreshListener {

    /**
     * Ordered section descriptors filled by buildHomeBeans; setVLayoutAdapter walks them front to
     * back, so the order of this list is the order on screen.
     */
    private List<HomeBean> homeBeans = new ArrayList<>();

    private RecyclerView recyclerView;


    private SmartRefreshLayout refreshLayout;
    /**
     * The layout manager, view pool and delegate adapter are created once in initLayoutManager and
     * reused by every rebuild.
     */
    private VirtualLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private DelegateAdapter delegateAdapter;
    /**
     * Reused across rebuilds: setVLayoutAdapter clears it, refills it and hands it to
     * delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Holds the banner adapter from the latest rebuild; each rebuild replaces it.
     */
    CmsBannerLayoutAdapter bannerAdapter;
    /**
     * Reset to 0 on each rebuild and incremented once per title row and once per section; each
     * value is passed as the view-type key to setMaxRecycledViews.
     */
    private int viewTypeCount;
    /**
     * Guards initData so the layout manager, pool and listener are set up only on the first call.
     */
    boolean initialized;

    public HomeFragment3(Context context) {
        super(context);
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }

    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel, e.g. 4dp at density
     * 2.625 gives 10.5 + 0.5 = 11.0, so 11 px.
     */
    public static int dp2px(Context context, float dpValue)   {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Needs initView and initLayoutManager to have run, because it ends by calling
     * setVLayoutAdapter, which uses the pool and delegate adapter, and by calling finishRefresh on
     * refreshLayout.
     */
    private void buildHomeBeans() {
        homeBeans.clear();
        List<VodBean> banner_list = App.getAppHomeConfig().getBanner_list();
        HomeBean banner = new HomeBean();
        // The banner entry is added even with no banner data, using an empty list, so the first
        // section is always the banner and its vod_list is never null.
        banner.setVod_list(banner_list != null ? banner_list : new ArrayList<VodBean>());
        banner.setType("banner");
        homeBeans.add(banner);

        CustomAdvert home_advert = App.getAppHomeConfig().getHome_advert();
        // The custom advert section appears only when the configuration carries a home advert.
        if (home_advert != null){
            HomeBean advert = new HomeBean();
            advert.setType("custom_adv");
            advert.setHomeAdvert(home_advert);
            homeBeans.add(advert);
        }

        boolean information_status = App.getAdConfig().getInformation_config().getHome_information_status();

        // One SDK ad slot is added if either the home banner flag or the information flag is true;
        // the entry carries no videos.
        if (App.getAdConfig().getSplash_banner_cd_config().getHome_banner_status() || information_status) {
            HomeBean sdk_adv = new HomeBean();
            sdk_adv.setType("sdk_adv");
            homeBeans.add(sdk_adv);
        }


        List<VodBean> recommend_list = App.getAppHomeConfig().getRecommend_list();
        if (recommend_list != null && recommend_list.size() > 0) {
            HomeBean recommend = new HomeBean();
            recommend.setVod_list(recommend_list);
            // This title text is also the key the title row's "more" callback compares against to
            // open VodInfoAc instead of posting an event.
            recommend.setVod_type_name("热播剧");
            recommend.setType("hori_thumbnail");
            homeBeans.add(recommend);
        }

        // Counts only the type entries that are kept, so skipping "全部" does not leave a gap: the
        // first kept type gets 0, the next 1, and so on.
        int position = 0;
        for(TypeList typeList : App.getAppHomeConfig().getType_list()){
            if (typeList.getType_name().equals("全部")) continue;
            HomeBean model = new HomeBean();
            //满6部时，平板最多显示10部，否则显示6部
            if (typeList.getRecommend_list() != null) {
                // Trace: 8 items on a phone keep the first 6; 8 on a tablet keep all 8; 12 on a
                // tablet keep the first 10; 4 keep all 4; a null list becomes an empty one.
                if (typeList.getRecommend_list().size() >= 6) {
                    if (DeviceUtil.isTablet(context)) {
                        if (typeList.getRecommend_list().size() >= 10) {
                            model.setVod_list(typeList.getRecommend_list().subList(0, 10));
                        } else {
                            model.setVod_list(typeList.getRecommend_list());
                        }
                    } else {
                        model.setVod_list(typeList.getRecommend_list().subList(0, 6));
                    }
                } else {
                    model.setVod_list(typeList.getRecommend_list());
                }
            } else {
                model.setVod_list(new ArrayList<VodBean>());
            }
            model.setVod_type_name(typeList.getType_name());
            model.setType("grid");
            model.setMore(true);
            model.setPosition(position);
            homeBeans.add(model);
            ++position;
        }

        setVLayoutAdapter();
        // The argument is a delay in milliseconds, so the refresh indicator closes one second
        // after the new adapters are set.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Must run before any call to setVLayoutAdapter, which writes to recycledViewPool and
     * delegateAdapter.
     */
    private void initLayoutManager(){
        /**
         * 初始化 layoutManager
         */
        layoutManager = new VirtualLayoutManager(context);
        /**
         * 滑行预缓存item
         */
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        delegateAdapter= new DelegateAdapter(layoutManager,false);
        recyclerView.setAdapter(delegateAdapter);
    }


    /**
     * Rebuilds every sub-adapter from homeBeans in one pass: for each entry an optional title row,
     * then one adapter chosen by the type string. A type with no matching case yields only its
     * title row, if any.
     */
    private void setVLayoutAdapter() {

        viewTypeCount =0;
        if(adapters!=null)adapters.clear();
        else adapters=new LinkedList<>();


        Log.e("test", "setVLayoutAdapter");
        for (int i = 0; i < homeBeans.size(); i++) {
            Log.e("test", "setVLayoutAdapter homeModelBeans "+ homeBeans.size());
            HomeBean homeBean = homeBeans.get(i);
            List<VodBean> vod_list = homeBean.getVod_list();
            Log.e("test", "setVLayoutAdapter type "+ homeBean.getType());
            // Only entries with a non-empty type name get a title row; here that is the recommend
            // row and each grid section. The banner and both ad entries have none.
            if (homeBean.getVod_type_name() != null && homeBean.getVod_type_name().length() != 0) {

                Log.e("test", "setVLayoutAdapter banner type "+ homeBean.getType());
                recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
                com.alibaba.android.vlayout.layout.SingleLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                CmsStickyTitleAdapter titleAdapter = new CmsStickyTitleAdapter(context, layoutHelper,homeBean);
                titleAdapter.setMoreCallback(new CmsStickyTitleAdapter.StickyMoreCallback() {
                    @Override
                    public void onMoreClick(HomeBean homeModel) {
                        // The recommend row opens VodInfoAc with the title in the extras. Any
                        // other section posts UI_UPDATE_VIEWPAGE carrying its position, the index
                        // assigned in buildHomeBeans.
                        if ("热播剧".equals(homeModel.getVod_type_name())) {
                            Intent in = new Intent(context, VodInfoAc.class);
                            Bundle bd = new Bundle();
                            bd.putString("title", homeModel.getVod_type_name());
                            in.putExtras(bd);
                            context.startActivity(in);
                        } else {
                            EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_VIEWPAGE, homeModel.getPosition()));
                        }
                    }
                });
                adapters.add(titleAdapter);
            }

            com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper2;
            CmsHorizontalThumBnailAdapter horizontalThumBnailAdapter;
            com.alibaba.android.vlayout.layout.MarginLayoutHelper linearLayoutHelper;
            CustomAdvLayoutAdapter customAdvAdapter;
            SdkBanerAdvLayoutAdapter sdkBanerAdvLayoutAdapter;

            switch (homeBean.getType()) {
                case "banner":
                    CmsHorizontalAdapter horizontalAdapter;

                    Log.e("test", "banner" + homeBean.getType());
                    // The pool limit for this view-type key equals the number of banner videos,
                    // which is 0 when the banner list is empty.
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, vod_list.size());
                    linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                    linearLayoutHelper.setMargin(0, 0, 0, dp2px(context,0));
                    bannerAdapter = new CmsBannerLayoutAdapter(context, linearLayoutHelper, vod_list);
                    bannerAdapter.setBannerCallback(new CmsBannerLayoutAdapter.BannerCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            // A non-empty link containing "http" anywhere is opened with
                            // ACTION_VIEW. Any other link is parsed as a video id, so "1024"
                            // starts the player with 1024, while "abc" throws
                            // NumberFormatException and ends in the toast. An empty or null link
                            // uses the bean's vod_id.
                            if (vodBean.getVod_link() != null && vodBean.getVod_link().length() != 0) {
                                try {
                                    if (vodBean.getVod_link().contains("http")) {
                                        Uri uri = Uri.parse(vodBean.getVod_link());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(intent);
                                    } else {
                                        int vid = Integer.parseInt(vodBean.getVod_link());
                                        PlayerActivityJavaPip.start(context, vid, vodBean.getVodName(), false);
                                    }
                                } catch (Exception e) {
                                    BaseApplication.showToast("启动：" + vodBean.getVod_link() + "失败：" + e.getMessage());
                                }
                            } else {
                                PlayerActivityJavaPip.start(context, vodBean.getVod_id(), vodBean.getVodName(), false);
                            }
                        }
                    });

                    adapters.add(bannerAdapter);

                    break;
                case "hori":
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, vod_list.size());
                    linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                    linearLayoutHelper.setMargin(0, 0, 0, dp2px(context,4));

                    horizontalAdapter = new CmsHorizontalAdapter(context, linearLayoutHelper, vod_list);
                    horizontalAdapter.setHorizontalListCallback(new CmsHorizontalAdapter.HorizontalListCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {

                            PlayerActivityJavaPip.start(context, vodBean.getVod_id(), vodBean.getVodName(), false);
                        }
                    });
                    adapters.add(horizontalAdapter);
                    break;
                case "hori_thumbnail":

                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, vod_list.size());
                    linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                    linearLayoutHelper.setMargin(0, 0, 0, dp2px(context,10));

                    horizontalThumBnailAdapter = new CmsHorizontalThumBnailAdapter(context, linearLayoutHelper, vod_list);
                    horizontalThumBnailAdapter.setHorizontalListCallback(new CmsHorizontalThumBnailAdapter.ThumbnailListCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            PlayerActivityJavaPip.start(context, vodBean.getVod_id(), vodBean.getVodName(), false);
                        }
                    });

                    adapters.add(horizontalThumBnailAdapter);

                    break;
                case "grid":
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, vod_list.size());
                    // Five columns on a tablet, three otherwise; the tablet check overwrites the
                    // helper built on the first line.
                    gridLayoutHelper2 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
                    if (DeviceUtil.isTablet(context)) {
                        gridLayoutHelper2 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(5);
                    } else {
                        gridLayoutHelper2 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
                    }
                    // With auto-expand off, a short last row keeps the column width instead of
                    // stretching its items across the row.
                    gridLayoutHelper2.setAutoExpand(false);
                    gridLayoutHelper2.setVGap(dp2px(context,8));
                    gridLayoutHelper2.setHGap(dp2px(context,8));
                    gridLayoutHelper2.setMargin(0,0,0, dp2px(context,8));
                    // The adapter receives the trimmed list from buildHomeBeans together with its
                    // size.
                    CmsGridLayoutAdapter gridLayoutAdapter2 = new CmsGridLayoutAdapter(context, gridLayoutHelper2, vod_list, vod_list.size(), 0);
                    gridLayoutAdapter2.setGridCallback(new CmsGridLayoutAdapter.GridCallback() {
                        @Override
                        public void onItemClick(VodBean vodBean) {
                            PlayerActivityJavaPip.start(context, vodBean.getVod_id(), vodBean.getVodName(), false);
                        }
                    });
                    adapters.add(gridLayoutAdapter2);
                    break;
                case "sdk_adv":
                    // Ad sections show a single view, so one recycled view is kept for this key.
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
                    linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                    linearLayoutHelper.setMargin(0, 0, 0, 0);

                    sdkBanerAdvLayoutAdapter = new SdkBanerAdvLayoutAdapter(context, linearLayoutHelper);

                    adapters.add(sdkBanerAdvLayoutAdapter);
                    break;
                case "custom_adv":
                    Log.e("test", "HOMETYPE_CUSTOM_ADV" + homeBean.getType());
                    recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
                    linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
                    linearLayoutHelper.setMargin(0, 0, 0, dp2px(context,10));

                    customAdvAdapter = new CustomAdvLayoutAdapter(context, linearLayoutHelper, homeBean.getHomeAdvert(), 0);

                    adapters.add(customAdvAdapter);

                    break;
            }
        }
        // Swaps in the rebuilt list and redraws everything at once; the previous sub-adapters are
        // dropped.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }


    /**
     * Posts an empty parameter map to the init endpoint. On a successful result it stores the
     * configuration in App and rebuilds, and buildHomeBeans then closes the refresh.
     */
    public void requestHomeData() {
        HashMap<String, Object> map = new HashMap<>();
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/initV122");
        client.params(map);
        client.success(new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
            @Override
            public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                if (result.isSuccessful()) {
                    App.setAppHomeConfig(result.getData());
                    buildHomeBeans();
                } else {
                    // On any failure path the refresh is finished here so the refresh
                    // indicator stops.
                    BaseApplication.showToast(result.msg);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        client.failure(new IFailure() {
            @Override
            public void onFailure() {

                BaseApplication.showToast("加载失败 ");
                // Stops the indicator and marks the refresh as failed; the sections already on
                // screen stay as they are.
                refreshLayout.finishRefresh(false);

            }
        });

        client.error(new IError() {
            @Override
            public void onError(int code, String message) {

                BaseApplication.showToast("IError"+code);
                // Same outcome as the failure callback, with the error code shown in the toast.
                refreshLayout.finishRefresh(false);

            }
        });

        // Nothing is sent until build().request(); the callbacks above only run once a response or
        // failure arrives.
        client.build().request();
    }

    @Override
    public View initView() {
        // recyclerView and refreshLayout are assigned here and must be set before initData, which
        // uses both.
        View view = View.inflate(context, R.layout.fragment_base, null);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull starts a fresh request; the new sections replace the old ones only when it
        // succeeds.
        requestHomeData();
    }

    @Override
    public void initData() {
        super.initData();

        // Later calls to initData skip this block, so the pool and adapter are not recreated;
        // after the first build, content changes only through a pull.
        if (!initialized) {
            initLayoutManager();


            initialized = true;

            refreshLayout.setOnRefreshListener(this);

            // Alpha 0 makes the refresh layout's background fully transparent.
            refreshLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));


            // The first build uses the configuration App already holds, with no network request.
            buildHomeBeans();
        }

    }
}
