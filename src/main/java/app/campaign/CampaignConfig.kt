package app.campaign

import android.content.Context
import app.billing.BillingPreferences
import app.firebase.RemoteConfigManager

/**
 * Decides which campaign runs now: the remote campaign, the special day or the local offer, each
 * inside its own window (start to start + duration). None runs for a premium or subscribed user.
 */
class CampaignConfig(
    @JvmField val context: Context,
    private val isRemoteCampaignEnabled: Boolean,
    private val specialDayCampaignsOn: Boolean,
    private val localCampaignActive: Boolean,
    private val campaignStartDate: Long,
    private val campaignDuration: Long,
    private val localCampaignDuration: Long,
    private val specialCampaignStartTime: Long = RemoteConfigManager.getInstance().getLong("specialCampaignStartTime"),
    private val specialCampaignDuration: Long = RemoteConfigManager.getInstance().getLong("specialCampaignDuration")
) {
    /**
     * Built on first use, not at construction.
     */
    private val campaignHelper = lazy(LazyCampaignHelper(this))

    var campaignType: CampaignType = CampaignType.NO_CAMPAIGN
        private set

    init {
        // campaignType is set here and changes only through refresh(); a window that opens or
        // closes later is missed until then.
        refresh()
    }

    fun getCampaignHelper(): BillingPreferences = campaignHelper.value as BillingPreferences

    /** When the local campaign started (0 before the first). */
    fun getStartTime(): Long = getCampaignHelper().campaignStartTime

    fun refresh() {
        val now = System.currentTimeMillis()
        campaignType = when {
            // Branches are checked in order, so when windows overlap the earlier one wins.
            ActiveCampaignCheck(this).invoke() as Boolean -> CampaignType.NO_CAMPAIGN
            isRemoteCampaignEnabled && runs(campaignStartDate, campaignDuration, now) -> CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION
            specialDayCampaignsOn && runs(specialCampaignStartTime, specialCampaignDuration, now) -> CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY
            localCampaignActive && runs(getStartTime(), localCampaignDuration, now) -> CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION
            else -> CampaignType.NO_CAMPAIGN
        }
    }

    /** Starts the next local offer now. */
    fun startLocalCampaign() {
        // The start time is written before refresh so the new local window counts from now.
        getCampaignHelper().setLocalCampaignNo(getCampaignHelper().localCampaignNo + 1)
        getCampaignHelper().setCampaignStartTime(System.currentTimeMillis())
        refresh()
    }

    /**
     * The window is half-open, and a start of 0 or in the future never runs: start 1000 with
     * duration 500 runs for now 1000 to 1499.
     */
    private fun runs(start: Long, duration: Long, now: Long) = start in 1..now && now < start + duration
}
