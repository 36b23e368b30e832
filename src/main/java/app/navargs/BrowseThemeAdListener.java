/*
 * Full-screen callback for the theme dialog's rewarded ad: on show it clears the ItemViewModel's
 * selected item; on dismissal it publishes themeId and closes the dialog only when
 * BrowseThemeRewardListener set isRewarded, then asks MainActivity to reload a rewarded ad in
 * every case.
 */
package app.navargs;

import android.util.Log;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DialogueFragments.BrowseThemeDialogFragment;

public final class BrowseThemeAdListener extends com.google.android.gms.ads.FullScreenContentCallback {

    public final BrowseThemeDialogFragment fragment;

    public BrowseThemeAdListener(BrowseThemeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (fragment.isRewarded) {
            Log.d("MESAJLARIM", "Rewardinnngggg");
            // Unlike the font listener, the id is posted before dismiss; a null themeViewModel
            // skips posting but the dialog still closes.
            if (fragment.themeViewModel != null) {
                fragment.themeViewModel.themeLive.setValue(fragment.themeId);
            }
            fragment.dismiss();
        }
        // Called when fullscreen content is dismissed.
        ((MainActivity)fragment.requireActivity()).loadRewardedAd();

        Log.d("MESAJLARIM", "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("MESAJLARIM", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("MESAJLARIM", "Ad showed fullscreen content.");
        ((ItemViewModel) fragment.viewModel.getValue()).setSelectedItem(null);
    }
}
