// A small replacement of youth Banner 1.4 (a looping, auto-playing image ViewPager with titles), written for this project.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * With more than one image the pager holds a copy of the last image before the first and a copy
 * of the first after the last (pages 0 and count + 1), and jumps from a copy to its original when
 * a scroll ends, so it loops both ways. The page change listener sees these pager positions.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView titleView;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int bannerStyle = 1;
    private int delayTime = 2000;
    private int count;

    /**
     * Auto-play here keeps running while the user drags a page. Banner 1.4 stops it on touch down
     * and restarts it on release.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() % (count + 1) + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x44000000);
        titleView.setSingleLine(true);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding * 2, padding, padding * 2, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showTitle(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (count > 1 && state != ViewPager.SCROLL_STATE_SETTLING) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    /** 0 shows no bar; 1 dots; 2 "n/count"; 3 title and "n/count"; 4 and 5 title and dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A transformer class without a usable no-argument constructor throws here. Banner 1.4
            // only logs the failure.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Called with the index in the image list of the tapped page. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /** Makes the pages from the images set so far (the loader fills each, copies included, in page order) and starts playing. */
    public Banner start() {
        count = images.size();
        final List<ImageView> pages = new ArrayList<>();
        for (int page = 0; page < (count > 1 ? count + 2 : count); page++) {
            final int index = toIndex(page);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(index);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(index), imageView);
            }
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        showTitle(viewPager.getCurrentItem());
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlay);
    }

    private int toIndex(int page) {
        return count > 1 ? (page - 1 + count) % count : page;
    }

    private void showTitle(int page) {
        if (count == 0 || bannerStyle == 0) {
            titleView.setVisibility(GONE);
            return;
        }
        int index = toIndex(page);
        StringBuilder text = new StringBuilder();
        if (bannerStyle >= 3 && index < titles.size()) {
            text.append(titles.get(index)).append("    ");
        }
        if (bannerStyle == 2 || bannerStyle == 3) {
            text.append(index + 1).append('/').append(count);
        } else {
            // Dots are drawn as characters inside the title bar here, even for style 1. Banner 1.4
            // shows a row of indicator images over the pager, apart from the title.
            for (int i = 0; i < count; i++) {
                text.append(i == index ? '●' : '○');
            }
        }
        titleView.setText(text);
        titleView.setVisibility(VISIBLE);
    }
}
