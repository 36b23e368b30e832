package app.billing;

import android.content.Context;

import app.prefs.BooleanPrefs;

/**
 * Purchase and campaign state stored in the "Billing_Prefs" file. A user is free until the billing
 * flow stores a verified purchase: every flag reads false until then.
 */
public final class BillingPreferences {

    private final BooleanPrefs preferences;

    public BillingPreferences(Context context) {
        // All keys below share this one file name.
        this.preferences = new BooleanPrefs(context, "Billing_Prefs");
    }

    public BooleanPrefs getPreferences() {
        return preferences;
    }

    /** A one-time (lifetime) premium purchase. */
    public boolean isPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    /** A subscription the validation server has confirmed. */
    public boolean isSubscribed() {
        return preferences.getBoolean("is_subscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        preferences.putBoolean("is_subscribed", subscribed);
    }

    public void setSubscriptionType(String sku) {
        // Stores the SKU string as given; nothing in this class reads it back.
        preferences.putString("subscription_type", sku);
    }

    /** The number of the local campaign last started (0 before the first). */
    public int getLocalCampaignNo() {
        return preferences.getInt("local_campaign_no", 0);
    }

    /** When the local campaign started, in milliseconds (0 before the first). */
    public long getCampaignStartTime() {
        return preferences.getLong("campaign_start_time", 0L);
    }

    /**
     * Stored as given; CampaignConfig.startLocalCampaign raises it by one each time, so the first
     * local campaign is number 1.
     */
    public void setLocalCampaignNo(int campaignNo) {
        preferences.putInt("local_campaign_no", campaignNo);
    }

    public void setCampaignStartTime(long startTime) {
        // A start time of 0 marks no campaign; CampaignConfig never runs a window that starts at
        // 0.
        preferences.putLong("campaign_start_time", startTime);
    }
}
