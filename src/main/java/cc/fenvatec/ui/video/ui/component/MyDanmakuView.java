/*
 * Overlays bullet comments on a video as a DanmakuFlameMaster view that the player also uses as a
 * control component. A load fetches a video's entries, from the app server or, when configured,
 * from a third-party URL, into a multimap keyed by whole seconds. Each setProgress tick then posts
 * that second's bucket for drawing two seconds ahead of the engine's current time. Player state
 * changes drive prepare, pause, resume, clear and release of the drawing engine. Display settings
 * come from App.getDanmakuSetting() at construction and later from EventBus events, and a
 * generation counter makes responses from superseded loads do nothing.
 */
package cc.fenvatec.ui.video.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsDanmuInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.net.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The same object serves as both the drawing view and the player component: getView returns this,
 * so the player adds this very view to its controller.
 */
public class MyDanmakuView extends DanmakuView implements IControlComponent {
    /**
     * Shared by every add and settings call. The constructors build it, while applySettings and
     * onAllEvent change it in place, so their changes reach danmaku drawn afterwards.
     */
    private DanmakuContext danmakuContext;
    /**
     * Its parse() yields an empty Danmakus, so prepare() starts with nothing and every entry
     * arrives through addDanmaku.
     */
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    /**
     * Pending entries keyed by playback second. Server entries are stored under time/1000 (ms to
     * s), third-party ones under their raw first field. A bucket may hold several entries and is
     * not emptied after being shown.
     */
    private ListMultimap<Integer, CmsDanmuInfo.CmsDanmuInfoBean> danmakuByTime = ArrayListMultimap.create();
    /**
     * Created without a Looper argument, so it runs posts on the thread that constructed the view;
     * setProgress and loadDanmakuList use it to move drawing there.
     */
    private Handler handler = new Handler();
    /**
     * Last player position in milliseconds, recorded by setProgress; sendDanmaku stamps outgoing
     * entries with it.
     */
    private int progressTime;
    /**
     * Bumped by each loadDanmakuList call. Callbacks compare it with the value captured at request
     * time and drop their result when a newer load has started; volatile so a callback on another
     * thread sees the latest value.
     */
    private volatile int loadGeneration;
    /**
     * Reads the current generation without bumping it, because its caller, loadDanmakuList's
     * success path, has already bumped it; a later loadDanmakuList therefore makes this response
     * stale.
     */
    private void loadDanmakuFromUrl(String danmuUrl) {
        final int generation = loadGeneration;
        QJHttpMethod.getApi(danmuUrl, new SuccessCallback() {
            @Override
            public void onSuccess(String result) {
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    JSONObject jsonData = new JSONObject(result);
                    // Each element is an array read by index: 0 is the time in seconds, 1 the
                    // position, 2 the color and 4 the text.
                    JSONArray danmuku = jsonData.getJSONArray("danmuku");
                    Log.e("DanmakuView", "dmlog: 开始加载第三方弹幕 ");

                    for (int i = 0; i < danmuku.length(); i++) {
                        JSONArray danmuArray = danmuku.getJSONArray(i);
                        // getInt truncates a fractional time such as 12.7 to 12, matching the
                        // whole-second keys that setProgress looks up.
                        int time = danmuArray.getInt(0);
                        String position = danmuArray.getString(1);
                        String hexColor = danmuArray.getString(2);
                        String danmu = danmuArray.getString(4); // 注意索引是4

                        // 读取第8个元素，缺失时忽略
                        try {
                            danmuArray.getString(7);
                        } catch (Exception e) {

                        }

                        CmsDanmuInfo.CmsDanmuInfoBean bean = new CmsDanmuInfo.CmsDanmuInfoBean();

                        // 弹幕位置处理
                        if (position.contains("top")) {
                            bean.setPosition(BaseDanmaku.TYPE_FIX_TOP); // 顶部
                        } else {
                            // Every position string without "top" falls through to scrolling, so
                            // no entry from this source is fixed at the bottom.
                            bean.setPosition(BaseDanmaku.TYPE_SCROLL_RL); // 滚动
                        }

                        bean.setText(danmu);
                        // The color is kept as the raw string; addDanmaku parses it later and
                        // falls back to white if it is invalid.
                        bean.setColor(hexColor);
                        danmakuByTime.put(time, bean);
                    }

                    Log.e("DanmakuView", "dmlog: 弹幕url加载成功  ");

                } catch (Exception e) {
                    // A bad element aborts the loop but keeps what was already put, so a failure
                    // at element 50 still leaves elements 0 to 49 in the map.
                    Log.e("DanmakuView", "dmlog: 弹幕url加载失败 " + e.getMessage()); // 打印错误
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                // Failure and error only show a toast; the map stays empty for this load.
                BaseApplication.showToast("获取弹幕信息失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int i, String msg) {
                BaseApplication.showToast("获取弹幕信息失败");
            }
        });

    }

    // 转换显示区域
    private Map<Integer, Integer> convertShowArea(float showArea) {
        Map<Integer, Integer> areaMap = new HashMap<>();
        
        // 20 is passed on as null, the same value the constructors give setMaximumLines(). Any other value keeps
        // only its integer part, so 7.8 becomes 7.
        if (showArea == 20f){
            return null;
        }
        // A value of 5.0, for example, yields {TYPE_SCROLL_RL: 5}, capping scrolling danmaku at
        // five lines; the other types have no entry in this map.
        areaMap.put(BaseDanmaku.TYPE_SCROLL_RL, (int) showArea);  // 使用滚动弹幕的位置来控制显示区域

        return areaMap;
    }

    public MyDanmakuView(@NonNull Context context) {
        // Builds defaults, then applySettings overwrites speed, size, line limit and border from
        // stored settings. The literal values here only last for options applySettings leaves
        // alone, such as margin, overlap prevention, bold and typeface.
        super(context);
        HashMap<Integer, Boolean> allowShowMap = new HashMap<>();
        // Overlap prevention is switched on for scroll, top and bottom types alike.
        allowShowMap.put(BaseDanmaku.TYPE_SCROLL_RL, true);  // 滚动弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_TOP, true);  // 顶部固定弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);  // 底部固定弹幕
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(0.5f)
                .setScaleTextSize(3.2f)
                .setMaximumLines(null)
                .preventOverlapping(allowShowMap)
                .setDanmakuMargin(20)
                .setDanmakuBold(true).setTypeface(Typeface.DEFAULT_BOLD);
        danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        // prepared() calls start(), so drawing begins as soon as the prepare() call in
        // onPlayStateChanged finishes; the other callbacks do nothing.
        setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                start();
            }
        });
        enableDanmakuDrawingCache(true);

        // 应用初始设置
        applySettings();

        // Registration happens only in this constructor. The guard prevents a second registration,
        // and the view is also added to PlayerActivityJavaPip.myEventBusObjec.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            PlayerActivityJavaPip.myEventBusObjec.add(this);
        }
    }

    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Same setup as the Context-only constructor, except for the EventBus registration.
        super(context, attrs);
        HashMap<Integer, Boolean> allowShowMap = new HashMap<>();
        allowShowMap.put(BaseDanmaku.TYPE_SCROLL_RL, true);  // 滚动弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_TOP, true);  // 顶部固定弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);  // 底部固定弹幕
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(0.5f)
                .setScaleTextSize(3.2f)
                .setMaximumLines(null)
                .preventOverlapping(allowShowMap)
                .setDanmakuMargin(20)
                .setDanmakuBold(true).setTypeface(Typeface.DEFAULT_BOLD);
        danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                start();
            }
        });
        enableDanmakuDrawingCache(true);

        // 应用初始设置
        applySettings();
    }

    public MyDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Same setup as the two-argument constructor.
        super(context, attrs, defStyleAttr);
        HashMap<Integer, Boolean> allowShowMap = new HashMap<>();
        allowShowMap.put(BaseDanmaku.TYPE_SCROLL_RL, true);  // 滚动弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_TOP, true);  // 顶部固定弹幕
        allowShowMap.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);  // 底部固定弹幕
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(0.5f)
                .setScaleTextSize(3.2f)
                .setMaximumLines(null)
                .preventOverlapping(allowShowMap)
                .setDanmakuMargin(20)
                .setDanmakuBold(true).setTypeface(Typeface.DEFAULT_BOLD);
        danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                start();
            }
        });
        enableDanmakuDrawingCache(true);

        // 应用初始设置
        applySettings();
    }
    
    private void applySettings() {
        // A stored speed of 1.5, for example, becomes a scroll factor of 2.5 through convertSpeed.
        danmakuContext.setScrollSpeedFactor(convertSpeed(App.getDanmakuSetting().speed));
        danmakuContext.setDanmakuTransparency(App.getDanmakuSetting().alpha);
        danmakuContext.setScaleTextSize(App.getDanmakuSetting().size);
        danmakuContext.setMaximumLines(convertShowArea(App.getDanmakuSetting().showArea));
        // Only the second style argument comes from settings; the first stays 2, as in the
        // constructors.
        danmakuContext.setDanmakuStyle(2, App.getDanmakuSetting().border);
    }

    /**
     * Inverts the slider: 1 gives 3, 3 gives 1, and 4 gives 0. No clamping is done, so a value
     * above 4 gives a negative factor.
     */
    private float convertSpeed(float sliderSpeed) {
        // 滑块值越大，速度系数越小
        return 4-sliderSpeed;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {



        this.progressTime = position;
        final int second =position/1000;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CmsDanmuInfo.CmsDanmuInfoBean danmu : danmakuByTime.get(second)) {
                    addDanmaku(danmu, false);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // STATE_IDLE releases the engine; playback afterwards depends on STATE_PREPARING calling
        // prepare again.
        switch (playState) {
            case VideoView.STATE_IDLE: {
                release();
                break;
            }
            case VideoView.STATE_PREPARING: {
                // An engine that is already prepared is restarted, then prepare runs again with
                // the same empty parser and shared context.
                if (isPrepared()) {
                    restart();
                }
                prepare(danmakuParser, danmakuContext);
                break;
            }
            case VideoView.STATE_PLAYING: {
                // resume() runs only for a prepared, paused engine; on first play, start() from
                // the prepared() callback has already begun drawing.
                if (isPrepared() && isPaused()) {
                    resume();
                }
                break;
            }
            case VideoView.STATE_PAUSED: {
                if (isPrepared()) {
                    pause();
                }
                break;
            }
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Completion clears the engine's pending and on-screen danmaku; danmakuByTime is
                // not touched.
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * The clear flag only chooses between a green border and none.
     */
    public void addDanmaku(CmsDanmuInfo.CmsDanmuInfoBean danmaku,boolean clear) {
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        
        // 按位置获取弹幕类型，位置为0时使用滚动弹幕
        BaseDanmaku danmakuObject = danmakuContext.mDanmakuFactory.createDanmaku(danmaku.getPosition()==0?BaseDanmaku.TYPE_SCROLL_RL:danmaku.getPosition());
        // A null result from the factory means nothing is shown for this entry.
        if (danmakuObject == null) {
            return;
        }
        // Any text containing a period, such as "v1.0", is dropped.
        if (danmaku.getText().contains(".")) {return;}
        danmakuObject.text = danmaku.getText();

        
        // 设置弹幕属性
        danmakuObject.priority = 0;
        danmakuObject.isLive = false;
        // 随机生成时间偏移（-250ms到249ms之间）
        int randomOffset = new Random().nextInt(500) - 250;
        // 使用当前播放时间加上2秒作为基准，再添加随机偏移
        danmakuObject.setTime(this.getCurrentTime() + 2000 +randomOffset);
        danmakuObject.textSize = PlayerUtils.sp2px(this.getContext(), 14);
        Random random = new Random();
        try {
            // A null color means white, and an unparsable string such as "blue1" throws, so the
            // catch also falls back to white.
            danmakuObject.textColor = Color.parseColor(danmaku.getColor() == null ? "#FFFFFF":danmaku.getColor());
        }catch (Exception e) {
            danmakuObject.textColor = Color.parseColor("#FFFFFF");
        }
        danmakuObject.borderColor = clear ? Color.GREEN  : Color.TRANSPARENT; // 绿色边框
        addDanmaku(danmakuObject);
    }

    /**
     * Shows a one-off scrolling message that is not stored in danmakuByTime; system selects the
     * green border.
     */
    public void addLocalDanmaku(String danmakuText,boolean system) {
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);

        // 明确获取滚动弹幕类型
        BaseDanmaku danmakuObject = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL); // 1表示滚动弹幕
        if (danmakuObject == null) {
            return;
        }
        danmakuObject.text = danmakuText;


        // 设置弹幕属性
        danmakuObject.priority = 0;
        danmakuObject.isLive = false;
        // No jitter here, unlike addDanmaku: the message lands exactly 2 s ahead.
        danmakuObject.setTime(this.getCurrentTime() + 2000 );
        danmakuObject.textSize = PlayerUtils.sp2px(this.getContext(), 14);
        Random random = new Random();

        // Each call picks a fresh opaque color from three random channels in the range 0 to 255.
        danmakuObject.textColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        danmakuObject.textShadowColor = Color.GRAY; // 灰色阴影
        danmakuObject.borderColor = system ? Color.GREEN : Color.TRANSPARENT; // 绿色边框
        addDanmaku(danmakuObject);
    }

    public void sendDanmaku(int urlPosition,String vodId, CmsDanmuInfo.CmsDanmuInfoBean danmakuText) {
        // Changes the bean passed in: its time is overwritten with the last progress position in
        // ms, the unit that loadDanmakuList divides by 1000. The entry is not added to
        // danmakuByTime.
        danmakuText.setTime(progressTime);
        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", vodId);
        params.put("url_position", urlPosition);
        params.put("danmu", danmakuText.getText());
        // A null color is sent as white, the same fallback addDanmaku uses.
        params.put("color", danmakuText.getColor() ==null?"#FFFFFF":danmakuText.getColor());
        params.put("time", danmakuText.getTime());
        params.put("position", danmakuText.getPosition());
        QJHttpMethod.sendDanmu(params, new IHttpCallBack<QJHttpResult<CmsDanmuInfo>>() {
            @Override 
            public void onSuccess(QJHttpResult<CmsDanmuInfo> response) {
                if (response.isSuccessful()) {
                    // The entry is shown locally only after the server accepts it. The failure and
                    // error callbacks show a toast.
                    addDanmaku(danmakuText,false);
                    BaseApplication.showToast("发送弹幕成功");
                }else {
                    BaseApplication.showToast("加载本地弹幕失败:"+response.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("发送弹幕失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int ecode, String emsg) {
                BaseApplication.showToast("发送弹幕失败:"+emsg);
            }
        });
    }
    /**
     * Clears the engine and the map before the request so a previous video's entries cannot be
     * posted. It also bumps the generation, so an in-flight response from an earlier call,
     * including its third-party fetch, is ignored.
     */
    public void loadDanmakuList(int urlPosition, String vodId) {
        removeAllDanmakus(true);
        danmakuByTime.clear();
        final int generation = ++loadGeneration;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", vodId);
        params.put("url_position", urlPosition);
        QJHttpMethod.getDanmuList(params, new IHttpCallBack<QJHttpResult<CmsDanmuInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsDanmuInfo> result) {
                if (generation != loadGeneration) {
                    return;
                }
                if (result.isSuccessful()) {
                    boolean isUseThirdPartyDanmu = App.getAppData().getConfig().getSystem_third_danmu_status();
                    String danmuId= result.getData().getOfficial_url();
                    // The third-party source is used only when the config flag is on and
                    // official_url is non-empty. Its entries stand in for the server list
                    // entirely, and no notice message is shown.
                    if (isUseThirdPartyDanmu && danmuId != null && !danmuId.isEmpty()) {
                        // The URL is the configured prefix with the id appended as-is; no
                        // separator is inserted.
                        String danmuUrl = App.getAppData().getConfig().getThird_danmu_url()+danmuId;
                        loadDanmakuFromUrl(danmuUrl);
                    }else {
                        // The notice runs through the handler on the view's thread, and its text
                        // depends on the list size: 0 entries gives the empty-list message.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getData().getDanmu_list().size()<=0) {
                                    addLocalDanmaku("当前视频没有弹幕,发条弹幕助助兴吧", false);
                                }else {
                                    addLocalDanmaku("有 "+result.getData().getDanmu_list().size()+" 条弹幕列队来袭~做好准备吧！", false);
                                }
                            }
                        });
                        for (CmsDanmuInfo.CmsDanmuInfoBean danmu : result.getData().getDanmu_list()) {
                            // Server times are milliseconds, so an entry at 65,400 ms goes into
                            // bucket 65.
                            danmakuByTime.put(danmu.getTime()/1000, danmu);
                        }
                    }
                }else {
                    BaseApplication.showToast("加载本地弹幕失败:"+result.msg);
                }
            }
        }, new FailureCallback() {
            // Failures and errors here show nothing, leaving the cleared map empty.
            @Override
            public void onFailure() {
                // 网络请求失败
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int ecode, String emsg) {
            }
        });

    }
    /**
     * Runs on the main thread. Each setting case casts event.object to float, so a payload of any
     * other boxed type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        switch (event.message) {
            // Clears only what is on screen; queued entries in the map stay and are posted again
            // by later progress ticks.
            case MessageStatus.ONSTOPTRACKINGTOUCH:
                clearDanmakusOnScreen();
                break;
            case MessageStatus.UI_UPDATE_SETTING_DM_SPEED:
                danmakuContext.setScrollSpeedFactor(convertSpeed((float) event.object));
                break;
            case MessageStatus.UI_UPDATE_SETTING_DM_ALPHA:
                danmakuContext.setDanmakuTransparency((float) event.object);
                break;
            // This case changes the text scale, the same setting applySettings reads from size.
            case 8016:
                danmakuContext.setScaleTextSize((float) event.object);
                break;
            case MessageStatus.UI_UPDATE_SETTING_DM_MAX_LINE:
                // Goes through convertShowArea, so a value of 20 passes null here as the
                // constructors do.
                danmakuContext.setMaximumLines(convertShowArea((float) event.object));
                break;
            case MessageStatus.UI_UPDATE_SETTING_DM_WIDE:
                danmakuContext.setDanmakuStyle(2, (float) event.object);
                break;
        }
    }
}
