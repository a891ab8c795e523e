/*
 * Checks card redemption and buying VIP with points in the member centre, against the server's
 * data. The test puts a fresh card into CmsServer's card list and opens UserInfoAc from the mine
 * tab. It then walks through a failed purchase, a badly formed card number, a good redemption, a
 * repeated redemption and a successful purchase. Every redemption goes through redeem, which
 * reopens the popup and clears earlier toasts, so each check sees only its own answer.
 */
package cc.fenvatec.ui;

import static cc.fenvatec.ui.AccountTest.button;
import static cc.fenvatec.ui.AccountTest.loggedIn;
import static cc.fenvatec.ui.AccountTest.next;
import static cc.fenvatec.ui.AccountTest.tap;
import static cc.fenvatec.ui.AccountTest.tapFor;
import static cc.fenvatec.ui.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.stub.server.CmsServer;

/** The member centre as the mine tab opens it: a card redeemed through PointsShareBottomPopup, VIP bought with points. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoAcTest {

    /** Types the card into a new redeem popup and taps its submit button. */
    static void redeem(UserInfoAc info, String no, String pwd) {
        tap(info.findViewById(R.id.tv_vip_exchange));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) popup.findViewById(R.id.et_card_num)).setText(no);
        ((TextView) popup.findViewById(R.id.et_card_pwd)).setText(pwd);
        // Cleared just before submit, so the toast checked next belongs to this redemption and not
        // to an earlier one.
        ShadowToast.reset();
        tap(popup.findViewById(R.id.cv_vip_submit));
    }

    @Test
    public void redeemACardOnceAndBuyVipWithItsPoints() throws Exception {
        MyFg mine = loggedIn();
        // "QJ" plus 14 zero-padded digits gives the 16 characters the card rule asks for. Taking
        // nanoTime modulo 10^14 keeps the number to 14 digits and makes a clash with a card from
        // an earlier run unlikely.
        String no = String.format("QJ%014d", System.nanoTime() % 100000000000000L);
        JsonObject card = new JsonObject();
        card.addProperty("card_no", no);
        card.addProperty("card_pwd", "ABCD1234");
        card.addProperty("points", 500);
        CmsServer.data().getAsJsonArray("cards").add(card);
        tap(mine.getView().findViewById(R.id.ll_user_info));
        UserInfoAc info = next(UserInfoAc.class);
        // Waits until the list holds its three items, so the purchase below does not run against
        // an empty list.
        Host.until(() -> ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        tap(info.findViewById(R.id.cv_vip_submit));
        tapFor(button("确定"), "购买失败:积分不足");

        // Dropping the first character leaves 15 characters, and the toast naming the 16-character
        // rule is checked at once, without waiting.
        redeem(info, no.substring(1), "ABCD1234");
        assertTrue(ShadowToast.showedToast("卡号格式错误,请输入16位卡号"));
        redeem(info, no, "ABCD1234");
        Host.until(() -> ShadowToast.showedToast("兑换成功"));
        // The card's 500 points must show on the screen straight after the redemption succeeds.
        assertEquals("500\n 积分", ((TextView) info.findViewById(R.id.tvPoints)).getText().toString());
        redeem(info, no, "ABCD1234");
        Host.until(() -> ShadowToast.showedToast("兑换失败:该卡密已被使用"));

        tap(info.findViewById(R.id.cv_vip_submit));
        tapFor(button("确定"), "购买成功");
        // The purchase takes 300 of the 500 points. The end time, in Unix seconds, must then lie
        // more than 29 days after now.
        assertEquals("200\n 积分", ((TextView) info.findViewById(R.id.tvPoints)).getText().toString());
        assertTrue(App.getCmsUserInfo().user.getUser_end_time() > System.currentTimeMillis() / 1000 + 29 * 86400);
        assertTrue(text(mine, R.id.tv_user_vip_level).startsWith("到期时间："));
        assertEquals("200 积分", text(mine, R.id.tv_user_integral));
    }
}
