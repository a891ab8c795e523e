/*
 * A CountDownTimer that stores the remaining time on each tick, shows it as mm:ss in a TextView if
 * one is bound, and posts a PLAY_FINSH_SUCCESS MessageEvent on the default EventBus when it ends.
 * A view can be bound at any time; ticks before binding only update the stored time.
 */
package cc.fenvatec.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;

public class FinishCountDownTimer extends CountDownTimer {
    private TextView textView; // 定义一个TextView用于显示倒计时
    /**
     * Updated by onTick and read through getMillisUntilFinished; it stays 0 until the first tick.
     */
    private long millisUntilFinished; // 定义一个变量用于存储剩余时间

    public FinishCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
    // 将秒数格式化为分:秒的形式
    public String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        // For example, 125 seconds gives 2 minutes and 5 seconds, formatted as "02:05".
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    // 获取剩余时间
    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    // 设置用于显示倒计时的TextView
    public void bindTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        // 计时结束后发送事件通知
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_FINSH_SUCCESS, null));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 每次计时回调时执行的逻辑
        this.millisUntilFinished = millisUntilFinished;
        // 更新UI，显示剩余时间
        if (textView != null) {
            // Integer division drops the fraction, so 4999 ms shows as 4 seconds.
            int seconds = (int) millisUntilFinished / 1000; // 将毫秒转换为秒
            String formattedTime = formatTime(seconds); // 格式化时间为分:秒的形式
            textView.setText(formattedTime); // 更新TextView的文本内容
        }
    }
}
