/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/** The host's config values, by key. */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Map<String, String> values = new HashMap<>();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }
}
