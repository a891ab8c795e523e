/*
 * Binds AppNoticeAc's four view fields to views found by id in the inflated layout, and clears
 * them on unbind.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppNoticeAc_ViewBinding implements Unbinder {
  private AppNoticeAc target;

  @UiThread
  public AppNoticeAc_ViewBinding(AppNoticeAc target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name only
    // describes a failed lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNoticeAc target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after clearing target leaves the activity holding none of these views.
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
  }
}
