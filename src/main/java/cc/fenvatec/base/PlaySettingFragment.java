/*
 * Presents video playback options stored on the shared PlayerSettingInfo from App: a scale radio
 * group and switches for mirror image, mute and gravity full screen. initView inflates the page
 * and registers this class as the listener on both radio groups and all three switches. initData
 * then checks the controls that match the stored values. The two onCheckedChanged overloads write
 * each new choice onto the shared object and post a MessageEvent on the default EventBus. A reset
 * button restores the defaults by driving the same widgets, so their listeners do the posting.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.PlayerSettingInfo;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;

public class PlaySettingFragment extends BaseProgressView implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    public PlaySettingFragment(Context context) {
        super(context);
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    /**
     * 视频展示比例
     */
    private RadioGroup scaleGroup;
    /**
     * Shares the radio listener with scaleGroup, but onCheckedChanged only acts on radio_button_1
     * to radio_button_3, and nothing in this class reads or restores a rotation value.
     */
    private RadioGroup rotateGroup;

    @Override
    public void initData() {
        super.initData();
        // A scaleTypes value other than the three handled leaves no scale button checked. Because
        // check and setChecked notify their listeners when the state changes, this restore also
        // re-posts the matching events.
        int player_scale_types = App.getPlayerSettingInfo().scaleTypes;
        switch (player_scale_types) {
            case VideoView.SCREEN_SCALE_DEFAULT:
                scaleGroup.check(R.id.radio_button_1);
                break;
            case VideoView.SCREEN_SCALE_MATCH_PARENT:
                scaleGroup.check(R.id.radio_button_2);
                break;
            case VideoView.SCREEN_SCALE_CENTER_CROP:
                scaleGroup.check(R.id.radio_button_3);
                break;
        }

        if (App.getPlayerSettingInfo().gravityFullScreen) {
            gravitySwitch.setChecked(true);
        } else {
            gravitySwitch.setChecked(false);
        }
        mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
        muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
    }

    private SwitchMaterial gravitySwitch, mirrorSwitch, muteSwitch;
    private TextView initButton;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_page, null);
        scaleGroup = view.findViewById(R.id.page_video_screen_radioGroup);
        rotateGroup = view.findViewById(R.id.page_video_rotate_radioGroup);

        scaleGroup.setOnCheckedChangeListener(this);
        rotateGroup.setOnCheckedChangeListener(this);

        mirrorSwitch = view.findViewById(R.id.mirror_select);
        mirrorSwitch.setOnCheckedChangeListener(this);
        muteSwitch = view.findViewById(R.id.mute_select);
        muteSwitch.setOnCheckedChangeListener(this);
        gravitySwitch = view.findViewById(R.id.mirror_induction);
        gravitySwitch.setOnCheckedChangeListener(this);
        // Resets the three switch fields and calls App.setPlayerSettingInfo before updating the
        // widgets, so the switch callbacks that fire see values already stored. Scale is not
        // written here: check(R.id.radio_button_1) triggers onCheckedChanged, which sets
        // SCREEN_SCALE_DEFAULT and posts it, but only if another button was checked.
        initButton = view.findViewById(R.id.tv_dm_init);
        initButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerSettingInfo info = App.getPlayerSettingInfo();
                info.mirrorImage = false;
                info.mute = false;
                info.gravityFullScreen = false;
                App.setPlayerSettingInfo(info);
                scaleGroup.check(R.id.radio_button_1);
                mirrorSwitch.setChecked(App.getPlayerSettingInfo().mirrorImage);
                muteSwitch.setChecked(App.getPlayerSettingInfo().mute);
                gravitySwitch.setChecked(App.getPlayerSettingInfo().gravityFullScreen);
                BaseApplication.showToast("恢复默认成功");

            }
        });
        return view;
    }

    /**
     * The RadioGroup overload stores the scale type on the shared object without calling
     * App.setPlayerSettingInfo, and posts the VideoView scale constant as the payload.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.radio_button_1:
                App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_DEFAULT;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_DEFAULT));
                break;
            case R.id.radio_button_2:
                App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_MATCH_PARENT;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_MATCH_PARENT));
                break;
            case R.id.radio_button_3:
                App.getPlayerSettingInfo().scaleTypes = VideoView.SCREEN_SCALE_CENTER_CROP;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_SCREEN, VideoView.SCREEN_SCALE_CENTER_CROP));
                break;
        }
    }

    /**
     * The switch overload dispatches by view id. As with scale, it sets the field on the shared
     * object and posts the boolean, with no App.setPlayerSettingInfo call.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.mute_select:
                App.getPlayerSettingInfo().mute = b;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_MUTE, b));
                break;
            case R.id.mirror_select:
                App.getPlayerSettingInfo().mirrorImage = b;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_MIRROR, b));
                break;
            // The id is mirror_induction, but this is the gravity switch and drives
            // gravityFullScreen.
            case R.id.mirror_induction:
                App.getPlayerSettingInfo().gravityFullScreen = b;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_ENABLEORIENTATION, b));
                break;
        }
    }
}
