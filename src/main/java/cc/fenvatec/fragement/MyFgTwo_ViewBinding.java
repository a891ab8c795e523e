/*
 * Binds MyFgTwo's recyclerView and smartRefreshLayout by id from the inflated root view, and
 * throws if either view is missing or of another type. unbind nulls both fields and drops the
 * fragment reference.
 */
package cc.fenvatec.fragement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFgTwo_ViewBinding implements Unbinder {
  private MyFgTwo fragment;

  @UiThread
  public MyFgTwo_ViewBinding(MyFgTwo fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFgTwo fragment = this.fragment;
    // A second unbind finds the fragment reference already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.smartRefreshLayout = null;
  }
}
