/*
 * Shows one quote over the lock screen and then winds down the reminder cycle. onCreate runs in a
 * fixed order: an app update only migrates preferences, reschedules the alarm and exits. Otherwise
 * it opens the Realm that every quote and theme lookup reads, then applies the per-day view limit,
 * draws the themed background and counts the view. When a quote exists, it checks for a store
 * update. cleanUp is the common exit from openMainActivity, openPremium, the limit dialog and
 * onDestroy: it stops the reminder service once, schedules the next alarm and removes the task.
 */
package com.zalrirel.ultimatequotes.Activities

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.billing.BillingPreferences
import app.billing.restore.RestoreProductsTask
import app.quote.action.QuoteMapper
import app.quote.action.CampaignChecker
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import app.format.FormatPreferences
import app.lockscreen.AlarmScheduler
import app.lockscreen.LockScreenSettings
import app.lockscreen.ResourceHelper
import app.lockscreen.callbacks.EmptySubscriptionListener
import app.migration.PrefsMigrator
import app.model.QuoteRecord
import app.model.EmptyRecord
import app.prefs.FactsPreferences
import app.prefs.PrefReader
import app.realm.migration.RealmMigrationHelper
import app.update.InAppUpdateListener
import app.update.InAppUpdateManager
import app.update.UpdateChecker
import app.update.VersionReporter
import ui.binding.OpaqueLockScreenNewBinding
import ui.viewmodel.BooleanViewModel

import com.bumptech.glide.Glide

import com.zalrirel.lockscreen.LockScreenService
import com.zalrirel.ultimatequotes.DialogueFragments.ReminderCount
import com.zalrirel.ultimatequotes.LockScreenTasks.QuoteReminderService
import com.zalrirel.ultimatequotes.LockScreenTasks.ReminderAlarmBroadcast
import com.zalrirel.ultimatequotes.R

import io.realm.Realm
import io.realm.RealmObject

import java.util.Calendar
import java.util.Random

class NewLockScreen : AppCompatActivity(), InAppUpdateListener {
    /**
     * Keeps the service stop in cleanUp to one run per activity, since cleanUp can run both from a
     * button and again from onDestroy.
     */
    private var serviceStopped = false

    /**
     * Set only in onCreate's non-update branch, and it must be set before currentQuote,
     * selectedTheme or markQuoteSeen first run, because those lazies and methods read it.
     */
    @get:JvmName("getRealm") lateinit var lockScreenRealm: Realm
    private lateinit var binding: OpaqueLockScreenNewBinding

    private val updateManager by lazy { BillingPreferences(this) }
    /**
     * True when the user is premium or subscribed; it raises the default daily limit in onCreate
     * to 50.
     */
    private val updateAvailable by lazy { updateManager.isPremium() || updateManager.isSubscribed() }

    /**
     * Built on first use with remote config's inAppUpdateType as an Int and this activity as
     * listener, so onUpdateReady logs the start.
     */
    private val updateChecker by lazy {
        InAppUpdateManager(
            this,
            settings.getLong(
                "inAppUpdateType"
            ).toInt(),
            this,
            false
        )
    }

    private val sharedPrefs by lazy { FactsPreferences(this) }

    private val billingHandler by lazy {
        RestoreProductsTask(
            this,
            EmptySubscriptionListener()
        )
    }

    private val lockScreenSettings by lazy { LockScreenSettings(this) }

    private val isLockScreenOk by lazy { lockScreenSettings.isLockScreenOk() }

    private val isLockScreenNotificationOk by lazy { lockScreenSettings.isLockScreenNotificationOk() }

    private val oldSharedPrefsHandler by lazy { PrefReader(this) }
    private val formatPreferences by lazy { FormatPreferences(this) }

    private val isNewUser: Boolean by lazy { PrefReader.hasSharedPrefs(applicationContext, "newuser") }
    /**
     * Read from the old preferences only when the "newuser" preferences exist; otherwise 0 is
     * passed to UpdateChecker and to the migrator.
     */
    private val savedQuoteVersion: Int by lazy { if (isNewUser) oldSharedPrefsHandler.readPref(PrefReader.VERSION_CODE).asInt() else 0 }
    private val versionChecker by lazy { UpdateChecker(this, savedQuoteVersion) }
    private val appUpdated: Boolean by lazy { versionChecker.isUpdateAvailable() }
    private val prefsMigrator by lazy { PrefsMigrator(this) }
    private val analytics by lazy { AnalyticsLogger(this) }
    private val realmHelper by lazy { RealmMigrationHelper(this) }

    /**
     * The broadcast intent that AlarmScheduler schedules; onCreate, onStop and cleanUp all call
     * setNextAlarm with it.
     */
    private val alarmIntent by lazy {
        Intent(this, ReminderAlarmBroadcast::class.java)
            .apply { action = "com.zalrirel.locscreen.ALARM" }
    }

    private val alarmScheduler by lazy {
        AlarmScheduler(context = this, intent = alarmIntent)
    }

    val keyguardManager by lazy { getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager }

    /**
     * When present, currentQuote looks up exactly this id and skips the selection fallbacks.
     */
    private val farQuoteId by lazy { intent?.getStringExtra("farQuoteId") }

    private val settings by lazy { RemoteConfigManager.getInstance() }

    private val campaignChecker by lazy { CampaignChecker(this) }

    /**
     * Mapped once from currentQuote on first read; later changes to the record are not re-mapped.
     */
    @get:JvmName("getQuoteModel") val quoteDm by lazy { QuoteMapper().mapQuote(currentQuote) }

    val currentQuote by lazy {
        // Without an id the quote is chosen in three steps: first an unseen quote from a preferred
        // topic, then any unseen quote, then a random one from all records. With 5 records and
        // none unseen, nextInt(5) picks index 0 to 4. With no records the result is null, and
        // onCreate then closes the screen.
        if (farQuoteId == null) {
            (lockScreenRealm.where(QuoteRecord::class.java)
                .equalTo("userData.seen", false)
                .equalTo("topic.preferred", true)
                .findFirst()
                ?: lockScreenRealm.where(QuoteRecord::class.java)
                    .equalTo("userData.seen", false)
                    .findFirst()
                ?: lockScreenRealm.where(QuoteRecord::class.java)
                    .findAll()
                    .run {
                        val random = Random()
                        if (size > 0) get(random.nextInt(size)) else null
                    }).also {
                Log.d("LockScreenTag", "Lock Screen Quote Found")
            }
        } else {
            lockScreenRealm.where(QuoteRecord::class.java)
                .equalTo("id", farQuoteId)
                .findFirst()
        }
    }

    private val selectedTheme by lazy {
        // Looks up the theme record whose id matches the saved theme id; null leads onCreate to
        // the theme49 fallback background.
        lockScreenRealm.where(EmptyRecord::class.java)
            .equalTo("id", formatPreferences.getThemeId())
            .findFirst()
    }


    /**
     * The service stop is guarded by serviceStopped, but the alarm reschedule and finish run on
     * every call. The next alarm is set only when either lock screen setting is enabled, and
     * finishAndRemoveTask is skipped when the activity is already finishing, as it is when called
     * from onDestroy.
     */
    fun cleanUp() {
        if (!serviceStopped) {
            Log.i("AlarmManagerLogs", "Broadcast unregistered")
            val receivers = mutableListOf<BroadcastReceiver>()
            LockScreenService.lockScreenReceiver?.let {

                val receiverIsRegistered = receivers.contains(it)
                Log.d("Receiver Manager", "is receiver $it registered? $receiverIsRegistered")
                if (receiverIsRegistered) {
                    receivers.remove(it)
                    try {
                        unregisterReceiver(it)
                        Log.d("Receiver Manager", "unregistered receiver: $it")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("Receiver Manager", "Already unregistered")
                    }
                }
            }
            Log.i("AlarmManagerLogs", "Service Stopped")

            val intent = Intent(applicationContext, QuoteReminderService::class.java)
            applicationContext.stopService(intent)
            serviceStopped = true
        }

        Log.i("AlarmManagerLogs", "Updating Future Time")
        if (isLockScreenOk || isLockScreenNotificationOk) {
            ResourceHelper(this).release()
            alarmScheduler.setNextAlarm()
        }

        Log.i("AlarmManagerLogs", "Alarm settled on destroy")
        if (!isFinishing) finishAndRemoveTask()
    }

    fun openMainActivity() {
        // The quote is marked seen before the validity check, so it counts as seen even when
        // MainActivity is not opened.
        markQuoteSeen()
        // isValid is false once the record is deleted or its Realm closed; the quote id is then
        // not passed on, and only cleanUp runs.
        if (RealmObject.isValid(currentQuote!!)) {
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("farQuoteId", currentQuote!!.id)
            }.also { startActivity(it) }
        }
        cleanUp()
    }

    fun openPremium() {
        // Unlike openMainActivity, this does not mark the quote seen.
        if (RealmObject.isValid(currentQuote!!))
            Intent(this, NewPremium::class.java).apply {
                putExtra("cameFromBargainDialog", true)
            }.also {
                startActivity(it)
            }

        cleanUp()
    }

    fun markQuoteSeen() {
        // Realm requires changes to managed objects inside a transaction. A closed Realm or a null
        // quote or userData makes this a no-op.
        lockScreenRealm.takeUnless { it.isClosed }?.executeTransaction {
            currentQuote?.let { quote ->
                quote.userData?.seen = true
            }
        }
    }

    override fun onUpdateReady() {
        analytics.logEvent("in_app_update_started_in_lock_screen", null)
    }

    override fun onStop() {
        super.onStop()
        // Remote config decides whether leaving the screen without a button also schedules the
        // next alarm.
        if (settings.getBoolean("setNextAlarmOnStop")) {
            alarmScheduler.setNextAlarm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("Lock Screen", "Process started")
        // On an update the activity finishes before lockScreenRealm is set, so nothing below may
        // run; onDestroy checks isInitialized for this path.
        if (appUpdated) {
            prefsMigrator.migrateFromVersion(savedQuoteVersion)
            VersionReporter(this).saveVersionCode()
            alarmScheduler.setNextAlarm()
            finish()
            return
        } else {
            lockScreenRealm = realmHelper.getRealmInstance()
        }

        // setShowWhenLocked exists from API 27; older versions use the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){ //27
            setShowWhenLocked(true)
        }else{
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        // The portrait lock is skipped on API 26 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //26
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A new day starts the seen count anew; once today's count has reached the daily count
        // chosen in onboarding, the limit dialog shows instead of a quote and its end closes this
        // screen as the close button does.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // last_day_opened defaults to today, so a first launch does not reset the count. A change
        // from day 365 to day 1 at the new year differs and resets it.
        if (lockScreenSettings.getPrefs().getInt("last_day_opened", today) != today) lockScreenSettings.saveSeenFactsSum(0)
        lockScreenSettings.getPrefs().putInt("last_day_opened", today)
        // The dailyCount is only the default; a stored show_fact_count takes precedence. For
        // example, show_fact_count 10 with 10 seen today shows the dialog.
        val dailyCount = if (updateAvailable) 50 else getString(R.string.quote_counts_fourth).toInt()
        if (lockScreenSettings.getPrefs().getInt("seen_facts_sum_so_far", 0) >= lockScreenSettings.getPrefs().getInt("show_fact_count", dailyCount)) {
            // The ViewModel outlives recreation; its value is reset to false on each onCreate, and
            // only a later true from the dialog triggers cleanUp.
            ViewModelProvider(this).get(BooleanViewModel::class.java).enabled.apply { value = false }
                .observe(this) { if (it) cleanUp() }
            // After recreation the fragment manager restores the dialog, so it is shown only on a
            // fresh start.
            if (savedInstanceState == null) ReminderCount().show(supportFragmentManager, "reminder_count")
            return
        }

        Log.d("Lock Screen", "Before inflation of layout")

        binding = OpaqueLockScreenNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("MESAJLARIM", "Selected Theme  + ${selectedTheme?.themeName}")
        selectedTheme?.let {
            // The theme name is resolved as a drawable resource name in this package.
            Glide.with(this)
                .load(resources.getIdentifier(it.themeName, "drawable", packageName))
                .into(binding.lockScBg)
        } ?: Glide.with(this).load(R.drawable.theme49).into(binding.lockScBg)

        intent?.getStringExtra("fromNotification")?.let {
            if (it == "yes")
                analytics.logEvent(
                    "Lock_Screen_From_Notification",
                    Bundle().apply { putString("content_type", "Lock_Screen") }
                )
        }
        // The view is counted before the null-quote check below, so a launch that finds no quote
        // still adds one.
        lockScreenSettings.saveSeenFactsSum(
            lockScreenSettings.getPrefs().getInt("seen_facts_sum_so_far", 0) + 1
        )

        campaignChecker.refreshCampaign()

        Log.d("Lock Screen", "Campaign checked")
        // Reached when no record matches; the task is removed without a quote shown.
        if (currentQuote == null) {
            if (!isFinishing) finishAndRemoveTask()
            return
        }

        Log.d("Lock Screen", "Data bound")
        // The store is asked for an app update, started as remote config's inAppUpdateType says
        updateChecker.checkForFlexibleUpdate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardCallback = object : KeyguardManager.KeyguardDismissCallback() {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreation (configuration change) keeps the task, the service and the alarm.
        if (!isChangingConfigurations) cleanUp()
        // The Realm is closed after cleanUp, which does not use it.
        if (::lockScreenRealm.isInitialized && !lockScreenRealm.isClosed) lockScreenRealm.close()
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume, including when onCreate returned early at the daily limit.
        updateChecker.registerInstallListener()

        Log.d("Billing", "Starting Restore Process")
        // A restore connection is started each time the screen resumes.
        billingHandler.startConnection()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
