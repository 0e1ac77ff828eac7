// Stand-in for the Pangle/CSJ ad SDK (not served): feed ad (never produced).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
