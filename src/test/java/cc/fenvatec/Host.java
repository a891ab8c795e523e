package cc.fenvatec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.stub.server.CmsServer;

/** For the tests: the stand-in server in this JVM, and the main looper run while the app's server calls answer. */
public final class Host {
    private static boolean started;

    /**
     * Starts the stand-in server once, on the port the app's base URL names, with a fresh state file. Also lets
     * ButterKnife's clicks through again: its click lock reopens on the main looper, which the end of a test empties.
     */
    public static synchronized void server() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (started) return;
        File state = File.createTempFile("cms-state", ".json");
        state.delete();
        System.setProperty("cms.state", state.getPath());
        CmsServer.start(Integer.getInteger("cms.port", 8686));
        started = true;
    }

    /** Runs the step with the app's base URL on a port of this machine where nothing listens, then puts it back. */
    public static void unreachable(Runnable step) {
        String url = ServerUrls.baseUrl;
        ServerUrls.baseUrl = url.replaceAll(":\\d+/$", ":1/");
        try {
            step.run();
        } finally {
            ServerUrls.baseUrl = url;
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void until(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
