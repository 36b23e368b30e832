package app.migration;

import app.core.AppDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, stateless factory for the lazy appDefaults value; each invoke returns a fresh
 * AppDefaults.
 */
public final class PrefsHandlerFactory extends Lambda implements Function0 {
    public static final PrefsHandlerFactory INSTANCE = new PrefsHandlerFactory();

    public PrefsHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AppDefaults();
    }
}
