/*
 * Edits five danmu display values (showArea, alpha, speed, size, border) held on the shared
 * PlayerSettingInfo from App, using one slider per value. initView inflates the layout and
 * registers this class as the change listener on every slider, then initData copies the stored
 * values into the sliders. Every value change goes through onValueChange, whether it comes from
 * the user, from loading or from the reset button. That method updates the label, writes the field
 * back, hands the object to App.setPlayerSettingInfo and posts a MessageEvent on the default
 * EventBus. initView must run before initData, because loadSettings uses the slider fields that
 * initView assigns.
 */
package cc.fenvatec.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.PlayerSettingInfo;

import com.google.android.material.slider.Slider;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DanmuSettingFragment extends BaseProgressView implements Slider.OnChangeListener {

    /**
     * Assigned in initView; onValueChange tells the sliders apart by view id, not by these
     * references.
     */
    private Slider showAreaSlider, alphaSlider, speedSlider, sizeSlider, borderSlider;
    private TextView showAreaText, alphaText, speedText, sizeText, borderText, resetText;
    private String logTag = "VideoSettingPlaySettingPage";

    public DanmuSettingFragment(Context context) {
        super(context);
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    /**
     * Truncates to at most two decimals and drops trailing zeros, so 1.437 becomes "1.43" and 2.0
     * becomes "2". Building the BigDecimal from toString keeps the short decimal form: the exact
     * binary value of 1.43f is slightly below 1.43, so FLOOR applied to it would give "1.42".
     */
    private String formatFloat(Float val) {
        java.text.DecimalFormat forma = new DecimalFormat("0.##");
        forma.setRoundingMode(RoundingMode.FLOOR);
        return forma.format(new java.math.BigDecimal(val.toString()));
    }

    @Override
    public void initData() {
        super.initData();
        loadSettings();
    }

    /**
     * Material Slider reports programmatic setValue calls to its change listeners when the value
     * actually changes, so loading also refreshes the labels, re-saves each field and posts its
     * event.
     */
    private void loadSettings() {
        PlayerSettingInfo info = App.getPlayerSettingInfo();
        showAreaSlider.setValue(info.showArea);
        alphaSlider.setValue(info.alpha);
        speedSlider.setValue(info.speed);
        sizeSlider.setValue(info.size);
        borderSlider.setValue(info.border);
    }


    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_danmu, null);
        showAreaSlider = view.findViewById(R.id.showAreaSlider);
        showAreaSlider.addOnChangeListener(this);
        alphaSlider = view.findViewById(R.id.alphaSlider);
        alphaSlider.addOnChangeListener(this);
        speedSlider = view.findViewById(R.id.speedSlider);
        speedSlider.addOnChangeListener(this);
        sizeSlider = view.findViewById(R.id.sizeSlider);
        sizeSlider.addOnChangeListener(this);
        borderSlider = view.findViewById(R.id.borderSlider);
        borderSlider.addOnChangeListener(this);
        showAreaText = view.findViewById(R.id.showAreaText);
        alphaText = view.findViewById(R.id.alphaText);
        speedText = view.findViewById(R.id.speedText);
        sizeText = view.findViewById(R.id.sizeText);
        borderText = view.findViewById(R.id.borderText);

        resetText = view.findViewById(R.id.tv_dm_init);
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the defaults straight onto the shared object. The setValue calls below
                // then run onValueChange for each slider whose value changed, and that saves and
                // broadcasts it. danmuEnable has no slider here, so no event is posted for it.
                App.getPlayerSettingInfo().danmuEnable = true;
                App.getPlayerSettingInfo().showArea = 20.0f;
                App.getPlayerSettingInfo().alpha = 1.0f;
                App.getPlayerSettingInfo().speed = 2.45f;
                App.getPlayerSettingInfo().size = 1.43f;
                App.getPlayerSettingInfo().border = 1.91f;
                PlayerSettingInfo info = App.getPlayerSettingInfo();
                showAreaSlider.setValue(info.showArea);
                alphaSlider.setValue(info.alpha);
                speedSlider.setValue(info.speed);
                sizeSlider.setValue(info.size);
                borderSlider.setValue(info.border);
                BaseApplication.showToast("已恢复");
            }
        });
        return view;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        switch (slider.getId()) {
            // 20 is treated as the unlimited setting, which the reset value also uses. Any other
            // value is printed as the raw float, so 5.0 shows "5.0行".
            case R.id.showAreaSlider:
                //显示区域
                if (value == 20) {
                    showAreaText.setText("不限制");
                } else {
                    showAreaText.setText(value + "行");
                }
                // Every case follows the same order: set the field on the shared object, pass the
                // object to App.setPlayerSettingInfo, then post the float value for listeners on
                // the default bus.
                App.getPlayerSettingInfo().showArea = value;
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_MAX_LINE, value));
                break;

            // The label is a whole percentage with fractions cut off, so 0.5 shows 50%.
            case R.id.alphaSlider:
                //不透明
                alphaText.setText((int) (value * 100f) + "%");
                App.getPlayerSettingInfo().alpha = value;
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_ALPHA, value));
                break;

            // The label divides by 4 before truncating. The reset speed 2.45 shows 61% (245 / 4 =
            // 61.25), and 4 would show 100%.
            case R.id.speedSlider:
                //速度
                speedText.setText((int) (value * 100f / 4f) + "%");
                App.getPlayerSettingInfo().speed = value;
                Log.e(logTag, "onValueChange: speed" + value);
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_SPEED, value));
                break;

            case R.id.sizeSlider:
                sizeText.setText(formatFloat(value));
                App.getPlayerSettingInfo().size = value;
                Log.e(logTag, "onValueChange: value" + value);

                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                //大小
                EventBus.getDefault().post(new MessageEvent(8016, value));
                break;

            case R.id.borderSlider:

                // Like size, the label goes through formatFloat, so the reset value 1.91 reads
                // "1.91".
                borderText.setText(formatFloat(value));
                App.getPlayerSettingInfo().border = value;
                Log.e(logTag, "onValueChange: border" + value);
                App.setPlayerSettingInfo(App.getPlayerSettingInfo());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_SETTING_DM_WIDE, value));
                //边框
                break;
        }
    }
}
