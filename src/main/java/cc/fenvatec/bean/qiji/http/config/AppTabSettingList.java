package cc.fenvatec.bean.qiji.http.config;

/**
 * Entry of app_tab_setting_list. The tabs are read from AppPageSetting's app_tab_* fields, so no
 * member of an entry is read.
 */
public class AppTabSettingList {
}
