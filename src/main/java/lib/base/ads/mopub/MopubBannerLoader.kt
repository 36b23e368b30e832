package lib.base.ads.mopub

import android.content.Context
import ads.consent.ConsentCallback
import ads.consent.MoPubConsentListener
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration

/**
 * Initialises the MoPub SDK with [adUnitId], asks for GDPR consent when MoPub says it is needed, and
 * then tells [callback].
 */
class MopubBannerLoader(
    private val context: Context,
    var adUnitId: String,
    private val callback: ConsentCallback
) {
    fun load() {
        // The lambda runs once the SDK has finished initialising. The consent dialog is only
        // loaded here, and callback.onComplete runs without waiting for the user's answer.
        MoPub.initializeSdk(context, SdkConfiguration.Builder(adUnitId).build()) {
            val personalInfoManager = MoPub.getPersonalInformationManager()
            if (personalInfoManager != null && personalInfoManager.shouldShowConsentDialog()) {
                personalInfoManager.loadConsentDialog(MoPubConsentListener(personalInfoManager))
            }
            callback.onComplete()
        }
    }
}
