/*
 * Binds the three views that TypeFg declares with @BindView, looking each one up by resource id in
 * the given root view, and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, naming the field in the message.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TypeFg_ViewBinding implements Unbinder {
  private TypeFg target;

  @UiThread
  public TypeFg_ViewBinding(TypeFg target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.im_ok = Utils.findRequiredViewAsType(source, R.id.im_ok, "field 'im_ok'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFg target = this.target;
    // Unbinding twice is an error, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.im_ok = null;
  }
}
