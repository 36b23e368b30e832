/*
 * Kotlin no-argument function that builds a FactsPreferences from the captured context on each
 * invoke; CampaignChecker wraps it in a lazy for its storage.
 */
package app.quote.action;

import android.content.Context;

import app.prefs.FactsPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageFactory extends Lambda implements Function0 {
    public final Context context;

    public StorageFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new FactsPreferences(context);
    }
}
