/*
 * A paywall overlay that pauses video playback at a set point until the user watches a rewarded ad
 * or opens the VIP page. setProgress reveals it and pauses once playback reaches
 * AdState.playIncentivePositionTime and AdState reports an incentive is due. The ad button shows a
 * reward video through AdServiceLocator. When the ad is closed, and on most errors, the overlay
 * hides, playback resumes, the view is recorded in AdState and MessageEvent 7000 is posted. attach
 * must supply the ControlWrapper before any progress tick or ad callback uses it.
 */
package cc.fenvatec.ui.video.ui.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.UserInfoAc;
import cc.fenvatec.util.AdState;

import com.uex.robot.core.utils.file.LoadingUtils;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class AdvView extends FrameLayout implements IControlComponent {

    private final LinearLayout advButton;
    private final LinearLayout vipButton;

    private ControlWrapper controlWrapper;

    @Override
    public void setProgress(int duration, int position) {
        // Integer division truncates position to whole units of 1000, e.g. 65999 becomes 65,
        // before it is compared with AdState.playIncentivePositionTime.
        long currentTime = position / 1000;
        boolean isDue = AdState.isPlayIncentiveDue();
        // Checked on every progress tick, so while both conditions hold, each tick shows the
        // overlay and pauses again.
        if(currentTime >= AdState.playIncentivePositionTime && isDue)
        {
            setVisibility(VISIBLE);
            // controlWrapper is set only by attach, so this assumes attach has already run.
            controlWrapper.pause();
        }
    }

    public AdvView(@NonNull Context context) {
        this(context, null);
    }

    public AdvView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overlay stays hidden until setProgress decides an incentive is due.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_adv_view, this, true);
        findViewById(R.id.fl_adv_view);
        advButton = findViewById(R.id.ll_adv_btn);
        advButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator stays up until one of the two ad callbacks dismisses it.
                LoadingUtils.show(getContext());

                AdServiceLocator.getInstance().showRewardVideo(getContext(), new AdListener() {
                    @Override
                    public void onAdClose() {
                        LoadingUtils.dismiss();
                        setVisibility(View.GONE);
                        BaseApplication.showToast("观看广告成功");
                        // Resumes the playback that setProgress paused.
                        controlWrapper.start();

                        // 记录该次会话的广告次数
                        AdState.recordPlayIncentiveAdvTime();
                        // 重新通知一次数据
                        MessageEvent eventMessage = new MessageEvent(7000, null);
                        EventBus.getDefault().post(eventMessage);
                    }

                    @Override
                    public void onError(String error) {
                        LoadingUtils.dismiss();
                        BaseApplication.showToast("加载广告失败:" + error);
                        // 用户主动关闭广告时保持遮罩
                        if(error != null && error.contains("关闭广告"))
                        {
                            return;
                        }
                        // Any other error is handled like a finished ad: the overlay is hidden,
                        // playback resumes, the view is recorded and the refresh event is posted.
                        setVisibility(View.GONE);
                        controlWrapper.start();
                        // 记录该次会话的广告次数
                        AdState.recordPlayIncentiveAdvTime();
                        // 重新通知一次数据
                        MessageEvent eventMessage = new MessageEvent(7000, null);
                        EventBus.getDefault().post(eventMessage);
                    }
                });
            }
        });
        vipButton = findViewById(R.id.ll_vip_btn);
        vipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null CMS user decides the target: the user info screen if set, otherwise a
                // prompt and the login screen.
                if(App.getCmsUserInfo() != null) {
                    getContext().startActivity(new Intent(getContext(), UserInfoAc.class));
                } else {
                    BaseApplication.showToast("请先登录");
                    getContext().startActivity(new Intent(getContext(), LoginAc.class));
                }
            }
        });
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

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0 and 1 hide the overlay and raise it above sibling views, and state 8 only hides
        // it. Every other state leaves visibility as it is, so the overlay stays visible until a
        // matching state or an ad outcome hides it.
        switch (playState) {
            case 0:
                setVisibility(GONE);
                bringToFront();
                break;
            case 1:
                bringToFront();
                setVisibility(GONE);
                break;
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
