/*
 * A no-argument function that returns a boxed Boolean. It is true when the holder's campaign
 * helper reports premium or subscribed, and isPremium is checked first.
 */
package app.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveCampaignCheck extends Lambda implements Function0 {
    public final CampaignConfig campaignHolder;

    public ActiveCampaignCheck(CampaignConfig campaignHolder) {
        super(0);
        this.campaignHolder = campaignHolder;
    }

    @Override
    public Object invoke() {
        return campaignHolder.getCampaignHelper().isPremium() || campaignHolder.getCampaignHelper().isSubscribed();
    }
}
