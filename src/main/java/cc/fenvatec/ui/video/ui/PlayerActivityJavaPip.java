/*
 * Shows one title's episodes in a player screen with detail and comment tabs, danmaku, casting to
 * a DLNA device and picture-in-picture. initView finds the views, builds the controller and the
 * cast popup, and requests the title's detail; a successful answer builds the two tab pages
 * through initTab. Playback is driven by event-bus messages in getActivityMsgEvent: a play message
 * writes a history row, picks the player factory and request headers, then either sends the
 * episode url to a parse service or plays it as given, locally or on the selected cast device.
 * requestIndex ties each parse answer to the newest request, and isFirst tells the state listener
 * whether it still has to seek to the saved position. onDestroy unregisters the screen's
 * subscribers, saves the last position to history and releases the player.
 */
package cc.fenvatec.ui.video.ui;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.ReviewCommentView;
import cc.fenvatec.base.VideoDetailFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsDanmuInfo;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.cms.Urlparse;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.FeedbackAc;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.UserInfoAc;
import cc.fenvatec.ui.dialog.CustomEditTextBottomPopup;
import cc.fenvatec.ui.dialog.DownPop;
import cc.fenvatec.ui.video.ui.cl.StandardVideoController;
import cc.fenvatec.ui.video.ui.component.AdvView;
import cc.fenvatec.ui.video.ui.component.CompleteView;
import cc.fenvatec.ui.video.ui.component.ErrorView;
import cc.fenvatec.ui.video.ui.component.MyDanmakuView;
import cc.fenvatec.ui.video.ui.component.PrepareView;
import cc.fenvatec.ui.video.ui.component.VodControlView;
import cc.fenvatec.ui.video.ui.gl2.GLSurfaceRenderView2;
import cc.fenvatec.util.CheckSourceTimer;
import cc.fenvatec.util.CryptoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.nesp.android.cling.control.ClingPlayControl;
import com.nesp.android.cling.control.callback.ControlCallback;
import com.nesp.android.cling.entity.ClingDevice;
import com.nesp.android.cling.entity.ClingResponse;
import com.nesp.android.cling.service.manager.ClingManager;
import com.uex.robot.core.net.callback.IFailCallBack;
import com.uex.robot.core.net.callback.ILoadErrorCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class PlayerActivityJavaPip extends BaseVideoActivity<VideoView> {
    /**
     * True while casting is switched on by the casting-toggle message; together with a selected
     * device it sends each episode to the device instead of the local player.
     */
    private boolean isTp;
    private LinearLayout ll_tp_controls;
    /**
     * Built in initPlayer and handed to the error view; cancelled by the stop-countdown message
     * and again in onDestroy, where it is also set to null.
     */
    private CheckSourceTimer countTimer;
    private AtomicInteger requestIndex = new AtomicInteger(0);
    /**
     * History row for the episode now playing, rebuilt on every play message; it stays null until
     * the first one, so onDestroy then saves nothing.
     */
    private CmsVodInfo cmsVodInfo;
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();
    private VideoDetailFragment videoInfoBase;
    private ViewPager viewpager;
    private TabLayout tb_layout;
    private MyDanmakuView mMyDanmakuView;
    private ImageView im_player_dm;
    private TextView tv_player_dm_input;
    /**
     * Tab pages and, in subData, their titles; both are filled in the same order by initTab, so
     * index i of one matches index i of the other.
     */
    private List<BaseProgressView> viewpageData = new ArrayList<>();
    private List<String> subData = new ArrayList<>();
    /**
     * Holds the VID extra once initView reads it; the play message parses it with Long.valueOf,
     * which start() supports by passing the id as a decimal string.
     */
    private String vId = "";
    /**
     * Set by initTab from the detail answer; the play message copies its name and picture into the
     * history row.
     */
    private VodBean vodBean;
    private String title;
    /**
     * The last play list received; next-episode and the casting toggle repost it with PLAY_MESSAGE
     * to replay through the same path.
     */
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList playUrlInfo;
    private GLSurfaceRenderView2 mRenderView;
    private String TAG = "PlayerActivityJava";
    private StandardVideoController controller;
    private List<StickyTitleAdapter.CmsDetailInfo.Url> urls;
    private VodControlView vodControlView;
    /**
     * Index of the playing episode in urls; next-episode advances it and danmaku sending uses it.
     */
    private int currentPosition;
    /**
     * Tracks the cast play button: true means the next press pauses the device, false means it
     * resumes it.
     */
    private boolean isPlay = true;
    /**
     * False only after a direct (unparsed) play; the state listener then seeks to the saved
     * position once and sets it true, so later STATE_PLAYING events do not seek again.
     */
    private boolean isFirst = false;
    PrepareView prepareView;
    BasePopupView basePopupView;
    private CustomPopWindow mListPopWindow;
    /**
     * Builds the controller and adds its components in a fixed order: prepare, complete, error,
     * live or vod controls, gesture and danmaku, then attaches it to the player and adds the ad
     * view last. mMyDanmakuView, prepareView and, for non-live, vodControlView are created here,
     * so the methods that use them must run after it.
     */
    private void initPlayer() {

        Intent intent = getIntent();
        if (intent == null) return;
        controller = new StandardVideoController(this);
        // Auto-rotation stays off until the orientation setting message turns it on.
        controller.setEnableOrientation(false);

        prepareView = new PrepareView(this);
        prepareView.setupView();
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The cover is loaded only when the home config gives a background url; otherwise the
        // thumb keeps its layout default.
        if (App.getAppHomeConfig().getConfig().getPlay_bg_url() != null) {
            Glide.with(this).load(App.getAppHomeConfig().getConfig().getPlay_bg_url())
                    .into(thumb);
        }
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));

        ErrorView errorView = new ErrorView(this);

        // Counts down from the source-check time in the player settings, ticking every 1000 ms.
        countTimer = new CheckSourceTimer(App.getPlayerSettingInfo().CheckSouceTime, 1000);
        errorView.setCountTimer(countTimer);
        controller.addControlComponent(errorView);
        // isLive picks the live control view or the vod one; in live mode vodControlView stays
        // null.
        boolean isLive = intent.getBooleanExtra("isLive", false);
        if (isLive) {
            controller.addControlComponent(new LiveControlView(this));
        } else {

            vodControlView = new VodControlView(this);
            title = getIntent().getStringExtra("title");
            vodControlView.setTitle(title);
            controller.addControlComponent(vodControlView);
        }

        GestureView gestureView = new GestureView(this);
        controller.addControlComponent(gestureView);
        // Seeking is allowed only when not live.
        controller.setCanChangePosition(!isLive);
        controller.setEnableInNormal(true);
        mMyDanmakuView = new MyDanmakuView(this);
        controller.addControlComponent(mMyDanmakuView);
        mVideoView.setVideoController(controller);

        AdvView advView = new AdvView(this);
        controller.addControlComponent(advView);
        // The listener applies the saved position for directly played episodes; see
        // mOnStateChangeListener.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);

    }

    /**
     * Builds the detail and comment pages from the detail answer; if it has no vod the screen
     * shows a toast and finishes instead. The first page's initData is called here because
     * ViewPager does not report the initial page through onPageSelected.
     */
    private void initTab(StickyTitleAdapter.CmsDetailInfo vodBean) {
        this.vodBean = vodBean.getVod();
        if (this.vodBean == null) {
            BaseApplication.showToast("sorry,没有找到相关数据");
            finish();
            return;
        }
        // The comment tab title carries the count, e.g. 12 comments gives "评论(12)".
        subData.add("详情");
        subData.add("评论(" + vodBean.getComment_count() + ")");
        videoInfoBase = new VideoDetailFragment(this, vodBean);
        ReviewCommentView reviewCommentView = new ReviewCommentView(this, vodBean);
        viewpageData.add(videoInfoBase);
        viewpageData.add(reviewCommentView);
        // The pages subscribe to the event bus as they are built; they go with this screen.
        eventBusObjects.addAll(viewpageData);
        viewpager.setAdapter(new myPagerAdapter());//添加viewpager的适配器
        tb_layout.setupWithViewPager(viewpager);//给Tabs设置好 viewpager
        viewpager.addOnPageChangeListener(new PageChangeListener());//添加viewpager的页面监听
        // Tabs fill the width but can scroll once they no longer fit.
        tb_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        tb_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewpageData.get(0).initData();
    }

    /**
     * Same as the five-argument form with newTask false.
     */
    public static void start(Context context, long id, String title, boolean isLive) {
        start(context, id, title, isLive, false);
    }

    /**
     * newTask starts the player in a new task, for callers that pass the application context.
     */
    public static void start(Context context, long id, String title, boolean isLive, boolean newTask) {
        Intent intent = new Intent(context, PlayerActivityJavaPip.class);
        // The id goes in as a string; initView reads it back as VID.
        intent.putExtra("VID", id + "");
        intent.putExtra("isLive", isLive);
        intent.putExtra("title", title);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The components of the screen being built register here. Each screen takes a fresh list, so a
     * player started while the previous one finishes keeps its own components registered.
     */
    public static List<Object> myEventBusObjec = new ArrayList<>();
    /**
     * This field initializer puts one new list in both fields, so the static field always refers
     * to the list of the screen built most recently.
     */
    private final List<Object> eventBusObjects = myEventBusObjec = new ArrayList<>();

    /**
     * Handles the event codes this screen uses: 8010 mirror, 8011 orientation, 8012 feedback, 9000
     * play episode, 9002 danmaku, 9003 next episode, 9004 casting toggle, 8019 danmaku visibility,
     * 9006 stop the source-switch countdown, 9208 picture-in-picture, 9209 download, 9211 sleep
     * timer end, 7000 ad watched, 8020 open VIP.
     */
    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        // Casts in the cases below assume the event object has the matching type; a Boolean case
        // given another type throws ClassCastException.
        switch (messageEvent.message) {
            case MessageStatus.UI_UPDATE_SETTING_MIRROR:
                boolean value = (boolean) messageEvent.object;
                mVideoView.setMirrorRotation(value);
                break;
            case MessageStatus.UI_UPDATE_SETTING_ENABLEORIENTATION:
                boolean b = (boolean) messageEvent.object;
                controller.setEnableOrientation(b);
                break;
            case MessageStatus.PLAY_VIDEO_FEEDBACK:
                // The feedback screen receives type 1, the title and the current play list.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("title", title);
                map.put("playUrlInfo", playUrlInfo);
                GoIntentSerializable(PlayerActivityJavaPip.this, FeedbackAc.class, map);
                break;
            case MessageStatus.PLAY_MESSAGE:
                Log.e("PlayerActivityJava", "收到消息");
                if (mVideoView == null) {
                    Log.e(TAG, "播放器null");
                    return;
                }
                // The episode is urls.get(currentPosition) of the posted play list; an index
                // outside urls throws here before anything is played.
                playUrlInfo = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) messageEvent.object;
                StickyTitleAdapter.CmsDetailInfo.PlayerInfo playerInfo = playUrlInfo.getPlayer_info();
                urls = playUrlInfo.getUrls();
                String parse_type = playerInfo.getParse_type();

                StickyTitleAdapter.CmsDetailInfo.Url url_info = urls.get(playUrlInfo.currentPosition);
                currentPosition = playUrlInfo.currentPosition;
                // The history row is inserted now with the episode name and a timestamp; onDestroy
                // inserts it again with duration and position.
                cmsVodInfo = new CmsVodInfo();
                cmsVodInfo.setVodId(Long.valueOf(vId));
                cmsVodInfo.setVodName(vodBean.getVodName());
                cmsVodInfo.setVodPic(vodBean.getVodPic());
                cmsVodInfo.setVodPlayListPosition(playUrlInfo.vodPlayListPosition);
                cmsVodInfo.setUrlPosition(currentPosition);
                cmsVodInfo.setRemark(url_info.getName());
                cmsVodInfo.setDataTime(new Date().getTime());
                HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                // Danmaku are loaded per episode index and video id.
                mMyDanmakuView.loadDanmakuList(playUrlInfo.currentPosition, vId);
                // User-Agent goes in first and the listed headers after it, so a listed header
                // named User-Agent replaces it, since put overwrites by key.
                Map<String, String> headers = new HashMap<>();

                if (playerInfo.getUser_agent() != null && playerInfo.getUser_agent().length() > 0) {
                    headers.put("User-Agent", playerInfo.getUser_agent());
                }
                if (playerInfo.getHeaders() != null && playerInfo.getHeaders().size() != 0) {
                    for (StickyTitleAdapter.CmsDetailInfo.Headers hea : playerInfo.getHeaders()) {
                        headers.put(hea.getName(), hea.getValue());
                    }
                }
                // "0" selects ExoPlayer, "1" ijkplayer and "2" Android MediaPlayer; any other
                // value leaves the factory already set on the player.
                if ("0".equals(playerInfo.getPlayer_parse_type())) {
                    mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());

                } else if ("1".equals(playerInfo.getPlayer_parse_type())) {
                    mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                } else if ("2".equals(playerInfo.getPlayer_parse_type())) {
                    mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
                } else {
                    Log.e("PlayerActivityJava", "全局播放器");
                }
                vodControlView.setPlayerInfo(playUrlInfo);
                // This title's skip-intro/outro switch and times, from its history row.
                vodControlView.setTopAfterInfo(cmsVodInfo.getVodId());
                vodControlView.setTitle(title + " - " + url_info.getName());

                //需要解析
                mVideoView.release();
                // parse_type "1" means the url must first go through the parse service; every
                // other value plays the url as given.
                if (parse_type.equals("1")) {
                    controller.setPlayState(VideoView.STATE_IDLE);
                    // The prepare view's message list is cleared and restarted for this request.
                    prepareView.getmAdapter().setNewData(new ArrayList<>());
                    prepareView.getmAdapter().addData("开始解析...");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("parse_api", playUrlInfo.getPlayer_info().getParse());
                    try {
                        // The episode url is encrypted with CryptoUtil before sending; if
                        // encryption throws, the request still goes out, only without "url".
                        params.put("url", CryptoUtil.encrypt(url_info.getUrl(),
                                "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_KEY"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set before the request so the state listener does not seek; this branch
                    // applies the saved position with skipPositionWhenPlay instead.
                    isFirst = true; // 发送请求到服务器之前调用
                    // Each parse request takes a new id from this counter; the callbacks
                    // below act only if its id still equals the counter, so a slower response for
                    // an earlier episode cannot replace the source of a later one.
                    int requestId = requestIndex.incrementAndGet();

                    params.put("token", url_info.getToken());
                    // Three callbacks: onSuccess for any answer, onFailure for a failed call and
                    // onError for a request error; each acts only for the newest request.
                    QJHttpMethod.getVodParse(params, new IHttpCallBack<QJHttpResult<Urlparse>>() {
                        @Override
                        public void onSuccess(QJHttpResult<Urlparse> parseQJHttpResult) {
                            if (parseQJHttpResult.isSuccessful()) {
                                Urlparse data = parseQJHttpResult.getData();
                                try {
                                    // 获取当前请求ID
                                    int currentRequestId = requestId;
                                    // 检查是否是最新的请求，过期的结果不处理
                                    if (currentRequestId == requestIndex.get()) {
                                        // The answer's json field is parsed again as JSON carrying
                                        // "url" and "code"; an empty or null data shows the
                                        // failure message.
                                        if (data != null && data.json.length() != 0) {
                                            // 在这里使用解析出来的获取Url
                                            JSONObject resultJSON = JSON.parseObject(data.json);
                                            String url = resultJSON.getString("url");
                                            // Only code 200 plays. A missing "code" makes
                                            // getInteger return null, and unboxing it throws into
                                            // the catch below.
                                            if (resultJSON.getInteger("code") == 200) {
                                                // The success line is added 500 ms later and only if
                                                // absent, so repeated answers do not stack it.
                                                prepareView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.e("PlayerActivityJava", "解析成功" + prepareView.getmAdapter().getData().contains("解析成功..."));
                                                        if (!prepareView.getmAdapter().getData().contains("解析成功...")) {
                                                            prepareView.getmAdapter().addData("解析成功...");
                                                        }
                                                    }
                                                }, 500);
                                                // Releases again, since another answer or play
                                                // message may have loaded a source in the meantime.
                                                mVideoView.release();
                                                ClingDevice currentDevice = ClingManager.getInstance().getSelectedDevice();

                                                // With a selected device and casting on, the parsed
                                                // url goes to the device and the local player stays
                                                // released.
                                                if (currentDevice != null && isTp) {
                                                    // 设备已连接
                                                    ll_tp_controls.setVisibility(View.VISIBLE);
                                                    prepareView.showCastingState();
                                                    // The two casting hints appear at 1000 and 1500 ms
                                                    // after the answer.
                                                    prepareView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            prepareView.getmAdapter().addData("如投屏失败，请断开后重新连接...");
                                                        }
                                                    }, 1000);
                                                    prepareView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            prepareView.getmAdapter().addData("投屏中...");
                                                        }
                                                    }, 1500);
                                                    // The device receives the url and a title made of
                                                    // the show title and the episode name.
                                                    mClingPlayControl.playNew(url, title
                                                            + " - " + url_info.getName(), new ControlCallback() {
                                                        @Override
                                                        public void fail(ClingResponse errorResponse) {
                                                            Log.e("TP", "play fail");
                                                        }

                                                        @Override
                                                        public void success(ClingResponse response) {

                                                        }
                                                    });
                                                } else {
                                                    // Headers are sent only when any exist; with link
                                                    // features set they are sent only if the url
                                                    // contains one of them.
                                                    if (headers.size() > 0) {
                                                        if (playerInfo.getLink_features() != null && playerInfo.getLink_features().size() > 0) {
                                                            // 只有地址包含指定特征时才带请求头播放
                                                            boolean matchesFeature = false;
                                                            // For example, with features ["abc"] a url
                                                            // containing "abc" plays with headers and any other
                                                            // url plays without them.
                                                            for (String feature : playerInfo.getLink_features()) {
                                                                if (url.contains(feature)) {
                                                                    matchesFeature = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (matchesFeature) {
                                                                mVideoView.setUrl(url, headers);
                                                            } else {
                                                                mVideoView.setUrl(url);
                                                            }


                                                        } else {
                                                            // 构建自定义请求
                                                            mVideoView.setUrl(url, headers);
                                                        }
                                                    } else {
                                                        mVideoView.setUrl(url);
                                                    }
                                                    // The saved position is handed to the player before
                                                    // start; Math.toIntExact throws for a value outside
                                                    // int range, which ends in the catch below.
                                                    if (playUrlInfo.currentVoidPosition != null) {
                                                        mVideoView.skipPositionWhenPlay(Math.toIntExact(playUrlInfo.currentVoidPosition));
                                                    }
                                                    mVideoView.start();
                                                    // The start line follows 700 ms later and only if
                                                    // absent.
                                                    prepareView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (!prepareView.getmAdapter().getData().contains("开始播放...")) {
                                                                prepareView.getmAdapter().addData("开始播放...");
                                                            }
                                                        }
                                                    }, 700);
                                                }
                                            } else {
                                                // Any code other than 200 shows the failure line,
                                                // then starts the player on a string that is not a
                                                // media url and leaves the rest to the player's
                                                // error handling.
                                                if (!prepareView.getmAdapter().getData().contains("解析失败...")) {
                                                    prepareView.getmAdapter().addData("解析失败...");
                                                }
                                                mVideoView.setUrl("21312sadsasdfsd");
                                                mVideoView.start(); // 示例失败url
                                            }

                                        } else {
                                            if (!prepareView.getmAdapter().getData().contains("解析失败...")) {
                                                prepareView.getmAdapter().addData("解析失败...");
                                            }
                                            mVideoView.setUrl("21312sadsasdfsd");
                                            mVideoView.start(); // 示例失败url
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception above shows the service message and takes the
                                    // same failure path.
                                    e.getMessage();
                                    prepareView.getmAdapter().addData(parseQJHttpResult.msg);
                                    mVideoView.setUrl("21312sadsasdfsd");
                                    mVideoView.start(); // 示例失败
                                }
                            } else {
                                // An unsuccessful answer only shows its message; the player stays
                                // released.
                                prepareView.getmAdapter().addData(parseQJHttpResult.msg);
                            }
                            // Once the list holds five or more lines, the one at index 1 is
                            // removed, keeping the first line; e.g. five lines become four. It
                            // runs once per answer, before the delayed lines are added.
                            if (prepareView.getmAdapter().getData().size() >= 5) {
                                prepareView.getmAdapter().remove(1);
                            }
                        }
                    }, new IFailCallBack() {//调用错误
                        @Override
                        public void onFailure() {
                            // Only the newest request may act; an older one returns without
                            // touching the player.
                            if (requestId != requestIndex.get()) return;
                            mVideoView.setUrl("21312sadsasdfsd");
                            mVideoView.start(); // 示例失败
                        }
                    }, new ILoadErrorCallBack() {//请求错误
                        @Override
                        public void onError(int i, String s) {
                            if (requestId != requestIndex.get()) return;
                            mVideoView.setUrl("21312sadsasdfsd");
                            mVideoView.start(); // 示例失败
                        }
                    });
                } else {
                    // A parse answer still on its way for an earlier episode must not replace
                    // this source.
                    requestIndex.incrementAndGet();
                    // False lets the state listener seek to the saved position once playback
                    // starts.
                    isFirst = false;
                    prepareView.getmAdapter().setNewData(new ArrayList<>());
                    mVideoView.release();
                    // With a selected device and casting on, the url goes to the device and the
                    // break skips the local player.
                    if (ClingManager.getInstance().getSelectedDevice() != null && isTp) {
                        // Casting: the device plays the direct url, as it does a parsed one.
                        mClingPlayControl.playNew(url_info.getUrl(), title + " - " + url_info.getName(), null);
                        break;
                    }
                    // Here headers are sent whenever any exist; link features are not checked in
                    // this branch.
                    if (headers.size() > 0) {
                        mVideoView.setUrl(url_info.getUrl(), headers);
                    } else {
                        mVideoView.setUrl(url_info.getUrl());
                    }
                    // The saved position is applied by the state listener at STATE_PLAYING.
                    mVideoView.start();
                    prepareView.getmAdapter().addData("开始播放...");
                }

                break;
            case MessageStatus.PLAY_DM_SEND_MSG:
                // The danmaku is sent for the current episode index and video id.
                CmsDanmuInfo.CmsDanmuInfoBean danmu_data = (CmsDanmuInfo.CmsDanmuInfoBean) messageEvent.object;
                mMyDanmakuView.sendDanmaku(currentPosition, vId, danmu_data);
                break;
            case MessageStatus.PLAY_VIDEONEXT:
                // Ends at the last index or before any play message; e.g. with 10 urls, index 9
                // shows the toast and index 3 moves to 4.
                if (urls == null || currentPosition == urls.size() - 1) {
                    BaseApplication.showToast("已经是最后一集了");
                } else {
                    currentPosition++;
                    BaseApplication.showToast("下一集");
                    // The new index goes into the play list, so the reposted PLAY_MESSAGE comes
                    // back to this handler and plays episode 4; the two list messages carry the
                    // same index.
                    playUrlInfo.currentPosition = currentPosition;
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, playUrlInfo));
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL, currentPosition));
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST, currentPosition));
                }
                break;
            case MessageStatus.PLAY_PROJECTION_SCREEN_SUCCESS:
                // The casting flag switches the cast controls and the prepare view, then the
                // current play list is reposted so the episode starts again on the chosen target.
                isTp = (boolean) messageEvent.object;
                if (isTp) {
                    ll_tp_controls.setVisibility(View.VISIBLE);
                    prepareView.showCastingState();
                } else {
                    ll_tp_controls.setVisibility(View.GONE);
                    prepareView.hideCastingState();
                }
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, playUrlInfo));

                break;
            case MessageStatus.PLAY_TRANSFORM_SOUCE_STOP_TIME:
                // Stops the source-check countdown that the error view runs.
                countTimer.cancel();
                break;
            case MessageStatus.PLAY_PIP:
                // Picture-in-picture exists from Android O; on older versions this message does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                }
                break;
            case MessageStatus.PLAY_DOWN:
                // The download popup gets the current play list and the vod.
                new XPopup.Builder(this).asCustom(new DownPop(this, playUrlInfo, vodBean)).show();
                break;
            case MessageStatus.PLAY_FINSH_SUCCESS:
                // Pauses playback when the sleep timer ends.
                mVideoView.pause();
                break;
            case 7000:
                // The ad-free minutes before the next incentive ad, shown by the control view.
                EventBus.getDefault().post(new MessageEvent(7001,
                        App.getAdConfig().getIncentive_config().getPlay_incentive_next_time() / 60));
                break;
            case 8020:
                // Opens the user info screen when a user is logged in, otherwise the login screen.
                startActivity(new Intent(this, App.getCmsUserInfo() != null ? UserInfoAc.class : LoginAc.class));
                break;
            case MessageStatus.UI_UPDATE_SETTING_DM_ENABLE:
                applyDanmuEnable();
                break;
        }
    }

    /**
     * Cancels the timer, unregisters the subscribers, saves the position, releases the player,
     * then calls the base, in that order.
     */
    @Override
    protected void onDestroy() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // Unregisters every object this screen collected and then clears the list, so no
        // subscriber outlives this screen.
        for (Object eventBusObject : eventBusObjects) {
            EventBus.getDefault().unregister(eventBusObject);
        }
        eventBusObjects.clear();

        // Duration and position are read before the player is released below.
        if (cmsVodInfo != null) {
            long totalDuration = mVideoView.getDuration();
            long currentPosition = mVideoView.getCurrentPosition();
            cmsVodInfo.setDuration(totalDuration);
            cmsVodInfo.setCurrentPosition(currentPosition);
            HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
        }
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        // Last, because the base releases the player, which would reset the position read above.
        super.onDestroy();
    }

    /**
     * When getHideSettingBack returns true the key stops there; with no vod control view, as in
     * live mode, back always reaches the base.
     */
    @Override
    public void onBackPressed() {
        // An open side panel of the control view takes the back key first.
        if (vodControlView == null || !vodControlView.getHideSettingBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Loads a page's data whenever it is selected.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Runs on every selection, so a page's data is loaded again each time the user returns
            // to it.
            viewpageData.get(position).initData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * viewpage 适配器
     */
    public class myPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewpageData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view itself, so view and key are compared by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page keeps one root view, which is added on instantiate and removed on destroy.
            View view = viewpageData.get(position).rootView;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            BaseProgressView fragment = viewpageData.get(position);
            // A removed page stops receiving bus events as well.
            EventBus.getDefault().unregister(fragment);
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subData.get(position).toString();
        }
    }


    /**
     * Order matters: initPlayer creates the views that showDlanControls, applyDanmuEnable and the
     * play messages use, and vId is read before the detail request that leads to initTab.
     */
    @Override
    protected void initView() {
        super.initView();
        mVideoView = findViewById(R.id.player);
        statusBar();
        viewpager = findViewById(R.id.viewpager);
        tb_layout = findViewById(R.id.tb_layout);
        im_player_dm = findViewById(R.id.im_player_dm);
        tv_player_dm_input = findViewById(R.id.tv_player_dm_input);
        ll_tp_controls = findViewById(R.id.ll_tp_controls);
        // Cast controls stay hidden until casting is switched on.
        ll_tp_controls.setVisibility(View.GONE);
        ll_tp_controls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cast popup built by showDlanControls below the tabs, 20 px down.
                mListPopWindow.showAsDropDown(tb_layout, 0, 20);
            }
        });
        initPlayer();
        showDlanControls();
        vId = getIntent().getStringExtra("VID");
        HashMap<String, Object> data = new HashMap<>();
        data.put("vod_id", vId);
        QJHttpMethod.getVodDetail(data, new IHttpCallBack<QJHttpResult<StickyTitleAdapter.CmsDetailInfo>>() {
                    @Override
                    public void onSuccess(QJHttpResult<StickyTitleAdapter.CmsDetailInfo> qjHttpResult) {
                        if (qjHttpResult.isSuccessful()) {
                            // Only a successful answer builds the tabs; failures only show a
                            // toast.
                            initTab(qjHttpResult.getData());
                        } else {
                            BaseApplication.showToast(qjHttpResult.msg);
                        }
                    }
                }
                , new IFailCallBack() {//调用错误
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast("获取视频信息失败");
                    }
                }, new ILoadErrorCallBack() {//请求错误
                    @Override
                    public void onError(int i, String s) {
                        BaseApplication.showToast("获取视频信息失败" + i + " - " + s);
                    }
                });

        // Applies the saved danmaku setting once the danmaku view exists.
        applyDanmuEnable();
        im_player_dm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button flips the shared player setting, which other screens reading it also
                // see.
                App.getPlayerSettingInfo().danmuEnable = !App.getPlayerSettingInfo().danmuEnable;
                applyDanmuEnable();
            }
        });
        tv_player_dm_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopupView.show();
            }
        });
        // Builds the input popup that the danmaku input field opens.
        showDialog();

    }

    /**
     * Builds the danmaku input popup once; it opens the soft keyboard when shown, and the input
     * field's click shows it again each time.
     */
    private void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.autoOpenSoftInput(true);
        CustomEditTextBottomPopup bsp = new CustomEditTextBottomPopup(this);
        builder.asCustom(bsp);
        basePopupView = bsp;
    }

    /**
     * At STATE_PLAYING logs the video size and, for direct plays, seeks once to a saved position;
     * a null or zero position is skipped.
     */
    private BaseVideoView.OnStateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PLAYING:
                    int[] videoSize = mVideoView.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);
                    if (!isFirst && playUrlInfo.currentVoidPosition != null && playUrlInfo.currentVoidPosition != 0) {
                        mVideoView.seekTo(playUrlInfo.currentVoidPosition);
                        Log.e("PlayerActivityJava", "seekTo:" + playUrlInfo.currentVoidPosition);
                        isFirst = true;
                    }
                    break;
            }
        }
    };

    /**
     * Builds the cast control popup, with mute, volume, stop and play or pause, all sent to the
     * device through mClingPlayControl; the cast control strip opens it.
     */
    public void showDlanControls() {
        View view = LayoutInflater.from(PlayerActivityJavaPip.this)
                .inflate(R.layout.pop_wind_dlan_controls, null);
        ImageView popImageView = (ImageView) view.findViewById(R.id.iv_bg_pic);
        Switch swMute = (Switch) view.findViewById(R.id.sw_mute);
        swMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mClingPlayControl.setMute(isChecked, new ControlCallback() {
                    @Override
                    public void fail(ClingResponse errorResponse) {

                    }

                    @Override
                    public void success(ClingResponse response) {
                    }
                });
            }
        });
        ImageView im_diss = (ImageView) view.findViewById(R.id.im_diss);

        CustomPopWindow.PopupWindowBuilder popWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this);
        popWindowBuilder.setView(view);
        popWindowBuilder.setAnimationStyle(R.style.CustomPopWindowStyle);
        popWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopWindow = popWindowBuilder.create();
        im_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        Slider volumeSeekBar = (Slider) view.findViewById(R.id.volume_seek_bar);
        volumeSeekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Volume is sent only when the thumb is released, as the slider value cut to an
                // int.
                mClingPlayControl.setVolume((int) slider.getValue(), logged("volume"));
            }
        });
        Button stopBt = (Button) view.findViewById(R.id.bt_stop);
        stopBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                mClingPlayControl.stop(logged("stop"));
                // Posts the casting toggle with false, which this screen's handler takes to hide
                // the cast controls and replay the episode locally.
                EventBus.getDefault().post(new MessageEvent(9004, false));
            }
        });
        Button playBt = (Button) view.findViewById(R.id.bt_play);
        playBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while isPlay is true pauses the device and sets the label to "暂停"; the
                // next press resumes it and sets "播放". Both answers are logged as "play".
                if (!(isPlay)) {
                    mClingPlayControl.play(logged("play"));
                    playBt.setText("播放");
                    isPlay = true;
                } else {
                    playBt.setText("暂停");
                    mClingPlayControl.pause(logged("play"));
                    isPlay = false;
                }
            }
        });
    }


    /**
     * Shows or hides the danmaku, its button state and its input as the player setting says.
     */
    private void applyDanmuEnable() {
        boolean enable = App.getPlayerSettingInfo().danmuEnable;
        if (enable) {
            mMyDanmakuView.show();
        } else {
            mMyDanmakuView.hide();
        }
        im_player_dm.setSelected(enable);
        // The danmaku input is shown only while danmaku are on.
        tv_player_dm_input.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * A cast command's answer, only logged: "<what> fail" or "<what> success".
     */
    private ControlCallback logged(String what) {
        return new ControlCallback() {
            @Override
            public void fail(ClingResponse errorResponse) {
                Log.e(TAG, what + " fail");
            }

            @Override
            public void success(ClingResponse response) {
                Log.e(TAG, what + " success");
            }
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_player;
    }

    /**
     * From Android M, without overlay permission the settings page for this package opens with
     * request code 10000; otherwise, or below M, the screen finishes.
     */
    public void startFloatWindow(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(PlayerActivityJavaPip.this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 10000);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * From Lollipop the status bar turns black; the window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * for setStatusBarColor to take effect.
     */
    protected void statusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
    }
}
