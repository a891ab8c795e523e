/*
 * Declares the ad operations the app calls. Each show method loads one kind of ad into the given
 * view or screen and reports back to an AdListener. init takes a context and returns a boolean.
 */
package cc.fenvatec.adv;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface AdService {
    void showSplash(Activity activity, ViewGroup viewGroup, AdListener adListener);

    void showFeed(Context activity, ViewGroup viewGroup, AdListener adListener);

    void showFullScreenVideo(Context activity, ViewGroup viewGroup, AdListener adListener);

    void showBanner(Context activity, ViewGroup viewGroup, AdListener adListener);

    void showRewardVideo(Context activity, AdListener adListener);

    boolean init(Context activity);
}
