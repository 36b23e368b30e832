package app.firebase;

import app.core.base.util.Lazies;

import b.i.d.FirebaseApp;
import b.i.d.z.FirebaseRemoteConfig;
import b.i.d.z.FirebaseRemoteConfigSettings;
import b.i.d.z.RemoteConfigComponent;
import b.i.d.z.n.ConfigGetParameterHandler;

import j.Lazy;
import j.s.b.Function0;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

/*
 * Fetches and controls remote config values from the firebase console
 */

public final class RemoteConfigManager {
    public final Lazy settings;
    public final Lazy config;

    /**
     * Both are lazy; building the config also forces the settings, so settings always exist first.
     */
    public RemoteConfigManager(){
        this.settings = Lazies.lazy(new SettingsSupplier());
        this.config = Lazies.lazy(new ConfigSupplier());
    }

    /* Fetchers */

    // Each fetcher looks in the activated values first, then in the defaults

    public final boolean getBoolean(String key) {
        Intrinsics.e(key, "key");
        // Field e holds activated values and f holds defaults for this handler.
        ConfigGetParameterHandler handler = getConfig().h;
        String activatedValue = ConfigGetParameterHandler.e(handler.e, key);
        if (activatedValue != null) {
            // Only values matching the true or false patterns count; any other activated string
            // falls through to the defaults.
            if (ConfigGetParameterHandler.a.matcher(activatedValue).matches()) {
                // Activated reads are reported with the activated container; default reads are
                // not.
                handler.a(key, ConfigGetParameterHandler.b(handler.e));
                return true;
            }
            if (ConfigGetParameterHandler.b_5.matcher(activatedValue).matches()) {
                handler.a(key, ConfigGetParameterHandler.b(handler.e));
                return false;
            }
        }
        String defaultValue = ConfigGetParameterHandler.e(handler.f, key);
        if (defaultValue != null) {
            if (ConfigGetParameterHandler.a.matcher(defaultValue).matches()) {
                return true;
            }
            if (ConfigGetParameterHandler.b_5.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Reports the key as missing for the Boolean type; false is the fallback.
        ConfigGetParameterHandler.f(key, "Boolean");
        return false;
    }

    public final long getLong(String key) {
        Intrinsics.e(key, "key");
        ConfigGetParameterHandler handler = getConfig().h;
        // A null here means absent or not parseable as a long, so the default is tried.
        Long activatedValue = ConfigGetParameterHandler.d(handler.e, key);
        long longValue;
        if (activatedValue != null) {
            handler.a(key, ConfigGetParameterHandler.b(handler.e));
            longValue = activatedValue;
        } else {
            Long defaultValue = ConfigGetParameterHandler.d(handler.f, key);
            if (defaultValue != null) {
                longValue = defaultValue;
            } else {
                // No usable value in either source: reported as missing, and 0 is returned.
                ConfigGetParameterHandler.f(key, "Long");
                longValue = 0L;
            }
        }
        return longValue;
    }

    public final String getString(String key){
        Intrinsics.e(key, "key");
        ConfigGetParameterHandler handler = getConfig().h;
        String value = ConfigGetParameterHandler.e(handler.e, key);
        if (value != null) {
            handler.a(key, ConfigGetParameterHandler.b(handler.e));
        } else {
            // Defaults are only consulted when no activated value exists.
            value = ConfigGetParameterHandler.e(handler.f, key);
            if (value == null) {
                ConfigGetParameterHandler.f(key, "String");
                // Missing in both sources yields an empty string, never null.
                value = "";
            }
        }
        return value;
    }

    /* Getters */
    public final FirebaseRemoteConfig getConfig() {
        // First call creates and configures the remote config instance.
        return (FirebaseRemoteConfig) this.config.getValue();
    }

    final class ConfigSupplier extends Lambda implements Function0 {

        ConfigSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            FirebaseApp app = FirebaseApp.b();
            app.a();
            // Looks up the remote config for the "firebase" namespace through the app's component
            // registry.
            FirebaseRemoteConfig config = app.g_3.a(RemoteConfigComponent.class).b("firebase");
            Intrinsics.d(config, "FirebaseRemoteConfig.getInstance()");
            FirebaseRemoteConfigSettings settingsValue = (FirebaseRemoteConfigSettings) settings.getValue();
            // apply the settings on the config's executor
            b.i.b.d.d.g.c(config.c, new b.i.d.z.a(config, settingsValue));
            // Runs after the settings are queued, on the instance returned below.
            config.a();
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
            builder.a(3_600L);
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
            Intrinsics.d(configSettings, "FirebaseRemoteConfigSett…600)\n            .build()");

            return configSettings;
        }
    }
}
