/*
 * Full-screen callback for the font dialog's rewarded ad: on show it clears the selected item in
 * the fragment's ItemViewModel; on dismissal it applies the font only if BrowseFontRewardListener
 * has set isRewarded, then asks MainActivity to load the next rewarded ad whether or not a reward
 * was earned.
 */
package app.navargs;

import android.util.Log;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DialogueFragments.BrowseFontDialogFragment;

public final class BrowseFontAdListener extends com.google.android.gms.ads.FullScreenContentCallback {

    public final BrowseFontDialogFragment fragment;

    public BrowseFontAdListener(BrowseFontDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Later in this method requireActivity throws IllegalStateException if the fragment is no
        // longer attached, and the cast needs MainActivity as host.
        if (fragment.isRewarded) {
            Log.d("MESAJLARIM", "Rewardinnngggg");
            fragment.dismiss();
            // With no fontViewModel the dialog still closes but no font id is published.
            if (fragment.fontViewModel != null) {
                fragment.fontViewModel.fontLive.setValue(fragment.fontId);
            }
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
