package cc.fenvatec.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 基类Application: 保存应用上下文, 提供全局 Toast
 */
public class BaseApplication extends Application {

    private static Application context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Shows a short toast; from a thread without a Looper (ApiRequestInterceptor on OkHttp's) it
     * is posted to the main thread.
     */
    public static void showToast(String msg) {
        Runnable show = () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() != null) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
