package com.zalrirel.ultimatequotes.DialogueFragments

import android.app.Activity
import app.config.AppConfigs
import app.firebase.RemoteConfigManager
import com.zalrirel.billing.DialogueFragments.BaseSpecialOfferRemote
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium

class RemoteCampaignDialog : BaseSpecialOfferRemote() {


    private val remoteConfig by lazy {
        AppConfigs.getDefault() as RemoteConfigManager
    }

    /**
     * Whether the host is MainActivity is checked once and reused, so it must first run while the
     * fragment is attached.
     */
    private val isFromMainActivity by lazy {
        requireActivity() is MainActivity
    }

    override fun getTargetActivity(): Class<out Activity> {
        return NewPremium::class.java
    }

    override fun setRequiredVariables2() {
        this.setCampaignDetails(
            campaignNo = remoteConfig.getLong("campaign_no").toInt(),
            campaignStartDate = remoteConfig.getLong("campaingStartDate"),
            campaignDuration = remoteConfig.getLong("campaignDuration"),
            isFromMainActivity = isFromMainActivity,
            promotionAmount = remoteConfig.getString("promotion_amount"),
            campaignTitle = remoteConfig.getString("campaign_title")
        )
    }
}
