/*
 * Callback pair for ad load failure, either without details or with a LoadAdError.
 */
package ads.callback;

import com.google.android.gms.ads.LoadAdError;

public interface AdLoadListener {
    void onAdFailed();

    void onAdFailedToLoad(LoadAdError loadAdError);
}
