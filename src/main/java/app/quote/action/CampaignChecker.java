/*
 * Decides whether a campaign runs and can start a one-time local campaign. Remote settings, local
 * preferences, billing state and the campaign config are each held in a Kotlin lazy, so nothing is
 * built until first use. refreshCampaign refreshes the config, then checks the local campaign.
 * checkLocalCampaign starts the local campaign and records that in preferences, so later checks
 * skip it.
 */
package app.quote.action;

import android.content.Context;
import android.util.Log;

import app.billing.BillingPreferences;
import app.campaign.CampaignConfig;
import app.campaign.CampaignType;
import app.firebase.RemoteConfigManager;
import app.prefs.FactsPreferences;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CampaignChecker {
    public final Lazy storage;
    public final Lazy purchaseManager;
    public final Lazy campaignConfig;
    public final Lazy settingsHolder;

    public CampaignChecker(Context context) {
        settingsHolder = kotlin.LazyKt.lazy(DefaultSettingsFactory.INSTANCE);
        storage = kotlin.LazyKt.lazy(new StorageFactory(context));
        purchaseManager = kotlin.LazyKt.lazy(new BillingPreferencesFactory(context));


        // This is a local class so it can use the constructor's context and the outer instance's
        // settings; the remote values are captured as constructor arguments once, when the lazy is
        // first resolved, not on each call.
        class CampaignConfigFactory extends Lambda implements Function0 {

            CampaignConfigFactory() {
                super(0);
            }

            @Override
            public Object invoke() {


                return new CampaignConfig(context,
                        CampaignChecker.this.getSettings().getBoolean("isRemoteCampaignEnabled"),
                        CampaignChecker.this.getSettings().getBoolean("specialDayCampaignsOn"),
                        CampaignChecker.this.getSettings().getBoolean("local_campaign_active"),
                        CampaignChecker.this.getSettings().getLong("campaingStartDate"),
                        CampaignChecker.this.getSettings().getLong("campaignDuration"),
                        CampaignChecker.this.getSettings().getLong("local_campaign_duration"),
                        CampaignChecker.this.getSettings().getLong("specialCampaignStartTime"), CampaignChecker.this.getSettings().getLong("specialCampaignDuration"));
            }
        }

        campaignConfig = kotlin.LazyKt.lazy(new CampaignConfigFactory());

    }

    public final CampaignType getCampaignState() {
        return getCampaignConfig().getCampaignType();
    }

    public final void refreshCampaign() {
        // The refresh runs first so that checkLocalCampaign sees the updated campaign type before
        // deciding to start a local one.
        getCampaignConfig().refresh();
        checkLocalCampaign();
    }

    public final void checkLocalCampaign() {

        // Requires at least three app openings (a count of 2 returns without effect) and the
        // remote flag "local_campaign_active" turned on.
        if (getStorage().getOpeningCount() >= 3 && getSettings().getBoolean("local_campaign_active")) {

            // Any campaign already running blocks the local one.
            if (getCampaignConfig().getCampaignType() == CampaignType.NO_CAMPAIGN) {
                // It also needs "common_local_campaign_made" still false, and the user must be
                // neither premium nor subscribed.
                if (!getStorage().getPrefs().getBoolean("common_local_campaign_made", false)) {
                    if (!getPurchaseManager().isPremium() && !getPurchaseManager().isSubscribed()) {
                        StringBuilder message = new StringBuilder();
                        message.append("Local campaign ");
                        FactsPreferences storage = getStorage();
                        message.append(storage.getPrefs().getBoolean("common_local_campaign_made", false));
                        Log.d("Billing", message.toString());

                        getCampaignConfig().startLocalCampaign();
                        // The flag is written right after starting, so the next check finds
                        // "common_local_campaign_made" true and the local campaign starts at most
                        // once per preference store.
                        getStorage().getPrefs().putBoolean("common_local_campaign_made", true);
                        return;
                    }
                }
            }
        }

    }

    /**
     * Each getter resolves its lazy on the first call and returns the same object afterwards; the
     * cast matches what the factory returns.
     */
    public final BillingPreferences getPurchaseManager() {
        return (BillingPreferences) this.purchaseManager.getValue();
    }

    public final CampaignConfig getCampaignConfig() {
        return (CampaignConfig) this.campaignConfig.getValue();
    }

    public final RemoteConfigManager getSettings() {
        return (RemoteConfigManager) this.settingsHolder.getValue();
    }

    public final FactsPreferences getStorage() {
        return (FactsPreferences) this.storage.getValue();
    }
}
