/*
 * Shows a comment section as one block inside a vlayout DelegateAdapter, with a layout helper
 * supplied by the caller. The constructor may insert a configured top comment from the app home
 * config at position 0 of the caller's list, and binding and the item count both read that same
 * list. Each row shows avatar, name, relative time, content and an optional reply card. Taps on
 * the row and on the reply card go to listeners set by the host, and the report icon opens a
 * confirmation popup that posts a report for the comment id. More comments are appended through
 * setmCommentList, which also refreshes the cached count.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.DeviceUtil;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewnfoListLayoutAdapter extends DelegateAdapter.Adapter {

    Context mContext;
    private List<StickyTitleAdapter.CmsDetailInfo.CommentList> mCommentList;
    private OnBannerClickListener mOnBannerClickListener;
    private OnChildUserClickListener mOnChildUserClickListener;

    private LayoutHelper mLayoutHelper;

    /**
     * Cached count returned by getItemCount. It is set only in the constructor and in
     * setmCommentList, so items that other code adds to the list are not counted until one of
     * those runs.
     */
    private int mCount = 0;

    /**
     * The caller's list is kept and, when a top comment is configured, changed in place, so the
     * caller also sees the inserted entry.
     */
    public ReviewnfoListLayoutAdapter(Context context, LayoutHelper layoutHelper, List<StickyTitleAdapter.CmsDetailInfo.CommentList> dataList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        if (App.getAppHomeConfig().getSystem_ad_config() != null) {
            if (App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_status()) {
                // No comment id is set on the injected entry. setData hides the report icon and
                // ignores row taps for entries whose id is null, so this entry cannot be reported
                // or opened.
                StickyTitleAdapter.CmsDetailInfo.CommentList commentList = new StickyTitleAdapter.CmsDetailInfo.CommentList();
                commentList.setComment_content(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_content());
                commentList.setUser_name(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_name());
                // Avatar values containing upload/app/ get the server base URL and a slash
                // prefixed. Any other value is used as given.
                if (App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar().contains("upload/app/")) {
                    commentList.setUser_avatar(ServerUrls.baseUrl + "/" + App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar());
                } else {
                    commentList.setUser_avatar(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar());

                }
                // Index 0 keeps the configured comment above every fetched comment.
                dataList.add(0, commentList);
                this.mCommentList = dataList;

            } else {
                this.mCommentList = dataList;
            }

        } else {
            this.mCommentList = dataList;
        }
        mCount = mCommentList.size();

    }


    /**
     * Returns the live list, including any injected top comment, not a copy.
     */
    public List<StickyTitleAdapter.CmsDetailInfo.CommentList> getmCommentList() {
        return mCommentList;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reviewnfo_new, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData((CommentViewHolder) holder, mCommentList.get(position), position);
    }

    //为item设置数据
    private void setData(CommentViewHolder holder, final StickyTitleAdapter.CmsDetailInfo.CommentList comment, final int position) {

        // A null or empty avatar falls back to the bundled default icon.
        if (comment.getUser_avatar() != null && !comment.getUser_avatar().equals("")) {
            ImageLoader.loadUrlImage(mContext, comment.getUser_avatar(), holder.avatar);
        } else {
            ImageLoader.loadResource(mContext, R.mipmap.icon_qw, holder.avatar);
        }
        // Entries without an id, such as the configured top comment, get no report icon. The
        // listener below is still attached, but the icon stays hidden.
        if (comment.getComment_id() == null) {
            holder.content.setMaxLines(10);
            holder.reportIcon.setVisibility(View.GONE);
        } else {
            holder.content.setMaxLines(10);
            holder.reportIcon.setVisibility(View.VISIBLE);
        }
        holder.reportIcon.setOnClickListener(new TipOffClickListener(comment));
        holder.content.setText(comment.getComment_content());
        holder.userName.setText(comment.getUser_name());
        // Every branch sets both the selected state and the colour because rows are recycled. VIP
        // names are red; other names are white in dark mode and black otherwise.
        if (comment.isUser_is_vip()) {
            holder.userName.setSelected(true);
            holder.userName.setTextColor(Color.RED);
        }else{
            holder.userName.setSelected(false);
            if(DeviceUtil.isDarkMode(mContext)){
                holder.userName.setTextColor(Color.WHITE);
            }else{
                holder.userName.setTextColor(Color.BLACK);
            }
        }
        if (comment.getCreate_time() == null) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            // The time is parsed from the start of the text as yyyy-MM-dd HH:mm and shown relative
            // to now by DateUtil. Text that cannot be parsed in that pattern is shown unchanged.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(comment.getCreate_time());
                String format_time = DateUtil.formatRelativeTime(date);
                holder.time.setText(format_time);
            } catch (ParseException e) {
                holder.time.setText(comment.getCreate_time());
            }
        }
        // The reply card appears only when reply text exists. Its label embeds comment_reply, so a
        // reply count of 3 shows 查看3条回复.
        if (comment.getChild_comment_content() == null || comment.getChild_comment_content().equals("")) {
            holder.childUserCard.setVisibility(View.GONE);
        } else {
            holder.childUserName.setText(comment.getChild_user_name() + "：" + comment.getChild_comment_content());
            holder.childUserRemark.setText("查看" + comment.getComment_reply() + "条回复");
            holder.childUserCard.setVisibility(View.VISIBLE);
        }
        // Row taps are forwarded only for comments that have an id and only when a listener is
        // set.
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener != null && comment.getComment_id() != null) {
                    mOnBannerClickListener.onBannerClick(comment, position);
                }
            }
        });

        // Reply card taps are forwarded whenever a listener is set, whatever the comment id.
        holder.childUserCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(mOnChildUserClickListener!=null){
                        mOnChildUserClickListener.onChildUserClick(comment);
                    }
            }
        });
    }

    // Asks for confirmation before reporting the comment
    private class TipOffClickListener implements View.OnClickListener {
        /**
         * Holds the comment captured at bind time. setData attaches a new listener on every bind,
         * so a recycled row reports its current comment.
         */
        private final StickyTitleAdapter.CmsDetailInfo.CommentList comment;

        TipOffClickListener(StickyTitleAdapter.CmsDetailInfo.CommentList comment) {
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            // The prompt quotes the user name and the comment text, so the user sees which comment
            // will be reported.
            String message = "确定举报" + comment.getUser_name() + ":" + comment.getComment_content() + "？";
            XPopup.Builder builder = new XPopup.Builder(mContext);
            // The popup is destroyed on dismiss, so each click builds a new one.
            builder.isDestroyOnDismiss(true);
            builder.asConfirm("提示", message, "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Only the confirm button sends the report. The id goes into a long parameter,
                    // so it must be non-null, which holds because the icon is hidden for entries
                    // without an id.
                    commentTipOff(comment.getComment_id());
                }
            }, null, false).show();
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView userName;
        private TextView content;
        private TextView time;
        private TextView childUserName;
        private TextView childUserRemark;
        private CardView childUserCard;
        private LinearLayout infoLayout;
        private ImageView  reportIcon;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.tv_reviewnfoti_user_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_reviewnfoti_pic);
            content = (TextView) itemView.findViewById(R.id.tv_reviewnfoti_content);
            time = (TextView) itemView.findViewById(R.id.tv_reviewnfoti_time);
            childUserName = (TextView) itemView.findViewById(R.id.tv_child_user);
            childUserRemark = (TextView) itemView.findViewById(R.id.tv_child_user_remark);
            childUserCard = (CardView) itemView.findViewById(R.id.cv_child_user);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_reviewnfoti_info);
            reportIcon = (ImageView) itemView.findViewById(R.id.iv_jb);
        }

    }

  /**
   * Called for a tap on a row whose comment has an id, with the comment and its position in this
   * block.
   */
  public  interface OnBannerClickListener {
        public void onBannerClick(StickyTitleAdapter.CmsDetailInfo.CommentList comment, int position);
    }

  public  interface OnChildUserClickListener{
        public void onChildUserClick(StickyTitleAdapter.CmsDetailInfo.CommentList mCommentList);
    }

    public void setmOnBannerClickListener(OnBannerClickListener mOnBannerClickListener) {
        this.mOnBannerClickListener = mOnBannerClickListener;
    }

    public void setmOnChildUserClickListener(OnChildUserClickListener mOnChildUserClickListener) {
        this.mOnChildUserClickListener = mOnChildUserClickListener;
    }

    /**
     * Appends to the existing list rather than replacing it, then refreshes the cached count. No
     * change notification is sent here.
     */
    public void setmCommentList(List<StickyTitleAdapter.CmsDetailInfo.CommentList> mCommentList) {
        this.mCommentList.addAll(mCommentList);
        mCount = this.mCommentList.size();
    }
    /**
     * Posts comment_id through QJHttpMethod. It shows a success toast, the server's msg when the
     * result is not successful, or a generic failure toast on failure or on an error code.
     */
    public void commentTipOff(long comment_id){
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("comment_id", comment_id);

        QJHttpMethod.commentTipOff(
                requestData,
                new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
                    @Override
                    public void onSuccess(QJHttpResult<CmsUserInviteLogs> info) {
                        if(info.isSuccessful()){
                            BaseApplication.showToast("举报成功");
                        }else{
                            // Concatenating with an empty string turns a null msg into the text
                            // null rather than passing null to the toast.
                            BaseApplication.showToast(info.msg+"");

                        }

                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast("举报失败");
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError(int code, String des) {
                        BaseApplication.showToast("举报失败");
                    }
                });
    }
}
