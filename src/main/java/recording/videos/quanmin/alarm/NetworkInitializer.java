/*
 * Builds one OkHttpClient with cookies persisted to a file in the external cache directory,
 * 10-second connect, read and write timeouts, and the SSL setup from HttpsUtils. It registers the
 * client with RxHttp, then sets a disk cache that is read only when a network request fails.
 */
package recording.videos.quanmin.alarm;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    public static void init(Application app) {
        File file = new File(app.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        rxhttp.RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000, rxhttp.wrapper.cahce.CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A parameter named time is left out of cache keys, so requests that differ only in it
        // share an entry.
        rxhttp.RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
