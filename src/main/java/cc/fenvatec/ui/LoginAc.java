/*
 * Runs a login screen that checks the typed account, password and, when the app config asks for
 * it, a four-character picture code, then sends them through QJHttpMethod.appLogin. The config
 * flag is read in initData. When it is set, a random UUID is used as the key both in the picture's
 * URL and in the login request, so the code the user reads is tied to the key that is sent.
 * Tapping the picture swaps in a new key and image. A LOGIN message event carrying a RegistEvent
 * fills in the fields and logs in without the button's checks.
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

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.bean.event.RegistEvent;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.ImageLoader;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class LoginAc extends BaseActivity {
    /**
     * Set in initData from the home config. It decides whether the code row is visible, whether
     * the button demands a four-character code and whether the request carries "key".
     */
    boolean app_login_verify; // 是否需要验证码
    /**
     * Its trimmed text goes into the request as "code" on every login, whether or not the row is
     * visible.
     */
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.iv_get_verify_code)
    ImageView iv_get_verify_code;
    /**
     * Shown only when app_login_verify is true, otherwise set to GONE.
     */
    @BindView(R.id.ll_verify_code)
    LinearLayout ll_verify_code;



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_update_pwd)
    TextView tv_update_pwd;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    /**
     * Sent as device_id with every login; nothing in this class changes it.
     */
    String deviceId = "112233";
    /**
     * Key of the picture code on screen. It stays null while verification is off, and each new
     * value replaces the old one, so the request sends the key of the last image asked for.
     */
    String uuid = null;


    /**
     * Sends the login form; on success it stores the returned user, posts event 8001 and closes
     * this screen. Failure and error callbacks hide the progress view and say that login failed.
     */
    public void apiLogin(String phone, String pwd) {
        // Request body. invite_code and is_emulator are fixed at "" and "0", and the account
        // travels as user_name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", pwd);
        map.put("code", et_verify_code.getText().toString().trim());
        map.put("device_id", deviceId);
        map.put("user_name", phone);
        map.put("invite_code", "");
        map.put("is_emulator", "0");

        if (app_login_verify) {
            // key：本次验证码图片对应的随机值
            map.put("code", et_verify_code.getText().toString().trim());
            // uuid here is the key of the image last loaded, which pairs the typed code with that
            // image.
            map.put("key", uuid);
        }

        // The progress view stays up until a callback runs; each of the four outcome paths below
        // hides it.
        progress("加载中...");
        QJHttpMethod.appLogin(map, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> getQjHttpResult) {
                // A null result or an unsuccessful one falls into the else branch, which shows
                // the result's msg when there is one.
                if (getQjHttpResult != null && getQjHttpResult.isSuccessful()) {
                    hideProgress();
                    // The user is stored before the event is posted, so a receiver that reads App
                    // on UI_UPDATE_LOGIN_INFO sees the new user.
                    App.setCmsUserInfo(getQjHttpResult.data);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_LOGIN_INFO, null));
                    toast("登录成功");
                    finish();
                } else {
                    toast("登录失败:" + (getQjHttpResult != null ? getQjHttpResult.msg : ""));
                    hideProgress();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                hideProgress();
                toast("登录失败");
            }
        }, new IError() {
            @Override
            public void onError(int error_code, String msg) {
                hideProgress();
                toast("登录失败:" + msg);
            }
        });
    }

    @Override
    public void getActivityMsgEvent(MessageEvent getMessageEvent) {
        // Only LOGIN is handled, and its object must be a RegistEvent or the cast throws
        // ClassCastException. The account and password are shown in the fields and sent at once,
        // skipping the login button's length checks.
        if (getMessageEvent.message == MessageStatus.LOGIN) {
            RegistEvent mRegistEvent = (RegistEvent) getMessageEvent.object;
            etPhone.setText(mRegistEvent.account);
            etPassword.setText(mRegistEvent.passWord);
            apiLogin(mRegistEvent.account, mRegistEvent.passWord);
        }
    }

    @Override
    protected int intView() {
        return R.layout.ac_login;
    }

    @Override
    protected void initData() {
        initImmersionBar();
        // The verification flag comes from the page settings of App's home config and drives the
        // rest of this method.
        app_login_verify = App.getAppHomeConfig().getApp_page_setting().getApp_login_verify();
        if (app_login_verify){
            ll_verify_code.setVisibility(View.VISIBLE);
            uuid = UUID.randomUUID().toString();
            // Each load asks ServerUrls.baseUrl for a code image under key=uuid. Because uuid is
            // random per call, every load uses a new key and so a new request URL.
            ImageLoader.loadImage(this,ServerUrls.baseUrl+"//api.php/qijiappapi.verify/create?key="+uuid,iv_get_verify_code);
        }else{
            ll_verify_code.setVisibility(View.GONE);
        }

        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link opens RegistAc with no extras.
                GoIntentSerializable(LoginAc.this,
                        RegistAc.class,
                        null);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account must be at least 6 characters: "12345" is rejected with a toast,
                // while "123456" goes on to the next check.
                if (etPhone.length() < 6 ) {
                    toast("请输入6位数以上的账号或者11位的手机号码");
                    return;
                }
                // Passwords of 5 characters or fewer stop here, so the shortest accepted password
                // has 6.
                if (etPassword.length() <= 5) {
                    toast("请输入大于6位数的密码");
                    return;
                }
                if (app_login_verify){
                    // With verification on, the code must be exactly 4 characters; 3 or 5 both
                    // stop here.
                    if (et_verify_code.length() != 4){
                        toast("验证码格式不正确");
                        return;
                    }
                }
                // Account and password are passed untrimmed; only the code is trimmed inside
                // apiLogin.
                apiLogin(etPhone.getText().toString(), etPassword.getText().toString());
            }
        });

        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // This link and tv_update_pwd both open ForgetAc; the "type" extra, "1" here and
                // "0" there, is what tells them apart.
                map.put("type", "1");
                GoIntentSerializable(LoginAc.this,ForgetAc.class, map);
            }
        });
        tv_update_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "0");
                GoIntentSerializable(LoginAc.this,ForgetAc.class, map);
            }
        });

        iv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A new key replaces uuid before the image reloads, so the next login sends the
                 // key of the image now shown.
                 uuid = UUID.randomUUID().toString();
                ImageLoader.loadImage(LoginAc.this,ServerUrls.baseUrl+"//api.php/qijiappapi.verify/create?key="+uuid,iv_get_verify_code);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initSubViews() {
        // The toolbar is installed first so that getSupportActionBar below refers to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item still goes on to the superclass.
        if (id == android.R.id.home) { // 返回键
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
