/*
 * Checks that watch-history rows and search tags survive a restart of the greenDAO session and can
 * be deleted. The history test inserts rows through HistoryDao.CmsVodInfoSql, reopens the
 * database, reads them back through HistoryAc's list, then deletes one row and then all rows
 * through confirm dialogs. The tag test does the same with HistoryDao.SearchTagSql. restart() runs
 * after the writes, so each later check reads from a freshly opened session.
 */
package cc.fenvatec.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsHistoryVideoAdapterNew;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.SearchTag;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.ui.HistoryAc;

/** Watch history and search tags in greenDAO, written and read through HistoryDao as the player, HistoryAc and SearchAc do. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

    @Test
    public void watchedTitlesListNewestFirstAfterRestartAndDelete() throws Exception {
        watch(1L, "星河救援");
        watch(2L, "笑傲人生");
        // Watching vod 1 again must not add a second row: the expected list is [1, 2], one row for
        // vod 1, which is now newest because of this later insert.
        watch(1L, "星河救援");
        restart();
        HistoryAc a = Robolectric.buildActivity(HistoryAc.class, new Intent(App.getInstance(), HistoryAc.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("[1, 2]", ids(((CmsHistoryVideoAdapterNew) rv.getAdapter()).getData()));

        // Lets pending main-thread work run so the RecyclerView has laid out its rows;
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is vod 1, the newest; a long-press asks to delete it, and after confirming only
        // [2] is left.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        assertEquals("[2]", ids(HistoryDao.CmsVodInfoSql.queryPage(1, 10)));
        // cv_view_del clears every row after its own confirmation, and the restart that follows
        // shows the clearing was stored.
        a.findViewById(R.id.cv_view_del).performClick();
        confirm();
        restart();
        assertTrue(HistoryDao.CmsVodInfoSql.queryPage(1, 10).isEmpty());
    }

    @Test
    public void searchTagIsStoredOnceAndCleared() {
        HistoryDao.SearchTagSql.addSearchTag(new SearchTag(null, "星河"));
        HistoryDao.SearchTagSql.addSearchTag(new SearchTag(null, "笑傲"));
        // The repeated tag is kept once and in first-insert order, giving [星河, 笑傲] rather than
        // three entries.
        HistoryDao.SearchTagSql.addSearchTag(new SearchTag(null, "星河"));
        restart();
        List<String> names = new ArrayList<>();
        for (SearchTag t : HistoryDao.SearchTagSql.loadAll()) names.add(t.getTagName());
        assertEquals("[星河, 笑傲]", names.toString());
        HistoryDao.SearchTagSql.deleteAll();
        assertTrue(HistoryDao.SearchTagSql.loadAll().isEmpty());
    }

    /** The row the player writes when a title starts playing; rows must differ in time to sort. */
    private static void watch(long vodId, String name) throws InterruptedException {
        CmsVodInfo info = new CmsVodInfo();
        info.setVodId(vodId);
        info.setVodName(name);
        info.setVodPic("upload/vod/" + vodId + ".png");
        info.setVodPlayListPosition(0);
        info.setUrlPosition(0);
        info.setRemark("第1集");
        HistoryDao.CmsVodInfoSql.insert(info);
        Thread.sleep(5);
    }

    /** The app starts again: the database is closed and App.onCreate opens a new session. */
    private static void restart() {
        App.getInstance().getDaoSession().getDatabase().close();
        App.getInstance().onCreate();
    }

    /**
     * Renders the vod ids as List.toString, for example [1, 2], so lists compare as text.
     */
    private static String ids(List<CmsVodInfo> rows) {
        List<Long> ids = new ArrayList<>();
        for (CmsVodInfo row : rows) ids.add(row.getVodId());
        return ids.toString();
    }

    private static void confirm() {
        // The positive button is the delete confirmation; idling afterwards runs whatever the
        // click posts to the main looper before the test reads the database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
