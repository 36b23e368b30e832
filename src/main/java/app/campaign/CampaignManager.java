/*
 * Holds the settings of one campaign: its type, priority, max count and enabled flag. It also
 * holds a BillingPreferences that is built from the context on the first getCampaignHelper call.
 * Kotlin's lazy synchronizes that first build by default and hands back the same instance on later
 * calls.
 */
package app.campaign;

import android.content.Context;

import app.billing.BillingPreferences;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignManager {
    public final CampaignType activeCampaign;
    public final Lazy campaignHelper;
    public final Context context;
    public final boolean enabled;
    public final int maxCount;
    public final int priority;

    public CampaignManager(Context context, CampaignType campaignType, int priority, int maxCount, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(campaignType, "activeCampaign");
        this.context = context;
        this.activeCampaign = campaignType;
        this.priority = priority;
        this.maxCount = maxCount;
        this.enabled = enabled;
        // A local class that captures this manager so it can read context when the lazy value is
        // first requested.
        final class CampaignHelperInitializer extends Lambda implements Function0 {
            public CampaignHelperInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BillingPreferences(CampaignManager.this.context);
            }
        }
        campaignHelper = kotlin.LazyKt.lazy(new CampaignHelperInitializer());
    }

    public final BillingPreferences getCampaignHelper() {
        // The Lazy field has no type argument, so the value must be cast.
        return (BillingPreferences) this.campaignHelper.getValue();
    }
}
