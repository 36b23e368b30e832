/*
 * Kotlin no-argument function that builds a new BillingPreferences from the captured context on
 * each invoke; CampaignChecker wraps it in a lazy so only one is made there.
 */
package app.quote.action;

import android.content.Context;

import app.billing.BillingPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillingPreferencesFactory extends Lambda implements Function0 {
    public final Context context;

    public BillingPreferencesFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new BillingPreferences(context);
    }
}
