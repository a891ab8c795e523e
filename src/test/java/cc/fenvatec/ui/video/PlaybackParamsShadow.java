package cc.fenvatec.ui.video;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's MediaPlayer with playback parameters kept: its own shadow leaves them to the native
 * player, so the speed DKPlayer sets and reads back would fail and end playback in an error.
 */
@Implements(MediaPlayer.class)
public class PlaybackParamsShadow extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
