/*
 * Drives the settings screen end to end from a logged-in mine tab. Each test gets the mine
 * fragment from AccountTest.loggedIn and opens SettingAc through settings. It then acts with
 * AccountTest's tap, input and button helpers and checks the places that must agree: the settings
 * view, the user held by App, and the mine tab's own labels. The avatar test also goes through the
 * album pick and the uCrop screen, and compares the bytes sent with the bytes the server serves
 * back. The log-out test checks the server side with later feedback sends, before and after a
 * restart.
 */
package cc.fenvatec.ui;

import static cc.fenvatec.ui.AccountTest.button;
import static cc.fenvatec.ui.AccountTest.input;
import static cc.fenvatec.ui.AccountTest.loggedIn;
import static cc.fenvatec.ui.AccountTest.next;
import static cc.fenvatec.ui.AccountTest.tap;
import static cc.fenvatec.ui.AccountTest.tapFor;
import static cc.fenvatec.ui.AccountTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.fragement.MyFg;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

/** The settings screen as the mine tab's settings icon opens it: nickname, avatar, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAcTest {

    /**
     * Taps the mine tab's settings icon and takes the activity that tap started. The fragment must
     * already have a view, because the icon is looked up inside it.
     */
    static SettingAc settings(MyFg mine) {
        tap(mine.getView().findViewById(R.id.iv_user_setting));
        return next(SettingAc.class);
    }

    @Test
    public void changeNickname() throws Exception {
        // The fragment is kept so the mine tab's name label can be checked after the change, not
        // only the settings screen.
        MyFg mine = loggedIn();
        SettingAc setting = settings(mine);
        tap(setting.findViewById(R.id.ll_user_name));
        // One character is outside the 2-8 range named in the toast, so the change is refused. The
        // row is then tapped again for the second try.
        input("新");
        tap(button("确定"));
        assertTrue(ShadowToast.showedToast("昵称长度必须在2-8个字符之间"));
        tap(setting.findViewById(R.id.ll_user_name));
        input("新昵称");
        // The three asserts below read the same name from the settings row, from App's user and
        // from the mine tab, so a change that reaches only one of them fails.
        tapFor(button("确定"), "名称修改成功");
        assertEquals("新昵称", ((TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("新昵称", App.getCmsUserInfo().user.getUser_nick_name());
        assertEquals("新昵称", text(mine, R.id.tv_user_name));
    }

    @Test
    public void uploadAvatarAndSeeItServedBack() throws Exception {
        SettingAc setting = settings(loggedIn());
        // The permissions are granted before the avatar row is tapped, so the file choice is not
        // held up by a permission prompt that nothing in the test would answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(setting.findViewById(R.id.ll_user_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // the album answers with a picture; the crop screen makes the square the upload sends
        File picture = new File(setting.getCacheDir(), "album.png");
        // A non-square 300 by 200 picture, so what is sent comes from the crop output rather than
        // from the album file itself.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the album result back as if the picker had returned this file's uri. The screen
        // must answer by starting the crop screen for result, which is read next.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // UCropActivity is actually built from the intent the screen sent. Its own result code and
        // intent are passed back below, so the upload works on uCrop's real output.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Intent cropped = shadowOf(cropper).getResultIntent();
        // Cleared before the crop result is delivered, so the awaited success toast can only come
        // from this upload.
        ShadowToast.reset();
        shadowOf(setting).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), cropped);
        Host.until(() -> ShadowToast.showedToast("图片上传成功"));

        // The avatar App now holds must be a URL that can be fetched, and its body must equal the
        // cropped file byte for byte.
        String avatar = App.getCmsUserInfo().user.getUser_avatar();
        byte[] sent = Files.readAllBytes(new File(UCrop.getOutput(cropped).getPath()).toPath());
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
    }

    @Test
    public void logOut() throws Exception {
        MyFg mine = loggedIn();
        SettingAc setting = settings(mine);
        // Tapping this view raises the confirmation dialog that is taken and answered just below.
        tap(setting.findViewById(R.id.cv_view_back));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        tapFor(confirm.getButton(AlertDialog.BUTTON_POSITIVE), "退出登录成功");
        // After the positive answer, the local user is cleared and the screen finishes. The mine
        // tab then falls back to its logged-out label and hides the info row.
        assertNull(App.getCmsUserInfo());
        assertTrue(setting.isFinishing());
        assertEquals("登录/注册", text(mine, R.id.tv_user_name));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.ll_user_info_right).getVisibility());

        // the server takes no later call as that user, neither now nor after a restart
        NoticeListAcTest.send(mine, R.id.ll_fk, null, "播放卡顿", "请先登录");
        // Running the application's onCreate again imitates a restart, so anything kept from the
        // old session would be loaded again. The second feedback send must still be refused with
        // the login toast.
        AccountTest.app().onCreate();
        NoticeListAcTest.send(AccountTest.mine(), R.id.ll_fk, null, "播放卡顿", "请先登录");
    }
}
