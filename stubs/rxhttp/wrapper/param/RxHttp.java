// Stand-in for RxHttp (not served): request entry point backed by OkHttp.
package rxhttp.wrapper.param;

import android.util.Log;

import okhttp3.OkHttpClient;
import recording.videos.quanmin.entity.ApiConfig;

public abstract class RxHttp {
    private static OkHttpClient client;
    private static boolean debug, segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url) {
        // RxHttp prefixes a domain declared with @DefaultDomain; this stub prefixes
        // ApiConfig.baseUrl to any url not starting with http.
        return new RxHttpFormParam(url.startsWith("http") ? url : ApiConfig.baseUrl + url);
    }

    public abstract RxHttp add(String key, Object value);

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    static void log(String msg) {
        if (!debug) return;
        int step = segmentPrint ? 3000 : Integer.MAX_VALUE;
        for (int i = 0; i < msg.length(); i += step) {
            Log.d("RxHttp", msg.substring(i, (int) Math.min(msg.length(), (long) i + step)));
        }
    }
}
