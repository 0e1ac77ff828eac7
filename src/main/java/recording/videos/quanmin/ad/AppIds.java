/*
 * Holds the ad ids as constants and the launch flags and per-store keys as mutable statics shared
 * by the whole process. Until the config is read, ads are on, the splash is shown and every store
 * key is unset. getConfigKey picks the key for the build's channel string resource, which needs
 * App to have been created.
 */
package recording.videos.quanmin.ad;

import android.text.TextUtils;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.App;
import recording.videos.quanmin.entity.ChannelIdConfig;

/**
 * Ad ids and the launch config. LauncherActivity fills closeAd, adMode, showSplash and the
 * per-store values from the config server.
 */
public class AppIds {
    public static final String umengAppKey = "kaiyun-hkaj-comg";
    public static final String FULL_SCREEN_CODE_ID = "quanmin_full_screen";
    public static final String FEED_CODE_ID = "quanmin_feed";
    private static final String APP_ID = "quanmin_app";
    private static final String SPLASH_CODE_ID = "quanmin_splash";

    /**
     * Read by AdActivity.requestAd and requestFeedAd; true skips every ad.
     */
    public static boolean closeAd = false;
    public static int adMode = 0;
    public static boolean showSplash = true;

    private static String appName, huawei, vivo, xiaomi, oppo, three;

    public static String appId() {
        return APP_ID;
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    /**
     * The key of this store's ad config, as the channel config sent it for the build's channel;
     * "1" until that config has been read.
     */
    public static String getConfigKey() {
        String key;
        // The channel comes from the build's resources, so one build only ever reads one of the
        // five fields.
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                key = huawei;
                break;
            case "vivo":
                key = vivo;
                break;
            case "xiaomi":
                key = xiaomi;
                break;
            case "oppo":
                key = oppo;
                break;
            case "three":
                key = three;
                break;
            default:
                key = null;
        }
        // An unknown channel, an unset key and an empty key all fall back to 1: channel vivo with
        // vivo empty gives 1.
        return TextUtils.isEmpty(key) ? "1" : key;
    }

    /**
     * Whether the build's channel is one that ChannelIdConfig knows.
     */
    public static boolean isChannelValid() {
        return ChannelIdConfig.getValue() != null;
    }

    public static void setAppName(String appName) {
        AppIds.appName = appName;
    }

    /**
     * The setters only store the value; getConfigKey reads it on each call, so a later set takes
     * effect at once.
     */
    public static void setHuawei(String huawei) {
        AppIds.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AppIds.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AppIds.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AppIds.oppo = oppo;
    }

    public static void setThree(String three) {
        AppIds.three = three;
    }
}
