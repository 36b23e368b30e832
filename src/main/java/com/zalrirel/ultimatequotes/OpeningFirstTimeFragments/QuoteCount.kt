/*
 * Configures the quote-count screen on CountFragment with a title, a button label and a default
 * count. Premium or subscribed users, per BillingPreferences, get 50; everyone else gets the
 * integer parsed from quote_counts_fourth, which throws if that string is not numeric. Continue
 * goes to quotePeriodNew only from quoteCount.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.billing.BillingPreferences
import app.lockscreen2.CountFragment
import com.zalrirel.ultimatequotes.R

class QuoteCount : CountFragment() {
    private val quoteSettingsLazy = lazy { BillingPreferences(requireContext()) }

    /**
     * Evaluated once; a purchase made while this fragment lives is not picked up.
     */
    val hasFullAccessLazy =
        lazy { quoteSettingsLazy.value.isPremium || quoteSettingsLazy.value.isSubscribed }

    override fun setupTexts() {
        title = getString(R.string.how_many_quotes)
        continueLabel = getString(R.string.fragment_action_button)
        quoteCount = if (hasFullAccessLazy.value) 50 else getString(R.string.quote_counts_fourth).toInt()
    }

    override fun onContinue() {
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.quoteCount) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_quoteCount_to_quotePeriodNew, Bundle(), null)
        }
    }
}
