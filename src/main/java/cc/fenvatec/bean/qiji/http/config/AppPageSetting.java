/*
 * Stores page and tab display settings as mostly String values, plus two boolean flags and one
 * list of AppTabSettingList entries. Every field has a getter and a setter that pass the value
 * straight through. Any meaning of the strings, such as whether a hide or sort value is numeric,
 * is left to the code that reads them. Strings stay null and the booleans stay false until they
 * are set.
 */
package cc.fenvatec.bean.qiji.http.config;

import java.util.List;

public class AppPageSetting {
    /**
     * The homepage values are kept as strings even where they look numeric, such as an interval or
     * a size. No parsing or range check happens here, so a malformed value only fails at the point
     * where it is converted.
     */
    private String app_page_homepage_indicator;
    private String app_page_homepage_type_size;
    private String app_page_homepage_banner_interval;
    /**
     * The three hide settings are strings rather than booleans, so their accepted values are
     * defined by whoever reads them, not by this class.
     */
    private String app_page_mine_bg_hide;
    private String app_page_version_hide;
    private String app_page_vod_detail_pic_hide;
    /**
     * Each tab follows one pattern: a switch string, a display name and a sort string, all set
     * separately. Nothing keeps them consistent, so a tab may have a name but no sort value. Only
     * the find tab also carries a URL.
     */
    private String app_tab_find;
    private String app_tab_find_name;
    private String app_tab_find_url;
    private String app_tab_topic;
    private String app_tab_topic_name;
    private String app_tab_rank;
    private String app_tab_rank_name;
    private String app_tab_week;
    private String app_tab_week_name;
    /**
     * Sort values are stored as strings, and compared as text "10" orders before "9", so a reader
     * that orders tabs must convert them to numbers first.
     */
    private String app_tab_rank_sort;
    private String app_tab_find_sort;
    private String app_tab_topic_sort;
    private String app_tab_week_sort;
    private String app_page_rank_list_type;
    /**
     * These two are real booleans, unlike the string flags above, and they default to false when
     * never set.
     */
    private boolean app_login_verify;
    private boolean app_register_verify;
    private String app_vod_source_type;
    private String search_vod_rule;
    /**
     * The field is named app_tabSettingList but its getter and setter use app_tab_setting_list, so
     * searching for one name will not find the other.
     */
    private List<AppTabSettingList> app_tabSettingList;


    /**
     * Returns the stored flag directly; false also covers the case where it was never set, since a
     * primitive cannot tell the two apart.
     */
    public boolean getApp_login_verify() {
        return app_login_verify;
    }

    public String getApp_page_homepage_banner_interval() {
        return app_page_homepage_banner_interval;
    }

    public String getApp_page_homepage_indicator() {
        return app_page_homepage_indicator;
    }

    public String getApp_page_homepage_type_size() {
        return app_page_homepage_type_size;
    }

    public String getApp_page_mine_bg_hide() {
        return app_page_mine_bg_hide;
    }

    public String getApp_page_rank_list_type() {
        return app_page_rank_list_type;
    }

    public String getApp_page_version_hide() {
        return app_page_version_hide;
    }

    public String getApp_page_vod_detail_pic_hide() {
        return app_page_vod_detail_pic_hide;
    }

    public boolean getApp_register_verify() {
        return app_register_verify;
    }

    public String getApp_tab_find() {
        return app_tab_find;
    }

    public String getApp_tab_find_name() {
        return app_tab_find_name;
    }

    public String getApp_tab_find_sort() {
        return app_tab_find_sort;
    }

    public String getApp_tab_find_url() {
        return app_tab_find_url;
    }

    public String getApp_tab_rank() {
        return app_tab_rank;
    }

    public String getApp_tab_rank_name() {
        return app_tab_rank_name;
    }

    public String getApp_tab_rank_sort() {
        return app_tab_rank_sort;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object's
     * list.
     */
    public List<AppTabSettingList> getApp_tab_setting_list() {
        return app_tabSettingList;
    }

    public String getApp_tab_topic() {
        return app_tab_topic;
    }

    public String getApp_tab_topic_name() {
        return app_tab_topic_name;
    }

    public String getApp_tab_topic_sort() {
        return app_tab_topic_sort;
    }

    public String getApp_tab_week() {
        return app_tab_week;
    }

    public String getApp_tab_week_name() {
        return app_tab_week_name;
    }

    public String getApp_tab_week_sort() {
        return app_tab_week_sort;
    }

    public String getApp_vod_source_type() {
        return app_vod_source_type;
    }

    public String getSearch_vod_rule() {
        return search_vod_rule;
    }

    public void setApp_login_verify(boolean app_login_verify) {
        this.app_login_verify = app_login_verify;
    }

    public void setApp_page_homepage_banner_interval(String app_page_homepage_banner_interval) {
        this.app_page_homepage_banner_interval = app_page_homepage_banner_interval;
    }

    public void setApp_page_homepage_indicator(String app_page_homepage_indicator) {
        this.app_page_homepage_indicator = app_page_homepage_indicator;
    }

    public void setApp_page_homepage_type_size(String app_page_homepage_type_size) {
        this.app_page_homepage_type_size = app_page_homepage_type_size;
    }

    public void setApp_page_mine_bg_hide(String app_page_mine_bg_hide) {
        this.app_page_mine_bg_hide = app_page_mine_bg_hide;
    }

    public void setApp_page_rank_list_type(String app_page_rank_list_type) {
        this.app_page_rank_list_type = app_page_rank_list_type;
    }

    public void setApp_page_version_hide(String app_page_version_hide) {
        this.app_page_version_hide = app_page_version_hide;
    }

    public void setApp_page_vod_detail_pic_hide(String app_page_vod_detail_pic_hide) {
        this.app_page_vod_detail_pic_hide = app_page_vod_detail_pic_hide;
    }

    public void setApp_register_verify(boolean app_register_verify) {
        this.app_register_verify = app_register_verify;
    }

    public void setApp_tab_find(String app_tab_find) {
        this.app_tab_find = app_tab_find;
    }

    public void setApp_tab_find_name(String app_tab_find_name) {
        this.app_tab_find_name = app_tab_find_name;
    }

    public void setApp_tab_find_sort(String app_tab_find_sort) {
        this.app_tab_find_sort = app_tab_find_sort;
    }

    public void setApp_tab_find_url(String app_tab_find_url) {
        this.app_tab_find_url = app_tab_find_url;
    }

    public void setApp_tab_rank(String app_tab_rank) {
        this.app_tab_rank = app_tab_rank;
    }

    public void setApp_tab_rank_name(String app_tab_rank_name) {
        this.app_tab_rank_name = app_tab_rank_name;
    }

    public void setApp_tab_rank_sort(String app_tab_rank_sort) {
        this.app_tab_rank_sort = app_tab_rank_sort;
    }

    /**
     * Keeps the given list reference as is, so passing null clears the tab setting list.
     */
    public void setApp_tab_setting_list(List<AppTabSettingList> app_tabSettingList) {
        this.app_tabSettingList = app_tabSettingList;
    }

    public void setApp_tab_topic(String app_tab_topic) {
        this.app_tab_topic = app_tab_topic;
    }

    public void setApp_tab_topic_name(String app_tab_topic_name) {
        this.app_tab_topic_name = app_tab_topic_name;
    }

    public void setApp_tab_topic_sort(String app_tab_topic_sort) {
        this.app_tab_topic_sort = app_tab_topic_sort;
    }

    public void setApp_tab_week(String app_tab_week) {
        this.app_tab_week = app_tab_week;
    }

    public void setApp_tab_week_name(String app_tab_week_name) {
        this.app_tab_week_name = app_tab_week_name;
    }

    public void setApp_tab_week_sort(String app_tab_week_sort) {
        this.app_tab_week_sort = app_tab_week_sort;
    }

    public void setApp_vod_source_type(String app_vod_source_type) {
        this.app_vod_source_type = app_vod_source_type;
    }

    public void setSearch_vod_rule(String search_vod_rule) {
        this.search_vod_rule = search_vod_rule;
    }
}
