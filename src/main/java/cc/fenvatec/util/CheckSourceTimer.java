/*
 * Counts down, showing the remaining whole seconds in an optional TextView, and when it ends posts
 * a PLAY_TRANSFORM_SOUCE MessageEvent with no payload on the default EventBus.
 */
package cc.fenvatec.util;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;

public class CheckSourceTimer extends CountDownTimer {
    private TextView textView;

    public CheckSourceTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        textView = textView;
    }

    /**
     * May be called after the timer starts; a null view simply stops label updates.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            // Integer division drops the fraction, so 4,999 ms remaining shows as 4.
            textView.setText("切换源" + millisUntilFinished / 1000 + "s");
        }

    }

    @Override
    public void onFinish() {
        Log.d("ErrorView", "hhd onFinish");
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_TRANSFORM_SOUCE, null));
    }
}
