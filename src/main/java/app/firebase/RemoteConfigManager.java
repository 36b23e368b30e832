/*
 * Gives the app one shared access point to Firebase Remote Config values. The config object is
 * built lazily on first access: its supplier resolves the settings Lazy, applies them, and starts
 * a fetch-and-activate before handing the instance back. Typed getters all go through getConfig
 * and return whatever values are active at call time, which may still be the defaults while that
 * first fetch is in flight.
 */
package app.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Fetches and controls remote config values from the firebase console
 */

public final class RemoteConfigManager {
    /** The one manager callers share (getInstance() / instance). */
    public static final RemoteConfigManager instance = new RemoteConfigManager();

    public final Lazy settings;
    public final Lazy config;

    public RemoteConfigManager(){
        this.settings = kotlin.LazyKt.lazy(new SettingsSupplier());
        this.config = kotlin.LazyKt.lazy(new ConfigSupplier());
    }

    /**
     * Returns the static instance; the public constructor still allows separate managers, each
     * with its own Lazy pair but wrapping the same FirebaseRemoteConfig default instance.
     */
    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /* Fetchers */

    // Each fetcher looks in the activated values first, then in the defaults

    public final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getConfig().getBoolean(key);
    }

    public final long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getConfig().getLong(key);
    }

    public final String getString(String key){
        Intrinsics.checkNotNullParameter(key, "key");
        return getConfig().getString(key);
    }

    /* Getters */
    public final FirebaseRemoteConfig getConfig() {
        return (FirebaseRemoteConfig) this.config.getValue();
    }

    final class ConfigSupplier extends Lambda implements Function0 {

        ConfigSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(config, "FirebaseRemoteConfig.getInstance()");
            FirebaseRemoteConfigSettings settingsValue = (FirebaseRemoteConfigSettings) settings.getValue();
            // apply the settings on the config's executor
            config.setConfigSettingsAsync(settingsValue);
            // Neither task is awaited, so invoke returns at once and the fetched values become
            // active only when the task completes.
            config.fetchAndActivate();
            return config;
        }
    }

    final class SettingsSupplier extends Lambda implements Function0 {
        SettingsSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // interval in seconds (one hour)
            builder.setMinimumFetchIntervalInSeconds(3_600L);
            FirebaseRemoteConfigSettings configSettings = builder.build();
            Intrinsics.checkNotNullExpressionValue(configSettings, "FirebaseRemoteConfigSett…600)\n            .build()");

            return configSettings;
        }
    }
}
