/*
 * Fills a home-screen widget with a random quote from a Realm database and redraws it when the
 * system sends an update and when the refresh button is tapped. onUpdate and onReceive each store
 * the context and skip all work if the update checker reports an update. Otherwise they call
 * loadRandomQuote, which opens the realm and sets currentQuote, then call updateWidgetView for
 * each widget, then close the realm. updateWidgetView reads the still-open realm for its theme
 * lookup, so it must run after the load and before the close.
 */
package com.zalrirel.ultimatequotes.Helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.format.FormatPreferences
import app.realm.migration.RealmMigrationHelper
import app.quote.action.QuoteMapper
import app.model.EmptyRecord
import app.model.QuoteRecord
import app.prefs.PrefReader
import app.update.UpdateChecker
import com.zalrirel.ultimatequotes.Activities.SplashScreen
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.LockScreenTasks.WidgetAlarmBroadcast
import com.zalrirel.ultimatequotes.R
import io.realm.Realm
import java.util.Random

/**
 * Implementation of App Widget functionality.
 */
class UltimateQuotesAppWidgetProvider : AppWidgetProvider() {

    /**
     * Opened by loadRandomQuote and closed by onUpdate or onReceive after drawing; it is null
     * before the first load, so the theme lookup reaches it only through a safe call.
     */
    var realm: Realm? = null
    var realmHelper: RealmMigrationHelper? = null
    /**
     * Set at the start of onReceive and onUpdate; every lazy below reads it on first access, so
     * touching one before either callback runs throws UninitializedPropertyAccessException.
     */
    lateinit var theContext: Context
    var currentQuote: QuoteDM? = null

    private val formatPrefsLazy = lazy { FormatPreferences(theContext) }
    private val prefsHandlerLazy = lazy { PrefReader(theContext) }
    private val isNewUserLazy = lazy { PrefReader.hasSharedPrefs(theContext, "newuser") }
    private val oldVersionCodeLazy = lazy {
        // Holds the stored version code when hasSharedPrefs finds "newuser", otherwise 0;
        // UpdateChecker receives this value.
        if (isNewUserLazy.value) prefsHandlerLazy.value.readPref(PrefReader.VERSION_CODE).asInt() else 0
    }
    private val updateCheckerLazy = lazy { UpdateChecker(theContext, oldVersionCodeLazy.value) }
    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(theContext) }

    /**
     * Reloaded on every loadRandomQuote from the "no_author" preference, which also defaults to
     * true.
     */
    private var noAuthor = true

    /**
     * Runs up to four queries and stops at the first one that returns any record: unseen quotes in
     * preferred topics, then unseen in non-preferred topics, then seen in preferred topics, then
     * any quote. For example, if every quote is seen and no topic is preferred, the first three
     * queries come back empty and the fourth picks from the whole table. Seen quotes in
     * non-preferred topics can only come from that last query.
     */
    fun loadRandomQuote(context : Context){

        // Locks on the Realm class so threads running this code call Realm.init one at a time.
        synchronized(Realm::class.java) {
            Realm.init(context)
        }

        realmHelper = RealmMigrationHelper(context)
        realm = realmHelper!!.getRealmInstance()

        Log.d("MESAJLARIM", "Generated Data For List")
        // When true, every query below also requires a non-null author.
        noAuthor = preferencesLazy.value.getBoolean("no_author", true)

        // nextInt(size) gives an index from 0 to size-1, so each match is equally likely; an empty
        // result becomes null, which sends control to the next query.
        var quoteRecord =
            realm!!.where(QuoteRecord::class.java)
                .beginGroup()
                .equalTo("userData.seen", false)
                .equalTo("topic.preferred", true)
                .endGroup()
                .run {
                    // isNotNull adds its condition to this same query, and the block then returns
                    // the query so the chain can continue.
                    if (noAuthor)
                    {
                        isNotNull("author")
                        this
                    }
                    else
                        this
                }
                .findAll()
                .let { results -> if (results.isEmpty()) null else results[Random().nextInt(results.size)] }

        //eğer yukarıyla uyumlu alıntı kalmamışsa
        if (quoteRecord == null) {

            quoteRecord =
                realm!!.where(QuoteRecord::class.java)
                    .beginGroup()
                    .equalTo("userData.seen", false)
                    .equalTo("topic.preferred", false)
                    .endGroup()
                    .run {
                        if (noAuthor)
                        {
                            isNotNull("author")
                            this
                        }
                        else
                            this
                    }
                    .findAll()
                    .let { results -> if (results.isEmpty()) null else results[Random().nextInt(results.size)] }
        }

        //eğer yukarıyla uyumlu yine alıntı kalmamışsa
        if (quoteRecord == null){

            quoteRecord =
                realm!!.where(QuoteRecord::class.java)
                    .beginGroup()
                    .equalTo("userData.seen", true)
                    .equalTo("topic.preferred", true)
                    .endGroup()
                    .run {
                        if (noAuthor)
                        {
                            isNotNull("author")
                            this
                        }
                        else
                            this
                    }
                    .findAll()
                    .let { results -> if (results.isEmpty()) null else results[Random().nextInt(results.size)] }
        }

        //eğer buna uyumlu bile kalmamışsa
        if (quoteRecord == null) {

            // This query drops the seen and topic conditions, so it returns null only when no
            // quote exists at all, or no quote with an author when noAuthor is true.
            quoteRecord =
                realm!!.where(QuoteRecord::class.java)
                    .run {
                        if (noAuthor)
                        {
                            isNotNull("author")
                            this
                        }
                        else
                            this
                    }
                    .findAll()
                    .let { results -> if (results.isEmpty()) null else results[Random().nextInt(results.size)] }
        }

        // The record is mapped into a QuoteDM before the callers close the realm, because managed
        // Realm objects cannot be read once their realm is closed; no quote at all maps to null.
        currentQuote = QuoteMapper().mapQuote(quoteRecord)

        // The realm stays open for the theme lookup in updateWidgetView; the callers close it.

    }

    /**
     * isManualUpdate is true only for the refresh button. When "widget_intervals" is "manuel", a
     * scheduled update leaves the quote text alone and only refreshes the background, colours and
     * refresh button.
     */
    fun updateWidgetView(context: Context, appWidgetManager : AppWidgetManager, appWidgetId : Int, isManualUpdate : Boolean)
    {
        val widgetPrefs = PreferenceManager.getDefaultSharedPreferences(context)

        val intentQuote = Intent(context, SplashScreen::class.java)
        intentQuote.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intentQuote.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        intentQuote.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The extra is null when no quote was loaded.
        intentQuote.putExtra("farQuoteId", currentQuote?.id)

        val views = RemoteViews(context.packageName, R.layout.app_widget_layout)

        // A missing preference reads as "day", which counts as automatic updating.
        val widgetAutoUpdate = widgetPrefs.getString("widget_intervals", "day") != "manuel"
        // Without a quote to draw, the update below is partial and keeps the quote shown.
        val drawQuote = (widgetAutoUpdate || isManualUpdate) && currentQuote != null

        if(drawQuote)
        {
            // The widget id is the request code, so each instance opens the quote it shows.
            val pendingIntentQuote = PendingIntent.getActivity(
                context, appWidgetId,
                intentQuote, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            //Set Up the Data To The Widget View
            views.setTextViewText(
                R.id.widget_quote,
                currentQuote!!.quote
            )

            // A quote without an author shows the app name in the author line.
            if(currentQuote!!.author == null)
            {
                views.setTextViewText(
                    R.id.widget_author,
                    context.getString(R.string.app_name)
                )
            }
            else{
                views.setTextViewText(
                    R.id.widget_author,
                    context.getString(R.string.author_name, currentQuote?.author?.name)
                )
            }

            views.setOnClickPendingIntent(R.id.widget_quote, pendingIntentQuote)
            views.setOnClickPendingIntent(R.id.widget_author, pendingIntentQuote)
        }

        // A missing preference reads as true, so the theme background is shown.
        val themeBackground = widgetPrefs.getBoolean("theme_background", true)

        if(themeBackground)
        {
            // Falls back to the first theme when the stored theme can't be found or read
            val themeId = try{
                val currentThemeId = formatPrefsLazy.value.getThemeId()

                // Checks for an EmptyRecord whose id matches the stored theme id; a null realm
                // also leaves theme null, and that picks theme 0.
                val theme = realm?.run {
                    where(EmptyRecord::class.java)
                        .equalTo("id", currentThemeId)
                        .findFirst()
                }

                if (theme == null) 0 else currentThemeId
            }catch (e : Exception)
            {
                0
            }

            // The drawable name is "theme" followed by the id, for example "theme3" for id 3;
            // getIdentifier returns 0 when no drawable has that name.
            views.setImageViewResource(
                R.id.widget_bg_image,
                context.resources.getIdentifier("theme$themeId", "drawable", context.packageName)
            )
            views.setViewVisibility(R.id.widget_bg_image, View.VISIBLE)

            //Text is white when the theme background is shown
            views.setTextColor(R.id.widget_quote, ContextCompat.getColor(context, R.color.uq_white))
            views.setTextColor(R.id.widget_author, ContextCompat.getColor(context, R.color.uq_white))
        }
        else
        {
            views.setViewVisibility(R.id.widget_bg_image, View.GONE)
            views.setTextColor(R.id.widget_quote, ContextCompat.getColor(context, R.color.colorOnSurface))
            views.setTextColor(R.id.widget_author, ContextCompat.getColor(context, R.color.colorOnSurface))
        }

        //the refresh button sends a broadcast that loads a new quote
        val intent = Intent(context, UltimateQuotesAppWidgetProvider::class.java)
        // onReceive compares against this exact action string to recognise a refresh tap.
        intent.action = "myOnClickTag"
        intent.putExtra("appWidgetId", appWidgetId)
        // The widget id is the request code, so each instance's refresh keeps its own appWidgetId
        // extra.
        val pendingIntent =
            PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.remote_view_refresh, pendingIntent)

        Log.d("MESAJLARIM", "The Quote ${currentQuote?.quote} App Widget Id $appWidgetId")

        // A full update replaces the widget's whole layout. A partial update merges only the
        // changes set here, so the quote on screen stays in place.
        if (drawQuote) appWidgetManager.updateAppWidget(appWidgetId, views)
        else appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
    }


    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

    }

    /**
     * super.onReceive passes the standard widget broadcasts on to callbacks such as onUpdate; this
     * override then handles refresh taps itself.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        this.theContext = context

        //Extract the Widget Id From the Intent
        val appWidgetId = intent.getIntExtra("appWidgetId", 0)

        Log.d("MESAJLARIM", "On Receive Provider${intent.action}")

        // The update check runs first, so a tap does nothing while an update is available.
        if ("myOnClickTag" == intent.action && !updateCheckerLazy.value.isUpdateAvailable()) {

            //generate next quote
            loadRandomQuote(context)

            //Redraw The App Widget View
            val appWidgetManager = AppWidgetManager.getInstance(context)

            Log.d("MESAJLARIM", "Updating View $appWidgetId")

            updateWidgetView(context, appWidgetManager, appWidgetId, true)
            // Closed only after the view is built, because the theme lookup needs the realm open.
            realm?.close()
        }

    }

    /**
     * Loads one quote for all the given ids, so every widget updated in this call shows the same
     * quote.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        super.onUpdate(context, appWidgetManager, appWidgetIds)

        this.theContext = context

        Log.d("MESAJLARIM", "Updating View")

        if (!updateCheckerLazy.value.isUpdateAvailable()) {

            loadRandomQuote(context)

            Log.d(
                "MESAJLARIM",
                "On App Widget Update Method : ${currentQuote?.quote}"
            )

            val len: Int = appWidgetIds.size
            for (appWidgetId in appWidgetIds) {

                Log.d(
                    "MESAJLARIM",
                    "App Widgets $len"
                )

                updateWidgetView(context, appWidgetManager, appWidgetId, false)
            }
            realm?.close()
            // Schedules the widget alarm only after a successful redraw.
            WidgetAlarmBroadcast.schedule(context)
        }
        else
        {
            // With an update available, nothing is drawn and no alarm is scheduled.
            Log.d("MESAJLARIM", "Whaaatttt")
        }
    }
}
