package app.quote.action;

import app.firebase.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke asks RemoteConfigManager for a new remote-config instance, as DefaultSettingsFactory does.
 */
public final class SettingsFactory extends Lambda implements Function0 {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return RemoteConfigManager.getInstance();
    }
}
