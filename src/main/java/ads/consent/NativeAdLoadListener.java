/*
 * Callback for native ad failures, either with a MoPub error code or because there is no internet.
 */
package ads.consent;

import com.mopub.nativeads.NativeErrorCode;

public interface NativeAdLoadListener {
    void onAdFailed(NativeErrorCode nativeErrorCode);

    void onAdFailedWithoutInternet();
}
