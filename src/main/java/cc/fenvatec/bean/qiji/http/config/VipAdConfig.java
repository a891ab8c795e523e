/*
 * Carries ad settings as plain fields. On/off flags cover the splash, the home-page insert and the
 * banners on the detail, mine and search pages. Integer interval times and an insert count cover
 * the back action and the detail page. Each accessor reads or writes one field with no validation,
 * so an int that is never set stays 0 and a flag stays false.
 */
package cc.fenvatec.bean.qiji.http.config;

public class VipAdConfig {
    /**
     * No unit is fixed in this class; the code that reads the value decides how to treat it.
     */
    private int ad_back_insert_interval_time;
    private boolean ad_detail_page_banner_status;
    private int ad_detail_page_cuigeng_reward_interval_time;
    private int ad_detail_page_download_reward_interval_time;
    /**
     * A count of inserts, not a time, and 0 until set.
     */
    private int ad_detail_page_insert_times;
    private int ad_detail_page_reward_interval_time;
    private boolean ad_home_page_insert_status;
    private boolean ad_mine_page_banner_status;
    private boolean ad_search_page_banner_status;
    /**
     * False by default, so a config that never sets it leaves this flag off.
     */
    private boolean ad_splash_status;

    public int getAd_back_insert_interval_time() {
        return this.ad_back_insert_interval_time;
    }

    /**
     * The boolean getters use the get prefix rather than is, so anything that maps fields by
     * accessor name must expect that form.
     */
    public boolean getAd_detail_page_banner_status() {
        return this.ad_detail_page_banner_status;
    }

    public int getAd_detail_page_cuigeng_reward_interval_time() {
        return this.ad_detail_page_cuigeng_reward_interval_time;
    }

    public int getAd_detail_page_download_reward_interval_time() {
        return this.ad_detail_page_download_reward_interval_time;
    }

    public int getAd_detail_page_insert_times() {
        return this.ad_detail_page_insert_times;
    }

    public int getAd_detail_page_reward_interval_time() {
        return this.ad_detail_page_reward_interval_time;
    }

    public boolean getAd_home_page_insert_status() {
        return this.ad_home_page_insert_status;
    }

    public boolean getAd_mine_page_banner_status() {
        return this.ad_mine_page_banner_status;
    }

    public boolean getAd_search_page_banner_status() {
        return this.ad_search_page_banner_status;
    }

    public boolean getAd_splash_status() {
        return this.ad_splash_status;
    }

    public void setAd_back_insert_interval_time(int ad_back_insert_interval_time) {
        this.ad_back_insert_interval_time = ad_back_insert_interval_time;
    }

    public void setAd_detail_page_banner_status(boolean ad_detail_page_banner_status) {
        this.ad_detail_page_banner_status = ad_detail_page_banner_status;
    }

    public void setAd_detail_page_cuigeng_reward_interval_time(int ad_detail_page_cuigeng_reward_interval_time) {
        this.ad_detail_page_cuigeng_reward_interval_time = ad_detail_page_cuigeng_reward_interval_time;
    }

    public void setAd_detail_page_download_reward_interval_time(int ad_detail_page_download_reward_interval_time) {
        this.ad_detail_page_download_reward_interval_time = ad_detail_page_download_reward_interval_time;
    }

    public void setAd_detail_page_insert_times(int ad_detail_page_insert_times) {
        this.ad_detail_page_insert_times = ad_detail_page_insert_times;
    }

    public void setAd_detail_page_reward_interval_time(int ad_detail_page_reward_interval_time) {
        this.ad_detail_page_reward_interval_time = ad_detail_page_reward_interval_time;
    }

    public void setAd_home_page_insert_status(boolean ad_home_page_insert_status) {
        this.ad_home_page_insert_status = ad_home_page_insert_status;
    }

    public void setAd_mine_page_banner_status(boolean ad_mine_page_banner_status) {
        this.ad_mine_page_banner_status = ad_mine_page_banner_status;
    }

    public void setAd_search_page_banner_status(boolean ad_search_page_banner_status) {
        this.ad_search_page_banner_status = ad_search_page_banner_status;
    }

    public void setAd_splash_status(boolean ad_splash_status) {
        this.ad_splash_status = ad_splash_status;
    }
}
