/*
 * Wraps Firebase Analytics so callers can log events and set user properties through one object.
 * The FirebaseAnalytics instance is created lazily from the stored context, and logEvent and
 * setUserProperty both read it through the same Lazy, so the SDK lookup happens once per logger.
 */
package app.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsLogger {

    public final Lazy analytics;
    public final Context context;

    public AnalyticsLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        // Nothing is fetched here; the supplier runs on the first getValue call, and the
        // one-argument lazy is synchronized, so concurrent first calls still build one instance.
        this.analytics = kotlin.LazyKt.lazy(new AnalyticsSupplier());
    }

    public final void logEvent(String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.analytics.getValue();
        analytics.logEvent(eventName, params);
    }

    public final void setUserProperty(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        FirebaseAnalytics analytics = (FirebaseAnalytics) this.analytics.getValue();
        analytics.setUserProperty(key, value);

    }

    /**
     * Access the Firebase Analytics
     */

    final class AnalyticsSupplier extends Lambda implements Function0 {

        AnalyticsSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return FirebaseAnalytics.getInstance(context);
        }
    }

}
