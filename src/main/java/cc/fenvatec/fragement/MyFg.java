/*
 * Renders the personal page: a header drawn from the user cached in App (avatar, name, membership
 * expiry, points, invites), a horizontal strip of recent watch history from HistoryDao, a notice
 * red dot, and ad slots switched by App's ad config. initData builds everything once, and onResume
 * and getActivityMsgEvent refresh parts later. Server calls such as mineInfo and getUserInfo
 * update App's stored user before the header is redrawn. One onClick routes all taps and sends
 * most account pages to LoginAc when no user is cached. The daily sign-in chains a confirm dialog,
 * a reward video and an encrypted reward request, then refreshes the user again.
 */
package cc.fenvatec.fragement;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsHistoryItemHorizontalListViewAdapter;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.ChildrenComment;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.bean.cms.NoticeCount;
import cc.fenvatec.bean.cms.UserInfoBean;
import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.DownVideoInfoAc;
import cc.fenvatec.ui.FeedbackAc;
import cc.fenvatec.ui.HistoryAc;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.MyCollectionAc2;
import cc.fenvatec.ui.NoticeListAc;
import cc.fenvatec.ui.PointsAc;
import cc.fenvatec.ui.SettingAc;
import cc.fenvatec.ui.UserInfoAc;
import cc.fenvatec.ui.UserInviteLogsAc;
import cc.fenvatec.ui.UserPointsAc;
import cc.fenvatec.ui.dialog.QqGroupDialog;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.CryptoUtil;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.ShareUtils;
import cc.fenvatec.util.ViewUtils;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.LoadingUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class MyFg extends BaseFragment {

    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_Myfollow)
    LinearLayout llMyfollow;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;

    @BindView(R.id.iv_user_pic)
    ImageView iv_user_pic;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_vip_level)
    TextView tv_user_vip_level;

    @BindView(R.id.tv_user_integral)
    TextView tv_user_integral;

    @BindView(R.id.tv_user_invite)
    TextView tv_user_invite;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerview_hs)
    RecyclerView recyclerViewHs;

    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    @BindView(R.id.ll_user_info_right)
    LinearLayout ll_user_info_right;

    /**
     * Red dot whose visibility is decided by ViewUtils in initData; separate from redViewNotice,
     * which follows the server's notice counts.
     */
    @BindView(R.id.red_view)
    View readView;
    @BindView(R.id.red_view_notice)
    View redViewNotice;
    @BindView(R.id.iv_user_vip)
    ImageView iv_user_vip;
    QqGroupDialog qQqunDialog;

    @BindView(R.id.tv_my_history)
    TextView tvMyHistory;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.av_native_ad)
    FrameLayout av_native_ad;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.av_native_ad_information)
    FrameLayout av_native_ad_information;

    List<RoomInfo> roomInfos = new ArrayList<>();
    /**
     * Built in initAdapter and null until then, which is why the history-update event checks it
     * before refreshing.
     */
    CmsHistoryItemHorizontalListViewAdapter adapter;

    private void initAdapter() {


        // Uses the same queryPage(1, 6) arguments as the UI_DB_UPDATE_GETVIDEOINFOLIMIT handler,
        // so both paths fill the strip with the same slice of history.
        List<CmsVodInfo> items = HistoryDao.CmsVodInfoSql.queryPage(1, 6);


        // tvMyHistory acts as an empty-state hint: visible only for an empty list, hidden for a
        // non-empty list or a null result.
        if (items != null) {
            tvMyHistory.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            tvMyHistory.setVisibility(View.GONE);
        }


        adapter = new CmsHistoryItemHorizontalListViewAdapter(items);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewHs.setLayoutManager(manager);
        recyclerViewHs.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data, not the list loaded above, so a
                // tap still maps to the right entry after setNewData swaps in fresh items.
                CmsVodInfo info = (CmsVodInfo) adapter.getData().get(position);
                PlayerActivityJavaPip.start(context, info.getVodId(), info.getVodName(), false);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the header only from App.getCmsUserInfo() and makes no network call, so callers that
     * want fresh data must update App's stored user first.
     */
    private void initUserData() {

        if (App.getCmsUserInfo() != null) {

            CmsUserInfo.CmsUser user = App.getCmsUserInfo().user;
            // Without a non-empty avatar URL no image is loaded, so the ImageView keeps whatever
            // it already shows.
            if (user != null && user.getUser_avatar() != null && !user.getUser_avatar().equals("")) {
                ImageLoader.loadUrlImage(getContext(), user.getUser_avatar(), iv_user_pic);
            }
            // A null or empty nickname falls back to the plain user name.
            if (user.getUser_nick_name() != null && !user.getUser_nick_name().equals("")) {
                tv_user_name.setText(user.getUser_nick_name());

            } else {
                tv_user_name.setText(user.getUser_name());
            }
            tv_user_vip_level.setText("到期时间：");
            // The end time is in seconds, so it is compared with the current time divided by 1000
            // and multiplied by 1000 before formatting. Example: end 500, now 400 gives "到期时间："
            // plus the date formatted from "500000".
            if (user.getUser_end_time() > 0L && Calendar.getInstance().getTimeInMillis() / 1000L <= user.getUser_end_time()) {
                String time = DateUtil.formatDate("" + user.getUser_end_time() * 1000L);
                tv_user_vip_level.setText("到期时间：" + time);
            } else {
                // Reached when the end time is 0 or already past; the end time is still formatted
                // and shown, so an end time of 0 is formatted from "0".
                tv_user_vip_level.setText("非会员或已过期(" + DateUtil.formatDate("" + user.getUser_end_time() * 1000L) + ")");
            }
            // The VIP icon and the name's selected state follow isIs_vip() alone, not the end-time
            // comparison above.
            if (user.isIs_vip()) {
                tv_user_name.setSelected(true);
                iv_user_vip.setVisibility(View.VISIBLE);
            } else {
                tv_user_name.setSelected(false);
                iv_user_vip.setVisibility(View.GONE);
            }


            ll_user_info_right.setVisibility(View.VISIBLE);
            tv_user_integral.setText(user.getUser_points() + " 积分");
            tv_user_invite.setText(user.getInvite_count() + " 邀请");

        } else {
            tv_user_name.setText("登录/注册");
            iv_user_vip.setVisibility(View.GONE);
            tv_user_name.setSelected(false);
            tv_user_vip_level.setText("会员登录享受更多观影福利");
            ImageLoader.loadResource(getContext(), R.mipmap.icon_qw, iv_user_pic);
            ll_user_info_right.setVisibility(View.GONE);
        }
    }

    private void initViewShow() {

        tvMyMsg.setVisibility(View.VISIBLE);


    }

    private void mineInfo() {
        // Reloads the current user from the server and stores the result in App; called from
        // onResume when logged in and after a successful reward claim.
        QJHttpMethod.mineInfo(new HashMap<>(), new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {
                // Success needs all three: a successful result, non-null data and a non-null user.
                // Anything else clears the stored user, so the next header redraw shows the
                // logged-out state.
                if (result.isSuccessful() && result.getData() != null && result.getData().user != null) {
                    App.setCmsUserInfo(result.getData());
                } else {
                    App.setCmsUserInfo(null);
                    BaseApplication.showToast("登录已经失效,请重新登录!!!");
                }
                // Event 8001 is posted on success, failure and error alike, so listeners hear back
                // whatever the outcome.
                EventBus.getDefault().post(new MessageEvent(8001, null));
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                EventBus.getDefault().post(new MessageEvent(8001, null));

            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                EventBus.getDefault().post(new MessageEvent(8001, null));

            }
        });
    }

    private void userNoticeType() {
        // Fetches notice counts to drive redViewNotice; requested from initData only when a user
        // is cached.
        QJHttpMethod.userNoticeType(new HashMap<>(), new IHttpCallBack<QJHttpResult<NoticeCount>>() {
            @Override
            public void onSuccess(QJHttpResult<NoticeCount> result) {
                if (result.isSuccessful() && result.getData() != null) {
                    initNoticeCount(result.getData());
                } else {
                    // Only an unsuccessful or empty response hides the dot; the failure and error
                    // callbacks leave it as it was.
                    redViewNotice.setVisibility(View.GONE);
                }


            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            case MessageStatus.UI_DB_UPDATE_GETVIDEOINFOLIMIT:
                // A history update arriving before initData has built the adapter is dropped;
                // initAdapter loads the history itself when it runs.
                if (adapter != null) {
                    List<CmsVodInfo> items = HistoryDao.CmsVodInfoSql.queryPage(1, 6);
                    // A null query result hides the empty hint but leaves the adapter's previous
                    // items in place.
                    if (items != null) {
                        tvMyHistory.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.setNewData(items);
                    } else {
                        tvMyHistory.setVisibility(View.GONE);
                    }
                }
                break;
            case MessageStatus.UI_UPDATE_LOGIN_INFO:
                initUserData();
                break;
            // UPDATE_USER fetches fresh detail from the server, whereas UI_UPDATE_LOGIN_INFO only
            // redraws from cached state.
            case MessageStatus.UPDATE_USER:
                getUserInfo();
                break;

        }
    }

    public void getRoomInfos() {
        roomInfos.clear();
    }


    public void getUserInfo() {
        // Requests the user detail endpoint with no parameters. Each outcome dismisses LoadingUtil
        // so any spinner shown before the call is closed. Only success saves the response through
        // App.saveUserInfo and redraws the header; failure and error just show a toast.
        HashMap<String, Object> params = new HashMap<>();
        RestClientBuilder buid = RestClient.builder();
        buid.url("/lvdou_api.php/v1.user/detail");
        buid.params(params);
        buid.success(new IHttpCallBack<IResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(IResponse<UserInfoBean> response) {
                LoadingUtil.dismiss();
                if (response.isSuccess()) {
                    App.saveUserInfo(response.data);
                    initUserData();
                } else {
                    BaseApplication.showToast(response.message);
                }
            }
        });
        buid.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                LoadingUtil.dismiss();
                BaseApplication.showToast("加载失败");
            }
        });
        buid.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                LoadingUtil.dismiss();
                BaseApplication.showToast("加载失败" + code + " msg" + msg);
            }
        });
        buid.build().execute();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void initData() {
        super.initData();
        ViewUtils.updateNoticeVisibility(context, readView);

        qQqunDialog = new QqGroupDialog(context);
        EventBus.getDefault().post(new MessageEvent(MessageStatus.UPDATE_MY_FG, null));
        // The adapter is built before the header so later history events have something to
        // refresh; initUserData then draws from cached App state without waiting for the network.
        initAdapter();
        initViewShow();
        getRoomInfos();
        initUserData();

        // Notice counts are requested only for a cached user; otherwise redViewNotice keeps its
        // current visibility.
        if (App.getCmsUserInfo() != null) {
            userNoticeType();
        }

        // Each ad slot has its own flag: av_native_ad follows the banner status and
        // av_native_ad_information follows the information status. A disabled slot is set to GONE
        // so it takes no layout space.
        boolean showAd = App.getAdConfig().getInformation_config().getMy_information_status();
        if (App.getAdConfig().getSplash_banner_cd_config().getMy_banner_status()) {
            AdServiceLocator.getInstance().showBanner(this.getActivity(), av_native_ad, null);
        } else {
            av_native_ad.setVisibility(View.GONE);
        }
        if (showAd) {
            AdServiceLocator.getInstance().showFeed(this.getActivity(), av_native_ad_information, null);
        } else {
            av_native_ad_information.setVisibility(View.GONE);
        }

    }

    public void initNoticeCount(NoticeCount data) {
        // The dot shows when either count is positive, e.g. find 0 and suggest 3 shows it; both 0,
        // or negative values, hide it.
        if (data.getFind_count() > 0 || data.getSuggest_count() > 0) {
            redViewNotice.setVisibility(View.VISIBLE);
        } else {
            redViewNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public int initView() {
        return R.layout.fg_my;
    }

    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群。
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded to the end of a fixed deep-link URI, and no package is
        // set, so the system picks whichever installed app handles it.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no app can handle the URI, and any exception here becomes
        // false; the ll_qun caller ignores the returned value.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @OnClick({R.id.ll_history, R.id.ll_sc, R.id.ll_user_info, R.id.ll_share, R.id.ll_qd, R.id.ll_notice, R.id.tv_user_integral, R.id.tv_user_invite, R.id.iv_user_setting, R.id.ll_Myfollow, R.id.tv_user_sign, R.id.ll_qun, R.id.ll_fk, R.id.ll_find, R.id.ll_version})
    public void onClick(View view) {
        // A fresh map is built for each click, and only the feedback, sign and version cases fill
        // it before GoIntentSerializable. Favorites, profile, points, invites and sign-in open
        // LoginAc when App holds no user.
        Map<String, Object> params = new HashMap<>();
        params.clear();
        switch (view.getId()) {
            // Both feedback rows open FeedbackAc and differ only in type: 2 for ll_find, 1 for
            // ll_fk.
            case R.id.ll_find:
                params.put("type", 2);
                GoIntentSerializable(context, FeedbackAc.class, params);
                break;
            case R.id.ll_fk:
                params.put("type", 1);
                GoIntentSerializable(context, FeedbackAc.class, params);
                break;
            case R.id.ll_history:
                //历史
                GoIntent(context, HistoryAc.class, null);
                break;
            case R.id.ll_notice:
                GoIntent(context, NoticeListAc.class, null);
                break;
            case R.id.ll_sc:

                if (App.getCmsUserInfo() == null) {
                    GoIntent(context, LoginAc.class, null);
                } else {
                    // Favorites is opened with an explicit Intent that carries a title extra,
                    // instead of going through GoIntent.
                    Intent intent = new Intent(context, MyCollectionAc2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "我的收藏");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

                break;

            case R.id.iv_user_setting:
                //设置
                GoIntent(context, SettingAc.class, null);
                break;
            case R.id.ll_user_info:
                if (App.getCmsUserInfo() == null) {

                    GoIntent(context, LoginAc.class, null);
                } else {
                    GoIntent(context, UserInfoAc.class, null);
                }

                break;

            case R.id.ll_share:
                //分享

                ShareUtils.shareInvite(null, getContext());
                break;
            case R.id.tv_user_integral:
                //积分记录
                if (App.getCmsUserInfo() == null) {

                    GoIntent(context, LoginAc.class, null);
                } else {
                    GoIntent(context, UserPointsAc.class, null);
                }

                break;
            case R.id.tv_user_invite:
                if (App.getCmsUserInfo() == null) {

                    GoIntent(context, LoginAc.class, null);
                } else {
                    GoIntent(context, UserInviteLogsAc.class, null);
                }

                //邀请记录
                break;
            case R.id.tv_user_sign:
                // PointsAc receives the empty params map, and this case has no login check.
                GoIntentSerializable(context, PointsAc.class, params);
                break;

            case R.id.ll_qun:
                // The group key comes from the home config; a null or empty key shows a toast
                // instead of launching anything.
                String qq_qq = App.getAppHomeConfig().getConfig().getQq_qun();

                if (qq_qq != null && !qq_qq.equals("")) {
                    joinQQGroup(qq_qq);
                } else {
                    BaseApplication.showToast("暂无群号");
                }
                break;
            case R.id.ll_qd:
                if (App.getCmsUserInfo() == null) {
                    GoIntent(context, LoginAc.class, null);
                } else {
                    String newsSign = App.getAppHomeConfig().getSystem_ad_config().getAd_watch_reward_times();
                    // Sign-in is enabled only when the configured reward times string is non-empty
                    // and not "0". A value such as "3" goes on to the dialog; otherwise the whole
                    // method returns after the toast.
                    if (newsSign == null || newsSign.equals("") || newsSign.equals("0")) {
                        BaseApplication.showToast("未开启签到功能,请联系客服");
                        return;
                    }

                    String debugInfo = "";
                    // The dialog text embeds the reward points from the home config's ad settings.
                    debugInfo += "观看30s激励广告," + "可以获得【" + App.getAppHomeConfig().getSystem_ad_config().getAd_watch_reward_points() + "】积分 \n";
                    debugInfo += "积分可以用来购买会员，购买会员可免广告观看高清视频，获得更多观影福利。";
                    XPopup.Builder builder = new XPopup.Builder(context);
                    // isDestroyOnDismiss(true) lets the popup be discarded once closed, so each
                    // tap builds a new one.
                    builder.isDestroyOnDismiss(true);
                    builder.asConfirm("每日签到", debugInfo, "取消", "签到", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The loading indicator stays up until the reward video
                                    // reports close or error. onAdClose treats any close as a
                                    // finished watch and sends the reward request.
                                    LoadingUtil.show(getContext());
                                    AdServiceLocator.getInstance().showRewardVideo(getContext(), new AdListener() {
                                        @Override
                                        public void onAdClose() {
                                            LoadingUtil.dismiss();
                                            BaseApplication.showToast("观看广告成功");
                                            watchRewardAd();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            BaseApplication.showToast("加载广告失败:" + msg);
                                            LoadingUtil.dismiss();
                                        }
                                    });
                                }
                            }, null, false)
                            .show();
                }
                break;

            case R.id.ll_version:

                // The version row opens DownVideoInfoAc with mPosition set to 1.
                params.put("mPosition", 1);
                GoIntentSerializable(context, DownVideoInfoAc.class, params);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume re-fetches the logged-in user through mineInfo; a logged-out page makes no
        // request.
        if (App.getCmsUserInfo() != null) {
            mineInfo();
        }

    }

    public void watchRewardAd() {
        // Claims the sign-in reward. A JSON object holding a fresh random UUID is encrypted with
        // CryptoUtil and sent as the single "data" parameter, so each request body differs.
        // Success calls mineInfo to reload the stored user and then shows a toast; failure and
        // error only show a toast.
        HashMap params = new HashMap();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", UUID.randomUUID().toString());
        String text = jsonObject.toJSONString();
        try {
            text = CryptoUtil.encrypt(text, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_KEY");
        } catch (Exception e) {
            BaseApplication.showToast("失败：" + e.getMessage());
            e.printStackTrace();
        }
        params.put("data", text);
        QJHttpMethod.watchRewardAd(params, new IHttpCallBack<QJHttpResult<ChildrenComment>>() {

            @Override
            public void onSuccess(QJHttpResult<ChildrenComment> result) {
                if (result.isSuccessful()) {
                    mineInfo();
                    BaseApplication.showToast("签到成功");
                } else {
                    BaseApplication.showToast(result.msg);
                }

            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("网络连接失败");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast(msg + " code=" + code);
            }
        });
    }
}
