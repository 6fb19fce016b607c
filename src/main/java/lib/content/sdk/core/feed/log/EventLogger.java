/*
 * Collects one analytics event's values in insertion order and writes them as a single JSON log
 * line on send. A logger can be reused: values stay after send, so a later send repeats them along
 * with any added since.
 */
package lib.content.sdk.core.feed.log;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One event with its values. send() writes it as one JSON line to the log, tag "EventLogger".
 */
public final class EventLogger {
    private final String category;
    private final String event;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public EventLogger(String category, String event) {
        this.category = category;
        this.event = event;
    }

    public void putString(String key, String value) {
        // Putting a key again replaces its value but keeps its first position.
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void send() {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("event", event);
        line.put("category", category);
        line.put("params", new JSONObject(values));
        // Produces e.g. {"event":"e","category":"video","params":{"size":3}}, which tests read
        // back through ShadowLog.
        Log.i("EventLogger", new JSONObject(line).toString());
    }
}
