/*
 * Shows a bottom popup for writing a danmu. The user picks one of eight colors, one of three
 * positions and enters text. Each choice is written into one shared CmsDanmuInfoBean at click
 * time. The send button closes the popup, copies in the text, clears the input and posts the bean
 * on the default EventBus as a PLAY_DM_SEND_MSG event. All views are looked up in onCreate, so
 * onClick and the two highlight helpers depend on it having run first.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsDanmuInfo;

import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

public class CustomEditTextBottomPopup extends BottomPopupView implements View.OnClickListener {

    private TextView tv_send_danmu;
    private EditText et_danmu_input;
    private LinearLayout ll_danmu_position_1, ll_danmu_position_2, ll_danmu_position_3;
    private LinearLayout ll_danmu_color_1, ll_danmu_color_2, ll_danmu_color_3, ll_danmu_color_4, ll_danmu_color_5,
            ll_danmu_color_6, ll_danmu_color_7;
    private TextView tv_danmu_color_1, tv_danmu_color_2, tv_danmu_color_3, tv_danmu_color_4, tv_danmu_color_5,
            tv_danmu_color_6, tv_danmu_color_7, tv_danmu_color_8;
    /**
     * One bean lives for the whole popup and is reused on every send. The color and position
     * chosen earlier carry over to later sends, and each event carries this same instance.
     */
    private CmsDanmuInfo.CmsDanmuInfoBean danmuInfo = new CmsDanmuInfo.CmsDanmuInfoBean();

    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    /**
     * Returns an empty string whatever has been typed; the text reaches listeners only through the
     * posted bean.
     */
    public String getComment(){
        return "";
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    /**
     * 只显示选中颜色的标记
     */
    private void initDanmuColor(TextView tvDanmuColor) {
        // Hides all eight marks, then shows the given one, so exactly one color mark stays
        // visible. The argument must be one of these fields for that to hold.
        tv_danmu_color_1.setVisibility(View.GONE);
        tv_danmu_color_2.setVisibility(View.GONE);
        tv_danmu_color_3.setVisibility(View.GONE);
        tv_danmu_color_4.setVisibility(View.GONE);
        tv_danmu_color_5.setVisibility(View.GONE);
        tv_danmu_color_6.setVisibility(View.GONE);
        tv_danmu_color_7.setVisibility(View.GONE);
        tv_danmu_color_8.setVisibility(View.GONE);
        tvDanmuColor.setVisibility(View.VISIBLE);
    }

    /**
     * 重置所有位置项，高亮选中项
     */
    private void initDanmuPosition(LinearLayout llDanmuPosition) {
        // Each position item must have an ImageView as child 0 and a TextView as child 1;
        // otherwise these casts throw ClassCastException.
        ImageView imgDanmuPosition1 = (ImageView) ll_danmu_position_1.getChildAt(0);
        TextView tv1DanmuPosition1 = (TextView) ll_danmu_position_1.getChildAt(1);
        tv1DanmuPosition1.setSelected(false);
        imgDanmuPosition1.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView imgDanmuPosition2 = (ImageView) ll_danmu_position_2.getChildAt(0);
        TextView tv2DanmuPosition2 = (TextView) ll_danmu_position_2.getChildAt(1);
        tv2DanmuPosition2.setSelected(false);
        imgDanmuPosition2.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        ImageView imgDanmuPosition3 = (ImageView) ll_danmu_position_3.getChildAt(0);
        TextView tv3DanmuPosition3 = (TextView) ll_danmu_position_3.getChildAt(1);
        tv3DanmuPosition3.setSelected(false);
        imgDanmuPosition3.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));


        // The chosen item is also one of the three just reset, so this highlight must come after
        // the reset. The other order would leave nothing selected.
        ImageView imgDanmuPosition = (ImageView) llDanmuPosition.getChildAt(0);
        TextView tvDanmuPosition = (TextView) llDanmuPosition.getChildAt(1);
        tvDanmuPosition.setSelected(true);
        imgDanmuPosition.setImageTintList(ColorStateList.valueOf(Color.parseColor("#3CE68E")));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //发送弹幕
        tv_send_danmu = findViewById(R.id.tv_send_danmu);
        tv_send_danmu.setOnClickListener(this);

        //弹幕输入框
        et_danmu_input = findViewById(R.id.et_danmu_input);

        //弹幕位置
        ll_danmu_position_1 = findViewById(R.id.ll_danmu_position_1);
        ll_danmu_position_2 = findViewById(R.id.ll_danmu_position_2);
        ll_danmu_position_3 = findViewById(R.id.ll_danmu_position_3);
        //弹幕位置点击
        ll_danmu_position_1.setOnClickListener(this);
        ll_danmu_position_2.setOnClickListener(this);
        ll_danmu_position_3.setOnClickListener(this);

        //弹幕颜色
        ll_danmu_color_1 = findViewById(R.id.ll_danmu_color_1);
        ll_danmu_color_2 = findViewById(R.id.ll_danmu_color_2);
        ll_danmu_color_3 = findViewById(R.id.ll_danmu_color_3);
        ll_danmu_color_4 = findViewById(R.id.ll_danmu_color_4);
        ll_danmu_color_5 = findViewById(R.id.ll_danmu_color_5);
        ll_danmu_color_6 = findViewById(R.id.ll_danmu_color_6);
        ll_danmu_color_7 = findViewById(R.id.ll_danmu_color_7);
        // Unlike the other seven color items, this one is kept only as a local, because it is
        // needed just to attach the listener.
        LinearLayout ll_danmu_color_8 = findViewById(R.id.ll_danmu_color_8);
        //弹幕颜色选中标记
        tv_danmu_color_1 = findViewById(R.id.tv_danmu_color_1);
        tv_danmu_color_2 = findViewById(R.id.tv_danmu_color_2);
        tv_danmu_color_3 = findViewById(R.id.tv_danmu_color_3);
        tv_danmu_color_4 = findViewById(R.id.tv_danmu_color_4);
        tv_danmu_color_5 = findViewById(R.id.tv_danmu_color_5);
        tv_danmu_color_6 = findViewById(R.id.tv_danmu_color_6);
        tv_danmu_color_7 = findViewById(R.id.tv_danmu_color_7);
        // Unlike their items, all eight marks are fields, because initDanmuColor hides them all on
        // every color click.
        tv_danmu_color_8 = findViewById(R.id.tv_danmu_color_8);
        //颜色点击
        ll_danmu_color_1.setOnClickListener(this);
        ll_danmu_color_2.setOnClickListener(this);
        ll_danmu_color_3.setOnClickListener(this);
        ll_danmu_color_4.setOnClickListener(this);
        ll_danmu_color_5.setOnClickListener(this);
        ll_danmu_color_6.setOnClickListener(this);
        ll_danmu_color_7.setOnClickListener(this);
        ll_danmu_color_8.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all twelve clickable views and branches on the view id. Each color
        // branch moves the visible mark and stores a hex color string. Each position branch moves
        // the highlight and stores a code.
        int id = view.getId();
        if (id == R.id.ll_danmu_color_1) {
            initDanmuColor(tv_danmu_color_1);
            danmuInfo.setColor("#FFffff");
        } else if (id == R.id.ll_danmu_color_2) {
            initDanmuColor(tv_danmu_color_2);
            danmuInfo.setColor("#FF0000");
        } else if (id == R.id.ll_danmu_color_3) {
            initDanmuColor(tv_danmu_color_3);
            danmuInfo.setColor("#FFFF00");
        } else if (id == R.id.ll_danmu_color_4) {
            initDanmuColor(tv_danmu_color_4);
            danmuInfo.setColor("#01863B");
        } else if (id == R.id.ll_danmu_color_5) {
            initDanmuColor(tv_danmu_color_5);
            danmuInfo.setColor("#01A0EA");
        } else if (id == R.id.ll_danmu_color_6) {
            initDanmuColor(tv_danmu_color_6);
            danmuInfo.setColor("#DF027E");
        } else if (id == R.id.ll_danmu_color_7) {
            initDanmuColor(tv_danmu_color_7);
            danmuInfo.setColor("#8DBF1F");
        } else if (id == R.id.ll_danmu_color_8) {
            initDanmuColor(tv_danmu_color_8);
            danmuInfo.setColor("#012E72");
        } else if (id == R.id.ll_danmu_position_1) {
            initDanmuPosition(ll_danmu_position_1);
            // Position codes are stored as given: the first item gives 1, the second gives 5 and
            // the third gives 4.
            danmuInfo.setPosition(1);
        } else if (id == R.id.ll_danmu_position_2) {
            initDanmuPosition(ll_danmu_position_2);
            danmuInfo.setPosition(5);
        } else if (id == R.id.ll_danmu_position_3) {
            initDanmuPosition(ll_danmu_position_3);
            danmuInfo.setPosition(4);
        } else if (id == R.id.tv_send_danmu) {
            // The popup is dismissed first, but the input view is still held, so its text can
            // still be read on the next line.
            dismiss();//点击关闭
            // The text is copied without any length check, so an empty input is posted as empty
            // text.
            danmuInfo.setText(et_danmu_input.getText().toString());
            // Clearing the input means the next opening starts blank, while color and position
            // keep their last values.
            et_danmu_input.setText("");
            //弹幕发送
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_DM_SEND_MSG, danmuInfo));
        }
    }
}
