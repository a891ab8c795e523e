/*
 * Tests search, opened from the home tab's search box or its hot-search ticker. `open` starts from
 * `Session.home` and takes SearchAc from the started Intent. `names` and `tags` read the result
 * list and a tag layout. The tests check results against the stub's titles, history tags and their
 * clearing, an empty query falling back to the ticker word, hot words searching themselves, and
 * the slider captcha the server can require. Both tests that change server config reset it in a
 * finally block.
 */
package cc.fenvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.MainActivity;
import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.dialog.SliderCaptchaDialog;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

/** Search, opened from the home tab's search box and its hot-search ticker. */
@RunWith(RobolectricTestRunner.class)
public class SearchAcTest {

    static SearchAc open(int viewId) throws Exception {
        MainActivity main = Session.home();
        main.findViewById(viewId).performClick();
        return AccountTest.next(SearchAc.class);
    }

    static List<String> names(SearchAc search) {
        List<String> names = new ArrayList<>();
        for (VodBean vod : search.videoDeailBeans) names.add(vod.getVod_name());
        return names;
    }

    static List<String> tags(TagFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) tags.add(((TextView) layout.getChildAt(i)).getText().toString());
        return tags;
    }

    static void search(SearchAc search, String text) {
        ((EditText) search.findViewById(R.id.ed_select)).setText(text);
        search.findViewById(R.id.im_ok).performClick();
    }

    @Test
    public void searchFindsTheMatchingTitlesKeepsItsTagOnceAndOpensTheOneTapped() throws Exception {
        SearchAc search = open(R.id.ll_select);
        List<String> want = new ArrayList<>();
        // Expected results are every stub title containing 星.
        for (JsonElement vod : CmsServer.data().getAsJsonArray("vods")) {
            String name = ((JsonObject) vod).get("vod_name").getAsString();
            if (name.contains("星")) want.add(name);
        }
        search(search, "星");
        Host.until(() -> !search.videoDeailBeans.isEmpty());
        // Compared as sets, so result order does not matter.
        assertEquals(new HashSet<>(want), new HashSet<>(names(search)));
        assertEquals(1, Collections.frequency(tags(search.tagfl), "星"));
        // The delete icon clears the tag history after the confirm, both on screen and in
        // `HistoryDao`.
        search.findViewById(R.id.im_del).performClick();
        Session.confirm();
        assertEquals(Collections.emptyList(), tags(search.tagfl));
        assertEquals(Collections.emptyList(), HistoryDao.SearchTagSql.loadAll());

        Session.tap(search.recyclerView, 0, false);
        assertEquals(search.videoDeailBeans.get(0).getVod_id() + "", Session.started(PlayerActivityJavaPip.class).getStringExtra("VID"));
    }

    @Test
    public void emptySearchSearchesTheTickerWordAndHotWordsSearchThemselves() throws Exception {
        SearchAc search = open(R.id.ad_select);
        // The ticker's word arrives as the search box's hint.
        String word = search.edSelect.getHint().toString();
        List<String> hot = tags(search.search_tagfl);
        // Hot tags appear in the same order as the home config's list.
        assertEquals(new ArrayList<>(App.getAppHomeConfig().getHot_search_list()), hot);

        // The box holds no text, so the search uses the hint word, which is expected to match
        // exactly one title.
        search.findViewById(R.id.im_ok).performClick();
        Host.until(() -> !search.videoDeailBeans.isEmpty() && search.smartRefreshLayout.getState() == RefreshState.None);
        assertEquals(Collections.singletonList(word), names(search));
        assertEquals(1, Collections.frequency(tags(search.tagfl), word));
        // The empty query must not be stored as a blank tag.
        assertFalse(tags(search.tagfl).contains(""));

        // Picks a hot word other than the ticker word: index 1 if the first hot word equals it,
        // otherwise index 0.
        int other = hot.get(0).equals(word) ? 1 : 0;
        search.search_tagfl.getChildAt(other).performClick();
        Host.until(() -> names(search).equals(Collections.singletonList(hot.get(other))));
    }

    @Test
    public void searchAsksForTheCaptchaWhenTheServerWantsIt() throws Exception {
        Host.server();
        JsonObject config = CmsServer.data().getAsJsonObject("home").getAsJsonObject("config");
        config.addProperty("system_search_verify_status", true);
        try {
            SearchAc search = open(R.id.ll_select);
            search(search, "长安");
            SliderCaptchaDialog dialog = (SliderCaptchaDialog) ShadowDialog.getLatestDialog();
            // `uuid` is private in the dialog, so it is read through reflection.
            Field uuid = SliderCaptchaDialog.class.getDeclaredField("uuid");
            uuid.setAccessible(true);
            Host.until(() -> CmsServer.captcha(get(uuid, dialog)) != null);
            ((EditText) dialog.findViewById(R.id.et_verify_code)).setText(CmsServer.captcha(get(uuid, dialog)));
            dialog.findViewById(R.id.tv_update_ok).performClick();
            Host.until(() -> names(search).equals(Collections.singletonList("长安风云")));
        } finally {
            config.addProperty("system_search_verify_status", false);
        }
    }

    static String get(Field field, Object owner) {
        try {
            // Rethrows IllegalAccessException as an AssertionError, so that the lambdas above need
            // not handle a checked exception.
            return (String) field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
