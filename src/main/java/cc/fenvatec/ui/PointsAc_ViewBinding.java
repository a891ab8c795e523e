/*
 * Fills PointsAc's list, refresh container and toolbar fields from a root view, and nulls them
 * again on unbind. The target reference is dropped before the fields are cleared, so a second
 * unbind throws IllegalStateException instead of writing into a released activity.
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

public class PointsAc_ViewBinding implements Unbinder {
    private PointsAc target;

    @UiThread
    public PointsAc_ViewBinding(PointsAc target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's class differs, so ac_points must
        // hold all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsAc target = this.target;
        // This guard is what turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.toolbar = null;
    }
}
