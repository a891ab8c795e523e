/*
 * Supplies one vlayout delegate item holding an auto-playing image carousel built from a list of
 * videos. Each bind rebuilds the carousel's images and titles from mItemBeanList and remembers the
 * bound Banner, which startBanner and stopBanner then drive; those two calls do nothing until the
 * first bind. A click on a slide maps its position back into the same list and reaches the caller
 * through BannerCallback, set with setBannerCallback.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.BannerColor;
import cc.fenvatec.util.GlideImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerLayoutAdapter extends DelegateAdapter.Adapter {
    private int count;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Always one item: the whole carousel is a single row.
     */
    private int mCount = 1;
    /**
     * Its order fixes the slide order, and clicks index into it by slide position.
     */
    private List<VideoInfo> mItemBeanList;
    /**
     * Last bound carousel; null before the first bind.
     */
    private Banner mBanner;
    private List<BannerColor> colorList = new ArrayList<>();
    private int bannerHeight;
    private boolean isInit = true;
    private BannerCallback bannerCallback;

    public BannerLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> mItemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    /**
     * Receives the video behind a clicked slide.
     */
    public interface BannerCallback{
        void clickBanner(VideoInfo item);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tuijian_banner, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * 绑定Banner
     */
    private void bindBanner(BannerViewHolder holder) {
        count = mItemBeanList.size();
        mBanner = holder.banner;
        setBannerData(holder);
    }

    /**
     * Builds two index-aligned lists with one entry per video: the picture prefers vPicTow and
     * falls back to vPic, and the title is vName. Keeping them aligned with mItemBeanList lets a
     * clicked position be passed straight to mItemBeanList.get.
     */
    private void setBannerData(BannerViewHolder holder) {
        List<String> listPic = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        for (VideoInfo item : mItemBeanList) {
            if (item.getvPicTow() != null) {
                listPic.add(item.getvPicTow());
            } else {
                listPic.add(item.getvPic());
            }
            listTitle.add(item.getvName());
        }
        // Pages change every 4000 ms while autoplay runs.
        holder.banner.setDelayTime(4000);
        holder.banner.setImageLoader(new GlideImageLoader());
        holder.banner.setImages(listPic);
        holder.banner.setBannerTitles(listTitle);
        //设置index 动画
        holder.banner.setBannerAnimation(Transformer.Default);
        //设置指示器
        holder.banner.setBannerStyle(3);
        holder.banner.start();
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks made before a callback is set are dropped.
                if(bannerCallback!=null){
                    bannerCallback.clickBanner(mItemBeanList.get(position));
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((BannerViewHolder) holder);
    }

    /**
     * banner容器
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            TextView scrollTextView = itemView.findViewById(R.id.scrollTextView);
            LinearLayout llNotice = itemView.findViewById(R.id.ll_notice);

        }
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public Banner getmBanner() {
        return mBanner;
    }

    public void setmBanner(Banner mBanner) {
        this.mBanner = mBanner;
    }



    // 开始自动轮播
    public void startBanner(){
        // Logs true when nothing is bound yet; autoplay only resumes on a carousel that a bind has
        // stored.
        Log.e("hhd2","startBanner"+(mBanner==null));
        if(mBanner!=null){
            mBanner.startAutoPlay();
        }

    }

    // 停止自动轮播
    public void stopBanner(){
        // Pauses autoplay of the last bound carousel; before any bind, only the log runs.
        Log.e("hhd2","stopBanner"+(mBanner==null));
        if(mBanner!=null){
            mBanner.stopAutoPlay();
        }


    }

    /**
     * May be set before or after binding, since the click listener reads the field at click time.
     */
    public void setBannerCallback(BannerCallback bannerCallback){
        this.bannerCallback = bannerCallback;
    }


}
