package com.mbridge.msdk.foundation.same;

/**
 * Switches shared by the SDK's tools.
 */
public class SameConfig {
    /** Whether the network type is detected at all. */
    public static boolean isNetworkTypeEnabled = true;
}
