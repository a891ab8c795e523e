/*
 * Binds TVUrlDialog's two RecyclerViews from a root view by id and clears them again on unbind.
 * findRequiredViewAsType fails when a view is missing or of another type, and a second unbind
 * throws.
 */
package cc.fenvatec.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class TVUrlDialog_ViewBinding implements Unbinder {
  private TVUrlDialog target;

  @UiThread
  public TVUrlDialog_ViewBinding(TVUrlDialog target, View source) {
    this.target = target;

    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVUrlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
  }
}
