// Stand-in for the Pangle ad SDK's TTAdLoadType: whether a load is for showing now.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
