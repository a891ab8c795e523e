/*
 * Bottom popup with a text box for posting a comment on a video, or a reply to another comment
 * when a non-zero comment_id is given. The send button refuses empty text and otherwise calls
 * sendComment, which sends vod_id, the text and comment_id to the server. On success the popup
 * closes and a UI_VOID_INFO event is posted on EventBus; otherwise a toast shows the reason.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsTopicListBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import com.lxj.xpopup.core.BottomPopupView;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ReviewnfoBottomPopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_review_content;
    private android.widget.TextView tv_send_review;

    private VodBean vodBean;
    /**
     * 0 marks a top-level comment; any other value marks a reply to that comment.
     */
    private long comment_id;// 评论id
    private String userName;

    /**
     * Top-level comment: comment_id stays 0 and userName stays null.
     */
    public ReviewnfoBottomPopup(@NonNull Context context, VodBean vodBean) {
        super(context);
        this.vodBean = vodBean;
    }

    public ReviewnfoBottomPopup(@NonNull Context context, VodBean vodBean, long comment_id, String userName) {
        super(context);
        this.vodBean = vodBean;
        this.comment_id = comment_id;
        this.userName = userName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reviewnfo_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_review_content = findViewById(R.id.et_review_content);
        tv_send_review = findViewById(R.id.tv_send_review);
        tv_send_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is refused; text of spaces alone passes.
                if (et_review_content.getText().toString().length() <= 0) {
                    BaseApplication.showToast("评论内容不能为空");
                    return;
                }
                sendComment();
            }
        });
        // Replies show the replied-to user's name in the hint.
        if (comment_id != 0) {
            et_review_content.setHint(" 回复@" + userName + ":");
        }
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
     * This popup isn't registered as a listener on any view here; the send button uses its own
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    /*
     发表评论
      */
    public void sendComment() {
        HashMap<String, Object> paramsValues = new HashMap<>();
        paramsValues.put("vod_id", vodBean.getVod_id());
        paramsValues.put("comment", et_review_content.getText().toString());
        // A top-level comment sends an empty string for comment_id rather than 0.
        if (comment_id != 0) {
            paramsValues.put("comment_id", comment_id);
        } else {
            paramsValues.put("comment_id", "");
        }
        QJHttpMethod.sendComment(paramsValues, new IHttpCallBack<QJHttpResult<CmsTopicListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTopicListBean> result) {
                if (result.isSuccessful()) {
                    ReviewnfoBottomPopup.this.dismiss();
                    BaseApplication.showToast("评论成功");
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_VOID_INFO, null));
                } else {
                    BaseApplication.showToast(result.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("评论失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int errCode, String errStr) {
                // Falls back to the generic failure text when the error carries no message.
                BaseApplication.showToast(errStr != null && errStr.length() > 0 ? errStr : "评论失败");
            }
        });
    }
}
