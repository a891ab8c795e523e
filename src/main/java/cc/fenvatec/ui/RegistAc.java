/*
 * Shows a registration form, checks its fields on the device, then sends them to the server as one
 * encrypted payload. A tap on the register button runs the checks in order and stops at the first
 * one that fails, showing a toast. Only when every check passes does apiRegister build a JSON
 * object, encrypt it with CryptoUtil and post it through QJHttpMethod. initSubViews reads whether
 * an image captcha is required into app_login_verify, which then decides both a validation step
 * and which fields the request carries. The uuid is used both to load the captcha image and in the
 * request, tying the typed code to the image last shown.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.CryptoUtil;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.fastjson.JSONObject;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;
import java.util.UUID;

public class RegistAc extends BaseActivity {



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_2)
    EditText etPassword2;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_get_verify_code)
    ImageView iv_get_verify_code;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.ll_verify_code)
    LinearLayout ll_verify_code;
    /**
     * Sent unchanged as device_id in every registration request.
     */
    String deviceId = "112233";
    /**
     * Key of the captcha image last requested; it stays null while captcha is off and is then
     * never put into the request.
     */
    String uuid = null;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item appears because initSubViews enables the up button; it closes the form,
        // and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_regist)
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_regist) {
            // length() <= 5 rejects five or fewer characters, so six is the shortest accepted:
            // "abcde" fails and "abcdef" passes. The password check below uses the same bound.
            if (etAccount.length() <= 5) {
                toast("请输入大于6位数的账号");
                return;
            }
            if (etPassword.length() <= 5) {
                toast("请输入大于6位数的密码");
                return;
            }
            // Exact comparison with no trimming, so a trailing space in only one field fails.
            if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
                toast("两次密码不一样");
                return;
            }
            // Only the length is checked, so any 11 characters pass, digits or not.
            if (et_phone.getText().toString().length() != 11) {
                toast("请输入正确的手机号码,用于找回密码");
                return;
            }
            // The four-character code is demanded only while app_login_verify is true.
            if (app_login_verify && et_verify_code.length() != 4) {
                toast("验证码格式不正确");
                return;
            }


            // Invite code is optional: empty passes, otherwise exactly six characters are needed,
            // so 5 or 7 fail.
            if (et_invite_code.getText().toString().length() != 0 && et_invite_code.getText().toString().length() != 6){
                toast("请输入6位邀请码,没有可不填");
                return;
            }
            apiRegister();
        }
    }

    //渠道加密key
    private final String DATA_KEY_QUDAO = "PLACEHOLDER_KEY_";
    //渠道加密iv
    private final String DATA_IV_QUDAO = "PLACEHOLDER_KEY_";

    //注册
    public void apiRegister() {
        // Progress stays visible until an exit below hides it: an encryption failure or any of the
        // three network callbacks.
        progress("加载中...");
        JSONObject jsonObject = new JSONObject();
        // code and key are added as a pair only when captcha is on.
        if (app_login_verify) {
            jsonObject.put("code", et_verify_code.getText().toString().trim());
            jsonObject.put("key", uuid);
        }
        jsonObject.put("device_id", deviceId);
        jsonObject.put("invite_code", et_invite_code.getText().toString().trim());
        jsonObject.put("is_emulator", 0);
        // Password and user name go out untrimmed, unlike the code and invite code, matching the
        // untrimmed length checks in OnClick.
        jsonObject.put("password", etPassword.getText().toString());
        jsonObject.put("user_name", etAccount.getText().toString());
        jsonObject.put("user_phone", et_phone.getText().toString());
        String json = jsonObject.toString();
        HashMap map = new HashMap<>();
        try {
            // json is replaced by the encrypted text; on any exception nothing is sent and
            // progress is hidden before returning.
            json = CryptoUtil.encrypt(json, DATA_KEY_QUDAO, DATA_IV_QUDAO);
        } catch (Exception e) {
            BaseApplication.showToast("注册失败：" + e.getMessage());
            e.printStackTrace();
            hideProgress();
            return;
        }
        map.put("data", json);
        QJHttpMethod.appRegisterV133(map, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> bean) {
                // A reply can arrive yet report failure; its msg is then shown and the form stays
                // open for another try, while success closes it.
                if (bean.isSuccessful()) {
                    hideProgress();
                    toast("注册成功");
                    finish();
                } else {
                    toast("注册失败:" + bean.msg);
                    hideProgress();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                // Failure and error paths both leave the form open; only error has a message to
                // show.
                hideProgress();
                toast("注册失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                hideProgress();
                toast("注册失败:" + msg);
            }
        });
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    protected int intView() {
        return R.layout.ac_regist;
    }

    /**
     * Defaults to false, so captcha checks and fields are skipped until initSubViews reads the
     * config.
     */
    private boolean app_login_verify = false;

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar so the toolbar is the bar being configured.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        iv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a fresh uuid before loading, so the key sent at registration
                // matches the image most recently requested.
                uuid = UUID.randomUUID().toString();
                ImageLoader.loadImage(RegistAc.this, ServerUrls.baseUrl + "//api.php/qijiappapi.verify/create?key=" + uuid, iv_get_verify_code);
            }
        });
        app_login_verify = App.getAppHomeConfig().getApp_page_setting().getApp_register_verify();
        if (app_login_verify) {
            ll_verify_code.setVisibility(View.VISIBLE);
            uuid = UUID.randomUUID().toString();
            ImageLoader.loadImage(RegistAc.this, ServerUrls.baseUrl + "//api.php/qijiappapi.verify/create?key=" + uuid, iv_get_verify_code);
        } else {
            ll_verify_code.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        initImmersionBar();
    }

    @Override
    protected void initEvent() {

    }
}
