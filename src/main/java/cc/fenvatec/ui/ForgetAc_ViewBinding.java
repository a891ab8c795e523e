/*
 * Connects ForgetAc's annotated view fields to views in an inflated hierarchy and later releases
 * them. The constructor looks up each field's id under source and stores the cast view into the
 * target. unbind drops the stored target and nulls those same fields, and it can succeed only once
 * per instance.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class ForgetAc_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ForgetAc target;

  @UiThread
  public ForgetAc_ViewBinding(ForgetAc target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so a layout missing any of these ten views cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.ll_updata = Utils.findRequiredViewAsType(source, R.id.ll_updata, "field 'll_updata'", LinearLayout.class);
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd_2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'et_new_pwd_2'", EditText.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.cv_phone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cv_phone'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind throws instead of touching the
    // activity again.
    this.target = null;

    target.toolbar = null;
    target.et_account = null;
    target.et_phone = null;
    target.btnLogin = null;
    target.ll_updata = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_new_pwd_2 = null;
    target.tv_msg = null;
    target.cv_phone = null;
  }
}
