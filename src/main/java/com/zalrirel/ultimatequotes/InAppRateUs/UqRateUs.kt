/*
 * A bottom-sheet rate-us dialog that takes its rating and list position from the fragment
 * arguments and logs one analytics event per outcome. Each rating outcome except onRateUsShown
 * also marks the prompt as not to be shown again and calls dismissRateUs, which passes the
 * position to a view model scoped to the host activity. The review-cancelled and review-accepted
 * callbacks only log. readArguments must run before any callback that uses rateValue or
 * ratingIndex.
 */
package com.zalrirel.ultimatequotes.InAppRateUs

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.quotes.rate.RateUsArgs
import app.prefs.FactsPreferences
import app.firebase.AnalyticsLogger
import app.modules.rateus.RateUsDialogFragment
import app.rateus.RateUsViewModel
import app.rateus.view.RateUsDialogBinding
import app.firebase.RemoteConfigManager
import com.zalrirel.ultimatequotes.R

class UqRateUs : RateUsDialogFragment() {
    /**
     * Lazy, so requireContext is only called after first use, once the fragment is attached.
     */
    private val rateManager by lazy {
        FactsPreferences(requireContext())
    }

    private val analyticsHelper by lazy {
        AnalyticsLogger(requireContext())
    }

    /**
     * Scoped to requireActivity, so other fragments of the same activity share this
     * RateUsViewModel instance and see the ratings update.
     */
    private val rateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RateUsViewModel::class.java)
    }

    private val remoteFlags by lazy{
        RemoteConfigManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remote config key "inAppReview" decides whether the in-app review is enabled, and it is
        // read again each time the view is created.
        inAppReviewEnabled  = remoteFlags.getBoolean("inAppReview")
    }

    override fun onReviewCancelled() {
        val bundle = Bundle()
        bundle.putInt("success", 0)
        analyticsHelper.logEvent("in_app_review_completed", bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a ContextThemeWrapper makes the dialog's views resolve attributes from
        // AppBottomSheetDialogTheme instead of the host's theme. The binding is assigned just
        // above, so the !! below cannot fail.
        binding =
            RateUsDialogBinding.inflate(
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.AppBottomSheetDialogTheme
                    )
                ),
                container,
                false
            )
        return binding!!.root
    }

    override fun onReviewAccepted() {
        val bundle = Bundle()
        bundle.putInt("success", 1)
        analyticsHelper.logEvent("in_app_review", bundle)
    }

    override fun onRateBelowFiveNoAction() {
        val bundle = Bundle()
        // Unlike the other events, this one logs the rating as a string, so a value of 3f is sent
        // as "3.0".
        bundle.putString("in_app_rate_value", rateValue.toString())
        analyticsHelper.logEvent("rate_below_five_no_action", bundle)

        rateManager.setNotShowRateAgain(true)
        dismissRateUs()
    }

    override fun onRateBelowFiveAction() {
        rateManager.setNotShowRateAgain(true)

        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", rateValue)
        analyticsHelper.logEvent("rate_below_five_action", bundle)

        dismissRateUs()
    }

    override fun onRateFiveAction() {
        rateManager.setNotShowRateAgain(true)

        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", rateValue)
        analyticsHelper.logEvent("rate_us_five_action", bundle)

        dismissRateUs()
    }

    override fun onRateFiveNoAction() {
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", rateValue)
        analyticsHelper.logEvent("rate_us_five_no_action", bundle)

        rateManager.setNotShowRateAgain(true)
        dismissRateUs()
    }

    override fun onRateUsShown() {
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", rateValue)
        analyticsHelper.logEvent("in_app_rate_us", bundle)
    }

    override fun readArguments() {
        // Both values come from the same arguments bundle, and requireArguments throws if no
        // arguments were set.
        rateValue = RateUsArgs.fromBundle(requireArguments()).rateValue
        ratingIndex = RateUsArgs.fromBundle(requireArguments()).position
    }

    /**
     * Despite its name, this does not close the dialog. It only publishes ratingIndex to the
     * shared ratings value, and -1 means there is nothing to publish.
     */
    fun dismissRateUs(){
        if(ratingIndex != -1){
            rateViewModel.ratings.value = ratingIndex
        }
    }
}
