/*
 * Binds the TabLayout and ViewPager of a CompetitionFgNew from a view tree by id, and clears them
 * again on unbind. The constructor throws if either view is missing or has the wrong type. unbind
 * may be called only once: a second call throws IllegalStateException because target has already
 * been nulled.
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

public class CompetitionFgNew_ViewBinding implements Unbinder {
  private CompetitionFgNew target;

  @UiThread
  public CompetitionFgNew_ViewBinding(CompetitionFgNew target, View source) {
    this.target = target;

    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionFgNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.viewpager = null;
  }
}
