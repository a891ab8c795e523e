/*
 * Holds app settings and ad switches as mutable properties, each stored by its setter and returned
 * unchanged by its getter with no checks or conversion. It repeats most fields of QJConfig under
 * the same names and types, and adds reward-interval flags, a pad home-page insert switch and two
 * watch-reward values. Every boolean here has exactly one reader, either get- or is-prefixed, so a
 * caller must use whichever name exists. Nothing is synchronized, so cross-thread use needs
 * outside coordination.
 */
package cc.fenvatec.bean.qiji.http.config;

public class SystemAdConfig {
    // 配置信息
    private String app_share_text;
    /**
     * Every String field is null until its setter runs, so callers that display or compare these
     * values must allow for null.
     */
    private String app_contact_text;
    private String app_contact_url;
    /**
     * init_cache_time is text, so turning it into a duration needs parsing by the caller,
     * including handling of null or malformed text.
     */
    private String init_cache_time;
    private String file;
    private String app_extra_find_url;

    private String vip_group_id;
    /**
     * Only getSystem_vpn_check_status reads this flag here, whereas QJConfig also has an
     * is-prefixed reader, so code calling that form does not compile against this class.
     */
    private boolean system_vpn_check_status;
    /**
     * The top-comment switch and its three texts are separate fields: turning the switch off
     * leaves name, content and avtar as they were.
     */
    private boolean system_config_top_comment_status;
    private String system_config_top_comment_name;
    private String system_config_top_comment_content;
    private String system_config_top_comment_avtar;

    private String system_config_search_list_type;
    /**
     * system_danmu_status is a String but system_third_danmu_status is a boolean, so the first is
     * checked by comparing text and the second directly.
     */
    private String system_danmu_status;
    private boolean system_third_danmu_status;
    private String third_danmu_url;
    private String third_danmu_sort;
    /**
     * Although named as a type, this field is a boolean and can carry only two choices.
     */
    private boolean system_third_danmu_url_type;

    /**
     * These three statuses are Strings; an unset one is null, so comparing by calling equals on
     * the expected literal rather than on the field avoids a NullPointerException.
     */
    private String system_comment_status;
    private String system_register_user_status;
    private String system_user_avatar_status;

    /**
     * Both levels are text; numeric use needs parsing, and no range is enforced.
     */
    private String system_hot_level;
    private String system_banner_level;

    // 广告相关
    private boolean ad_splash_status;
    /**
     * Ad switches default to false, so a switch never set reads as off, and no setter changes any
     * switch other than its own.
     */
    private boolean ad_home_page_banner_status;
    private boolean ad_detail_page_banner_status;
    private boolean ad_search_page_banner_status;
    private boolean ad_mine_page_banner_status;
    private boolean ad_home_page_insert_status;


    /**
     * This flag and the interval time below are separate fields: setting the flag false leaves the
     * stored interval as it was, so readers decide whether the time applies.
     */
    private boolean ad_detail_page_reward_interval_statue;
    private int ad_detail_page_reward_interval_time;

    /**
     * The back-insert interval is an int that reads 0 until set; neither this nor the reward
     * interval setter rejects zero or negative values.
     */
    private int ad_back_insert_interval_time;

    /**
     * The pad home-page insert switch is independent of ad_home_page_insert_status, so both can be
     * true, false or differ at the same time.
     */
    private boolean ad_pad_home_page_insert_status;

    /**
     * Reward times and points are Strings, so arithmetic on them needs parsing first, and an unset
     * value is null rather than 0.
     */
    private String ad_watch_reward_times;
    private String ad_watch_reward_points;
    /**
     * This flag is independent of ad_detail_page_reward_interval_statue; neither setter touches
     * the other field.
     */
    private boolean ad_detail_page_cuigeng_reward_interval_statue;

    public int getAd_back_insert_interval_time() {
        return ad_back_insert_interval_time;
    }

    public boolean getAd_detail_page_banner_status() {
        return ad_detail_page_banner_status;
    }

    public int getAd_detail_page_reward_interval_time() {
        return ad_detail_page_reward_interval_time;
    }

    public boolean getAd_home_page_insert_status() {
        return ad_home_page_insert_status;
    }

    public boolean getAd_mine_page_banner_status() {
        return ad_mine_page_banner_status;
    }

    public boolean getAd_search_page_banner_status() {
        return ad_search_page_banner_status;
    }

    public boolean getAd_splash_status() {
        return ad_splash_status;
    }

    public String getAd_watch_reward_points() {
        return ad_watch_reward_points;
    }

    public String getAd_watch_reward_times() {
        return ad_watch_reward_times;
    }

    public String getApp_contact_text() {
        return app_contact_text;
    }

    public String getApp_contact_url() {
        return app_contact_url;
    }

    public String getApp_extra_find_url() {
        return app_extra_find_url;
    }

    public String getApp_share_text() {
        return app_share_text;
    }

    public String getFile() {
        return file;
    }

    public String getInit_cache_time() {
        return init_cache_time;
    }

    public String getSystem_banner_level() {
        return system_banner_level;
    }

    public String getSystem_comment_status() {
        return system_comment_status;
    }

    public String getSystem_config_search_list_type() {
        return system_config_search_list_type;
    }

    public String getSystem_config_top_comment_avtar() {
        return system_config_top_comment_avtar;
    }

    public String getSystem_config_top_comment_content() {
        return system_config_top_comment_content;
    }

    public String getSystem_config_top_comment_name() {
        return system_config_top_comment_name;
    }

    public boolean getSystem_config_top_comment_status() {
        return system_config_top_comment_status;
    }

    public String getSystem_danmu_status() {
        return system_danmu_status;
    }

    public String getSystem_hot_level() {
        return system_hot_level;
    }

    public String getSystem_register_user_status() {
        return system_register_user_status;
    }

    public boolean getSystem_third_danmu_status() {
        return system_third_danmu_status;
    }

    public boolean getSystem_third_danmu_url_type() {
        return system_third_danmu_url_type;
    }

    public String getSystem_user_avatar_status() {
        return system_user_avatar_status;
    }

    public boolean getSystem_vpn_check_status() {
        return system_vpn_check_status;
    }

    public String getThird_danmu_sort() {
        return third_danmu_sort;
    }

    public String getThird_danmu_url() {
        return third_danmu_url;
    }

    public String getVip_group_id() {
        return vip_group_id;
    }

    public boolean isAd_detail_page_cuigeng_reward_interval_statue() {
        return ad_detail_page_cuigeng_reward_interval_statue;
    }

    public boolean isAd_detail_page_reward_interval_statue() {
        return ad_detail_page_reward_interval_statue;
    }

    /**
     * The home-page banner switch is read through an is-prefixed method, while the detail, search
     * and mine banner switches use get-prefixed ones.
     */
    public boolean isAd_home_page_banner_status() {
        return ad_home_page_banner_status;
    }

    public boolean isAd_pad_home_page_insert_status() {
        return ad_pad_home_page_insert_status;
    }

    /**
     * Setters perform no validation: a negative interval is stored and returned as given.
     */
    public void setAd_back_insert_interval_time(int ad_back_insert_interval_time) {
        this.ad_back_insert_interval_time = ad_back_insert_interval_time;
    }

    public void setAd_detail_page_banner_status(boolean ad_detail_page_banner_status) {
        this.ad_detail_page_banner_status = ad_detail_page_banner_status;
    }

    public void setAd_detail_page_cuigeng_reward_interval_statue(boolean ad_detail_page_cuigeng_reward_interval_statue) {
        this.ad_detail_page_cuigeng_reward_interval_statue = ad_detail_page_cuigeng_reward_interval_statue;
    }

    public void setAd_detail_page_reward_interval_statue(boolean ad_detail_page_reward_interval_statue) {
        this.ad_detail_page_reward_interval_statue = ad_detail_page_reward_interval_statue;
    }

    public void setAd_detail_page_reward_interval_time(int ad_detail_page_reward_interval_time) {
        this.ad_detail_page_reward_interval_time = ad_detail_page_reward_interval_time;
    }

    public void setAd_home_page_banner_status(boolean ad_home_page_banner_status) {
        this.ad_home_page_banner_status = ad_home_page_banner_status;
    }

    public void setAd_home_page_insert_status(boolean ad_home_page_insert_status) {
        this.ad_home_page_insert_status = ad_home_page_insert_status;
    }

    public void setAd_mine_page_banner_status(boolean ad_mine_page_banner_status) {
        this.ad_mine_page_banner_status = ad_mine_page_banner_status;
    }

    public void setAd_pad_home_page_insert_status(boolean ad_pad_home_page_insert_status) {
        this.ad_pad_home_page_insert_status = ad_pad_home_page_insert_status;
    }

    public void setAd_search_page_banner_status(boolean ad_search_page_banner_status) {
        this.ad_search_page_banner_status = ad_search_page_banner_status;
    }

    public void setAd_splash_status(boolean ad_splash_status) {
        this.ad_splash_status = ad_splash_status;
    }

    /**
     * Stores the text as given; an empty or non-numeric string is accepted and only fails later if
     * a caller parses it.
     */
    public void setAd_watch_reward_points(String ad_watch_reward_points) {
        this.ad_watch_reward_points = ad_watch_reward_points;
    }

    public void setAd_watch_reward_times(String ad_watch_reward_times) {
        this.ad_watch_reward_times = ad_watch_reward_times;
    }

    public void setApp_contact_text(String app_contact_text) {
        this.app_contact_text = app_contact_text;
    }

    public void setApp_contact_url(String app_contact_url) {
        this.app_contact_url = app_contact_url;
    }

    public void setApp_extra_find_url(String app_extra_find_url) {
        this.app_extra_find_url = app_extra_find_url;
    }

    public void setApp_share_text(String app_share_text) {
        this.app_share_text = app_share_text;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setInit_cache_time(String init_cache_time) {
        this.init_cache_time = init_cache_time;
    }

    public void setSystem_banner_level(String system_banner_level) {
        this.system_banner_level = system_banner_level;
    }

    public void setSystem_comment_status(String system_comment_status) {
        this.system_comment_status = system_comment_status;
    }

    public void setSystem_config_search_list_type(String system_config_search_list_type) {
        this.system_config_search_list_type = system_config_search_list_type;
    }

    public void setSystem_config_top_comment_avtar(String system_config_top_comment_avtar) {
        this.system_config_top_comment_avtar = system_config_top_comment_avtar;
    }

    public void setSystem_config_top_comment_content(String system_config_top_comment_content) {
        this.system_config_top_comment_content = system_config_top_comment_content;
    }

    public void setSystem_config_top_comment_name(String system_config_top_comment_name) {
        this.system_config_top_comment_name = system_config_top_comment_name;
    }

    public void setSystem_config_top_comment_status(boolean system_config_top_comment_status) {
        this.system_config_top_comment_status = system_config_top_comment_status;
    }

    public void setSystem_danmu_status(String system_danmu_status) {
        this.system_danmu_status = system_danmu_status;
    }

    public void setSystem_hot_level(String system_hot_level) {
        this.system_hot_level = system_hot_level;
    }

    public void setSystem_register_user_status(String system_register_user_status) {
        this.system_register_user_status = system_register_user_status;
    }

    public void setSystem_third_danmu_status(boolean system_third_danmu_status) {
        this.system_third_danmu_status = system_third_danmu_status;
    }

    public void setSystem_third_danmu_url_type(boolean system_third_danmu_url_type) {
        this.system_third_danmu_url_type = system_third_danmu_url_type;
    }

    public void setSystem_user_avatar_status(String system_user_avatar_status) {
        this.system_user_avatar_status = system_user_avatar_status;
    }

    public void setSystem_vpn_check_status(boolean system_vpn_check_status) {
        this.system_vpn_check_status = system_vpn_check_status;
    }

    public void setThird_danmu_sort(String third_danmu_sort) {
        this.third_danmu_sort = third_danmu_sort;
    }

    public void setThird_danmu_url(String third_danmu_url) {
        this.third_danmu_url = third_danmu_url;
    }

    public void setVip_group_id(String vip_group_id) {
        this.vip_group_id = vip_group_id;
    }
}
