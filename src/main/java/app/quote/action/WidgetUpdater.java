/*
 * Forces every widget of the app's widget provider to refresh by broadcasting the standard widget
 * update action with all of that provider's widget ids.
 */
package app.quote.action;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zalrirel.ultimatequotes.Helpers.UltimateQuotesAppWidgetProvider;

public final class WidgetUpdater {
    public final Context context;

    public WidgetUpdater(Context context) {
        this.context = context;
    }

    public final void updateWidgets() {

        Intent intent = new Intent(context, UltimateQuotesAppWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // The ids are looked up through the application context; with no widgets placed, the array
        // is empty and the broadcast still goes out.
        int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), UltimateQuotesAppWidgetProvider.class));
        intent.putExtra("appWidgetIds", appWidgetIds);
        this.context.sendBroadcast(intent);
    }

}
