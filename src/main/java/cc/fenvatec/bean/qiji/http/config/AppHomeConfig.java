/*
 * Holds one combined result as a mutable object. It has lists of VodBean and other entry types,
 * single nested objects such as Notice, AppPageSetting, QJConfig, CmsAppUpdate.AppUpdate and
 * CmsUserInfo.CmsUser, and a few scalars. Nearly every field has a getter and setter that read or
 * write it directly, with no validation, copying or derived values, so the object is only as
 * complete as whatever filled it.
 */
package cc.fenvatec.bean.qiji.http.config;

import cc.fenvatec.bean.cms.CmsAppUpdate;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.bean.cms.VodBean;

import java.util.List;

public class AppHomeConfig {
    /**
     * List and object fields stay null until their setter runs, so callers must handle null and
     * empty lists as separate cases; nothing here turns one into the other.
     */
    private List<TypeList> type_list;
    /**
     * banner_list and recommend_list both hold VodBean, while type_list and week_list use their
     * own element types.
     */
    private List<VodBean> banner_list;
    private List<WeekList> week_list;
    private List<VodBean> recommend_list;
    private Notice notice;
    private VipAdConfig vip_ad_config;
    private SystemAdConfig system_ad_config;
    private List<SystemNewAdConfig> system_new_ad_config;
    private CmsAppUpdate.AppUpdate update;
    private CmsUserInfo.CmsUser user_info;
    /**
     * icon_advert and hot_search_list hold plain strings, and nothing in this class checks what
     * each string contains.
     */
    private List<String> icon_advert;
    private CustomAdvert home_advert;
    private AppPageSetting app_page_setting;
    private QJConfig config;
    private List<String> hot_search_list;
    /**
     * Primitive fields cannot be null: notice_count defaults to 0 and the booleans default to
     * false when never set, so an unset value looks the same as a real 0 or false.
     */
    private int notice_count;
    /**
     * filter_words is a single string, not a list, and this class does no splitting of it.
     */
    private String filter_words;
    private boolean ad_detail_page_cuigeng_reward_interval_statue;
    /**
     * ad_home_page_banner_status has no getter or setter here, so unlike the other fields it can
     * only be read or written from inside the class or by reflection.
     */
    private boolean ad_home_page_banner_status;

    public AppPageSetting getApp_page_setting() {
        return app_page_setting;
    }

    public List<VodBean> getBanner_list() {
        return banner_list;
    }

    public QJConfig getConfig() {
        return config;
    }

    public String getFilter_words() {
        return filter_words;
    }

    public CustomAdvert getHome_advert() {
        return home_advert;
    }

    public List<String> getHot_search_list() {
        return hot_search_list;
    }

    public List<String> getIcon_advert() {
        return icon_advert;
    }

    public Notice getNotice() {
        return notice;
    }

    public int getNotice_count() {
        return notice_count;
    }

    public List<VodBean> getRecommend_list() {
        return recommend_list;
    }

    public SystemAdConfig getSystem_ad_config() {
        return system_ad_config;
    }

    public List<SystemNewAdConfig> getSystem_new_ad_config() {
        return system_new_ad_config;
    }

    public List<TypeList> getType_list() {
        return type_list;
    }

    public CmsAppUpdate.AppUpdate getUpdate() {
        return update;
    }

    public CmsUserInfo.CmsUser getUser_info() {
        return user_info;
    }

    public VipAdConfig getVip_ad_config() {
        return vip_ad_config;
    }

    public List<WeekList> getWeek_list() {
        return week_list;
    }

    /**
     * This boolean uses the is-prefix getter form, while AppPageSetting's boolean fields use
     * get-prefix getters.
     */
    public boolean isAd_detail_page_cuigeng_reward_interval_statue() {
        return ad_detail_page_cuigeng_reward_interval_statue;
    }

    public void setAd_detail_page_cuigeng_reward_interval_statue(boolean ad_detail_page_cuigeng_reward_interval_statue) {
        this.ad_detail_page_cuigeng_reward_interval_statue = ad_detail_page_cuigeng_reward_interval_statue;
    }

    public void setApp_page_setting(AppPageSetting app_page_setting) {
        this.app_page_setting = app_page_setting;
    }

    /**
     * Setters keep the caller's list reference and getters return that same reference, so changing
     * the list afterwards also changes this object's contents.
     */
    public void setBanner_list(List<VodBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setConfig(QJConfig config) {
        this.config = config;
    }

    public void setFilter_words(String filter_words) {
        this.filter_words = filter_words;
    }

    public void setHome_advert(CustomAdvert home_advert) {
        this.home_advert = home_advert;
    }

    public void setHot_search_list(List<String> hot_search_list) {
        this.hot_search_list = hot_search_list;
    }

    public void setIcon_advert(List<String> icon_advert) {
        this.icon_advert = icon_advert;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    /**
     * No range check is made, so a negative count is stored as given.
     */
    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public void setRecommend_list(List<VodBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setSystem_ad_config(SystemAdConfig system_ad_config) {
        this.system_ad_config = system_ad_config;
    }

    public void setSystem_new_ad_config(List<SystemNewAdConfig> system_new_ad_config) {
        this.system_new_ad_config = system_new_ad_config;
    }

    public void setType_list(List<TypeList> type_list) {
        this.type_list = type_list;
    }

    public void setUpdate(CmsAppUpdate.AppUpdate update) {
        this.update = update;
    }

    public void setUser_info(CmsUserInfo.CmsUser user_info) {
        this.user_info = user_info;
    }

    public void setVip_ad_config(VipAdConfig vip_ad_config) {
        this.vip_ad_config = vip_ad_config;
    }

    public void setWeek_list(List<WeekList> week_list) {
        this.week_list = week_list;
    }
}
