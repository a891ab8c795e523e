/*
 * Binds AppNoticeDetailAc's toolbar and two text views to views found by id, and clears them on
 * unbind.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class AppNoticeDetailAc_ViewBinding implements Unbinder {
  private AppNoticeDetailAc target;

  @UiThread
  public AppNoticeDetailAc_ViewBinding(AppNoticeDetailAc target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNoticeDetailAc target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
