package recording.videos.quanmin.alarm;

import android.app.Application;

import g.f.i.o;
import g.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Cookies and the response cache both live under the external cache directory, and all three
     * timeouts are 10 seconds.
     */
    public static void init(Application app) {
        // If getExternalCacheDir returns null, File resolves the bare name against the working
        // directory.
        File file = new File(app.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 sslParams = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new g.f.e.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)
                .build();
        o.m(okHttpClient);
        o.p(true, true);

        g.e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000, g.f.b.b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        g.e_2.j("time");
    }

}
