/*
 * Binds comments into item_reviewnfo_new rows and sends tip-off reports for them. convert fills in
 * the avatar, the user name coloured by VIP status, a relative time and the comment text, hides
 * the child-user block, and attaches a TipOffClickListener to the report icon. That listener
 * builds its confirm dialog with getAdapterContext, and its TipOffConfirmListener calls
 * commentTipOff with the comment id. commentTipOff then posts the id through QJHttpMethod and
 * reports the outcome in a toast.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReviewnfoChildAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.CommentList, BaseViewHolder> {

    public ReviewnfoChildAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.CommentList> data) {
        super(R.layout.item_reviewnfo_new, data);
    }

    // Exposes the adapter's context to the tip-off click listener
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * Sends the id under the key "comment_id". The callbacks cover a reply, which shows a success
     * toast or the server message, a failed request and an error code, and each path ends in a
     * toast.
     */
    public void commentTipOff(long id){
        HashMap map = new HashMap<>();
        map.put("comment_id", id);
        QJHttpMethod.commentTipOff(map, new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInviteLogs> t) {
                if(t.isSuccessful()){
                        BaseApplication.showToast("举报成功");
                }else{
                    // Appending "" makes a null server message show as the text "null" instead of
                    // throwing.
                    BaseApplication.showToast(t.msg+ "");
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("举报失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("举报失败");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.CommentList item) {
        ImageView imageView = helper.getView(R.id.iv_reviewnfoti_pic);
        ImageView iv_jb = helper.getView(R.id.iv_jb);
        // A null or empty avatar URL falls back to the bundled icon_qw resource.
        if (item.getUser_avatar() == null || item.getUser_avatar().equals("")) {
            ImageLoader.loadResource(mContext, R.mipmap.icon_qw, imageView);
        } else {
            ImageLoader.loadUrlImage(mContext, item.getUser_avatar(), imageView);
        }

        helper.setText(R.id.tv_reviewnfoti_user_name, item.getUser_name());
        TextView userName = helper.getView(R.id.tv_reviewnfoti_user_name);
        // The colour and the selected state are set in both branches so that recycled rows do not
        // keep VIP styling.
        if(item.isUser_is_vip()){
            userName.setSelected(true);
            userName.setTextColor(Color.RED);
        }else{
            userName.setSelected(false);
            userName.setTextColor(Color.BLACK);
        }
        // create_time must match "yyyy-MM-dd HH:mm" to be shown as relative time; on
        // ParseException the raw string is shown instead.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = simpleDateFormat.parse(item.getCreate_time());
            helper.setText(R.id.tv_reviewnfoti_time, DateUtil.formatRelativeTime(date));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_reviewnfoti_time, item.getCreate_time());
        }
        helper.setText(R.id.tv_reviewnfoti_content, item.getComment_content());
        // The child-user block is always hidden in this list.
        helper.getView(R.id.cv_child_user).setVisibility(View.GONE);
        // A new listener is attached on each bind and holds the current item, so a recycled row
        // reports the comment it now shows.
        iv_jb.setOnClickListener(new TipOffClickListener(this,item));
    }



}
