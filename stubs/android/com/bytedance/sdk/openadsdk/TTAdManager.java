// Stand-in for the Pangle ad SDK's TTAdManager: makes the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
