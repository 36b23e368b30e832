package app.lockscreen.callbacks;

import ads.consent.NativeAdLoadListener;
import com.mopub.nativeads.NativeErrorCode;
import com.zalrirel.ultimatequotes.Activities.Biography;

/**
 * Native ad results for the biography ad slot; both outcomes end in the in-house ad.
 */
public final class ArticleNativeAdListener implements NativeAdLoadListener {
    public final Biography owner;

    public ArticleNativeAdListener(Biography biography) {
        this.owner=biography;
    }

    @Override
    public void onAdFailed(NativeErrorCode errorcode) {
        // The second argument is true only on the online failure path and false on the offline one.
        Biography.getApiClient(owner).showInHouseAd(
                Biography.getBinding(owner).articleAdFragment
                ,true);
    }

    @Override
    public void onAdFailedWithoutInternet() {
        Biography.getApiClient(owner).showInHouseAd(Biography.getBinding(owner).articleAdFragment,false);
    }
}
