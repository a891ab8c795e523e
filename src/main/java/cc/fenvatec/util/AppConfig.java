/*
 * Reads optional ad entries from the startup data held by App, and picks per-channel values by
 * whether App's prefix equals App.tag. Each getter walks the chain and returns null when any level
 * is absent, so callers must null-check the result.
 */
package cc.fenvatec.util;

import android.content.Context;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.StartupBean;

public class AppConfig {


    public static StartupBean.AdsBean getAds2() {
        if (App.getStartupBean() != null && App.getStartupBean().getAds()!=null) {
            return App.getStartupBean().getAds();
        }
        return null;
    }

    public static StartupBean.AdsBean.ServiceQqBean getServiceQqqun() {
        if (App.getStartupBean() != null && App.getStartupBean().getAds()!=null && App.getStartupBean().getAds().getService_qqqun()!=null) {
            return App.getStartupBean().getAds().getService_qqqun();
        }
        return null;
    }

    public static StartupBean.AdsBean.ServiceQqBean getModulePwd() {
        // getAds2 already guards the startup bean and its ads, so only the module entry needs
        // checking here.
        if (getAds2() != null && getAds2().getModule_pwd()!=null) {
            return getAds2().getModule_pwd();
        }
        return null;
    }


    public static StartupBean.AdsBean.ServiceQqBean getAppLibAds() {
        if (getAds2() != null  && getAds2().getApp_lib()!=null) {
            return getAds2().getApp_lib();
        }
        return null;
    }

    public static void shareToQq(Context context, String url) {
        String desc;
        // The same prefix test chooses notice 38 or notice 35 as the shared description, and the
        // app name from resources is passed along with the url.
        if(App.getInstance().getAppPrefix().equals(App.tag)){
            desc = App.getNotice(38).content;
        }else {
            desc = App.getNotice(35).content;
        }
        ShareUtils.shareText(context, url, AppConfig.getAppName(), desc);
    }

    public static String getAppName(){
        return App.getInstance().getString(R.string.app_name);
    }

    public static AdCredentials getChannelCredentials(){
        // Builds a new pair on each call; which of the two id and key pairs comes back depends
        // only on the app prefix.
        if(App.getInstance().getAppPrefix().equals(App.tag)){
            return new AdCredentials("YOUR_APP_ID_A","YOUR_APP_KEY_A");
        }else {
            return new AdCredentials("YOUR_APP_ID_B","YOUR_APP_KEY_B");
        }
    }

    public static class AdCredentials {
        private String appId;
        private String appKey;

        public AdCredentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }
    }

}
