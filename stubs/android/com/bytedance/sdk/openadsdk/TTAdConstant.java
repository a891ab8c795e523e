// Stand-in for the Pangle ad SDK's TTAdConstant: the constants the app passes to it.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
