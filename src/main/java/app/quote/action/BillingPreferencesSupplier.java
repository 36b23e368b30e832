/*
 * Kotlin no-argument function that builds a new BillingPreferences on each invoke, like
 * BillingPreferencesFactory but failing fast on a null context.
 */
package app.quote.action;

import android.content.Context;

import app.billing.BillingPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingPreferencesSupplier extends Lambda implements Function0 {
    public final Context context;

    public BillingPreferencesSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        Context appContext = this.context;
        // Throws a NullPointerException here rather than handing null to the BillingPreferences
        // constructor.
        Intrinsics.checkNotNull(appContext);
        return new BillingPreferences(appContext);
    }
}
