package cc.fenvatec.adv.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle SDK (with mediation) and hands out its manager; init and then preload must run
 * before any ad is loaded.
 */
public class AdSdkHolder {
    private static final String TAG = "AdSdkHolder";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().useMediation(true).build());
    }

    public static void preload(Context context) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "ad sdk started");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "ad sdk start fail: " + code + ", " + msg);
            }
        });
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
