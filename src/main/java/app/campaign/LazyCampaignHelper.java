/*
 * A no-argument function that builds a new BillingPreferences from the given config's context.
 * Each invoke creates a new instance; it does not cache one.
 */
package app.campaign;

import app.billing.BillingPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyCampaignHelper extends Lambda implements Function0 {
    public final CampaignConfig campaignHolder;

    public LazyCampaignHelper(CampaignConfig campaignHolder) {
        super(0);
        this.campaignHolder = campaignHolder;
    }

    @Override
    public Object invoke() {
        return new BillingPreferences(campaignHolder.context);
    }
}
