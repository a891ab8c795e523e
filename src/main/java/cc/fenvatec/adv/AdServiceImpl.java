/*
 * Loads and shows splash, feed, full-screen video, banner and rewarded video ads through the
 * imported ad SDK, and reports each outcome to the caller's AdListener. Each public show method
 * builds an AdSlot with a fixed code id, rebuilds that ad kind's listeners into instance fields,
 * and starts a load. SDK callbacks then store the loaded ad in a field and either add its view to
 * the caller's container or play it full screen. Because listeners and ads live in fields, a new
 * call of the same kind replaces the previous call's listeners and ad. Full-screen video instead
 * keeps a static FullVideoLoader, which shows its own ad once the ad is cached.
 */
package cc.fenvatec.adv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cc.fenvatec.adv.config.AdSdkHolder;
import cc.fenvatec.adv.utils.ViewUtils;
import cc.fenvatec.app.App;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdServiceImpl implements AdService {

    /**
     * Log tag used by every callback here, including the static nested classes, which cannot reach
     * instance fields.
     */
    public static String TAG = "JHAdvService";

    /**
     * Static, so the latest full-screen load replaces it app-wide; it is cleared once that load
     * fails or its ad is shown.
     */
    private static FullVideoLoader fullVideoLoader;

    private TTAdNative.FeedAdListener feedListener;
    private MediationExpressRenderListener expressRenderListener;
    /**
     * First ad of the latest banner load, read by showExpressAd and by its dislike callback.
     */
    private TTNativeExpressAd expressAd;
    /**
     * First ad of the latest feed load; both showFeedAd and the express render listener read it.
     */
    private TTFeedAd feedAd;

    /**
     * Assigned only by showFullScreenVideo and read by loadFullScreenVideo; the other show methods
     * use a local variable of the same name instead.
     */
    private TTAdNative adNative;

    /**
     * Rebuilt by initBannerListeners on each showBanner call; bannerListener goes to the load, and
     * showExpressAd attaches expressInteractionListener to the loaded ad.
     */
    private TTAdNative.NativeExpressAdListener bannerListener;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Set by both the load and the cached callback; showRewardAd plays whatever it holds at that
     * moment.
     */
    private TTRewardVideoAd rewardAd;
    private TTAdNative.RewardVideoAdListener rewardListener;
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Set once the current reward ad's reward arrives or its video fails, so its close does not
     * report an error;
     * cleared for each new reward load.
     */
    public boolean rewardCompleted = false;

    /**
     * Stored on render success, which is also when splashAdListener is attached to it.
     */
    private CSJSplashAd splashAd;
    private TTAdNative.CSJSplashAdListener splashListener;
    private CSJSplashAd.SplashAdListener splashAdListener;

    /**
     * On a successful load, takes the first ad and puts it into container. Load errors reach
     * callback only when callback is not null.
     */
    private void initBannerListeners(Activity activity, ViewGroup container, AdListener callback) {
        bannerListener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);
                if (callback != null) callback.onError("banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns here without any callback, so the caller receives
                // neither onError nor onAdClose.
                if (ads == null || ads.size() <= 0) {
                    Log.d(TAG, "banner load success, but list is null");
                    return;
                }
                Log.d(TAG, "banner load success");
                expressAd = ads.get(0);
                showExpressAd(container);
            }
        };

        // Only logs clicks and shows; the render results are not acted on.
        expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        };
    }

    private void initRewardListeners(Context ctx, AdListener callback) {
        // Reset for every new reward request, so a reward already earned on an earlier ad cannot
        // hide this ad's close error.
        rewardCompleted = false;
        rewardListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                // callback is used without a null check throughout this method, so showRewardVideo
                // needs a non-null listener.
                callback.onError("reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success");
                // Only stored here; playback starts from the cached callback below, once the video
                // is available locally.
                rewardAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2");
                rewardAd = ad;
                // Casts ctx, so the context given to showRewardVideo must be an Activity, or a
                // ClassCastException is thrown here.
                showRewardAd((Activity) ctx);
            }
        };

        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClose() {
                // A close before any valid reward reports an error. If the reward already arrived,
                // onAdClose was sent in onRewardArrived and nothing more is sent. If the video
                // failed, onError was already sent.
                if (!rewardCompleted) {
                    callback.onError("onRewardedVideoAdPlayFailed:关闭广告");
                }
                Log.i(TAG, "reward close");
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                // An invalid reward leaves rewardCompleted false, so the later close reports the
                // error instead.
                if (!isRewardValid) {
                    return;
                }
                // Success is reported when the reward arrives, not when the ad actually closes;
                // the flag stops the later close from also sending an error.
                rewardCompleted = true;
                callback.onAdClose();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
                // Setting the flag here stops the following close from sending a second error on
                // top of this one.
                rewardCompleted = true;
                callback.onError("onVideoError");
            }
        };
    }

    /**
     * splashListener handles load and render; splashAdListener is attached to the ad once it
     * renders, and it reports the close to listener.
     */
    private void initSplashListeners(Activity activity, ViewGroup container, AdListener listener) {

        splashListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d(TAG, "splash render success");
                splashAd = ad;
                // splashAdListener is assigned further down in this method, but it is read only
                // when this callback runs, which is after the method has finished.
                ad.setSplashAdListener(splashAdListener);
                View view = ad.getSplashView();
                // An Android View can have only one parent, and addView throws if it already has
                // one, so the view is detached first.
                ViewUtils.removeFromParent(view);
                container.removeAllViews();
                container.addView(view);
            }

            // Nothing is shown on load; the view is added only after the render succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                listener.onError("splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                Log.d(TAG, "splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                listener.onError("splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                Log.d(TAG, "splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
            }
        };

        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // Codes 1 to 3 are only logged. Any closeType, including other values, ends in
                // onAdClose below.
                if (closeType == 1) {
                    Log.d(TAG, "开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d(TAG, "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d(TAG, "点击跳转");
                }
                listener.onAdClose();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d(TAG, "splash click");
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d(TAG, "splash show");
            }
        };
    }

    /**
     * The load listener keeps the first feed ad and calls showFeedAd. An express ad then renders,
     * and its render-success callback swaps the ad view into viewGroup.
     */
    private void initFeedListeners(ViewGroup viewGroup, Activity activity, AdListener callback) {
        feedListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message);
                if (callback != null) callback.onError("feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.size() <= 0) {
                    Log.d(TAG, "feed load success, but list is null");
                    return;
                }
                Log.d(TAG, "feed load success");
                // Only the first ad is kept, though showFeed asks for one anyway through
                // setAdCount(1).
                feedAd = ads.get(0);
                showFeedAd(activity);
            }
        };

        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d(TAG, "feed express render success");
                // Adds feedAd's own ad view, not the view passed to this callback, after clearing
                // the container.
                if (feedAd != null) {
                    View adView = feedAd.getAdView();
                    ViewUtils.removeFromParent(adView);
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }
            }
        };
    }

    /**
     * Forwards the full-screen close to listener and logs the other events. listener is assigned
     * by FullVideoLoader.cacheAd after construction and stays null if cacheAd never assigns it.
     */
    private static class FullVideoCallback implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private AdListener listener;
        public FullVideoCallback(Context context) {
            WeakReference<Context> weakReference = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> FullVideoAd close");
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "Callback --> FullVideoAd skipped");
        }
    }

    /**
     * Acts as the load listener for one full-screen request and holds the ad it receives. Once the
     * ad is cached, it plays it through the static fullVideoLoader and then drops itself from that
     * field.
     */
    private static class FullVideoLoader implements TTAdNative.FullScreenVideoAdListener {
        private TTFullScreenVideoAd ad;
        private final Activity activity;
        private AdListener listener;

        public FullVideoLoader(Activity activity) {
            this.activity = activity;
        }

        /**
         * The SDK can deliver the ad both on load and on cache. Only the first call keeps it and
         * attaches a callback; the second call returns early, leaving that callback in place.
         */
        public void cacheAd(TTFullScreenVideoAd ad) {
            if (this.ad != null) {
                return;
            }

            this.ad = ad;
            FullVideoCallback videoCallback = new FullVideoCallback(activity);
            videoCallback.listener = listener;
            this.ad.setFullScreenVideoAdInteractionListener(videoCallback);
        }

        /**
         * Clears ad after showing, so a second call does nothing.
         */
        public void showAd(TTAdConstant.RitScenes scenes, String sceneId) {
            if (ad == null) {
                return;
            }
            ad.showFullScreenVideoAd(activity, scenes, sceneId);
            ad = null;
            // Only a loader still held by the static field removes itself, so an older loader
            // finishing later does not wipe a newer request's loader.
            if (fullVideoLoader == this) {
                fullVideoLoader = null;
            }
        }

        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            // Clearing the field on failure means a later cached callback finds null and shows
            // nothing.
            if (fullVideoLoader == this) {
                fullVideoLoader = null;
            }
            if (listener != null) listener.onError("full video load fail: errCode: " + code + ", errMsg: " + message);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
            cacheAd(ad);
        }

        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenAd) {
            Log.e(TAG, "Callback --> onFullScreenVideoCached");
            cacheAd(fullScreenAd);
            // Shows through whatever loader the static field holds now, not necessarily this one.
            // Null means the latest request already showed its ad or failed, so nothing plays.
            if (fullVideoLoader == null) {
                return;
            }
            fullVideoLoader.showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }
    }

    /**
     * Asks for an express size of 80% of the screen width and 60% of its height, muted. For
     * example, a 1080x2400 screen gives 864x1440.
     */
    private void loadFullScreenVideo(String codeId, Activity activity, AdListener listener) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize((int) (screenWidth * 0.8), (int) (screenHeight * 0.6))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build()).setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The new loader replaces any earlier one before the load starts. listener is set before
        // the load because onError and cacheAd read it when the SDK calls back.
        fullVideoLoader = new FullVideoLoader(activity);
        fullVideoLoader.listener = listener;
        // Uses the adNative field, so showFullScreenVideo must assign it first.
        adNative.loadFullScreenVideoAd(adSlot, fullVideoLoader);
    }

    /**
     * Casts the container's context to an Activity for the dislike callback. When the user picks a
     * dislike option, the express view is detached from its parent.
     */
    private void showExpressAd(ViewGroup expressContainer) {
        if (expressAd != null) {
            expressAd.setDislikeCallback((Activity) expressContainer.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.e(TAG, "setDislikeCallback onSelected");
                    if (expressAd == null) {
                        return;
                    }
                    View expressAdView = expressAd.getExpressAdView();
                    ViewUtils.removeFromParent(expressAdView);
                }

                @Override
                public void onCancel() {
                    Log.e(TAG, "setDislikeCallback onCancel");
                }

                @Override
                public void onShow() {
                    Log.e(TAG, "setDislikeCallback onShow");
                }
            });
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.uploadDislikeEvent("mediation_dislike_event");
            View expressAdView = expressAd.getExpressAdView();
            if (expressAdView == null || expressContainer == null) {
                return;
            }
            // Replaces whatever the container showed before with the banner view.
            expressContainer.removeAllViews();
            expressContainer.addView(expressAdView);
        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    private void showFeedAd(Activity activity) {
        if (feedAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        feedAd.uploadDislikeEvent("mediation_dislike_event");
        MediationNativeManager manager = feedAd.getMediationManager();
        // The manager can be null. Only an express ad gets the render listener and render() call;
        // its view is added to the container in onRenderSuccess.
        if (manager != null && manager.isExpress()) {
            feedAd.setExpressRenderListener(expressRenderListener);
            feedAd.render();
        }
        // A dislike selection detaches the feed ad's view from its parent; cancel and show do
        // nothing.
        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (feedAd == null) {
                    return;
                }
                View adView = feedAd.getAdView();
                ViewUtils.removeFromParent(adView);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void showRewardAd(Activity activity) {
        if (rewardAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The listener must be attached before showRewardVideoAd, or the reward and close
        // callbacks would not reach rewardInteractionListener.
        rewardAd.setRewardAdInteractionListener(rewardInteractionListener);
        rewardAd.showRewardVideoAd(activity);
    }

    @Override
    public void showSplash(Activity activity, ViewGroup viewGroup, AdListener callback) {
        // Requests a splash image the size of the full screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103529391")
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.getScreenHeight(activity))
                .build();
        TTAdNative adNative = AdSdkHolder.getAdManager().createAdNative(activity);
        // Listeners are built before the load because loadSplashAd receives the current
        // splashListener field value. Loading first would pass the previous call's listener, or
        // null.
        this.initSplashListeners(activity, viewGroup, callback);
        // 3500 is passed as the splash load timeout argument.
        adNative.loadSplashAd(adSlot, splashListener, 3500);
    }

    @Override
    public void showFeed(Context activity, ViewGroup viewGroup, AdListener callback) {
        // Requests one ad, full screen width by 340 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103529474")
                .setImageAcceptedSize(ViewUtils.getScreenWidth(activity), ViewUtils.dp2px(activity, 340))
                .setAdCount(1)
                .build();
        TTAdNative adNative = AdSdkHolder.getAdManager().createAdNative(activity);
        // Casts the context, so showFeed must be given an Activity.
        this.initFeedListeners(viewGroup, (Activity) activity, callback);
        adNative.loadFeedAd(adSlot, feedListener);
    }

    @Override
    public void showFullScreenVideo(Context activity, ViewGroup viewGroup, AdListener callback) {
        // Creates the native loader from the application instance rather than the given context,
        // and stores it in the field that loadFullScreenVideo reads.
        adNative = AdSdkHolder.getAdManager().createAdNative(App.getInstance());
        loadFullScreenVideo("103529390", (Activity) activity, callback);
    }

    @Override
    public void showBanner(Context activity, ViewGroup bannerContainer, AdListener callback) {
        // Asks for a 320x150 dp banner image.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103530907")
                .setImageAcceptedSize(ViewUtils.dp2px(activity, 320), ViewUtils.dp2px(activity, 150))
                .build();
        TTAdNative adNative = AdSdkHolder.getAdManager().createAdNative(activity);
        this.initBannerListeners((Activity) activity, bannerContainer, callback);
        adNative.loadBannerExpressAd(adSlot, bannerListener);
    }

    @Override
    public void showRewardVideo(Context activity, AdListener callback) {
        // Requests a vertical reward video.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103530908")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdNative adNative = AdSdkHolder.getAdManager().createAdNative(activity);
        this.initRewardListeners(activity, callback);
        adNative.loadRewardVideoAd(adSlot, rewardListener);
    }

    @Override
    public boolean init(Context application) {
        // Passes the context to AdSdkHolder for init and then preload, and returns true no matter
        // what those calls do.
        AdSdkHolder.init(application);
        AdSdkHolder.preload(application);
        return true;
    }
}
