// Stand-in for the Pangle/CSJ ad SDK (not served): load type.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD, PRELOAD }
