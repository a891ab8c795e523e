package cc.fenvatec.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cc.fenvatec.Host;
import cc.fenvatec.MainActivity;
import cc.fenvatec.R;
import cc.fenvatec.adapter.PopDownAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.AccountTest;
import cc.fenvatec.ui.WelcomeAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.AdState;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The flows that wait on an ad: the splash, the sign-in reward and the download gate, through the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    /**
     * The Robolectric application, used to read which activities the app started.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Host.server();
    }

    @After
    public void reset() {
        // Leaving these set would make later tests' ads fail or hold their computation tasks on a
        // frozen clock.
        TTAdSdk.setLoadsFail(false);
        RxJavaPlugins.reset();
    }

    /** From the launcher, the splash moves on to MainActivity once the ad closes or fails, before and instead of its 12 s timer. */
    @Test
    public void splashMovesOnOnceWhenTheAdClosesOrFailsToLoad() {
        // The first pass loads ads normally and the second makes them fail; each pass builds its
        // own splash and clock.
        for (boolean fail : new boolean[]{false, true}) {
            TTAdSdk.setLoadsFail(fail);
            TestScheduler clock = new TestScheduler();
            // From here on, every computation-scheduler task, timers included, waits until the
            // test advances this clock.
            RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeAc.class);
            WelcomeAc splash = Robolectric.buildActivity(WelcomeAc.class, launcher).setup().get();
            // The clock hasn't moved yet, so the splash has to finish through the ad path alone.
            Host.until(splash::isFinishing);
            // Now runs the 12 s out; a start made by the timer would show up as a second queued
            // activity.
            clock.advanceTimeBy(12, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // Exactly one start: running out the timer launched nothing more.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /** MyFg's sign-in: the reward ad's reward reaches watchRewardAd and the points go up by the configured reward. */
    @Test
    public void signInRewardRaisesThePoints() throws Exception {
        // Signs in through the account tests' helper and returns the My tab fragment.
        MyFg mine = AccountTest.loggedIn();
        TextView points = mine.getView().findViewById(R.id.tv_user_integral);
        // The expected value is the current points plus the configured reward, e.g. 100 + 20 =
        // 120, shown as "120 积分".
        int expected = App.getCmsUserInfo().user.getUser_points()
                + Integer.parseInt(App.getAppHomeConfig().getSystem_ad_config().getAd_watch_reward_points());
        mine.getView().findViewById(R.id.ll_qd).performClick();
        // Finds the dialog's sign-in button by its text under the dialog's content view.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "签到");
        Host.until(() -> ShadowToast.showedToast("签到成功"));
        Host.until(() -> points.getText().toString().equals(expected + " 积分"));
    }

    /** With the server's download reward gate on, tapping an episode asks first; an ad that fails to load lets the download go on, as AdCallback decides. */
    @Test
    public void downloadGateAsksAndAFailedAdStillDownloads() {
        JsonObject home = CmsServer.data().getAsJsonObject("home");
        // A deep copy of the seed ad config, so finally can restore it after the edits below.
        JsonElement seed = home.get("system_new_ad_config").deepCopy();
        try {
            for (JsonElement group : home.getAsJsonArray("system_new_ad_config")) {
                // Sets down_incentive_time to 60 in every group, so the gate is on whichever group
                // is read.
                group.getAsJsonObject().getAsJsonObject("incentive_config").addProperty("down_incentive_time", 60);
            }
            // Starts from 0; the end of the test checks that a failed ad leaves it at 0.
            AdState.lastDownIncentiveTime = 0;
            Robolectric.buildActivity(WelcomeAc.class).setup();
            // Runs the splash until it starts its next activity, so the app has fetched the edited
            // config before the player opens.
            Host.until(() -> shadowOf(app).getNextStartedActivity() != null);
            Intent intent = new Intent(app, PlayerActivityJavaPip.class).putExtra("VID", "10").putExtra("isLive", false).putExtra("title", "江湖夜雨");
            PlayerActivityJavaPip player = Robolectric.buildActivity(PlayerActivityJavaPip.class, intent).setup().get();
            Host.until(() -> player.findViewById(R.id.ll_down) != null);
            player.findViewById(R.id.ll_down).performClick();
            RecyclerView episodes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_pop_video_list_expand);
            // The last episode, e.g. index 11 of 12, may lie below the visible rows; the wait
            // gives the list time to lay it out.
            int last = episodes.getAdapter().getItemCount() - 1;
            Host.until(() -> episodes.findViewHolderForAdapterPosition(last) != null);
            episodes.findViewHolderForAdapterPosition(last).itemView.performClick();

            AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(shadowOf(gate).getMessage().toString().contains("需要观看30S广告后才可以下载"));
            // Loads fail only from here on, so the player and its list loaded normally before the
            // gate.
            TTAdSdk.setLoadsFail(true);
            gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String episode = ((PopDownAdapter) episodes.getAdapter()).getItem(last).getName();
            // The toast names title, source and episode; seeing it shows the download went ahead
            // after the failed ad.
            Host.until(() -> ShadowToast.showedToast("添加任务成功:江湖夜雨|极速直连 | " + episode));
            // A failed ad isn't recorded as a watched reward.
            assertEquals(0, AdState.lastDownIncentiveTime);
        } finally {
            home.add("system_new_ad_config", seed);
            // Clears App's cached config, which was read from the edited data.
            App.setAppHomeConfig(null);
        }
    }

    /** Clicks the view under root whose text is the given text. */
    static void click(View root, String text) {
        // Depth-first, and it clicks every matching TextView, buttons included, not just the first
        // one.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
