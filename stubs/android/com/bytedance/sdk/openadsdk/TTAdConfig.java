// Stand-in for the Pangle ad SDK's TTAdConfig: the settings the SDK is initialised with (none change the stand-in).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
