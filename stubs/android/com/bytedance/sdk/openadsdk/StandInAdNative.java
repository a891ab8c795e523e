// Pangle ad SDK stand-in's loader: each ad loads at once, shows nothing and ends as a finished ad would; banners and feeds come back empty.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * A reward ad ends with its reward verified. Callbacks run on the main thread, as the SDK's do.
 */
final class StandInAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_AD = 20001;
    /** Splash close type: the countdown ran out. */
    private static final int CLOSE_COUNTDOWN_END = 2;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    /**
     * The slot and the timeout are both ignored here. The SDK loads the ad for the slot's code id
     * and fails a splash load that runs longer than timeout milliseconds.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        String error = TTAdSdk.loadError();
        MAIN.post(() -> {
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, error));
                return;
            }
            SplashAd ad = new SplashAd(new View(context));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
            // After the app has put the (empty) splash view in place.
            MAIN.post(ad::finish);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        String error = TTAdSdk.loadError();
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(NO_AD, error);
            } else {
                listener.onFeedAdLoad(new ArrayList<>());
            }
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        String error = TTAdSdk.loadError();
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(NO_AD, error);
            } else {
                listener.onNativeExpressAdLoad(new ArrayList<>());
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        String error = TTAdSdk.loadError();
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(NO_AD, error);
                return;
            }
            FullScreenAd ad = new FullScreenAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        String error = TTAdSdk.loadError();
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(NO_AD, error);
                return;
            }
            RewardAd ad = new RewardAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    private static final class SplashAd implements CSJSplashAd {
        private final View view;
        private SplashAdListener listener;

        SplashAd(View view) {
            this.view = view;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        void finish() {
            if (listener != null) {
                listener.onSplashAdShow(this);
                listener.onSplashAdClose(this, CLOSE_COUNTDOWN_END);
            }
        }
    }

    private static final class FullScreenAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneId) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            });
        }
    }

    private static final class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    // The reward amount and name are fixed values here. The SDK reports the amount
                    // and name configured for the ad unit.
                    listener.onRewardVerify(true, 1, "", 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
                    listener.onAdClose();
                }
            });
        }
    }
}
