package cc.fenvatec;

import com.bumptech.glide.Glide;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.uex.robot.core.net.RestClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.concurrent.locks.LockSupport;

import cc.fenvatec.app.App;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

/**
 * The app as the tests run it (robolectric.properties): after each test it stops what the test left running on other
 * threads (server calls, image loads, Rx timers, downloads), so that none of it reaches the next test's main looper, and
 * drops the screens' EventBus subscriptions and the download listener, which the screens left open would keep.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        VideoDownloadManager downloads = VideoDownloadManager.getInstance();
        for (VideoTaskItem task : downloads.getVideoTaskItemList()) {
            downloads.pauseDownloadTask(task.getUrl());
        }
        downloads.setGlobalDownloadListener(null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Glide.tearDown();
        Schedulers.shutdown();
        Schedulers.start();
        Dispatcher calls = RestClient.okHttpClient().dispatcher();
        calls.cancelAll();
        for (long end = System.currentTimeMillis() + 10_000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            LockSupport.parkNanos(10_000_000);
        }
    }
}
