// Stand-in for the Pangle ad SDK's entry point: no ad network; its loaders are StandInAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initialised;
    private static boolean started;
    private static boolean loadsFail;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        initialised = true;
    }

    public static void start(Callback callback) {
        if (!initialised) {
            callback.fail(4000, "sdk not init");
            return;
        }
        started = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return StandInAdNative::new;
    }

    /** Stand-in only: while set, every load fails, so a test can take the error paths. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Why a load made now fails, or null when it succeeds. */
    static String loadError() {
        if (loadsFail) {
            return "no ad (stand-in set to fail)";
        }
        return started ? null : "sdk not started";
    }
}
