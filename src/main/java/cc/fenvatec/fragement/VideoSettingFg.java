/*
 * Hosts four settings pages (play, speed, danmu and opening/ending skip) in a ViewPager with a
 * scrollable TabLayout. The pages are views built once, on the first initData call, and kept in
 * viewpageData, with their tab titles in subData at the same indexes. A page's own initData runs
 * when it is selected, either by swiping or through a UI_UPDATE_SETTING_VIEWPAGE event that
 * carries a page index. Later initData calls only move the pager to the CURRENTINDEX argument.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.DanmuSettingFragment;
import cc.fenvatec.base.PlayListPage;
import cc.fenvatec.base.PlaySettingFragment;
import cc.fenvatec.base.SkipTopAfterPage;
import cc.fenvatec.base.SpeedSettingPage;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoSettingFg extends BaseFragment {
    public static final String playUrlInfo = "playUrlInfo";
    private PlaySettingFragment videoSettingPlaySettingPage;
    private DanmuSettingFragment videoSettingPlaySettingPageDanmu;
    private SkipTopAfterPage videoSettingPlaySettingPageTopAfter;
    private SpeedSettingPage videoSettingPlaySettingPageSpeed;
    private PlayListPage videoSettingPlaySettingPageTransform;
    public static final String CURRENTINDEX = "currentIndex";
    private boolean initData = false;
    List<BaseProgressView> viewpageData = new ArrayList<>();
    List<String> subData = new ArrayList<>();
    @BindView(R.id.video_setting_tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.video_setting_view_page)
    ViewPager viewpager;
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList;
    TabLayout.OnTabSelectedListener onTabSelectedListener;
    private TabLayout.Tab oldTab;

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        if (messageEvent.message == MessageStatus.UI_UPDATE_SETTING_VIEWPAGE) {
            // The event's object must be an Integer page index within viewpageData. The page is
            // initialised first, then its tab is selected and the listener is called directly so
            // oldTab is updated.
            int index = (int) messageEvent.object;
            BaseProgressView baseProgressView = viewpageData.get(index);
            baseProgressView.initData();
            TabLayout.Tab tabAt = tbLayout.getTabAt(index);
            tabAt.select();
            if (tabAt != null) {
                onTabSelectedListener.onTabSelected(tabAt);
            }
        }
    }

    @Override
    public int initView() {
        return R.layout.video_setting_fg;
    }

    public class myPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages are prebuilt views, so the count is simply the number of entries added in
            // initData.
            return viewpageData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            View view = viewpageData.get(position).rootView;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            BaseProgressView baseProgressView = viewpageData.get(position);
            // A page leaving the pager is unregistered from EventBus before its view is removed.
            EventBus.getDefault().unregister(baseProgressView);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from subData at the same index, and setupWithViewPager uses them as tab
            // labels.
            return subData.get(position).toString();
        }
    }

    /**
     * ViewPager切换监听方法
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Pages load their data lazily, when they are selected.
            BaseProgressView baseProgressView = viewpageData.get(position);
            baseProgressView.initData();
        }
    }

    @Override
    public void initData() {
        int index = getArguments().getInt(CURRENTINDEX);
        // Guard so that pages and tabs are created only once; repeat calls just switch to the
        // requested page.
        if (initData) {
            if (viewpager != null && viewpager.getCurrentItem() != index) {
                viewpager.setCurrentItem(index);
            }
            return;
        }
        videoSettingPlaySettingPage = new PlaySettingFragment(getContext());
        videoSettingPlaySettingPageSpeed = new SpeedSettingPage(getContext());
        videoSettingPlaySettingPageDanmu = new DanmuSettingFragment(getContext());
        videoSettingPlaySettingPageTopAfter = new SkipTopAfterPage(getContext());
        subData.add("播放设置");
        subData.add("倍速");
        subData.add("弹幕设置");
        subData.add("片头/片尾");

        viewpageData.add(videoSettingPlaySettingPage);
        viewpageData.add(videoSettingPlaySettingPageSpeed);
        viewpageData.add(videoSettingPlaySettingPageDanmu);
        viewpageData.add(videoSettingPlaySettingPageTopAfter);
        // Called before setAdapter; TabLayout follows the pager's adapter change and builds its
        // tabs when the adapter is set.
        tbLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new PageChangeListener());
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tbLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewpager.setAdapter(new myPagerAdapter());
        // onPageSelected is not fired for the initial page, so the first page is initialised here.
        viewpageData.get(0).initData();
        tbLayout.addOnTabSelectedListener(onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembers the last selected tab.
                if (tab != oldTab) {
                    oldTab = tab;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.Tab tabAt = tbLayout.getTabAt(0);
        tabAt.select();
        if (tabAt != null) {
            onTabSelectedListener.onTabSelected(tabAt);
        }
        // Marks setup as done, so later calls take the guard branch.
        initData = true;
    }
}
