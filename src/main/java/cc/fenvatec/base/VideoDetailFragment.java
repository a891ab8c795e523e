/*
 * Builds the video detail page once from the CmsDetailInfo given at construction, as stacked
 * vlayout sections. From top to bottom: an optional top advert, the video info header, the
 * play-list row, an optional advert under the player, a static title, then a 3-column grid of
 * related videos. Sections go straight into the DelegateAdapter in that order, each taking the
 * next view-type slot with a pool cap. initView must run before initData, and dataLoaded limits
 * setup to one pass. Tapping a related video closes this activity and opens the player for that
 * video.
 */
package cc.fenvatec.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsHorizontalListLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsPlayerStickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsRecommendedGridLayoutAdapter;
import cc.fenvatec.adapter.cms.CmsVideoInforStickyTitleAdapter;
import cc.fenvatec.adapter.cms.CustomAdvLayoutAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VideoDetailFragment extends BaseProgressView implements View.OnClickListener {
    RecyclerView recyclerView;

    /**
     * Must be non-null, as must its getVod() and getSame_list(), since setup dereferences them
     * without checks.
     */
    private StickyTitleAdapter.CmsDetailInfo detailInfo;

    /**
     * Set after the first build so later initData calls leave the existing sections in place.
     */
    private boolean dataLoaded = false;

    public VideoDetailFragment(Context context, StickyTitleAdapter.CmsDetailInfo cmsDetailInfo) {
        super(context);
        detailInfo = cmsDetailInfo;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }

    private VirtualLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private DelegateAdapter delegateAdapter;
    /**
     * Next view-type slot; optional adverts shift later numbers, e.g. with both adverts the grid
     * gets slot 5, with neither slot 3.
     */
    int viewTypeCount;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    /**
     * Same setup as the home page: a virtual layout manager, its own recycled-view pool, and one
     * DelegateAdapter that the sections are added to.
     */
    private void initLayoutManager() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Add order is display order; moving a block moves that section on screen and renumbers the
     * slots after it.
     */
    private void initLocalhostAdapter() {
        viewTypeCount = 0;
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }

        /*************************************ITEM详情顶部广告位置**********************************************/
        CustomAdvert detail_advert = detailInfo.getDetail_advert();
        // Advert sections are added only when the advert object is non-null; otherwise no slot is
        // used.
        if (detail_advert != null) {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            CustomAdvLayoutAdapter detailAdvertAdapter = new CustomAdvLayoutAdapter(context, layoutHelper, detail_advert, 3);
            delegateAdapter.addAdapter(detailAdvertAdapter);
        }
        /*************************************ITEM详情ADAPTER**********************************************/
        {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            CmsVideoInforStickyTitleAdapter videoInforStickyTitleAdapter = new CmsVideoInforStickyTitleAdapter(context, layoutHelper, detailInfo.getVod(), detailInfo.isIs_collect(), recyclerView);
            delegateAdapter.addAdapter(videoInforStickyTitleAdapter);
        }
        /*************************************第一个HORIZONTAL**********************************************/
        {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            CmsHorizontalListLayoutAdapter horizontalListLayoutAdapter = new CmsHorizontalListLayoutAdapter(context, layoutHelper, detailInfo.getVod_play_list(), recyclerView, detailInfo.getVod().getVod_id(), detailInfo.getVod().getVodRemarks());
            delegateAdapter.addAdapter(horizontalListLayoutAdapter);
        }
        /*************************************播放器底部广告位置**********************************************/
        CustomAdvert advert = detailInfo.getAdvert();
        if (advert != null) {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            CustomAdvLayoutAdapter customAdvLayoutAdapter = new CustomAdvLayoutAdapter(context, layoutHelper, advert, 3);
            delegateAdapter.addAdapter(customAdvLayoutAdapter);
        }

        /*************************************静态标题**********************************************/
        {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            // Declared as the parent type only so setMargin can set margins; the instance is still a
            // single-item helper.
            MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
            // Margins are left, top, right, bottom; e.g. at density 3 this gives 30 px on each
            // side and 24 px below.
            layoutHelper.setMargin(HomeFragment.dpToPx(context, 10), 0, HomeFragment.dpToPx(context, 10), HomeFragment.dpToPx(context, 8));
            CmsPlayerStickyTitleAdapter cmsPlayerStickyTitleAdapter = new CmsPlayerStickyTitleAdapter(context, layoutHelper);
            delegateAdapter.addAdapter(cmsPlayerStickyTitleAdapter);
        }
        /*************************************相关推荐GRID ITEM**********************************************/
        List<VodBean> same_list = detailInfo.getSame_list();
        // The pool cap equals the related-video count; a null same_list throws here.
        recycledViewPool.setMaxRecycledViews(viewTypeCount++, same_list.size());
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        // This bottom padding is raw pixels, unlike the gaps and margins, which go through dpToPx.
        layoutHelper.setPaddingBottom(30);
        layoutHelper.setAutoExpand(false);

        layoutHelper.setVGap(HomeFragment.dpToPx(context, 8));
        layoutHelper.setHGap(HomeFragment.dpToPx(context, 8));
        layoutHelper.setMargin(HomeFragment.dpToPx(context, 10), 0, HomeFragment.dpToPx(context, 10), HomeFragment.dpToPx(context, 8));

        CmsRecommendedGridLayoutAdapter gridItemAdapter = new CmsRecommendedGridLayoutAdapter(context, layoutHelper, same_list, same_list.size(), 0);
        gridItemAdapter.setGridCallback(new CmsRecommendedGridLayoutAdapter.GridCallback() {
            @Override
            public void onItemClick(VodBean vodBean) {
                ((Activity)context).finish();
                // The cast requires an Activity context; closing the current page first keeps
                // detail pages from piling up when related videos are opened one after another.
                PlayerActivityJavaPip.start(App.getInstance(), vodBean.getVod_id(), vodBean.getVodName(), false,true);
            }
        });
        delegateAdapter.addAdapter(gridItemAdapter);

    }

    /**
     * Layout setup must run before building the sections, which use recycledViewPool and
     * delegateAdapter.
     */
    private void initVideoInforDetailAdapter() {
        if (!dataLoaded) {
            initLayoutManager();
            initLocalhostAdapter();
            dataLoaded = true;
        }
    }

    @Override
    public void initData() {
        initVideoInforDetailAdapter();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.base_video_info, null);
        recyclerView = view.findViewById(R.id.rv_video_infor_detail);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
