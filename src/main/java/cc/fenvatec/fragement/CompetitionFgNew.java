/*
 * Builds a ranking screen whose ViewPager pages are RankFragment views, titled either day, week
 * and month or by the configured video types. initData fills subData and viewpageData in parallel,
 * so titles and pages share indexes, then hands them to myPagerAdapter and links the TabLayout.
 * Each page's initData runs when the page is selected, and page 0 is started directly because
 * ViewPager reports no selection for its initial page. A tab listener enlarges the selected tab's
 * label and restores the previous one, keeping oldTab and oldView as shared state.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.RankFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.qiji.http.config.TypeList;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompetitionFgNew extends BaseFragment {

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;

    @BindView(R.id.viewPager)

    ViewPager viewpager;

    /**
     * Pages, index-aligned with the titles in subData.
     */
    List<BaseProgressView> viewpageData = new ArrayList<>();
    List<String> subData = new ArrayList<>();
    private int mPosition;
    private TabLayout.Tab oldTab;
    private View oldView;
    private ArrayList<Fragment> mFragments;
    boolean istg;

    @Override
    public void getActivityMsgEvent(MessageEvent msgEvent) {

    }

    // 初始化控件
    @Override
    public void initData() {
        super.initData();
        initImmersionBar();

        // Rank list type "0" from the app config gives three fixed day, week and month tabs with
        // RankFragment ids 1, 2 and 3; any other value gives one scrollable tab per type_list
        // entry, using its type id.
        if ("0".equals(App.getAppHomeConfig().getApp_page_setting().getApp_page_rank_list_type())) {
            //日榜、周榜、月榜
            tbLayout.setTabMode(TabLayout.MODE_FIXED);
            subData.add("日榜");
            subData.add("周榜");
            subData.add("月榜");
            viewpageData.add(new RankFragment(getContext(), 1));
            viewpageData.add(new RankFragment(getContext(), 2));
            viewpageData.add(new RankFragment(getContext(), 3));
        } else {
            for (TypeList type : App.getAppHomeConfig().getType_list()) {
                subData.add(type.getType_name());
                viewpageData.add(new RankFragment(getContext(), type.getType_id()));
            }
            tbLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        viewpager.setAdapter(new myPagerAdapter());
        tbLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(
                new PageSelectListener());
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Requires at least one page, otherwise get(0) throws IndexOutOfBoundsException.
        viewpageData.get(0).initData();

        // 放大选中标签的文字，并还原上一个
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Returning on the same tab keeps a repeated call from resetting and re-enlarging
                // its label.
                if (tab == oldTab) {
                    return;
                }
                oldTab = tab;
                if (oldView != null) {
                    oldView.animate().scaleX(1).scaleY(1).start();
                }
                LinearLayout view = (LinearLayout) tab.view;
                // Clipping is turned off so the label scaled to 1.2 can draw past the tab's
                // bounds.
                view.setClipChildren(false);
                view.setClipToPadding(false);
                // The tab view's second child is taken as the element to scale.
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

        // setupWithViewPager selected tab 0 before this listener was added, so the listener is
        // called by hand to enlarge the first label.
        TabLayout.Tab tab = tbLayout.getTabAt(0);
        if (tab != null) {
            tabSelectedListener.onTabSelected(tab);
        }
    }


    // 初始化layout
    @Override
    public int initView() {
        return R.layout.home_competition_new;
    }

    public class myPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewpageData.size();
        }

        /**
         * instantiateItem returns the page view itself, so identity is the match test.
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
         * Reuses each page's existing rootView rather than inflating a new one; a View can have
         * only one parent, so destroyItem must detach it before it is added again.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewpageData.get(position).rootView;
            container.addView(view);
            return view;
        }

        /**
         * Unregisters the page from EventBus and detaches its view; the BaseProgressView object
         * stays in viewpageData for reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            BaseProgressView baseProgressView = viewpageData.get(position);
            EventBus.getDefault().unregister(baseProgressView);
            container.removeView((View) object);
        }

    }

    class PageSelectListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        /**
         * Runs the selected page's initData on every selection, so returning to a page loads it
         * again.
         */
        @Override
        public void onPageSelected(int position) {

            viewpageData.get(position).initData();

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
