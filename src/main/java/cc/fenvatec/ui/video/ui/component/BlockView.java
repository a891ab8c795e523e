/*
 * Masking overlay with a top bar and a bottom bar laid over the video. Callers size each bar in dp
 * and set the opacity of its black background through setTopBarStyle and setBottomBarStyle.
 * Play-state callbacks raise it above other components while idle or preparing and make it visible
 * when a start is aborted; nothing here ever hides it again. It keeps no ControlWrapper and does
 * not react to progress, lock or player-state changes.
 */
package cc.fenvatec.ui.video.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.fenvatec.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class BlockView extends FrameLayout implements IControlComponent {

    LinearLayout topLayout;
    LinearLayout bottomLayout;

    public BlockView(@NonNull Context context) {
        this(context, null);
    }

    public BlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_block_view, this, true);
        topLayout = findViewById(R.id.ll_top);
        bottomLayout = findViewById(R.id.ll_bottom);
    }

    public void setBottomBarStyle(int height, int alpha) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and truncates, e.g. 50 dp at density 3.0 gives 150 px, and 33 dp
        // at 1.5 gives 49.5, cast down to 49.
        int heightInPixels = (int)(height * density);
        // The cast needs each bar's parent in the inflated layout to be a RelativeLayout,
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams.height = heightInPixels;
        bottomLayout.setLayoutParams(layoutParams);

        int originalColor = Color.parseColor("#000000");
        // Keeps black RGB and swaps in the given alpha, expected in 0 to 255: 0 is fully
        // transparent, 255 opaque, 128 about half.
        int newColor = Color.argb(alpha, Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor));
        bottomLayout.setBackgroundColor(newColor);
    }

    /**
     * Same steps as setBottomBarStyle, applied to the top bar.
     */
    public void setTopBarStyle(int height, int alpha) {
        float density = getResources().getDisplayMetrics().density;
        int heightInPixels = (int)(height * density);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.height = heightInPixels;
        topLayout.setLayoutParams(layoutParams);

        int originalColor = Color.parseColor("#000000");
        int newColor = Color.argb(alpha, Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor));
        topLayout.setBackgroundColor(newColor);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // IDLE falls through to PREPARING, so both only raise the overlay and leave its
            // visibility unchanged.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                bringToFront();
                break;
            // Shown on an aborted start, and no later state handled here hides it again.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
