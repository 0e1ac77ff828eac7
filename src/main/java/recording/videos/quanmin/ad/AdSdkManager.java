/*
 * Sets up and starts the ad SDK, and stores the user's choice about personalized ads. initSdk goes
 * through init, which calls TTAdSdk.init at most once per process (guarded by the static flag). It
 * then calls startSdk, which starts the SDK only when it is not yet ready and passes the result to
 * the caller's optional callback. The personalized-ads choice is kept in the "ADNotice"
 * preferences under "isOpen" and is written into the config's data JSON, both when the config is
 * built and when setPersonalAds updates it.
 */
package recording.videos.quanmin.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import recording.videos.quanmin.App;

public class AdSdkManager {

    /**
     * Reads the saved personalized-ads choice each time it runs, so the first init uses whatever
     * value is stored at that moment.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AppIds.appId())
                .directDownloadNetworkType()
                .data(personalAdsJson(isAdNoticeOpen()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Set only after the first TTAdSdk.init. isReady also checks it, so the SDK is not reported
     * ready before this class has initialized it.
     */
    private static boolean initialized = false;

    private static void init(TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    /**
     * A null callback is allowed. When the SDK is already ready, success is reported at once, on
     * the calling thread, without calling start again.
     */
    private static void startSdk(TTAdSdk.Callback callback) {
        if (!isReady()) {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int i, String s) {
                    if (callback != null) {
                        callback.fail(i, s);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * With true this returns [{"name":"personal_ads_type","value":"1"}] and with false the value
     * is "0". If building the JSON throws, an empty string is returned.
     */
    private static String personalAdsJson(boolean personalAds) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", personalAds ? "1" : "0");
            jsonArray.put(object);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Defaults to true when nothing is stored, so personalized ads stay on until
     * setPersonalAds(false) is called.
     */
    public static boolean isAdNoticeOpen() {
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    public static void initSdk(TTAdSdk.Callback callback) {
        init(callback);
    }

    public static boolean isReady() {
        return initialized && TTAdSdk.isSdkReady();
    }

    /**
     * Saves the choice first, so later config builds read it, then pushes a config update that
     * sets only the data field.
     */
    public static void setPersonalAds(boolean personalAds) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpen", personalAds).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(personalAdsJson(personalAds))
                .build());
    }
}
