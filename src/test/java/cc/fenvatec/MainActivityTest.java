/*
 * Robolectric tests of the start path against the in-JVM stub server. A helper follows the
 * manifest's launcher intent, waits for the app to start MainActivity, then records which fragment
 * each bottom tab shows. Tests change the server's live JSON to switch a tab off, reorder tabs or
 * break the home config, and put the saved value back in finally so later tests see the seed data.
 * A last test clears App's static user and runs onCreate again.
 */
package cc.fenvatec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.WelcomeAc;

/** The start as the host makes it (launcher intent -> WelcomeAc -> MainActivity) and what App keeps across a restart. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test; Host.server starts the server only the first time.
     */
    @Before
    public void server() throws Exception {
        Host.server();
    }

    /** Follows the manifest's launcher intent until the app starts MainActivity; then taps each bottom tab: "title=fragment shown". */
    static List<String> tabsAfterLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Pins the intent to the first activity the package manager resolves for it, so the start
        // follows the manifest rather than a hard-coded class.
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        // setup() drives create, start and resume; the splash's server calls then answer on other
        // threads.
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        // A one-element array, because a lambda can't assign a local variable but can fill an
        // array slot.
        Intent[] next = new Intent[1];
        // Idles the main looper until the app has recorded an activity start.
        Host.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        List<String> tabs = new ArrayList<>();
        // Selects each menu item in order and idles the looper so the fragment transaction
        // commits. It then lists every visible fragment in the main container, so a tab showing
        // none or two stands out in the result.
        for (int i = 0; i < bar.getMenu().size(); i++) {
            bar.setSelectedItemId(bar.getMenu().getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_main_container && !fragment.isHidden()) tabs.add(bar.getMenu().getItem(i).getTitle() + "=" + fragment.getClass().getSimpleName());
            }
        }
        return tabs;
    }

    @Test
    public void launcherLeadsToMainActivityWithTheServersTabs() throws Exception {
        assertEquals(Arrays.asList("首页=HomeFg", "排行榜=CompetitionFgNew", "追剧周表=WeekFg", "专题=TopicFg", "我的=MyFg"), tabsAfterLaunch());
    }

    @Test
    public void tabSwitchedOffIsAbsentAndSortOrdersTheRest() throws Exception {
        // Changes the live server data in place; the deep copy is what finally puts back.
        JsonObject setting = CmsServer.data().getAsJsonObject("home").getAsJsonObject("app_page_setting");
        JsonObject saved = setting.deepCopy();
        // "0" turns the week tab off, and topic's sort "1" makes the expected list put 专题 second.
        setting.addProperty("app_tab_week", "0");
        setting.addProperty("app_tab_topic_sort", "1");
        try {
            assertEquals(Arrays.asList("首页=HomeFg", "专题=TopicFg", "排行榜=CompetitionFgNew", "我的=MyFg"), tabsAfterLaunch());
        } finally {
            CmsServer.data().getAsJsonObject("home").add("app_page_setting", saved);
        }
    }

    /** A home config that can't be read, or can't be had, leaves the splash with a message instead of holding it. */
    @Test
    public void splashSaysSoAndClosesWhenTheHomeConfigFails() throws Exception {
        JsonObject home = CmsServer.data().getAsJsonObject("home");
        JsonElement saved = home.get("app_page_setting");
        // A string where an object belongs leaves the app unable to read the config.
        home.addProperty("app_page_setting", "unreadable");
        try {
            splashClosesWith("加载失败");
        } finally {
            home.add("app_page_setting", saved);
        }
        // The second case has no server at all: the base URL points at a port where nothing
        // listens.
        Host.unreachable(() -> splashClosesWith("加载失败"));
    }

    private static void splashClosesWith(String message) {
        ShadowToast.reset();
        WelcomeAc welcome = Robolectric.buildActivity(WelcomeAc.class).setup().get();
        // Waits until the splash finishes, then checks that the latest toast carries the message.
        Host.until(welcome::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** A restart drops App's statics; onCreate reads the saved user back. */
    @Test
    public void savedUserIsThereAfterRestart() throws Exception {
        // A name such as "u12345678" (at most 8 digits after the u) differs between runs, so a
        // user saved by an earlier run can't pass the assert.
        String name = "u" + System.nanoTime() % 100000000;
        App.setCmsUserInfo(new Gson().fromJson("{\"user\":{\"user_name\":\"" + name + "\"}}", CmsUserInfo.class));
        Field user = App.class.getDeclaredField("cmsUserInfo");
        user.setAccessible(true);
        // Clearing the private static by reflection mimics the process dropping App's statics.
        user.set(null, null);
        // Runs onCreate again on the same application object, which has to reload the user into
        // the static.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(name, App.getCmsUserInfo().user.getUser_name());
    }
}
