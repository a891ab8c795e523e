/*
 * Drives the download flow end to end under Robolectric: the player's download sheet queues
 * episodes in VideoDownloadManager, which fetches them from the test server, and DownVideoInfoAc
 * lists, pauses, resumes, plays and deletes them. downPop() gives every test its starting point by
 * running the splash, opening the player on a series and opening the sheet. tap() and list() pick
 * rows, and media() fetches the expected bytes for comparison. The manager is a singleton, so the
 * task lists checked here hold whatever earlier steps of the same test queued.
 */
package cc.fenvatec.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.model.VideoTaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.adapter.DownAdapter;
import cc.fenvatec.adapter.DownCompleteAdapter;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.DownVideoInfoAc;
import cc.fenvatec.ui.FullScreenActivity;
import cc.fenvatec.ui.WelcomeAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoDownloadManager manager = VideoDownloadManager.getInstance();

    /** With the download ad asked for, an episode is fetched after the ad, whole, and a second request for it is refused. */
    @Test
    public void downloadsAnEpisodeFromThePlayer() throws Exception {
        Host.server();
        // The ad interval is set only around downPop, whose splash loads the config, and the
        // finally resets it to 0 so later tests see no ad even if the sheet fails to open.
        setDownAdTime(3600);
        RecyclerView episodes;
        try {
            episodes = downPop();
        } finally {
            setDownAdTime(0);
        }
        tap(episodes, 0);
        // With the ad interval set, the first episode tap shows this dialog instead of queuing at
        // once; its positive button lets the download go ahead, as the toast that follows shows.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(() -> ShadowToast.showedToast("添加任务成功:长安风云|极速直连 | 第1集"));
        Host.until(() -> manager.getVideoCompleteList().size() == 1);
        VideoTaskItem task = manager.getVideoCompleteList().get(0);
        // The finished file must match, byte for byte, what the server serves at the task's url.
        assertArrayEquals(media(task), Files.readAllBytes(new File(task.getFilePath()).toPath()));

        tap(episodes, 0);
        assertTrue(ShadowToast.showedToast("当前集数已经存在下载列表中，如需重新下载请先去下载列表删除该集数。"));
        assertEquals(1, manager.getVideoTaskItemList().size());
    }

    /** After a restart the finished tab (opened as the home page opens it) lists the file, plays it offline and deletes it. */
    @Test
    public void finishedTaskSurvivesRestartPlaysAndDeletes() throws Exception {
        tap(downPop(), 1);
        Host.until(() -> manager.getVideoCompleteList().size() == 1);
        File file = new File(manager.getVideoCompleteList().get(0).getFilePath());
        // Rebuilding the manager's config here means the finished tab below must show a task that
        // outlived the restart.
        manager.initConfig(new VideoDownloadManager.Build(app).buildConfig()); // as App.onCreate does at a restart

        // mPosition 1 selects the second page, the finished tab, as the pager index and tab scale
        // checks below confirm.
        DownVideoInfoAc ac = Robolectric.buildActivity(DownVideoInfoAc.class,
                new Intent(app, DownVideoInfoAc.class).putExtra("mPosition", 1)).setup().get();
        // One second of main-looper time lets the tab switch and its label scaling settle: the
        // selected tab's label ends at 1.2 and the other stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TabLayout tabs = ac.findViewById(R.id.tb_layout);
        assertEquals(1, ((ViewPager) ac.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1.2f, ((LinearLayout) tabs.getTabAt(1).view).getChildAt(1).getScaleX(), 0.01f);
        assertEquals(1f, ((LinearLayout) tabs.getTabAt(0).view).getChildAt(1).getScaleX(), 0.01f);

        RecyclerView done = list(ac, DownCompleteAdapter.class);
        Host.until(() -> done.findViewHolderForAdapterPosition(0) != null);
        tap(done, 0);
        // Tapping a finished row starts the offline player with the downloaded file's path as its
        // url extra.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(file.getPath(), play.getStringExtra("url"));
        // ShadowMediaPlayer needs MediaInfo for a data source before it can prepare it; this
        // registers the file with a 60 000 ms duration and 0 as the second argument, so the
        // VideoView can reach playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FullScreenActivity offline = Robolectric.buildActivity(FullScreenActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
        Host.until(video::isPlaying);

        done.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Deleting a finished task removes both the task and its file on disk.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Host.until(() -> manager.getVideoTaskItemList().isEmpty());
        assertFalse(file.exists());
    }

    /** On the downloading tab a tap pauses a download, which then makes no progress, and a second tap resumes it to the end; delete drops a task. */
    @Test
    public void downloadingTabPausesResumesAndDeletes() throws Exception {
        RecyclerView episodes = downPop();
        RecyclerView downloading;
        VideoTaskItem deleted;
        // The stand-in server answers one request at a time: holding it keeps the downloads waiting.
        synchronized (CmsServer.class) {
            // Episodes 2 and 3 are queued while the server is held, so neither can fetch any bytes
            // yet.
            tap(episodes, 2);
            tap(episodes, 3);
            ((View) episodes.getParent()).findViewById(R.id.tv_down_pop_start).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(DownVideoInfoAc.class.getName(), next.getComponent().getClassName());
            downloading = list(Robolectric.buildActivity(DownVideoInfoAc.class, next).setup().get(), DownAdapter.class);
            Host.until(() -> downloading.findViewHolderForAdapterPosition(1) != null);
            // The second task is deleted from its row; its path is kept so the test can check
            // afterwards that the partial file is gone.
            deleted = manager.getVideoTaskItemList().get(1);
            downloading.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_del).performClick();
            Host.until(() -> manager.getVideoTaskItemList().size() == 1 && downloading.findViewHolderForAdapterPosition(1) == null
                    && downloading.findViewHolderForAdapterPosition(0) != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Tapping the remaining row pauses it before the server is released.
            tap(downloading, 0);
        }
        VideoTaskItem task = manager.getVideoTaskItemList().get(0);
        // Half a second with the server free gives a paused task time to fetch if it were still
        // running; the file must then be shorter than the full media.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(deleted.getFilePath()).exists());
        assertEquals(VideoTaskState.PAUSE, task.getTaskState());
        assertTrue(new File(task.getFilePath()).length() < media(task).length);

        // A second tap resumes the task, which then must finish with the full bytes.
        tap(downloading, 0);
        Host.until(() -> task.getTaskState() == VideoTaskState.SUCCESS);
        assertArrayEquals(media(task), Files.readAllBytes(new File(task.getFilePath()).toPath()));
    }

    /** The player on a series as the app opens it (after the splash has loaded the config), and its download sheet opened from the detail tab. */
    private RecyclerView downPop() throws Exception {
        Host.server();
        Robolectric.buildActivity(WelcomeAc.class).setup();
        Host.until(() -> shadowOf(app).getNextStartedActivity() != null);
        PlayerActivityJavaPip.start(app, 7, "长安风云", false, true);
        PlayerActivityJavaPip player = Robolectric.buildActivity(PlayerActivityJavaPip.class, shadowOf(app).getNextStartedActivity()).setup().get();
        VideoView video = player.findViewById(R.id.player);
        // Waits until playback has left the idle state and the player's download button exists
        // before clicking it.
        Host.until(() -> video.getCurrentPlayState() != VideoView.STATE_IDLE && player.findViewById(R.id.ll_down) != null);
        player.findViewById(R.id.ll_down).performClick();
        RecyclerView episodes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_pop_video_list_expand);
        // Once the third row is laid out the episode list has loaded, and callers can tap its
        // rows.
        Host.until(() -> episodes.findViewHolderForAdapterPosition(2) != null);
        return episodes;
    }

    /** Sets how often the download ad is asked for (0: never), in the config the splash loads. */
    private static void setDownAdTime(int seconds) {
        // Every group in system_new_ad_config gets the same interval, so the value holds whichever
        // group the app reads.
        for (JsonElement group : CmsServer.data().getAsJsonObject("home").getAsJsonArray("system_new_ad_config")) {
            group.getAsJsonObject().getAsJsonObject("incentive_config").addProperty("down_incentive_time", seconds);
        }
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The download screen's page list run by the given adapter. */
    private static RecyclerView list(DownVideoInfoAc ac, Class<?> adapter) {
        ViewPager pager = ac.findViewById(R.id.viewPager);
        // Only pages the ViewPager has created are searched; an AssertionError names the adapter
        // when none matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_down);
            if (adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError("no list with " + adapter.getSimpleName());
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, so the
        // first match with a click listener is clicked rather than a plain label.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** What the stand-in server serves at the task's url. */
    private static byte[] media(VideoTaskItem task) throws Exception {
        // Reads the whole body at the task's url, the reference the downloaded file is compared
        // with.
        try (InputStream in = new URL(task.getUrl()).openStream()) {
            return in.readAllBytes();
        }
    }
}
