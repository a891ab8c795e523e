/*
 * Binds the five DownVideoInfoAc view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor looks up each id as a required view of the expected type.
 * unbind nulls each field and drops the target reference, so the binding no longer holds the
 * activity's views.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.google.android.material.tabs.TabLayout;

public class DownVideoInfoAc_ViewBinding implements Unbinder {
  private DownVideoInfoAc target;

  @UiThread
  public DownVideoInfoAc_ViewBinding(DownVideoInfoAc target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.av_native_ad = Utils.findRequiredViewAsType(source, R.id.av_native_ad, "field 'av_native_ad'", FrameLayout.class);
    target.av_native_ad_information = Utils.findRequiredViewAsType(source, R.id.av_native_ad_information, "field 'av_native_ad_information'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownVideoInfoAc target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbLayout = null;
    target.viewpager = null;
    target.av_native_ad = null;
    target.av_native_ad_information = null;
  }
}
