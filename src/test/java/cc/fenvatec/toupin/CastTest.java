/*
 * Drives casting from the video player to a renderer and back, using Robolectric with the local
 * stub host. The test starts `Host.server`, runs the splash and opens the player for title 7. It
 * waits until a phone media player plays the episode url, then picks the first device in the cast
 * dialog. It checks that the renderer got the url, title and PLAYING state and that the phone
 * stopped. The stop button in the controls popup must then hand playback back to the phone. Every
 * `ShadowMediaPlayer` created is collected in `phonePlayers`, which `phonePlays` scans on each
 * wait.
 */
package cc.fenvatec.toupin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.nesp.android.cling.service.manager.ClingManager;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.ui.WelcomeAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Filled by the create listener set below, so it holds every phone player made during the
     * test, including any made again after the cast stops.
     */
    private final List<ShadowMediaPlayer> phonePlayers = new ArrayList<>();

    /** Choosing the renderer from the player's cast button plays the current episode on it; stop brings it back to the phone. */
    @Test
    public void castsTheEpisodeAndStopReturnsToThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from the system property cms.port, or 8686 when it is unset; the path
        // names episode 1 of title 7.
        String url = "http://127.0.0.1:" + Integer.getInteger("cms.port", 8686) + "/media/vod/7/qiji/1.mp4";
        // Without media info registered for this data source, the shadow player cannot prepare it;
        // here the duration is 600000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> phonePlayers.add(shadow));
        Host.server();
        Robolectric.buildActivity(WelcomeAc.class).setup();
        // `getNextStartedActivity` pops the splash's Intent off the queue, so the next one fetched
        // is the player's own Intent.
        Host.until(() -> shadowOf(app).getNextStartedActivity() != null);
        PlayerActivityJavaPip.start(app, 7, "长安风云", false, true);
        // Built from the started Intent, so the activity sees the extras that `start` put in it.
        PlayerActivityJavaPip player = Robolectric.buildActivity(PlayerActivityJavaPip.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View controls = player.findViewById(R.id.ll_tp_controls);
        // Phone playback must be running first, so that the later assertFalse shows that casting
        // stopped it.
        Host.until(() -> phonePlays(url));

        player.findViewById(R.id.iv_dlan).performClick();
        // Clicks position 0, the first device the cast dialog lists.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_devices)).performItemClick(0);
        // The cast controls show only once the renderer has been chosen; waiting here lets the
        // asynchronous cast finish before the renderer is read.
        Host.until(() -> controls.getVisibility() == View.VISIBLE);
        Device renderer = ClingManager.getInstance().getSelectedDevice().getDevice();
        assertEquals(url, renderer.getUri());
        assertEquals("长安风云 - 第1集", renderer.getTitle());
        assertEquals(Device.PLAYING, renderer.getTransportState());
        assertFalse(phonePlays(url));

        controls.performClick();
        // A tap on the controls opens a popup window, and its stop button ends the cast.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_stop).performClick();
        Host.until(() -> phonePlays(url));
        assertEquals(Device.STOPPED, renderer.getTransportState());
        assertEquals(View.GONE, controls.getVisibility());
    }

    /** Whether a media player of the phone is playing the url. */
    private boolean phonePlays(String url) {
        for (ShadowMediaPlayer player : phonePlayers) {
            // A player counts only when it is in STARTED and its data source equals the url; a
            // prepared or paused player for the same url does not count.
            if (player.getState() == ShadowMediaPlayer.State.STARTED && DataSource.toDataSource(url).equals(player.getDataSource())) {
                return true;
            }
        }
        return false;
    }
}
