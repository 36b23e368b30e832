package app.quotes.feed;

import androidx.annotation.NonNull;

import app.firebase.RemoteConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Delays the RemoteConfigManager lookup until the adapter actually needs a flag.
public final class ThemeHelperProvider extends Lambda implements Function0 {
    public static final ThemeHelperProvider INSTANCE = new ThemeHelperProvider();

    public ThemeHelperProvider() {
        super(0);
    }

    @Override
    @NonNull
    public Object invoke() {
        return new RemoteConfigManager();
    }
}
