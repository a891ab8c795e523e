/*
 * Builds the home screen: a search bar that cycles hot search terms, shortcuts to search, history
 * and downloads, and a ViewPager. Its first page is a recommend page, followed by one
 * TypeVodFragment per configured type except the one named 全部. subData and viewpageData are filled
 * in parallel so titles and pages share indexes, and myPagerAdapter starts a page's initData
 * whenever it creates that page. A tab listener enlarges the selected tab label using oldTab and
 * oldView as shared state, and a UI_UPDATE_VIEWPAGE event selects a page by index. initIconBlack
 * and initIconWhite switch the header between dark and light icon and text colors.
 */
package cc.fenvatec.fragement;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.HomeFragment3;
import cc.fenvatec.base.TypeVodFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.ui.DownVideoInfoAc;
import cc.fenvatec.ui.HistoryAc;
import cc.fenvatec.ui.SearchAc;
import cc.fenvatec.ui.weight.AdvertView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFg extends BaseFragment {

    @BindView(R.id.ad_select)
    AdvertView ad_select;

    @BindView(R.id.im_dwon)
    ImageView im_dwon;

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;

    @BindView(R.id.viewPager)
    ViewPager viewpager;

    @BindView(R.id.ll_hs)
    LinearLayout ll_hs;

    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_menu)
    ImageView tvMenu;
    /**
     * Pages, index-aligned with the titles in subData; index 0 is always HomeFragment3.
     */
    List<BaseProgressView> viewpageData = new ArrayList<>();
    List<String> subData = new ArrayList<>();
    private int mPosition;
    private TabLayout.Tab oldTab;
    private View oldView;
    private ArrayList<Fragment> mFragments;
    boolean istg;


    /**
     * Opens SearchAc with no extras when the search bar is tapped.
     */
    @OnClick({R.id.ll_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                GoIntentSerializable(context, SearchAc.class, null);
                break;
        }
    }

    @Override
    public void getActivityMsgEvent(MessageEvent msgEvent) {
        // The +1 skips the recommend page at index 0, so an object of 0 selects page 1, the first
        // type page; object must be an Integer, because the cast unboxes it.
        if (msgEvent.message == MessageStatus.UI_UPDATE_VIEWPAGE) {
            viewpager.setCurrentItem((int) msgEvent.object + 1);
        }
    }

    // 初始化控件
    @Override
    public void initData() {
        super.initData();
        initImmersionBar();
        im_dwon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        java.util.Map<java.lang.String, java.lang.Object> packageMap = new HashMap<>();
                        // Opens DownVideoInfoAc with mPosition set to 1.
                        packageMap.put("mPosition", 1);
                        GoIntentSerializable(context, DownVideoInfoAc.class, packageMap);

                    }
                }
        );
        List<String> hotSearch = new ArrayList<>();
        // Copies the configured hot search terms into a local list that the click handler below
        // also reads.
        for (String hot : App.getAppHomeConfig().getHot_search_list()) {
            hotSearch.add(hot);
        }
        ad_select.setData(hotSearch);
        ad_select.setOnItemClickListener(new AdvertView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, Object> packageMap = new HashMap<>();
                // The tapped term goes as name and the whole term list as strList.
                packageMap.put("name", hotSearch.get(position));
                packageMap.put("strList", hotSearch);
                GoIntentSerializable(context, SearchAc.class, packageMap);
            }
        });
        subData.add("推荐");

        viewpageData.add(new HomeFragment3(getContext()));
        for (TypeList type : App.getAppHomeConfig().getType_list()) {
            // Types named 全部 get no tab, and type_list order sets the remaining tab order; for
            // example [全部, A, B] gives tabs 推荐, A, B.
            if (type.getType_name().equals("全部")) continue;
            subData.add(type.getType_name());
            viewpageData.add(new TypeVodFragment(getContext(),type));
        }

        viewpager.setAdapter(new myPagerAdapter());
        tbLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(
                new NoOpPageListener());
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets the variable number of type tabs overflow horizontally.
        tbLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Page 0 is started here, in addition to the initData call myPagerAdapter makes when it
        // creates that page.
        viewpageData.get(0).initData();
        // 放大选中标签的文字，并还原上一个
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Returning on the already-selected tab stops a repeated call from re-running the
                // animation.
                if (tab == oldTab) {
                    return;
                }
                oldTab = tab;
                if (oldView != null) {
                    oldView.animate().scaleX(1).scaleY(1).start();
                }
                LinearLayout view = (LinearLayout) tab.view;
                // Clipping is disabled so the label scaled to 1.2 can draw outside the tab.
                view.setClipChildren(false);
                view.setClipToPadding(false);
                View childView = view.getChildAt(1);
                childView.animate().scaleX(1.2f).scaleY(1.2f).start();
                mPosition = tab.getPosition();
                oldView = childView;
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        };
        tbLayout.addOnTabSelectedListener(tabSelectedListener);

        // setupWithViewPager selected tab 0 before this listener existed, so it is enlarged by
        // calling the listener directly.
        TabLayout.Tab tab = tbLayout.getTabAt(0);
        if (tab != null) {
            tabSelectedListener.onTabSelected(tab);
        }
    }

    /**
     * Switches the header to a dark look: black menu icon and black tab text for both the normal
     * and selected states.
     */
    public void initIconBlack() {
        tvMenu.setImageResource(R.drawable.ic_new_home_cd_b);
        // Dark status-bar icons are requested only when ImmersionBar.isSupportStatusBarDarkFont() allows it, while
        // initIconWhite applies unconditionally.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        tbLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
    }


    /**
     * Light counterpart of initIconBlack: white menu icon, white tab text in both states, and
     * light status-bar icons.
     */
    public void initIconWhite() {
        tvMenu.setImageResource(R.drawable.ic_new_home_cd_w);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        tbLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
    }

    /**
     * History opens HistoryAc; the menu button posts an OFF_MENU event with no payload through
     * sendMessage.
     */
    @OnClick({R.id.ll_hs, R.id.ll_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hs:
                GoIntentSerializable(context, HistoryAc.class, null);
                break;
            case R.id.ll_menu:
                sendMessage(new MessageEvent(MessageStatus.OFF_MENU, null));
                break;
        }

    }

    // 初始化layout
    @Override
    public int initView() {
        return R.layout.home_fg;
    }


    /**
     * Page changes need no handling here, since myPagerAdapter starts each page when it creates
     * it.
     */
    class NoOpPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public class myPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewpageData.size();
        }

        /**
         * instantiateItem returns the view itself, so identity matches a page to its view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //TabLayout从PagerAdapter获取标题
            return subData.get(position).toString();
        }

        /**
         * Calls the page's initData each time the ViewPager instantiates it, including after
         * destroyItem has removed it, and reuses the page's existing rootView.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseProgressView baseProgressView = viewpageData.get(position);
            View view = baseProgressView.rootView;

            baseProgressView.initData();

            container.addView(view);
            return view;
        }

        /**
         * Unregisters the page from EventBus and detaches its view; the page object stays in
         * viewpageData and instantiateItem reattaches it later.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            BaseProgressView baseProgressView = viewpageData.get(position);
            EventBus.getDefault().unregister(baseProgressView);
            container.removeView((View) object);
        }

    }


}
