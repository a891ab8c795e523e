package cc.fenvatec.app;

import android.app.Application;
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
     * Shows a short toast. Callers off the main thread must have a Looper, as
     * ApiRequestInterceptor prepares one.
     */
    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
