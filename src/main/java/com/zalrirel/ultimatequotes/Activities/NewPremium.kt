/*
 * Premium purchase screen built on BillingConfig. setupNavGraph fills the inherited fields from
 * the shared remote config: nav graph, fragment ids, SKU names, active SKU, campaign settings and
 * the AppsFlyer id. onRootLayoutReady paints the root layout with an image fetched from a remote
 * key. Billing start refreshes the campaign. Each campaign type, payment problem, membership and
 * subscription result opens its own navigation dialog.
 */
package com.zalrirel.ultimatequotes.Activities

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavInflater
import app.billing.BillingConfig
import app.campaign.CampaignConfig
import app.campaign.CampaignType
import app.quote.action.CampaignChecker
import app.firebase.RemoteConfigManager
import com.android.billingclient.api.Purchase
import com.android.volley.VolleyError
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R

class NewPremium: BillingConfig(){


    private val remoteConfig = lazy(RemoteConfigFactory)

    /**
     * The checker is created on first access, which here happens only when billing starts.
     */
    private val campaignChecker = lazy { CampaignChecker(this) }

    fun getRemoteConfig(): RemoteConfigManager = remoteConfig.value



    override fun onRootLayoutReady(rootLayout: ConstraintLayout) {

        // The premium_sale_bg remote value supplies the image source. The Glide request is tied to
        // this activity, and BackgroundTarget sets the drawable as the root background once it is
        // ready.
        Glide.with(this).asDrawable().load(getRemoteConfig().getString("premium_sale_bg"))
            .into(BackgroundTarget(rootLayout))
    }

    override fun onBillingStart() {
        campaignChecker.value.refreshCampaign()
    }


    override fun onPurchase(purchase: Purchase) {

    }


    override fun setupNavGraph(inflater: NavInflater) {

        // The destination ids and the inflated graph are stored in inherited fields rather than
        // returned.
        multiChoiceFragmentId = R.id.multiChoiceFragment
        standAloneFragmentId = R.id.standAloneFragment

        navGraph = inflater.inflate(R.navigation.uq_premium_navigation)


        multiChoiceEnabled = remoteConfig.value.getBoolean("multi_choice_enabled")



        // Each of the three product groups below takes a reference SKU, a promotion SKU and a
        // local promotion id from matching remote keys.
        referenceYearlySku = remoteConfig.value.getString("reference_yearly_sku")
        promotionYearlySku = remoteConfig.value.getString("promotion_yearly_sku")
        localPromotionYearlySkuId =
            remoteConfig.value.getString("local_promotion_yearly_sku_id")


        referenceMonthlySku = remoteConfig.value.getString("reference_monthly_sku")
        promotionMonthlySku = remoteConfig.value.getString("promotion_monthly_sku")
        localPromotionMonthlySkuId =
            remoteConfig.value.getString("local_promotion_monthly_sku_id")


        referencePremiumSku = remoteConfig.value.getString("reference_premium_sku")
        promotionPremiumSku = remoteConfig.value.getString("promotion_premium_sku")
        localPromotionLifeTimeSkuId =
            remoteConfig.value.getString("local_promotion_life_time_sku_id")

        activeSku = remoteConfig.value.getLong("active_sku")




        // Arguments are positional, so their order must match CampaignConfig's constructor: the
        // activity, three flags, then a start date and two durations.
        campaignConfig = CampaignConfig(
            this,
            remoteConfig.value.getBoolean("isRemoteCampaignEnabled"),
            remoteConfig.value.getBoolean("specialDayCampaignsOn"),
            remoteConfig.value.getBoolean("local_campaign_active"),
            remoteConfig.value.getLong("campaingStartDate"),
            remoteConfig.value.getLong("campaignDuration"),
            remoteConfig.value.getLong("local_campaign_duration")
        )


        // The AppsFlyer id for this device is read from the SDK singleton.
        appsFlyerUid = AppsFlyerLib.getInstance()
            .getAppsFlyerUID(this)

    }

    override fun handleCampaign(theCampaignType: CampaignType) {

        // Each campaign type opens its own dialog destination, and NO_CAMPAIGN leaves the screen
        // unchanged.
        when (theCampaignType) {

            CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION -> getNavController().navigate(R.id.remoteCampaignDialog)
            CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY -> getNavController().navigate(R.id.specialDayDialog)
            CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION -> getNavController().navigate(R.id.specialOfferLocalDialog)
            CampaignType.NO_CAMPAIGN -> Unit

        }

    }

    override fun onPaymentProblem(purchaseId: String) {

        // The purchase id travels under the subscriptionId key, so the dialog can refer to that
        // subscription.
        getNavController().navigate(R.id.paymentProblemDialogueFragment,
            Bundle().apply { putString("subscriptionId", purchaseId) }
        )
    }

    override fun onPremiumMember(purchaseId: String) {
        // purchaseId is not forwarded, so this dialog opens without arguments.
        getNavController().navigate(R.id.premiumMemberDialog2)

    }

    override fun onSubscriptionSuccess() {
        getNavController().navigate(R.id.subscriptionSuccessfullDialogue)
    }

    override fun onSubscriptionFailed(error: VolleyError) {
        // The Volley error is not inspected, so every failure leads to the same dialog.
        getNavController().navigate(R.id.subscriptionFailedDialogue)
    }


}
