/*
 * Connects ShareAc to its layout. The constructor stores six views in ShareAc's fields and gives
 * tv_share_down a debounced listener that calls ShareAc.onclick, keeping that view so unbind can
 * take the listener off. unbind may run once: it nulls those fields and the listener.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

/**
 * Binds ShareAc's fields and routes the save button to onclick.
 */
public class ShareAc_ViewBinding implements Unbinder {
  private ShareAc target;

  /**
   * tv_share_down has no field in ShareAc, so this saved view is what unbind uses to detach its
   * listener.
   */
  private View shareDownView;

  @UiThread
  public ShareAc_ViewBinding(final ShareAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_vod_name = Utils.findRequiredViewAsType(source, R.id.tv_vod_name, "field 'tv_vod_name'", TextView.class);
    target.iv_share_pic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'iv_share_pic'", ImageView.class);
    target.cv_share_pic = Utils.findRequiredViewAsType(source, R.id.cv_share_pic, "field 'cv_share_pic'", CardView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    // If tv_share_down is missing, the error names the onclick method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_share_down, "method 'onclick'");
    shareDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAc target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_vod_name = null;
    target.iv_share_pic = null;
    target.cv_share_pic = null;
    target.rlRoot = null;
    target.ivQrcode = null;

    // The anonymous listener holds the activity, so removing it breaks the view's reference back
    // to ShareAc.
    shareDownView.setOnClickListener(null);
    shareDownView = null;
  }
}
