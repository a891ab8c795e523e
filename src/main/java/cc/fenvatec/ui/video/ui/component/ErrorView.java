package cc.fenvatec.ui.video.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.util.CheckSourceTimer;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * DKPlayer's error view (message, retry) with the source-switch countdown: when playback fails
 * the timer shows "切换源Ns" under the retry button and posts 9005 at the end.
 */
public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {
    private final TextView countText;
    private CheckSourceTimer countTimer;

    public ErrorView(@NonNull Context context) {
        super(context);
        countText = new TextView(context);
        countText.setTextColor(Color.WHITE);
        countText.setPadding(0, PlayerUtils.dp2px(context, 12), 0, 0);
        ((ViewGroup) findViewById(R.id.status_btn).getParent()).addView(countText);
    }

    public void setCountTimer(CheckSourceTimer countTimer) {
        this.countTimer = countTimer;
        countTimer.setTextView(countText);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (countTimer == null) return;
        // Every state change stops the countdown; an error starts it again when the player
        // settings allow the source check.
        countTimer.cancel();
        countText.setText("");
        if (playState == VideoView.STATE_ERROR && App.getPlayerSettingInfo().isErrorCheckSouce) {
            countTimer.start();
        }
    }
}
