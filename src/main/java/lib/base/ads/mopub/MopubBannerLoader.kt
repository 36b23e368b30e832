package lib.base.ads.mopub

import android.content.Context
import ads.consent.ConsentCallback
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration

/** Initialises the MoPub SDK with [adUnitId] and then tells [callback]. */
class MopubBannerLoader(
    private val context: Context,
    var adUnitId: String,
    private val callback: ConsentCallback
) {
    fun load() {
        MoPub.initializeSdk(context, SdkConfiguration.Builder(adUnitId).build()) { callback.onComplete() }
    }
}
