package cc.fenvatec.fragement;

import static cc.fenvatec.fragement.HomeFgTest.at;
import static cc.fenvatec.fragement.HomeFgTest.id;
import static cc.fenvatec.fragement.HomeFgTest.names;
import static cc.fenvatec.fragement.HomeFgTest.played;
import static cc.fenvatec.fragement.HomeFgTest.seed;
import static cc.fenvatec.fragement.HomeFgTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.stub.server.CmsServer;

/** The rank tab as MainActivity hosts it: a RankFragment page per type (or per period), paged by load-more. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionFgNewTest {

    /** Loads page 2 of a RankFragment page by load-more, after one that failed: with page 1, all 20 seed titles, once each; a tap on the last row plays it. */
    static void twoPages(BaseProgressView page) {
        RecyclerView rv = page.rootView.findViewById(R.id.rv);
        SmartRefreshLayout refresh = page.rootView.findViewById(R.id.refreshLayout);
        Host.until(() -> names(rv).size() == 10 && refresh.getState() == RefreshState.None);
        // a load-more that can't reach the server ends, and the next one loads page 2
        Host.unreachable(() -> {
            assertTrue(refresh.autoLoadMore());
            Host.until(() -> refresh.getState() == RefreshState.None);
        });
        assertTrue(refresh.autoLoadMore());
        Host.until(() -> names(rv).size() == 20);
        assertEquals(seed(null, null), new HashSet<>(names(rv)));
        String last = names(rv).get(19);
        tap(at(rv, 20), last);
        assertEquals(id(last), played());
    }

    @Test
    public void rankPageLoadsPage2OnLoadMoreAndATapPlaysTheTitle() throws Exception {
        CompetitionFgNew rank = HomeFgTest.tab("排行榜", CompetitionFgNew.class);
        assertEquals("全部", rank.tbLayout.getTabAt(0).getText().toString());
        twoPages(rank.viewpageData.get(0));
    }

    @Test
    public void periodRankHasDayWeekAndMonthTabsOverAllTypes() throws Exception {
        Host.server();
        JsonObject setting = CmsServer.data().getAsJsonObject("home").getAsJsonObject("app_page_setting");
        setting.addProperty("app_page_rank_list_type", "0");
        try {
            CompetitionFgNew rank = HomeFgTest.tab("排行榜", CompetitionFgNew.class);
            List<String> tabs = new ArrayList<>();
            for (int i = 0; i < rank.tbLayout.getTabCount(); i++) tabs.add(rank.tbLayout.getTabAt(i).getText().toString());
            assertEquals(Arrays.asList("日榜", "周榜", "月榜"), tabs);
            // the day chart (sent as type_id 1) is not the six titles of type 1
            RecyclerView rv = rank.viewpageData.get(0).rootView.findViewById(R.id.rv);
            Host.until(() -> !names(rv).isEmpty());
            assertTrue(names(rv).size() > seed("type_id", "1").size());
        } finally {
            setting.addProperty("app_page_rank_list_type", "1");
        }
    }
}
