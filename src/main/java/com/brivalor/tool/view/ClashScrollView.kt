/*
 * A vertical scroller that declines to steal a gesture whose horizontal travel outweighs its
 * vertical travel, leaving it with the touched child, such as a nested horizontal scroller. Totals
 * are summed step lengths, cleared on each ACTION_DOWN; all other cases use ScrollView's own
 * interception.
 */
package com.brivalor.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 滚动控件, 解决滑动时的冲突（嵌套滚动控件时）
 */

class ClashScrollView : ScrollView {
    var xStart = 0f
    var yStart = 0f
    private var totalDeltaX = 0f
    private var totalDeltaY = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0f
                totalDeltaY = 0f
                xStart = event.x
                yStart = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                val deltaX = Math.abs(currentX - xStart)
                val deltaY = Math.abs(currentY - yStart)
                totalDeltaX += deltaX
                totalDeltaY += deltaY
                val verticalDistance = totalDeltaY
                xStart = currentX
                yStart = currentY
                // Example: steps (4,1) then (3,2) give X 7 and Y 3, so the event is not
                // intercepted and keeps going to the child.
                if (totalDeltaX > verticalDistance) {
                    return false
                }
            }
        }
        // Reached on ACTION_DOWN and on moves that are mostly vertical, letting ScrollView decide
        // whether to start scrolling.
        return super.onInterceptTouchEvent(event)
    }
}
