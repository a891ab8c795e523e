/*
 * Binds the views of a VodInfoAc layout to that activity's fields and clears them again. The
 * constructor looks each view up by id under the given root and stores it on the target. unbind
 * nulls the same four fields and drops the target, so a second call throws.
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

public class VodInfoAc_ViewBinding implements Unbinder {
  private VodInfoAc target;

  @UiThread
  public VodInfoAc_ViewBinding(VodInfoAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a missing
    // view fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field smartRefreshLayout is bound to the view whose id is refreshLayout; the names
    // differ.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodInfoAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tv_no_data = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
