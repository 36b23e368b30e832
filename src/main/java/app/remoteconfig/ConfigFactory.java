/*
 * Kotlin no-argument function that builds a new RemoteConfigManager; RemoteConfigLoader wraps it
 * in a lazy so that only one manager is made there.
 */
package app.remoteconfig;

import app.firebase.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RemoteConfigManager();
    }
}
