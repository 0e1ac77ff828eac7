/*
 * Runs the launch screen: it fetches a remote config, stores the results in static fields of
 * AppIds and AdActivity, then either shows a splash ad or goes straight to MainActivity. initData
 * picks one of two config requests. Each request's onNext, or its last onError, calls
 * scheduleSplash, which calls initAdSdk after 500 ms. initAdSdk starts analytics and the ad SDK
 * only when AppIds.closeAd is false, and the SDK's success callback calls loadSplashAd only when
 * AppIds.showSplash is set. Load failure, render failure, ad close and both skip branches all end
 * in goToMain, which opens MainActivity and finishes this screen.
 */
package recording.videos.quanmin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.MainActivity;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.ad.AdSdkManager;
import recording.videos.quanmin.ad.AdSizeUtils;
import recording.videos.quanmin.ad.AppIds;
import recording.videos.quanmin.base.BaseActivity;
import recording.videos.quanmin.entity.AdConfigModel;
import recording.videos.quanmin.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts config request attempts and is used by both fetchAdConfig and fetchChannelConfig. It
     * starts at 1, and onError retries while it is 1 or 2: a failure at 1 makes it 2 and retries,
     * a failure at 2 makes it 3 and retries, and a failure at 3 calls scheduleSplash. So at most
     * three requests are sent.
     */
    private int adRetryCount = 1;

    /**
     * Clearing the container drops the splash ad view before the activity finishes. The null check
     * lets this run even when the field is unset.
     */
    private void goToMain() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Posts the app's config key and turns the reply into ad settings. RxLife.toMain delivers the
     * callbacks on the main thread and ties the subscription to this activity's lifecycle.
     */
    private void fetchAdConfig() {
        RxHttpFormParam post = RxHttp.postForm(ApiConfig.queryConfigByKey);
        post.add("key", AppIds.getConfigKey());
        post.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onNext(AdConfigModel model) {
                        Log.i("广告TAG", "http--" + model.toString());
                        // A non-success code, or a reply without obj, only sets closeAd from
                        // getCloseAd(). In that case adMode, adDelayMillis and showSplash keep the
                        // values they already had.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // The map is looked up by this build's channel name. Status "0"
                                // together with a value of "5.3" for that channel, compared
                                // without case, turns ads off. In this branch closeAd is only ever
                                // set to true, never back to false.
                                if ("0".equals(status) && "5.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AppIds.closeAd = true;
                                }
                                if (model.getCloseAd() == 1) {
                                    AppIds.closeAd = true;
                                }
                                // getVacation() gives the default. An adMode entry of "1" to "5"
                                // overrides it, and any other or missing entry leaves the
                                // getVacation() value in place.
                                AppIds.adMode = model.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AppIds.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AppIds.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AppIds.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AppIds.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AppIds.adMode = 5;
                                }
                                // adDelay is in minutes, so "2" becomes 2 * 60 * 1000 = 120000 ms.
                                // An empty or missing value, or text that fails to parse, leaves
                                // adDelayMillis unchanged.
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String zol = obj.get("zol");
                                // && binds tighter than ||, so this reads as (zol empty and adMode
                                // not 3) or channel invalid. Example: zol empty, adMode 3 and a
                                // valid channel give showSplash false, while an invalid channel
                                // gives true whatever zol holds.
                                if (TextUtils.isEmpty(zol) && AppIds.adMode != 3 || !AppIds.isChannelValid()) {
                                    AppIds.showSplash = true;
                                } else {
                                    AppIds.showSplash = false;
                                }
                            } else {
                                AppIds.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AppIds.closeAd = model.getCloseAd() == 1;
                        }
                        // Runs after every reply, whatever its code, so the launch flow moves on
                        // even when the server reports failure.
                        scheduleSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Giving up keeps the settings as they were before the request, and the
                        // launch still continues through scheduleSplash.
                        if (adRetryCount > 2) {
                            scheduleSplash();
                        } else {
                            adRetryCount++;
                            fetchAdConfig();
                        }

                    }


                });
    }

    /**
     * Only called from initAdSdk when ads are enabled, so analytics is not started at all when
     * closeAd is set. The channel name comes from the same string resource the config requests
     * use.
     */
    private void initUmeng() {
        UMConfigure.init(this, AppIds.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed this goes straight to MainActivity. Otherwise it starts analytics and the ad
     * SDK, and the SDK callbacks choose between a splash ad and MainActivity.
     */
    private void initAdSdk() {
        if (!AppIds.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdSdkManager.initSdk(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Marking ads closed means later reads of AppIds.closeAd treat ads as off.
                    // runOnUiThread makes goToMain run on the main thread, whatever thread the
                    // callback arrives on.
                    AppIds.closeAd = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // showSplash was set by the config reply. Without it the SDK is still
                    // initialised, but no splash is requested.
                    if (AppIds.showSplash) {
                        loadSplashAd();
                    } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                    }

                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * Requests one splash ad sized to the full screen and shows it in mSplashContainer once it has
     * rendered. If AdSdkManager.isReady() is false, it returns at once.
     */
    private void loadSplashAd() {
        boolean ready = AdSdkManager.isReady();
        if (!ready) {
            return;
        }
        final int width = AdSizeUtils.getScreenWidth(this);
        final int height = AdSizeUtils.getScreenHeight(this);
        float density = AdSizeUtils.getDensity(this);
        final float acceptedHeight = AdSizeUtils.getAcceptedHeight(this, height);
        // The express size is in dp: a screen 1080 px wide at density 3.0 gives 360. The image
        // size stays in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppIds.getSplashCodeId())
                .setExpressViewAcceptedSize(width / density, acceptedHeight)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Load failure and render failure both go to MainActivity. On render success the ad is
        // shown, and MainActivity opens only when the ad reports it has closed.
        // onSplashLoadSuccess does nothing because display waits for the render callback.
        AdSdkManager.getAdManager().createAdNative(this)
                .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        Log.d("广告TAG", "开屏广告加载失败--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                        goToMain();
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        if (csjSplashAd == null) {
                            return;
                        }
                        // The container is made visible before it is handed to the ad, because the
                        // ad view is attached inside it.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        //展示广告，并且将广告需要依附的容器传入
                        csjSplashAd.showSplashView(mSplashContainer);
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {


                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                Log.d("广告TAG", "开屏广告展示成功--");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                // The int argument is ignored, so every kind of close leads to
                                // MainActivity.
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());

                        goToMain();
                    }
                }, 5000);
    }


    /**
     * Same flow as fetchAdConfig, but with a fixed key, and the reply also fills the app name and
     * per-store values in AppIds. There is no status or channel check here, so closeAd is turned
     * on only by getCloseAd() == 1.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam post = RxHttp.postForm(ApiConfig.queryConfigByKey);
        post.add("key", "kaiyun.hkaj.comg");
        post.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                // Each setter gets the map value as it is, which is null when a
                                // key is missing.
                                AppIds.setAppName(obj.get("appName"));
                                AppIds.setHuawei(obj.get("huawei"));
                                AppIds.setVivo(obj.get("vivo"));
                                AppIds.setXiaomi(obj.get("xiaomi"));
                                AppIds.setOppo(obj.get("oppo"));
                                AppIds.setThree(obj.get("three"));
                                if (model.getCloseAd() == 1) {
                                    AppIds.closeAd = true;
                                }

                                // The adMode, adDelay and showSplash rules below match those in
                                // fetchAdConfig.
                                AppIds.adMode = model.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AppIds.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AppIds.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AppIds.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AppIds.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AppIds.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String zol = obj.get("zol");
                                if (TextUtils.isEmpty(zol) && AppIds.adMode != 3 || !AppIds.isChannelValid()) {
                                    AppIds.showSplash = true;
                                } else {
                                    AppIds.showSplash = false;
                                }
                            } else {
                                AppIds.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AppIds.closeAd = model.getCloseAd() == 1;
                        }
                        scheduleSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (adRetryCount > 2) {
                            scheduleSplash();
                        } else {
                            adRetryCount++;
                            fetchChannelConfig();
                        }
                    }

                });
    }

    /**
     * An empty splash code id forces closeAd, so initAdSdk skips ads entirely. new Handler() binds
     * to the calling thread's looper. Callers here run on the main thread through RxLife.toMain,
     * so initAdSdk also runs there after the 500 ms delay.
     */
    private void scheduleSplash() {
        Log.i("广告TAG", "showMain--" + AppIds.closeAd);
        if (TextUtils.isEmpty(AppIds.getSplashCodeId())) {
            AppIds.closeAd = true;
        }
        Handler handler = new Handler();
        handler.postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is brought forward, for
        // example when the launcher icon is tapped while the app is already running. Finishing
        // here returns the user to where they were instead of replaying the launch flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the static fields AdActivity keeps between screens before any config arrives.
        AdActivity.launchTime = 0;
        AdActivity.pauseTime = 0;
        AdActivity.firstLaunch = true;

        // A config key of "1", or no splash code id, selects the channel config request, which
        // also loads the app name and store values. Otherwise the ad config request runs.
        if ("1".equals(AppIds.getConfigKey()) || TextUtils.isEmpty(AppIds.getSplashCodeId())) {
            fetchChannelConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation for every finish of this screen, including the
        // early one in initData.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window changes must come before the content view is set, so they run ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onResume are paired so analytics can track time spent on this
        // screen.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
