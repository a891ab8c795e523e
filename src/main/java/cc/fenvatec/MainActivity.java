/*
 * Builds the main screen: initTabs turns the server home config into bottom-bar menu items and a
 * parallel list of fragment classes, and showFragment swaps those fragments in one container,
 * keyed by class name. The bar's item listener and initData both go through showFragment, so the
 * tabs must be built before any fragment is shown. A type drawer is filled from the config's type
 * list and opened by a bus message; its taps post another message for the home fragment. At start
 * the notice and update dialogs may appear, and a last-watched banner fades in and is hidden after
 * a delay by the shared main-thread handler, which onDestroy clears.
 */
package cc.fenvatec;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsAppUpdate;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.qiji.http.config.AppPageSetting;
import cc.fenvatec.bean.qiji.http.config.Notice;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.fragement.CompetitionFgNew;
import cc.fenvatec.fragement.HomeFg;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.fragement.TopicFg;
import cc.fenvatec.fragement.WeekFg;
import cc.fenvatec.ui.dialog.NoticeDialog;
import cc.fenvatec.ui.dialog.UpdateDialog2;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.CacheUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页: bottom tabs from the home config (home first, mine last, the rank, week, topic and find
 * tabs between them when switched on, ordered by their sort values), a type drawer opened by
 * event 1000, and at start the notice, the update dialog and the last watched video.
 */
public class MainActivity extends BaseActivity {

    DrawerLayout drawerLayout;
    BottomNavigationView bottomNavigation;
    LinearLayout llDrawerTypes;
    LinearLayout llMainHistory;
    TextView tvMainHistory;
    /**
     * Tab fragments in bar order; a tab's menu item id is its index here.
     */
    List<Class<? extends Fragment>> tabFragments = new ArrayList<>();
    /**
     * Main-thread handler for the banner's delayed hide; onDestroy empties its queue so the hide
     * never runs against a destroyed activity's views.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int intView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initSubViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        llDrawerTypes = findViewById(R.id.ll_drawer_types);
        llMainHistory = findViewById(R.id.ll_main_history);
        tvMainHistory = findViewById(R.id.tv_main_history);
    }

    @Override
    protected void initEvent() {
        // Item ids are indexes into tabFragments, so the id picks the fragment class; returning
        // showFragment's result means the item is only marked selected when a tab matched.
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return showFragment(tabFragments.get(item.getItemId()));
            }
        });
    }

    @Override
    protected void initData() {
        // initTabs must run before showFragment: with an empty tabFragments, indexOf misses and
        // showFragment returns false with nothing shown.
        initTabs();
        initDrawer();
        showFragment(HomeFg.class);
        showNotice();
        showUpdate();
        fadeInAnimation();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
        // Every other message is ignored by this activity.
        if (event.message == MessageStatus.OFF_MENU) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the activity once the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A tab is on when its app_tab_* value is "1"; the bar holds at most five tabs, so extra ones
     * after sorting are left out.
     */
    private void initTabs() {
        AppPageSetting setting = App.getAppHomeConfig().getApp_page_setting();
        List<Tab> tabs = new ArrayList<>();
        // Optional tabs are added in this fixed order; Collections.sort is stable, so tabs with
        // equal sort values stay in the order rank, week, topic, find.
        addTab(tabs, setting.getApp_tab_rank(), setting.getApp_tab_rank_name(), setting.getApp_tab_rank_sort(), R.drawable.ic_tab_rank, CompetitionFgNew.class);
        addTab(tabs, setting.getApp_tab_week(), setting.getApp_tab_week_name(), setting.getApp_tab_week_sort(), R.drawable.ic_tab_week, WeekFg.class);
        addTab(tabs, setting.getApp_tab_topic(), setting.getApp_tab_topic_name(), setting.getApp_tab_topic_sort(), R.drawable.ic_tab_topic, TopicFg.class);
        addTab(tabs, setting.getApp_tab_find(), setting.getApp_tab_find_name(), setting.getApp_tab_find_sort(), R.drawable.ic_tab_find, FindFg.class);
        Collections.sort(tabs, new Comparator<Tab>() {
            @Override
            public int compare(Tab a, Tab b) {
                return Integer.compare(a.sort, b.sort);
            }
        });
        // Two slots stay free for home and mine. With the bar's maximum of five and all four
        // optional tabs on, the tab with the highest sort value is dropped, leaving three plus the
        // two fixed tabs.
        while (tabs.size() > bottomNavigation.getMaxItemCount() - 2) {
            tabs.remove(tabs.size() - 1);
        }
        // Home and mine are added after sorting and trimming, so their "0" sort never moves them:
        // home is always first and mine always last.
        tabs.add(0, new Tab("首页", "0", R.drawable.ic_tab_home, HomeFg.class));
        tabs.add(new Tab("我的", "0", R.drawable.ic_tab_my, MyFg.class));
        Menu menu = bottomNavigation.getMenu();
        for (Tab tab : tabs) {
            // Both the item id and its order are the current size of tabFragments, i.e. the tab's
            // index, which the selection listener and showFragment rely on.
            menu.add(Menu.NONE, tabFragments.size(), tabFragments.size(), tab.name).setIcon(tab.icon);
            tabFragments.add(tab.fragment);
        }
    }

    /**
     * Any value other than exactly "1", null included, leaves the tab out.
     */
    private void addTab(List<Tab> tabs, String on, String name, String sort, int icon, Class<? extends Fragment> fragment) {
        if ("1".equals(on)) {
            tabs.add(new Tab(name, sort, icon, fragment));
        }
    }

    /**
     * One entry per type, "全部" skipped as HomeFg does; a tap posts 8000 so HomeFg opens that
     * type's page.
     */
    private void initDrawer() {
        int index = 0;
        for (TypeList type : App.getAppHomeConfig().getType_list()) {
            // Skipped types don't advance index: with types 全部, A, B the drawer posts 0 for A and
            // 1 for B.
            if (type.getType_name().equals("全部")) continue;
            final int position = index++;
            // Inflated with attachToRoot false so the layout params come from llDrawerTypes; the
            // view is added by hand below.
            TextView tvType = (TextView) getLayoutInflater().inflate(R.layout.item_drawer_type, llDrawerTypes, false);
            tvType.setText(type.getType_name());
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_VIEWPAGE, position));
                }
            });
            llDrawerTypes.addView(tvType);
        }
    }

    /**
     * Shows the tab of this fragment class, adding it on first use, and hides the others. Returns
     * false when no tab has this class.
     */
    public boolean showFragment(Class fragmentClass) {
        int index = tabFragments.indexOf(fragmentClass);
        if (index < 0) {
            return false;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Class<? extends Fragment> tabClass : tabFragments) {
            // Fragments are tagged with their class name, so each tab class has at most one
            // fragment and later calls find it again by that tag.
            Fragment fragment = manager.findFragmentByTag(tabClass.getName());
            if (tabClass != fragmentClass) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                fragment = manager.getFragmentFactory().instantiate(getClassLoader(), tabClass.getName());
                transaction.add(R.id.fl_main_container, fragment, tabClass.getName());
            } else {
                transaction.show(fragment);
            }
        }
        // commit is asynchronous: the fragment change is applied after this method returns, while
        // the menu check below takes effect at once.
        transaction.commit();
        // findItem works with the index because initTabs used the index as the item id.
        bottomNavigation.getMenu().findItem(index).setChecked(true);
        return true;
    }

    /**
     * The notice, unless its "don't show again" box was ticked.
     */
    private void showNotice() {
        Notice notice = App.getAppHomeConfig().getNotice();
        // A config with no notice returns without any dialog.
        if (notice == null || CacheUtils.getBooleanFlag("isNoticeChecked")) {
            return;
        }
        final NoticeDialog noticeDialog = new NoticeDialog(this, 0);
        noticeDialog.show();
        noticeDialog.setTitleText(notice.getTitle());
        noticeDialog.setContentHtml(notice.getContent());
        // The dialog's main button only closes it.
        noticeDialog.setOnUpGredeCLick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
    }

    /**
     * The update dialog, when the server's version code is above this app's.
     */
    private void showUpdate() {
        CmsAppUpdate.AppUpdate update = App.getAppHomeConfig().getUpdate();
        // Example: server code 12 against installed code 11 shows the dialog; 11 or lower does
        // not. A null update also returns at once.
        if (update == null || update.getVersion_code() <= getVersionCode()) {
            return;
        }
        UpdateDialog2 updateDialog = new UpdateDialog2(this, update.isIs_force());
        updateDialog.show();
        updateDialog.setHtmlMessage(update.getDescription());
        // Two download paths, each given this activity: in-app through
        // DownloadDialogClickListener, or a browser through BrowserDownloadClickListener.
        updateDialog.setOnUpGredeCLick(new DownloadDialogClickListener(this, updateDialog));
        updateDialog.setOnBrowserDownloadCLick(new BrowserDownloadClickListener(this));
    }

    private int getVersionCode() {
        try {
            // versionCode is the int field of PackageInfo; if the lookup fails the method returns
            // 0, so any positive server code then counts as newer.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Fades in the last watched video over the tabs; a tap plays it. It goes away after
     * historyDissTime.
     */
    public void fadeInAnimation() {
        // Asks HistoryDao for one entry; null or empty history leaves the banner hidden and posts
        // no hide.
        List<CmsVodInfo> history = HistoryDao.CmsVodInfoSql.queryPage(1, 1);
        if (history == null || history.size() == 0) {
            return;
        }
        final CmsVodInfo vodInfo = history.get(0);
        tvMainHistory.setText("上次观看: " + vodInfo.getVodName());
        llMainHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner hides before the player opens; the pending delayed hide still runs
                // later and only sets GONE again.
                llMainHistory.setVisibility(View.GONE);
                PlayerActivityJavaPip.start(MainActivity.this, vodInfo.getVodId(), vodInfo.getVodName(), false);
            }
        });
        // A 500 ms fade from transparent to opaque, started after the view is made visible.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        llMainHistory.setVisibility(View.VISIBLE);
        llMainHistory.startAnimation(animation);
        // The five-second timer starts with the fade, so the banner stays fully opaque for about
        // 4.5 seconds.
        historyDissTime();
    }

    /**
     * Hides the last watched video after five seconds.
     */
    public void historyDissTime() {
        // Each call posts its own Runnable; a later call does not reset an earlier timer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llMainHistory.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback of this handler, the banner hide included.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Tab data for initTabs, with the config's sort string parsed to an int once for the
     * comparator.
     */
    static class Tab {
        String name;
        int sort;
        int icon;
        Class<? extends Fragment> fragment;

        Tab(String name, String sort, int icon, Class<? extends Fragment> fragment) {
            this.name = name;
            // A null or empty sort counts as 0 and " 5 " is trimmed to 5; a non-numeric value
            // makes Integer.parseInt throw NumberFormatException, which ends initTabs.
            this.sort = sort == null || sort.isEmpty() ? 0 : Integer.parseInt(sort.trim());
            this.icon = icon;
            this.fragment = fragment;
        }
    }

    /**
     * 发现: the web page at app_tab_find_url.
     */
    public static class FindFg extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new WebView is built on each view creation, so the page loads again whenever the
            // fragment's view is recreated.
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // Setting a plain WebViewClient keeps link navigation inside this view instead of
            // handing URLs to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(App.getAppHomeConfig().getApp_page_setting().getApp_tab_find_url());
            return webView;
        }
    }
}
