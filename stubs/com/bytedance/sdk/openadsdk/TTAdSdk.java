// Stand-in for the Pangle/CSJ ad SDK (not served): starts, but answers every ad request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static boolean ready;

    public static void init(Context context, TTAdConfig c) {
        config = c;
    }

    public static void start(Callback cb) {
        ready = config != null && !TextUtils.isEmpty(config.getAppId());
        boolean ok = ready;
        post(() -> {
            if (ok) cb.success();
            else cb.fail(4000, "appId is empty");
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        // Loaders from this stub fail every request with a no-ad error; the Pangle SDK fetches ads
        // from its servers.
        return context -> new NoAd();
    }

    public static void updateAdConfig(TTAdConfig c) {
        if (config == null) config = c;
        else config.data = c.getData();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class NoAd implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
            post(() -> l.onSplashLoadFail(new CSJAdError(20001, "no ad")));
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
            post(() -> l.onError(20001, "no ad"));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
            post(() -> l.onError(20001, "no ad"));
        }
    }
}
