/*
 * Builds the single-plan sale page from a view binding that exists only between onCreateView and
 * onDestroyView, and sends its purchase and restore taps to the host activity as BillingConfig.
 * Subclasses fill the four plan rows through bindPlanRows once the view exists. The subtitle price
 * is set again from billing.priceText each time skuDetails emits, for as long as the view lives.
 */
package com.zalrirel.billing.PremiumActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.billing.BillingConfig
import app.campaign.SubscriptionPeriod
import app.ui.binding.PremiumStandAloneBinding

/**
 * The single-plan sale page: the selected plan's price, the button that buys it, restore, and a
 * link to the other plans when they are offered. Subclasses set the plan and fill the plan rows.
 */
abstract class PurchaseStandAloneFragment : Fragment() {

    var selectedPeriod: SubscriptionPeriod = SubscriptionPeriod.YEARLY
    /**
     * Read only once, in onViewCreated; setting it later does not show or hide the link.
     */
    var otherPlansAvailable: Boolean = false
    private var binding: PremiumStandAloneBinding? = null

    abstract fun navigateToMultiChoice()

    abstract fun bindPlanRows(
        first_row: AppCompatTextView,
        second_row: AppCompatTextView,
        third_row: AppCompatTextView,
        fourth_row: AppCompatTextView
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumStandAloneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement BillingConfig, or this cast throws ClassCastException.
        val billing = requireActivity() as BillingConfig
        val binding = binding!!
        bindPlanRows(binding.firstText, binding.secondText, binding.thirdText, binding.fourthText)
        binding.iconView.setOnClickListener { requireActivity().finish() }
        binding.plansBinding.otherPlansText.visibility = if (otherPlansAvailable) View.VISIBLE else View.GONE
        binding.plansBinding.otherPlansText.setOnClickListener { navigateToMultiChoice() }
        binding.plansBinding.premiumTrialButton.setOnClickListener { billing.purchase(selectedPeriod) }
        binding.plansBinding.restorePurchaseText.setOnClickListener { billing.restorePurchases() }
        // The emitted value is ignored: priceText is asked for selectedPeriod's price, and the
        // view lifecycle owner removes the observer at onDestroyView.
        billing.skuDetails.observe(viewLifecycleOwner) {
            binding.subtitleText.text = billing.priceText(selectedPeriod)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
