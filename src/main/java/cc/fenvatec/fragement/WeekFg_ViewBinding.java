/*
 * Binds the views that WeekFg marks with @BindView: the constructor looks up tb_layout and
 * viewPager in source and stores them in the fragment's fields, failing if a view is missing or
 * has the wrong type. unbind clears those fields and the stored target.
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

public class WeekFg_ViewBinding implements Unbinder {
    private WeekFg target;

    @UiThread
    public WeekFg_ViewBinding(WeekFg target, View source) {
        this.target = target;

        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekFg target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLayout = null;
        target.viewpager = null;
    }
}
