package app.navargs;

import android.util.Log;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DialogueFragments.BrowseFontDialogFragment;

/**
 * Full-screen ad callbacks for the font dialog; applies the font only if the reward callback fired
 * before dismissal.
 */
public final class BrowseFontAdListener extends b.i.b.d.a.k {

    public final BrowseFontDialogFragment fragment;

    public BrowseFontAdListener(BrowseFontDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (fragment.isRewarded) {
            Log.d("MESAJLARIM", "Rewardinnngggg");
            // Runs before the font id is pushed to the view model.
            fragment.i1();
            if (fragment.fontViewModel != null) {
                fragment.fontViewModel.fontLive.i(fragment.fontId);
            }
        }
        // Called when fullscreen content is dismissed.
        ((MainActivity)fragment.P0()).loadRewardedAd();

        Log.d("MESAJLARIM", "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(b.i.b.d.a.a adError) {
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
