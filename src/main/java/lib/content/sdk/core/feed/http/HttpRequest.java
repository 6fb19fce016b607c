/*
 * Sends a form-encoded POST of params, with the added headers, to url on a new thread per enqueue,
 * and reports to a ResponseHandler. Each step that can fail maps to its own failure code, checked
 * in this order: a connection or I/O error, a non-2xx status, an empty body, then a body that is
 * not JSON. Only a parseable JSON object reaches onResponse. The static server override applies to
 * every instance at the moment each request runs.
 */
package lib.content.sdk.core.feed.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form-encoded POST, sent on a background thread.
 */
public class HttpRequest {
    /**
     * When set, e.g. to "http://127.0.0.1:8123", every request goes to this server instead of the
     * URL's scheme, host and port, keeping the URL's path.
     */
    public static String server;

    public String url;
    public Map<String, String> params;
    /**
     * Insertion-ordered; adding a header name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void enqueue(ResponseHandler handler) {
        // Returns at once. The handler is called on the new thread, never on the caller's, so UI
        // work needs a switch of thread.
        new Thread(() -> execute(handler)).start();
    }

    private void execute(ResponseHandler handler) {
        String body;
        try {
            URL target = new URL(url);
            if (server != null) {
                // getFile keeps both path and query: a URL with path /a/feed and query x=1 becomes
                // the server prefix followed by /a/feed?x=1.
                target = new URL(server + target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encodeParams().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Integer division groups the status: 200 and 204 pass, while 404 or 500 report 999
            // without the body being read.
            if (status / 100 != 2) {
                handler.onFailure(999, new IOException("HTTP " + status));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Any IOException, including a malformed URL, a refused connection or a failed read,
            // gives -1.
            handler.onFailure(-1, e);
            return;
        }
        // A whitespace-only body counts as empty and gives -3 with no exception.
        if (body.trim().isEmpty()) {
            handler.onFailure(-3, null);
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            handler.onFailure(-2, e);
            return;
        }
        handler.onResponse(json);
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as an empty value, so its key still appears.
                String value = param.getValue() == null ? "" : param.getValue();
                // URLEncoder form-encodes both key and value, e.g. {a: "x y", b: null} gives
                // a=x+y&b=.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return form.toString();
    }
}
