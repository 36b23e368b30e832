/*
 * An abstract premium activity: onCreate builds navigation through the subclass's setupNavGraph,
 * then connects a BillingClient. Once setup succeeds, it refreshes the campaign, asks the store
 * for the plans' details and may open a campaign offer. Details gather in skuDetails, keyed by
 * SKU; pages observe it, and purchase() needs an entry there before it can start a flow. Purchases
 * from the flow or from a restore are acknowledged and sent to server validation, and the
 * CombinedListener callbacks are mapped onto the abstract hooks.
 */
package app.billing

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import app.billing.listener.CombinedListener
import app.billing.listener.RestoreListener
import app.billing.purchase.PurchaseController
import app.billing2.InAppQueryHolder
import app.billing2.ProductRestorer
import app.billing2.PurchaseAcknowledger
import app.billing2.SkuSet
import app.billing2.SubsQueryHolder
import app.campaign.CampaignConfig
import app.campaign.CampaignType
import app.campaign.SubscriptionPeriod
import app.ui.binding.ContainerBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.volley.VolleyError
import com.zalrirel.ultimatequotes.R

/**
 * The premium screen: a navigation host whose graph and plans (SKUs by campaign) the subclass sets,
 * the store connection, the purchase flow, the server validation of a purchase and the restore of
 * earlier ones. Outcomes go to the subclass's hooks.
 */
abstract class BillingConfig : AppCompatActivity(), CombinedListener, PurchasesUpdatedListener {

    /**
     * Process-wide, so it outlives a recreation of this activity; it is set before handleCampaign
     * runs, so another launch does not open a second offer.
     */
    companion object {
        /** A campaign dialog is open; it clears this when it closes. */
        @JvmField
        var specialOfferShown = false
    }

    lateinit var binding: ContainerBinding
    /**
     * Assigned in onCreate only after the navigation setup, so onDestroy checks isInitialized
     * before ending the connection.
     */
    lateinit var billingClient: BillingClient

    var multiChoiceFragmentId = 0
    var standAloneFragmentId = 0
    lateinit var navGraph: NavGraph
    var multiChoiceEnabled = false

    var referenceYearlySku = ""
    var promotionYearlySku = ""
    var localPromotionYearlySkuId = ""
    var referenceMonthlySku = ""
    var promotionMonthlySku = ""
    var localPromotionMonthlySkuId = ""
    var referencePremiumSku = ""
    var promotionPremiumSku = ""
    var localPromotionLifeTimeSkuId = ""

    /** The plan the multi-choice page selects first (index of SubscriptionPeriod). */
    var activeSku = 0L
    /**
     * Set by the subclass; it must exist before billing setup finishes (it is refreshed there) and
     * before skuFor or priceText is called.
     */
    lateinit var campaignConfig: CampaignConfig
    var appsFlyerUid: String? = null

    /** The details of the plans' products, by SKU, as the store answered them. */
    val skuDetails = MutableLiveData<Map<String, SkuDetails>>(emptyMap())

    abstract fun onRootLayoutReady(rootLayout: ConstraintLayout)
    abstract fun onBillingStart()
    abstract fun setupNavGraph(inflater: NavInflater)
    abstract fun handleCampaign(theCampaignType: CampaignType)
    abstract fun onPaymentProblem(purchaseId: String)
    abstract fun onPremiumMember(purchaseId: String)
    abstract fun onSubscriptionSuccess()
    abstract fun onSubscriptionFailed(error: VolleyError)

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.premium_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = getNavController()
        setupNavGraph(navController.navInflater)
        // Set before the graph is assigned, because assigning the graph navigates to its start
        // destination.
        navGraph.startDestination = if (multiChoiceEnabled) multiChoiceFragmentId else standAloneFragmentId
        navController.graph = navGraph
        onRootLayoutReady(binding.root)

        // This activity receives purchase updates through onPurchasesUpdated; the library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On failure only a toast is shown: no prices are queried, so skuDetails stays
                // empty and purchase() reports billing as unavailable.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    onMessage(getString(R.string.billing_unavailable))
                    return
                }
                onBillingStart()
                // The campaign is refreshed before the query because skuFor picks SKUs by campaign
                // type, so the queried prices match the current campaign.
                campaignConfig.refresh()
                querySkuDetails()
                val campaign = campaignConfig.campaignType
                // The offer opens only on a fresh start (not a recreation), while a campaign runs,
                // with no offer already open, and not when the launch came from the bargain
                // dialog.
                if (savedInstanceState == null && campaign != CampaignType.NO_CAMPAIGN && !specialOfferShown
                    && !intent.getBooleanExtra("cameFromBargainDialog", false)) {
                    specialOfferShown = true
                    handleCampaign(campaign)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("Billing", "Billing service disconnected")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::billingClient.isInitialized) billingClient.endConnection()
    }

    /** The SKU of a plan: the campaign's promotion SKU while a campaign runs, else the reference one. */
    fun skuFor(period: SubscriptionPeriod): String {
        val (reference, promotion, localPromotion) = when (period) {
            SubscriptionPeriod.MONTHLY -> Triple(referenceMonthlySku, promotionMonthlySku, localPromotionMonthlySkuId)
            SubscriptionPeriod.YEARLY -> Triple(referenceYearlySku, promotionYearlySku, localPromotionYearlySkuId)
            SubscriptionPeriod.LIFETIME -> Triple(referencePremiumSku, promotionPremiumSku, localPromotionLifeTimeSkuId)
        }
        // For example, YEARLY during CAMPAIGN_TYPE_SPECIAL_DAY returns promotionYearlySku, the
        // same SKU as under a general promotion.
        return when (campaignConfig.campaignType) {
            CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION, CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY -> promotion
            CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION -> localPromotion
            CampaignType.NO_CAMPAIGN -> reference
        }
    }

    /** The price of a plan for its period, or a "loading" text until the store answered. */
    fun priceText(period: SubscriptionPeriod): String {
        // Looks up the SKU the current campaign selects, so after a change of campaign the loading
        // text shows until that SKU's details arrive.
        val details = skuDetails.value?.get(skuFor(period)) ?: return getString(R.string.premium_price_loading)
        return when (period) {
            SubscriptionPeriod.MONTHLY -> getString(R.string.premium_price_monthly, details.price)
            SubscriptionPeriod.YEARLY -> getString(R.string.premium_price_yearly, details.price)
            SubscriptionPeriod.LIFETIME -> getString(R.string.premium_price_lifetime, details.price)
        }
    }

    private fun querySkuDetails() {
        val subscriptions = SkuSet()
        subscriptions.addSku(skuFor(SubscriptionPeriod.MONTHLY))
        subscriptions.addSku(skuFor(SubscriptionPeriod.YEARLY))
        // Subscriptions and the lifetime product are queried as separate product types; both
        // answers come back through onSkuDetails or onProductDetails and are merged by
        // addSkuDetails.
        SubsQueryHolder(billingClient, subscriptions.skus, this).querySkuDetails()
        InAppQueryHolder(billingClient, listOf(skuFor(SubscriptionPeriod.LIFETIME)), this).querySkuDetails()
    }

    private fun addSkuDetails(list: List<SkuDetails>) {
        // Merges rather than replaces, so the second answer keeps the first; on a repeated SKU the
        // newer details win. Assigning value notifies observers and, as LiveData requires, must
        // happen on the main thread.
        skuDetails.value = skuDetails.value.orEmpty() + list.associateBy { it.sku }
    }

    /** Starts the store's purchase flow for the plan. */
    fun purchase(period: SubscriptionPeriod) {
        // The flow needs the store's SkuDetails, so nothing starts until that SKU's query has
        // answered.
        val details = skuDetails.value?.get(skuFor(period))
        if (details == null) {
            onMessage(getString(R.string.billing_unavailable))
            return
        }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d("Billing", "No purchase made: " + billingResult.debugMessage)
            return
        }
        for (purchase in purchases) {
            onPurchase(purchase)
            // Only completed purchases are verified; a pending one is passed to onPurchase but is
            // not acknowledged or sent.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) verify(purchase)
        }
    }

    /** Acknowledges the purchase and sends it to the validation server, which decides the outcome. */
    private fun verify(purchase: Purchase) {
        PurchaseAcknowledger(billingClient).acknowledgePurchase(purchase)
        PurchaseController(this, this).executeNetworkCall(getString(R.string.subscription_verification_url), purchase)
    }

    /** Looks for earlier purchases: a verified member is told so, another purchase is validated. */
    fun restorePurchases() {
        // ProductRestorer reports a pending subscription through onErrorMessage with its SKU, and
        // otherwise the first completed purchase through onPurchase; when the account owns
        // nothing, it clears the stored subscription and calls neither.
        val restorer = ProductRestorer(this, billingClient)
        restorer.listener = object : RestoreListener {
            override fun onPurchase(purchase: Purchase) {
                val billingPreferences = BillingPreferences(this@BillingConfig)
                // Flags stored on this device decide: a user already premium or subscribed gets
                // onPremiumMember with the purchase's SKU and no new validation.
                if (billingPreferences.isPremium || billingPreferences.isSubscribed) onPremiumMember(purchase.sku)
                else verify(purchase)
            }

            // The message here is the pending subscription's SKU, handed on as the purchase id.
            override fun onErrorMessage(message: String) = onPaymentProblem(message)
        }
        restorer.execute()
    }

    override fun onSuccess() = onSubscriptionSuccess()

    override fun onVolleyError(volleyError: VolleyError?) =
        onSubscriptionFailed(volleyError ?: VolleyError(getString(R.string.verification_problem)))

    override fun onErrorMessage(message: String) = onPaymentProblem(message)

    override fun onCode(resultCode: Int) = onMessage(getString(R.string.billing_unavailable))

    override fun onProductDetails(list: List<SkuDetails>) = addSkuDetails(list)

    override fun onSkuDetails(list: List<SkuDetails>) = addSkuDetails(list)

    override fun onMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
