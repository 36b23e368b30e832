package lib.base.ads.mopub

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import ads.consent.NativeAdLoadListener
import com.mopub.nativeads.NativeErrorCode

/**
 * MoPub native ad request for [adUnitId]. The MoPub stand-in serves no native ads, so a request
 * fails: with no fill when online, or as onAdLoaded (the listeners' "failed without internet").
 */
class MopubNativeLoader(
    private val context: Context,
    private val adUnitId: String,
    private val listener: NativeAdLoadListener
) {
    fun load(container: ViewGroup) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetwork != null) listener.onAdFailed(NativeErrorCode.NETWORK_NO_FILL)
        else listener.onAdLoaded()
    }

    fun show(container: ViewGroup) = load(container)
}
