package app.feed;

import ads.callback.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

/**
 * Ignores both outcomes, for callers that need a listener but no reaction.
 */
public final class NoOpAdLoadListener implements AdLoadListener {

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError ad) {
        //There are no operations here
    }

    @Override
    public void onAdFailed() {
        //There are no operations here
    }

}
