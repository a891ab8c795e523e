/*
 * Shows downloads on two swipeable pages, one for items in progress and one for finished items,
 * with a tab strip bound to a ViewPager and optional ad slots. initSubViews sets up the toolbar
 * and uses the app's ad config to decide whether to show a banner, a feed ad and a full-screen ad.
 * initData fills the page and title lists, attaches the adapter and listeners, and opens the page
 * given by the "mPosition" intent extra. Each time a page is selected its initData runs, and the
 * selected tab's second child view is scaled up while the previous one returns to normal size.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.DownCompleteFragment;
import cc.fenvatec.base.DownloadingFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.util.AdState;
import cc.fenvatec.util.DeviceUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownVideoInfoAc extends BaseActivity  {

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewpager;

    @BindView(R.id.av_native_ad)
    FrameLayout av_native_ad;
    @BindView(R.id.av_native_ad_information)
    FrameLayout av_native_ad_information;


    /**
     * Pages in display order. The adapter, the page listener and the opening-page load all index
     * this list, so subData must hold a title at each matching index.
     */
    List<BaseProgressView> viewpageData = new ArrayList<>();
    List<String> subData = new ArrayList<>();

    private ArrayList<Fragment> mFragments;
    /**
     * Index of the current tab, read from the intent and then kept up to date by the tab listener.
     */
    private int mPosition;
    /**
     * Last tab handled by the tab listener, used to skip a repeat call for the same tab.
     */
    private TabLayout.Tab oldTab;
    /**
     * View that was scaled up for oldTab, kept so it can be reset to 1.0 when another tab is
     * chosen; null before the first selection.
     */
    private View oldView;

    @Override
    public void getActivityMsgEvent(MessageEvent msgEvent) {

    }

    @Override
    protected int intView() {
        return R.layout.ac_down;
    }

    @Override
    protected void initSubViews() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        initImmersionBar();

        // Each ad slot is hidden with GONE when its flag is off, so the empty frame takes no space
        // in the layout.
        Boolean inStatus = App.getAdConfig().getInformation_config().getDown_information_status();

        if (App.getAdConfig().getSplash_banner_cd_config().getDown_banner_status()){
            AdServiceLocator.getInstance().showBanner(this, av_native_ad,null);
        }else {
            av_native_ad.setVisibility(View.GONE);
        }
        if (inStatus) {
            AdServiceLocator.getInstance().showFeed(this, av_native_ad_information,null);
        }else {
            av_native_ad_information.setVisibility(View.GONE);
        }


        // Tablets and phones read different interstitial flags, but both branches share the same
        // AdState timer and the same show call.
        if (DeviceUtil.isTablet(this)){
            //平板
            Boolean isInterstitial = App.getAdConfig().getInterstitial_config().getHome_pad_interstitial_status();
            // AdState.isDownInterstitialDue() spaces these interstitials; lastDownInterstitialTime is
            // set in epoch seconds before showing, so the next check sees this display.
            if (isInterstitial && AdState.isDownInterstitialDue()){
                AdState.lastDownInterstitialTime = (new Date()).getTime() / 1000;
                AdServiceLocator.getInstance().showFullScreenVideo(this,null,null);
            }

        }else {
            //手机
            Boolean isInterstitial = App.getAdConfig().getInterstitial_config().getHome_interstitial_status();
            // Only the config flag differs from the tablet branch; the timer update and the
            // full-screen call are the same.
            if (isInterstitial && AdState.isDownInterstitialDue()){
                AdState.lastDownInterstitialTime = (new Date()).getTime() / 1000;
                AdServiceLocator.getInstance().showFullScreenVideo(this,null,null);
            }

        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Tab titles ("downloading" and "completed"), in the same order as the pages added below.
        subData.add("正在下载");
        subData.add("已经完成");

        viewpageData.add(new DownloadingFragment(this));
        viewpageData.add(new DownCompleteFragment(this));

        // setupWithViewPager builds one tab per page from getPageTitle, so the adapter has to be
        // set before that call.
        viewpager.setAdapter(new myPagerAdapter());
        tbLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new PageChangeListener());
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Index of the page to open, or 0 (the in-progress page) when the extra is absent. A value
        // outside 0..1 would make get() below throw.
        mPosition = getIntent().getIntExtra("mPosition", 0); //这里的index即为用户当前打开的界面
        viewpager.setCurrentItem(mPosition);
        // Loads the opening page directly, because setCurrentItem reports no page selection when
        // the page does not change, as with the default index 0.
        viewpageData.get(mPosition).initData();

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stops the same tab from being handled twice, for example when the by-hand call
                // below repeats a selection that was already reported.
                if (tab != oldTab) {
                    View vieww = oldView;
                    oldTab = tab;

                    if (vieww != null) {
                        vieww.animate().scaleX(1.0f).scaleY(1.0f).start();
                    }

                    // Assumes each tab view is a LinearLayout with at least two children. Turning
                    // off clipping lets the 1.2x child draw past the tab's bounds. Example:
                    // opening at index 1 scales tab 1's child to 1.2; choosing tab 0 then sets it
                    // back to 1.0 and scales tab 0's child to 1.2.
                    LinearLayout ll = (LinearLayout) tab.view;
                    ll.setClipChildren(false);
                    ll.setClipToPadding(false);
                    View view = ll.getChildAt(1);
                    view.animate().scaleX(1.2f).scaleY(1.2f).start();
                    mPosition = tab.getPosition();
                    oldView = view;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tbLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Called by hand for the opening tab because adding the listener does not fire for the tab
        // already selected.
        TabLayout.Tab tab = tbLayout.getTabAt(mPosition);
        if (tab != null){
            onTabSelectedListener.onTabSelected(tab);
        }
    }


    /**
     * Pages are plain views taken from each BaseProgressView's rootView. instantiateItem returns
     * that view as the page key, which is why isViewFromObject is an identity check.
     */
    public class myPagerAdapter extends PagerAdapter {

        //自带方法
        @Override
        public int getCount() {
            return viewpageData.size();
        }

        //自带方法
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        //自带方法
        @Override
        public CharSequence getPageTitle(int position) {
            return subData.get(position).toString();
        }

        //自带方法
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseProgressView pro = viewpageData.get(position);
            View view = pro.rootView;
            container.addView(view);
            return view;
        }

        //自带方法
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing a page's view also unregisters that page from the default EventBus.
            BaseProgressView viewTmp = viewpageData.get(position);
            EventBus.getDefault().unregister(viewTmp);
            container.removeView((View) object);
        }

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Every selection reloads the chosen page's data, including a return to a page seen
            // before.
            viewpageData.get(i).initData();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回键
        if (id == android.R.id.home) {                  //返回箭头的id为这个
            //事件处理代码
            finish();                                   //关闭
        }
        // The item still goes to the superclass after finish(), so its default handling runs too.
        return super.onOptionsItemSelected(item);
    }


}
