package app.quotes.feed;

import androidx.annotation.NonNull;

import app.firebase.RemoteConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy factory that defers resolving RemoteConfigManager until the font adapter actually needs it.
public final class FontHelperProvider extends Lambda implements Function0 {
    public static final FontHelperProvider INSTANCE = new FontHelperProvider();

    public FontHelperProvider() {
        super(0);
    }

    @Override
    @NonNull
    public Object invoke() {
        return new RemoteConfigManager();
    }
}
