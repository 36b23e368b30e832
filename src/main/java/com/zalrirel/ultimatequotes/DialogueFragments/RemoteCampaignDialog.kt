/*
 * Special-offer dialog that takes its campaign details from remote config. It tells the base class
 * whether it is shown from MainActivity, and it names NewPremium as the activity to open.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.app.Activity
import app.firebase.RemoteConfigManager
import com.zalrirel.billing.DialogueFragments.BaseSpecialOfferRemote
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium

class RemoteCampaignDialog : BaseSpecialOfferRemote() {


    private val remoteConfig by lazy {
        RemoteConfigManager.getInstance()
    }

    /**
     * Evaluated on first use, when the fragment must already be attached to an activity.
     */
    private val isFromMainActivity by lazy {
        requireActivity() is MainActivity
    }

    override fun getTargetActivity(): Class<out Activity> {
        return NewPremium::class.java
    }

    override fun setRequiredVariables() {
        // The Long values for start date and duration are passed unchanged, and campaign_no is
        // narrowed to Int.
        this.setCampaignDetails(
            campaignNo = remoteConfig.getLong("campaign_no").toInt(),
            startDate = remoteConfig.getLong("campaingStartDate"),
            duration = remoteConfig.getLong("campaignDuration"),
            isHome = isFromMainActivity,
            promotionAmount = remoteConfig.getString("promotion_amount"),
            campaign_title = remoteConfig.getString("campaign_title")
        )
    }
}
