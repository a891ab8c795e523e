/*
 * A ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically more than the system touch slop since it went down.
 */
package cc.fenvatec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView {
    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled for screen density.
     */
    private int touchSlop;
    /**
     * Raw screen Y of the last ACTION_DOWN; raw coordinates do not shift as this view scrolls.
     */
    private int lastTouchY;

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getRawY();
                break;
            // With a slop of 8 and a down at 100, a move to 109 intercepts (9 > 8) while 108 does
            // not; horizontal movement is ignored.
            case MotionEvent.ACTION_MOVE:
                // 竖直方向的滑动距离大于TouchSlop值时，拦截触摸事件
                if (Math.abs((int) event.getRawY() - lastTouchY) > touchSlop) {
                    // Returning true takes the rest of the gesture from the child and hands it to
                    // this view's own scrolling.
                    return true;
                }
                break;
        }
        // Other cases fall back to ScrollView's own interception rules.
        return super.onInterceptTouchEvent(event);
    }
}
