/*
 * Shows the signed-in user's profile with VIP status and points, and lets them buy a VIP tier with
 * points or open a points-exchange popup. initSubViews fills the name, expiry, points, invite
 * count and avatar from the user cached in App. initData sets up a horizontal tier list and loads
 * the tiers from the server. A tap on a tier makes it the only selected one in selectBean. The
 * submit button asks for confirmation, then apiUserBuyVip sends that tier's index, stores the
 * returned user info and refreshes the points and invite texts.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cc.fenvatec.ui.dialog.PointsShareBottomPopup;
import cc.fenvatec.ui.dialog.PicturePickerDialog;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoAc extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar            toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView       recyclerView;
    CmsPointsAdapter   adapter;

    @BindView(R.id.tv_user_name)
    TextView           tv_user_name;

    @BindView(R.id.tv_user_vip_time)
    TextView           tv_user_vip_time;

    @BindView(R.id.iv_user_pic)
    ImageView          iv_user_pic;

    @BindView(R.id.tvPoints)
    TextView           tvPoints;

    @BindView(R.id.tvInvite)
    TextView           tvInvite;

    PicturePickerDialog dialog;

    String userName;

    /**
     * Tier list backing the adapter; it is replaced whenever the VIP center call succeeds.
     */
    private List<CmsUserInfo.CmsVipGroupList> videoDeailBeans = new ArrayList<>();
    /**
     * Tier to buy: null until the tiers load or one is tapped, and checked by onClick before a
     * purchase starts.
     */
    private CmsUserInfo.CmsVipGroupList selectBean = null;
    @Override
    protected int intView() {
        return R.layout.ac_user_info;
    }

    private void initAdapter() {
        adapter = new CmsPointsAdapter(videoDeailBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one tier is selected at a time: every item's flag is cleared, the tapped
                // one is set, and the whole list is redrawn.
                selectBean = (CmsUserInfo.CmsVipGroupList) adapter.getData().get(position);
                for(CmsUserInfo.CmsVipGroupList bean : (List<CmsUserInfo.CmsVipGroupList>) adapter.getData()){
                    bean.isSelect = false;
                }
                selectBean.isSelect = true;
                adapter.notifyDataSetChanged();
            }
        });
        // Loaded only after the adapter is attached, so the success callback's
        // notifyDataSetChanged reaches a live adapter.
        apiUserVipCenter();
    }

    @Override
    protected void initData() {
        initImmersionBar();

        initAdapter();
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        dialog = new PicturePickerDialog(this);
        // With no cached user, none of the header views are filled.
        if (App.getCmsUserInfo() != null) {
            CmsUserInfo.CmsUser cmsUser = App.getCmsUserInfo().user;
            // The name view's selected state follows VIP status.
            if (cmsUser.isIs_vip()) {
                tv_user_name.setSelected(true);
            } else {
                tv_user_name.setSelected(false);
            }
            // user_end_time is in seconds and is compared with the current time in seconds, so a
            // zero or past end time takes the expired branch. Both branches multiply by 1000L in
            // long arithmetic to pass milliseconds to DateUtil.formatDate as a string, so an end
            // time of 100 becomes "100000".
            if (cmsUser.getUser_end_time() > 0 && Calendar.getInstance().getTimeInMillis() / 1000 <= cmsUser.getUser_end_time()) {
                String date = DateUtil.formatDate("" + cmsUser.getUser_end_time() * 1000L);
                tv_user_vip_time.setText("到期时间:" + date);
            } else {
                tv_user_vip_time.setText("已过期:" + DateUtil.formatDate("" + cmsUser.getUser_end_time() * 1000L));
            }
            // A non-empty nickname is shown in preference to the account name.
            if(cmsUser.getUser_nick_name()!=null && cmsUser.getUser_nick_name().length()>0){
                userName = cmsUser.getUser_nick_name();
            }else {
                userName = cmsUser.getUser_name();
            }
            tv_user_name.setText(userName);
            // Points and invite count are shown above their labels on a second line.
            tvPoints.setText(cmsUser.getUser_points()+"\n 积分");
            tvInvite.setText(cmsUser.getInvite_count()+"\n 邀请");
            ImageLoader.loadUrlImage(this,cmsUser.getUser_avatar(),iv_user_pic);

        }
    }



    @Override
    protected void initEvent() {
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
        int message = event.message;
    }

    @OnClick({R.id.cv_vip_submit,R.id.tv_vip_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_vip_submit:
                //提交购买会员
                if (selectBean == null) {
                    toast("请选择会员类型");
                    return;
                }
                // The confirmation text shows the tier's point cost and name; the purchase runs
                // only on confirm.
                String tsString = "确定花费"+selectBean.getPoints()+"购买"+selectBean.getName()+"会员吗？";
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm("提示", tsString, "取消", "确定", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                 apiUserBuyVip();
                            }
                        }, null, false)
                        .show();
                break;
            case R.id.tv_vip_exchange:
                PointsShareBottomPopup bottomPopup = new PointsShareBottomPopup(this);
                // After an exchange inside the popup, the points and invite texts are refreshed
                // from the user it reports.
                bottomPopup.setPointsSuccessful(new PointsShareBottomPopup.PointsSuccessListener() {
                    @Override
                    public void onPointsExchanged(CmsUserInfo.CmsUser user) {
                        tvPoints.setText(user.getUser_points()+"\n 积分");
                        tvInvite.setText(user.getInvite_count()+"\n 邀请");
                    }
                });
                // asCustom hands this builder's keyboard settings to the popup, so it must run
                // before show().
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.autoOpenSoftInput(true);
                builder.moveUpToKeyboard(true);
                builder.asCustom(bottomPopup);
                bottomPopup.show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 会员购买
     */
    public void apiUserBuyVip() {
        // A progress dialog is shown for the purchase and hidden first in every callback.
        progress("加载中...");
        HashMap params = new HashMap<>();
        // Requires selectBean to be set; the server identifies the tier by its index.
        params.put("index", selectBean.getIndex());
        QJHttpMethod.userBuyVip(params, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> t) {
                hideProgress();
                if (t.isSuccessful()) {
                    toast("购买成功");
                    // The returned user info replaces the cached one, and the points and invite
                    // texts are read back from it. Event 8001 is then posted on EventBus for other
                    // subscribers.
                    App.setCmsUserInfo(t.data);
                    CmsUserInfo.CmsUser cmsUser = App.getCmsUserInfo().user;
                    tvPoints.setText(cmsUser.getUser_points()+"\n 积分");
                    tvInvite.setText(cmsUser.getInvite_count()+"\n 邀请");
                    App.setCmsUserInfo(t.data);
                    EventBus.getDefault().post(new MessageEvent(8001, null));
                } else {
                    toast("购买失败:" + t.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                hideProgress();
                toast("购买失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                hideProgress();
                toast("购买失败:" + error);
            }
        });
    }

    /**
     * 用户会员中心
     */
    public void apiUserVipCenter() {
        HashMap params = new HashMap<>();
        QJHttpMethod.userVipCenter(params, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> t) {
                if (t.isSuccessful()) {
                    videoDeailBeans.clear();
                    videoDeailBeans.addAll(t.data.vip_group_list);
                    // The first loaded tier is preselected, so the submit button has a tier
                    // without a tap.
                    if(videoDeailBeans.size()>0) {
                        selectBean = videoDeailBeans.get(0);
                        selectBean.isSelect = true;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("" + t.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                // The failure and error paths only hide the progress indicator and show no
                // message.
                hideProgress();
            }
        }, new IError() {
            @Override
            public void onError(int code, String error) {
                hideProgress();
            }
        });
    }
}
