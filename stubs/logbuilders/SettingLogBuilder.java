package logbuilders;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's setting-log builder (not a library this build can get): it
 * collects one value per setting key.
 */
public final class SettingLogBuilder {
    public final Map<String, String> logMap = new HashMap<>();

    public void set(String key, String value) {
        logMap.put(key, value);
    }
}
