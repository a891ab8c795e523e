/*
 * Signs a logged-in user in for the day from the mine tab and checks the reward in two places: the
 * points label on the tab and the first row of the points log in UserPointsAc. The AccountTest
 * helpers log in, tap buttons and wait for the success text.
 */
package cc.fenvatec.fragement;

import static cc.fenvatec.ui.AccountTest.button;
import static cc.fenvatec.ui.AccountTest.loggedIn;
import static cc.fenvatec.ui.AccountTest.next;
import static cc.fenvatec.ui.AccountTest.tap;
import static cc.fenvatec.ui.AccountTest.tapFor;
import static cc.fenvatec.ui.AccountTest.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsUserPointsAdapter;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.ui.UserPointsAc;

/** The mine tab's daily sign-in: the reward ad, watchRewardAd, then mineInfo again; the points log shows it. */
@RunWith(RobolectricTestRunner.class)
public class MyFgTest {

    @Test
    public void signInForPoints() throws Exception {
        MyFg mine = loggedIn();
        tap(mine.getView().findViewById(R.id.ll_qd));
        tapFor(button("签到"), "签到成功");
        // The balance label reads 10 积分, matching the single 10-point log entry checked below.
        Host.until(() -> text(mine, R.id.tv_user_integral).equals("10 积分"));

        tap(mine.getView().findViewById(R.id.tv_user_integral));
        RecyclerView list = next(UserPointsAc.class).findViewById(R.id.recyclerView);
        // One sign-in must produce exactly one log row.
        Host.until(() -> list.getAdapter().getItemCount() == 1);
        CmsUserPointsLog.Ulogs log = ((CmsUserPointsAdapter) list.getAdapter()).getData().get(0);
        assertEquals("签到奖励", log.getPlog_remarks());
        assertEquals(10, log.getPlog_points());
    }
}
