/*
 * Supplies BaseSpecialOfferRemote with the details of a local campaign and sends its action to
 * NewPremium. setRequiredVariables combines the campaign number and start time from tracker with
 * the duration, promotion amount and title read from remote config.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.app.Activity

import app.firebase.RemoteConfigManager
import com.zalrirel.billing.DialogueFragments.BaseSpecialOfferRemote
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium

class SpecialOfferLocalDialog : BaseSpecialOfferRemote() {
    override fun getTargetActivity(): Class<out Activity> {
        return NewPremium::class.java
    }

    private val prefsLazy = lazy {
        RemoteConfigManager.getInstance()
    }

    private fun getPrefs(): RemoteConfigManager {
        return prefsLazy.value
    }

    private val isMainActivity: Boolean by lazy { requireActivity() is MainActivity }

    override fun setRequiredVariables() {
        // Arguments are positional, in this order: campaign number, start time, duration, bargain
        // flag (true only when the host is MainActivity), amount, title.
        super.setCampaignDetails(
            tracker.localCampaignNo,
            tracker.campaignStartTime,
            getPrefs().getLong("local_campaign_duration"),
            isMainActivity,
            getPrefs().getString("local_promotion_amount"),
            getPrefs().getString("campaign_title")
        )
    }

}
