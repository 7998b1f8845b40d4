/*
 * Keeps a mutable string map that callers fill one key at a time or in bulk; a repeated key keeps
 * the value written last.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * An event log being built: its properties as strings.
 */
public final class EventPayload {
    public final HashMap<String, String> properties = new HashMap<>();

    public void put(String key, String value) {
        properties.put(key, value);
    }

    public void putAll(Map<String, String> values) {
        properties.putAll(values);
    }
}
