package cc.fenvatec.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cc.fenvatec.Host;
import cc.fenvatec.MainActivity;
import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.VodInfoAc;
import cc.fenvatec.ui.WelcomeAc;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

/** The home tab as MainActivity hosts it: banner, rows and their "more", one tab per category, a category's filters. */
@RunWith(RobolectricTestRunner.class)
public class HomeFgTest {

    /** The app's start (the splash loads the home config and starts MainActivity), then a tap on the bottom tab of this title. */
    static <T extends Fragment> T tab(String title, Class<T> type) throws Exception {
        Host.server();
        Robolectric.buildActivity(WelcomeAc.class).setup();
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        tap(main.findViewById(R.id.bottom_navigation), title);
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && main.getSupportFragmentManager().findFragmentByTag(type.getName()).isVisible());
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The next screen the app started (in the order started), which must be of this class. */
    static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The id of the title the player was started with. */
    static String played() {
        return started(PlayerActivityJavaPip.class).getStringExtra("VID");
    }

    /** The view shown with this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view that shows this text (or the row or tab around it that takes the tap) once it is shown. */
    static void tap(View root, String text) {
        View[] found = new View[1];
        Host.until(() -> (found[0] = find(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The titles a BaseQuickAdapter list holds, in order. */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object vod : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) names.add(((VodBean) vod).getVod_name());
        return names;
    }

    /** The seed's titles whose field has this value (all of them for a null field). */
    static Set<String> seed(String field, String value) {
        Set<String> names = new HashSet<>();
        for (JsonElement vod : CmsServer.data().getAsJsonArray("vods")) {
            if (field == null || ((JsonObject) vod).get(field).getAsString().equals(value)) names.add(((JsonObject) vod).get("vod_name").getAsString());
        }
        return names;
    }

    /** The seed's id of the title of this name. */
    static String id(String name) {
        for (JsonElement vod : CmsServer.data().getAsJsonArray("vods")) {
            if (((JsonObject) vod).get("vod_name").getAsString().equals(name)) return ((JsonObject) vod).get("vod_id").getAsString();
        }
        throw new AssertionError(name);
    }

    /** The list's row at this position, scrolled into view. */
    static View at(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Host.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list row by row and returns the first row that shows this text (null: none does), collecting the texts seen. */
    static View row(RecyclerView rv, String text, Set<String> seen) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = at(rv, i);
            if (find(row, text) != null) return row;
            texts(row, seen);
        }
        return null;
    }

    static void texts(View view, Set<String> seen) {
        if (view instanceof TextView) seen.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), seen);
    }

    static RecyclerView page(HomeFg home, int index) {
        return home.viewpageData.get(index).rootView.findViewById(R.id.rv);
    }

    @Test
    public void homeShowsTheServersBannerAndRowsAndOneTabPerCategory() throws Exception {
        HomeFg home = tab("首页", HomeFg.class);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < home.tbLayout.getTabCount(); i++) tabs.add(home.tbLayout.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("推荐", "电影", "电视剧", "综艺", "动漫"), tabs);

        // the hot row, then a row per category holding its titles: all seed titles (no category has more than the six a row shows)
        Set<String> seen = new HashSet<>();
        row(page(home, 0), null, seen);
        assertTrue(seen.contains("热播剧") && seen.containsAll(tabs.subList(1, tabs.size())) && seen.containsAll(seed(null, null)));

        // the banner opens on the server's first banner (vod 1, no link of its own): a tap plays it
        ViewPager banner = (ViewPager) ((ViewGroup) at(page(home, 0), 0).findViewById(R.id.banner)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        assertEquals("1", played());
        // a tap on a row's title plays that title
        tap(row(page(home, 0), "森林物语", seen), "森林物语");
        assertEquals(id("森林物语"), played());
    }

    @Test
    public void moreOnACategoryRowOpensItsTabAndOnTheHotRowTheHotList() throws Exception {
        HomeFg home = tab("首页", HomeFg.class);
        row(page(home, 0), "综艺", new HashSet<>()).findViewById(R.id.tv_more).performClick();
        Host.until(() -> home.viewpager.getCurrentItem() == 3);

        row(page(home, 0), "热播剧", new HashSet<>()).findViewById(R.id.tv_more).performClick();
        Intent intent = started(VodInfoAc.class);
        assertEquals("热播剧", intent.getStringExtra("title"));
        VodInfoAc hot = Robolectric.buildActivity(VodInfoAc.class, intent).setup().get();
        RecyclerView rv = hot.findViewById(R.id.recyclerView);
        Host.until(() -> !names(rv).isEmpty());
        assertEquals(seed("vod_level", "8"), new HashSet<>(names(rv)));
    }

    @Test
    public void pullToRefreshShowsTheServersNewHomeConfig() throws Exception {
        HomeFg home = tab("首页", HomeFg.class);
        JsonObject vod = CmsServer.data().getAsJsonArray("vods").get(19).getAsJsonObject();
        vod.addProperty("vod_name", "森林物语2");
        try {
            SmartRefreshLayout refresh = home.viewpageData.get(0).rootView.findViewById(R.id.refreshLayout);
            Host.until(() -> refresh.getState() == RefreshState.None);
            assertTrue(refresh.autoRefresh());
            Host.until(() -> refresh.getState() == RefreshState.None);
            assertTrue(row(page(home, 0), "森林物语2", new HashSet<>()) != null);
        } finally {
            vod.addProperty("vod_name", "森林物语");
        }
    }

    @Test
    public void aCategoryFilterChangesTheTitlesListed() throws Exception {
        HomeFg home = tab("首页", HomeFg.class);
        tap(home.tbLayout, "电影");
        RecyclerView rv = page(home, 1);
        Host.until(() -> home.viewpager.getCurrentItem() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(seed("type_id", "1"), new HashSet<>(names(rv)));
        ViewGroup filters = (ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView;

        tap(filters.getChildAt(4), "评分");
        Host.until(() -> names(rv).equals(Arrays.asList("星河救援", "时间尽头", "雨夜迷踪", "极速追击", "笑傲人生", "春日恋曲")));
        tap(filters.getChildAt(0), "动作");
        Host.until(() -> names(rv).size() != 6);
        assertEquals(new HashSet<>(Arrays.asList("星河救援", "雨夜迷踪", "极速追击")), new HashSet<>(names(rv)));
        tap(filters.getChildAt(1), "香港");
        Host.until(() -> names(rv).size() != 3);
        assertEquals(Arrays.asList("雨夜迷踪"), names(rv));
    }
}
