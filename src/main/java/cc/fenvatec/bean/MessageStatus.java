/*
 * Integer codes placed in MessageEvent.message, which receivers compare with ==. No two constants
 * here share a value, and a new code must keep it that way. The values mostly group by thousands,
 * though a few sit outside their namesakes' range.
 */
package cc.fenvatec.bean;

/**
 * @dec 事件总线状态值
 **/
public class MessageStatus {

    /**
     * OFF_MENU and the OFF_ss codes take 1000 to 1006 in sequence.
     */
    public static final int OFF_MENU = 1000;

    public static final int OFF_ss = 1001;

    public static final int OFF_ss2 = 1002;

    public static final int OFF_ss3 = 1003;

    public static final int OFF_ss4 = 1004;

    public static final int OFF_ss5 = 1005;

    public static final int OFF_ss6 = 1006;

    /**
     * 8114 sits apart from the other UI codes, which run from 8000 to 8022.
     */
    public static final int UI_VOID_INFO = 8114;

    public static final int UI_OPEN_VIP =  8020;

    /**
     * PlayListPage posts this code with the clicked position as an Integer payload.
     */
    public static final int UI_UPDATE_PLAYER_LIST =  8004;

    public static final int UI_ONCONFIGURATIONCHANGED =  8021;

    public static final int ONSTOPTRACKINGTOUCH =  8022;

    /**
     * PlayListPage handles this code: an Integer payload moves its selection, and a VodPlayList
     * payload replaces its list.
     */
    public static final int UI_UPDATE_PLAYER_LIST_VERTICAL =  8005;

    public static final int UI_DB_UPDATE_GETVIDEOINFOLIMIT =  8013;

    /**UI  start **/
    public static final int UI_UPDATE_VIEWPAGE = 8000;

    public static final int UI_UPDATE_LOGIN_INFO = 8001;
    //注销
    public static final int UI_UPDATE_LOGIN_OUT =  8002;
    //刷新登录
    public static final int UI_UPDATE_REFRESH_LOGIN = 8003;


    //修改播放设置
    public static final int UI_UPDATE_SETTING_VIEWPAGE = 8006;

    /**
     * The DM settings codes take 8014 to 8019 in sequence.
     */
    public static final int UI_UPDATE_SETTING_DM_MAX_LINE = 8014;

    public static final int UI_UPDATE_SETTING_DM_ALPHA = 8015;

    public static final int UI_UPDATE_SETTING_DM_TYPEFACE = 8016;

    public static final int UI_UPDATE_SETTING_DM_SPEED =  8017;

    public static final int UI_UPDATE_SETTING_DM_WIDE =  8018;

    public static final int UI_UPDATE_SETTING_DM_ENABLE =  8019;

    public static final int UI_UPDATE_SETTING_SCREEN =  8007;

    //修改播放方向
    public static final int UI_UPDATE_SETTING_ROTATE =  8008;

    public static final int UI_UPDATE_SETTING_MUTE =  8009;

    public static final int UI_UPDATE_SETTING_MIRROR =  8010;
    public static final int UI_UPDATE_SETTING_ENABLEORIENTATION =  8011;
    /**UI  end **/

    public static final int PLAY_START = 2000;


    /**
     * The PLAY_ change and update codes use 2000 to 2003 and 2005; 2004 is not assigned here.
     */
    public static final int PLAY_CHANGE_RESOUCE = 2001;
    public static final int PLAY_CHANGE_RESOUCE_LIS = 2002;
    public static final int PLAY_CHANGE_UPDATE = 2003;
    public static final int PLAY_UPDATE_URL =  2005;


    public static final int MEMORY_PROGRESS =  6000;

    public static final int DLL_OK =  5000;


    /**
     * Codes 4000 to 4002 are used for insert and user updates.
     */
    public static final int INSET_UPDATE = 4000;
    public static final int INSET_TAG_UPDATE =  4001;
    public static final int UPDATE_USER =  4002;

    /**
     * The 3000 range holds 3001 to 3006.
     */
    public static final int UPDATE_MY_FG = 3002;
    //修改历史记录
    public static final int UPDATE_HISTORY_DATA =  3004;
    //修改电影观影同步功能
    public static final int VIDEO_SYNCHRONIZE = 3006;

    /**
     * VIDEO_SYNCHRONIZE is 3006 and TV_play is 3003.
     */
    public static final int LOGIN =  3001;

    //我的电视
    public static final int TV_play = 3003;

    public static final int TV_DIALOG = 3005;



    /**
     * ADV_OPEN is 7000 and APP_ERROR is 7002.
     */
    public static final int APP_ERROR = 7002;
    /**
     * The ADV codes are 7000 and 7001, next to APP_ERROR at 7002.
     */
    public static final int ADV_OPEN = 7000;
    public static final int  ADV_UPDATE_TIME = 7001;

    //播放器消息
    public static final int PLAY_MESSAGE =  9000;
    /**
     * PLAY_MESSAGE carries the VodPlayList from PlayListPage, and PLAY_SPEED_MESSAGE carries the
     * Float speed from SpeedSettingPage.
     */
    public static final int PLAY_SPEED_MESSAGE =  9001;
    public static final int PLAY_DM_SEND_MSG =  9002;
    public static final int PLAY_VIDEONEXT =  9003;


    public static final int PLAY_PROJECTION_SCREEN_SUCCESS =  9004;

    public static final int PLAY_TRANSFORM_SOUCE =  9005;

    public static final int PLAY_TRANSFORM_SOUCE_STOP_TIME =  9006;

    /**
     * Despite its PLAY_ prefix, this code sits among the UI codes at 8012, so a new 8000-range
     * code must avoid it.
     */
    public static final int PLAY_VIDEO_FEEDBACK =  8012;

    /**
     * A second player block runs from 9207 to 9211, apart from 9000 to 9006.
     */
    public static final int   PLAY_REPLAY=9207;
    public static final int   PLAY_PIP=9208;
    public static final int   PLAY_DOWN=9209;
    public static final int   PLAY_AD_SUCCESS=9210;
    public static final int   PLAY_FINSH_SUCCESS=9211;

}
