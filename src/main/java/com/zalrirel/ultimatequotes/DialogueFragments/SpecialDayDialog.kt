/*
 * Fills the campaign fields of a SpecialOfferDialog from RemoteConfigManager keys, and names
 * NewPremium as the activity to open. In onViewCreated every field is assigned before
 * super.onViewCreated runs, so the base implementation sees them set. isBargainOffer is true only
 * when the host activity is MainActivity.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.app.Activity
import android.os.Bundle
import android.view.View

import app.dialog.SpecialOfferDialog
import app.firebase.RemoteConfigManager
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium

class SpecialDayDialog : SpecialOfferDialog() {

    private val prefsLazy = lazy {
        RemoteConfigManager.getInstance()
    }

    private fun getPrefs(): RemoteConfigManager {
        return prefsLazy.value
    }

    /**
     * Lazy, so requireActivity is first evaluated inside onViewCreated, when an activity is
     * attached.
     */
    private val isMainActivity: Boolean by lazy { requireActivity() is MainActivity }

    override fun getTargetActivity(): Class<out Activity> {
        return NewPremium::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The config value is a Long narrowed to Int. A value above Int.MAX_VALUE wraps, for
        // example 2147483648 becomes -2147483648.
        campaignId = getPrefs().getLong("special_day_campaign_no").toInt()
        startTimeMillis = getPrefs().getLong("specialCampaignStartTime")
        durationMillis = getPrefs().getLong("specialCampaignDuration")
        isBargainOffer = isMainActivity
        offerTitle = getPrefs().getString("special_offer_campaign_title")
        offerText = getPrefs().getString("special_offer_text")
        offerImageUrl = getPrefs().getString("special_offer_image_url")
        super.onViewCreated(view, savedInstanceState)
    }
}
