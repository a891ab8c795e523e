/*
 * Shows an image captcha that the user types back, tying each image to a fresh random UUID sent to
 * the server as its key. onCreate loads the first image, and tapping the image loads a new one
 * under a new UUID, so uuid names the image most recently requested. Confirming with exactly four
 * characters stores the code and uuid through CacheUtils and hands both to the verify listener,
 * leaving dismissal to that listener. The other button notifies the update listener and dismisses.
 */
package cc.fenvatec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.util.CacheUtils;
import cc.fenvatec.util.ImageLoader;

import java.util.UUID;

public class SliderCaptchaDialog extends Dialog {
    private TextView tvUpdate;
    private TextView tvUpdateOk;
    ImageView ivVerifyCode;
    private EditText etVerifyCode;
    private OnCaptchaVerifyListener verifyListener;
    private OnUpdateClickListener updateListener;
    /**
     * Replaced on every image load; null until onCreate runs.
     */
    private String uuid;

    public interface OnCaptchaVerifyListener {
        void onVerified(String code, String uuid);
    }

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    public SliderCaptchaDialog(Context context) {
        super(context, R.style.loadDialog);
        // TAG is already set here, despite being declared below, because field initializers run
        // before the constructor body.
        Log.i(TAG, "SliderCaptchaDialog");
    }

    public void setVerifyListener(OnCaptchaVerifyListener listener) {
        this.verifyListener = listener;
    }

    public void setUpdateListener(OnUpdateClickListener listener) {
        this.updateListener = listener;
    }

    String TAG = "SliderCaptchaDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_slider_captcha);
        tvUpdate = findViewById(R.id.tv_update);
        etVerifyCode = findViewById(R.id.et_verify_code);
        tvUpdateOk = findViewById(R.id.tv_update_ok);
        ivVerifyCode = findViewById(R.id.iv_get_verify_code);
        ivVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uuid = UUID.randomUUID().toString();
                ImageLoader.loadImage(getContext(), ServerUrls.baseUrl + "//api.php/qijiappapi.verify/create?key=" + uuid, ivVerifyCode);
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateListener != null) {
                    updateListener.onUpdateClick();
                }
                dismiss();
            }
        });

        tvUpdateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyListener != null) {
                    // Only the length is checked here: 'ab12' passes and 'ab1' gets a toast, and
                    // whether the code is correct is left to the onVerified receiver. Without a
                    // verify listener the tap does nothing at all.
                    if (etVerifyCode.getText().length() != 4) {
                        BaseApplication.showToast("验证码不正确");
                        return;
                    }
                    CacheUtils.putString("et_verify_code", etVerifyCode.getText().toString());
                    CacheUtils.putString("uuid", uuid);
                    verifyListener.onVerified(etVerifyCode.getText().toString(), uuid);
                }
            }
        });

        // Outside touches are ignored, so the captcha can only be left through its buttons or the
        // back key.
        setCanceledOnTouchOutside(false);
        Log.i(TAG, "onCreate");
        uuid = UUID.randomUUID().toString();
        ImageLoader.loadImage(getContext(), ServerUrls.baseUrl + "//api.php/qijiappapi.verify/create?key=" + uuid, ivVerifyCode);

    }

    /**
     * Replaces the listener set in onCreate, so updateListener is no longer called and the dialog
     * no longer dismisses itself. tvUpdate is only assigned in onCreate, so call this after the
     * dialog has been created.
     */
    public void setOnUpGredeCLick(View.OnClickListener listener) {
        tvUpdate.setOnClickListener(listener);
        Log.i(TAG, "setOnUpGredeCLick");
    }
}
