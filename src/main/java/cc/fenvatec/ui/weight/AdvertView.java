/*
 * Shows a list of words one per line and every three seconds slides the current one up and out
 * while the next comes in from below. A tap reports the index of the word on screen. setData
 * rebuilds the children and decides whether flipping runs. The click listener reads the displayed
 * child at tap time, and children are added in list order, so the index is the word's position in
 * the last list given.
 */
package cc.fenvatec.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 首页搜索框里的热搜轮播: 每个词一行, 每隔几秒向上滚到下一个; 点击时报告当前显示的是第几个词。
 */
public class AdvertView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public AdvertView(Context context) {
        this(context, null);
    }

    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three seconds between flips; each slide lasts 500 ms (see slide), so a word rests about
        // 2.5 s.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no words there is no child to report, so a tap does nothing.
                if (onItemClickListener != null && getChildCount() > 0) {
                    onItemClickListener.onItemClick(getDisplayedChild());
                }
            }
        });
    }

    /**
     * Offsets are fractions of the view's own height: in runs 1 to 0 (from one height below into
     * place), out runs 0 to -1 (up out of sight).
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 替换全部热词; 多于一个时开始轮播。
     */
    public void setData(List<String> data) {
        stopFlipping();
        removeAllViews();
        for (String word : data) {
            TextView textView = new TextView(getContext());
            textView.setText(word);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(14);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Flipping was stopped above, so an empty or one-word list stays still.
        if (data.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
