/*
 * Takes everything from the hosting BillingConfig, which must host it (the cast throws otherwise):
 * the first selected plan, the prices and the buy and restore actions. The three cards act as one
 * choice group through select, and their price texts follow the skuDetails LiveData.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.campaign.SubscriptionPeriod
import app.ui.binding.PremiumMultiChoiceBinding
import com.google.android.material.card.MaterialCardView

/**
 * The multi-choice plans page: monthly, yearly and lifetime cards with their prices; the chosen
 * card's plan is bought with the button below.
 */
abstract class PurchaseMultiChoiceFragment : Fragment() {

    /**
     * Held only between onCreateView and onDestroyView, so the fragment keeps no view after the
     * view is gone.
     */
    private var binding: PremiumMultiChoiceBinding? = null
    private var selectedPeriod = SubscriptionPeriod.YEARLY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumMultiChoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val billing = requireActivity() as BillingConfig
        val binding = binding!!
        val cards = mapOf(
            SubscriptionPeriod.MONTHLY to binding.cardView,
            SubscriptionPeriod.YEARLY to binding.secondaryCard,
            SubscriptionPeriod.LIFETIME to binding.thirdCard
        )
        fun select(period: SubscriptionPeriod) {
            selectedPeriod = period
            cards.forEach { (cardPeriod, card: MaterialCardView) -> card.isChecked = cardPeriod == period }
        }
        cards.forEach { (period, card) -> card.setOnClickListener { select(period) } }
        // activeSku indexes SubscriptionPeriod.values(); a negative or too-large index falls back
        // to YEARLY.
        select(SubscriptionPeriod.values().getOrElse(billing.activeSku.toInt()) { SubscriptionPeriod.YEARLY })

        binding.iconView.setOnClickListener { requireActivity().finish() }
        binding.plansBinding.otherPlansText.visibility = View.GONE
        binding.plansBinding.premiumTrialButton.setOnClickListener { billing.purchase(selectedPeriod) }
        binding.plansBinding.restorePurchaseText.setOnClickListener { billing.restorePurchases() }
        // Bound to the view lifecycle; the current value arrives at once, so an empty map shows
        // the spinner and the loading texts. The spinner hides once any details arrive, while
        // plans without an answer keep their loading text.
        billing.skuDetails.observe(viewLifecycleOwner) { details ->
            binding.progressBar.visibility = if (details.isEmpty()) View.VISIBLE else View.GONE
            binding.quoteText.text = billing.priceText(SubscriptionPeriod.MONTHLY)
            binding.secondaryText.text = billing.priceText(SubscriptionPeriod.YEARLY)
            binding.thirdText.text = billing.priceText(SubscriptionPeriod.LIFETIME)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
