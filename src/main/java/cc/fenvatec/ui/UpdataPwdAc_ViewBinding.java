/*
 * Butter Knife binding for UpdataPwdAc. It assigns the toolbar and the three password fields from
 * the root view and routes clicks on the update button to the activity's OnClick. unbind nulls
 * those fields, removes the click listener and drops the button reference.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class UpdataPwdAc_ViewBinding implements Unbinder {
  private UpdataPwdAc target;

  private View btnUpdataView;

  @UiThread
  public UpdataPwdAc_ViewBinding(final UpdataPwdAc target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_updata, "method 'OnClick'");
    btnUpdataView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run the checks and the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPwdAc target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_old_password = null;
    target.etPassword = null;
    target.etPassword2 = null;

    btnUpdataView.setOnClickListener(null);
    btnUpdataView = null;
  }
}
