/*
 * Holds a flat set of app settings as mutable properties: texts, URLs, on/off switches and two
 * interval counts, each written by its setter and read back unchanged by its getter. No method
 * checks, converts or links values, so whatever a setter receives, null included, is exactly what
 * the matching getter returns later. Many boolean switches can be read through both a get-prefixed
 * and an is-prefixed accessor that return the same field, so the two names never disagree. Nothing
 * is synchronized, so an instance written on one thread and read on another needs outside
 * coordination.
 */
package cc.fenvatec.bean.qiji.http.config;

public class QJConfig {
    /**
     * Every String field starts as null on a new instance and stays null until its setter runs, so
     * callers that format or compare these texts must handle null.
     */
    private String app_share_text;
    private String app_contact_text;
    private String app_contact_url;
    private String welcome_text;
    /**
     * init_cache_time is kept as text, not a number: a caller needing a duration must parse it and
     * deal with null or non-numeric text, since the bean does no parsing.
     */
    private String init_cache_time;
    private String file;
    private String app_extra_find_url;
    private String qq_qun;
    private String vip_group_id;
    /**
     * Boolean switches start as false, so any switch whose setter is never called reads as off.
     */
    private boolean system_vpn_check_status;
    private boolean system_search_verify_status;
    private String system_config_search_list_type;
    /**
     * system_danmu_status is a String while system_third_danmu_status below is a boolean, so the
     * two are tested differently: the first by comparing text, the second directly.
     */
    private String system_danmu_status;
    private boolean system_third_danmu_status;
    private String third_danmu_url;
    private String third_danmu_sort;
    /**
     * Despite the word type in its name, this field is a boolean, so only two choices can be
     * carried.
     */
    private boolean system_third_danmu_url_type;
    /**
     * The comment, register and avatar statuses are Strings rather than booleans; since an unset
     * one is null, calling equals on the expected literal rather than on the field avoids a
     * NullPointerException.
     */
    private String system_comment_status;
    private String system_register_user_status;
    private String system_user_avatar_status;
    /**
     * Both level fields are text, so any numeric comparison needs parsing first, and nothing here
     * enforces a range.
     */
    private String system_hot_level;
    private String system_banner_level;
    /**
     * The top-comment switch and its name, content and avtar texts are independent fields: setting
     * the switch to false leaves the texts in place, and setting texts does not turn the switch
     * on.
     */
    private boolean system_config_top_comment_status;
    private String system_config_top_comment_name;
    private String system_config_top_comment_content;
    private String system_config_top_comment_avtar;
    private String play_text_msg;
    private String play_bg_url;
    private String app_home_msg;

    /**
     * The six ad switches are unrelated booleans; turning one on never enables another.
     */
    private boolean ad_splash_status;
    private boolean ad_home_page_banner_status;
    private boolean ad_detail_page_banner_status;
    private boolean ad_search_page_banner_status;
    private boolean ad_mine_page_banner_status;
    private boolean ad_home_page_insert_status;
    /**
     * Both interval counts are ints that read 0 until set; their setters accept zero and negative
     * values as given, so any caller using them as waits must handle those cases itself.
     */
    private int ad_detail_page_reward_interval_time;
    private int ad_back_insert_interval_time;

    public int getAd_back_insert_interval_time() {
        return ad_back_insert_interval_time;
    }

    public void setAd_back_insert_interval_time(int ad_back_insert_interval_time) {
        this.ad_back_insert_interval_time = ad_back_insert_interval_time;
    }

    /**
     * getAd_detail_page_banner_status and isAd_detail_page_banner_status both return the same
     * field, so either name gives the same result.
     */
    public boolean getAd_detail_page_banner_status() {
        return ad_detail_page_banner_status;
    }

    public boolean isAd_detail_page_banner_status() {
        return ad_detail_page_banner_status;
    }

    public void setAd_detail_page_banner_status(boolean ad_detail_page_banner_status) {
        this.ad_detail_page_banner_status = ad_detail_page_banner_status;
    }

    public int getAd_detail_page_reward_interval_time() {
        return ad_detail_page_reward_interval_time;
    }

    public void setAd_detail_page_reward_interval_time(int ad_detail_page_reward_interval_time) {
        this.ad_detail_page_reward_interval_time = ad_detail_page_reward_interval_time;
    }

    public boolean getAd_home_page_insert_status() {
        return ad_home_page_insert_status;
    }

    public boolean isAd_home_page_insert_status() {
        return ad_home_page_insert_status;
    }

    public void setAd_home_page_insert_status(boolean ad_home_page_insert_status) {
        this.ad_home_page_insert_status = ad_home_page_insert_status;
    }

    public boolean getAd_mine_page_banner_status() {
        return ad_mine_page_banner_status;
    }

    public boolean isAd_mine_page_banner_status() {
        return ad_mine_page_banner_status;
    }

    public void setAd_mine_page_banner_status(boolean ad_mine_page_banner_status) {
        this.ad_mine_page_banner_status = ad_mine_page_banner_status;
    }

    public boolean getAd_search_page_banner_status() {
        return ad_search_page_banner_status;
    }

    public boolean isAd_search_page_banner_status() {
        return ad_search_page_banner_status;
    }

    public void setAd_search_page_banner_status(boolean ad_search_page_banner_status) {
        this.ad_search_page_banner_status = ad_search_page_banner_status;
    }

    /**
     * The home-page banner switch has only this is-prefixed reader; unlike the other five ad
     * switches it has no get-prefixed form.
     */
    public boolean isAd_home_page_banner_status() {
        return ad_home_page_banner_status;
    }

    public void setAd_home_page_banner_status(boolean ad_home_page_banner_status) {
        this.ad_home_page_banner_status = ad_home_page_banner_status;
    }

    public boolean getAd_splash_status() {
        return ad_splash_status;
    }

    public boolean isAd_splash_status() {
        return ad_splash_status;
    }

    public void setAd_splash_status(boolean ad_splash_status) {
        this.ad_splash_status = ad_splash_status;
    }

    public String getApp_home_msg() {
        return app_home_msg;
    }

    public void setApp_home_msg(String app_home_msg) {
        this.app_home_msg = app_home_msg;
    }

    public String getPlay_bg_url() {
        return play_bg_url;
    }

    public void setPlay_bg_url(String play_bg_url) {
        this.play_bg_url = play_bg_url;
    }

    public String getPlay_text_msg() {
        return play_text_msg;
    }

    public void setPlay_text_msg(String play_text_msg) {
        this.play_text_msg = play_text_msg;
    }

    public String getApp_extra_find_url() {
        return app_extra_find_url;
    }

    public void setApp_extra_find_url(String app_extra_find_url) {
        this.app_extra_find_url = app_extra_find_url;
    }

    /**
     * As with most ad switches, the top-comment status offers both a get- and an is-prefixed
     * reader over one field.
     */
    public boolean getSystem_config_top_comment_status() {
        return system_config_top_comment_status;
    }

    public boolean isSystem_config_top_comment_status() {
        return system_config_top_comment_status;
    }

    public void setSystem_config_top_comment_status(boolean system_config_top_comment_status) {
        this.system_config_top_comment_status = system_config_top_comment_status;
    }

    public String getSystem_config_top_comment_name() {
        return system_config_top_comment_name;
    }

    public void setSystem_config_top_comment_name(String system_config_top_comment_name) {
        this.system_config_top_comment_name = system_config_top_comment_name;
    }

    public String getSystem_config_top_comment_content() {
        return system_config_top_comment_content;
    }

    public void setSystem_config_top_comment_content(String system_config_top_comment_content) {
        this.system_config_top_comment_content = system_config_top_comment_content;
    }

    public String getSystem_config_top_comment_avtar() {
        return system_config_top_comment_avtar;
    }

    public void setSystem_config_top_comment_avtar(String system_config_top_comment_avtar) {
        this.system_config_top_comment_avtar = system_config_top_comment_avtar;
    }

    public String getSystem_banner_level() {
        return system_banner_level;
    }

    public void setSystem_banner_level(String system_banner_level) {
        this.system_banner_level = system_banner_level;
    }

    public String getSystem_hot_level() {
        return system_hot_level;
    }

    public void setSystem_hot_level(String system_hot_level) {
        this.system_hot_level = system_hot_level;
    }


    public String getSystem_user_avatar_status() {
        return system_user_avatar_status;
    }

    public void setSystem_user_avatar_status(String system_user_avatar_status) {
        this.system_user_avatar_status = system_user_avatar_status;
    }

    public String getSystem_register_user_status() {
        return system_register_user_status;
    }

    public void setSystem_register_user_status(String system_register_user_status) {
        this.system_register_user_status = system_register_user_status;
    }


    public String getSystem_comment_status() {
        return system_comment_status;
    }

    public void setSystem_comment_status(String system_comment_status) {
        this.system_comment_status = system_comment_status;
    }

    public boolean getSystem_third_danmu_url_type() {
        return system_third_danmu_url_type;
    }

    public boolean isSystem_third_danmu_url_type() {
        return system_third_danmu_url_type;
    }

    public void setSystem_third_danmu_url_type(boolean system_third_danmu_url_type) {
        this.system_third_danmu_url_type = system_third_danmu_url_type;
    }

    public String getThird_danmu_sort() {
        return third_danmu_sort;
    }

    public void setThird_danmu_sort(String third_danmu_sort) {
        this.third_danmu_sort = third_danmu_sort;
    }

    /**
     * Both readers here, and both readers of the VPN check switch, return one shared field, so
     * mixing the two names in callers gives identical results.
     */
    public boolean getSystem_third_danmu_status() {
        return system_third_danmu_status;
    }

    public boolean isSystem_third_danmu_status() {
        return system_third_danmu_status;
    }

    public void setSystem_third_danmu_status(boolean system_third_danmu_status) {
        this.system_third_danmu_status = system_third_danmu_status;
    }

    public String getThird_danmu_url() {
        return third_danmu_url;
    }

    public void setThird_danmu_url(String third_danmu_url) {
        this.third_danmu_url = third_danmu_url;
    }

    public String getSystem_danmu_status() {
        return system_danmu_status;
    }

    public void setSystem_danmu_status(String system_danmu_status) {
        this.system_danmu_status = system_danmu_status;
    }

    public String getSystem_config_search_list_type() {
        return system_config_search_list_type;
    }

    public void setSystem_config_search_list_type(String system_config_search_list_type) {
        this.system_config_search_list_type = system_config_search_list_type;
    }

    public boolean getSystem_vpn_check_status() {
        return system_vpn_check_status;
    }

    public boolean isSystem_vpn_check_status() {
        return system_vpn_check_status;
    }

    public void setSystem_vpn_check_status(boolean system_vpn_check_status) {
        this.system_vpn_check_status = system_vpn_check_status;
    }

    /**
     * The search-verify switch has only an is-prefixed reader, declared after its setter; the
     * order of declaration has no effect on behaviour.
     */
    public void setSystem_search_verify_status(boolean system_search_verify_status) {
        this.system_search_verify_status = system_search_verify_status;
    }

    public boolean isSystem_search_verify_status() {
        return this.system_search_verify_status;
    }

    /**
     * vip_group_id is text, so a value with leading zeros keeps them, which an int field would
     * not.
     */
    public String getVip_group_id() {
        return vip_group_id;
    }

    public void setVip_group_id(String vip_group_id) {
        this.vip_group_id = vip_group_id;
    }

    public String getQq_qun() {
        return qq_qun;
    }

    public void setQq_qun(String qq_qun) {
        this.qq_qun = qq_qun;
    }

    /**
     * file is stored as opaque text; nothing here checks that it names an existing file or a
     * reachable location.
     */
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getInit_cache_time() {
        return init_cache_time;
    }

    public void setInit_cache_time(String init_cache_time) {
        this.init_cache_time = init_cache_time;
    }

    public String getWelcome_text() {
        return welcome_text;
    }

    public void setWelcome_text(String welcome_text) {
        this.welcome_text = welcome_text;
    }

    /**
     * Share and contact texts and the contact URL are returned exactly as set, with no trimming or
     * URL validation.
     */
    public String getApp_share_text() {
        return app_share_text;
    }

    public void setApp_share_text(String app_share_text) {
        this.app_share_text = app_share_text;
    }

    public String getApp_contact_text() {
        return app_contact_text;
    }

    public void setApp_contact_text(String app_contact_text) {
        this.app_contact_text = app_contact_text;
    }

    public String getApp_contact_url() {
        return app_contact_url;
    }

    public void setApp_contact_url(String app_contact_url) {
        this.app_contact_url = app_contact_url;
    }
}
