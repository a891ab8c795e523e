/*
 * Bottom popup where the user redeems a card by entering its number and password. The submit
 * button checks the trimmed lengths and only then calls apiUserBuyVip. That method sends both
 * fields to userCardSale while a loading dialog covers the screen. The outcome is delivered
 * through PointsSuccessListener, an EventBus post and dismissal.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.lxj.xpopup.core.BottomPopupView;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingDialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PointsShareBottomPopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_card_num;
    private EditText et_card_pwd;

    private CardView vodPic;
    private CardView cv_vip_submit;

    public PointsShareBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        et_card_num = findViewById(R.id.et_card_num);
        et_card_pwd = findViewById(R.id.et_card_pwd);


        cv_vip_submit = findViewById(R.id.cv_vip_submit);
        cv_vip_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length after trimming is checked, not the characters, so "
                // 1234567890123456 " passes as 16. The number is checked first, so a bad number is
                // reported even when the password is also wrong.
                if (et_card_num.getText().toString().trim().length() != 16) {
                    BaseApplication.showToast("卡号格式错误,请输入16位卡号");
                    return;
                }
                if (et_card_pwd.getText().toString().trim().length() != 8) {
                    BaseApplication.showToast("卡密格式错误,请输入8位卡密");
                    return;
                }
                apiUserBuyVip();

            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.points_share_bottom_popup;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * On success it stores the returned user, tells the optional listener, posts event 8001 and
     * closes. A server-side failure, network failure or error shows a message and keeps the
     * popup open.
     */
    public void apiUserBuyVip() {
        // Shown before the request. Each of the three callbacks dismisses it first, whatever the
        // outcome.
        LoadingDialogUtil.show(getContext());
        HashMap map = new HashMap<String, String>();
        // The same trimmed values that passed validation are sent, so surrounding spaces never
        // reach the server.
        map.put("card_no", et_card_num.getText().toString().trim());
        map.put("card_pwd", et_card_pwd.getText().toString().trim());


        QJHttpMethod.userCardSale(map, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> data) {
                LoadingDialogUtil.dismiss();
                if (data.isSuccessful()) {
                    BaseApplication.showToast("兑换成功");
                    // The response data replaces the app-wide user info before the listener runs.
                    // The listener then receives the user field of that stored info.
                    App.setCmsUserInfo(data.data);
                    CmsUserInfo.CmsUser cmsUser = App.getCmsUserInfo().user;
                    if (pointsSuccessful != null) {
                        pointsSuccessful.onPointsExchanged(cmsUser);
                    }
                    // Posts event code 8001 with a null payload; subscribers tell events apart by
                    // the number alone.
                    EventBus.getDefault().post(new MessageEvent(8001, null));
                    dismiss();
                } else {
                    // The popup stays open after a server-side refusal, so the user can correct
                    // the card data and submit again.
                    BaseApplication.showToast("兑换失败:" + data.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                LoadingDialogUtil.dismiss();
                BaseApplication.showToast("兑换失败,请检查网络");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialogUtil.dismiss();
                BaseApplication.showToast("兑换失败:" + msg);

            }
        });

    }


    /**
     * Optional: onSuccess skips the call when no listener has been set.
     */
    public void setPointsSuccessful(PointsSuccessListener pointsSuccessful) {
        this.pointsSuccessful = pointsSuccessful;
    }

    private PointsSuccessListener pointsSuccessful;

    /**
     * Called at most once per successful redemption, before the popup dismisses itself.
     */
    public interface PointsSuccessListener {
        void onPointsExchanged(CmsUserInfo.CmsUser cmsUser);
    }
}
