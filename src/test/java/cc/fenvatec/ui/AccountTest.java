/*
 * Tests registration, login, login checks, password change and password recovery, and provides the
 * helpers that the other UI tests here reuse. `mine` starts the stub server and the splash, then
 * taps the last bottom tab and returns `MyFg`. `next` turns the most recent started Intent into a
 * set-up activity, so activities must be taken in the order the app starts them. `tap` and
 * `tapFor` click and then idle the main looper, with `tapFor` also waiting for a given toast.
 * `find`, `button` and `input` walk the latest dialog's views. `register` and `loggedIn` chain
 * these steps into a fresh user whose name is unique to the run.
 */
package cc.fenvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.view.LoadingDialog;

import java.util.function.Predicate;

import cc.fenvatec.Host;
import cc.fenvatec.MainActivity;
import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.fragement.MyFg;
import cc.fenvatec.stub.server.CmsServer;

/** Register, log in and the login checks, started from the mine tab as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app started last, built from its Intent. */
    public static <T extends Activity> T next(Class<T> type) {
        // Popping removes the Intent from the queue, so each started activity can be taken only
        // once; if the app starts activities in a different order, the class-name assertion fails.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's start (the splash loads the home config and starts MainActivity) and a tap on its last tab, the mine tab. */
    public static MyFg mine() throws Exception {
        Host.server();
        Robolectric.buildActivity(WelcomeAc.class).setup();
        // `peek` leaves the Intent queued, so `next` below can still consume it.
        Host.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Looks the tab up by the view id equal to the item count minus one; with four menu items
        // that is id 3.
        nav.findViewById(nav.getMenu().size() - 1).performClick();
        // The fragment is tagged with its class name and appears asynchronously, so the test waits
        // for it before casting.
        Host.until(() -> main.getSupportFragmentManager().findFragmentByTag(MyFg.class.getName()) != null);
        return (MyFg) main.getSupportFragmentManager().findFragmentByTag(MyFg.class.getName());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and runs what the tap posted (ButterKnife's click listeners take no tap until then). */
    public static void tap(View view) {
        view.performClick();
        // Running the main looper's queued work here delivers what the click posted before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and runs the looper until the app's answer shows as this toast. */
    public static void tapFor(View view, String toast) {
        // Clears earlier toasts, so that one with the same text from a previous step cannot end
        // the wait at once.
        ShadowToast.reset();
        tap(view);
        Host.until(() -> ShadowToast.showedToast(toast));
    }

    /** The first view under root that matches. */
    public static View find(View root, Predicate<View> match) {
        // Depth-first and pre-order, so the root is tested first; it returns null when no view
        // matches, and the callers' casts then fail.
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The button of the popup showing now that reads this text. */
    public static View button(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText()));
    }

    /** Types into the text field of the popup showing now. */
    public static void input(String text) {
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
    }

    public static String text(MyFg mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Registers a new user through the login screen's link to RegistAc; returns its name (password "pw123456"). */
    public static String register(LoginAc login) {
        // The name is "u" plus the last eight digits of nanoTime; for example, 123456789012 gives
        // "u56789012". This keeps names apart between runs against the same server data.
        String name = "u" + System.nanoTime() % 100000000;
        // On the login screen, `tv_forget_password` is the link that opens RegistAc.
        tap(login.findViewById(R.id.tv_forget_password));
        RegistAc regist = next(RegistAc.class);
        type(regist, R.id.et_account, name);
        type(regist, R.id.et_password, "pw123456");
        type(regist, R.id.et_password_2, "pw123456");
        type(regist, R.id.et_phone, "13912345678");
        tapFor(regist.findViewById(R.id.btn_regist), "注册成功");
        // A successful registration finishes RegistAc, which leaves the login screen on top for
        // the caller.
        assertTrue(regist.isFinishing());
        return name;
    }

    static void logIn(LoginAc login, String name, String password, String toast) {
        type(login, R.id.et_phone, name);
        type(login, R.id.et_password, password);
        tapFor(login.findViewById(R.id.btn_login), toast);
    }

    /** A new user, registered and logged in from the mine tab's login prompt; returns the mine tab. */
    public static MyFg loggedIn() throws Exception {
        MyFg mine = mine();
        tap(mine.getView().findViewById(R.id.ll_user_info));
        LoginAc login = next(LoginAc.class);
        // `register` runs before the login step and supplies the new name.
        logIn(login, register(login), "pw123456", "登录成功");
        return mine;
    }

    @Test
    public void registerLogInAndStayLoggedInAfterRestart() throws Exception {
        MyFg mine = loggedIn();
        String name = App.getCmsUserInfo().user.getUser_name();
        assertEquals(name, text(mine, R.id.tv_user_name));
        assertEquals("0 积分", text(mine, R.id.tv_user_integral));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ll_user_info_right).getVisibility());

        // a restart: the app is made again from what it stored, and the mine tab asks the server for the user (mineInfo)
        app().onCreate();
        // The wait below passes only once a different object replaces this one, which happens when
        // the server's answer to `mineInfo` arrives.
        CmsUserInfo stored = App.getCmsUserInfo();
        MyFg again = mine();
        Host.until(() -> App.getCmsUserInfo() != stored);
        assertEquals(name, App.getCmsUserInfo().user.getUser_name());
        assertEquals(name, text(again, R.id.tv_user_name));

        // a refresh that can't reach the server keeps the user logged in
        Host.unreachable(() -> {
            again.onResume();
            // Waits until OkHttp has no running calls, so the failed refresh is over before the
            // looper delivers its callback.
            Host.until(() -> RestClient.okHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(name, text(again, R.id.tv_user_name));
    }

    @Test
    public void loginRefusesShortAccountAndWrongPassword() throws Exception {
        tap(mine().getView().findViewById(R.id.ll_user_info));
        LoginAc login = next(LoginAc.class);
        type(login, R.id.et_phone, "abcde");
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.btn_login));
        // "abcde" is 5 characters: it is neither 6 or more characters nor an 11-digit phone
        // number.
        assertTrue(ShadowToast.showedToast("请输入6位数以上的账号或者11位的手机号码"));
        // A rejected input must not leave the loading dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The password does not match the account demo2024, so the login stays on screen with the
        // server's refusal.
        logIn(login, "demo2024", "654321", "登录失败:账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerAsksForTheCaptchaWhenTheRegisterSwitchIsOn() throws Exception {
        Host.server();
        // Edits the data the stub server serves; the finally block switches it off again for later
        // tests.
        JsonObject page = CmsServer.data().getAsJsonObject("home").getAsJsonObject("app_page_setting");
        page.addProperty("app_register_verify", true);
        try {
            tap(mine().getView().findViewById(R.id.ll_user_info));
            LoginAc login = next(LoginAc.class);
            // The login screen keeps its verify row hidden even with the register switch on.
            assertEquals(View.GONE, login.findViewById(R.id.ll_verify_code).getVisibility());
            tap(login.findViewById(R.id.tv_forget_password));
            RegistAc regist = next(RegistAc.class);
            assertEquals(View.VISIBLE, regist.findViewById(R.id.ll_verify_code).getVisibility());
            type(regist, R.id.et_account, "u" + System.nanoTime() % 100000000);
            type(regist, R.id.et_password, "pw123456");
            // The second password differs by one character, which should trip the match check
            // before the captcha is checked.
            type(regist, R.id.et_password_2, "pw123457");
            type(regist, R.id.et_phone, "13912345678");
            tap(regist.findViewById(R.id.btn_regist));
            assertTrue(ShadowToast.showedToast("两次密码不一样"));
            type(regist, R.id.et_password_2, "pw123456");
            // "123" is refused as badly formed before any request is sent.
            type(regist, R.id.et_verify_code, "123");
            tap(regist.findViewById(R.id.btn_regist));
            assertTrue(ShadowToast.showedToast("验证码格式不正确"));
            // The server stores the captcha under the form's uuid only once the image has been
            // requested.
            Host.until(() -> CmsServer.captcha(regist.uuid) != null);
            type(regist, R.id.et_verify_code, CmsServer.captcha(regist.uuid));
            tapFor(regist.findViewById(R.id.btn_regist), "注册成功");
        } finally {
            page.addProperty("app_register_verify", false);
        }
    }

    @Test
    public void changePasswordThenTheOldOneFails() throws Exception {
        MyFg mine = loggedIn();
        String name = App.getCmsUserInfo().user.getUser_name();
        tap(mine.getView().findViewById(R.id.iv_user_setting));
        tap(next(SettingAc.class).findViewById(R.id.ll_user_pwd));
        UpdataPwdAc updata = next(UpdataPwdAc.class);
        type(updata, R.id.et_old_password, "pw123456");
        type(updata, R.id.et_password, "new12345");
        type(updata, R.id.et_password_2, "new12345");
        tapFor(updata.findViewById(R.id.btn_updata), "密码修改成功");
        // After a password change the app drops its stored user and opens the login screen.
        assertNull(App.getCmsUserInfo());
        LoginAc login = next(LoginAc.class);
        logIn(login, name, "pw123456", "登录失败:账号或密码错误");
        logIn(login, name, "new12345", "登录成功");
    }

    @Test
    public void recoverPasswordHidesTheProgressOnFailure() throws Exception {
        tap(mine().getView().findViewById(R.id.ll_user_info));
        LoginAc login = next(LoginAc.class);
        String name = register(login);
        tap(login.findViewById(R.id.tv_forget));
        ForgetAc forget = next(ForgetAc.class);
        type(forget, R.id.et_account, name);
        type(forget, R.id.et_phone, "13912345678");
        TextView msg = forget.findViewById(R.id.tv_msg);
        // Inside this block the server cannot be reached, so the reset request fails.
        Host.unreachable(() -> {
            tap(forget.findViewById(R.id.btn_login));
            Host.until(() -> msg.getText().toString().equals("重置密码失败"));
        });
        // The progress dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(forget.findViewById(R.id.btn_login));
        Host.until(() -> msg.getText().toString().startsWith("重置密码成功"));
        // Takes the text between 【 and 】; for example, "重置密码成功【ab12cd】" gives "ab12cd".
        String password = msg.getText().toString().replaceAll(".*【(.*)】.*", "$1");
        logIn(login, name, password, "登录成功");
    }
}
