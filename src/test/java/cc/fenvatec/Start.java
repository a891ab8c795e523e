package cc.fenvatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cc.fenvatec.stub.server.CmsServer;

/**
 * The start: does the Android host's part. It starts the stand-in server, resolves the manifest's launcher intent,
 * starts that activity and each activity the app starts after it, prints each one and saves a screenshot of it under
 * target/start/. Run with: mvn -B verify -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        CmsServer.start(Integer.getInteger("cms.port", 8686));
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
            for (int n = 1; next != null && n <= 5; n++) {
                Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("reached " + activity.getClass().getName());
                next = run(app, 10_000);
                screenshot(activity, n);
            }
        } finally {
            CmsServer.stop();
        }
    }

    /** Lets the app work (its server calls answer on other threads) until it starts another activity or the time runs out. */
    static Intent run(android.app.Application app, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
        }
        return null;
    }

    static void screenshot(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
