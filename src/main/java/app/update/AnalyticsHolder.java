package app.update;

import android.content.Context;

import app.core.util.Lazies;
import app.prefs.BooleanPrefs;

import j.e;
import j.s.b.a;
import j.s.c.j_2;
import j.s.c.k;

public final class AnalyticsHolder {
    public final e analytics$delegate;
    public final Context context;

    /**
     * The preferences are opened on first getAnalytics call, in the same "Zalrirel_Update" file the
     * update classes use.
     */
    public AnalyticsHolder(Context context) {
        j_2.e(context, "context");
        this.context = context;
        // Lazily opens the update preferences
        final class AnalyticsFactory extends k implements a {
            public AnalyticsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(AnalyticsHolder.this.context, "Zalrirel_Update");
            }
        }
        this.analytics$delegate = Lazies.lazy(new AnalyticsFactory());
    }

    public final BooleanPrefs getAnalytics() {
        return (BooleanPrefs) this.analytics$delegate.getValue();
    }
}
