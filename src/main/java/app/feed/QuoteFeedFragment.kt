/*
 * A scrolling feed of quote cards that shares its list, Realm and ad logic across subclasses,
 * which supply the feed data. onCreateView inflates the binding, and onViewCreated then fills
 * feedObjects and feedQuotes through the abstract fillFeed and loads the theme background. It then
 * attaches either the plain QuoteCardAdapter or a MoPub wrapper around it, depending on premium
 * status and a one-off AdMob/MoPub draw. onPause saves the scroll spot and onResume restores it.
 * Like counts return through onSuccess, and storage-permission results trigger quote sharing
 * through QuoteSaveHelper.
 */
package app.feed

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import ads.AdManager
import app.billing.BillingPreferences
import app.format.FormatPreferences
import app.format.FormatViewModel
import app.quotes.feed.QuoteCardAdapter
import ui.binding.SwipeListBinding
import app.quote.action.ToolbarHelper
import app.quote.action.QuoteMapper
import app.quote.action.QuoteSaveHelper
import app.quote.action.LikeCountPrefetcher
import app.model.EmptyRecord
import app.quotes.network.LikeCallback
import app.quotes.network.QuoteLikeRequest
import app.realm.migration.RealmMigrationHelper
import app.firebase.RemoteConfigManager
import io.realm.Realm
import java.util.Random

/**
 * Subclasses supply setupRecyclerView, fillFeed and loadFeed. The base class relies on
 * setupRecyclerView having given bookmarkRv a LinearLayoutManager, because onPause, onResume, the
 * permission handler and likeCountPrefetcher all cast the layout manager to that type.
 */
abstract class QuoteFeedFragment : Fragment(), LikeCallback, SwipeRefreshLayout.OnRefreshListener {
    val quoteMapper: QuoteMapper by lazy { QuoteMapper() }
    /**
     * Built on first access with requireActivity(), so first use must come while the fragment is
     * attached.
     */
    val toolbarHelper: ToolbarHelper by lazy { ToolbarHelper(requireActivity(), this) }
    val realm: Realm by lazy {
        val mainActivity = requireActivity() as MainActivity
        // The activity keeps one shared Realm instance, opened on first use
        if (mainActivity.realm == null) {
            mainActivity.realm = RealmMigrationHelper(mainActivity).getRealmInstance()
        }
        // The activity field was filled just above if it was null, so the assertion holds unless
        // getRealmInstance itself returns null.
        mainActivity.realm!!
    }
    val likeRequest: QuoteLikeRequest by lazy { QuoteLikeRequest(requireContext()) }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from the !! on the next line.
     */
    private var _binding: SwipeListBinding? = null
    val binding get() = _binding!!

    /**
     * Checked together with isPremium in onViewCreated, so a subclass must set it before that call
     * for it to decide whether ads are inserted.
     */
    var showAds = true

    /**
     * -1 means no scroll spot has been saved yet; onResume restores only when the position is not
     * -1.
     */
    private var firstVisiblePosition = -1
    private var firstVisibleOffset = -1

    /**
     * The draw happens once per fragment instance, when onViewCreated first reads it, so every
     * later view of the same fragment uses the same ad network.
     */
    private val adNetwork: String by lazy {
        val context = requireContext()
        val remoteConfig = lazy { RemoteConfigManager() }
        val random = Random()
        // Share of feeds served by AdMob; stays at one half when the remote value is not a number
        var admobShare = 0.5f
        try {
            admobShare = remoteConfig.value.getString("feed_ad_source_randomizer")!!.toFloat()
        } catch (e: NumberFormatException) {
        }
        // nextFloat is uniform in [0, 1). With a remote value of "0.8" a draw of 0.35 picks AdMob
        // and a draw of 0.9 picks MoPub, so about 80% of instances get AdMob. A value of "0"
        // always picks MoPub.
        if (random.nextFloat() < admobShare)
            context.resources.getString(R.string.admob)
        else
            context.resources.getString(R.string.mopub)
    }

    private val prefsHelper: FormatPreferences by lazy { FormatPreferences(requireContext()) }

    private val billingPreferences: BillingPreferences by lazy { BillingPreferences(requireContext()) }
    /**
     * Evaluated once, so a purchase or subscription made while this fragment lives does not remove
     * ads until a new instance is created.
     */
    val isPremium: Boolean by lazy { billingPreferences.isPremium || billingPreferences.isSubscribed }

    /**
     * Decides which ad card layouts are used, whether a snap helper is attached, and which value
     * adapter receives when it is first built.
     */
    var isDarkTheme = true
    /**
     * When the theme is not dark, this picks which light-feed ad layouts the three-way binder
     * choices in onViewCreated use.
     */
    private var layoutVariant = 2

    /**
     * feedObjects may hold items other than QuoteDM, because onSuccess and the permission handler
     * check the type before casting. Both lists are handed by reference to the adapter, AdManager
     * and LikeCountPrefetcher, so they must be changed in place and never reassigned.
     */
    val feedQuotes = ArrayList<QuoteDM>()
    val feedObjects = ArrayList<Any>()

    /**
     * isDarkTheme is copied in at first access, so later changes to isDarkTheme do not reach an
     * adapter that already exists.
     */
    val adapter: QuoteCardAdapter by lazy {
        QuoteCardAdapter(
            feedQuotes,
            feedObjects,
            this,
            realm,
            isDarkTheme
        )
    }

    /**
     * Reads binding.bookmarkRv, so it must be used only while the view exists.
     * Built anew on each use, so a recreated view gets its ads in its own list.
     */
    private val adManager: AdManager get() = run {
        AdManager(
            requireContext(),
            resources.getString(R.string.in_feed_native_ad_id),
            binding.bookmarkRv,
            feedObjects,
            listener = NoOpAdLoadListener()
        )
    }

    /**
     * Exposed as a Lazy rather than a delegated property, so callers can test isInitialized. Its
     * first value reads binding and casts the layout manager, so it must first be touched while
     * the view exists. It keeps that binding's layout manager for the fragment's life.
     */
    val likeCountPrefetcher: Lazy<LikeCountPrefetcher> = lazy {
        LikeCountPrefetcher(
            feedObjects,
            binding.bookmarkRv.layoutManager as LinearLayoutManager,
            adapter,
            realm,
            activity,
            this
        )
    }

    /**
     * Read in onViewCreated for "no_author", which defaults to true when the key is absent.
     */
    private val sharedPrefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    override fun onResume() {
        super.onResume()
        // The size check skips restoring into an empty list, where the saved position would point
        // past the end.
        if (feedObjects.size > 0 && firstVisiblePosition != -1) {
            val layoutManager = binding.bookmarkRv.layoutManager as LinearLayoutManager
            // Example: position 7 with offset -24 scrolls so that item 7 sits 24 px above the
            // list's top padding, as it was in onPause.
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, firstVisibleOffset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the layout manager exists before any adapter, scroll listener or snap
        // helper is attached below.
        setupRecyclerView()

        // The format dialog's changes (font, colour, size, alignment) redraw the cards
        ViewModelProvider(requireActivity()).get(FormatViewModel::class.java).apply {
            idChangedLive.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            formatChangedLive.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        }

        // Called on every new view, so the toolbar is set up again after the view is recreated.
        toolbarHelper.setupToolbar()

        //clean all Feeds
        feedQuotes.clear()
        // The lists are cleared in place because the adapter and other helpers hold references to
        // these same list objects.
        feedObjects.clear()

        //Fill the feed with new items
        fillFeed(feedObjects, feedQuotes, sharedPrefs.getBoolean("no_author", true))

        // The theme record is looked up by the id stored in FormatPreferences, and findFirst
        // yields null when no record has that id.
        val themeRecord = realm.where(EmptyRecord::class.java)
            .equalTo("id", prefsHelper.themeId)
            .findFirst()

        if (themeRecord != null)
            // The record stores a drawable name, not a resource id, so getIdentifier turns it into
            // an id in this app's package at run time.
            Glide.with(requireContext()).load(resources.getIdentifier(themeRecord.imageName, "drawable", requireContext().packageName)).into(binding.quoteBgImageBm)
        else
            Glide.with(requireContext()).load(R.drawable.theme0).into(binding.quoteBgImageBm)


        // Premium users, or subclasses that set showAds to false, go straight to the else branch
        // and get the plain adapter.
        if (!isPremium && showAds) {
            if (adNetwork == getString(R.string.admob)) {
                Log.d("MESAJLARIM", "Adapter is AdMob")
                // AdMob ads are handled by AdManager, which is built here around the current
                // bookmarkRv and the shared feedObjects list. The list itself then gets the plain
                // adapter.
                adManager.loadAds()
                binding.bookmarkRv.adapter = adapter
            } else {
                Log.d("MESAJLARIM", "Adapter is MoPub")

                // MoPub wraps the quote adapter and inserts its own ad rows, so list positions no
                // longer match feedObjects indices. feedIndex and listPosition convert between the
                // two.
                val streamAdPlacer = MoPubRecyclerAdapter(
                    requireActivity(),
                    adapter
                )

                // All four binders below follow one pattern. The dark theme takes the first
                // layout; otherwise a layoutVariant of 2 takes the second_version layout and any
                // other value takes the plain feed layout. The view ids bound differ by layout, so
                // an id added to a layout must also be added to its builder.
                val moPubStaticNativeAdRenderer =
                    MoPubStaticNativeAdRenderer(
                        if (isDarkTheme)
                            ViewBinder.Builder(R.layout.tw_ad_card_layout_dark)
                                .iconImageId(R.id.icon)
                                .sponsoredTextId(R.id.advertiser_name)
                                .titleId(R.id.ad_card_head_line)
                                .textId(R.id.ad_card_body_text)
                                .mainImageId(R.id.ad_card_image)
                                .callToActionId(R.id.ad_card_button)
                                .privacyInformationIconImageId(R.id.privacy)
                                .build()
                        else
                            if (layoutVariant == 2)
                                ViewBinder.Builder(R.layout.second_version_tw_ad_card_layout_feed_dark)
                                    .iconImageId(R.id.icon)
                                    .titleId(R.id.ad_card_head_line)
                                    .textId(R.id.ad_card_body_text)
                                    .mainImageId(R.id.ad_card_image)
                                    .callToActionId(R.id.ad_card_button)
                                    .privacyInformationIconImageId(R.id.privacy)
                                    .build()
                            else
                                ViewBinder.Builder(R.layout.tw_ad_card_layout_feed_dark)
                                    .titleId(R.id.ad_card_head_line)
                                    .textId(R.id.ad_card_body_text)
                                    .mainImageId(R.id.ad_card_image)
                                    .callToActionId(R.id.ad_card_button)
                                    .privacyInformationIconImageId(R.id.privacy)
                                    .build()
                    )

                // Binds AdMob-mediated ads. Only the dark layout maps the star rating, store,
                // advertiser and price extras.
                val googlePlayServicesAdRenderer = GooglePlayServicesAdRenderer(
                    if (isDarkTheme)
                        GooglePlayServicesViewBinder.Builder(R.layout.admob_ad_card_layout_dark)
                            .iconImageId(R.id.icon)
                            .mediaLayoutId(R.id.ad_card_image)
                            .titleId(R.id.ad_card_head_line)
                            .textId(R.id.ad_card_body_text)
                            .callToActionId(R.id.ad_card_button)
                            .sponsoredTextId(R.id.advertiser_name)
                            .privacyInformationIconImageId(R.id.privacy)
                            .addExtra(
                                "ad_choices_container",
                                R.id.native_ad_choices_icon_container
                            )
                            .addExtra(
                                "key_star_rating",
                                R.id.ratingBar
                            )
                            .addExtra("key_store", R.id.ad_store)
                            .addExtra(
                                "key_advertiser",
                                R.id.advertiser_name
                            )
                            .addExtra("key_price", R.id.ad_price)
                            .build()
                    else
                        if (layoutVariant == 2)
                            GooglePlayServicesViewBinder.Builder(R.layout.second_version_admob_ad_card_layout_feed_dark)
                                .iconImageId(R.id.icon)
                                .mediaLayoutId(R.id.ad_card_image)
                                .titleId(R.id.ad_card_head_line)
                                .textId(R.id.ad_card_body_text)
                                .callToActionId(R.id.ad_card_button)
                                .privacyInformationIconImageId(R.id.privacy)
                                .addExtra(
                                    "ad_choices_container",
                                    R.id.native_ad_choices_icon_container
                                )
                                .build()
                        else
                            GooglePlayServicesViewBinder.Builder(R.layout.admob_ad_card_layout_feed_dark)
                                .mediaLayoutId(R.id.ad_card_image)
                                .titleId(R.id.ad_card_head_line)
                                .textId(R.id.ad_card_body_text)
                                .callToActionId(R.id.ad_card_button)
                                .privacyInformationIconImageId(R.id.privacy)
                                .addExtra(
                                    "ad_choices_container",
                                    R.id.native_ad_choices_icon_container
                                )
                                .build()
                )

                // Facebook ads use mediaViewId; the variant-2 light layout binds R.id.media_view
                // where the others bind R.id.ad_card_image.
                val fbAdRenderer = FacebookAdRenderer(
                    if (isDarkTheme)
                        FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.fb_ad_card_layout_dark)
                            .titleId(R.id.ad_card_head_line)
                            .advertiserNameId(R.id.advertiser_name)
                            .adIconViewId(R.id.icon)
                            .textId(R.id.ad_card_body_text)
                            .mediaViewId(R.id.ad_card_image)
                            .adChoicesRelativeLayoutId(R.id.privacy)
                            .callToActionId(R.id.ad_card_button)
                            .build()
                    else
                        if (layoutVariant == 2)
                            FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.second_version_fb_ad_card_layout_dark)
                                .titleId(R.id.ad_card_head_line)
                                .textId(R.id.ad_card_body_text)
                                .mediaViewId(R.id.media_view)
                                .adChoicesRelativeLayoutId(R.id.privacy)
                                .callToActionId(R.id.ad_card_button)
                                .build()
                        else
                            FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.fb_ad_card_layout_feed_dark)
                                .titleId(R.id.ad_card_head_line)
                                .textId(R.id.ad_card_body_text)
                                .mediaViewId(R.id.ad_card_image)
                                .adChoicesRelativeLayoutId(R.id.privacy)
                                .callToActionId(R.id.ad_card_button)
                                .build()
                )
                // Pangle binders set the same five ids in all three layouts and differ only in the
                // layout resource.
                val pangleAdRenderer = PangleAdRenderer(
                    if (isDarkTheme)
                        PangleAdViewBinder.Builder(R.layout.pangle_ad_card_layout_dark)
                            .callToActionId(R.id.ad_card_button)
                            .iconImageId(R.id.icon)
                            .decriptionTextId(R.id.ad_card_body_text)
                            .titleId(R.id.ad_card_head_line)
                            .mediaViewIdId(R.id.ad_card_image)
                            .build()
                    else
                        if (layoutVariant == 2)
                            PangleAdViewBinder.Builder(R.layout.second_version_pangle_ad_card_layout_feed_dark)
                                .callToActionId(R.id.ad_card_button)
                                .iconImageId(R.id.icon)
                                .decriptionTextId(R.id.ad_card_body_text)
                                .titleId(R.id.ad_card_head_line)
                                .mediaViewIdId(R.id.ad_card_image)
                                .build()
                        else
                            PangleAdViewBinder.Builder(R.layout.pangle_ad_card_layout_feed_dark)
                                .callToActionId(R.id.ad_card_button)
                                .iconImageId(R.id.icon)
                                .decriptionTextId(R.id.ad_card_body_text)
                                .titleId(R.id.ad_card_head_line)
                                .mediaViewIdId(R.id.ad_card_image)
                                .build()
                )

                // All four renderers are registered before the wrapper is attached and before
                // loadAds, so ads loaded by that call have a renderer for their type.
                streamAdPlacer.registerAdRenderer(googlePlayServicesAdRenderer)
                streamAdPlacer.registerAdRenderer(fbAdRenderer)
                streamAdPlacer.registerAdRenderer(moPubStaticNativeAdRenderer)
                streamAdPlacer.registerAdRenderer(pangleAdRenderer)
                binding.bookmarkRv.adapter = streamAdPlacer
                streamAdPlacer.loadAds(getString(R.string.twitter_feed_native_ad_id))
            }
        } else {
            binding.bookmarkRv.adapter = adapter
        }

        // Added on every new view; the listener gets the fragment itself.
        binding.bookmarkRv.addOnScrollListener(ScrollListener(this))

        if (isDarkTheme) {
            // Snapping and the animation switch below apply only to the dark theme. The light
            // theme keeps the default item animator.
            val snapHelper: SnapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.bookmarkRv)

            //Does not blink during update or fast scroll
            (binding.bookmarkRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        //Set the SwipeContainer refresh listener
        binding.bookmarkSwipeContainer.setOnRefreshListener(this)
    }

    /** The feedObjects index of a list row: MoPub's ad rows shift the list (-1 for an ad row). */
    fun feedIndex(position: Int): Int =
        (binding.bookmarkRv.adapter as? MoPubRecyclerAdapter)?.getOriginalPosition(position) ?: position

    /** The list row of a feedObjects index. */
    fun listPosition(index: Int): Int =
        (binding.bookmarkRv.adapter as? MoPubRecyclerAdapter)?.getAdjustedPosition(index) ?: index

    /**
     * Called from onRefresh after each pull-to-refresh.
     */
    abstract fun loadFeed()

    abstract fun setupRecyclerView()

    /**
     * Gets the shared lists just after they are cleared, plus the "no_author" preference. It must
     * add entries to those lists in place.
     */
    abstract fun fillFeed(
        mFeedObjects: ArrayList<Any>,
        mFeedQuotes: ArrayList<QuoteDM>,
        ifNoAuthor: Boolean
    )

    /**
     * Empty by default, so a subclass overrides it only when it needs to react.
     */
    open fun onFeedLoaded() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SwipeListBinding.inflate(inflater, container, false)
        // Fixed size lets RecyclerView skip re-measuring itself when items change; the list's own
        // size does not depend on its content.
        binding.bookmarkRv.setHasFixedSize(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("MESAJLARIM", "View Destroyed")
        // Dropping the binding lets the old view be collected. Any binding access after this
        // point, including adManager, throws until the next onCreateView.
        _binding = null
    }

    /**
     * The spinner is cleared before loadFeed starts, so it does not stay visible while the load
     * runs.
     */
    override fun onRefresh() {
        //Done refreshing
        binding.bookmarkSwipeContainer.isRefreshing = false

        //Load the data
        loadFeed()
    }

    /**
     * Failed like requests are ignored, and the card keeps its old count.
     */
    override fun onError(error: VolleyError) {}

    /**
     * relatedItemPosition is used as a feedObjects index and as the inner adapter's position. The
     * entry is updated only if it is still a QuoteDM. Example: message 42 stores "42" and redraws
     * that card.
     */
    override fun onSuccess(message: Int, relatedItemPosition: Int) {
        if (feedObjects[relatedItemPosition] is QuoteDM) {
            val quote: QuoteDM = feedObjects[relatedItemPosition] as QuoteDM
            quote.likeCount = message.toString()
            adapter.notifyItemChanged(relatedItemPosition)
        }
    }

    /**
     * The spot is saved only for a non-empty list, so onResume has something to return to.
     */
    override fun onPause() {
        super.onPause()
        if (feedObjects.size > 0) {
            val layoutManager = binding.bookmarkRv.layoutManager as LinearLayoutManager
            // This may be -1 if no item is laid out; onResume's check then skips the restore.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val startView = binding.bookmarkRv.getChildAt(0)
            if (startView != null) {
                // The first child's top minus the top padding gives the offset
                // scrollToPositionWithOffset expects. Example: top 40 with padding 16 saves 24.
                firstVisibleOffset = startView.top - binding.bookmarkRv.paddingTop
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Acts only when the first permission in the result is write-storage and was granted, and
        // only for the two request codes handled below.
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED && (requestCode == 1067 || requestCode == 1057)) {
            val mQuoteSaveHelper = QuoteSaveHelper(this, adapter)
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
            // which is why the saves below are guarded by mItem > -1.
            // An AdMob ad row holds no quote, so it is skipped as well.
            val firstItem = feedIndex((binding.bookmarkRv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
            // The two request codes take the same steps and differ only in the last argument to
            // shareQuote: false for 1067 and true for 1057.
            when (requestCode) {
                1067 -> {
                    // The sharing flag is set on the adapter and the visible card is redrawn
                    // before shareQuote reads that card.
                    adapter.sharing = true
                    adapter.notifyItemChanged(firstItem)
                    val mItem =
                        feedIndex((binding.bookmarkRv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                    if (mItem > -1 && feedObjects[mItem] is QuoteDM) {
                        mQuoteSaveHelper.shareQuote(
                            (feedObjects[mItem] as QuoteDM),
                            mItem,
                            false
                        )
                    }
                }
                // Same steps as the branch above, but shareQuote gets true as its last argument.
                1057 -> {
                    adapter.sharing = true
                    adapter.notifyItemChanged(firstItem)
                    val mItem =
                        feedIndex((binding.bookmarkRv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                    if (mItem > -1 && feedObjects[mItem] is QuoteDM) {
                        mQuoteSaveHelper.shareQuote(
                            (feedObjects[mItem] as QuoteDM),
                            mItem,
                            true
                        )
                    }
                }
            }
        }
    }


}
