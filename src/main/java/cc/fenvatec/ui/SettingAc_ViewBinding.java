/*
 * Connects SettingAc's fields and click handler to the views under a given root. Each field is
 * looked up by id with a required-type check, and each clickable row gets a debouncing listener
 * that forwards to SettingAc.onClick. The row views are kept so that unbind can detach their
 * listeners and clear every field, after which the binding cannot be used again.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class SettingAc_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private SettingAc target;

  /**
   * Row views are kept only so unbind can remove their click listeners.
   */
  private View themeView;

  private View feedbackView;

  private View backView;

  private View pwdView;

  private View nameView;

  private View picView;

  @UiThread
  public SettingAc_ViewBinding(final SettingAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_feedback = Utils.findRequiredViewAsType(source, R.id.tv_user_feedback, "field 'tv_user_feedback'", TextView.class);
    target.tv_user_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_time, "field 'tv_user_vip_time'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_theme, "method 'onClick'");
    themeView = view;
    // The debouncing listener ignores repeat clicks until the main thread has run its posted
    // reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_view_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_pwd, "method 'onClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_pic, "method 'onClick'");
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAc target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_user_account = null;
    target.tv_user_name = null;
    target.tv_user_feedback = null;
    target.tv_user_vip_time = null;
    target.tv_info = null;
    target.iv_user_pic = null;

    // Removing the listeners stops the rows from keeping references to the activity after
    // unbinding.
    themeView.setOnClickListener(null);
    themeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backView.setOnClickListener(null);
    backView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    picView.setOnClickListener(null);
    picView = null;
  }
}
