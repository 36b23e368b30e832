// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven
// Central), answering as a device that cannot reach the Firebase servers: a fetch fails, so nothing
// is ever activated and every getter answers from the in-app defaults set with setDefaultsAsync.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    /** The config of the default FirebaseApp (one per process). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance(); // throws when the process has no application yet
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Nothing was ever fetched and the servers cannot be reached, so the fetch fails. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseNetworkException(
                "The client is offline: no fetch within the minimum interval of "
                        + (settings == null ? 43200 : settings.minimumFetchIntervalInSeconds) + " s."));
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(defaults.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        return defaults.getOrDefault(key, "");
    }
}
