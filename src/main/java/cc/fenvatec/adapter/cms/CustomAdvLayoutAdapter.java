/*
 * Shows a single custom advert image as one vlayout section and routes taps on it. The constructor
 * stores the context, layout helper, advert and a layout type; onCreateViewHolder picks the item
 * layout from that type, and onBindViewHolder hands the holder to bindBanner, which loads the
 * advert picture with Glide and installs the click handler. A tapped link containing "http" opens
 * through an ACTION_VIEW intent, while any other link is parsed as a numeric video id for the
 * player.
 */
package cc.fenvatec.adapter.cms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class CustomAdvLayoutAdapter  extends DelegateAdapter.Adapter{
    private Context mContext;
    /**
     * Fixed at 1 and returned by getItemCount, so this section always holds exactly one item.
     */
    private int mCount=1;
    private LayoutHelper mLayoutHelper;
    private CustomAdvert customAdverts;
    /**
     * Chooses the item layout in onCreateViewHolder: 1 and 3 select their own layouts, and any
     * other value, for example 2, falls back to home_custom_adv.
     */
    private int type;

    public CustomAdvLayoutAdapter(Context context, LayoutHelper layoutHelper, CustomAdvert customAdvert,int t){
        mContext = context;
        mLayoutHelper=layoutHelper;
        customAdverts = customAdvert;
        type = t;
    }
    /**
     * Returns the helper given to the constructor, so the caller decides how this one-item section
     * is placed.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(type == 1){
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv_left, parent, false));

        }
        if(type == 3){
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv_left_3, parent, false));

        }
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BannerViewHolder; position
        // is not read, and with one item it is always 0.
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bindBanner(bannerViewHolder);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
    private void bindBanner(BannerViewHolder holder) {

        // With no advert or an empty picture URL, nothing is loaded and no click listener is set,
        // so the item keeps what its layout shows.
        if (customAdverts == null || customAdverts.getVod_pic() == null || customAdverts.getVod_pic().length() <= 0) {
            return;
        }
        ((RequestBuilder) Glide.with(mContext).load(customAdverts.getVod_pic()).fitCenter()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing.
                if(customAdverts.getVod_link() != null && customAdverts.getVod_link().length() != 0){
                    // The test matches "http" anywhere in the string, so both http and https links
                    // take this branch.
                    if(customAdverts.getVod_link().contains("http")){
                        Uri uri = Uri.parse(customAdverts.getVod_link());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        mContext.startActivity(intent);
                    }else{
                        // A non-URL link is the id of a video to play
                        int jumpPlayId;
                        // Parsing happens before finish(), so a link that is not a number leaves
                        // the current screen open.
                        try {
                            jumpPlayId = Integer.parseInt(customAdverts.getVod_link());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        ((Activity)mContext).finish();
                        // The player is started from the application context after finishing the
                        // host activity, so mContext must be an Activity; a non-numeric link
                        // is ignored.
                        PlayerActivityJavaPip.start(App.getInstance(), jumpPlayId,customAdverts.getVod_name(),false, true);
                    }
                }
            }
        });
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public BannerViewHolder(View itemView) {
            super(itemView);
            LinearLayout relativeLayout = itemView.findViewById(R.id.ll_adv_custom);
            // image is the only view bindBanner uses, so each of the three item layouts must
            // contain iv_adv_image.
            image = itemView.findViewById(R.id.iv_adv_image);
        }
    }

}
