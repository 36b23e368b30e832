/*
 * Refreshes the app's home-screen widgets on a daily alarm. schedule sets an inexact repeating
 * alarm that delivers an update-action intent to this receiver. onReceive then collects every
 * widget id of the widget provider and rebroadcasts the update action with those ids to the
 * provider.
 */
package com.zalrirel.ultimatequotes.LockScreenTasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalrirel.ultimatequotes.Helpers.UltimateQuotesAppWidgetProvider;

public class WidgetAlarmBroadcast extends BroadcastReceiver {

    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("AlarmManagerLogs", "Alarm Received Legacy"+intent.getAction());

            this.context=context;

            // Only the update action is handled; a missing or different action is ignored.
            if(intent.getAction()!=null && intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                Intent thisWidget = new Intent(context, UltimateQuotesAppWidgetProvider.class);
                thisWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                int[] ids = AppWidgetManager.getInstance(context.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(context.getApplicationContext(), UltimateQuotesAppWidgetProvider.class));

                // The ids make the provider update every placed widget; when none are placed, the
                // array is empty.
                thisWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(thisWidget);

            }

    }

    /** Refreshes the widgets once a day from now on (each call replaces the alarm). */
    public static void schedule(Context context) {
        Intent intent = new Intent(context, WidgetAlarmBroadcast.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The platform requires pending intents to state their mutability, and nothing needs to
        // change this intent after it is created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10024, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
