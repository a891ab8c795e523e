/*
 * Tests the favourites screen, MyCollectionAc2, for a user who is logged in. `collect` favourites
 * titles through the server API and waits for success. `open` taps the mine tab's row and waits
 * until the first page is in. `names` reads the adapter's titles. The test checks newest-first
 * order, single deletion, playback from a row, that leaving edit mode keeps the data, deletion by
 * the icon of a row that moved up, and deleting all.
 */
package cc.fenvatec.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsCollectAdapter;
import cc.fenvatec.bean.cms.CmsCollectList;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

/** The favourites, opened from the mine tab; a title is favourited through the server's collect, as the player's detail tab does. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionAc2Test {

    static void collect(long vodId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", vodId);
        // A one-element array, so that the callback can set the flag the wait reads.
        boolean[] done = {false};
        QJHttpMethod.collect(params, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> result) {
                // Only a successful result sets the flag; a failed collect leaves it false, so the
                // wait does not pass.
                done[0] = result.isSuccessful();
            }
        }, () -> { }, (code, msg) -> { });
        Host.until(() -> done[0]);
    }

    static MyCollectionAc2 open(MyFg mine) {
        mine.getView().findViewById(R.id.ll_sc).performClick();
        MyCollectionAc2 list = AccountTest.next(MyCollectionAc2.class);
        // `page_index` rises above 1 once the first page has loaded.
        Host.until(() -> list.page_index > 1);
        return list;
    }

    static List<String> names(MyCollectionAc2 list) {
        List<String> names = new ArrayList<>();
        for (CmsCollectList.CmsCollectListInfo info : ((CmsCollectAdapter) list.recyclerView.getAdapter()).getData()) {
            names.add(info.vod.getVod_name());
        }
        return names;
    }

    @Test
    public void favouritesShowWhatWasCollectedAndDeleteOneOrAll() throws Exception {
        MyFg mine = AccountTest.loggedIn();
        collect(2);
        collect(7);
        collect(13);
        collect(1);
        MyCollectionAc2 list = open(mine);
        // The titles were collected as 2, 7, 13, 1 and are listed newest first: 1 星河救援, 13 歌声嘹亮, 7
        // 长安风云, 2 笑傲人生.
        assertEquals(Arrays.asList("星河救援", "歌声嘹亮", "长安风云", "笑傲人生"), names(list));

        // Row 1, 歌声嘹亮, is deleted after the confirm.
        Session.tap(list.recyclerView, 1, true);
        Session.confirm();
        Host.until(() -> names(list).equals(Arrays.asList("星河救援", "长安风云", "笑傲人生")));
        Session.tap(list.recyclerView, 0, false);
        assertEquals("1", Session.started(PlayerActivityJavaPip.class).getStringExtra("VID"));

        list.ll_edit.performClick();
        assertEquals(View.VISIBLE, list.ll_bottom.getVisibility());
        // `cv_view_diss` leaves edit mode without deleting anything, as the reopened list below
        // shows.
        list.cv_view_diss.performClick();
        assertEquals(View.GONE, list.ll_bottom.getVisibility());
        // Reopening reloads from the server, which shows that the earlier deletion was stored.
        MyCollectionAc2 again = open(mine);
        assertEquals(Arrays.asList("星河救援", "长安风云", "笑傲人生"), names(again));

        // in edit mode, after one row is deleted, the delete icon of the row that moved up deletes that row
        again.ll_edit.performClick();
        // After each deletion, row 0 is read again, so the icon used is the one on the row that
        // moved up.
        Session.row(again.recyclerView, 0).findViewById(R.id.iv_del).performClick();
        Session.confirm();
        Host.until(() -> names(again).equals(Arrays.asList("长安风云", "笑傲人生")));
        Session.row(again.recyclerView, 0).findViewById(R.id.iv_del).performClick();
        Session.confirm();
        Host.until(() -> names(again).equals(Arrays.asList("笑傲人生")));
        again.cv_view_del.performClick();
        Session.confirm();
        Host.until(() -> names(again).isEmpty());
        assertEquals(View.GONE, again.ll_bottom.getVisibility());
        // A fresh open finds nothing, so the delete-all reached the server.
        assertEquals(0, names(open(mine)).size());
    }
}
