// A small replacement of AVLoadingIndicatorView (an animated loading indicator: three bars that rise and fall), written for this project.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are ignored, so every view here draws the same white bars.
     * AVLoadingIndicatorView reads indicatorName and indicatorColor from them.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / 5f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double phase = (now % 900) / 900.0 * 2 * Math.PI - i * Math.PI / 3;
            float scale = 0.4f + 0.6f * (float) (0.5 + 0.5 * Math.sin(phase));
            float barHeight = getHeight() * scale;
            float left = barWidth * (2 * i);
            float top = (getHeight() - barHeight) / 2;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
