/*
 * Attaches MyCollectionAc2's eight @BindView fields to views found by id in a given root, and
 * detaches them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id
 * is missing from the layout or the view has another type, naming the field in the message. unbind
 * may run once: it clears target first, so a second call finds null and throws
 * IllegalStateException. After unbind the activity's view fields are null and must not be used.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectionAc2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private MyCollectionAc2 target;

  @UiThread
  public MyCollectionAc2_ViewBinding(MyCollectionAc2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // infoSmartrefresh is the one layout the activity uses for both pull-to-refresh and load-more.
    target.infoSmartrefresh = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'infoSmartrefresh'", SmartRefreshLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.cv_view_diss = Utils.findRequiredViewAsType(source, R.id.cv_view_diss, "field 'cv_view_diss'", CardView.class);
    target.cv_view_del = Utils.findRequiredViewAsType(source, R.id.cv_view_del, "field 'cv_view_del'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAc2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_no_data = null;
    target.recyclerView = null;
    target.infoSmartrefresh = null;
    target.ll_edit = null;
    target.ll_bottom = null;
    target.cv_view_diss = null;
    target.cv_view_del = null;
  }
}
