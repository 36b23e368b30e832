/*
 * Decides whether the in-app rate prompt should appear, using a stored opening count, an opt-out
 * flag and two remote config thresholds. It logs an analytics event each time it answers yes.
 * Preferences, logger and config are created lazily from the context on first use, so building the
 * checker does no work.
 */
package app.core.quotes.rate;

import android.content.Context;
import android.os.Bundle;

import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.prefs.FactsPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateUsChecker {

    public final Context context;
    public final Lazy prefs;
    public final Lazy analytics;
    public final Lazy remoteConfig;

    /**
     * context is assigned first, and the lazy suppliers read it through the outer instance only
     * when first invoked.
     */
    public RateUsChecker(Context activity) {
        context = activity;
        remoteConfig = LazyKt.lazy(ConfigSupplier.INSTANCE);
        final class PrefsSupplier extends Lambda implements Function0 {
            public PrefsSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new FactsPreferences(RateUsChecker.this.context);
            }
        }
        prefs = LazyKt.lazy(new PrefsSupplier());
        final class AnalyticsSupplier extends Lambda implements Function0 {
            public AnalyticsSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new AnalyticsLogger(RateUsChecker.this.context);
            }
        }
        analytics = LazyKt.lazy(new AnalyticsSupplier());
    }

    public final boolean shouldShowRateUs() {
        int openCount = getPrefs().getOpeningCount();

        // The opt-out flag overrides any count.
        if (getPrefs().getPrefs().getBoolean("not_show_rate_again", false))
            return false;

        // The count must reach rate_us_opening_count and also strictly exceed in_app_opening_time.
        // Example: with thresholds 3 and 5, a count of 5 returns false and 6 returns true.
        if (openCount >= ((RemoteConfigManager) remoteConfig.getValue()).getLong("rate_us_opening_count")) {

            RemoteConfigManager config = (RemoteConfigManager) remoteConfig.getValue();
            if (openCount > (int) config.getLong("in_app_opening_time")) {
                Bundle params = new Bundle();
                params.putInt("Opening Count", getPrefs().getOpeningCount());
                ((AnalyticsLogger) analytics.getValue()).logEvent("In_App_Rate_Us_Dialog_Appeared", params);
                return true;
            }
        }

        return false;
    }

    public final FactsPreferences getPrefs() {
        return (FactsPreferences) prefs.getValue();
    }
}
