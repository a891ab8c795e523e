/*
 * Binds the four views of a WelcomeAc layout to that activity's fields and clears them again. The
 * constructor finds each required view by id under the root and assigns it to the target. unbind
 * nulls those fields and forgets the target, so calling it twice throws.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class WelcomeAc_ViewBinding implements Unbinder {
  private WelcomeAc target;

  @UiThread
  public WelcomeAc_ViewBinding(WelcomeAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated type, so
    // layout errors surface when the binding is created.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.im_app = Utils.findRequiredViewAsType(source, R.id.im_app, "field 'im_app'", ImageView.class);
    target.tv_msg_app = Utils.findRequiredViewAsType(source, R.id.tv_msg_app, "field 'tv_msg_app'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat unbind fail at the check above.
    this.target = null;

    target.flLayout = null;
    target.container = null;
    target.im_app = null;
    target.tv_msg_app = null;
  }
}
