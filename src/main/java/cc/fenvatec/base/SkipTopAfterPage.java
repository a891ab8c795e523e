/*
 * Settings page for skipping the opening and ending of a video, backed by the shared object from
 * App.getPlayerSettingInfo(). Two sliders set the skip lengths in seconds, and a switch turns the
 * feature on or off. Each change writes one field of that object, then hands the object back to
 * App.setPlayerSettingInfo. initView must run before initData, which reads the stored values into
 * the views and attaches the listeners.
 */
package cc.fenvatec.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * @dec 设置跳过片头、片尾
 **/
public class SkipTopAfterPage extends BaseProgressView implements Slider.OnChangeListener {

    private SwitchMaterial topAfterSwitch;
    private Slider topTimeSlider;
    private TextView topTimeText;
    private Slider afterTimeSlider;
    private TextView afterTimeText;

    public SkipTopAfterPage(Context context) {
        super(context);
    }

    /**
     * This page reacts to no bus events.
     */
    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // One listener serves both sliders, so the slider's view id picks which field is written.
        switch (slider.getId()) {
            case R.id.skip_after_time:
                // The float is truncated, so a value of 12.7 is stored as 12 and labelled "12S".
                App.getPlayerSettingInfo().afterTime = (int) value;
                afterTimeText.setText(App.getPlayerSettingInfo().afterTime + "S");
                // The same object is handed back to App.setPlayerSettingInfo after its field has
                // been changed.
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                break;
            case R.id.skip_top_time:
                App.getPlayerSettingInfo().topTime = (int) value;
                topTimeText.setText(App.getPlayerSettingInfo().topTime + "S");
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        //滑动条控制时间
        afterTimeSlider.addOnChangeListener(this);
        // The listeners are added before setValue, so loading the stored values may run
        // onValueChange, which writes the same number and label again.
        topTimeSlider.addOnChangeListener(this);
        afterTimeSlider.setValue(App.getPlayerSettingInfo().afterTime);
        topTimeSlider.setValue(App.getPlayerSettingInfo().topTime);
        afterTimeText.setText(App.getPlayerSettingInfo().afterTime + "S");
        topTimeText.setText(App.getPlayerSettingInfo().topTime + "S");

        //开关
        topAfterSwitch.setChecked(App.getPlayerSettingInfo().topAfterEnable);
        topAfterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BaseApplication.showToast("已开启跳过片头/尾");
                } else {
                    BaseApplication.showToast("已关闭跳过片头/尾");
                }

                // Written after the toast, then passed back through App.setPlayerSettingInfo, as
                // the sliders do.
                App.getPlayerSettingInfo().topAfterEnable = isChecked;
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
            }
        });
    }

    @Override
    public View initView() {
        // All five view fields are assigned here, and initData dereferences each of them.
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_top_after, null);
        topAfterSwitch = view.findViewById(R.id.skip_top_after_enable);
        topTimeSlider = view.findViewById(R.id.skip_top_time);
        topTimeText = view.findViewById(R.id.skip_top_time_text);
        afterTimeSlider = view.findViewById(R.id.skip_after_time);
        afterTimeText = view.findViewById(R.id.skip_after_time_text);
        return view;
    }
}
