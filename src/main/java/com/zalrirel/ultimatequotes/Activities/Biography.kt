/*
 * Shows one author's biography screen. The author's profile and quotes come from Realm, looked up
 * by the id in the launching intent. The quotes fill a list, and each quote triggers a like-count
 * request whose reply comes back through onSuccess and redraws that row. The toolbar opens a block
 * dialog and tints its back arrow. An ad loads unless billing reports premium or subscribed.
 * Companion accessors give listener classes the binding and promo client.
 */
package com.zalrirel.ultimatequotes.Activities

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.DataModels.AuthorDM
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import com.zalrirel.ultimatequotes.databinding.ActivityBiographyBinding
import lib.base.ads.admob.NativeAdHolder as AdHolder
import lib.base.ads.mopub.MopubNativeLoader as NativeAdLoader
import app.billing.BillingPreferences
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import app.quotes.feed.QuoteFeedAdapter
import app.realm.migration.RealmMigrationHelper
import app.navargs.AuthorBlockDialog
import app.lockscreen.callbacks.ArticleAdListener
import app.lockscreen.callbacks.ArticleNativeAdListener
import app.lockscreen.callbacks.InAppAdTracker
import app.model.QuoteRecord
import app.model.UserProfile
import app.quote.action.QuoteMapper
import app.quotes.network.LikeCallback
import app.quotes.network.QuoteLikeRequest
import lib.base.promo.SocialViewModel
import io.realm.kotlin.where

class Biography : AppCompatActivity(), LikeCallback {

    private lateinit var binding: ActivityBiographyBinding

    /**
     * A missing extra yields 0, and both Realm queries then match id 0.
     */
    private val authorId by lazy { intent.getLongExtra("authorId", 0) }
    private val realm by lazy { RealmMigrationHelper(this).realmInstance }

    private var author: AuthorDM? = null

    /**
     * Typed as Any, but onSuccess and the like loop cast every element to QuoteDM, so only QuoteDM
     * may be added.
     */
    private var quotes = mutableListOf<Any>()

    private val quoteAdapter by lazy {
        QuoteFeedAdapter(this, quotes, realm)
    }

    private val remoteConfig by lazy { RemoteConfigManager() }
    private val billing by lazy { BillingPreferences(this) }
    /**
     * Computed once on first read, so a purchase made while this screen is open is not seen here.
     */
    private val adsDisabled by lazy {
        billing.isPremium || billing.isSubscribed
    }
    private val likeRequest by lazy { QuoteLikeRequest(this) }
    @JvmField val analytics = lazy { AnalyticsLogger(this) }

    private val apiClient by lazy {
        SocialViewModel(
            this,
            "https://service.example",
            InAppAdTracker(this)
        )
    }

    @JvmField val twitterAd = lazy {
        NativeAdLoader(this, getString(R.string.twitter_biography_ad_id),
            ArticleNativeAdListener(this))
    }

    /**
     * Reads binding, so it must not be touched before onCreate inflates the layout.
     */
    private val nativeAd by lazy {
        AdHolder(
            context = this, adUnitId = remoteConfig.getString("native_biography_ad_unit_id"),
            adContainer = binding.articleAdFragment,
            listener = ArticleAdListener(this),
        )
    }

    /**
     * A failed like request is ignored, and the quote keeps the count it was mapped with.
     */
    override fun onError(error: VolleyError) {
    }

    /**
     * position is the list index sent with the request, so for example a reply of (12, 3) stores
     * "12" on quote 3 and redraws row 3; this holds only while the list keeps its order.
     */
    override fun onSuccess(likeCount: Int, position: Int) {
        val quoteDM = quotes[position] as QuoteDM
        quoteDM.likeCount = likeCount.toString()
        quoteAdapter.notifyItemChanged(position)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MESAJLARIM", "On Create")

        binding = ActivityBiographyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        Log.d("MESAJLARIM", "view Created")

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)


        Log.d("MESAJLARIM", "data find")
        // The list is replaced before quoteAdapter is first read, so the lazy adapter captures
        // this new list; reassigning it later would leave the adapter holding the old one.
        quotes.clear()
        quotes = mutableListOf()

        // Null when no profile has this id; the title, biography and image id below then get null.
        author = realm.where<UserProfile>().equalTo("id", authorId).findFirst()?.let {
            AuthorDM(it.id, it.name, it.biography, it.isBlocked)
        }

        Log.d("MESAJLARIM", "data found")

        // The author's quotes fill the list; each asks the like server for its count
        realm.where<QuoteRecord>().equalTo("author.id", authorId).findAll().forEach { quotes.add(QuoteMapper().mapQuote(it)) }
        binding.biographyQuotes.adapter = quoteAdapter
        // One request goes out per quote, so 20 quotes send 20 requests, answered through
        // onSuccess or onError.
        for (position in quotes.indices) likeRequest.sendLike((quotes[position] as QuoteDM).id, position, this)

        binding.biographyToolbar.title = author?.name

        binding.biographyToolbar.setOnMenuItemClickListener { item ->

            // With no stored profile for this id there is no author to block.
            if (item.itemId == R.id.block_author && author != null) {
                val dialog = AuthorBlockDialog()

                val bundle = Bundle()
                bundle.putInt("param1", authorId.toInt())
                // The dialog receives the opposite of the current block state.
                bundle.putBoolean("param2", !author?.isBlocked!!)
                dialog.arguments = bundle

                dialog.show(supportFragmentManager, "author")

            }

            // Returning true marks every menu click as handled, including ones that did nothing.
            true
        }

        binding.biographyToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }


        val backIcon = binding.biographyToolbar.navigationIcon

        backIcon?.let {
            val color = ContextCompat.getColor(this, R.color.colorPrimary)

            // BlendModeColorFilter needs API 29; older devices use the PorterDuff form with the
            // same color and mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }


        Log.d("MESAJLARIM", "Bind  data start")

        // The URL is author_img_url formatted with the remote-config base link and the author id,
        // and the placeholder shows if loading fails.
        Glide.with(this)
            .load(
                getResources().getString(
                    R.string.author_img_url, remoteConfig.getString("quote_feed_author_images_link"),
                    author?.id
                )
            )
            .circleCrop()
            .error(R.drawable.place_holder_user)
            .into(binding.biograpgyImageview)

        binding.authorBiograpgy.setText(author?.biography)

        Log.d("MESAJLARIM", "Implementing ad")

        // Only the Twitter loader is started here, into the same container nativeAd uses.
        if (!adsDisabled)
            twitterAd.value.load(binding.articleAdFragment)


        Log.d("MESAJLARIM", "Done")

    }

    companion object {
        /** The ad listeners reach the screen's promo card and ad slot through these. */
        @JvmStatic
        fun getApiClient(owner: Biography) = owner.apiClient

        /**
         * binding is lateinit, so calling this before onCreate throws.
         */
        @JvmStatic
        fun getBinding(owner: Biography) = owner.binding
    }

}
