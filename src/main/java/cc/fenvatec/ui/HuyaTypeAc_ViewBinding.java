/*
 * Looks up the list, refresh layout and toolbar of HuyaTypeAc by layout id and stores them in its
 * fields. unbind clears those fields once and throws on a second call.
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

public class HuyaTypeAc_ViewBinding implements Unbinder {
  private HuyaTypeAc target;

  @UiThread
  public HuyaTypeAc_ViewBinding(HuyaTypeAc target, View source) {
    this.target = target;

    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", RecyclerView.class);
    target.infoSmartrefresh = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'infoSmartrefresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuyaTypeAc target = this.target;
    // A null target means unbind has already run, so the call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoList = null;
    target.infoSmartrefresh = null;
    target.toolbar = null;
  }
}
