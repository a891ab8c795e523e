package cc.fenvatec.fragement;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import cc.fenvatec.Host;
import cc.fenvatec.stub.server.CmsServer;

/** The week tab as MainActivity hosts it: a RankFragment page per weekday of the config, today's selected. */
@RunWith(RobolectricTestRunner.class)
public class WeekFgTest {

    @Test
    public void weekOpensOnTodayAndItsPageLoadsPage2OnLoadMore() throws Exception {
        // every seed title airs every day, so each day has two pages
        Host.server();
        JsonArray vods = CmsServer.data().getAsJsonArray("vods"), saved = vods.deepCopy();
        for (JsonElement vod : vods) vod.getAsJsonObject().add("week", JsonParser.parseString("[1,2,3,4,5,6,7]"));
        try {
            WeekFg week = HomeFgTest.tab("追剧周表", WeekFg.class);
            assertEquals(7, week.tbLayout.getTabCount());
            int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
            assertEquals(today, week.tbLayout.getSelectedTabPosition());
            View label = ((ViewGroup) week.tbLayout.getTabAt(today).view).getChildAt(1);
            Host.until(() -> label.getScaleX() == 1.2f);
            CompetitionFgNewTest.twoPages(week.viewpageData.get(today));
        } finally {
            CmsServer.data().add("vods", saved);
        }
    }
}
