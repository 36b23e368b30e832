package app.campaign;

import app.billing.BillingPreferences;

import j.s.b.Function0;
import j.s.c.Lambda;

/**
 * Builds billing preferences from the holder's context when invoked.
 */
public final class LazyCampaignHelper extends Lambda implements Function0 {
    public final CampaignHolder campaignHolder;

    public LazyCampaignHelper(CampaignHolder campaignHolder) {
        super(0);
        this.campaignHolder = campaignHolder;
    }

    @Override
    public Object invoke() {
        return new BillingPreferences(campaignHolder.context);
    }
}
