// Stand-in for RxHttp's RxHttpFormParam (not served): form POST parsed with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    @Override
    public RxHttpFormParam add(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            File cache = RxHttpPlugins.cacheFile(url, params);
            try {
                String body = execute();
                T result = GSON.fromJson(body, type);
                if (result == null) throw new IOException("empty body: " + url);
                if (cache != null) RxHttpPlugins.write(cache, body);
                return result;
            } catch (Exception e) {
                if (cache == null || !cache.isFile()) throw e;
                RxHttp.log("network failed, reading cache: " + e);
                return GSON.fromJson(RxHttpPlugins.read(cache), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        RxHttp.log("--> POST " + url + " " + params);
        try (Response response = client().newCall(request).execute()) {
            String body = response.body().string();
            RxHttp.log("<-- " + response.code() + " " + url + "\n" + body);
            // RxHttp throws its HttpStatusCodeException for a non-2xx status; this stub throws a
            // plain IOException carrying the code.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + url);
            return body;
        }
    }
}
