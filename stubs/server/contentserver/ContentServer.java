/*
 * Serves the feed and item-action paths over HTTP on the loopback address, at a port the system
 * picks. Each request's form body is decoded and checked for required fields, partner, token and a
 * signature computed by SignUtils from nonce, sign key and timestamp. Feed requests get copies of
 * the category's items, only the first when is_preload is 1. Digg and bury actions raise counts in
 * the shared loaded JSON while holding its lock. Replies go out with HTTP status 200 even when ret
 * refuses the request.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import lib.content.sdk.core.feed.util.SignUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the content server, which can't be reached here: it serves the feed and item
 * actions on 127.0.0.1, from the items in items.json beside it, for one sign key, partner and
 * access token. A request that lacks a required value gets ret 22; a wrong partner, token or
 * signature gets ret 1.
 */
public final class ContentServer implements AutoCloseable {
    private final String signKey;
    private final String partner;
    private final String accessToken;
    private final JSONObject data;
    private final HttpServer server;

    public ContentServer(String signKey, String partner, String accessToken) throws IOException, JSONException {
        this.signKey = signKey;
        this.partner = partner;
        this.accessToken = accessToken;
        try (InputStream in = ContentServer.class.getResourceAsStream("items.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Port 0 lets the system choose a free port, so callers must read it back through
        // address().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/stream/v3/", exchange -> answer(exchange, true));
        server.createContext("/data/stream/item_action/v1/", exchange -> answer(exchange, false));
        server.start();
    }

    /**
     * The server's address, e.g. http://127.0.0.1:8123, for HttpRequest.server.
     */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean feed) throws IOException {
        String body;
        try {
            Map<String, String> form = readForm(exchange);
            body = (feed ? feed(form) : action(form)).toString();
        } catch (JSONException e) {
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * 0 when the request may be served, else the ret code that refuses it.
     */
    private int check(Map<String, String> form, String... required) {
        for (String key : required) {
            String value = form.get(key);
            if (value == null || value.isEmpty()) {
                return 22;
            }
        }
        String signature = SignUtils.sign(form.get("nonce"), signKey, form.get("timestamp"));
        boolean valid = partner.equals(form.get("partner")) && accessToken.equals(form.get("access_token"))
                && signature.equals(form.get("signature"));
        return valid ? 0 : 1;
    }

    private JSONObject feed(Map<String, String> form) throws JSONException {
        int ret = check(form, "category", "partner", "nonce", "timestamp", "signature");
        if (ret != 0) {
            return reply(ret);
        }
        JSONArray items = data.getJSONObject("categories").optJSONArray(form.get("category"));
        JSONArray served = new JSONArray();
        synchronized (data) {
            int count = items == null ? 0 : items.length();
            if ("1".equals(form.get("is_preload"))) {
                count = Math.min(1, count);
            }
            for (int i = 0; i < count; i++) {
                served.put(new JSONObject(items.getJSONObject(i).toString()));
            }
        }
        JSONObject extra = new JSONObject().put("ad_mode", data.getInt("ad_mode")).put("abtest", data.getString("abtest"));
        return reply(0).put("extra", extra).put("data", served);
    }

    private JSONObject action(Map<String, String> form) throws JSONException {
        int ret = check(form, "partner", "nonce", "timestamp", "signature");
        if (ret != 0) {
            return reply(ret);
        }
        String action = form.get("action");
        if (!"digg".equals(action) && !"bury".equals(action)) {
            return reply(22);
        }
        JSONObject categories = data.getJSONObject("categories");
        synchronized (data) {
            for (Iterator<String> names = categories.keys(); names.hasNext(); ) {
                JSONArray items = categories.getJSONArray(names.next());
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.getString("group_id").equals(form.get("group_id"))) {
                        item.put(action + "_count", item.optInt(action + "_count") + 1);
                        return reply(0).put("action_exist", "1")
                                .put("digg_count", item.optInt("digg_count")).put("bury_count", item.optInt("bury_count"));
                    }
                }
            }
        }
        return reply(22);
    }

    private static JSONObject reply(int ret) throws JSONException {
        String msg = ret == 0 ? "success" : ret == 1 ? "access_token or signature invalid" : "missing or unknown parameter";
        return new JSONObject().put("ret", ret).put("msg", msg).put("req_id", UUID.randomUUID().toString());
    }
}
