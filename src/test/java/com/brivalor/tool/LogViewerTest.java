/*
 * Checks the log viewer's two reporters against records the app actually leaves. One test makes a
 * real request through QJHttpMethod and finds it in NetworkReporterActivity's HTTP list. The other
 * lets a worker thread die and finds the crash in CrashReporterActivity. Both screens are reached
 * through a button on ChooseModuleActivity using open. Both tests end by deleting through the menu
 * and waiting until the list is empty.
 */
package com.brivalor.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.brivalor.tool.ui.ChooseModuleActivity;
import com.brivalor.tool.ui.crash.CrashReporterActivity;
import com.brivalor.tool.ui.network.NetworkReporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import cc.fenvatec.Host;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.qiji.http.config.AppHomeConfig;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

/** The log viewer opened from its entry: what the app's client and an uncaught exception leave, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {

    /** The reporter screen that ChooseModuleActivity's button opens. */
    static <T extends Activity> T open(int button, Class<T> type) {
        // Builds the chooser and clicks the given button. The started intent must name the
        // expected class before that activity is built from it, so a button that opens the wrong
        // screen fails here.
        Robolectric.buildActivity(ChooseModuleActivity.class).setup().get().findViewById(button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void requestOfTheAppsClientShowsInTheHttpTabUntilDeleted() throws Exception {
        Host.server();
        // Set by whichever of the three callbacks runs, so the wait below ends on success, failure
        // or error alike, and the request has finished before the reporter is opened.
        AtomicReference<Object> answer = new AtomicReference<>();
        QJHttpMethod.initV122(new HashMap<>(), new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
            @Override
            public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                answer.set(result);
            }
        }, () -> answer.set("failure"), (code, msg) -> answer.set("error"));
        Host.until(() -> answer.get() != null);

        NetworkReporterActivity reporter = open(R.id.network, NetworkReporterActivity.class);
        // The HTTP tab is the pager's first page.
        ListView http = (ListView) reporter.getSupportFragmentManager().getFragments().get(0).getView();
        Host.until(() -> http.getAdapter() != null && http.getAdapter().getCount() > 0);
        String record = http.getAdapter().getItem(0).toString();
        // The record must hold the full request url with its trailing newline and a 200 code, so
        // another endpoint or status fails. The record itself is the failure message.
        assertTrue(record, record.contains("Request Url : " + ServerUrls.baseUrl + "api.php/qijiappapi.index/initV122\n"));
        assertTrue(record, record.contains("Response Code : 200\n"));

        shadowOf(reporter).clickMenuItem(R.id.delete_crash_logs);
        Host.until(() -> http.getAdapter().getCount() == 0);
    }

    @Test
    public void uncaughtExceptionLeavesACrashRecordUntilDeleted() throws Exception {
        // A thread that throws with no handler of its own goes to the default uncaught exception
        // handler. join waits until the thread has ended before the list is read.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker died");
        });
        worker.start();
        worker.join();

        CrashReporterActivity crashes = open(R.id.crash, CrashReporterActivity.class);
        ListView list = crashes.findViewById(R.id.list);
        // Exactly one record, so crashes from elsewhere in this test would also fail it.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("IllegalStateException: worker died"));

        shadowOf(crashes).clickMenuItem(R.id.delete_crash_logs);
        Host.until(() -> list.getAdapter().getCount() == 0);
    }
}
