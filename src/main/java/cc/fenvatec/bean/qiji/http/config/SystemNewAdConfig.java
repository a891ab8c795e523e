/*
 * Groups one group_id with four nested ad settings objects for interstitial, incentive,
 * information-flow and ad slot settings, following the field comments. Getters hand back the held
 * object itself rather than a copy, so changes made through a returned object are seen by every
 * later caller.
 */
package cc.fenvatec.bean.qiji.http.config;

public class SystemNewAdConfig {
    /**
     * group_id reads 0 until set, and each nested object reads null until its setter runs, so
     * callers must check for null before reaching into any of them.
     */
    private int group_id;
    private InterstitialConfig interstitial_config;// 插屏
    private IncentiveCconfig incentive_config;// 激励
    private InformationConfig information_config;// 信息流
    private SplashBannerConfig splash_banner_cd_config;// 广告位

    public int getGroup_id() {
        return group_id;
    }

    public IncentiveCconfig getIncentive_config() {
        return incentive_config;
    }

    public InformationConfig getInformation_config() {
        return information_config;
    }

    public InterstitialConfig getInterstitial_config() {
        return interstitial_config;
    }

    public SplashBannerConfig getSplash_banner_cd_config() {
        return splash_banner_cd_config;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setIncentive_config(IncentiveCconfig incentive_config) {
        this.incentive_config = incentive_config;
    }

    public void setInformation_config(InformationConfig information_config) {
        this.information_config = information_config;
    }

    public void setInterstitial_config(InterstitialConfig interstitial_config) {
        this.interstitial_config = interstitial_config;
    }

    public void setSplash_banner_cd_config(SplashBannerConfig splash_banner_cd_config) {
        this.splash_banner_cd_config = splash_banner_cd_config;
    }
}
