/*
 * Offers two sharing rewards and applies whichever one the base dialog reports as claimed. The
 * first reward clears the highlighted and checked flags on one stored record and opens search. The
 * second starts a local campaign, records that it was made, and opens the premium screen. Both log
 * an analytics success event tagged with the reward name. The Realm is opened lazily and closed in
 * onDestroy only if something used it.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.quote.action.CampaignChecker
import app.firebase.RemoteConfigManager
import app.model.TextRecord
import app.realm.migration.RealmMigrationHelper
import app.reward.BaseRewardDialog
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrirel.ultimatequotes.R
import java.util.Locale

class ClaimSharingReward : BaseRewardDialog()
{
    /**
     * The Lazy is kept as its own value so onDestroy can call isInitialized and avoid opening a
     * Realm only to close it.
     */
    private val realmLazy = lazy {
        RealmMigrationHelper(requireContext()).getRealmInstance()
    }
    private val realm by realmLazy

    private val campaignChecker by lazy {
        CampaignChecker(requireContext())
    }

    private val remoteConfig by lazy {
        RemoteConfigManager()
    }

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("claim_reward_dialog_opened",null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Realm opened for a claim is closed with the dialog.
        if (realmLazy.isInitialized()) realm.close()
    }

    override fun onFirstRewardClaimed() {
        // The record with id "20" is fetched outside the transaction and is null if absent.
        val nature = realm.where(TextRecord::class.java).equalTo("id","20").findFirst()


        // Realm objects can only be changed inside a write transaction; if the record is null, the
        // transaction runs and commits with no changes.
        realm.executeTransaction {
            nature?.highlighted=false
            nature?.checked=false
        }

        val bundle = Bundle()
            .apply {
                putString("reward","topic_unlock")
            }

        analytics.logEvent("claim_reward_success",bundle)

        // An empty Bundle and null NavOptions are passed, so the destination gets no arguments.
        NavHostFragment.findNavController(this).navigate(R.id.action_claimSharingReward_to_app_bar_search, Bundle(), null)
    }

    override fun onSecondRewardClaimed() {
        // The campaign is started first, and then the "common_local_campaign_made" preference is
        // set to true.
        campaignChecker.getCampaignConfig().startLocalCampaign()
        campaignChecker.getStorage().getPrefs().putBoolean("common_local_campaign_made", true)

        val bundle = Bundle()
            .apply {
                putString("reward","pro_discount")
            }

        analytics.logEvent("claim_reward_success",bundle)

        NavHostFragment.findNavController(this).navigate(R.id.action_claimSharingReward_to_newPremium, Bundle(), null)
    }

    /**
     * Both bind methods fill the image and title views that the base dialog passes in.
     */
    override fun bindFirstReward(firstRewardImage: ImageView, firstRewardTitle: TextView) {
        Glide.with(requireContext())
            .load(R.drawable.gift1)
            .into(firstRewardImage)

        firstRewardTitle.text = "Unlock\nTrust Quotes"
    }

    override fun bindSecondReward(secondRewardImage: ImageView, secondRewardTitle: TextView) {
        Glide.with(requireContext())
            .load(R.drawable.gift2)
            .into(secondRewardImage)

        // The remote config string is lowercased with the device locale and placed unchanged
        // before the line break in the second reward's title.
        val amount = remoteConfig.getString("local_promotion_amount_percent").lowercase(Locale.getDefault())

        secondRewardTitle.text = "Save $amount\nfor Pro Version"
    }

}
