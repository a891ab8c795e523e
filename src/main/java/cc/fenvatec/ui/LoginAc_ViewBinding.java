/*
 * Connects LoginAc's @BindView fields to views in a given root and detaches them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if the view is
 * missing or is not of the field's type; the string names the field in that error. unbind works
 * once: it clears the stored target first, so a second call hits the null check and throws
 * IllegalStateException. After unbind the activity's view fields are null, so they must not be
 * used afterwards.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class LoginAc_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null means unbind has already run.
   */
  private LoginAc target;

  @UiThread
  public LoginAc_ViewBinding(LoginAc target, View source) {
    this.target = target;

    // Direct assignment from this class needs the activity's fields to be at least
    // package-visible.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tv_update_pwd = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd, "field 'tv_update_pwd'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.iv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.iv_get_verify_code, "field 'iv_get_verify_code'", ImageView.class);
    target.ll_verify_code = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'll_verify_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tv_update_pwd = null;
    target.tv_forget = null;
    target.et_verify_code = null;
    target.iv_get_verify_code = null;
    target.ll_verify_code = null;
  }
}
