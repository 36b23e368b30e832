/*
 * Handles a tap on a font card that has a preview image. When premium is unlocked or rewarded ads
 * are off in remote config, the tapped font is applied at once. Otherwise remote config flags
 * decide between opening the premium screen, navigating to the font browse screen, or applying the
 * font. Every path then logs the font name as a fontCardSelected event.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.firebase.AnalyticsLogger;
import app.format.FormatPreferences;
import app.model.PlaceholderRecord;
import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.MainActivityFragments.FontFormatDialog;
import com.zalrirel.ultimatequotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class FontImageClickListener implements View.OnClickListener {
    public final FontFormatDialog.FontImageAdapter adapter;
    public final int position;

    public FontImageClickListener(FontFormatDialog.FontImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean premiumUnlocked = FontFormatDialog.isPremiumUnlocked(adapter.dialog);
        String str = null;
        // Only a locked user with rewarded ads active reaches the gated branches. All others fall
        // through to the direct apply at the end.
        if (!premiumUnlocked && FontFormatDialog.getPreferences(adapter.dialog).getBoolean("isRewardedVideoAdsActive")) {
            // With no_lock_icon_font set, a tap on any font, premium or not, is routed by whether
            // the shared view model holds a selected item.
            if (FontFormatDialog.getPreferences(adapter.dialog).getBoolean("no_lock_icon_font")) {
                if (((ItemViewModel) adapter.dialog.sharedViewModel.getValue()).selectedItem.getValue() != null) {
                    FontFormatDialog.navigateToBrowseFont(adapter.dialog, position);
                } else {
                    Context context = adapter.dialog.getContext();
                    // getContext() may return null when the dialog is detached. The tap then does nothing
                    // apart from the analytics event.
                    if (context != null) {
                        context.startActivity(new Intent(adapter.dialog.getContext(), NewPremium.class));
                    }
                }
            } else {
                // This is the card's record at position. checkNotNull below throws if it is null,
                // so the list entry must exist.
                PlaceholderRecord record = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
                Boolean premium;
                if (record != null) {
                    premium = record.isPremium();
                } else {
                    premium = null;
                }
                Intrinsics.checkNotNull(premium);
                if (premium) {
                    // A premium font can be unlocked through an ad only when
                    // premiumFontsCanChangeWithAd is on. Otherwise the premium screen opens.
                    if (FontFormatDialog.getPreferences(adapter.dialog).getBoolean("premiumFontsCanChangeWithAd")) {
                        NavDestination destination = NavHostFragment.findNavController(adapter.dialog).getCurrentDestination();
                        // Navigation is skipped unless the nav controller still shows this dialog,
                        // so a tap made after leaving it only logs.
                        if (destination != null && destination.getId() == R.id.fontFormatDialog) {
                            FontFormatDialog.navigateToBrowseFont(adapter.dialog, position);
                        }
                    } else {
                        // requireContext throws if the dialog is no longer attached.
                        adapter.dialog.requireContext().startActivity(new Intent(adapter.dialog.getContext(), NewPremium.class));
                    }
                } else if (FontFormatDialog.getPreferences(adapter.dialog).getBoolean("mustWatchAdForFreeFonts")) {
                    if (((ItemViewModel) adapter.dialog.sharedViewModel.getValue()).selectedItem.getValue() != null) {
                        NavDestination destination = NavHostFragment.findNavController(adapter.dialog).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.fontFormatDialog) {
                            FontFormatDialog.navigateToBrowseFont(adapter.dialog, position);
                        }
                    } else {
                        FormatPreferences fontSettings = adapter.dialog.getFontSettings();
                        PlaceholderRecord selected = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
                        Integer fontId;
                        if (selected != null) {
                            fontId = selected.getId();
                        } else {
                            fontId = null;
                        }
                        Intrinsics.checkNotNull(fontId);
                        // The font id is saved to format preferences before the refresh, so the
                        // adapter redraws against the new value.
                        fontSettings.setFontId(fontId);
                        adapter.refresh();
                    }
                } else {
                    FormatPreferences fontSettings = adapter.dialog.getFontSettings();
                    PlaceholderRecord selected = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
                    Integer fontId;
                    if (selected != null) {
                        fontId = selected.getId();
                    } else {
                        fontId = null;
                    }
                    Intrinsics.checkNotNull(fontId);
                    fontSettings.setFontId(fontId);
                    adapter.refresh();
                }
            }
        } else {
            FormatPreferences fontSettings = adapter.dialog.getFontSettings();
            PlaceholderRecord selected = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
            Integer fontId;
            if (selected != null) {
                fontId = selected.getId();
            } else {
                fontId = null;
            }
            Intrinsics.checkNotNull(fontId);
            fontSettings.setFontId(fontId);
            adapter.refresh();
        }
        // Runs after whichever branch was taken, including ones that navigated away or opened
        // another screen.
        AnalyticsLogger mFirebaseAnalytics = adapter.dialog.getAnalytics();
        Bundle bundle = new Bundle();
        PlaceholderRecord placeholderRecord = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
        // str is always null here, so a missing record logs a null name.
        bundle.putString("selectedFont", placeholderRecord != null ? placeholderRecord.getName() : str);
        mFirebaseAnalytics.logEvent("fontCardSelected", bundle);
    }
}
