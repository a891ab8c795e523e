/*
 * Looks up each HistoryAc view by its layout id and stores it in the matching field, and unbind
 * later clears them again. The constructor must run after the layout is set, because every lookup
 * is required.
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

/**
 * Keeps its target only until unbind, and that null reference is what marks the binder as spent.
 */
public class HistoryAc_ViewBinding implements Unbinder {
  private HistoryAc target;

  @UiThread
  public HistoryAc_ViewBinding(HistoryAc target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type. The quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.infoSmartrefresh = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'infoSmartrefresh'", SmartRefreshLayout.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.cv_view_del = Utils.findRequiredViewAsType(source, R.id.cv_view_del, "field 'cv_view_del'", CardView.class);
    target.cv_view_diss = Utils.findRequiredViewAsType(source, R.id.cv_view_diss, "field 'cv_view_diss'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAc target = this.target;
    // A second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.infoSmartrefresh = null;
    target.llDel = null;
    target.tv_no_data = null;
    target.ll_bottom = null;
    target.cv_view_del = null;
    target.cv_view_diss = null;
  }
}
