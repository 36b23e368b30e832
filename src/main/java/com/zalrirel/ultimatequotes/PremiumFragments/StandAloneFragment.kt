/*
 * Adjusts the base stand-alone purchase screen for this app. Before the base view setup runs, it
 * preselects the yearly period and reads from remote config whether other plans are offered.
 * Navigation to the multi-choice screen happens only while this fragment is the current
 * destination, and the plan row texts are left unbound.
 */
package com.zalrirel.ultimatequotes.PremiumFragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import app.campaign.SubscriptionPeriod
import app.firebase.RemoteConfigManager
import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment
import com.zalrirel.ultimatequotes.R

class StandAloneFragment: PurchaseStandAloneFragment() {

    private val remoteConfig by lazy { RemoteConfigManager.getInstance() }

    override fun navigateToMultiChoice() {
        val navController = findNavController()
        // The action is defined from standAloneFragment, so a repeat call after the graph has
        // already moved on would fail to resolve it; the guard skips navigating then.
        if (navController.currentDestination?.id == R.id.standAloneFragment) {
            navController.navigate(
                R.id.action_standAloneFragment_to_multiChoiceFragment,
                Bundle(),
                null
            )
        }
    }

    override fun bindPlanRows(
        first_row: AppCompatTextView,
        second_row: AppCompatTextView,
        third_row: AppCompatTextView,
        fourth_row: AppCompatTextView
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedPeriod = SubscriptionPeriod.YEARLY
        otherPlansAvailable = remoteConfig.getBoolean("otherSubscriptionPlansAvailable")

        // Both fields are assigned before super.onViewCreated so they already hold their values
        // when the base view setup runs.
        super.onViewCreated(view, savedInstanceState)
    }


}
