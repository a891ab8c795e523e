package cc.fenvatec.app;

import android.content.Context;

import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.bean.cms.AdvTimeStatus;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.bean.cms.StartupBean;
import cc.fenvatec.bean.cms.TVHistory;
import cc.fenvatec.bean.cms.TypeBean;
import cc.fenvatec.bean.cms.UserInfoBean;
import cc.fenvatec.bean.qiji.http.config.AppHomeConfig;
import cc.fenvatec.bean.qiji.http.config.SystemNewAdConfig;
import cc.fenvatec.bean.response.LiveUserVO;
import cc.fenvatec.bean.response.NoticeBean;
import cc.fenvatec.dao.DaoMaster;
import cc.fenvatec.ui.ThemeSettingAc;
import cc.fenvatec.dao.DaoSession;
import cc.fenvatec.util.CacheUtils;
import cc.fenvatec.util.FinishCountDownTimer;

import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 保存首页配置、登录用户、播放设置等全局数据, 启动时初始化数据库与缓存。
 * The user, the player settings, the TV history and the ad times are kept in CacheUtils, so they
 * survive a restart; the home config comes from the server (initV122) on every start.
 */
public class App extends BaseApplication {

    public static String tag = "cc.fenvatec";
    public static LiveUserVO liveUser;
    public static FinishCountDownTimer tools;

    private static App instance;
    private static AppHomeConfig appHomeConfig;
    private static CmsUserInfo cmsUserInfo;
    private static UserInfoBean userInfoBean;
    private static PlayerSettingInfo playerSettingInfo;
    private static TVHistory tvHistory;
    private static AdvTimeStatus advTimeStatus;
    // The legacy startup data, notices and types are loaded by nothing in the app: they stay empty.
    private static StartupBean startupBean;
    private static List<NoticeBean> notices = new ArrayList<>();
    private static List<TypeBean> typeBeans = new ArrayList<>();
    private static List<VideoTaskItem> downloadTasks = new ArrayList<>();

    private DaoSession daoSession;

    // A SmartRefreshLayout refreshes (also on autoRefresh) and loads more only through a header and
    // a footer; no layout names one, so every list gets these.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.brivalor.tool.LogConfig.init(this);
        instance = this;
        CacheUtils.init(this);
        ThemeSettingAc.applySavedTheme();
        daoSession = new DaoMaster(new DaoMaster.DaoOpenHelper(this, "fenvatec.db", null).getWritableDb()).newSession();
        cmsUserInfo = CacheUtils.getObject("cmsUserInfo", CmsUserInfo.class);
        playerSettingInfo = CacheUtils.getObject("playerSettingInfo", PlayerSettingInfo.class);
        if (playerSettingInfo == null) {
            playerSettingInfo = new PlayerSettingInfo();
        }
        tvHistory = CacheUtils.getObject("tvHistory", TVHistory.class);
        // AdState reads the status in its static initialiser, so a fresh install starts from zero.
        advTimeStatus = CacheUtils.getObject("advTimeStatus", AdvTimeStatus.class);
        if (advTimeStatus == null) {
            advTimeStatus = new AdvTimeStatus();
        }
        VideoDownloadManager.getInstance().initConfig(new VideoDownloadManager.Build(this).buildConfig());
        AdServiceLocator.getInstance().init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public String getAppPrefix() {
        return getPackageName();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static AppHomeConfig getAppHomeConfig() {
        return appHomeConfig;
    }

    public static void setAppHomeConfig(AppHomeConfig config) {
        appHomeConfig = config;
    }

    public static AppHomeConfig getAppData() {
        return appHomeConfig;
    }

    /**
     * The ad config of the user's group: a VIP user gets the entry of config.vip_group_id, everyone
     * else the first other entry.
     */
    public static SystemNewAdConfig getAdConfig() {
        List<SystemNewAdConfig> configs = appHomeConfig.getSystem_new_ad_config();
        String vipGroupId = appHomeConfig.getConfig().getVip_group_id();
        boolean vip = cmsUserInfo != null && cmsUserInfo.user != null && cmsUserInfo.user.isIs_vip();
        for (SystemNewAdConfig config : configs) {
            if (vip == String.valueOf(config.getGroup_id()).equals(vipGroupId)) {
                return config;
            }
        }
        return configs.get(0);
    }

    public static CmsUserInfo getCmsUserInfo() {
        return cmsUserInfo;
    }

    public static CmsUserInfo getUserInfo() {
        return cmsUserInfo;
    }

    /**
     * null logs the user out, and drops the server's session cookie (CmsCookieJar's store).
     */
    public static void setCmsUserInfo(CmsUserInfo userInfo) {
        cmsUserInfo = userInfo;
        if (userInfo == null) {
            getInstance().getSharedPreferences("cms_cookie", MODE_PRIVATE).edit().clear().commit();
        }
        CacheUtils.putObject("cmsUserInfo", userInfo);
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        userInfoBean = userInfo;
    }

    public static PlayerSettingInfo getPlayerSettingInfo() {
        return playerSettingInfo;
    }

    public static void setPlayerSettingInfo(PlayerSettingInfo settingInfo) {
        playerSettingInfo = settingInfo;
        CacheUtils.putObject("playerSettingInfo", settingInfo);
    }

    /**
     * The danmaku settings are the danmaku fields of the player settings.
     */
    public static PlayerSettingInfo getDanmakuSetting() {
        return playerSettingInfo;
    }

    public static TVHistory getTvHistory() {
        return tvHistory;
    }

    public static void setTvHistory(TVHistory history) {
        tvHistory = history;
        CacheUtils.putObject("tvHistory", history);
    }

    public static AdvTimeStatus getAdvTimeStatus() {
        return advTimeStatus;
    }

    public static void setAdvTimeStatus(AdvTimeStatus status) {
        advTimeStatus = status;
        CacheUtils.putObject("advTimeStatus", status);
    }

    public static List<VideoTaskItem> getDownloadTasks() {
        return downloadTasks;
    }

    public static void setDownloadTasks(List<VideoTaskItem> tasks) {
        downloadTasks = tasks;
    }

    public static StartupBean getStartupBean() {
        return startupBean;
    }

    /**
     * Returns null when no notice has this id.
     */
    public static NoticeBean getNotice(int id) {
        for (NoticeBean notice : notices) {
            if (notice.id == id) {
                return notice;
            }
        }
        return null;
    }

    public static List<TypeBean> getTypeBeans() {
        return typeBeans;
    }
}
