/*
 * Stateless Kotlin factory handed to a lazy delegate. Each invoke() builds a fresh
 * RemoteConfigManager, so a lazy field created from it yields one per owner.
 */
package app.core.quotes.rate;

import app.firebase.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigSupplier extends Lambda implements Function0 {
    public static final ConfigSupplier INSTANCE;

    static {
        INSTANCE = new ConfigSupplier();
    }

    public ConfigSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RemoteConfigManager();
    }
}
