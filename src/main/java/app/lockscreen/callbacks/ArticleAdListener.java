/*
 * Chooses a fallback for the biography screen's article ad container when an ad load fails.
 */
package app.lockscreen.callbacks;

import ads.callback.AdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalrirel.ultimatequotes.Activities.Biography;

public final class ArticleAdListener implements AdLoadListener {
    public final Biography owner;

    public ArticleAdListener(Biography biography){
        this.owner=biography;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError ad) {
        // Only error code 2 shows the in-house ad with false; a null error or any other code shows
        // twitterAd in the same container.
        if(ad!=null&&ad.getCode()==2){
            Biography.getApiClient(owner).showInHouseAd(
                    Biography.getBinding(owner).articleAdFragment
                    ,false);
        }else {
            owner.twitterAd.getValue().show(
                    Biography.getBinding(owner).articleAdFragment);
        }
    }

    @Override
    public void onAdFailed() {

    }
}
