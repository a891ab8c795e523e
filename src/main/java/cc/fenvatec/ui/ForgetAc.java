/*
 * Drives one screen that serves both password recovery and password change, chosen by the "type"
 * extra. initSubViews reads that extra into the type field and toggles which input groups are
 * visible. The button listener set in initData checks the inputs for the same mode and then calls
 * forget, which posts them to the updatePwd endpoint. The type field is therefore shared state
 * that must be set before the button is pressed, and every server reply is written into tv_msg.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.HashMap;

public class ForgetAc extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.ll_updata)
    LinearLayout ll_updata;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_2)
    EditText et_new_pwd_2;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.cv_phone)
    CardView cv_phone;
    /**
     * Mode string taken from the intent: "1" selects recovery and any other value shows the change
     * layout, but the button handles only "1" and "0".
     */
    String type;

    /**
     * Called only after a successful request; on a failed one the inputs stay filled so the user
     * can retry.
     */
    private void clear() {
        et_account.setText("");
        et_phone.setText("");
        et_old_pwd.setText("");
        et_new_pwd.setText("");
        et_new_pwd_2.setText("");
        et_account.setText("");
    }

    /**
     * The int parameter shadows the String field and picks the request body: 1 sends account and
     * phone, and any other value sends account, old password and new password. The confirmation
     * field is never sent; it is only compared locally in the click handler.
     */
    public void forget(int type) {
        // The progress indicator opened here is dismissed in each of the three callbacks below.
        progress("加载中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (type == 1) {
            map.put("user_name", et_account.getText().toString().trim());
            map.put("user_phone", et_phone.getText().toString().trim());
        } else {
            map.put("user_name", et_account.getText().toString().trim());
            map.put("user_pwd", et_old_pwd.getText().toString().trim());
            map.put("user_pwd_new", et_new_pwd.getText().toString().trim());
        }
        RestClientBuilder builder = RestClient.builder();
        builder.url("lvdou_api.php/v1.auth/updatePwd");
        builder.params(map);
        builder.success(new IHttpCallBack<IResponse<String>>() {
                    @Override
                    public void onSuccess(IResponse<String> response) {
                        hideProgress();
                        // On a successful reply, a non-null data is the password returned by the
                        // server and is shown inside the message, while a null data shows only
                        // msg.
                        if (response.isSuccess()) {
                            if (response.data == null) {
                                tv_msg.setText(response.msg);
                            } else {
                                tv_msg.setText("重置密码成功,密码:【" + response.data + "】 请尽快修改");
                            }
                            clear();
                        } else {
                            tv_msg.setText(response.msg);
                        }
                    }
                });
        // The error and failure callbacks both write a message into tv_msg and dismiss the
        // progress indicator; only error has a code and message to include.
        builder.error(new ErrorCallback() {
                    @Override
                    public void onError(int code, String message) {
                        tv_msg.setText("重置密码失败:" + code + " msg " + message);
                        hideProgress();
                    }
                });
        builder.failure(new FailureCallback() {
                    @Override
                    public void onFailure() {
                        tv_msg.setText("重置密码失败");
                        hideProgress();
                    }
                });
        builder.build().execute();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        initImmersionBar();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type other than "1" or "0" matches no case, so the button then does nothing.
                switch (type) {
                    case "1"://忘记密码
                        // A length of 5 or less is rejected, so "abcde" fails and "abcdef" passes;
                        // the phone check then requires exactly 11 characters.
                        if (et_account.getText().toString().length() <= 5) {
                            toast("请输入6位数以上的账号或者11位的手机号码");
                        } else if (et_phone.getText().toString().length() != 11) {
                            toast("请输入11位的手机号码");
                        } else {
                            // Clears the previous result before the new request.
                            tv_msg.setText("");
                            forget(1);
                        }
                        break;
                    case "0"://更改密码

                        if (et_account.getText().toString().length() <= 5) {
                            toast("请输入6位数以上的账号或者11位的手机号码");
                        } else if (et_old_pwd.getText().toString().length() <= 5) {
                            toast("请输入6位数以上旧密码");
                        } else if (et_new_pwd.getText().toString().length() <= 5) {
                            toast("请输入6位数以上新密码");
                        } else if (!et_new_pwd.getText().toString().equals(et_new_pwd_2.getText().toString())) {
                            toast("两次密码输入不一致,请重新输入");
                        } else {
                            tv_msg.setText("");
                            forget(0);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // getExtras() and its "type" entry must be present; the value is cast from Serializable to
        // String and compared by value both here and in the click switch.
        type = (String) getIntent().getExtras().getSerializable("type");//用于显示不同的界面
        // Recovery hides the old/new password group and shows the phone card; any other value does
        // the reverse.
        if (type.equals("1")) {
            ll_updata.setVisibility(View.GONE);
            toolbar.setTitle("密码找回");
            cv_phone.setVisibility(View.VISIBLE);
        } else {
            ll_updata.setVisibility(View.VISIBLE);
            toolbar.setTitle("密码修改");
            cv_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityMsgEvent(MessageEvent msgFlag) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in initSubViews and closes the screen; the event is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int intView() {
        return R.layout.ac_forget;
    }
}
