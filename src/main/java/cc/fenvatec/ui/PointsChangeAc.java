/*
 * Shows a card-redemption screen filled from App's cached CmsUserInfo: name, VIP state and expiry,
 * points, invite count and avatar. A submit click checks the trimmed card number for 16 characters
 * and the password for 8. apiUserBuyVip then sends both through QJHttpMethod.userCardSale. On
 * success the response replaces App's cache, the two counters are redrawn and a MessageEvent with
 * code 8001 goes to the default EventBus. apiUserVipCenter loads VIP groups into a list and marks
 * the first entry selected.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsPointsAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.dialog.PicturePickerDialog;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointsChangeAc extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.et_card_pwd)
    EditText et_card_pwd;


    @BindView(R.id.iv_user_pic)
    ImageView iv_user_pic;
    @BindView(R.id.tv_user_vip_time)
    TextView tv_user_vip_time;

    CmsPointsAdapter adapter;

    /**
     * Cleared and refilled in place by apiUserVipCenter, so anything holding this list instance
     * sees the new groups.
     */
    private List<CmsUserInfo.CmsVipGroupList> videoDeailBeans = new ArrayList<>();
    /**
     * Stays null until a load returns at least one group, then points at the first one.
     */
    private CmsUserInfo.CmsVipGroupList selectBean = null;

    PicturePickerDialog dialog;

    @Override
    protected int intView() {
        return R.layout.ac_points_change;
    }

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        int code = messageEvent.message;
    }

    /**
     * Set in initSubViews: the nickname when it is non-empty, otherwise the account name.
     */
    String userName;

    @Override
    protected void initData() {
        initImmersionBar();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        dialog = new PicturePickerDialog(this);
        // Without cached user info, every header view keeps what the layout gave it.
        if (App.getCmsUserInfo() != null) {
            CmsUserInfo.CmsUser user = App.getCmsUserInfo().user;
            // VIP status is carried as the name view's selected state.
            if (user.isIs_vip()) {
                tv_user_name.setSelected(true);
            } else {
                tv_user_name.setSelected(false);
            }
            // The end time is compared with current epoch seconds. A value of 0, or one earlier
            // than the current second, takes the expired branch.
            if (user.getUser_end_time() > 0 && Calendar.getInstance().getTimeInMillis() / 1000 <= user.getUser_end_time()) {
                // Seconds times 1000 gives milliseconds, passed to DateUtil as a string.
                String timeStr = DateUtil.formatDate("" + user.getUser_end_time() * 1000);

                tv_user_vip_time.setText("到期时间:" + timeStr);
            } else {
                // An end time of 0 also lands here and is still formatted as an expiry date.
                tv_user_vip_time.setText("已过期:" + DateUtil.formatDate("" + user.getUser_end_time() * 1000));
            }

            if (user.getUser_nick_name() != null && user.getUser_nick_name().length() > 0) {
                userName = user.getUser_nick_name();
            } else {
                userName = user.getUser_name();
            }
            tv_user_name.setText(userName);
            // The newline puts each count above its label; for example, 120 points shows 120 on
            // the first line and the label on the second.
            tvPoints.setText(user.getUser_points() + "\n 积分");
            tvInvite.setText(user.getInvite_count() + "\n 邀请");
            ImageLoader.loadImage(this, user.getUser_avatar(), iv_user_pic);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {   //判断被点击的是那个菜单项
            finish();  //结束当前活动
        }
        return super.onOptionsItemSelected(item);
    }

    //兑换
    public void apiUserBuyVip() {
        // Every callback (success, failure and error) hides this progress indicator.
        progress("加载中...");
        Map<String, String> params = new HashMap<>();
        // Trimmed exactly as onClick did when checking, so the values sent have the validated 16
        // and 8 characters.
        params.put("card_no", et_card_num.getText().toString().trim());
        params.put("card_pwd", et_card_pwd.getText().toString().trim());

        QJHttpMethod.userCardSale(params,
                new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
                    @Override
                    public void onSuccess(QJHttpResult<CmsUserInfo> result) {
                        hideProgress();
                        if (result.isSuccessful()) {
                            toast("兑换成功");
                            // The cache is replaced first, and the counters below are then read
                            // back from it.
                            App.setCmsUserInfo(result.data);
                            CmsUserInfo.CmsUser user = App.getCmsUserInfo().user;
                            tvPoints.setText(user.getUser_points() + "\n 积分");
                            tvInvite.setText(user.getInvite_count() + "\n 邀请");
                            // Posted only after the cache update, so subscribers handling 8001 can
                            // reread App's user info; the payload is null.
                            EventBus.getDefault().post(new MessageEvent(8001, null));

                        } else {
                            // A rejected request shows the server's message.
                            toast("兑换失败:" + result.msg);
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        hideProgress();
                        toast("兑换失败,请检查网络");
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int i, String s) {
                        hideProgress();
                        toast("兑换失败:" + s);
                    }
                });


    }

    /**
     * Opens no progress indicator of its own, yet its failure and error paths still call
     * hideProgress.
     */
    public void apiUserVipCenter() {
        Map<String, String> params = new HashMap<>();

        QJHttpMethod.userVipCenter(params,
                new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
                    @Override
                    public void onSuccess(QJHttpResult<CmsUserInfo> result) {
                        if (result.isSuccessful()) {
                            videoDeailBeans.clear();
                            // Clear plus addAll keeps the same list instance that the list view
                            // may be showing.
                            videoDeailBeans.addAll(result.data.vip_group_list);
                            // With no groups returned, selectBean keeps whatever value it had
                            // before.
                            if (videoDeailBeans.size() > 0) {
                                selectBean = videoDeailBeans.get(0);
                                selectBean.isSelect = true;
                            }
                            // Redraws the groups, including the new selected mark.
                            adapter.notifyDataSetChanged();

                        } else {
                            toast("" + result.msg);
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        hideProgress();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int i, String s) {
                        hideProgress();
                    }
                });


    }


    @OnClick(R.id.cv_vip_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_vip_submit:
                // Lengths are measured after trimming, so surrounding spaces are ignored. A
                // 15-character number stops here before the password is checked.
                if (et_card_num.getText().toString().trim().length() != 16) {
                    toast("卡号格式错误,请输入16位卡号");
                    return;
                }
                if (et_card_pwd.getText().toString().trim().length() != 8) {
                    toast("卡密格式错误,请输入8位卡密");
                    return;
                }

                // Reached only when both lengths pass.
                apiUserBuyVip();
                break;
        }
    }
}
