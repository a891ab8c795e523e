package cc.fenvatec.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cc.fenvatec.Host;
import cc.fenvatec.MainActivity;

/** For the tests of the content screens: the app's start to its home tab, taps on list rows, started screens. */
final class Session {

    /** The app's start: the splash loads the home config and starts MainActivity, whose first tab is home. */
    static MainActivity home() throws Exception {
        Host.server();
        Robolectric.buildActivity(WelcomeAc.class).setup();
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AccountTest.next(MainActivity.class);
    }

    /** Row i of a list, once it is laid out. */
    static View row(RecyclerView rv, int i) {
        Host.until(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps (or long-presses) row i of a list once it is laid out. */
    static void tap(RecyclerView rv, int i, boolean longPress) {
        if (longPress) {
            row(rv, i).performLongClick();
        } else {
            row(rv, i).performClick();
        }
    }

    /** Answers "是" in the confirmation the screen shows. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last activity the app started, which must be of this class. */
    static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
