/*
 * Checks how LauncherActivity reads the remote config into the static fields of AppIds and
 * AdActivity before opening MainActivity. Each test points the JVM's HTTP proxy settings at a
 * local server, either its own MockWebServer through answer() or the shared config server, so the
 * test answers every request the app makes. Because the results live in static fields, freshConfig
 * resets them first, and each assertion reads what the last launch left behind.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recording.videos.quanmin.activity.LauncherActivity;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.ad.AppIds;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private MockWebServer proxy;

    @Before
    public void freshConfig() {
        AppIds.closeAd = false;
        AppIds.adMode = 0;
        AppIds.showSplash = true;
        AppIds.setHuawei(null);
        AdActivity.adDelayMillis = 0;
    }

    @After
    public void stopProxy() throws Exception {
        // Only tests that called answer() have a proxy to stop.
        if (proxy != null) {
            proxy.shutdown();
        }
    }

    /** The test's own server as the app's proxy, answering with these bodies in turn. */
    private void answer(MockResponse... responses) throws Exception {
        proxy = new MockWebServer();
        for (MockResponse response : responses) {
            proxy.enqueue(response);
        }
        proxy.start();
        // Setting http.proxyHost and http.proxyPort routes the app's plain HTTP requests through
        // this server, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    private static void launchToMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's config fetch is asynchronous, so the wait ends only once the launcher has
        // queued the start of the next screen.
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        TestSupport.next(launcher, MainActivity.class);
    }

    @Test
    public void channelConfigThenStoreConfigFillAppIdsAndStartTheSdk() throws Exception {
        TestSupport.useConfigServer();
        launchToMain();
        // After the first launch the config key carries the huawei suffix, the ad mode is 1 and
        // the ad delay is 180000 ms. The second launch asks again and is expected to get mode 2
        // and 120000 ms.
        assertEquals("kaiyun.hkaj.comg.huawei", AppIds.getConfigKey());
        assertEquals(1, AppIds.adMode);
        assertEquals(180000, AdActivity.adDelayMillis);
        assertTrue(AppIds.showSplash);
        assertFalse(AppIds.closeAd);
        assertTrue(TTAdSdk.isSdkReady());

        launchToMain();
        assertEquals(2, AppIds.adMode);
        assertEquals(120000, AdActivity.adDelayMillis);
    }

    @Test
    public void unknownAdModeKeepsVacationAndZolHidesTheSplash() throws Exception {
        // Mode "7" is not a known mode, so the vacation value 4 becomes the ad mode. The delay "x"
        // does not parse, which leaves the reset value 0, and zol "1" turns the splash off.
        answer(json("{\"code\":200,\"closeAd\":0,\"vacation\":4,\"obj\":{\"adMode\":\"7\",\"adDelay\":\"x\",\"zol\":\"1\"}}"));
        launchToMain();
        assertEquals(4, AppIds.adMode);
        assertEquals(0, AdActivity.adDelayMillis);
        assertFalse(AppIds.showSplash);
    }

    @Test
    public void codeNot200TakesCloseAdAndMissingObjKeepsAdsOn() throws Exception {
        // The first launch gets code 500, yet its closeAd 1 is still honoured. The second gets
        // code 200 with no obj, so ads come back on and the ad mode keeps its reset value 0.
        answer(json("{\"code\":500,\"closeAd\":1}"), json("{\"code\":200,\"closeAd\":0}"));
        launchToMain();
        assertTrue(AppIds.closeAd);
        assertEquals(0, AppIds.adMode);
        launchToMain();
        assertFalse(AppIds.closeAd);
    }

    @Test
    public void failingServerIsAskedThreeTimesAndMainStillOpens() throws Exception {
        // Three failing statuses come before a good body, yet only three requests arrive: the app
        // stops after three attempts and still opens MainActivity. The first request's form body
        // names the config key.
        answer(new MockResponse().setResponseCode(500), new MockResponse().setResponseCode(500),
                new MockResponse().setResponseCode(500), json("{\"code\":200,\"closeAd\":1}"));
        launchToMain();
        assertEquals(3, proxy.getRequestCount());
        assertTrue(proxy.takeRequest().getBody().readUtf8().contains("key=kaiyun.hkaj.comg"));
    }

    @Test
    public void sdkThatFailsToStartClosesAds() throws Exception {
        TestSupport.useConfigServer();
        launchToMain();
        // Re-initialises the SDK with a builder that sets nothing and starts it with empty
        // callbacks. The next launch is then expected to set closeAd.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        launchToMain();
        assertTrue(AppIds.closeAd);
    }
}
