// Stand-in for RxHttp's CookieStore (not served): in-memory cookie jar persisted to a file.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * RxHttp's CookieStore also implements its ICookieJar interface, with calls to remove one host's
 * cookies or all of them; here only OkHttp's CookieJar methods exist.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    /** One line per persistent cookie: domain, a tab, then the cookie in Set-Cookie form. */
    public CookieStore(File dir) {
        file = new File(dir, "cookies");
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = in.readUtf8Line()) != null) {
                int tab = line.indexOf('\t');
                HttpUrl url = tab > 0 ? HttpUrl.parse("http://" + line.substring(0, tab) + "/") : null;
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException ignored) {
            // no file yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            cookies.add(c);
        }
        dropExpired();
        file.getParentFile().mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            for (Cookie c : cookies) {
                if (c.persistent()) out.writeUtf8(c.domain() + "\t" + c + "\n");
            }
        } catch (IOException ignored) {
            // memory copy still works
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        dropExpired();
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) result.add(c);
        }
        return result;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() <= now);
    }
}
