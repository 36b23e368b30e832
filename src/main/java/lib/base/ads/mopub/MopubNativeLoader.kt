/*
 * Builds a MoPubNative on each call, registers a static renderer that binds the ad to
 * tw_ad_card_layout_dark, and requests one ad. The network listener then either renders and adds
 * the view or reports the failure, split by whether a network is active.
 */
package lib.base.ads.mopub

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import ads.consent.NativeAdLoadListener
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.ViewBinder
import com.zalrirel.ultimatequotes.R

/**
 * One MoPub static native ad for [adUnitId], added to the container it is loaded for. A failed
 * request is told to [listener]: onAdFailed with its code while online, onAdFailedWithoutInternet
 * while offline.
 */
class MopubNativeLoader(
    private val context: Context,
    private val adUnitId: String,
    private val listener: NativeAdLoadListener
) {
    fun load(container: ViewGroup) {
        val moPubNative = MoPubNative(context, adUnitId, object : MoPubNative.MoPubNativeNetworkListener {
            override fun onNativeLoad(nativeAd: NativeAd) {
                // container is the parent for the ad view's inflation, but the view is attached
                // only by the addView below, after renderAdView has filled it.
                val adView = nativeAd.createAdView(context, container)
                nativeAd.renderAdView(adView)
                container.addView(adView)
            }

            override fun onNativeFail(errorCode: NativeErrorCode) {
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Any active default network counts as online, whether or not it reaches the
                // internet.
                if (connectivity.activeNetwork != null) listener.onAdFailed(errorCode) else listener.onAdFailedWithoutInternet()
            }
        })
        // Registered before makeRequest so that a loaded ad has a renderer to build its view from
        // the ViewBinder's ids.
        moPubNative.registerAdRenderer(
            MoPubStaticNativeAdRenderer(
                ViewBinder.Builder(R.layout.tw_ad_card_layout_dark)
                    .iconImageId(R.id.icon)
                    .titleId(R.id.ad_card_head_line)
                    .textId(R.id.ad_card_body_text)
                    .mainImageId(R.id.ad_card_image)
                    .callToActionId(R.id.ad_card_button)
                    .privacyInformationIconImageId(R.id.privacy)
                    .build()
            )
        )
        moPubNative.makeRequest()
    }

    /**
     * Same as load: each call starts a new request.
     */
    fun show(container: ViewGroup) = load(container)
}
