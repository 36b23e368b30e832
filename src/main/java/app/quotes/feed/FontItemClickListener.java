/*
 * Decides what tapping a font card does, based on premium access and remote-config feature flags.
 * If the user lacks premium access and rewarded video ads are active, further flags choose between
 * the font dialog, the NewPremium activity, applying the font, or nothing. Otherwise the font is
 * applied directly by storing its id in the format preferences and refreshing the adapter's
 * selection.
 */
package app.quotes.feed;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import ui.viewmodel.ItemViewModel;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.DataModels.FontDM;
import com.zalrirel.ultimatequotes.R;

public final class FontItemClickListener implements View.OnClickListener {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final FontAdapter fragment;
    public final int position;

    public FontItemClickListener(com.google.android.material.card.MaterialCardView cardView, FontAdapter fragment, int position) {
        this.cardView = cardView;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        // The premium check comes first, so the remote config is read only for users without
        // premium access.
        if (!this.fragment.hasPremiumAccess && ((RemoteConfigManager) this.fragment.featureFlags.getValue()).getBoolean("isRewardedVideoAdsActive")) {

            // With no_lock_icon_font on, the font's own premium flag is ignored: a selected shared
            // item opens the dialog, and otherwise the premium screen is shown.
            if (FontAdapter.getFeatureFlags(this.fragment).getBoolean("no_lock_icon_font")) {

                if (((ItemViewModel) this.fragment.sharedViewModel.getValue()).selectedItem.getValue() != null) {

                    FontAdapter.openFontDialog(this.fragment, this.position);
                } else {
                    this.cardView.getContext().startActivity(new Intent(this.cardView.getContext(), NewPremium.class));
                }
            } else {

                Object fontItem = this.fragment.fonts.get(this.position);

                // A premium font goes through the dialog when premiumFontsCanChangeWithAd is on;
                // otherwise the user is sent to the premium screen.
                if (((FontDM) fontItem).premium) {
                    if (FontAdapter.getFeatureFlags(this.fragment).getBoolean("premiumFontsCanChangeWithAd")) {

                        NavController navController = NavHostFragment.findNavController(this.fragment.fragment);

                        NavDestination current = navController.getCurrentDestination();

                        // The dialog opens only while the current destination is the themes
                        // screen; elsewhere, or with no current destination, the tap does nothing.
                        if (current != null && current.getId() == R.id.themes) {

                            FontAdapter.openFontDialog(this.fragment, this.position);
                        }

                    } else {
                        this.cardView.getContext().startActivity(new Intent(this.cardView.getContext(), NewPremium.class));
                    }
                } else if (FontAdapter.getFeatureFlags(this.fragment).getBoolean("mustWatchAdForFreeFonts")) {

                    // For a free font that needs an ad, the dialog path requires a selected shared
                    // item; with none selected the font is applied at once.
                    if (((ItemViewModel) this.fragment.sharedViewModel.getValue()).selectedItem.getValue() != null) {

                        NavController navController = NavHostFragment.findNavController(this.fragment.fragment);

                        NavDestination current = navController.getCurrentDestination();

                        if (current != null && current.getId() == R.id.themes) {

                            FontAdapter.openFontDialog(this.fragment, this.position);
                        }
                    } else {

                        FormatPreferences preferences = this.fragment.getPreferences();

                        Object fontItem2 = this.fragment.fonts.get(this.position);

                        preferences.setFontId(((FontDM) fontItem2).id);
                        this.fragment.refreshSelection();
                    }
                } else {

                    FormatPreferences preferences = this.fragment.getPreferences();

                    Object fontItem2 = this.fragment.fonts.get(this.position);

                    preferences.setFontId(((FontDM) fontItem2).id);
                    this.fragment.refreshSelection();
                }
            }
        } else {

            // Premium users, and any user while rewarded ads are off, apply the tapped font
            // directly.
            FormatPreferences preferences = this.fragment.getPreferences();

            Object fontItem = this.fragment.fonts.get(this.position);

            preferences.setFontId(((FontDM) fontItem).id);
            this.fragment.refreshSelection();
        }
    }
}
