/*
 * Looks up UserInfoAc's views inside a given source view, stores them in the activity's fields,
 * and wires two clickable views to the activity's single onClick. The constructor keeps the target
 * and both clickable views so that unbind can later null the fields and detach the listeners. The
 * constructor must run first, and unbind then works once.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

/**
 * Binds UserInfoAc's fields and routes the buy and exchange buttons to onClick.
 */
public class UserInfoAc_ViewBinding implements Unbinder {
  private UserInfoAc target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View vipSubmitView;

  private View vipExchangeView;

  @UiThread
  public UserInfoAc_ViewBinding(final UserInfoAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_time, "field 'tv_user_vip_time'", TextView.class);
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_vip_submit, "method 'onClick'");
    vipSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    // Both views share one handler, so onClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_exchange, "method 'onClick'");
    vipExchangeView = view;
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
    UserInfoAc target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tv_user_name = null;
    target.tv_user_vip_time = null;
    target.iv_user_pic = null;
    target.tvPoints = null;
    target.tvInvite = null;

    // Removing the listeners drops the anonymous classes that still reference the target.
    vipSubmitView.setOnClickListener(null);
    vipSubmitView = null;
    vipExchangeView.setOnClickListener(null);
    vipExchangeView = null;
  }
}
