package app.quote.action;

import app.firebase.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton factory. Each invoke asks RemoteConfigManager for a remote-config instance.
 */
public final class DefaultSettingsFactory extends Lambda implements Function0 {
    public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

    public DefaultSettingsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return RemoteConfigManager.getInstance();
    }
}
