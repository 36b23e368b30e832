package app.update;

import android.content.Context;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsHolder {
    public final Lazy prefs;
    public final Context context;

    /**
     * The preferences are opened on first getAnalytics call, in the same "Zalrirel_Update" file the
     * update classes use.
     */
    public AnalyticsHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Lazily opens the update preferences
        final class PrefsFactory extends Lambda implements Function0 {
            public PrefsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(AnalyticsHolder.this.context, "Zalrirel_Update");
            }
        }
        this.prefs = LazyKt.lazy(new PrefsFactory());
    }

    public final BooleanPrefs getAnalytics() {
        return (BooleanPrefs) this.prefs.getValue();
    }
}
