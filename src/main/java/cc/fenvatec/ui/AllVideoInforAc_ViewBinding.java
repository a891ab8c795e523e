/*
 * Binds AllVideoInforAc's three view fields to views found by id in the inflated layout, and
 * clears them on unbind.
 */
package cc.fenvatec.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllVideoInforAc_ViewBinding implements Unbinder {
  private AllVideoInforAc target;

  @UiThread
  public AllVideoInforAc_ViewBinding(AllVideoInforAc target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is only
    // used to describe a failed lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideoInforAc target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after target is cleared, so the activity no longer holds these views.
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
