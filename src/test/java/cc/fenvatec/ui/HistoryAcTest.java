/*
 * Tests the watch history screen that opens from the mine tab. `watch` writes records straight
 * through `HistoryDao`, the way the player would, and then HistoryAc is opened. The history is
 * checked for newest-first order with repeat views merged, single and bulk deletion through
 * `Session.tap` and `Session.confirm`, playback from a row, and paging after a deletion. Each
 * check compares the adapter's list with `queryPage`, so the screen and the stored data must
 * agree.
 */
package cc.fenvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

/** The watch history, opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAcTest {

    /** Records a title as the player does when it starts playing one. */
    static void watch(long id, String name) throws InterruptedException {
        CmsVodInfo info = new CmsVodInfo();
        info.setVodId(id);
        info.setVodName(name);
        info.setVodPic(ServerUrls.baseUrl + "upload/vod/" + id + ".png");
        info.setRemark("第1集");
        // Insertion is what the history screen reads back through `queryPage`.
        HistoryDao.CmsVodInfoSql.insert(info);
        // Pauses 5 ms after each insert; the newest-first assertions rely on inserts being spaced
        // apart.
        Thread.sleep(5);
    }

    static List<String> names(List<CmsVodInfo> list) {
        List<String> names = new ArrayList<>();
        for (CmsVodInfo info : list) names.add(info.getVodName());
        return names;
    }

    @Test
    public void historyListsWatchedTitlesNewestFirstDeletesOneAndClears() throws Exception {
        MyFg mine = AccountTest.mine();
        watch(1, "星河救援");
        watch(7, "长安风云");
        watch(13, "歌声嘹亮");
        // Watching title 1 again moves it to the top instead of adding a row, so the list holds
        // three names with 星河救援 first.
        watch(1, "星河救援");
        mine.getView().findViewById(R.id.ll_history).performClick();
        HistoryAc history = AccountTest.next(HistoryAc.class);
        assertEquals(Arrays.asList("星河救援", "歌声嘹亮", "长安风云"), names(history.videoDeailBeans));

        // Row 1 is 歌声嘹亮, which is the title this deletion removes.
        Session.tap(history.recyclerView, 1, true);
        Session.confirm();
        assertEquals(Arrays.asList("星河救援", "长安风云"), names(history.videoDeailBeans));
        // The stored history must match the screen after the deletion.
        assertEquals(Arrays.asList("星河救援", "长安风云"), names(HistoryDao.CmsVodInfoSql.queryPage(1, 10)));
        assertEquals(View.GONE, history.ll_bottom.getVisibility());

        Session.tap(history.recyclerView, 0, false);
        // A row tap starts the player with the title's id as the VID string.
        assertEquals("1", Session.started(PlayerActivityJavaPip.class).getStringExtra("VID"));

        // Entering delete mode shows the bottom bar with every row selected.
        history.llDel.performClick();
        assertEquals(View.VISIBLE, history.ll_bottom.getVisibility());
        assertTrue(history.videoDeailBeans.get(0).isSelected && history.videoDeailBeans.get(1).isSelected);
        history.cv_view_del.performClick();
        Session.confirm();
        assertTrue(HistoryDao.CmsVodInfoSql.queryPage(1, 10).isEmpty());
        assertEquals(View.VISIBLE, history.tv_no_data.getVisibility());
        assertEquals(View.GONE, history.ll_bottom.getVisibility());
    }

    @Test
    public void aRowDeletedFromAFullPageLeavesNoneOutOfTheNext() throws Exception {
        MyFg mine = AccountTest.mine();
        // Twelve records are more than the first page shows. After one deletion, the next load
        // must start from the shifted offset, and 11 rows in stored order mean no row was skipped
        // or repeated.
        for (long id = 1; id <= 12; id++) watch(id, "片" + id);
        mine.getView().findViewById(R.id.ll_history).performClick();
        HistoryAc history = AccountTest.next(HistoryAc.class);
        Session.tap(history.recyclerView, 0, true);
        Session.confirm();
        // autoLoadMore returns true only when it actually started a load.
        assertTrue(history.infoSmartrefresh.autoLoadMore());
        Host.until(() -> history.videoDeailBeans.size() == 11);
        assertEquals(names(HistoryDao.CmsVodInfoSql.queryPage(1, 20)), names(history.videoDeailBeans));
    }
}
