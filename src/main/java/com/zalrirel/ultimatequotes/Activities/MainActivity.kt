package com.zalrirel.ultimatequotes.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.billing.BillingPreferences
import app.campaign.CampaignType
import app.firebase.RemoteConfigManager
import app.firebase.AnalyticsLogger
import app.lockscreen.callbacks.BottomNavListener
import app.lockscreen.callbacks.RewardPrefsInitializer
import app.lockscreen.callbacks.RestoreRewardTransaction
import app.prefs.FactsPreferences
import app.quote.action.CampaignChecker
import app.realm.RealmState
import app.realm.migration.RealmMigrationHelper
import app.reward.RewardPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import app.billing.restore.RestoreProductsTask
import app.lockscreen.callbacks.SubscriptionEventListener
import com.zalrirel.ultimatequotes.DialogueFragments.RemoteCampaignDialog
import com.zalrirel.ultimatequotes.R
import io.realm.Realm
import ui.binding.NavBarBinding
import ui.viewmodel.IdViewModel
import ui.viewmodel.ItemViewModel

/**
 * The main screen: toolbar, the navigation host of the main graph and the bottom navigation. The
 * feeds and search tabs share one Realm, kept here and opened by the first screen that needs it.
 * The launch extras (farQuoteId from the lock screen or widget) stay on the intent for the home
 * feed to read.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: NavBarBinding

    @JvmField
    var realm: Realm? = null

    val analytics: AnalyticsLogger by lazy { AnalyticsLogger(this) }

    @Suppress("UNCHECKED_CAST")
    private val rewardPrefs = lazy(RewardPrefsInitializer(this) as () -> RewardPrefs)

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.main_activity_fragment_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Each opening of the app counts towards the rate-us prompt
        if (savedInstanceState == null) FactsPreferences(this).prefs.run { putInt("opening_count", getInt("opening_count", 0) + 1) }
        // After an app update the database is synced first, on the progress screen, which then sets
        // the main screen up; otherwise home comes first
        getNavController().graph = getNavController().navInflater.inflate(R.navigation.mobile_navigation)
            .apply { if (RealmState.initialized) startDestination = R.id.progressFragment }
        if (!RealmState.initialized) setupMainScreen()
        // A claimed share reward unlocks its topic again, e.g. in a database made anew from the seed
        // after a reinstall (an update's sync carries it over itself)
        if (!RealmState.initialized && rewardPrefs.value.isShareRewarded() && rewardPrefs.value.isShareMade())
            (realm ?: RealmMigrationHelper(this).getRealmInstance().also { realm = it })
                .executeTransaction(RestoreRewardTransaction(this))
        val billing = BillingPreferences(this)
        if (!billing.isPremium() && !billing.isSubscribed()) {
            loadRewardedAd()
            loadRewardedInterstitialAd()
            // The running remote campaign's offer opens once per campaign number
            if (savedInstanceState == null && CampaignChecker(this).getCampaignState() == CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION &&
                billing.preferences.getInt("remote_campaign_appeared_in_home", -1) != RemoteConfigManager.getInstance().getLong("campaign_no").toInt())
                RemoteCampaignDialog().show(supportFragmentManager, "remote_campaign")
        }
        // Runs for every user, premium or not, so the purchase state is checked on each creation.
        RestoreProductsTask(this, SubscriptionEventListener(this)).startConnection()
    }

    /** Joins the bottom navigation to the main graph. */
    fun setupMainScreen() {
        val navController = getNavController()
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        // Tapping the tab that is already shown scrolls its feed back to the top
        binding.bottomNav.setOnNavigationItemReselectedListener(BottomNavListener(this))
    }

    /** Loads a rewarded ad for the unlock dialogs into the shared ItemViewModel. */
    fun loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewarded_ad_id), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Provided with the activity as owner, so fragments asking the activity's
                    // provider get this same ItemViewModel.
                    ViewModelProvider(this@MainActivity).get(ItemViewModel::class.java).setSelectedItem(ad)
                }
            })
    }

    /** Loads the rewarded interstitial shown between topic opens into the shared IdViewModel. */
    fun loadRewardedInterstitialAd() {
        RewardedInterstitialAd.load(this, getString(R.string.rewarded_interstitial_ad_id), AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // Provided with the activity as owner, so fragments asking the activity's
                    // provider get this same IdViewModel.
                    ViewModelProvider(this@MainActivity).get(IdViewModel::class.java).setCurrentId(ad)
                }
            })
    }
}
