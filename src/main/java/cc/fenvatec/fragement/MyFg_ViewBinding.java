/*
 * Connects a MyFg instance to the views of its layout. The constructor looks up each view by id
 * and stores most of them in the fragment's fields. For the clickable rows it installs a debounced
 * listener that forwards the tap to MyFg.onClick, and keeps that view in a private field of this
 * binder. unbind undoes this exactly once: it nulls the fragment's view fields, then detaches
 * every listener through the views kept here. Views wired only for clicks get no field in MyFg, so
 * the binder's own fields are the only place unbind can reach them.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

/**
 * Binds MyFg's views and routes the clicks of its rows to onClick.
 */
public class MyFg_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFg target;

  /**
   * Each ...View field keeps a clickable view so unbind can remove its listener. Some of them,
   * such as llQdView, have no matching field in MyFg.
   */
  private View llHistoryView;

  private View llScView;

  private View llUserInfoView;

  private View llShareView;

  private View llQdView;

  private View llNoticeView;

  private View tvUserIntegralView;

  private View tvUserInviteView;

  private View ivUserSettingView;

  private View llMyfollowView;

  private View tvUserSignView;

  private View llQunView;

  private View llFkView;

  private View llFindView;

  private View llVersionView;

  @UiThread
  public MyFg_ViewBinding(final MyFg target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView. castView
    // then checks its class before storing it, so changing the widget type in the layout fails
    // here, not later at use.
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before the main thread
    // has re-enabled it, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row goes to the same MyFg.onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    // ll_Myfollow is only stored as a field here. It is looked up again further down for its click
    // listener, and both lookups return the same view.
    target.llMyfollow = Utils.findRequiredViewAsType(source, R.id.ll_Myfollow, "field 'llMyfollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onClick'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds the view and checks its class in
    // one step and adds no listener.
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_level, "field 'tv_user_vip_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_integral, "field 'tv_user_integral' and method 'onClick'");
    target.tv_user_integral = Utils.castView(view, R.id.tv_user_integral, "field 'tv_user_integral'", TextView.class);
    tvUserIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_invite, "field 'tv_user_invite' and method 'onClick'");
    target.tv_user_invite = Utils.castView(view, R.id.tv_user_invite, "field 'tv_user_invite'", TextView.class);
    tvUserInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHs = Utils.findRequiredViewAsType(source, R.id.recyclerview_hs, "field 'recyclerViewHs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onClick'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_user_info_right = Utils.findRequiredViewAsType(source, R.id.ll_user_info_right, "field 'll_user_info_right'", LinearLayout.class);
    // The field readView is bound to the red_view id, so search by the id, not the field name,
    // when changing the layout.
    target.readView = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'readView'", View.class);
    target.redViewNotice = Utils.findRequiredViewAsType(source, R.id.red_view_notice, "field 'redViewNotice'", View.class);
    target.iv_user_vip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'iv_user_vip'", ImageView.class);
    target.tvMyHistory = Utils.findRequiredViewAsType(source, R.id.tv_my_history, "field 'tvMyHistory'", TextView.class);
    target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.av_native_ad = Utils.findRequiredViewAsType(source, R.id.av_native_ad, "field 'av_native_ad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.av_native_ad_information = Utils.findRequiredViewAsType(source, R.id.av_native_ad_information, "field 'av_native_ad_information'", FrameLayout.class);
    // ll_qd and the click targets after it have no field in MyFg. The View kept here is what
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_qd, "method 'onClick'");
    llQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onClick'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_setting, "method 'onClick'");
    ivUserSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second lookup of ll_Myfollow, this time for its listener. Its field llMyfollow was already
    // set above.
    view = Utils.findRequiredView(source, R.id.ll_Myfollow, "method 'onClick'");
    llMyfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_sign, "method 'onClick'");
    tvUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qun, "method 'onClick'");
    llQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fk, "method 'onClick'");
    llFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFg target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fragment fields gets null. Nulling them releases the
    // fragment's hold on the old view tree.
    target.llHistory = null;
    target.llMyfollow = null;
    target.llSc = null;
    target.iv_user_pic = null;
    target.tv_user_name = null;
    target.tv_user_vip_level = null;
    target.tv_user_integral = null;
    target.tv_user_invite = null;
    target.recyclerView = null;
    target.recyclerViewHs = null;
    target.ll_user_info = null;
    target.ll_user_info_right = null;
    target.readView = null;
    target.redViewNotice = null;
    target.iv_user_vip = null;
    target.tvMyHistory = null;
    target.tvMyMsg = null;
    target.ll_root = null;
    target.av_native_ad = null;
    target.llVersion = null;
    target.tvVersion = null;
    target.llShare = null;
    target.av_native_ad_information = null;

    // Listeners are removed through the saved views, not the fragment's fields, because those
    // fields were just nulled and seven of these views never had one. Each anonymous listener
    // holds the fragment, so removing it also breaks the view's reference back to MyFg.
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llQdView.setOnClickListener(null);
    llQdView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    tvUserIntegralView.setOnClickListener(null);
    tvUserIntegralView = null;
    tvUserInviteView.setOnClickListener(null);
    tvUserInviteView = null;
    ivUserSettingView.setOnClickListener(null);
    ivUserSettingView = null;
    llMyfollowView.setOnClickListener(null);
    llMyfollowView = null;
    tvUserSignView.setOnClickListener(null);
    tvUserSignView = null;
    llQunView.setOnClickListener(null);
    llQunView = null;
    llFkView.setOnClickListener(null);
    llFkView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
  }
}
