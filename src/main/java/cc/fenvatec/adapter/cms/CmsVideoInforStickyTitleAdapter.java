/*
 * Renders the single header row of a video detail page inside a vlayout DelegateAdapter: title,
 * score, tag chips, a summary line, an optional banner ad and a row of action buttons.
 * onBindViewHolder reads the VodBean given at construction, builds the tags and an info popup
 * sized from the root view, and wires click listeners. Those listeners either ask the user to log
 * in or call requestUpdate, addVideoCollectList, popups or EventBus posts. The isCollect field is
 * shared state: it sets the collect button's first look and is flipped by addVideoCollectList
 * after each successful server call.
 */
package cc.fenvatec.adapter.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsTopicListBean;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.toupin.dlan.DlanListPopBack;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.dialog.ShareBottomPopup;
import cc.fenvatec.util.AdState;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.zhouwei.library.CustomPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 分节标题栏布局
 */
public class CmsVideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed at one, so this adapter always contributes exactly one header row.
     */
    private int mCount = 1;
    private MoreCallback moreCallback;
    /**
     * The video whose details fill every bound view; it is only assigned in the constructor.
     */
    private VodBean homeVO;
    /**
     * Whether the video is collected; it is read when binding and toggled in addVideoCollectList's
     * success callback, so a later rebind reflects the latest toggle.
     */
    private boolean isCollect;
    /**
     * Anchor view: its height sizes the info popup, and the popup drops down below it.
     */
    private View root;

    public CmsVideoInforStickyTitleAdapter(Context context, LayoutHelper layoutHelper, VodBean homeVO, boolean isCollect, View root) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;
        this.root = root;
        this.isCollect = isCollect;
    }

    // 横幅广告
    private void bindHorizontalAdv(ViewGroup adContainer) {
        // Fills the given container with a banner from the ad service, passing null as the last
        // argument.
        AdServiceLocator.getInstance().showBanner( mContext,  adContainer, null);

    }

    //dip转px
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
        // nearest pixel: 16dp at density 2.75 is 44.0 + 0.5 = 44.5, truncated to 44.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, so vlayout lays out this row the way the
        // caller chose.
        return mLayoutHelper;
    }

    /**
     * Login prompt used by the collect, feedback and update actions when no CMS user is present;
     * the positive button starts LoginAc and the negative one only dismisses.
     */
    private void loginDailog() {
        AlertDialog.Builder build = new AlertDialog.Builder(mContext);
        build.setMessage("建议您先登录，以便收藏视频");
        build.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                mContext.startActivity(new Intent(mContext, LoginAc.class));
            }
        });
        build.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        build.create().show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new StickyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_infor_sticky, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickyViewHolder viewHolder = (StickyViewHolder) holder;
        // Empties the info container on every bind; nothing later in this method adds children
        // back.
        viewHolder.infoLayout.removeAllViews();
        //是否启用广告
        if (App.getAdConfig().getSplash_banner_cd_config().getHome_banner_status()){
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            bindHorizontalAdv(viewHolder.adContainer);
        }else {
            viewHolder.adContainer.setVisibility(View.GONE);
        }

        // Tag order is score first, then year, area pieces, language pieces and class pieces;
        // getView relies on index 0 being the score.
        List<String> mVals = new ArrayList<>();
        // A missing score is shown as 0.0 instead of concatenating null.
        if (homeVO.getVod_score() == null){
            mVals.add("0.0分");
        }else {
            mVals.add(homeVO.getVod_score() + "分");
        }
        if (homeVO.getVod_year() != null) {
            mVals.add(homeVO.getVod_year());
        }
        if (homeVO.getVod_area() != null&&homeVO.getVod_area().length()!=0) {
            String area = homeVO.getVod_area();
            // A value is split only when the comma split gives more than one piece, and empty or
            // single-space pieces are dropped, so "A, ,B" yields tags A and B while "A" is added
            // whole.
            String[] splitarea = area.split(",");
            if (splitarea.length > 1) {
                for (String string : splitarea) {
                    if (string!=null&&string.length()!=0&&!string.equals(" ")){
                        mVals.add(string);
                    }
                }
            } else {
                mVals.add(homeVO.getVod_area());
            }
        }
        if (homeVO.getVod_lang() != null&&homeVO.getVod_lang().length()!=0) {
            String lang = homeVO.getVod_lang();
            String[] splitlang = lang.split(",");
            if (splitlang.length > 1) {
                for (String string : splitlang) {
                    if (string!=null&&string.length()!=0&&!string.equals(" ")){
                        mVals.add(string);
                    }
                }
            } else {
                mVals.add(homeVO.getVod_lang());
            }
        }
        if (homeVO.getVod_class() != null&&homeVO.getVod_class().length()!=0) {
            String type = homeVO.getVod_class();
            String[] splitlang = type.split(",");
            if (splitlang.length > 1) {
                for (String string : splitlang) {
                    if (string!=null&&string.length()!=0&&!string.equals(" ")){
                        // Split class pieces are stored with a class suffix, and getView removes
                        // it again with replace, so a piece Drama is stored as Dramaclass and
                        // displayed as Drama.
                        mVals.add(string+"class");
                    }
                }
            } else {
                // A single class value is added without the suffix.
                mVals.add(homeVO.getVod_class());
            }
        }
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag,
                        parent, false);
                // Only the first chip, the score, uses the theme colour; every other chip uses
                // black_1.
                if (position == 0) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
                }else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.black_1));
                }
                tv.setText(s.replace("class", ""));
                return tv;
            }
        };
        viewHolder.tagLayout.setAdapter(tagAdapter);
        viewHolder.nameText.setText(homeVO.getVod_name());
        if (homeVO.getVod_score() == null){
            viewHolder.scoreText.setText("0.0分  ");
        }else {
            viewHolder.scoreText.setText(homeVO.getVod_score() + "分  ");
        }
        // The summary starts with a separator, then adds year and class each followed by a
        // separator, then the blurb, skipping null fields; with only class Drama and blurb Hi it
        // reads " | Drama 丨 Hi".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" | ");
        if (homeVO.getVod_year() != null) {
            stringBuffer.append(homeVO.getVod_year() + " 丨 ");
        }
        if (homeVO.getVod_class() != null) {
            stringBuffer.append(homeVO.getVod_class() + " 丨 ");
        }
        if (homeVO.getVod_blurb() != null) {
            stringBuffer.append(homeVO.getVod_blurb());
        }
        viewHolder.detailText.setText(stringBuffer.toString());



        // A fresh popup view is inflated and filled from homeVO on every bind, with each field
        // prefixed by its label.
        View popRootView = LayoutInflater.from(mContext).inflate(R.layout.pop_wind_video_info, null);
        ImageView vodBgIcon = popRootView.findViewById(R.id.iv_bg_pic);
        ImageLoader.load(mContext, homeVO.getVod_pic(), vodBgIcon);
        TextView VodInfoTitle = popRootView.findViewById(R.id.tv_pop_video_info_title);
        TextView VodInfoArea = popRootView.findViewById(R.id.tv_pop_video_info_area);
        TextView VodInfoLang = popRootView.findViewById(R.id.tv_pop_video_info_lang);
        TextView VodInfoActor = popRootView.findViewById(R.id.tv_pop_video_info_actor);
        TextView VodInfoDirector = popRootView.findViewById(R.id.tv_pop_video_info_director);
        TextView VodInfoScore = popRootView.findViewById(R.id.tv_pop_video_info_score);
        TextView VodInfoContent = popRootView.findViewById(R.id.tv_pop_video_info_intro);
        TextView VodInfoyear = popRootView.findViewById(R.id.tv_pop_video_info_year);
        VodInfoArea.setText("地区: "+homeVO.getVod_area());
        VodInfoLang.setText("语言: "+homeVO.getVod_lang());
        VodInfoActor.setText("演员: "+homeVO.getVod_actor());
        VodInfoDirector.setText("导演: "+homeVO.getVod_director());
        VodInfoScore.setText("评分: "+homeVO.getVod_score()+"分");
        VodInfoContent.setText("    "+homeVO.getVod_content());
        VodInfoTitle.setText(homeVO.getVod_name());
        VodInfoyear.setText("年代: "+homeVO.getVod_year());

        ImageView vodInfoDiss = popRootView.findViewById(R.id.im_diss);


        // The popup spans the full width and takes root's height as measured at bind time.
        int height = root.getHeight();
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(mContext);
        builder.setView(popRootView);
        builder.setAnimationStyle(R.style.CustomPopWindowStyle);
        builder.size(ViewGroup.LayoutParams.MATCH_PARENT, height);
        CustomPopWindow popWindow = builder.create();

        vodInfoDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        viewHolder.infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown below root and shifted 20 pixels down.
                popWindow.showAsDropDown(root,0,20);

            }
        });



        // The collect icon's and text's selected state and the label follow isCollect as it stands
        // at bind time.
        if(isCollect){
            viewHolder.collectIcon.setSelected(true);
            viewHolder.collectText.setSelected(true);
            viewHolder.collectText.setText("已收藏");
        }else {
            viewHolder.collectIcon.setSelected(false);
            viewHolder.collectText.setSelected(false);
            viewHolder.collectText.setText("收藏");
        }

        viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in CMS user, the login prompt replaces the collect request.
                if (App.getCmsUserInfo() == null){
                    loginDailog();
                }else {
                    addVideoCollectList(homeVO,viewHolder.collectText, viewHolder.collectIcon);
                }
            }
        });

        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.autoOpenSoftInput(false);
                // The share popup receives only the video's name and picture.
                BasePopupView popupWindow = new ShareBottomPopup(mContext, homeVO.getVod_name(), homeVO.getVod_pic());
                builder.asCustom(popupWindow);
                popupWindow.show();
            }
        });

        viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getCmsUserInfo() == null){
                    loginDailog();
                }else {
                    // Feedback is handled by a subscriber: the video is posted on EventBus as
                    // PLAY_VIDEO_FEEDBACK.
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_VIDEO_FEEDBACK, homeVO));
                }
            }
        });

        viewHolder.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getCmsUserInfo() == null) {
                    loginDailog();
                } else {
                    // When an incentive is due, the user must confirm and watch a reward video
                    // before the update request is sent; otherwise the request goes out at once.
                    if (AdState.isImpatientIncentiveDue()) {
                        XPopup.Builder baseDialog = new XPopup.Builder(mContext);
                        baseDialog.isDestroyOnDismiss(true);
                        baseDialog.asConfirm("催更新", "观看30s激励广告，即可反馈给作者尽快更新", "取消", "催更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LoadingHelper.showLoading(mContext);
                                AdServiceLocator.getInstance().showRewardVideo(mContext, new AdListener() {
                                    @Override
                                    public void onAdClose() {
                                        LoadingHelper.stopLoading();
                                        // Stores the close time in epoch seconds in AdState, then
                                        // sends the request; a failed ad load only shows a toast
                                        // and sends nothing.
                                        AdState.lastImpatientIncentiveTime = new Date().getTime() / 1000;
                                        requestUpdate(homeVO.getVod_id());
                                    }
                                    @Override
                                    public void onError(String message) {
                                        BaseApplication.showToast("加载广告失败:"+message);
                                        LoadingHelper.stopLoading();
                                    }
                                });

                            }
                        }, null, false).show();
                    } else {
                        requestUpdate(homeVO.getVod_id());
                    }
                }
            }
        });

        viewHolder.tqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a DlanListPopBack popup built for the current context.
                BasePopupView popupWindow = new DlanListPopBack(mContext);
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.asCustom(popupWindow);
                popupWindow.show();
            }
        });

        viewHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts PLAY_DOWN with a null payload, leaving the download itself to the event's
                // subscriber.
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_DOWN, null));
            }
        });


    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Looks up the header's views once per inflated row; views kept only in local variables are
     * not stored on the holder.
     */
    static class StickyViewHolder extends RecyclerView.ViewHolder {
        private TagFlowLayout tagLayout;
        private TextView nameText;
        private TextView detailText;
        private TextView collectText;
        private TextView scoreText;
        private TextView tqText;
        private TextView infoText;
        private LinearLayout infoLayout;
        private LinearLayout collectLayout;
        private ImageView collectIcon;
        private LinearLayout shareLayout;
        private LinearLayout feedbackLayout;
        private LinearLayout downloadLayout;
        private LinearLayout updateLayout;
        private FrameLayout adContainer;


        public StickyViewHolder(View itemView) {
            super(itemView);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.fl_tag);
            nameText = (TextView) itemView.findViewById(R.id.tv_v_name);
            detailText = (TextView) itemView.findViewById(R.id.tv_v_detail);
            TextView upNumText = (TextView) itemView.findViewById(R.id.tv_update_no);
            collectText = (TextView) itemView.findViewById(R.id.tv_v_collect);
            TextView vInfoText = (TextView) itemView.findViewById(R.id.tv_v_share);
            collectText = (TextView) itemView.findViewById(R.id.tv_v_collect);
            TextView upjuText = (TextView) itemView.findViewById(R.id.tv_jushu);
            TextView arriText = (TextView) itemView.findViewById(R.id.tv_line);
            scoreText = (TextView) itemView.findViewById(R.id.tv_score);
            tqText = (TextView) itemView.findViewById(R.id.tv_tq);
            infoText = (TextView) itemView.findViewById(R.id.tv_v_info);
            TextView vfkText = (TextView) itemView.findViewById(R.id.tv_v_fk);
            RelativeLayout upNoLayout = (RelativeLayout) itemView.findViewById(R.id.rv_update);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.hc_v_info);
            TextView vDownText = (TextView) itemView.findViewById(R.id.tv_dwon_info);


            collectLayout = (LinearLayout) itemView.findViewById(R.id.ll_collect);
            collectIcon = (ImageView) itemView.findViewById(R.id.iv_collect);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.ll_share);
            feedbackLayout = (LinearLayout) itemView.findViewById(R.id.ll_fk);
            downloadLayout = (LinearLayout) itemView.findViewById(R.id.ll_down);
            updateLayout = (LinearLayout) itemView.findViewById(R.id.ll_update_no);
            adContainer = itemView.findViewById(R.id.fl_adv_sdk_banner);
        }
    }

    /**
     * 请求更新视频
     */
    public void requestUpdate(long vod_id) {
        // Sends vod_id to the update endpoint and shows the server's message as a toast whether or
        // not the result is flagged successful.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("vod_id", vod_id);
        QJHttpMethod.requestUpdate(paramsMap, new IHttpCallBack<QJHttpResult<CmsTopicListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTopicListBean> VodBeanQJHttpResult) {
                if (VodBeanQJHttpResult.isSuccessful()) {
                    BaseApplication.showToast(VodBeanQJHttpResult.msg);
                } else {
                    BaseApplication.showToast(VodBeanQJHttpResult.msg);
                }

            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {

            }


        }, new ErrorCallback() {
            @Override
            public void onError(int statusCode, String msg) {

            }
        });
    }

    /**
     * 收藏或取消收藏视频
     */
    public void addVideoCollectList(VodBean detailListBean, TextView collectText2, ImageView collectIcon2) {
        // Repeats the login check so that calls from outside the collect click listener are also
        // guarded.
        if (App.getCmsUserInfo() == null) {
            BaseApplication.showToast("未登录");
            return;
        }
        HashMap paramsMap = new HashMap<>();
        // The same collect endpoint serves both adding and removing; which one the user is told
        // about is decided locally from isCollect, not from the response.
        paramsMap.put("vod_id", detailListBean.getVod_id());
        QJHttpMethod.collect(paramsMap, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> VodBeanQJHttpResult) {
                if (VodBeanQJHttpResult.isSuccessful()) {
                    // On success, flips isCollect and updates the passed-in views to match; on an
                    // unsuccessful result the state stays as it was and the server message is
                    // shown.
                    if(!isCollect){
                        isCollect = true;
                        BaseApplication.showToast("收藏成功");
                        collectText2.setSelected(true);
                        collectText2.setText("已收藏");
                        collectIcon2.setSelected(true);
                    }else {
                        isCollect = false;
                        BaseApplication.showToast("取消收藏成功");
                        collectText2.setSelected(false);
                        collectText2.setText("收藏");
                        collectIcon2.setSelected(false);
                    }

                } else {
                    BaseApplication.showToast("收藏失败:" + VodBeanQJHttpResult.msg);
                }

            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {

            }


        }, new ErrorCallback() {
            @Override
            public void onError(int statusCode, String msg) {

            }
        });
    }


    public void setMoreCallback(MoreCallback callback) {
        this.moreCallback = callback;
    }

    public interface MoreCallback {
    }
}
