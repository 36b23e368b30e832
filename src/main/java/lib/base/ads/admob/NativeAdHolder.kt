/*
 * Wraps one AdLoader request: a loaded native ad is put in a new NativeAdView added to the
 * container, and only failures reach the listener.
 */
package lib.base.ads.admob

import android.content.Context
import android.view.ViewGroup
import ads.callback.AdLoadListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/** Loads one AdMob native ad into [adContainer]; a failed load is reported to [listener]. */
class NativeAdHolder(
    private val context: Context,
    private val adUnitId: String,
    private val adContainer: ViewGroup,
    private val listener: AdLoadListener
) {
    fun load() {
        // Each call builds a fresh loader and request, and each loaded ad is added with addView,
        // so two calls can leave two ad views in the container.
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> adContainer.addView(NativeAdView(context).apply { setNativeAd(ad) }) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = listener.onAdFailedToLoad(loadAdError)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
