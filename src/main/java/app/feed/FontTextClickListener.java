/*
 * Handles a tap on a text-only font card. It first logs the font name as a fontCardSelected event.
 * It then applies the font at once unless premium is locked and the font is premium. In that case
 * it still applies the font when rewarded ads are off in remote config, or navigates to the font
 * browse screen when they are on.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.model.PlaceholderRecord;

import com.zalrirel.ultimatequotes.MainActivityFragments.FontFormatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FontTextClickListener implements View.OnClickListener {
    public final FontFormatDialog.FontTextAdapter adapter;
    public final int position;

    public FontTextClickListener(FontFormatDialog.FontTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FontFormatDialog dialog = adapter.dialog;
        AnalyticsLogger mFirebaseAnalytics = dialog.getAnalytics();
        Bundle bundle = new Bundle();
        PlaceholderRecord placeholderRecord = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
        // Shared by all paths. It stays null when the record at position is null, and checkNotNull
        // then throws.
        Integer fontId = null;
        bundle.putString("selectedFont", placeholderRecord != null ? placeholderRecord.getName() : null);
        mFirebaseAnalytics.logEvent("fontCardSelected", bundle);
        // Free fonts and unlocked users skip this block and reach the direct apply at the end.
        if (!FontFormatDialog.isPremiumUnlocked(adapter.dialog)) {
            PlaceholderRecord record = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
            Boolean premium;
            if (record != null) {
                premium = record.isPremium();
            } else {
                premium = null;
            }
            Intrinsics.checkNotNull(premium);
            if (premium) {
                RemoteConfigManager preferences = FontFormatDialog.getPreferences(adapter.dialog);
                Intrinsics.checkNotNull(preferences);
                // With rewarded ads off there is no ad path, so a premium font is applied like a
                // free one and the method returns before the common path.
                if (!preferences.getBoolean("isRewardedVideoAdsActive")) {
                    FormatPreferences fontSettings = adapter.dialog.getFontSettings();
                    PlaceholderRecord selected = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
                    if (selected != null) {
                        fontId = selected.getId();
                    }
                    Intrinsics.checkNotNull(fontId);
                    fontSettings.setFontId(fontId);
                    adapter.refresh();
                    return;
                }
                // The early returns keep the common apply below from running a second time.
                FontFormatDialog.navigateToBrowseFont(adapter.dialog, position);
                return;
            }
        }
        FormatPreferences fontSettings = adapter.dialog.getFontSettings();
        PlaceholderRecord selected = (PlaceholderRecord) adapter.dialog.getFontList().get(position);
        if (selected != null) {
            fontId = selected.getId();
        }
        Intrinsics.checkNotNull(fontId);
        fontSettings.setFontId(fontId);
        adapter.refresh();
    }
}
