/*
 * Serves one vlayout row containing a Banner carousel built from a list of VodBean, plus an
 * optional notice taken from the app home config. Each bind stores the holder's banner in mBanner,
 * builds image URLs and titles from the list, and starts the carousel. startBanner and stopBanner
 * resume or pause autoplay through that stored reference and do nothing before the first bind. A
 * tap on a slide passes the VodBean at the same index to the BannerCallback, which relies on the
 * images list staying in the same order as mItemBeanList. bannerHeight is only stored and returned
 * for the caller.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.BannerColor;
import cc.fenvatec.util.GlideImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CmsBannerLayoutAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 1;
    /**
     * Refreshed to the list size on every bind.
     */
    private int count;
    private int bannerHeight;
    private BannerCallback bannerCallback;
    private List<BannerColor> colorList = new ArrayList<>();
    private boolean isInit = true;
    private Banner mBanner;
    /**
     * Held by reference, so changes the caller makes show up on the next bind; click handling
     * indexes into it directly.
     */
    private List<VodBean> mItemBeanList;

    /**
     * 设置LayoutHelpder
     *
     * @param context
     * @param layoutHelper
     * @param itemBeanList
     */
    public CmsBannerLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> itemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
    }

    /**
     * Runs on every bind, so mBanner always points at the banner of the most recently bound
     * holder.
     */
    private void bindBanner(BannerViewHolder bannerViewHolder) {
        count = mItemBeanList.size();
        mBanner = bannerViewHolder.banner;
        setBannerData(bannerViewHolder);


    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public Banner getmBanner() {
        return mBanner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        bindBanner(bannerViewHolder);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tuijian_banner, parent, false));
    }

    private void setBannerData(BannerViewHolder holder) {


        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (VodBean itemBean : mItemBeanList) {
            // The slide image is preferred. A path containing "upload/vod/" but not "http" is made
            // absolute by prefixing ServerUrls.baseUrl and a slash, so "upload/vod/a.jpg" becomes
            // baseUrl + "/upload/vod/a.jpg".
            if(itemBean.getVodPicSlide()!=null) {
                String url = itemBean.getVodPicSlide();
                if(url.contains("upload/vod/")&& !url.contains("http"))
                    url = ServerUrls.baseUrl+"/"+url;
                images.add(url);

            }
            else{
                // With no slide image the poster path is used instead, prefixed with baseUrl
                // directly and no slash inserted.
                String url = itemBean.getVodPic();

                if(url.contains("upload/vod/")&& !url.contains("http"))
                    url = ServerUrls.baseUrl+url;
                images.add(url);

            }
            // One title per item, added in the same pass as its image, so slide i always matches
            // mItemBeanList.get(i).
            titles.add(itemBean.getVodName());
        }
        // The notice shows only when app_home_msg is non-null and non-empty. Visibility is set in
        // both branches because the holder may be reused.
        if(App.getAppHomeConfig().getConfig().getApp_home_msg()!=null&&App.getAppHomeConfig().getConfig().getApp_home_msg().length()!=0){
            String msg = App.getAppHomeConfig().getConfig().getApp_home_msg();
            holder.noticeText.setText(msg);
            holder.noticeLayout.setVisibility(View.VISIBLE);
        }else {
            holder.noticeLayout.setVisibility(View.GONE);
        }



        //设置banner样式
        holder.banner.setDelayTime(4000);
        // All settings are applied before start() so the carousel begins with them; images and
        // titles come from the loop above, in the same order.
        holder.banner.setImageLoader(new GlideImageLoader());
        holder.banner.setImages(images);
        holder.banner.setBannerTitles(titles);
        holder.banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        holder.banner.setBannerStyle(5);
        //设置轮播
        holder.banner.start();

        // The listener is set again on every bind. i is the slide index into mItemBeanList, and
        // taps are ignored while no callback is set.
        holder.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                if (bannerCallback != null) {
                    bannerCallback.onItemClick(mItemBeanList.get(i));
                }


            }
        });

    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }


    public void setmBanner(Banner mBanner) {
        this.mBanner = mBanner;
    }

    /**
     * Does nothing until a bind has stored mBanner; the log records whether it is still null.
     */
    public void startBanner() {
        Log.e("devlog2", "startBanner" + (mBanner == null));

        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    /**
     * Mirrors startBanner: pauses autoplay only if a banner has been bound.
     */
    public void stopBanner() {
        Log.e("devlog2", "stopBanner" + (mBanner == null));

        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;
        private TextView noticeText;
        private LinearLayout noticeLayout;


        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            noticeText = (TextView) itemView.findViewById(R.id.scrollTextView);
            noticeLayout = (LinearLayout) itemView.findViewById(R.id.ll_notice);


        }
    }

    /**
     * Receives the VodBean whose slide was tapped.
     */
    public interface BannerCallback {
        void onItemClick(VodBean bean);
    }

    public void setBannerCallback(BannerCallback mBannerCallback) {
        this.bannerCallback = mBannerCallback;
    }


}
