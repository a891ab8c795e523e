/*
 * Lets a signed-in user change their password. The button click checks the old password length,
 * the new password length, and that the new password was typed the same twice. apiUpdata then
 * sends the old and new password to the server while a progress dialog is shown. On success the
 * stored user info is cleared, a login-info update event is posted and the login screen is opened;
 * every failure path hides the progress and shows a toast.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UpdataPwdAc extends BaseActivity {

    String deviceId = "112233";
    String uuid = null;
    @BindView(R.id.toolbar)
    Toolbar  toolbar;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_2)
    EditText etPassword2;

    @Override
    protected int intView() {
        return R.layout.ac_updata_pwd;
    }

    @Override
    protected void initData() {
        initImmersionBar();
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @OnClick({R.id.btn_updata})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_updata:
                // length() <= 5 rejects up to five characters, so six or more pass: "12345" is
                // refused and "123456" accepted.
                if (et_old_password.length() <= 5) {
                    toast("请输入大于6位数的密码");
                    return;
                }
                if (etPassword.length() <= 5) {
                    toast("请输入大于6位数的新密码");
                    return;
                }
                // Only the new password is compared with its repeat; the repeat field needs no
                // length check of its own, since equal text has equal length.
                if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
                    toast("两次新密码不一样");
                    return;
                }
                apiUpdata();
                break;
        }
    }

    public void apiUpdata() {
        progress("加载中...");
        HashMap params = new HashMap<>();
        // The server receives the current password under "password" and the new one under
        // "new_password".
        params.put("password", et_old_password.getText().toString());
        params.put("new_password", etPassword.getText().toString());
        QJHttpMethod.modifyPassword(params, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> t) {
                if (t.isSuccessful()) {
                    hideProgress();
                    toast("密码修改成功");
                    // The cached user info is cleared before UI_UPDATE_LOGIN_INFO is posted, so
                    // any subscriber that reads App.getCmsUserInfo() on that event gets null.
                    App.setCmsUserInfo(null);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_LOGIN_INFO, null));
                    GoIntent(UpdataPwdAc.this, LoginAc.class, null);
                } else {
                    toast("密码修改失败:" + t.msg);
                    hideProgress();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                hideProgress();
                toast("密码修改失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                hideProgress();
                toast("密码修改失败:" + error);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
