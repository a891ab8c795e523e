/*
 * Butter Knife binding for TopicListAc. The constructor looks up the toolbar, list, refresh layout
 * and no-data text by id in the given root view and assigns them to the activity's fields, and
 * unbind sets them back to null.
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

public class TopicListAc_ViewBinding implements Unbinder {
  private TopicListAc target;

  @UiThread
  public TopicListAc_ViewBinding(TopicListAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListAc target = this.target;
    // Clearing target first makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_no_data = null;
  }
}
