/*
 * Binds the image, login text, list and refresh layout views of a CompetitionFg from a view tree
 * by id, and sets them back to null on unbind.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompetitionFg_ViewBinding implements Unbinder {
  private CompetitionFg target;

  @UiThread
  public CompetitionFg_ViewBinding(CompetitionFg target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error message.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.mIv, "field 'mIv'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionFg target = this.target;
    // A second unbind throws because the first call cleared target, which also drops this
    // binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.tvLogin = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
