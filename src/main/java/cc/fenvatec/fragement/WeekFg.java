/*
 * Builds a weekday tab strip over a ViewPager, with one tab and one page for each entry of the app
 * home config's week list, and opens it on today's day. initData fills the two index-aligned lists
 * subData (titles) and viewpageData (page objects), attaches myPagerAdapter, links the tabs to the
 * pager and selects the tab for the current weekday. The starting page's initData is called
 * directly, and each later page selection calls it again through PageChangeListener. A tab
 * listener enlarges the selected tab's label to 1.2× and shrinks the previous one back, tracking
 * them in oldTab and oldView.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cc.fenvatec.bean.qiji.http.config.WeekList;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeekFg extends BaseFragment {

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.viewPager)
    ViewPager viewpager;

    /**
     * Page objects in week_list order; index i here, index i in subData and pager position i all
     * refer to the same day.
     */
    List<BaseProgressView> viewpageData = new ArrayList<>();
    List<String> subData =new ArrayList<>();

    boolean istg;
    private ArrayList<Fragment> mFragments;

    /**
     * Label view that is currently enlarged; it is scaled back to 1 when another tab is selected.
     */
    private View oldView;
    private TabLayout.Tab oldTab;
    private int mPosition;

    @Override
    public void initData() {
        super.initData();

        initImmersionBar();
        Calendar.getInstance();
        // The order of week_list decides the tab order, and the weekday mapping below treats index
        // 0 as Monday; with fewer than w+1 entries, viewpageData.get(w) throws
        // IndexOutOfBoundsException.
        for (WeekList week:App.getAppHomeConfig().getWeek_list()){
            subData.add(week.getWeek_name());
            viewpageData.add(new RankFragment(getContext(),week.getWeek_num(),1));
        }

        tbLayout.setTabMode(TabLayout.MODE_FIXED);
        viewpager.setAdapter(new myPagerAdapter());
        // Creates one tab per adapter page, using getPageTitle for each tab's text.
        tbLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new PageChangeListener());

        // With fixed mode and fill gravity, the tabs share the strip's width instead of scrolling.
        tbLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        int w =1;
        // Calendar numbers the days Sunday=1 to Saturday=7; this remaps them to Monday=0 through
        // Sunday=6, so a Wednesday (4) gives w=2, the third tab.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                w=0;
                break;
            case Calendar.TUESDAY:
                w=1;
                break;
            case Calendar.WEDNESDAY:
                w=2;
                break;
            case Calendar.THURSDAY:
                w=3;
                break;
            case Calendar.FRIDAY:
                w=4;
                break;
            case Calendar.SATURDAY:
                w=5;
                break;
            case Calendar.SUNDAY:
                w=6;
                break;
            default:
                System.out.println("无效值");
                w=0;
        }
        viewpager.setCurrentItem(w);
        // Initialises the starting page here; page selections after this go through
        // PageChangeListener.onPageSelected.
        viewpageData.get(w).initData();

        TabLayout.OnTabSelectedListener mListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //与上次选中的标签相同则不处理
                if(tab == oldTab){
                    return;
                }
                oldTab = tab;

                //把上一次的oldView重置为最初状态
                if(oldView != null){
                    oldView.animate()
                            .scaleX(1F)//横向缩放恢复为1
                            .scaleY(1F)//纵向缩放恢复为1
                            .start();//启动动画
                }

                // Material TabLayout's tab view is a LinearLayout, which this cast relies on; its
                // child at index 1 is the view that gets scaled.
                LinearLayout tabs = (LinearLayout) tab.view;
                //设置缩放动画是不会被裁剪
                tabs.setClipChildren(false);
                tabs.setClipToPadding(false);
                //获取当前选中的标签的View
                View iv = tabs.getChildAt(1);
                //当前View变大
                iv.animate()
                        .scaleX(1.2F)//横向放大到1.2
                        .scaleY(1.2F)//纵向放大到1.2
                        .start();

                //记录当前View
                mPosition = tab.getPosition();
                // Kept so that the next selection can shrink this view back.
                oldView = iv;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The listener is added after setupWithViewPager and setCurrentItem, so the initial
        // selection has already happened without it; the direct call below gives today's tab the
        // enlarged look and records it as oldTab.
        tbLayout.addOnTabSelectedListener(mListener);
        TabLayout.Tab tab = tbLayout.getTabAt(w);
        if(tab != null){
            mListener.onTabSelected(tab);
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageSelected(int i) {
            // Runs every time a page becomes current, so going back to a day runs that page's
            // initData again.
            viewpageData.get(i).initData();
        }
        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }
    @Override
    public int initView() {
        return R.layout.home_competition_new;
    }

    public class myPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Unregisters the page object from the default EventBus when its view leaves the
            // pager.
            BaseProgressView p = viewpageData.get(position);
            EventBus.getDefault().unregister(p);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return viewpageData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text; subData needs an entry for every position in viewpageData.
            return subData.get(position).toString();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each position reuses the single rootView of its page object, so that view can be
            // added again only after destroyItem has removed it from the container; the view
            // itself is the key that isViewFromObject compares by identity.
            View view = viewpageData.get(position).rootView;
            container.addView(view);
            return view;
        }
    }
}
