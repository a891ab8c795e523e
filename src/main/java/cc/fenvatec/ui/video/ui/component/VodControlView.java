package cc.fenvatec.ui.video.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsSpeedAdapter;
import cc.fenvatec.adapter.cms.CmsTransformAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsDanmuInfo;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.bean.cms.SpeedBean;
import cc.fenvatec.bean.danmu.DanmuinfoNew;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.toupin.dlan.DlanListPopBack;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.VipStatusUtils;
import cc.fenvatec.util.FinishCountDownTimer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播控制器
 */
public class VodControlView extends FrameLayout implements Slider.OnChangeListener, IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    String logTag = "VodControlView";
    protected ControlWrapper controlWrapper;
    private boolean controlsEnabled = true;
    private SeekBar seekBar, seekBar2;
    private boolean isSeeking;
    private RecyclerView vodListRecyclerView, speedRecyclerView;
    private CmsTransformAdapter transformAdapter;
    private CmsSpeedAdapter speedAdapter;
    private ImageView pipButton, fullscreenButton, danmuSettingButton, nextButton, nextButton2, danmuButton, settingButton, batteryImage, dlanButton;
    private final ImageView playButton, playButton2;

    private LinearLayout titleContainer, bottomContainer, bottomContainer2, vipTimeContainer, vipOpenAdvContainer, vipFreeContainer, danmuSettingLayout, topAfterSettingLayout, playSettingLayout,
            speedSettingLayout;
    private final LinearLayout danmuPosition1Layout, danmuPosition2Layout, danmuPosition3Layout,
            danmuColor1Layout, danmuColor2Layout, danmuColor3Layout, danmuColor4Layout, danmuColor5Layout, danmuColor6Layout, danmuColor7Layout
            , danmuColor8Layout, danmuContainer, danmuToggleContainer;
    private final EditText danmuInput;
    private final TextView sendDanmuText;
    private final TextView danmuColor1Text, danmuColor2Text, danmuColor3Text, danmuColor4Text, danmuColor5Text, danmuColor6Text, danmuColor7Text, danmuColor8Text;
    private DanmuinfoNew danmuInfo;
    private final Handler handler = new Handler();

    private TextView resetDanmuSettingsText;

    private Slider showAreaSlider, alphaSlider, speedSlider, sizeSlider, borderSlider;

    private TextView showAreaText, alphaText, speedText, sizeText, borderText;

    private TextView
            totalTimeText, totalTimeText2, currTimeText, currTimeText2, resetPlaySettingsText;
    private RadioGroup screenScaleGroup, rotateGroup;
    private SwitchMaterial mirrorSwitch, muteSwitch, gravityFullScreenSwitch;
    private final TextView finishCustomizeText, finish60Text, finish30Text, finish15Text, finishOffText, transformText, speedLabelText, topAfterText;
    private final LinearLayout settingLayout, vodListLayout;
    private TextView skipTopTimeText, skipAfterTimeText;

    private TextView vipTimeText;
    private final BatteryReceiver batteryReceiver;
    private final TextView systemTimeText;
    private final TextView titleText;
    private Slider skipTopSlider, skipAfterSlider;
    private SwitchMaterial skipTopAfterSwitch;
    private long topAfterVodId;
    private CmsVodInfo vodInfo;
    private boolean topSkipped, afterSkipped;

    List<StickyTitleAdapter.CmsDetailInfo.Url> urlList;
    private int currentUrlIndex;
    private boolean hasCustomSelection;
    private int previousPosition;
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList currentPlayList;

    public VodControlView(@NonNull Context context) {
        this(context, (AttributeSet) null);
        // Registers with EventBus only once. The instance is also added to the activity's list,
        // which is how it can be unregistered later.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(VodControlView.this);
            PlayerActivityJavaPip.myEventBusObjec.add(VodControlView.this);
        }
        // A new danmu draft is created only in this constructor. The XML constructors leave
        // danmuInfo null, which onClick relies on being set.
        danmuInfo = new DanmuinfoNew();
    }

    public VodControlView(@NonNull Context context, Long id) {
        this(context);
    }

    private boolean isReceiverRegistered;

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden. onPlayStateChanged shows it when playback begins.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        vodListRecyclerView = findViewById(R.id.vod_video_setting_play_list_view);

        finishOffText = findViewById(R.id.tv_finishOff);
        finish15Text = findViewById(R.id.tv_finish15Minute);
        finish30Text = findViewById(R.id.tv_finish30Minute);
        finish60Text = findViewById(R.id.tv_finish60Minute);
        finishCustomizeText = findViewById(R.id.tv_finishCustomize);
        finishOffText.setOnClickListener(this);
        finish15Text.setOnClickListener(this);
        finish30Text.setOnClickListener(this);
        finish60Text.setOnClickListener(this);
        finishCustomizeText.setOnClickListener(this);
        // When no timer exists yet, one is created before the null check below, so a null settings
        // object would already fail on this line.
        if (App.tools == null) {
            App.tools = new FinishCountDownTimer(App.getPlayerSettingInfo().finishTime, 1000);
        }
        if (App.getPlayerSettingInfo() != null) {
            // A finishTime of 0 means no timer was saved. Types 0, 1 and 2 restart the timer on
            // the matching 15, 30 or 60 minute label. Type 3 does nothing here. Type -1 cancels
            // the timer and clears finishTime.
            if (App.getPlayerSettingInfo().finishTime != 0) {
                int finishTimeType = App.getPlayerSettingInfo().finishTimeType;
                if (finishTimeType == 0) {
                    startFinishTimer(App.getPlayerSettingInfo().finishTime, finish15Text, finishTimeType);
                } else if (finishTimeType == 1) {
                    startFinishTimer(App.getPlayerSettingInfo().finishTime, finish30Text, finishTimeType);
                } else if (finishTimeType == 2) {
                    startFinishTimer(App.getPlayerSettingInfo().finishTime, finish60Text, finishTimeType);
                } else if (finishTimeType == 3) {
                } else if (finishTimeType == -1) {
                    App.tools.cancel();
                    PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
                    if (infoTime != null) {
                        infoTime.finishTime = 0;
                        App.setPlayerSettingInfo(infoTime);
                    }
                }
            }
        }
        // The panel inits run before the widgets further down are looked up. initVodList uses
        // urlList, which is still null at this point; it is assigned only at the end of the
        // constructor.
        initVodList();
        initPlaySettings();
        initDanmuSettings();
        initTopAfterSettings();
        initSpeedSettings();


        pipButton = findViewById(R.id.iv_player_pip);
        pipButton.setOnClickListener(this);
        titleContainer = findViewById(R.id.title_container);
        titleText = findViewById(R.id.title);
        systemTimeText = findViewById(R.id.sys_time);
        batteryImage = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryImage);

        settingButton = findViewById(R.id.im_video_setting);
        settingButton.setOnClickListener(this);

        dlanButton = findViewById(R.id.iv_dlan);
        dlanButton.setOnClickListener(this);

        vipTimeContainer = findViewById(R.id.vip_container_time);
        vipTimeContainer.setOnClickListener(this);
        vipOpenAdvContainer = findViewById(R.id.vip_container_open_adv);
        vipOpenAdvContainer.setOnClickListener(this);
        vipFreeContainer = findViewById(R.id.vip_container_vip_free);
        vipFreeContainer.setOnClickListener(this);
        vipTimeText = findViewById(R.id.tv_container_time);
        // Both branches hide the three VIP containers, so they stay hidden whatever the VIP status
        // is.
        if (VipStatusUtils.isVip()) {
            vipTimeContainer.setVisibility(GONE);
            vipOpenAdvContainer.setVisibility(GONE);
            vipFreeContainer.setVisibility(GONE);
        } else {
            vipTimeContainer.setVisibility(GONE);
            vipOpenAdvContainer.setVisibility(GONE);
            vipFreeContainer.setVisibility(GONE);
        }

        ((FragmentActivity) getContext()).getSupportFragmentManager();

        nextButton2 = findViewById(R.id.im_video_next2);

        danmuPosition1Layout = findViewById(R.id.ll_danmu_position_1);
        danmuPosition2Layout = findViewById(R.id.ll_danmu_position_2);
        danmuPosition3Layout = findViewById(R.id.ll_danmu_position_3);
        danmuPosition1Layout.setOnClickListener(this);
        danmuPosition2Layout.setOnClickListener(this);
        danmuPosition3Layout.setOnClickListener(this);
        danmuColor1Layout = findViewById(R.id.ll_danmu_color_1);
        danmuColor2Layout = findViewById(R.id.ll_danmu_color_2);
        danmuColor3Layout = findViewById(R.id.ll_danmu_color_3);
        danmuColor4Layout = findViewById(R.id.ll_danmu_color_4);
        danmuColor5Layout = findViewById(R.id.ll_danmu_color_5);
        danmuColor6Layout = findViewById(R.id.ll_danmu_color_6);
        danmuColor7Layout = findViewById(R.id.ll_danmu_color_7);
        danmuColor8Layout = findViewById(R.id.ll_danmu_color_8);
        danmuColor1Text = findViewById(R.id.tv_danmu_color_1);
        danmuColor2Text = findViewById(R.id.tv_danmu_color_2);
        danmuColor3Text = findViewById(R.id.tv_danmu_color_3);
        danmuColor4Text = findViewById(R.id.tv_danmu_color_4);
        danmuColor5Text = findViewById(R.id.tv_danmu_color_5);
        danmuColor6Text = findViewById(R.id.tv_danmu_color_6);
        danmuColor7Text = findViewById(R.id.tv_danmu_color_7);
        danmuColor8Text = findViewById(R.id.tv_danmu_color_8);
        danmuColor1Layout.setOnClickListener(this);
        danmuColor2Layout.setOnClickListener(this);
        danmuColor3Layout.setOnClickListener(this);
        danmuColor4Layout.setOnClickListener(this);
        danmuColor5Layout.setOnClickListener(this);
        danmuColor6Layout.setOnClickListener(this);
        danmuColor7Layout.setOnClickListener(this);
        danmuColor8Layout.setOnClickListener(this);
        danmuContainer = findViewById(R.id.ll_danmu_container);
        // Consumes clicks on the danmu input panel so they do not reach the player below it.
        danmuContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，避免穿透到下层
            }
        });
        danmuInput = findViewById(R.id.et_danmu_input);
        sendDanmuText = findViewById(R.id.tv_send_danmu);
        sendDanmuText.setOnClickListener(this);
        danmuToggleContainer = findViewById(R.id.ll_danmu_t_container2);
        danmuToggleContainer.setOnClickListener(this);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // In fullscreen, back first returns to portrait and leaves fullscreen. Only
                // outside fullscreen does it finish the activity.
                if (activity != null && controlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controlWrapper.stopFullScreen();
                } else {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomContainer2 = findViewById(R.id.bottom_container2);

        seekBar = findViewById(R.id.seekBar);
        seekBar2 = findViewById(R.id.seekBar2);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar2.setOnSeekBarChangeListener(this);
        totalTimeText = findViewById(R.id.total_time);
        totalTimeText2 = findViewById(R.id.total_time2);
        currTimeText = findViewById(R.id.curr_time);
        currTimeText2 = findViewById(R.id.curr_time2);
        nextButton = findViewById(R.id.im_video_next);
        nextButton2 = findViewById(R.id.im_video_next2);
        danmuSettingButton = findViewById(R.id.im_video_dm_setting);
        danmuSettingButton.setOnClickListener(this);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一集点击
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_VIDEONEXT, null));
            }
        });
        nextButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一集点击
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_VIDEONEXT, null));

            }
        });
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        playButton2 = findViewById(R.id.iv_play2);
        playButton2.setOnClickListener(this);
        transformText = findViewById(R.id.tv_transform);
        speedLabelText = findViewById(R.id.tv_speed);
        topAfterText = findViewById(R.id.tv_top_after);
        transformText.setOnClickListener(this);
        speedLabelText.setOnClickListener(this);
        topAfterText.setOnClickListener(this);

        settingLayout = findViewById(R.id.setting_layout);
        vodListLayout = findViewById(R.id.vod_list_layout);

        danmuButton = findViewById(R.id.tv_danmu);
        danmuButton.setOnClickListener(this);
        danmuButton.setSelected(App.getPlayerSettingInfo().danmuEnable);

        // On API 22 and below the bars are switched to wrap_content height.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            seekBar2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The danmu settings button and the input entry are shown only while danmu is enabled.
        // onClick for tv_danmu keeps them in the same state.
        if (App.getPlayerSettingInfo().danmuEnable) {
            danmuSettingButton.setVisibility(VISIBLE);
            danmuToggleContainer.setVisibility(VISIBLE);
        } else {
            danmuSettingButton.setVisibility(INVISIBLE);
            danmuToggleContainer.setVisibility(INVISIBLE);
        }
        urlList = new ArrayList<>();
        currentUrlIndex = 0;
        hasCustomSelection = false;
    }

    private void initDanmuSettings() {
        danmuSettingLayout = findViewById(R.id.vod_dm_setting);
        showAreaSlider = findViewById(R.id.showAreaSlider);
        showAreaSlider.addOnChangeListener(this);


        alphaSlider = findViewById(R.id.alphaSlider);
        alphaSlider.addOnChangeListener(this);

        speedSlider = findViewById(R.id.speedSlider);
        speedSlider.addOnChangeListener(this);

        sizeSlider = findViewById(R.id.sizeSlider);
        sizeSlider.addOnChangeListener(this);

        borderSlider = findViewById(R.id.borderSlider);
        borderSlider.addOnChangeListener(this);
        showAreaText = findViewById(R.id.showAreaText);
        alphaText = findViewById(R.id.alphaText);
        speedText = findViewById(R.id.speedText);
        sizeText = findViewById(R.id.sizeText);
        borderText = findViewById(R.id.borderText);
        resetDanmuSettingsText = findViewById(R.id.tv_dm_init1);
        resetDanmuSettingsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将所有滑块的值重置为默认值
                App.getPlayerSettingInfo().danmuEnable = true;
                // These numbers are the danmu defaults. Each setValue then fires onValueChange,
                // which saves and posts the value. Slider ranges must include them, or setValue
                // throws.
                App.getPlayerSettingInfo().showArea = 20f;
                App.getPlayerSettingInfo().alpha = 1f;
                App.getPlayerSettingInfo().speed = 2.45f;
                App.getPlayerSettingInfo().size = 1.43f;
                App.getPlayerSettingInfo().border = 1.91f;
                PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
                showAreaSlider.setValue(infoTime.showArea);
                alphaSlider.setValue(infoTime.alpha);
                speedSlider.setValue(infoTime.speed);
                sizeSlider.setValue(infoTime.size);
                borderSlider.setValue(infoTime.border);
                BaseApplication.showToast("已恢复");
            }
        });
        // The sliders are set from the saved values, which fires onValueChange once for each
        // slider during construction.
        PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
        showAreaSlider.setValue(infoTime.showArea);
        alphaSlider.setValue(infoTime.alpha);
        speedSlider.setValue(infoTime.speed);
        sizeSlider.setValue(infoTime.size);
        borderSlider.setValue(infoTime.border);
    }

    private void initPlaySettings() {
        playSettingLayout = findViewById(R.id.vod_play_setting);
        screenScaleGroup = findViewById(R.id.page_video_screen_radioGroup);
        rotateGroup = findViewById(R.id.page_video_rotate_radioGroup);
        screenScaleGroup.setOnCheckedChangeListener(this);
        rotateGroup.setOnCheckedChangeListener(this);

        mirrorSwitch = findViewById(R.id.mirror_select);
        mirrorSwitch.setOnCheckedChangeListener(this);

        muteSwitch = findViewById(R.id.mute_select);
        muteSwitch.setOnCheckedChangeListener(this);
        gravityFullScreenSwitch = findViewById(R.id.mirror_induction);
        gravityFullScreenSwitch.setOnCheckedChangeListener(this);
        resetPlaySettingsText = findViewById(R.id.tv_dm_init);
        resetPlaySettingsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset turns off mirror, mute and gravity fullscreen. Setting the switches fires
                // onCheckedChanged, which posts the matching events.
                PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
                infoTime.mirrorImage = false;
                infoTime.mute=false;
                infoTime.gravityFullScreen=false;
                App.setPlayerSettingInfo(infoTime);
                screenScaleGroup.check(R.id.radio_button_1);
                mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
                muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
                gravityFullScreenSwitch.setChecked(App.getPlayerSettingInfo().gravityFullScreen);
                BaseApplication.showToast("恢复默认成功");

            }
        });
        // Any stored value other than 0, 3 or 5 leaves no button checked.
        int scaleTypes = App.getPlayerSettingInfo().scaleTypes;
        Log.e("scaleTypes:", "scaleTypes" + scaleTypes);
        if (scaleTypes == VideoView.SCREEN_SCALE_DEFAULT) {
            screenScaleGroup.check(R.id.radio_button_1);
        } else if (scaleTypes == VideoView.SCREEN_SCALE_MATCH_PARENT) {
            screenScaleGroup.check(R.id.radio_button_2);
        } else if (scaleTypes == VideoView.SCREEN_SCALE_CENTER_CROP) {
            screenScaleGroup.check(R.id.radio_button_3);
        }
        if (App.getPlayerSettingInfo().gravityFullScreen) {
            gravityFullScreenSwitch.setChecked(true);
        } else {
            gravityFullScreenSwitch.setChecked(false);
        }
        mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
        muteSwitch.setChecked(App.getPlayerSettingInfo().mute);


    }

    private void initSpeedSettings() {
        speedSettingLayout = findViewById(R.id.vod_speed_setting);
        speedRecyclerView = findViewById(R.id.video_setting_play_setting_page_speed_recycler_view);
        List<SpeedBean> list = new ArrayList<>();
        list.add(new SpeedBean("2.0X"));
        list.add(new SpeedBean("1.5X"));
        list.add(new SpeedBean("1.25X"));
        list.add(new SpeedBean("1.00X", true));
        list.add(new SpeedBean("0.75X"));
        list.add(new SpeedBean("0.5X"));
        speedAdapter = new CmsSpeedAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        speedRecyclerView.setLayoutManager(layoutManager);
        speedRecyclerView.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored speedPosition is an index into the list built above.
                // onPlayStateChanged maps the same indexes to speeds, so the order of the list and
                // that mapping must change together.
                App.getPlayerSettingInfo().speedPosition = position;
                SpeedBean speedBean =(SpeedBean) adapter.getData().get(position);
                // Only one item stays selected: all items are cleared first, then the clicked one
                // is marked.
                for (SpeedBean data : (List<SpeedBean>) adapter.getData()) {
                    //全部设为false
                    data.isSelected = false;
                }
                //指定位置的数据的isSelected属性设置为true
                speedBean.isSelected = true;
                adapter.notifyDataSetChanged();
                // Turns the label into the speed value by removing the "X". Example: "1.25X" gives
                // 1.25f. Labels must stay in the form number followed by "X".
                float speed =Float.valueOf(  speedBean.speedName.replace("X",""));
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, speed));

            }
        });
        // Restores the saved selection when the view is built.
        speedAdapter.setOnItemClick(speedRecyclerView, App.getPlayerSettingInfo().speedPosition);
    }

    private void hideSpeedSettingLayout() {
        speedSettingLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                speedSettingLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private void initTopAfterSettings() {
        topAfterSettingLayout = findViewById(R.id.vod_top_after_setting);
        skipTopAfterSwitch = findViewById(R.id.skip_top_after_enable);
        skipTopSlider = findViewById(R.id.skip_top_time);
        skipTopTimeText = findViewById(R.id.skip_top_time_text);
        skipAfterSlider = findViewById(R.id.skip_after_time);
        skipAfterTimeText = findViewById(R.id.skip_after_time_text);
        skipAfterSlider.addOnChangeListener(this);
        skipTopSlider.addOnChangeListener(this);
        // Turning the switch on or off writes back to the history record, filling in 180 seconds
        // for a missing intro or outro time. With no record, only the toast is shown.
        skipTopAfterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BaseApplication.showToast("已开启跳过片头/尾");
                } else {
                    BaseApplication.showToast("已关闭跳过片头/尾");
                }
                if (vodInfo == null) {
                    return;
                }
                vodInfo.setTopAfterEnable(isChecked);
                Integer afterTime;
                int topTime;
                if (vodInfo.getAfterTime() == null) {
                    afterTime = 180;
                } else {
                    afterTime = vodInfo.getAfterTime();
                }
                if (vodInfo.getTopTime() != null) {
                    topTime = vodInfo.getTopTime();
                } else {
                    topTime = 180;
                }
                vodInfo.setAfterTime(afterTime);
                vodInfo.setTopTime(topTime);
                HistoryDao.CmsVodInfoSql.insert(vodInfo);
            }
        });
    }

    private void initVodList() {
        transformAdapter = new CmsTransformAdapter(urlList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        vodListRecyclerView.setLayoutManager(layoutManager);
        vodListRecyclerView.setAdapter(transformAdapter);
        transformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StickyTitleAdapter.CmsDetailInfo.Url urlBean =
                        (StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(position);
                urlBean.isSelect = true;
                adapter.notifyItemChanged(position);
                // currentPlayList must already be set through setPlayList, setPlayerInfo or event
                // 8005 before an item can be clicked.
                currentPlayList.currentPosition = position;
                // 如果选择了不同的播放地址，恢复之前选中项的状态
                if (position != currentUrlIndex) {
                    if (!hasCustomSelection) {
                        // 记录之前选择的位置
                        previousPosition = currentUrlIndex;
                        hasCustomSelection = true;
                    }
                    // 设置之前选中的地址为未选中状态
                    if (currentUrlIndex < adapter.getData().size()) {
                        StickyTitleAdapter.CmsDetailInfo.Url previousSelectedUrlBean =
                                (StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(currentUrlIndex);
                        previousSelectedUrlBean.isSelect = false;
                        adapter.notifyItemChanged(currentUrlIndex);
                    }
                    // 更新当前选择的位置
                    currentUrlIndex = position;
                } else {
                    BaseApplication.showToast("选中同一个播放地址了");
                }
                BaseApplication.showToast("开始播放:" + urlBean.getName());
                // 播放器播放改变
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, currentPlayList));
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST, position));
            }
        });
        // Scrolls to currentUrlIndex, which is 0 at construction time.
        layoutManager.scrollToPositionWithOffset(currentUrlIndex, 0);
    }

    private void hideSettingLayout() {
        settingLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settingLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private void hideVodListLayout() {
        vodListLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                vodListLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private void hidePlaySettingLayout() {
        playSettingLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playSettingLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private void hideDanmuSettings() {
        danmuSettingLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                danmuSettingLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!isVisible) {
            titleContainer.setVisibility(GONE);
        } else {
            titleContainer.setVisibility(VISIBLE);
            systemTimeText.setText(PlayerUtils.getCurrentSystemTime());
        }
        // Outside fullscreen only the first bottom bar is used and the title, clock, battery and
        // settings are hidden. In fullscreen the second bar is used instead.
        if (!controlWrapper.isFullScreen()) {
            bottomContainer.setPadding(0, 0, 0, 0);
            bottomContainer2.setPadding(0, 0, 0, 0);
            titleContainer.setPadding(0, 0, 0, 0);
            titleText.setVisibility(INVISIBLE);
            systemTimeText.setVisibility(GONE);
            batteryImage.setVisibility(GONE);
            settingButton.setVisibility(GONE);
            bottomContainer2.setVisibility(GONE);
            if (isVisible) {
                bottomContainer.setVisibility(View.VISIBLE);
                if (anim != null) {
                    bottomContainer.startAnimation(anim);
                }
            } else {
                bottomContainer.setVisibility(View.GONE);
                if (anim != null) {
                    bottomContainer.startAnimation(anim);
                }
            }
        } else {
            titleText.setVisibility(View.VISIBLE);
            systemTimeText.setVisibility(View.VISIBLE);
            batteryImage.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(GONE);

            if (isVisible) {
                bottomContainer2.setVisibility(View.VISIBLE);
                if (anim != null) {
                    bottomContainer2.startAnimation(anim);
                }
            } else {
                // The hide animation runs only if bottomContainer2 was visible, before it is set
                // to GONE.
                if (anim != null && bottomContainer2.getVisibility() == View.VISIBLE) {
                    bottomContainer2.startAnimation(anim);
                }
                bottomContainer2.setVisibility(View.GONE);
            }
        }
        // Whenever the controls show or hide, any open side panel or the danmu input is closed, so
        // panels never stay open over changed controls.
        if (speedSettingLayout.getVisibility() == VISIBLE || topAfterSettingLayout.getVisibility() == VISIBLE ||
                danmuSettingLayout.getVisibility() == VISIBLE || playSettingLayout.getVisibility() == VISIBLE ||
                vodListLayout.getVisibility() == VISIBLE || settingLayout.getVisibility() == VISIBLE ||
                danmuContainer.getVisibility() == VISIBLE) {
            hideSettingLayout();
            hideVodListLayout();
            hideDanmuInput();
            hidePlaySettingLayout();
            hideDanmuSettings();
            hideTopAfterLayout();
            hideSpeedSettingLayout();
        }
    }


    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                // In these states the whole control layer is hidden.
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                showControls();
                // Reapplies the saved speed each time this state is entered. Indexes 0 to 5 match
                // the order of the list in initSpeedSettings. Any other value posts nothing.
                if (App.getPlayerSettingInfo().speedPosition == 0) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 2f));
                } else if (App.getPlayerSettingInfo().speedPosition == 1) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 1.5f));
                } else if (App.getPlayerSettingInfo().speedPosition == 2) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 1.25f));
                } else if (App.getPlayerSettingInfo().speedPosition == 3) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 1f));
                } else if (App.getPlayerSettingInfo().speedPosition == 4) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 0.75f));
                } else if (App.getPlayerSettingInfo().speedPosition == 5) {
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_SPEED_MESSAGE, 0.5f));
                }
                playButton.setSelected(true);
                playButton2.setSelected(true);
                if (controlsEnabled) {
                    if (controlWrapper.isShowing()) {
                        if (!controlWrapper.isFullScreen()) {
                            bottomContainer.setVisibility(VISIBLE);
                            bottomContainer2.setVisibility(GONE);
                        } else {
                            bottomContainer.setVisibility(GONE);
                            bottomContainer2.setVisibility(VISIBLE);
                        }
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomContainer2.setVisibility(GONE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                    bottomContainer2.setVisibility(GONE);
                }

                // The view starts out GONE and only becomes visible from here, so controls appear
                // only after this state is reached.
                setVisibility(VISIBLE);
                // 开始刷新进度
                controlWrapper.startProgress();

                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                playButton2.setSelected(false);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                // Both bars are reset, including the buffer bar, so a new source does not show the
                // old progress.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                seekBar2.setProgress(0);
                seekBar2.setSecondaryProgress(0);
                break;
            case VideoView.STATE_BUFFERING:
                // The play icon follows the actual playing state rather than assuming one.
                playButton.setSelected(controlWrapper.isPlaying());
                playButton2.setSelected(controlWrapper.isPlaying());
                // 停止刷新进度
                controlWrapper.stopProgress();
                break;
            case VideoView.STATE_BUFFERED:
                playButton.setSelected(controlWrapper.isPlaying());
                playButton2.setSelected(controlWrapper.isPlaying());
                // 开始刷新进度
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.e(logTag, "onPlayerStateChanged: " + playerState);
        // If a panel is open, a player state change closes the panels before layout and padding
        // are updated.
        if (playSettingLayout.getVisibility() == VISIBLE || vodListLayout.getVisibility() == VISIBLE
                || settingLayout.getVisibility() == VISIBLE || danmuContainer.getVisibility() == VISIBLE) {
            hideSettingLayout();
            hideDanmuInput();
            hideVodListLayout();
            hidePlaySettingLayout();
        }
        if (!controlWrapper.isFullScreen()) {
            titleText.setVisibility(View.INVISIBLE);
            systemTimeText.setVisibility(GONE);
            batteryImage.setVisibility(GONE);
            settingButton.setVisibility(GONE);
            // The visible state carries over between the two bottom bars when switching between
            // normal and fullscreen mode.
            if (bottomContainer2.getVisibility() == View.VISIBLE) {
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                bottomContainer.setVisibility(GONE);
            }

            bottomContainer2.setVisibility(GONE);

        } else {
            titleText.setVisibility(VISIBLE);
            systemTimeText.setVisibility(VISIBLE);
            batteryImage.setVisibility(VISIBLE);
            settingButton.setVisibility(VISIBLE);
            if ((bottomContainer.getVisibility()) == View.VISIBLE) {
                bottomContainer2.setVisibility(View.VISIBLE);
            } else {
                bottomContainer2.setVisibility(GONE);
            }
            bottomContainer.setVisibility(GONE);
        }

        if (playerState == VideoView.PLAYER_NORMAL) {
            // 普通模式，还原全屏按钮
            fullscreenButton.setSelected(false);
        } else if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // 全屏模式
            fullscreenButton.setSelected(true);
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // With a cutout, padding is added on the cutout side. It goes on the left in landscape and
        // on the right in reverse landscape, and is zero in portrait.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 当屏幕为垂直模式时，请将padding设置为0。
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomContainer2.setPadding(0, 0, 0, 0);
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomContainer2.setPadding(cutoutHeight, 0, 0, 0);
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomContainer2.setPadding(0, 0, cutoutHeight, 0);
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag prevents registering the receiver twice if the view is attached more than once.
        if (!isReceiverRegistered) {
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            isReceiverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen that registered the receiver is going: it must not leak it.
        if (isReceiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);
            isReceiverRegistered = false;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // When locked, the controls are handled as hidden; when unlocked, as shown, with no
        // animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Works out the target position from where the thumb sits; it only runs for user drags.
        // Both bars are scaled by the first bar's max, so the two must keep the same max. Example:
        // duration 600000 ms, progress 500, max 1000 gives 300000 ms. The product is taken in long
        // so that duration times progress cannot overflow int.
        long newPosition = (duration * progress) / this.seekBar.getMax();

        if (currTimeText != null) {
            // The text preview is updated while dragging, but the actual seek waits for
            // onStopTrackingTouch, so playback does not jump on every move.
            currTimeText.setText(PlayerUtils.stringForTime((int) newPosition));
        }
        if (currTimeText2 != null) {
            currTimeText2.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        // Uses the same formula as onProgressChanged, so the position previewed and the position
        // seeked agree. The cast to int limits the result to the int range of milliseconds.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        // isSeeking is cleared only after seekTo, so setProgress cannot pull the thumb back to the
        // old position before the seek is issued.
        isSeeking = false;
        // 开始刷新进度
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
        EventBus.getDefault().post(new MessageEvent(MessageStatus.ONSTOPTRACKINGTOUCH, null));
    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user is dragging, periodic updates are dropped; otherwise they would move the
        // thumb out from under the finger.
        if (isSeeking) {
            return;
        }
        if (this.seekBar != null) {
            // A duration of zero or less disables both bars. This also keeps the division below
            // from running with a zero divisor.
            if (duration > 0) {
                this.seekBar.setEnabled(true);
                this.seekBar2.setEnabled(true);
                // Maps the play position onto the bar. Example: position 90000, duration 360000,
                // max 1000 gives 250. The calculation is done in double, so large millisecond
                // values do not overflow.
                int pos = (int) (position * 1.0 / duration * this.seekBar.getMax());
                this.seekBar.setProgress(pos);
                this.seekBar2.setProgress(pos);
            } else {
                this.seekBar.setEnabled(false);
                this.seekBar2.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // At 95 percent or more the secondary bar is filled to max, because the buffered
            // percentage may never reach 100.
            if (percent >= 95) {
                //解决缓冲进度不能100%问题
                this.seekBar.setSecondaryProgress(this.seekBar.getMax());
                this.seekBar2.setSecondaryProgress(this.seekBar.getMax());
            } else {
                // Multiplying percent by 10 assumes the bar's max is 1000. Example: 42 percent
                // gives 420. If the max changes, this factor must change with it.
                this.seekBar.setSecondaryProgress(percent * 10);
                this.seekBar2.setSecondaryProgress(percent * 10);
            }
        }

        // With skipping on for this title, the intro is skipped once as the episode starts and the
        // outro moves on to the next episode.
        if (vodInfo != null && Boolean.TRUE.equals(vodInfo.isTopAfterEnable()) && duration > 0) {
            if (!topSkipped && position < vodInfo.getTopTime() * 1000) {
                controlWrapper.seekTo(vodInfo.getTopTime() * 1000L);
            } else if (!afterSkipped && position >= duration - vodInfo.getAfterTime() * 1000) {
                afterSkipped = true;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_VIDEONEXT, null));
                // The next episode's setTopAfterInfo has reset both flags: its intro is still to skip.
                return;
            }
            topSkipped = true;
        }

        if (totalTimeText != null) {
            totalTimeText.setText(PlayerUtils.stringForTime(duration));
        }

        if (currTimeText != null) {
            currTimeText.setText(PlayerUtils.stringForTime(position));
        }
        if (totalTimeText2 != null) {
            totalTimeText2.setText(PlayerUtils.stringForTime(duration));
        }

        if (currTimeText2 != null) {
            currTimeText2.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen) {
            toggleFullScreen();
            // After toggling, cutout padding is applied on both sides, whichever way the screen
            // ends up. onPlayerStateChanged may then set it again by orientation.
            int cutoutHeight = controlWrapper.getCutoutHeight();
            // 将padding添加到 bottomContainer
            bottomContainer.setPadding(cutoutHeight, 0, cutoutHeight, 0);
            bottomContainer2.setPadding(cutoutHeight, 0, cutoutHeight, 0);
            titleContainer.setPadding(cutoutHeight, 0, cutoutHeight, 0);
        } else if (v.getId() == R.id.iv_play) {
            bottomContainer.setPadding(0, 0, 0, 0);
            bottomContainer2.setPadding(0, 0, 0, 0);
            titleContainer.setPadding(0, 0, 0, 0);
            controlWrapper.togglePlay();
        } else if (v.getId() == R.id.iv_play2) {
            controlWrapper.togglePlay();
        } else if (v.getId() == R.id.tv_top_after) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showTopAfterLayout();
        } else if (v.getId() == R.id.tv_speed) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showSpeedSettingLayout();
        } else if (v.getId() == R.id.tv_transform) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showVodListLayout();
        } else if (v.getId() == R.id.ll_danmu_t_container2) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showDanmuInput();
        } else if (v.getId() == R.id.tv_send_danmu) {
            // Sending danmu requires a logged-in user; otherwise the method returns before
            // anything is posted.
            if (App.getCmsUserInfo() == null) {
                BaseApplication.showToast("请先登录");
                return;
            }
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            String text = danmuInput.getText().toString();
            danmuInfo.setContent(text);
            // Colour and position come from the last choices in the pickers. The defaults depend
            // on DanmuinfoNew.
            String color = danmuInfo.getColor();
            int type = danmuInfo.getType();
            CmsDanmuInfo.CmsDanmuInfoBean danmuinfoNew = new CmsDanmuInfo.CmsDanmuInfoBean();
            danmuinfoNew.setColor(color);
            danmuinfoNew.setPosition(type);
            danmuinfoNew.setText(text);
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_DM_SEND_MSG, danmuinfoNew));
            hideDanmuInput();
            // The input is cleared only after the event is posted, because the text was already
            // copied into the bean.
            danmuInput.setText("");
        } else if (v.getId() == R.id.ll_danmu_color_1) {
            highlightDanmuColor(danmuColor1Text);
            danmuInfo.setColor("#FFffff");
        } else if (v.getId() == R.id.ll_danmu_color_2) {
            highlightDanmuColor(danmuColor2Text);
            danmuInfo.setColor("#FF0000");
        } else if (v.getId() == R.id.ll_danmu_color_3) {
            highlightDanmuColor(danmuColor3Text);
            danmuInfo.setColor("#FFFF00");
        } else if (v.getId() == R.id.ll_danmu_color_4) {
            highlightDanmuColor(danmuColor4Text);
            danmuInfo.setColor("#01863B");
        } else if (v.getId() == R.id.ll_danmu_color_5) {
            highlightDanmuColor(danmuColor5Text);
            danmuInfo.setColor("#01A0EA");
        } else if (v.getId() == R.id.ll_danmu_color_6) {
            highlightDanmuColor(danmuColor6Text);
            danmuInfo.setColor("#DF027E");
        } else if (v.getId() == R.id.ll_danmu_color_7) {
            highlightDanmuColor(danmuColor7Text);
            danmuInfo.setColor("#8DBF1F");
        } else if (v.getId() == R.id.ll_danmu_color_8) {
            highlightDanmuColor(danmuColor8Text);
            danmuInfo.setColor("#012E72");
        } else if (v.getId() == R.id.ll_danmu_position_1) {
            highlightDanmuPosition(danmuPosition1Layout);
            danmuInfo.setType(1);
        } else if (v.getId() == R.id.ll_danmu_position_2) {
            highlightDanmuPosition(danmuPosition2Layout);
            danmuInfo.setType(5);
        } else if (v.getId() == R.id.ll_danmu_position_3) {
            highlightDanmuPosition(danmuPosition3Layout);
            danmuInfo.setType(4);
        } else if (v.getId() == R.id.tv_danmu) {
            // Switches danmu on or off and keeps the button and entry visibility in step with the
            // stored flag.
            if (App.getPlayerSettingInfo().danmuEnable) {
                danmuSettingButton.setVisibility(INVISIBLE);
                danmuToggleContainer.setVisibility(INVISIBLE);
                App.getPlayerSettingInfo().danmuEnable = false;
            } else {
                danmuSettingButton.setVisibility(VISIBLE);
                danmuToggleContainer.setVisibility(VISIBLE);
                App.getPlayerSettingInfo().danmuEnable = true;
            }
            danmuButton.setSelected(App.getPlayerSettingInfo().danmuEnable);
            EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_ENABLE, null));
        } else if (v.getId() == R.id.im_video_dm_setting) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showDanmuSettings();
        } else if (v.getId() == R.id.im_video_setting) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            showPlaySettingLayout();
        } else if (v.getId() == R.id.iv_dlan) {
            // The popup is built through XPopup and then shown directly.
            BasePopupView basePopupView = new DlanListPopBack(getContext());
            new XPopup.Builder(getContext())
                    .asCustom(basePopupView);
            basePopupView.show();
        } else if (v.getId() == R.id.vip_container_open_adv) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("观看广告成功");
            EventBus.getDefault().post(new MessageEvent(7000, null));
        } else if (v.getId() == R.id.vip_container_vip_free) {
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("开通VIP");
            EventBus.getDefault().post(new MessageEvent(8020, null));

        } else if (v.getId() == R.id.iv_player_pip) {
            // 开启小窗口播放
            controlWrapper.hide();
            controlWrapper.stopFadeOut();
            BaseApplication.showToast("开启小窗口");
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_PIP, null));
        }else if (v.getId() == R.id.tv_finishOff) {
            // The texts are reset and type -1 is stored only if a timer exists. finishTime is left
            // unchanged, so the constructor will clear it on the next start.
            CountDownTimer tools = App.tools;
            if (tools != null) {
                tools.cancel();
                finish15Text.setText("15:00");
                finish30Text.setText("30:00");
                finish60Text.setText("60:00");
                finish15Text.setTextColor(Color.WHITE); // 将颜色重置为白色
                finish30Text.setTextColor(Color.WHITE);
                finish60Text.setTextColor(Color.WHITE);
                finishOffText.setTextColor(getContext().getResources().getColor(R.color.app_theme));
                PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
                if (infoTime != null) {
                    infoTime.finishTimeType = -1;
                    App.setPlayerSettingInfo(infoTime);
                }
                BaseApplication.showToast("定时关闭取消");
            }
        } else if (v.getId() == R.id.tv_finish15Minute) {
            // 启动定时器，15分钟
            startFinishTimer(15 * 60 * 1000, finish15Text, 0);
        } else if (v.getId() == R.id.tv_finish30Minute) {
            // 启动定时器，30分钟
            startFinishTimer(30 * 60 * 1000, finish30Text, 1);
        } else if (v.getId() == R.id.tv_finish60Minute) {
            // 启动定时器，60分钟
            startFinishTimer(60 * 60 * 1000, finish60Text, 2);
        }
    }

    /**
     * Resets every label to its default text and white colour, cancels any running timer, then
     * starts a new one bound to the chosen label. Only one timer is active at a time because
     * App.tools is shared.
     */
    private void startFinishTimer(long milliseconds, TextView finishButton, int int_type) {
        // 将所有定时器的颜色重置为白色
        finishOffText.setTextColor(Color.WHITE);
        finish15Text.setText("15:00");
        finish15Text.setTextColor(Color.WHITE);
        finish30Text.setText("30:00");
        finish30Text.setTextColor(Color.WHITE);
        finish60Text.setText("60:00");
        finish60Text.setTextColor(Color.WHITE);
        // 取消之前的定时器并应用新定时器
        if (App.tools != null) {
            App.tools.cancel();
        }
        // 将选定的定时器颜色设置为主题色
        finishButton.setTextColor(getContext().getResources().getColor(R.color.app_theme));
        App.tools = new FinishCountDownTimer(milliseconds, 1000);
        App.tools.bindTextView(finishButton);
        App.tools.start();
        PlayerSettingInfo infoTime = App.getPlayerSettingInfo();
        if (infoTime != null) {
            // Only the type is stored here. The duration the constructor reads back comes from
            // finishTime.
            infoTime.finishTimeType = int_type;
            App.setPlayerSettingInfo(infoTime);
        }
        BaseApplication.showToast("定时关闭开启");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The scale value is stored and also posted. The same values 0, 3 and 5 are used by
        // initPlaySettings to choose the radio button.
        if (checkedId == R.id.radio_button_1) {
            App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_DEFAULT;
            EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_DEFAULT));
        } else if (checkedId == R.id.radio_button_2) {
            App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_MATCH_PARENT;
            EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_MATCH_PARENT));

        } else if (checkedId == R.id.radio_button_3) {
            App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_CENTER_CROP;
            EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_CENTER_CROP));
        }
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        switch (slider.getId()) {
            case R.id.showAreaSlider:
                // The value 20 is the slider position that means no line limit, and it matches the
                // default set by the reset button. Any other value is shown as a number of lines,
                // for example "5.0行".
                if (value == 20) {
                    showAreaText.setText("不限制");
                } else {
                    showAreaText.setText(value + "行");
                }
                App.getPlayerSettingInfo().showArea = value;
                // Every slider change is written back straight away, so the stored settings always
                // follow the slider, including changes made by setValue during init and reset.
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_MAX_LINE, value));
                break;
            case R.id.alphaSlider:
                // Alpha is shown as a percentage with truncation. Example: 0.857 shows "85%".
                alphaText.setText(((int) (value * 100)) + "%");
                App.getPlayerSettingInfo().alpha = value;
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_ALPHA, value));
                break;
            case R.id.speedSlider:
                // The speed label is shown as a share of 4. Example: 2.45 shows "61%", because the
                // int cast truncates 61.25.
                speedText.setText(((int) (100 * value / 4)) + "%");
                App.getPlayerSettingInfo().speed = value;
                Log.e(logTag, "onValueChange: speed" + value);
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_SPEED, value));
                break;
            case R.id.sizeSlider:
                //缩放
                sizeText.setText(formatFloat(value));
                App.getPlayerSettingInfo().size = value;
                Log.e(logTag, "onValueChange: value" + value);
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(8016, value));
                break;
            case R.id.borderSlider:
                borderText.setText(formatFloat(value));
                App.getPlayerSettingInfo().border = value;
                Log.e(logTag, "onValueChange: border" + value);
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_WIDE, value));
                break;
            // Looks up the record by topAfterVodId each time. If no record exists, the exception
            // is caught and its message is shown as a toast instead of crashing.
            case R.id.skip_top_time:
                try {
                    // 查询视频信息
                    CmsVodInfo cmsVodInfo = HistoryDao.CmsVodInfoSql.findByVodId(topAfterVodId);
                    // The slider value is truncated to whole seconds before it is stored and
                    // shown.
                    cmsVodInfo.setTopTime((int) value);
                    skipTopTimeText.setText(cmsVodInfo.getTopTime() + "S");
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                } catch (Exception e) {
                    BaseApplication.showToast(e.getMessage());
                }
                break;
            case R.id.skip_after_time:
                try {
                    // 查询视频信息
                    CmsVodInfo cmsVodInfo = HistoryDao.CmsVodInfoSql.findByVodId(topAfterVodId);
                    cmsVodInfo.setAfterTime((int) value);
                    skipAfterTimeText.setText(cmsVodInfo.getAfterTime() + "S");
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                } catch (Exception e) {
                    BaseApplication.showToast(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats with at most two decimals, rounding down. Example: 1.439 gives "1.43" and 1.0 gives
     * "1".
     */
    private String formatFloat(Float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");// 创建DecimalFormat对象，并指定格式
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); // 设置舍入模式
        // 使用DecimalFormat进行格式化
        return decimalFormat.format(Double.parseDouble(value.toString()));
    }

    private void hideDanmuInput() {
        // Slides the panel down by its own height, then sets it to GONE.
        danmuContainer.animate().translationY(danmuContainer.getHeight()).setDuration(200)
                .setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                danmuContainer.setVisibility(GONE);
            }
        }).start();
    }

    private void showTopAfterLayout() {
        // Panels become visible when the animation starts and invisible when the hide animation
        // ends, sliding in from 340dp to the right.
        topAfterSettingLayout.animate().translationX(0f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                topAfterSettingLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    private void showSpeedSettingLayout() {
        speedSettingLayout.animate().translationX(0f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                speedSettingLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    private void hideTopAfterLayout() {
        topAfterSettingLayout.animate().translationX(PlayerUtils.dp2px(getContext(), 340f)).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topAfterSettingLayout.setVisibility(INVISIBLE);
            }
        }).start();
    }

    /**
     * Posted so that the height has been measured before the panel is moved off screen by that
     * amount and slid back in.
     */
    private void showDanmuInput() {
        danmuContainer.post(new Runnable() {
            @Override
            public void run() {
                danmuContainer.setTranslationY(danmuContainer.getHeight());
                danmuContainer.animate().translationY(0f).setDuration(300)
                        .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        danmuContainer.setVisibility(VISIBLE);
                    }
                }).start();

            }
        });
    }

    /**
     * Each layout must have an icon at child 0 and a text at child 1. All three are reset and then
     * the chosen one is tinted.
     */
    private void highlightDanmuPosition(LinearLayout danmuPositionLayout) {
        ImageView icon1 = (ImageView) danmuPosition1Layout.getChildAt(0);
        TextView text1 = (TextView) danmuPosition1Layout.getChildAt(1);
        text1.setSelected(false);
        icon1.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView icon2 = (ImageView) danmuPosition2Layout.getChildAt(0);
        TextView text2 = (TextView) danmuPosition2Layout.getChildAt(1);
        text2.setSelected(false);
        icon2.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView icon3 = (ImageView) danmuPosition3Layout.getChildAt(0);
        TextView text3 = (TextView) danmuPosition3Layout.getChildAt(1);
        text3.setSelected(false);
        icon3.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView iconHighlighted = (ImageView) danmuPositionLayout.getChildAt(0);
        TextView textHighlighted = (TextView) danmuPositionLayout.getChildAt(1);
        textHighlighted.setSelected(true);
        iconHighlighted.setImageTintList(ColorStateList.valueOf(Color.parseColor("#3CE68E")));
    }


    /**
     * Only the marker for the chosen colour stays visible.
     */
    private void highlightDanmuColor(TextView danmuColorText) {
        danmuColor1Text.setVisibility(GONE);
        danmuColor2Text.setVisibility(GONE);
        danmuColor3Text.setVisibility(GONE);
        danmuColor4Text.setVisibility(GONE);
        danmuColor5Text.setVisibility(GONE);
        danmuColor6Text.setVisibility(GONE);
        danmuColor7Text.setVisibility(GONE);
        danmuColor8Text.setVisibility(GONE);
        danmuColorText.setVisibility(View.VISIBLE);
    }


    private void showDanmuSettings() {
        danmuSettingLayout.animate().translationX(0f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                danmuSettingLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    private void showPlaySettingLayout() {
        playSettingLayout.animate().translationX(0f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playSettingLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    private void showVodListLayout() {
        vodListLayout.animate().translationX(0f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                vodListLayout.setVisibility(VISIBLE);
            }
        }).start();
    }

    public void showControls() {
        controlWrapper.show();
        controlWrapper.startFadeOut();
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(this.getContext());
        controlWrapper.toggleFullScreenByVideoSize(activity);

    }

    public void setTitle(String title) {
        titleText.setText(title);
    }


    private static class BatteryReceiver extends BroadcastReceiver {
        private final ImageView mBattery;

        public BatteryReceiver(ImageView battery) {
            mBattery = battery;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            int current = bundle.getInt(BatteryManager.EXTRA_LEVEL);// 获得当前电量
            int total = bundle.getInt(BatteryManager.EXTRA_SCALE);//获得总电量
            // Converts the battery level to a percentage for the drawable's level. Example: level
            // 45 on a scale of 50 gives 90. A scale of 0 would throw in this integer division.
            int percent = current * 100 / total;
            // The battery icon's drawable must support levels, such as a level-list, for this call
            // to change what is drawn.
            mBattery.getDrawable().setLevel(percent);
        }
    }

    /**
     * Closes any open panel and returns true so the back press is consumed. It returns false when
     * nothing was open.
     */
    public boolean getHideSettingBack() {
        if (speedSettingLayout.getVisibility() == VISIBLE
                || topAfterSettingLayout.getVisibility() == VISIBLE
                || danmuSettingLayout.getVisibility() == VISIBLE
                || playSettingLayout.getVisibility() == VISIBLE
                || settingLayout.getVisibility() == VISIBLE
                || vodListLayout.getVisibility() == VISIBLE
                || danmuContainer.getVisibility() == VISIBLE) {
            hideDanmuInput();
            hideSettingLayout();
            hideVodListLayout();
            hidePlaySettingLayout();
            hideDanmuSettings();
            hideTopAfterLayout();
            hideSpeedSettingLayout();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        switch (event.message) {
            case 7001:
                //免广告播放 倒计时
                long paytime = (long) event.object;
                vipTimeText.setText(paytime + "分钟后看广告");
                break;
            case MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL:
                Object uriType1 = event.object;
                // An Integer payload selects an item in the current list. Any other payload is
                // taken to be a new play list, and an empty list is ignored.
                if (uriType1 instanceof Integer) {
                    int position = (int) uriType1;
                    StickyTitleAdapter.CmsDetailInfo.Url urlBean;
                    try {
                        // Positions out of range are logged and the event is dropped.
                        urlBean = transformAdapter.getData().get(position);
                    } catch (Exception e) {
                        Log.e("vod", "getActivityMsgEvent: " + e.getMessage());
                        return;
                    }
                    urlBean.isSelect = true;
                    transformAdapter.notifyItemChanged(position);
                    currentPlayList.currentPosition = position;
                    // 如果选择了不同的播放地址，恢复之前选中项的状态
                    if (position != currentUrlIndex) {
                        if (!hasCustomSelection) {
                            hasCustomSelection = true;
                        }
                        // 设置之前选中的地址为未选中状态
                        StickyTitleAdapter.CmsDetailInfo.Url previousSelectedUrlBean =
                                transformAdapter.getData().get(currentUrlIndex);
                        previousSelectedUrlBean.isSelect = false;
                        transformAdapter.notifyItemChanged(currentUrlIndex);
                        // 更新当前选择的位置
                        currentUrlIndex = position;
                    }
                    vodListRecyclerView.scrollToPosition(currentUrlIndex);
                }else{
                    StickyTitleAdapter.CmsDetailInfo.VodPlayList newList = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) uriType1;
                    // An empty list is skipped, which keeps the old adapter data.
                    if (newList.getUrls().size() == 0) {
                        return;
                    }
                    currentPlayList = newList;
                    currentUrlIndex = currentPlayList.currentPosition;
                    transformAdapter.setNewData(currentPlayList.getUrls());
                    vodListRecyclerView.scrollToPosition(currentPlayList.currentPosition);
                }
                break;
            case MessageStatus.PLAY_SPEED_MESSAGE:
                // Payloads must be boxed types of exactly the cast type (Float, Integer, Boolean),
                // or the unboxing cast throws.
                float speed = (float) event.object;
                controlWrapper.setSpeed(speed);
                break;
            case MessageStatus.UI_UPDATE_SETTING_SCREEN:
                int type = (int) event.object;
                controlWrapper.setScreenScaleType(type);
                break;
            case MessageStatus.UI_UPDATE_SETTING_ROTATE:
                float degree = (float) event.object;
                controlWrapper.setRotation(degree);
                break;
            case MessageStatus.UI_UPDATE_SETTING_MUTE:
                boolean mute = (boolean) event.object;
                controlWrapper.setMute(mute);
                break;
            default:
                break;
        }
    }

    public void setPlayerInfo(StickyTitleAdapter.CmsDetailInfo.VodPlayList currentPosition) {
        this.currentPlayList = currentPosition;
        transformAdapter.setNewData(currentPosition.getUrls());
    }

    /**
     * Loads the history record for the title to set the skip switch. A missing record or missing
     * flag shows the switch as off.
     */
    public void setPlayList(StickyTitleAdapter.CmsDetailInfo.VodPlayList playList, long vodId) {
        this.currentPlayList = playList;
        transformAdapter.setNewData(playList.getUrls());
        this.topAfterVodId = vodId;
        CmsVodInfo info = HistoryDao.CmsVodInfoSql.findByVodId(vodId);
        vodInfo = info;
        if (info != null) {
            if (info.isTopAfterEnable() != null) {
                skipTopAfterSwitch.setChecked(vodInfo.isTopAfterEnable());
            } else {
                skipTopAfterSwitch.setChecked(false);
            }
        } else {
            skipTopAfterSwitch.setChecked(false);
        }
    }

    public void setTopAfterInfo(Long vodId) {
        this.topAfterVodId = vodId;
        topSkipped = afterSkipped = false;
        // 查询视频信息
        vodInfo = HistoryDao.CmsVodInfoSql.findByVodId(vodId);
        try {
            // A missing record makes getAfterTime throw, and the catch falls back to 180 seconds
            // for both sliders. The setValue calls also fire onValueChange, which writes to the
            // record.
            skipAfterSlider.setValue(vodInfo.getAfterTime() == null ? 180 : vodInfo.getAfterTime());
            skipTopSlider.setValue(vodInfo.getTopTime() == null ? 180 : vodInfo.getTopTime());
            skipAfterTimeText.setText((vodInfo.getAfterTime() == null ? 180 : vodInfo.getAfterTime()) + "S");
            skipTopTimeText.setText((vodInfo.getTopTime() == null ? 180 : vodInfo.getTopTime()) + "S");
        } catch (Exception e) {
            skipAfterSlider.setValue(180);
            skipTopSlider.setValue(180);
            skipAfterTimeText.setText("180S");
            skipTopTimeText.setText("180S");
        }
        if (vodInfo != null) {
            if (vodInfo.isTopAfterEnable() != null) {
                skipTopAfterSwitch.setChecked(vodInfo.isTopAfterEnable());
            } else {
                skipTopAfterSwitch.setChecked(false);
            }
        } else {
            skipTopAfterSwitch.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch updates its setting in memory and posts an event. Unlike the sliders, these
        // changes are not saved with setPlayerSettingInfo here.
        switch (buttonView.getId()) {
            case R.id.mirror_select:
                App.getPlayerSettingInfo().mirrorImage = isChecked;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_MIRROR, isChecked));
                break;
            case R.id.mute_select:
                App.getPlayerSettingInfo().mute = isChecked;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_MUTE, isChecked));
                break;
            case R.id.mirror_induction:
                App.getPlayerSettingInfo().gravityFullScreen = isChecked;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_ENABLEORIENTATION, isChecked));
                break;
            default:
                break;
        }

    }

    public interface VideoControlListener {
    }

    public void setmOnVideoControlListener(VideoControlListener mOnVideoControlListener) {
    }

}
