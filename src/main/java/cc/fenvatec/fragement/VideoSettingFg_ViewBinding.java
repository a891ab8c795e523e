/*
 * Binds VideoSettingFg's tab layout and view pager from the root view by resource id, failing if
 * either is missing or has the wrong type. unbind clears both fields and throws if called a second
 * time, since the target reference is dropped on the first call.
 */
package cc.fenvatec.fragement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.google.android.material.tabs.TabLayout;

public class VideoSettingFg_ViewBinding implements Unbinder {
  private VideoSettingFg target;

  @UiThread
  public VideoSettingFg_ViewBinding(VideoSettingFg target, View source) {
    this.target = target;

    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.video_setting_tb_layout, "field 'tbLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.video_setting_view_page, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettingFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.viewpager = null;
  }
}
