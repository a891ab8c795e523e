/*
 * Connects RegistAc's fields to views in its inflated layout and sends register button taps to
 * RegistAc.OnClick. The constructor fills each annotated field from source and installs the click
 * listener. unbind reverses this, clearing the fields and the listener, and may run only once per
 * binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class RegistAc_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which is how a second unbind is detected.
   */
  private RegistAc target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View btnRegistView;

  @UiThread
  public RegistAc_ViewBinding(RegistAc target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or has another view
    // type, so layout mismatches show up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", EditText.class);
    View view;
    // Looked up as a plain View first because the same view is needed both for the listener and,
    // after the cast, for the field.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'OnClick'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    btnRegistView = view;
    // DebouncingOnClickListener drops a click arriving while a previous one is still being
    // debounced, cutting duplicate taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.iv_get_verify_code, "field 'iv_get_verify_code'", ImageView.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.ll_verify_code = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'll_verify_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAc target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.btnRegist = null;
    target.et_phone = null;
    target.iv_get_verify_code = null;
    target.et_verify_code = null;
    target.et_invite_code = null;
    target.ll_verify_code = null;

    // Clearing the listener stops the button from reaching the released activity through the
    // anonymous listener.
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
  }
}
