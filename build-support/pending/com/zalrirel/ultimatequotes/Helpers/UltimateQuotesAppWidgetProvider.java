package com.zalrirel.ultimatequotes.Helpers;

/** Declaration only (see pom.xml): the widget provider, src/main/java/.../UltimateQuotesAppWidgetProvider.kt, is not compiled yet. */
public class UltimateQuotesAppWidgetProvider extends android.appwidget.AppWidgetProvider {
}
