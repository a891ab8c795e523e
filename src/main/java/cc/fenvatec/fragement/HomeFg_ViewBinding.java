/*
 * Wires HomeFg's views from a root view: it looks up each required id, stores typed views into
 * HomeFg's fields, and attaches debounced click listeners to three containers. The ll_menu and
 * ll_hs clicks go to onClick and the ll_select click goes to OnClick. The constructor and unbind
 * work as a pair. The constructor remembers the clicked views, and unbind later clears HomeFg's
 * fields and detaches those listeners.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;
import cc.fenvatec.ui.weight.AdvertView;

import com.google.android.material.tabs.TabLayout;

public class HomeFg_ViewBinding implements Unbinder {
  private HomeFg target;

  /**
   * Held only so unbind can detach the listener on this view. The same holds for the two fields
   * below.
   */
  private View llMenuView;

  private View llHsView;

  /**
   * This is the only reference to the ll_select view, which gets a click handler but no field on
   * HomeFg.
   */
  private View llSelectView;

  @UiThread
  public HomeFg_ViewBinding(final HomeFg target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in this description if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'onClick'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    llMenuView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to HomeFg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", ImageView.class);
    target.ad_select = Utils.findRequiredViewAsType(source, R.id.ad_select, "field 'ad_select'", AdvertView.class);
    view = Utils.findRequiredView(source, R.id.ll_hs, "field 'll_hs' and method 'onClick'");
    target.ll_hs = Utils.castView(view, R.id.ll_hs, "field 'll_hs'", LinearLayout.class);
    llHsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.im_dwon = Utils.findRequiredViewAsType(source, R.id.im_dwon, "field 'im_dwon'", ImageView.class);
    // Binds a method only, and note it calls the capitalized OnClick rather than onClick.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'OnClick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFg target = this.target;
    // target is cleared on the first call, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
    target.toolbar = null;
    target.tbLayout = null;
    target.tvMenu = null;
    target.ad_select = null;
    target.ll_hs = null;
    target.viewpager = null;
    target.im_dwon = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which capture the
    // HomeFg instance.
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    llHsView.setOnClickListener(null);
    llHsView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
