// Stand-in for the app's config/policy server (not available): answers queryConfigByKey and
// getPolicyInfo from a JSON data file and serves policy pages. Reached as an HTTP proxy.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {
    private static final String JSON = "application/json; charset=utf-8";
    private final HttpServer server;
    private final JsonObject configs;
    private final JsonObject policies;

    private ConfigServer(HttpServer server, JsonObject data) {
        this.server = server;
        configs = data.has("configs") ? data.getAsJsonObject("configs") : new JsonObject();
        policies = data.has("policies") ? data.getAsJsonObject("policies") : new JsonObject();
    }

    public static ConfigServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer cs = new ConfigServer(http, data);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            if (post && path.endsWith("/api/queryConfigByKey")) {
                String key = form(ex).get("key");
                JsonObject cfg = key != null && configs.get(key) instanceof JsonObject ? configs.getAsJsonObject(key) : null;
                send(ex, 200, JSON, cfg != null ? cfg.toString() : error("key not found"));
            } else if (post && path.endsWith("/api/getPolicyInfo")) {
                Map<String, String> f = form(ex);
                JsonObject p = policy(f.get("umengid"), f.get("channelId"));
                if (p == null) {
                    send(ex, 200, JSON, error("policy not found"));
                } else {
                    JsonObject obj = p.deepCopy();
                    obj.remove("page");
                    JsonObject res = new JsonObject();
                    res.addProperty("code", 200);
                    res.addProperty("msg", "ok");
                    res.add("obj", obj);
                    send(ex, 200, JSON, res.toString());
                }
            } else {
                String page = "GET".equals(ex.getRequestMethod()) ? page(path) : null;
                if (page != null) send(ex, 200, "text/html; charset=utf-8", page);
                else send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        }
    }

    private JsonObject policy(String umengid, String channelId) {
        if (umengid == null || !(policies.get(umengid) instanceof JsonObject)) return null;
        JsonObject p = policies.getAsJsonObject(umengid);
        return !p.has("channelId") || p.get("channelId").getAsString().equals(channelId) ? p : null;
    }

    private String page(String path) {
        for (String k : policies.keySet()) {
            JsonObject p = policies.getAsJsonObject(k);
            if (p.has("pageUrl") && p.has("page") && path.endsWith("/m/" + p.get("pageUrl").getAsString())) {
                return p.get("page").getAsString();
            }
        }
        return null;
    }

    private static String error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer cs = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println(cs.port());
    }
}
