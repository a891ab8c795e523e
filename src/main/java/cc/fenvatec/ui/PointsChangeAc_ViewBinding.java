/*
 * Binds eight PointsChangeAc view fields from a root view. Clicks on the submit view are routed to
 * target.onClick through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * nulls those fields, detaches the listener from the kept clickView and forgets it, and throws if
 * called again.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

public class PointsChangeAc_ViewBinding implements Unbinder {
    private PointsChangeAc target;

    /**
     * Kept only so unbind can detach the click listener; the submit view has no field in the
     * activity.
     */
    private View clickView;

    @UiThread
    public PointsChangeAc_ViewBinding(final PointsChangeAc target, View source) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_time, "field 'tv_user_vip_time'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
        target.et_card_num= Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
        target.et_card_pwd= Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'et_card_pwd'", EditText.class);
        target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", ImageView.class);

        View view;
        // Throws if the submit view is missing, and names the onClick method in the message.
        view = Utils.findRequiredView(source, R.id.cv_vip_submit, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener reaches the activity through the final parameter and passes the
                // clicked view, whose id picks the switch branch in onClick.
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PointsChangeAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes a second unbind fail at the guard above.
        this.target = null;

        target.toolbar = null;
        target.tv_user_name = null;
        target.tv_user_vip_time = null;
        target.tvPoints = null;
        target.tvInvite = null;
        target.et_card_num = null;
        target.et_card_pwd = null;
        target.iv_user_pic = null;
        // Detaching the listener stops later clicks from calling onClick on an activity whose
        // fields are now null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
