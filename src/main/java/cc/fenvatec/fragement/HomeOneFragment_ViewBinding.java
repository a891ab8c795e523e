/*
 * Fills HomeOneFragment's frame, list and banner-background fields from a root view, failing if
 * any id is missing. unbind nulls those fields and throws if called twice.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  @UiThread
  public HomeOneFragment_ViewBinding(HomeOneFragment target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.iv_banner_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_banner_head_bg, "field 'iv_banner_head_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneFragment target = this.target;
    // The first unbind clears target, which turns any repeat call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.mRv = null;
    target.iv_banner_head_bg = null;
  }
}
