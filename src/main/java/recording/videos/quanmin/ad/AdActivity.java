/*
 * The static fields are process-wide, so every AdActivity and AdFragment reads the same launch
 * time and config. requestAd loads and shows a full-screen video. It calls after at once when ads
 * are off, the SDK is not ready or the launch delay has not passed, and otherwise on a load error
 * or when the shown ad closes. requestFeedAd fills a container with one express ad sized to the
 * screen width.
 */
package recording.videos.quanmin.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import recording.videos.quanmin.base.BaseActivity;

/**
 * A screen that shows ads. showAd() asks for a full-screen ad and runs onResumeCheck() once the ad
 * is closed or none comes.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * No full-screen ad is asked for until this long after launch.
     */
    public static long adDelayMillis = 0;
    public static long launchTime = 0;
    public static long pauseTime = 0;
    public static boolean firstLaunch = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume of any AdActivity in the process sets launchTime; later screens
        // and returns leave it.
        if (firstLaunch) {
            firstLaunch = false;
            launchTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    protected void showAd() {
        requestAd(this, this::onResumeCheck);
    }

    protected void showFeedAd(FrameLayout container) {
        requestFeedAd(this, container);
    }

    /**
     * The screen's pending action, run after each showAd().
     */
    protected void onResumeCheck() {
    }

    static void requestAd(Activity activity, Runnable after) {
        if (AppIds.closeAd || !AdSdkManager.isReady()
                || System.currentTimeMillis() - launchTime < adDelayMillis) {
            after.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppIds.FULL_SCREEN_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        after.run();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // The close listener is set before showFullScreenVideoAd so it is in place
                        // when the ad shows.
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdClose() {
                                after.run();
                            }
                        });
                        ad.showFullScreenVideoAd(activity);
                    }
                });
    }

    static void requestFeedAd(Activity activity, FrameLayout container) {
        if (AppIds.closeAd || !AdSdkManager.isReady()) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppIds.FEED_CODE_ID)
                .setExpressViewAcceptedSize(AdSizeUtils.getScreenWidth(activity) / AdSizeUtils.getDensity(activity), 0)
                .build();
        AdSdkManager.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // On error the container is emptied, so no old ad view is left behind.
                        container.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        container.removeAllViews();
                        // Only the first ad is shown; an empty list leaves the container empty.
                        if (!ads.isEmpty()) {
                            container.addView(ads.get(0).getExpressAdView());
                            ads.get(0).render();
                        }
                    }
                });
    }
}
