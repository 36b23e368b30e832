package app.navargs;

import android.util.Log;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DialogueFragments.BrowseThemeDialogFragment;

/**
 * Full-screen ad callbacks for the theme dialog; the theme is applied only when the reward flag
 * was set before dismissal.
 */
public final class BrowseThemeAdListener extends b.i.b.d.a.k {

    public final BrowseThemeDialogFragment fragment;

    public BrowseThemeAdListener(BrowseThemeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (fragment.isRewarded) {
            Log.d("MESAJLARIM", "Rewardinnngggg");
            if (fragment.themeViewModel != null) {
                fragment.themeViewModel.themeLive.i(fragment.themeId);
            }
            // Called after the theme id is posted to the view model.
            fragment.j1(false, false);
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
