/*
 * Shows a non-cancelable notice with a title, an HTML body, an action button and a checkbox whose
 * state is stored under the isNoticeChecked flag. Views are looked up only in onCreate, which
 * Dialog runs on the first show or create, so setTitleText, setContentHtml and setOnUpGredeCLick
 * need that to have happened first. With mode 1 the checkbox is hidden and the flag is reset to
 * false; any other mode shows it with the stored state.
 */
package cc.fenvatec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cc.fenvatec.R;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.util.CacheUtils;
import cc.fenvatec.util.DeviceUtil;

import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NoticeDialog extends Dialog {

    private TextView titleView;
    private TextView updateMsgView;
    private TextView updateButton;
    private LinearLayout checkboxLayout;
    private ImageView checkboxImage;
    boolean savedChecked;
    String TAG = "NoticeDialog";
    /**
     * Mirrors the checkbox; every change is written to the isNoticeChecked flag at once.
     */
    boolean checked = false;

    private int mode;

    public NoticeDialog(@NonNull Context context, int mode) {

        super(context, R.style.loadDialog);
        Log.i("NoticeDialog", "NoticeDialog");
        this.mode = mode;
    }



    /**
     * Flips checked, swaps the icon and persists the new value; the theme tint is applied only
     * when switching on.
     */
    private void toggleChecked() {
        if (checked) {
            checkboxImage.setImageResource(R.drawable.icon_check_noselect);
            checked = false;
            CacheUtils.putBooleanFlag("isNoticeChecked", false);
        } else {
            checkboxImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.app_theme)));
            checkboxImage.setImageResource(R.drawable.icon_check_select);
            checked =true;
            CacheUtils.putBooleanFlag("isNoticeChecked", true);
        }

        Log.e(TAG, "----" + CacheUtils.getBooleanFlag("isNoticeChecked"));
    }

    /**
     * Each src value that doesn't contain the text "http" is rewritten to baseUrl followed by that
     * value, then the HTML is rendered into the message view. For example, src="/img/a.png"
     * becomes src= with baseUrl plus /img/a.png, while any value containing "http" anywhere is
     * left as it is.
     */
    public void setContentHtml(String content) {
        String regex = "src=\"(.*?)\""; // 匹配src属性的正则表达式
        List<String> imgUrl_list = DeviceUtil.findGroups(content, regex);
        if (imgUrl_list != null) {
            for (String imgUrl : imgUrl_list) {
                if (!imgUrl.contains("http")) {
                    String replacementString = ServerUrls.baseUrl + imgUrl;
                    // replace changes every src attribute that holds exactly this path.
                    content = content.replace("src=\"" + imgUrl + "\"", "src=\"" + replacementString + "\"");
                }
            }

        }
        RichText.fromHtml(content).into(updateMsgView);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        titleView = findViewById(R.id.tv_title);
        updateMsgView = findViewById(R.id.tv_update_msg);
        updateButton = findViewById(R.id.tv_update);
        checkboxLayout = findViewById(R.id.ll_select_checkbox);//选择不在提示的开关
        // Mode 1 also writes false to the flag, so the state read just below is always unchecked
        // in that mode.
        if (mode == 1) {
            checkboxLayout.setVisibility(View.GONE);
            CacheUtils.putBooleanFlag("isNoticeChecked", false);
        } else {
            checkboxLayout.setVisibility(View.VISIBLE);
        }
        checkboxImage = findViewById(R.id.im_checkbox);
        savedChecked = CacheUtils.getBooleanFlag("isNoticeChecked");
        Log.e(TAG, "TAG 1----" + savedChecked);
        // The initial icon follows the savedChecked value read above.
        checked = savedChecked;
        if (checked) {
            checkboxImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.app_theme)));
            checkboxImage.setImageResource(R.drawable.icon_check_select);
        } else {
            checkboxImage.setImageResource(R.drawable.icon_check_noselect);
        }
        checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChecked();
            }
        });
        // Back presses and outside taps don't close it; the caller has to dismiss it, for example
        // from the update button's listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Log.i(TAG, "onCreate");
    }

    /**
     * Sets the only click handling on the update button; the dialog itself does not dismiss on
     * that tap.
     */
    public void setOnUpGredeCLick(View.OnClickListener listener) {
        updateButton.setOnClickListener(listener);
        Log.i(TAG, "setOnUpGredeCLick");
    }
}
