/*
 * Handles a tap on one color in the font format dialog. It logs the index, stores it under
 * color_index and posts a change to the format view model. It then makes the adapter highlight the
 * color at that index and redraw.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import app.firebase.AnalyticsLogger;
import app.format.FormatPreferences;

import com.zalrirel.ultimatequotes.MainActivityFragments.FontFormatDialog;

public final class ColorClickListener implements View.OnClickListener {
    public final FontFormatDialog.ColorAdapter adapter;
    public final int position;

    public ColorClickListener(FontFormatDialog.ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger mFirebaseAnalytics = adapter.dialog.getAnalytics();
        Bundle bundle = new Bundle();
        // Logs the tapped color index.
        bundle.putInt("selectedColor", position);
        mFirebaseAnalytics.logEvent("textColorChanged", bundle);
        FormatPreferences fontSettings = adapter.dialog.getFontSettings();
        // The index, not the color value, is stored. position must lie within the colors array
        // read below.
        fontSettings.getPrefs().putInt("color_index", position);
        adapter.dialog.getFormatViewModel().postIdChanged(true);
        adapter.selectedColor = adapter.dialog.getFontSettings().getColors()[position];
        adapter.notifyDataSetChanged();
    }
}
