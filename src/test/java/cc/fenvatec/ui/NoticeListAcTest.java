/*
 * Tests the feedback and film-request forms on the mine tab, the notice list that counts their
 * unread answers, and the official notices. `feedback` opens a form and waits until the server
 * holds its captcha. `send` fills the form in with that captcha and waits for the toast. `notices`
 * opens NoticeListAc and waits for its three rows and for the refresh to end. `rows` reads any
 * BaseQuickAdapter's data. Row 0 opens the official notices, row 1 shows film requests and row 2
 * shows feedback.
 */
package cc.fenvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.bean.cms.AppNotice;
import cc.fenvatec.bean.cms.NoticeListBean;
import cc.fenvatec.bean.cms.UserNotice;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.stub.server.CmsServer;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

/** Feedback and film requests sent from the mine tab, the notices that answer them, and the official notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListAcTest {

    /** Opens the feedback (ll_fk) or film request (ll_find) form once its captcha image is shown. */
    static FeedbackAc feedback(MyFg mine, int row) {
        mine.getView().findViewById(row).performClick();
        FeedbackAc form = AccountTest.next(FeedbackAc.class);
        // The captcha exists on the server only after the form has asked for its image under
        // `form.uuid`.
        Host.until(() -> CmsServer.captcha(form.uuid) != null);
        return form;
    }

    /** Fills the form in with the code of its captcha and sends it; the answer shown must be this toast. */
    static void send(MyFg mine, int row, String name, String text, String toast) {
        FeedbackAc form = feedback(mine, row);
        // A null name skips the name field; the feedback calls below pass null.
        if (name != null) AccountTest.type(form, R.id.ed_name, name);
        AccountTest.type(form, R.id.ed_select, text);
        AccountTest.type(form, R.id.et_verify_code, CmsServer.captcha(form.uuid));
        AccountTest.tapFor(form.findViewById(R.id.text_submit), toast);
    }

    static NoticeListAc notices(MyFg mine) {
        mine.getView().findViewById(R.id.ll_notice).performClick();
        NoticeListAc list = AccountTest.next(NoticeListAc.class);
        // Waiting for RefreshState.None as well keeps a refresh still running from replacing the
        // rows read afterwards.
        Host.until(() -> rows(list.recyclerView).size() == 3 && list.refreshLayout.getState() == RefreshState.None);
        return list;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        // The cast is unchecked; the caller picks the element type for the adapter the list uses.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    static String msg(NoticeListAc list, int row) {
        return NoticeListAcTest.<NoticeListBean>rows(list.recyclerView).get(row).getMsg();
    }

    @Test
    public void filmRequestShowsAnsweredInTheNoticesAndItsLinkPlays() throws Exception {
        MyFg mine = AccountTest.loggedIn();
        send(mine, R.id.ll_find, "长安风云", "想看长安风云", "求片成功");
        NoticeListAc list = notices(mine);
        // Row 1 counts unread film-request answers, and this user has one.
        assertEquals("您有1个求片未读消息", msg(list, 1));

        Session.tap(list.recyclerView, 1, false);
        HelpNoticeAc help = AccountTest.next(HelpNoticeAc.class);
        Host.until(() -> !rows(help.recyclerView).isEmpty());
        UserNotice.UserNoticeInfo notice = NoticeListAcTest.<UserNotice.UserNoticeInfo>rows(help.recyclerView).get(0);
        assertEquals("想看长安风云", notice.getContent());
        // The stub's reply to the request names the title.
        assertTrue(notice.getReply_content().contains("长安风云"));
        Session.tap(help.recyclerView, 0, false);
        // Tapping the reply opens the player for title 7, 长安风云.
        assertEquals("7", Session.started(PlayerActivityJavaPip.class).getStringExtra("VID"));
        // Opening the answer marks it as read, so a new notice list reports none unread.
        assertEquals("您暂时没有未读消息", msg(notices(mine), 1));
    }

    @Test
    public void noticeListCountsUnreadFeedbackAndTheFormChecksItsInput() throws Exception {
        MyFg mine = AccountTest.loggedIn();
        FeedbackAc form = feedback(mine, R.id.ll_fk);
        AccountTest.type(form, R.id.ed_select, "");
        AccountTest.tapFor(form.findViewById(R.id.text_submit), "请输入需要反馈的内容!!!");
        AccountTest.type(form, R.id.ed_select, "播放卡顿");
        AccountTest.tapFor(form.findViewById(R.id.text_submit), "验证码不能为空!!!");
        // Picks a code that cannot be right: "1111" if the real captcha is "0000", otherwise
        // "0000".
        AccountTest.type(form, R.id.et_verify_code, CmsServer.captcha(form.uuid).equals("0000") ? "1111" : "0000");
        AccountTest.tapFor(form.findViewById(R.id.text_submit), "验证码不正确");
        assertFalse(form.isFinishing());

        send(mine, R.id.ll_fk, null, "播放卡顿", "反馈成功");
        send(mine, R.id.ll_fk, null, "没有声音", "反馈成功");
        NoticeListAc list = notices(mine);
        // Feedback answers are counted in row 2, so the film-request row shows none.
        assertEquals("您暂时没有未读消息", msg(list, 1));
        assertEquals("您有2个反馈未读消息", msg(list, 2));
    }

    @Test
    public void officialNoticesListPinnedFirstAndOpen() throws Exception {
        NoticeListAc list = notices(AccountTest.mine());
        // Logged out, the feedback row asks the user to log in.
        assertEquals("请登录后查看", msg(list, 2));
        Session.tap(list.recyclerView, 0, false);
        AppNoticeAc notices = AccountTest.next(AppNoticeAc.class);
        // The list must hold every notice in the stub's notices array.
        Host.until(() -> rows(notices.recyclerView).size() == CmsServer.data().getAsJsonArray("notices").size());
        AppNotice.AppNoticeInfo first = NoticeListAcTest.<AppNotice.AppNoticeInfo>rows(notices.recyclerView).get(0);
        // The first notice is the pinned one, with is_top equal to 1.
        assertEquals(1, first.getIs_top());

        Session.tap(notices.recyclerView, 0, false);
        AppNoticeDetailAc detail = AccountTest.next(AppNoticeDetailAc.class);
        assertEquals(first.getTitle(), detail.toolbar.getTitle().toString());
        assertEquals(first.getCreate_time(), ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("注册即可收藏"));
    }
}
