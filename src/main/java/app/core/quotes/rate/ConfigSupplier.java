package app.core.quotes.rate;

import app.support.generated.outline.AppConfigs;

import j.s.b.Function0;
import j.s.c.Lambda;

/**
 * A shared stateless supplier that hands the app's remote config to a lazy holder.
 */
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
        return AppConfigs.getRemoteConfig();
    }
}
