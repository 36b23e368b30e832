/*
 * Decides what a tap on a theme card does. After logging "ThemeClicked" with the theme id, it
 * applies the theme at once when the user has premium access or rewarded video ads are off.
 * Otherwise remote flags choose between ThemeAdapter.navigateToTheme, applying the theme directly,
 * or opening the NewPremium screen. The ThemeAdapter passed in as fragment supplies the theme
 * list, premium access, feature flags and shared view model.
 */
package app.quotes.feed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import ui.viewmodel.ItemViewModel;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.Activities.NewPremium;

public final class ThemeCardClickListener implements View.OnClickListener {
    public final MaterialCardView card;
    public final ThemeAdapter fragment;
    public final int position;

    public ThemeCardClickListener(MaterialCardView card, ThemeAdapter fragment, int position) {
        this.card = card;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Log.d("MESAJLARIM", "Card Clicked");
        AnalyticsLogger logger = (AnalyticsLogger) fragment.analytics.getValue();
        Bundle params = new Bundle();
        params.putString("theme_id", String.valueOf(fragment.themes.get(position).id));
        logger.logEvent("ThemeClicked", params);
        Log.d("MESAJLARIM", fragment.hasPremiumAccess + " isPremium or " + !ThemeAdapter.getFeatureFlags(fragment).getBoolean("isRewardedVideoAdsActive"));
        // This check comes first, so for premium users or with rewarded ads off, none of the flags
        // below are read.
        if (fragment.hasPremiumAccess || !ThemeAdapter.getFeatureFlags(fragment).getBoolean("isRewardedVideoAdsActive")) {
            ThemeAdapter.selectTheme(fragment, fragment.themes.get(position).id);
            return;
        }
        // With no_lock_icon on, the theme's own premium flag is ignored. The tap navigates when
        // the shared view model has a selected item, and opens NewPremium otherwise.
        if (ThemeAdapter.getFeatureFlags(fragment).getBoolean("no_lock_icon")) {
            if (((ItemViewModel) fragment.sharedViewModel.getValue()).selectedItem.getValue() != null) {
                ThemeAdapter.navigateToTheme(fragment, position);
            } else {
                card.getContext().startActivity(new Intent(card.getContext(), NewPremium.class));
            }
        } else if (fragment.themes.get(position).premium) {
            if (ThemeAdapter.getFeatureFlags(fragment).getBoolean("premiumThemesCanChangeWithAd")) {
                ThemeAdapter.navigateToTheme(fragment, position);
            } else {
                card.getContext().startActivity(new Intent(card.getContext(), NewPremium.class));
            }
        } else if (ThemeAdapter.getFeatureFlags(fragment).getBoolean("mustWatchAdForFreeThemes")) {
            if (((ItemViewModel) fragment.sharedViewModel.getValue()).selectedItem.getValue() != null) {
                ThemeAdapter.navigateToTheme(fragment, position);
            } else {
                ThemeAdapter.selectTheme(fragment, fragment.themes.get(position).id);
            }
        } else {
            ThemeAdapter.selectTheme(fragment, fragment.themes.get(position).id);
        }
    }
}
