/*
 * Measures finger travel on each axis during a gesture, and once vertical travel exceeds
 * horizontal travel it lets the parent intercept touches again, so an outer vertical scroller can
 * take the gesture over. Totals are summed path lengths, reset on every ACTION_DOWN, and normal
 * dispatch always follows.
 */
package com.brivalor.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * 滚动控件, 解决滑动时的冲突（嵌套滚动控件时）
 */
class ClashHorizontalScrollView : HorizontalScrollView {
    var xStart = 0f
    var yStart = 0f
    private var totalDeltaX = 0f
    private var totalDeltaY = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0f
                totalDeltaY = 0f
                xStart = ev.x
                yStart = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val currentY = ev.y
                // Each step is the absolute distance from the previous move, so back-and-forth
                // motion still adds up. Example: steps (3,1) and (2,4) give totals X 5, Y 5, which
                // triggers nothing; a further (0,2) makes Y 7 > X 5.
                val deltaX = Math.abs(currentX - xStart)
                val deltaY = Math.abs(currentY - yStart)
                totalDeltaX += deltaX
                totalDeltaY += deltaY
                val horizontalDistance = totalDeltaY
                xStart = currentX
                yStart = currentY
                if (horizontalDistance > totalDeltaX) {
                    // Passing false clears any earlier request from this view's children, so the
                    // parent may claim the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
