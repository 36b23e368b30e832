/*
 * Wraps one BooleanPrefs store named "Ultimate_Facts_Prefs", built lazily on the first getPrefs
 * call. It exposes the rate-prompt flag, the opening count, the in-app rating value and whether
 * preferences were completed. Every accessor goes through getPrefs, so none of them creates the
 * store again.
 */
package app.prefs;

import android.content.Context;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FactsPreferences {

    public final Context context;

    public final Lazy prefs$delegate;

    public FactsPreferences(Context context){
        super();
        this.context = context;
        // Kotlin's lazy with one argument is synchronized, so concurrent first calls still build a
        // single BooleanPrefs.
        this.prefs$delegate = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new BooleanPrefs(FactsPreferences.this.context, "Ultimate_Facts_Prefs");
            }
        });
    }

    public final BooleanPrefs getPrefs() {
        return (BooleanPrefs) this.prefs$delegate.getValue();
    }

    public final void setNotShowRateAgain(boolean notShowAgain) {
        getPrefs().putBoolean("not_show_rate_again", notShowAgain);
    }

    public final int getOpeningCount() {
        return getPrefs().getInt("opening_count", 0);
    }

    public final float getInAppRateUs() {
        BooleanPrefs prefs = getPrefs();
        prefs.getClass();
        Intrinsics.checkNotNullParameter("in_app_rate_us", "tag");
        // A missing key is written as 0.0 and applied, so later calls take this branch. Both paths
        // return 0 until another value is stored.
        if (prefs.getSharedPreferences().contains("in_app_rate_us")) {
            return prefs.getSharedPreferences().getFloat("in_app_rate_us", 0.0f);
        }
        Intrinsics.checkNotNullParameter("in_app_rate_us", "tag");
        prefs.getEditor().putFloat("in_app_rate_us", 0.0f);
        prefs.getEditor().apply();
        return 0.0f;
    }

    public final boolean isPreferenceCompleted() {
        return getPrefs().getBoolean("isPreferenceCompleted", false);
    }

}
