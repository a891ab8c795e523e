/*
 * Hosts one row in a vlayout DelegateAdapter holding two containers for ads from the shared
 * AdServiceLocator: a banner and a feed ad. On the first bind it reads on/off flags from the app
 * ad config. It hides the disabled containers and asks the locator to render ads into the enabled
 * ones. Later binds leave the row as it is, so ads are requested once per adapter instance.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class SdkBanerAdvLayoutAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = "SdkBanerAdvLayoutAdapter";

    private Context mContext;
    private LayoutHelper mLayoutHelper;


    private int mCount = 1;
    /**
     * Set after the first bind. True means the ads have already been requested and containers
     * toggled.
     */
    private boolean isFirst = false;


    public SdkBanerAdvLayoutAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;


    }



    private void bindSDKAdvBaner(AdvViewHolder holder) {
        // Clearing the container first keeps an earlier ad view from staying next to the new one.
        holder.bannerContainer.removeAllViews();

        AdServiceLocator.getInstance().showBanner(mContext, holder.bannerContainer, new AdListener() {
            @Override
            public void onAdClose() {

            }

            @Override
            public void onError(String message) {


            }
        });
    }

    private void bindSDKAdvInformation(AdvViewHolder holder) {
        holder.informationContainer.removeAllViews();
        // The feed ad is rendered into its own container, apart from the banner, so either one can
        // be shown alone.
        AdServiceLocator.getInstance().showFeed(mContext, holder.informationContainer, new AdListener() {
            @Override
            public void onAdClose() {


            }

            @Override
            public void onError(String message) {

            }
        });

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdvViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_sdk_banner_adv, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvViewHolder tempholder = (AdvViewHolder) holder;
        // Only the first bind requests ads and sets visibility. Later binds, including ones on a
        // newly created holder, change nothing in the row.
        if(!isFirst){
            // Both flags are read from nested objects of App.getAdConfig(), so those config
            // objects must be present by the time the row is first bound.
            boolean home_banner_status= App.getAdConfig().getSplash_banner_cd_config().getHome_banner_status();
            boolean home_information_status = App.getAdConfig().getInformation_config().getHome_information_status();
            if(home_banner_status){
                tempholder.bannerContainer.setVisibility(View.VISIBLE);
                bindSDKAdvBaner(tempholder);
            }else{
                tempholder.bannerContainer.setVisibility(View.GONE);

            }
            if(home_information_status){
                tempholder.informationContainer.setVisibility(View.VISIBLE);
                bindSDKAdvInformation(tempholder);
            }else{
                tempholder.informationContainer.setVisibility(View.GONE);
            }
            isFirst = true;

        }




    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Holds the banner and feed containers found in the inflated layout.
     */
    static class AdvViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout bannerContainer;
        private FrameLayout informationContainer;

        public AdvViewHolder(View itemView) {
            super(itemView);
            bannerContainer = (FrameLayout) itemView.findViewById(R.id.fl_adv_sdk_home_banner);
            informationContainer = (FrameLayout) itemView.findViewById(R.id.fl_adv_sdk_home_home_information);
        }


    }

}
