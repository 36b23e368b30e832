/*
 * Shows one quote on the lock screen with its author, like and bookmark toggles, close, share and
 * pro buttons, a promotion countdown banner and an ad slot, all inside a NewLockScreen host
 * activity. Most collaborators are lazy properties, so each is built on first use in
 * onViewCreated, after onCreateView has filled the binding and the fragment is attached.
 * onViewCreated logs the open event, starts ad loading, picks the campaign banner from remote
 * config and CampaignChecker, sends a like request for premium users, then binds text, fonts,
 * colours and click handlers. Like results come back through onLikeCount and onSuccess, which
 * update the Realm data and the like views only while the fragment is added. onDestroyView cancels
 * the countdown only if it was ever created.
 */
package com.zalrirel.ultimatequotes.Activities

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import app.billing.BillingPreferences
import app.campaign.CampaignCountDown
import app.campaign.CampaignConfig
import app.campaign.CampaignType
import app.lockscreen.callbacks.LockScreenAdCallback
import app.lockscreen.callbacks.LockScreenAdEventListener
import app.lockscreen.callbacks.LockScreenAdListener
import app.lockscreen.callbacks.CountdownListener
import app.lockscreen.callbacks.SaveLikeTransaction
import app.lockscreen.callbacks.RateUsRatingListener
import app.lockscreen.callbacks.MopubErrorListener
import app.lockscreen.callbacks.ProButtonClickListener
import app.quote.action.CampaignChecker
import app.quote.action.QuoteFontHelper
import app.core.quotes.rate.RateUsChecker
import app.quotes.network.LikeCallback
import app.quotes.network.QuoteLikeRequest
import app.prefs.FactsPreferences
import app.model.PlaceholderRecord
import app.core.quotes.callbacks.LikeCountObserver
import lib.base.quotes.databinding.LockScreenBinding
import lib.base.quotes.databinding.InAppRateUsLockScreenCardBinding
import lib.base.ads.admob.NativeAdHolder
import lib.base.ads.mopub.MopubNativeLoader
import lib.base.ads.mopub.MopubBannerLoader
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import app.format.FormatPreferences
import app.util.ThemeResolver
import lib.base.promo.SocialViewModel

import com.android.volley.VolleyError
import com.google.android.material.button.MaterialButton
import com.mopub.common.MoPub
import com.zalrirel.ultimatequotes.R

import java.util.Random
import unnamed.LikeCheckListener
import unnamed.LockScreenClickListener

/**
 * The fragment passes itself as the callback to QuoteLikeRequest and to the helper listeners,
 * which is how the overrides below receive results.
 */
class LockScreenFragment : Fragment(), LikeCallback, LikeCountObserver {

    companion object {
        const val START_INDEX : Int = 0
        /**
         * Exposed to Java as showNextAd. The rate card is shown only when "not_show_rate_again" is
         * false (false when the key is absent) and RateUsChecker agrees; in every other case an
         * in-house ad fills the container instead. The fragment must be attached and its view
         * created, because requireActivity() and binding throw otherwise.
         */
        @JvmStatic @JvmName("showNextAd") fun showRateUsCard(lockScreenFragment: LockScreenFragment) {
            if(lockScreenFragment.prefs.getPrefs().getBoolean("not_show_rate_again", false).not()) {
                val rateUsChecker = RateUsChecker(lockScreenFragment.requireActivity())
                if (rateUsChecker.shouldShowRateUs()) {

                    // Inflating with attachToRoot false gives the card the container's layout
                    // params without adding it, and the explicit addView then appends it after any
                    // children already present.
                    val rateUsCard: View = LayoutInflater.from(lockScreenFragment.requireContext()).inflate(R.layout.in_app_rate_us_lock_screen_card, lockScreenFragment.binding.ultimateQuotesContainer, false)
                    val rvRateUsBinding = InAppRateUsLockScreenCardBinding.bind(rateUsCard)
                    lockScreenFragment.binding.ultimateQuotesContainer.addView(rvRateUsBinding.root)

                    val ratingBar = rvRateUsBinding.ratingBar
                    ratingBar.rating = lockScreenFragment.prefs.getInAppRateUs()
                    // The bar starts at the stored rating, and rating changes go to
                    // RateUsRatingListener together with the same preferences object.
                    ratingBar.onRatingBarChangeListener = RateUsRatingListener(lockScreenFragment, lockScreenFragment.prefs)

                } else {
                    lockScreenFragment.socialViewModel.showInHouseAd(lockScreenFragment.binding.ultimateQuotesContainer, true)
                }
            }
            else{
                lockScreenFragment.socialViewModel.showInHouseAd(lockScreenFragment.binding.ultimateQuotesContainer, true)
            }
        }
    }

    private var _binding: LockScreenBinding? = null
    /**
     * Holds a value only after onCreateView has run; reading it any earlier throws a
     * NullPointerException.
     */
    val binding: LockScreenBinding get() = _binding!!

    private val prefs: FactsPreferences by lazy {
        FactsPreferences(requireContext())
    }

    // Picks the ad network at random, weighted by the remote threshold (0.5 when it can't be parsed)
    val adSource : String by lazy {
        val remoteConfigHolder = lazy { RemoteConfigManager.getInstance() }
        val random = Random()
        var threshold = 0.5f
        try {
            // Only a NumberFormatException is caught, so a value that is not a number leaves the
            // threshold at 0.5.
            threshold = remoteConfigHolder.value.getString("ad_source_randomizer").toFloat()
        } catch (e: NumberFormatException) {
        }
        // nextFloat() returns a value in [0, 1), so a threshold of 0.7 picks AdMob about 70% of
        // the time, 1.0 always picks it, and 0 always picks MoPub. Because the result is cached by
        // lazy, one fragment instance sticks to a single network.
        if (random.nextFloat() < threshold) getString(R.string.admob) else getString(R.string.mopub)
    }

    private val primaryColor : Int by lazy(
        fun() : Int {
            // Resolved from the current theme on first use, so it needs an attached context at
            // that point.
            return themeResolver.resolveThemeAttribute(R.attr.colorPrimary)
        }
    )

    private val whiteColor : Int by lazy(
        fun() : Int {
            return ContextCompat.getColor(requireContext(), R.color.uq_white)
        }
    )

    private val themeResolver: ThemeResolver by lazy {
        ThemeResolver(requireContext())
    }

    private val formatPrefs by lazy {
        FormatPreferences(requireContext())
    }
    private val fontHelper by lazy {
        QuoteFontHelper(requireContext())
    }
    private val fontRecord: PlaceholderRecord? by lazy {
        // Looks up the record whose "id" equals the stored font id in the activity's Realm; the
        // result is null when nothing matches.
        lockScreenActivity.lockScreenRealm.where(PlaceholderRecord::class.java).equalTo("id", formatPrefs.getFontId()).findFirst()
    }
    private val quoteTypeface: Typeface? by lazy {
        // The bundled black_chancery font is used when there is no record or the record has no
        // fontName; otherwise the font is loaded by the record's fontKey.
        if (fontRecord?.fontName == null)
            ResourcesCompat.getFont(requireContext(), R.font.black_chancery)
        else
            fontHelper.loadFont(fontRecord?.fontKey)
    }


    val lockScreenActivity by lazy {
        // The cast throws a ClassCastException if this fragment is hosted by any other activity.
        requireActivity() as NewLockScreen
    }

    private val billingPrefs by lazy {
        BillingPreferences(requireContext())
    }
    private val isPremium: Boolean by lazy {
        // Computed once per fragment instance, so a purchase or subscription made while this
        // fragment lives is only seen once a new instance is created.
        billingPrefs.isPremium() || billingPrefs.isSubscribed()
    }
    /**
     * Exposed to Java as getApiClient. Its event listener wraps this fragment.
     */
    @get:JvmName("getApiClient") val socialViewModel : SocialViewModel by lazy {
        SocialViewModel(requireActivity(), "https://app-home.example", LockScreenAdEventListener(this))
    }

    val adHolder: NativeAdHolder by lazy {
        NativeAdHolder(requireContext(), getString(R.string.lock_screen_native_ad), binding.ultimateQuotesContainer, LockScreenAdListener(this))
    }

    val mopubNativeLoader: MopubNativeLoader by lazy {
        MopubNativeLoader(
            requireContext(),
            getString(R.string.twitter_feed_native_ad_id),
            MopubErrorListener(this)
        )
    }

    /**
     * Exposed to Java as getAnalytics.
     */
    @get:JvmName("getAnalytics") val analyticsLogger :  AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }

    private val remoteConfig: RemoteConfigManager by lazy { RemoteConfigManager.getInstance() }

    private val mopubBannerLoader: MopubBannerLoader by lazy {
        MopubBannerLoader(requireContext(), getString(R.string.twitter_feed_native_ad_id), LockScreenAdCallback(this))
    }
    private val campaignChecker : CampaignChecker by lazy {
        CampaignChecker(requireContext())
    }

    private val campaignConfig : CampaignConfig by lazy {
        CampaignConfig(requireContext(),
            remoteConfig.getBoolean("isRemoteCampaignEnabled"),
            remoteConfig.getBoolean("specialDayCampaignsOn"),
            remoteConfig.getBoolean("local_campaign_active"),
            remoteConfig.getLong("campaingStartDate"),
            remoteConfig.getLong("campaignDuration"),
            remoteConfig.getLong("local_campaign_duration")
        )
    }

    /**
     * Kept as a separate Lazy so that onDestroyView can test isInitialized() without creating the
     * countdown.
     */
    private val campaignCountDownLazy = lazy {
        val countdownListener = CountdownListener(this)
        val startDate: Long
        val duration: Long
        // Start and duration come from a different settings source for each campaign state, read
        // on first access. Every caller in onViewCreated reaches this only after
        // refreshCampaign().
        when (campaignChecker.getCampaignState()) {
            CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY -> {
                startDate = campaignChecker.getSettings().getLong("specialCampaignStartTime")
                duration = campaignChecker.getSettings().getLong("specialCampaignDuration")
            }
            CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION -> {
                Log.d("Campaign", "Count Down is on ${campaignChecker.getCampaignConfig().getStartTime()}")
                startDate = campaignChecker.getCampaignConfig().getStartTime()
                duration = campaignChecker.getSettings().getLong("local_campaign_duration")
            }
            else -> {
                startDate = campaignChecker.getSettings().getLong("campaingStartDate")
                duration = campaignChecker.getSettings().getLong("campaignDuration")
            }
        }
        Log.d("Campaign", "Start Date : ${startDate.toInt()} Duration : ${duration.toInt()} end date : ${startDate.toInt() + duration.toInt()}")
        // The end time is start plus duration, so a start of 1000 with a duration of 500 counts
        // down to 1500.
        CampaignCountDown(startDate, startDate + duration, countdownListener)
    }
    private val campaignCountDown : CampaignCountDown by campaignCountDownLazy


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The quote id is null in the event when the activity has no quote.
        analyticsLogger.logEvent("lock_screen_open", Bundle().apply {
            putString("lock_screen_quote_id", lockScreenActivity.quoteDm?.id)
            putBoolean("isPremium", isPremium)
        })

        // When the MoPub SDK is not initialized, the banner loader is loaded; otherwise loadAds()
        // picks the native source.
        if (MoPub.isSdkInitialized().not()) {
            mopubBannerLoader.apply {
                adUnitId = "YOUR_AD_UNIT_ID"
                load()
            }
        } else {
            loadAds()
        }


        // Refreshed before getCampaignState() is read, so the banner reflects the latest values the
        // updater holds.
        campaignChecker.refreshCampaign()

        // The banner appears only when the remote flag is on and the user is not premium.
        // NO_CAMPAIGN hides both views; each promotion sets its own title and a save amount
        // formatted through save_50, then starts the countdown. The when has no else branch, so
        // any other state leaves the views as the layout defines them.
        if (remoteConfig.getBoolean("isLockScreenCampaignActive") && isPremium.not()) {
            when (campaignChecker.getCampaignState()) {
                CampaignType.NO_CAMPAIGN -> {
                    binding.countdownContainer.visibility = View.GONE
                    binding.specialOfferIdentifier.visibility = View.GONE
                }

                CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION -> {
                    binding.specialOfferIdentifier.text =
                        remoteConfig.getString("lock_screen_campaign_title")
                    binding.lockScreenSaveAmount.text = getString(
                        R.string.save_50,
                        remoteConfig.getString("bargain_amount")
                    )
                    campaignCountDown.start()
                }

                CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY -> {
                    binding.specialOfferIdentifier.text =
                        remoteConfig.getString("special_day_promotion_lock_screen_title")
                    binding.lockScreenSaveAmount.text =
                        getString(R.string.save_50, remoteConfig.getString("bargain_amount"))
                    campaignCountDown.start()
                }
                CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION -> {
                    binding.specialOfferIdentifier.text =
                        remoteConfig.getString("local_promotion_lock_screen_title")
                    binding.lockScreenSaveAmount.text = getString(
                        R.string.save_50,
                        remoteConfig.getString("local_promotion_amount_percent")
                    )
                    campaignCountDown.start()
                }

            }

        } else {
            binding.countdownContainer.visibility = View.GONE
            binding.specialOfferIdentifier.visibility = View.GONE
        }

        if (isPremium) {
            // quoteDm!! throws if the activity has no quote. Position 0 is passed because this
            // screen shows a single quote.
            QuoteLikeRequest(requireContext()).sendLike(
                lockScreenActivity.quoteDm!!.id, 0, this
            )
        } else {
            // Non-premium users never send the request, so the count view is hidden for them.
            binding.lockScreenQuoteLikeCount.visibility = View.GONE
        }

        // Runs only when both the quote and its author are non-null. The image URL combines a
        // remote base link with the author id, and the placeholder is shown while loading and on
        // error.
        lockScreenActivity.quoteDm?.author?.let {
            com.bumptech.glide.Glide
                    .with(this)
                    .load(
                        getString(
                            R.string.author_fast_img_url,
                            remoteConfig.getString("quote_lock_screen_author_images_link"),
                            it.id
                        )
                    )
                    .circleCrop()
                    .placeholder(R.drawable.place_holder_user)
                    .error(R.drawable.place_holder_user)

                    .into(binding.lockScreenAuthorImage)

            binding.lockScreenAuthorName.text = getString(R.string.author_name, it.name)
        }


        // LockScreenClickListener takes an integer code: 0 for the close icon, 1 for share, and 2
        // for this shared instance used by the quote text, author name, author image and the pro
        // or read-more button.
        val clickListener = LockScreenClickListener(2, this)

        binding.lockScreenCloseIcon.setOnClickListener(LockScreenClickListener(0, this))

        // mutate() keeps the tint from changing other users of the same drawable resource. Disk
        // caching is turned off for this in-memory drawable.
        com.bumptech.glide.Glide.with(requireContext())
            .asDrawable()
            .load(
                requireContext()
                    .getDrawable(R.drawable.close_icon)!!
                    .mutate()
                    .colored(primaryColor)
            )
            .apply(
                com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            )
            .into(binding.lockScreenCloseIcon)

        // The white circle behind the primary-coloured icon uses the same colored() tinting.
        binding.lockScreenCloseIcon.background = requireContext().getDrawable(R.drawable.circle_shape)!!.mutate().colored(whiteColor)
        binding.lockScreenCloseIcon.imageTintList = ColorStateList.valueOf(primaryColor)

        binding.lockScreenQuoteShare.setOnClickListener(LockScreenClickListener(1, this))


        //Read more button
        binding.lockScreenProButton.apply() {
            // Read More is offered only when the remote flag is on and no campaign is running; it
            // logs its event and then delegates to the shared listener. Otherwise the button reads
            // Pro, and ProButtonClickListener wraps that same shared listener. The cast below
            // assumes the layout declares a MaterialButton.
            if (remoteConfig.getBoolean("readMoreButtonAvailable") && campaignChecker.getCampaignState() == CampaignType.NO_CAMPAIGN) {

                text = "Read More"
                setOnClickListener {
                    analyticsLogger.logEvent("read_more_clicked", null)
                    clickListener.onClick(it)
                }
                setPadding(20, 0, 20, 0)
                (this as MaterialButton).icon = requireContext().getDrawable(R.drawable.ic_read)
            } else {
                text = "Pro"
                val proListener = ProButtonClickListener(this@LockScreenFragment, clickListener)
                setOnClickListener {
                    analyticsLogger.logEvent("pro_button_clicked", null)
                    proListener.onClick(it)
                }
            }
        }

        (binding.lockScreenProButton as MaterialButton).iconTint = ColorStateList.valueOf(primaryColor)
        (binding.lockScreenProButton as MaterialButton).backgroundTintList = ColorStateList.valueOf(whiteColor)
        binding.lockScreenProButton.setTextColor(primaryColor)


        //Set Texts
        binding.lockScreenQuoteText
            .apply {
                setOnClickListener(clickListener)
                text = lockScreenActivity.quoteDm!!.quote
                typeface = quoteTypeface
                fontRecord?.let {
                    // lineSpacing is a multiplier with no extra spacing added; without a font
                    // record, the text view's default spacing stays.
                    setLineSpacing(0f, it.lineSpacing)
                }
                setTextColor(whiteColor)
            }

        binding.lockScreenAuthorName.apply {
            setOnClickListener(clickListener)
            typeface = quoteTypeface
            setTextColor(whiteColor)
        }

        binding.lockScreenAuthorImage.run {
            setOnClickListener(clickListener)
        }

        binding.lockScreenQuoteLike
                .apply {
                    // The checked state is set before the listener is attached, so restoring the
                    // stored state does not fire LikeCheckListener.
                    isChecked = lockScreenActivity.quoteDm!!.quoteStatus.liked
                    setOnCheckedChangeListener(
                            LikeCheckListener(0, this@LockScreenFragment)
                    )
                    typeface = quoteTypeface
                }
        binding.lockScreenQuoteBookmark
                .apply {
                    isChecked = lockScreenActivity.quoteDm!!.quoteStatus.bookmarked
                    setOnCheckedChangeListener(
                            LikeCheckListener(1, this@LockScreenFragment)
                    )
                }

        binding.lockScreenQuoteLikeCount.setTextColor(whiteColor)
        binding.premiumTextHolder.setTextColor(whiteColor)

        // This pass runs for every user, regardless of the remote flag or premium status, and its
        // visibility and text settings replace the earlier block's. Both passes call start() on
        // the same lazily created CampaignCountDown.
        campaignChecker.refreshCampaign()

        when (campaignChecker.getCampaignState()) {
            CampaignType.NO_CAMPAIGN -> {
                binding.countdownContainer.visibility = View.GONE
                binding.specialOfferIdentifier.visibility = View.GONE
            }

            CampaignType.CAMPAIGN_TYPE_GENERAL_PROMOTION -> {
                binding.specialOfferIdentifier.text =
                    remoteConfig.getString("lock_screen_campaign_title")
                binding.lockScreenSaveAmount.text = getString(R.string.save_50, remoteConfig.getString("bargain_amount"))
                campaignCountDown.start()
            }

            CampaignType.CAMPAIGN_TYPE_SPECIAL_DAY -> {
                binding.specialOfferIdentifier.text =
                    remoteConfig.getString("special_day_promotion_lock_screen_title")
                binding.lockScreenSaveAmount.text = getString(R.string.save_50, remoteConfig.getString("bargain_amount"))
                campaignCountDown.start()
            }
            CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION -> {
                binding.specialOfferIdentifier.text =
                    remoteConfig.getString("local_promotion_lock_screen_title")
                binding.lockScreenSaveAmount.text = getString(R.string.save_50, remoteConfig.getString("local_promotion_amount_percent"))
                campaignCountDown.start()
            }

        }


    }


    override fun onLikeCount(like_count: Int, position: Int, like: Boolean) {

        // Network results can arrive after the fragment is detached, and then the whole update is
        // skipped.
        if (this.isAdded) {
            Log.i("MESAJLARIM", "Like Count : $like_count")

            Log.i("MESAJLARIM", "Realm Changing ")
            val realm = lockScreenActivity.lockScreenRealm
            // The Realm write is skipped when the activity's Realm is already closed, but the view
            // and in-memory model are still updated.
            if (realm.isClosed.not()) {
                realm.executeTransaction(SaveLikeTransaction(this, like))
            }
            Log.i("MESAJLARIM", "Realm Changed ")

            // This is true only when the stored flag differs from the new value, so the model is
            // written only on a real change.
            if (lockScreenActivity.quoteDm!!.quoteStatus.liked == like.not()) {
                Log.i("MESAJLARIM", "Is Liked not same as before changed data model")
                lockScreenActivity.quoteDm!!.quoteStatus.liked = like
            }

            // If this differs from the current state, CompoundButton fires the LikeCheckListener
            // attached in onViewCreated.
            binding.lockScreenQuoteLike.isChecked = like

            // Only likes are logged, never unlikes.
            if (like) {
                val bundle = Bundle()
                bundle.putString("quote_item_id", lockScreenActivity.quoteDm!!.id.toString())
                bundle.putString("like_source", "Lock Screen Quote")

                analyticsLogger.logEvent("Liked", bundle)
            }

            // The model keeps the count as a string, so the integer is converted for both the
            // model and the view.
            lockScreenActivity.quoteDm!!.likeCount = like_count.toString()
            binding.lockScreenQuoteLikeCount.text = like_count.toString()
        }


    }

    /**
     * This runs only when attached, for the same reason as onLikeCount.
     */
    override fun onSuccess(like_count: Int, position: Int) {
        // Updates only the count text; the liked state and Realm data are left unchanged.
        if (isAdded) {
            binding.lockScreenQuoteLikeCount.text = like_count.toString()
        }
    }

    /**
     * A failed like request leaves every view as it was.
     */
    override fun onError(error: VolleyError?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown updates this view's binding: it stops with the view.
        if (campaignCountDownLazy.isInitialized()) campaignCountDown.cancel()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned root to the container.
        _binding = LockScreenBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Exposed to Java as loadNativeAds. Ads load only for non-premium users with isAdsActive on,
     * which hides the premium text and shows the progress bar. In every other case the premium
     * text shows and the bar hides.
     */
    @JvmName("loadNativeAds") fun loadAds() {

        if (isPremium.not() && remoteConfig.getBoolean("isAdsActive")) {
            binding.premiumTextHolder.visibility = View.GONE
            binding.adProgressBar.visibility = View.VISIBLE

            if (isAdded) {

                // adSource holds one of these two resource strings, so comparing against the AdMob
                // string chooses the network.
                if (adSource == getString(R.string.admob)) {
                    Log.d("Ads", "Lock Screen Loading Admob Ad")
                    adHolder.load()
                } else {

                    mopubNativeLoader.load(binding.ultimateQuotesContainer)
                }

            }



            Log.d("Lock Screen", "Ad Called")
        } else {
            binding.premiumTextHolder.visibility = View.VISIBLE
            binding.adProgressBar.visibility = View.GONE
        }
    }
}


/**
 * Wraps the drawable so it can be tinted, and SRC_IN replaces its colours with the given colour
 * while keeping its alpha shape. The wrapper may be a different object from the receiver, so
 * callers must use the returned drawable.
 */
fun Drawable.colored(color: Int): Drawable {
    return DrawableCompat.wrap(this).also {
        DrawableCompat.setTint(it, color)
        DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
    }
}
