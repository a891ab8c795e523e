/*
 * Slides each newly added RecyclerView item in from the left: the item's view starts shifted left
 * by its own width and animates translationX back to zero over 300 ms. It reports start and finish
 * to the DefaultItemAnimator base so RecyclerView's bookkeeping stays in step.
 */
package cc.fenvatec.ui.video.ui.cl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class LeftToRightItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // 从左到右进入动画
        final RecyclerView.ViewHolder animHolder = holder;
        dispatchAddStarting(animHolder);

        final View view = holder.itemView;
        // getWidth() is 0 before the view is laid out, and then the item just appears in place
        // with no slide.
        view.setTranslationX(-view.getWidth());
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getAddDuration());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchAddFinished(animHolder);
                // Only tells listeners that all animations are done once nothing else is still
                // running.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        animator.start();

        return true;
    }

    @Override
    public long getAddDuration() {
        return 300;
    }
}
