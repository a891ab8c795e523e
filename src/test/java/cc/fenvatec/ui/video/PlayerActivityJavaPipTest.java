/*
 * Drives PlayerActivityJavaPip under Robolectric, with DKPlayer's VideoView running on
 * ShadowMediaPlayer against the server Host.server sets up. setUp makes sure the home config is
 * loaded. It also registers a media info provider, plus a create listener that records every
 * player shadow, so playing() can read the newest player's data source. Each test opens a title
 * through open, which starts the activity as the app does and waits for playback. Time is moved on
 * with idle on the main looper's clock, and tearDown ends any screen still held. The tests cover
 * switching episodes and sources, history position, danmaku, comments, favourites, speed, sleep
 * timer, retries and skipping the intro.
 */
package cc.fenvatec.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.cms.CmsDanmuInfo;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.WelcomeAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import xyz.doikki.videoplayer.player.VideoView;

/** The player: a title opened as the app opens it, played by DKPlayer on Robolectric's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityJavaPipTest {
    /**
     * Every MediaPlayer shadow created during the test, in creation order. The last entry is the
     * player the screen is using now.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Held so tearDown can end the screen. A test that ends the screen itself sets this to null,
     * so it is not ended twice.
     */
    private ActivityController<PlayerActivityJavaPip> screen;
    private PlayerActivityJavaPip player;
    private VideoView video;

    @Before
    public void setUp() throws Exception {
        Host.server();
        // The splash runs only while App has no home config. Once the config is set, later tests
        // skip this start.
        if (App.getAppHomeConfig() == null) {
            Robolectric.buildActivity(WelcomeAc.class).setup();
            Host.until(() -> App.getAppHomeConfig() != null);
        }
        // Every media url is an hour long and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Keeps each new shadow, so playing() can tell which url the newest player was given.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Pause, stop and destroy run in lifecycle order, so the screen goes through every
            // teardown step before the next test.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void openingATitleShowsItAndPlaysItsFirstEpisode() {
        // The detail pages must show the three texts, and the newest player must be loading
        // episode 1 of the qiji source for title 1.
        open(1);
        View pages = player.findViewById(R.id.viewpager);
        assertNotNull(find(pages, "星河救援"));
        assertNotNull(find(pages, "极速直连"));
        assertNotNull(find(pages, "解析线路"));
        assertEquals(media(1, "qiji", 1), playing());
    }

    @Test
    public void anotherEpisodeThenAParseSourcePlaysTheParsedUrl() {
        open(7);
        // Position 1 in the episode list switches the player to episode 2. Position 1 in the
        // source list then moves to the jx source for the same episode, and that wait also needs
        // playback running.
        item(R.id.rv_video_source_url, 1).performClick();
        Host.until(() -> media(7, "qiji", 2).equals(playing()));
        item(R.id.rv_video_source, 1).performClick();
        Host.until(() -> media(7, "jx", 2).equals(playing()) && video.isPlaying());
    }

    @Test
    public void theHistoryRowKeepsThePositionAfterLeaving() {
        open(2);
        // Five seconds of looper time move playback forward. The screen is then destroyed, and the
        // history row for vod 2 must hold at least 5000 ms.
        idle(Duration.ofSeconds(5));
        screen.pause().stop().destroy();
        screen = null;
        assertTrue(HistoryDao.CmsVodInfoSql.findByVodId(2L).getCurrentPosition() >= 5000);
        open(2);
        // Opening the title again must resume from the saved position rather than from zero.
        Host.until(() -> video.getCurrentPosition() >= 5000);
    }

    @Test
    public void aDanmakuIsRefusedLoggedOutAndComesBackInTheListLoggedIn() {
        open(3);
        sendDanmaku("x");
        assertTrue(ShadowToast.showedToast("请先登录"));
        login();
        // A time-based suffix keeps this text from matching danmaku stored by earlier runs.
        String text = "弹" + System.nanoTime() % 100000000;
        sendDanmaku(text);
        Host.until(() -> ShadowToast.showedToast("发送弹幕成功"));
        List<String> listed = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", 3);
        params.put("url_position", 0);
        // Reads the list straight from the server through QJHttpMethod, not from the screen, to
        // prove the danmaku was stored for vod 3 at url position 0.
        QJHttpMethod.getDanmuList(params, new IHttpCallBack<QJHttpResult<CmsDanmuInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsDanmuInfo> result) {
                result.getData().getDanmu_list().forEach(d -> listed.add(d.getText()));
            }
        }, null, null);
        Host.until(() -> listed.contains(text));
    }

    @Test
    public void aPostedCommentAppears() {
        login();
        open(4);
        ViewPager pages = player.findViewById(R.id.viewpager);
        // Page 1 of the pager is shown, and one second of looper time lets it lay out before the
        // review button is tapped.
        pages.setCurrentItem(1);
        idle(Duration.ofSeconds(1));
        player.findViewById(R.id.ll_review).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        String text = "评" + System.nanoTime() % 100000000;
        ((EditText) popup.findViewById(R.id.et_review_content)).setText(text);
        popup.findViewById(R.id.tv_send_review).performClick();
        RecyclerView comments = player.findViewById(R.id.ll_root).findViewById(R.id.rv_video_infor_detail);
        // The newest comment comes after the sort row and the pinned comment.
        Host.until(() -> {
            // The list is scrolled to position 2 on every poll so that row gets laid out, because
            // find searches only views that exist.
            comments.scrollToPosition(2);
            return find(comments, text) != null;
        });
    }

    @Test
    public void favouritingToggles() {
        login();
        open(5);
        TextView label = player.findViewById(R.id.tv_v_collect);
        // The label text before any tap. The first tap must change it, and the second tap must
        // bring back exactly this text.
        String before = label.getText().toString();
        player.findViewById(R.id.ll_collect).performClick();
        Host.until(() -> !before.equals(label.getText().toString()));
        player.findViewById(R.id.ll_collect).performClick();
        Host.until(() -> before.equals(label.getText().toString()));
    }

    @Test
    public void theChosenSpeedReachesThePlayer() {
        open(6);
        player.findViewById(R.id.tv_speed).performClick();
        // Position 1 of the speed list must set 1.5 on the VideoView. The assert reads the speed
        // back with a tolerance of zero.
        item(R.id.video_setting_play_setting_page_speed_recycler_view, 1).performClick();
        assertEquals(1.5f, video.getSpeed(), 0f);
    }

    @Test
    public void theSleepTimersEndStopsPlayback() {
        open(8);
        player.findViewById(R.id.im_video_setting).performClick();
        idle(Duration.ofSeconds(1));
        View fifteen = player.findViewById(R.id.tv_finish15Minute);
        assertTrue(fifteen.isShown());
        fifteen.performClick();
        // After 14 minutes playback must still run, and after the 15th it must have stopped, so
        // the timer fires on looper time and not earlier.
        idle(Duration.ofMinutes(14));
        assertTrue(video.isPlaying());
        idle(Duration.ofMinutes(1));
        assertFalse(video.isPlaying());

        // a timer set in one player is turned off in the next one
        player.findViewById(R.id.tv_finish15Minute).performClick();
        // The 15-minute item was tapped again just above, so a timer is running as this player is
        // destroyed. The next player must let it be switched off.
        screen.pause().stop().destroy();
        open(10);
        player.findViewById(R.id.im_video_setting).performClick();
        idle(Duration.ofSeconds(1));
        player.findViewById(R.id.tv_finishOff).performClick();
        // Sixteen minutes is past the 15-minute mark, so playback still running shows the off
        // choice cancelled the timer carried over.
        idle(Duration.ofMinutes(16));
        assertTrue(video.isPlaying());
    }

    @Test
    public void whenNoSourcePlaysTheRetriesEndWithAMessage() {
        // With no media info for any url, every source fails to prepare, which pushes the player
        // through all of its retries.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        Application app = RuntimeEnvironment.getApplication();
        PlayerActivityJavaPip.start(app, 7, "title", false, true);
        screen = Robolectric.buildActivity(PlayerActivityJavaPip.class, shadowOf(app).getNextStartedActivity()).setup();
        // Each poll moves the looper on one second, so the retry delays pass until the final toast
        // appears.
        Host.until(() -> {
            idle(Duration.ofSeconds(1));
            return ShadowToast.showedToast("全部播放源已重试失败,请稍后再试或联系客服");
        });
    }

    @Test
    public void skippingIsOnPerTitleForTheIntroAndTheOutro() {
        open(9);
        ((CompoundButton) player.findViewById(R.id.skip_top_after_enable)).setChecked(true);
        // With the skip switch on for title 9, playback must get to at least 180 s.
        Host.until(() -> video.getCurrentPosition() >= 180_000);
        // A seek to 170 s before the hour-long end. The player must then move on to episode 2 of
        // qiji.
        video.seekTo(3_600_000 - 170_000);
        Host.until(() -> media(9, "qiji", 2).equals(playing()));
        // The next episode skips its own intro too.
        Host.until(() -> video.getCurrentPosition() >= 180_000);
    }

    /** Opens a title as the "same titles" grid does, and waits for its episode to play. */
    private void open(long id) {
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier started intents, so getNextStartedActivity below returns the one this
        // start makes.
        shadowOf(app).clearNextStartedActivities();
        PlayerActivityJavaPip.start(app, id, "title", false, true);
        screen = Robolectric.buildActivity(PlayerActivityJavaPip.class, shadowOf(app).getNextStartedActivity()).setup();
        player = screen.get();
        video = player.findViewById(R.id.player);
        // Returns only once the VideoView reports that it is playing, so each test begins with
        // playback running.
        Host.until(() -> video.isPlaying());
    }

    private static void login() {
        // Logs in through the login screen with a known account. App's user being set is the sign
        // that the login has finished.
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("demo2024");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Host.until(() -> App.getCmsUserInfo() != null);
    }

    private void sendDanmaku(String text) {
        ((EditText) player.findViewById(R.id.et_danmu_input)).setText(text);
        player.findViewById(R.id.tv_send_danmu).performClick();
    }

    private static DataSource media(long id, String from, int episode) {
        // The media url is built from the base url, then media/vod, the title id, the source name
        // and the episode number, ending in .mp4.
        return DataSource.toDataSource(ServerUrls.baseUrl + "media/vod/" + id + "/" + from + "/" + episode + ".mp4");
    }

    private DataSource playing() {
        // At least one player must have been created, since the last recorded shadow is read.
        return players.get(players.size() - 1).getDataSource();
    }

    private View item(int list, int position) {
        RecyclerView rv = player.findViewById(list);
        // Waits until the row is laid out, because it may not exist until the list has loaded and
        // been measured.
        Host.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(Duration time) {
        // idleFor moves the main looper's clock forward and runs every task due in that time, so
        // timers and delays fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * A depth-first search of a view tree for the first TextView whose text contains the given
     * text, returning null when none does. Only views currently in the tree are seen.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
