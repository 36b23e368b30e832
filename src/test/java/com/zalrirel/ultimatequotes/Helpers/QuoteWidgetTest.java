/*
 * Creates a home-screen widget through Robolectric's AppWidgetManager shadow and redraws it three
 * ways: a refresh click, a direct WidgetUpdater call and the scheduled WidgetAlarmBroadcast alarm.
 * The "theme_background" preference decides each time whether the background image is visible. A
 * click on the quote must open the splash screen with the quote's id. When no quote with an author
 * is left, the widget must keep showing the quote it already had.
 */
package com.zalrirel.ultimatequotes.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.zalrirel.ultimatequotes.Activities.SplashScreen;
import com.zalrirel.ultimatequotes.LockScreenTasks.WidgetAlarmBroadcast;
import com.zalrirel.ultimatequotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.model.QuoteRecord;
import app.quote.action.WidgetUpdater;
import app.realm.migration.RealmMigrationHelper;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class QuoteWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's AppWidgetManager; widgets created through it are drawn from
     * their RemoteViews.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private void themeBackground(boolean on) {
        // commit() stores the value synchronously, so the next redraw already reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("theme_background", on).commit();
    }

    private int background(int widgetId) {
        // Idles the main looper first, so posted widget updates are applied before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(widgetId).findViewById(R.id.widget_bg_image).getVisibility();
    }

    @Test
    public void widgetShowsAnAuthoredQuoteRefreshesAndOpensTheAppOnIt() {
        int id = widgets.createWidget(UltimateQuotesAppWidgetProvider.class, R.layout.app_widget_layout);
        // With no stored preference, a new widget shows its background image.
        assertEquals(View.VISIBLE, background(id));

        themeBackground(false);
        widgets.getViewFor(id).findViewById(R.id.remote_view_refresh).performClick();
        assertEquals(View.GONE, background(id));

        themeBackground(true);
        new WidgetUpdater(app).updateWidgets();
        assertEquals(View.VISIBLE, background(id));

        themeBackground(false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Takes the earliest scheduled alarm, expects it to target WidgetAlarmBroadcast, and fires
        // it through its saved pending intent.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(WidgetAlarmBroadcast.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        assertEquals(View.GONE, background(id));

        View view = widgets.getViewFor(id);
        String quote = ((TextView) view.findViewById(R.id.widget_quote)).getText().toString();
        view.findViewById(R.id.widget_quote).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
        Realm realm = new RealmMigrationHelper(app).getRealmInstance();
        // The "farQuoteId" extra carries the quote's id to the splash screen, which passes it on
        // to the main screen.
        QuoteRecord shown = realm.where(QuoteRecord.class).equalTo("id", opened.getStringExtra("farQuoteId")).findFirst();
        assertEquals(quote, shown.getQuote());
        assertEquals(shown.getAuthor().getName(),
                ((TextView) view.findViewById(R.id.widget_author)).getText().toString());
        // The quote shown comes from a topic the user prefers.
        assertTrue(shown.getTopic().isPreferred());
        realm.close();
    }

    @Test
    public void withNoQuoteToDrawTheWidgetKeepsTheOneItShows() {
        int id = widgets.createWidget(UltimateQuotesAppWidgetProvider.class, R.layout.app_widget_layout);
        String quote = quoteOn(id);
        assertTrue(quote.length() > 0);

        // The value "manuel" is used as it stands; with it, an update call must leave the shown
        // quote unchanged.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("widget_intervals", "manuel").commit();
        new WidgetUpdater(app).updateWidgets();
        assertEquals(quote, quoteOn(id));

        Realm realm = new RealmMigrationHelper(app).getRealmInstance();
        // Clearing every author leaves no quote with an author to draw, so the refresh click must
        // keep the old text.
        realm.executeTransaction(r -> {
            for (QuoteRecord record : r.where(QuoteRecord.class).findAll()) record.setAuthor(null);
        });
        realm.close();
        widgets.getViewFor(id).findViewById(R.id.remote_view_refresh).performClick();
        assertEquals(quote, quoteOn(id));
    }

    private String quoteOn(int widgetId) {
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilds the view from the stored RemoteViews, so the text read reflects the last update
        // that was applied.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(widgetId);
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_quote)).getText().toString();
    }
}
