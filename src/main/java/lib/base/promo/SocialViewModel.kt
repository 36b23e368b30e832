package lib.base.promo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.inappads.AnalyticsTracker
import com.zalrirel.ultimatequotes.R

/** The in-house promo card: the app's own social profile, shown where an ad could not be. */
class SocialViewModel(
    private val activity: Activity,
    private val dynamicLinkPrefix: String,
    @JvmField val tracker: AnalyticsTracker?
) {
    fun showInHouseAd(container: ViewGroup, isInternetOn: Boolean) {
        val card = LayoutInflater.from(activity).inflate(R.layout.in_house_promo_card, container, false) as TextView
        card.setOnClickListener {
            tracker?.onAdClicked("in_house", isInternetOn, null)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.uq_insta_link))))
        }
        container.addView(card)
        tracker?.onAdImpression("in_house", isInternetOn, null)
    }
}
