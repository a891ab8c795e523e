/*
 * Shows a vertical list of 20 text items under a looping image banner header. The view behind the
 * banner is tinted from per-image colours that blend as pages slide. Scrolling the list emits a
 * status colour that fades from transparent to the primary colour over the banner's visible
 * height. initData drives the setup: it builds the adapter, then adds the header, then feeds data
 * and listeners. The toolbar must already be supplied through setmToolbar, because the header code
 * reads its height. Load-more requests are answered after a two-second delay.
 */
package cc.fenvatec.fragement;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.OneAdapter;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.util.BannerColor;
import cc.fenvatec.util.BannerImageLoader;

import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeOneFragment extends BaseFragment {

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_banner_head_bg)
    ImageView iv_banner_head_bg;

    /**
     * Supplied from outside and read by addHeaderView, so it must be set before initData runs.
     */
    private Toolbar mToolbar;
    private OneAdapter mOneAdapter;

    private Banner banner;
    private BannerImageLoader imageLoader;
    private int count;
    /**
     * Scroll distance over which the toolbar colour fades in: the banner height minus the toolbar
     * height and the status bar height.
     */
    private int bannerHeight;


    /**
     * Holds one entry per banner page plus one wrap entry at each end, shared with
     * BannerImageLoader for colour lookups.
     */
    private List<BannerColor> colorList = new ArrayList<>();
    private boolean isInit = true;
    private List<String> mItemList = new ArrayList<>();
    private List<String> mImages = new ArrayList<>();


    private void addHeaderView() {
        // Replaces whatever initData put in mImages, so the banner shows only these three images.
        mImages.clear();
        mImages.add("https://dd-static.jd.com/ddimg/jfs/t1/211165/17/20454/159867/6255be77Ef1a57213/448241fc47d1261c.jpg");
        mImages.add("https://dd-static.jd.com/ddimg/jfs/t1/218409/8/16504/227019/6247c9c9E9c12f228/6b593fca1a240682.jpg");
        mImages.add("https://s4.ax1x.com/2022/02/22/HzM0tf.jpg");
        if (mImages != null && mImages.size() > 0) {
            View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, (ViewGroup) mRv.getParent(), false);
            banner = mHeaderView.findViewById(R.id.banner);
            initViewss();
            count = mImages.size();
            colorList.clear();
            // One extra entry on each side so the color lookup wraps like the looping banner
            for (int i = 0; i <= count + 1; i++) {
                BannerColor bannerColor = new BannerColor();
                // With count 3 and images A, B, C, the list becomes C, A, B, C, A: index 0 mirrors
                // the last image and index 4 mirrors the first.
                if (i == 0) {
                    bannerColor.setName(mImages.get(count - 1));
                } else if (i == count + 1) {
                    bannerColor.setName(mImages.get(0));
                } else {
                    bannerColor.setName(mImages.get(i - 1));
                }
                colorList.add(bannerColor);
            }
            // The loader receives the same colorList, and the page listener later queries its
            // colours by index.
            imageLoader = new BannerImageLoader(colorList);
            banner.setImageLoader(imageLoader);
            banner.setImages(mImages);
            banner.setBannerAnimation(Transformer.Default);
            banner.setDelayTime(3000);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                }
            });
            //开始轮播
            banner.start();
            // The adapter must already exist here, which is why initData creates it before calling
            // this method.
            mOneAdapter.addHeaderView(mHeaderView);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = mToolbar.getLayoutParams();
            // Uses the laid-out height values from LayoutParams, so a banner 600 px tall with a
            // 150 px toolbar and a 50 px status bar gives 400.
            bannerHeight = layoutParams.height - layoutParams1.height - ImmersionBar.getStatusBarHeight(getActivity());
        }
    }

    private void updateLoadMoreState() {
        // The end state is chosen only when the list holds exactly 100 items; every other size
        // just marks this load as complete.
        if (mItemList.size() == 100) {
            mOneAdapter.loadMoreEnd();
        } else {
            mOneAdapter.loadMoreComplete();
        }

    }

    private void loadMoreDelayed() {
        // The Handler is created on the calling thread's looper, so the update runs back on that
        // thread two seconds later.
        new Handler().postDelayed(() -> updateLoadMoreState(), 2000);
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }


    private void initViewss() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset > 1) {
                    return;
                }

                // Banner page positions include the wrap pages: position 0 is treated as the last
                // real page and positions past count as page 1.
                if (position == 0) {
                    position = count;
                }
                int current = position > count ? 1 : position;
                // With count 3: position 1 gives index 2, position 3 gives index 1, position 4
                // maps to current 1 and gives index 2, and position 0 becomes 3 and gives index 1.
                int currentIndex = (current + 1) % count;
                // Fades from this page's colour toward the next one in proportion to how far the
                // page has slid.
                int evaluate = ColorUtils.blendARGB(imageLoader.getVibrantLightColor(currentIndex), imageLoader.getVibrantLightColor(currentIndex + 1), positionOffset);
                iv_banner_head_bg.setBackgroundColor(evaluate);
            }

            @Override
            public void onPageSelected(int position) {
                // Runs once, on the first selection, setting the initial background from colour
                // index 1 after a 200 ms delay.
                if (isInit) {
                    isInit = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int evaluate = imageLoader.getVibrantLightColor(1);
                            iv_banner_head_bg.setBackgroundColor(evaluate);
                        }
                    }, 200);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public int initView() {
        return R.layout.fragment_one_home;
    }

    @Override
    public void initData() {
        // Items are added before setNewData, so the adapter starts with item1 to item20.
        for (int i = 1; i <= 20; i++) {
            mItemList.add("item" + i);
        }
        mImages.add("https://img1.baidu.com/it/u=1486618663,3336585860&fm=253&fmt=auto&app=138&f=JPEG?w=1371&h=500");
        mImages.add("https://img1.baidu.com/it/u=1486618663,3336585860&fm=253&fmt=auto&app=138&f=JPEG?w=1371&h=500");
        mImages.add("https://img1.baidu.com/it/u=1486618663,3336585860&fm=253&fmt=auto&app=138&f=JPEG?w=1371&h=500");
        mImages.add("https://img1.baidu.com/it/u=1486618663,3336585860&fm=253&fmt=auto&app=138&f=JPEG?w=1371&h=500");
        super.initData();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mOneAdapter = new OneAdapter();
        mOneAdapter.openLoadAnimation(2);
        mRv.setAdapter(mOneAdapter);
        // addHeaderView needs both the adapter and the toolbar, so it must come after setAdapter.
        addHeaderView();
        mOneAdapter.setPreLoadNumber(1);
        mOneAdapter.setNewData(mItemList);

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulates dy across callbacks, so it tracks the total vertical offset from where
            // scrolling began.
            private int scrolledDistance = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDistance += dy;

                int blendARGB;
                if (scrolledDistance <= bannerHeight) {
                    // For example, with bannerHeight 400, a distance of 100 gives progress 0.25, a
                    // quarter of the way from transparent to the primary colour.
                    float progress = (float) scrolledDistance / bannerHeight;
                    blendARGB = ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.colorPrimary), progress);
                } else {
                    // Past the banner the colour stays fully opaque primary.
                    blendARGB = ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.colorPrimary), 1);
                }

                // Every scroll callback sends the current colour as event code 1001, including
                // callbacks where it has not changed.
                sendMessage(new MessageEvent(1001, blendARGB));
            }
        });
        // Each load-more request resolves through loadMoreDelayed, which updates the adapter two
        // seconds later.
        mOneAdapter.setOnLoadMoreListener(() -> loadMoreDelayed(), mRv);


    }

    @Override
    public void initEvent() {
        super.initEvent();

    }


    public void setmToolbar(Toolbar mToolbar) {
        this.mToolbar = mToolbar;
    }
}
