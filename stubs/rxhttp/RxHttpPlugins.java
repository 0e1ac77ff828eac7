// Stand-in for RxHttp's RxHttpPlugins (not served): a tiny file cache read when the network fails.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static Set<String> excludeKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = new HashSet<>(Arrays.asList(keys));
    }

    /** Cache file for a request, or null when caching is off. */
    public static File cacheFile(String url, Map<String, String> params) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) return null;
        StringBuilder key = new StringBuilder(url);
        params.forEach((k, v) -> {
            if (!excludeKeys.contains(k)) key.append('&').append(k).append('=').append(v);
        });
        return new File(cacheDir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    public static String read(File file) throws java.io.IOException {
        try (okio.BufferedSource in = Okio.buffer(Okio.source(file))) {
            return in.readUtf8();
        }
    }

    /** Stores a body, then drops the oldest files while the directory exceeds maxSize. */
    public static synchronized void write(File file, String body) {
        if (body.length() > maxSize) return;
        cacheDir.mkdirs();
        try (okio.BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.writeUtf8(body);
        } catch (java.io.IOException e) {
            return;
        }
        File[] files = cacheDir.listFiles();
        // Files are evicted oldest-modified first, and only after a write; RxHttp's own cache
        // keeps entries in a disk LRU cache and evicts by last access instead.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
