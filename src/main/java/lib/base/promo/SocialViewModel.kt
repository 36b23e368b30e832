package lib.base.promo

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.common.links.InstagramLink
import app.common.links.PlayStoreLink
import app.common.links.TwitterLink
import app.dynamiclink.DynamicLinkBuilder
import app.inappads.AnalyticsTracker
import app.prefs.FactsPreferences
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.zalrirel.ultimatequotes.R
import unnamed.SocialShareClickListener

/**
 * The in-house promo card shown where an ad could not be: the Instagram and Twitter profiles and the
 * other app, reached through a short dynamic link under [dynamicLinkPrefix] (Play Store when no link
 * can be made). Impressions and clicks go to [tracker].
 */
class SocialViewModel(
    @JvmField val context: Activity,
    private val dynamicLinkPrefix: String,
    @JvmField val tracker: AnalyticsTracker?
) {
    /** A card: its click kind for SocialShareClickListener (-1: the other app) and the pref its click sets. */
    private enum class Card(val kind: Int, val clickedKey: String?, val text: Int) {
        /**
         * Enum order is the rotation order. The first two cards share "quotes_insta_ad", so a
         * click on either removes both.
         */
        ULTIMATE_QUOTES_INSTAGRAM(2, "quotes_insta_ad", R.string.promo_follow),
        ULTIMATE_FACTS_INSTAGRAM(0, "quotes_insta_ad", R.string.promo_uf_instagram),
        ULTIMATE_FACTS_TWITTER(1, "uf_twitter", R.string.promo_uf_twitter),
        /**
         * With no clickedKey this card is never filtered out, so cards is never empty and the
         * modulo below never divides by zero.
         */
        ULTIMATE_FACTS_APP(-1, null, R.string.promo_uf_app)
    }

    @JvmField val instagramLink = lazy { InstagramLink(context) }
    @JvmField val twitterLink = lazy { TwitterLink(context) }
    private val prefsHolder by lazy { FactsPreferences(context) }
    private val fallbackHandler by lazy { PlayStoreLink(context) }

    /** Adds the next card in turn, leaving out the profiles whose card was clicked while online. */
    fun showInHouseAd(container: ViewGroup, isInternetOn: Boolean) {
        val prefs = prefsHolder.getPrefs()
        val cards = Card.values().filter { it.clickedKey == null || !prefs.getBoolean(it.clickedKey, false) }
        // The turn is read and then stored plus one, so each call moves on one card. For example,
        // with four cards, turns 0 to 3 show each card once and turn 4 starts again.
        val turn = prefs.getInt("in_house_ad_turn", 0)
        prefs.putInt("in_house_ad_turn", turn + 1)
        // Counted against the filtered list, so once a card drops out the same turn lands on a
        // different card. For example, turn 5 with three cards shows index 2.
        val card = cards[turn % cards.size]

        val layout = LayoutInflater.from(context).inflate(R.layout.in_house_promo_card, container, false) as FrameLayout
        layout.findViewById<TextView>(R.id.in_house_promo_text).setText(card.text)
        // A kind of 0 or more goes to SocialShareClickListener. The other-app card, kind −1, uses
        // its own handler.
        layout.setOnClickListener(
            if (card.kind >= 0) SocialShareClickListener(card.kind, layout, this, isInternetOn)
            else View.OnClickListener { openOtherApp(card.name, isInternetOn) }
        )
        container.addView(layout)
        // Impressions are logged under the enum constant's name.
        tracker?.onAdImpression(card.name, isInternetOn, null)
    }

    private fun openOtherApp(type: String, isInternetOn: Boolean) {
        // The click is logged before the link is built, so it counts even if link creation fails.
        tracker?.onAdClicked(type, isInternetOn, null)
        val packageName = context.getString(R.string.uf_package_name)
        // Builds a link to the other app's Play Store page under dynamicLinkPrefix, starting from
        // a new FirebaseDynamicLinks builder.
        DynamicLinkBuilder(
            Uri.parse(context.getString(R.string.play_store_web_url, packageName)), dynamicLinkPrefix, this, packageName,
            null, null, context.getString(R.string.uf_promo_title), context.getString(R.string.promo_uf_app),
            context.getString(R.string.uf_promo_image)
        ).invoke(FirebaseDynamicLinks.getInstance().createDynamicLink())
    }

    companion object {
        /**
         * These expose the private lazy holders to other classes. The first call creates the
         * holder.
         */
        @JvmStatic fun getPrefsHolder(viewModel: SocialViewModel) = viewModel.prefsHolder

        @JvmStatic fun getFallbackHandler(viewModel: SocialViewModel) = viewModel.fallbackHandler
    }
}
