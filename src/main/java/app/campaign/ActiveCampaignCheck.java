package app.campaign;

import j.s.b.Function0;
import j.s.c.Lambda;

/**
 * Returns true when the user is premium or subscribed according to billing preferences.
 */
public final class ActiveCampaignCheck extends Lambda implements Function0 {
    public final CampaignHolder campaignHolder;

    public ActiveCampaignCheck(CampaignHolder campaignHolder) {
        super(0);
        this.campaignHolder = campaignHolder;
    }

    @Override
    public Object invoke() {
        return campaignHolder.getCampaignHelper().isPremium() || campaignHolder.getCampaignHelper().isSubscribed();
    }
}
