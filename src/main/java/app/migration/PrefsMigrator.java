/*
 * Moves settings from the older preferences read through PrefReader into the newer
 * LockScreenSettings, FormatPreferences and FactsPreferences stores, choosing steps by the version
 * code the app is upgrading from. Each store is a Lazy built from the same context on first use,
 * so only the stores a migration path needs are created. migrateFromVersion runs three separate
 * version checks in order. Below 161 it sets RealmState.initialized. Below 134, for a "newuser"
 * store that has not been transferred yet, it copies lock-screen and style values and reschedules
 * the alarm and worker. Below 144 it copies the swipe dialog flag.
 */
package app.migration;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.core.AppDefaults;
import kotlin.LazyKt;
import app.format.FormatPreferences;
import app.lockscreen.AlarmScheduler;
import app.lockscreen.LockScreenSettings;
import app.prefs.FactsPreferences;
import app.prefs.PrefReader;
import app.prefs.PrefValue;
import app.realm.RealmState;

import com.zalrirel.ultimatequotes.LockScreenTasks.LockScreenAlarmWorker;
import com.zalrirel.ultimatequotes.LockScreenTasks.ReminderAlarmBroadcast;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PrefsMigrator {
    public final Context context;
    /**
     * Kotlin's lazy runs its initializer once, on the first getValue, and caches the result; this
     * one reuses the shared factory instead of an anonymous Function0.
     */
    public final Lazy appDefaults =
            LazyKt.lazy(PrefsHandlerFactory.INSTANCE);
    public final Lazy sharedPrefsHandler =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new PrefReader(PrefsMigrator.this.context);
                }
            });
    public final Lazy prefsStore =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new FactsPreferences(PrefsMigrator.this.context);
                }
            });
    public final Lazy lockScreenSettings =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new LockScreenSettings(PrefsMigrator.this.context);
                }
            });
    public final Lazy quoteStyleStore =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new FormatPreferences(PrefsMigrator.this.context);
                }
            });
    /**
     * The check runs once per migrator; both branches that test it reuse the cached Boolean.
     */
    public final Lazy isNewUser =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return Boolean.valueOf(PrefReader.hasSharedPrefs(PrefsMigrator.this.context, "newuser"));
                }
            });

    /**
     * Nothing is read or built here; preference stores are created from this context only when a
     * lazy field is first accessed.
     */
    public PrefsMigrator(Context context) {
        this.context = context;
    }

    public final PrefReader getSharedPrefsHandler() {
        return (PrefReader) this.sharedPrefsHandler.getValue();
    }

    public final FactsPreferences getPrefsStore() {
        return (FactsPreferences) this.prefsStore.getValue();
    }

    /**
     * The three checks do not depend on each other. For example, 130 runs all three blocks (the
     * last two only if isNewUser holds), 140 runs the first and third, 150 runs only the first,
     * and 161 or higher runs none.
     */
    public final void migrateFromVersion(int oldVersionCode) {
        Log.d("MESAJLARIM", "Vercod Old is " + oldVersionCode);
        if (oldVersionCode < 161) {
            RealmState.initialized = true;
        }
        // The version is tested first, so for versions of 134 or higher this condition never
        // evaluates isNewUser or opens FactsPreferences. The isPrefsTransferred flag keeps the
        // transfer from running twice even if the method is called again with a low version.
        if (oldVersionCode < 134 && ((Boolean) this.isNewUser.getValue()) && !getPrefsStore().getPrefs().getBoolean("isPrefsTransferred", false)) {
            LockScreenSettings prefs2 = (LockScreenSettings) this.lockScreenSettings.getValue();
            PrefReader prefHandler = this.getSharedPrefsHandler();
            prefs2.getPrefs().putBoolean("is_lock_screen_ok", prefHandler.readPref(PrefReader.isLockScreenOk).asBoolean());
            prefs2.getPrefs().putBoolean("is_lock_screen_notification_ok", prefHandler.readPref(PrefReader.isLockScreenNotificationOk).asBoolean());
            prefs2.getPrefs().putBoolean("is_night_ok", prefHandler.readPref(PrefReader.isNightOk).asBoolean());
            prefs2.getPrefs().putBoolean("is_evening_ok", prefHandler.readPref(PrefReader.isEveningOk).asBoolean());
            prefs2.getPrefs().putBoolean("is_morning_ok", prefHandler.readPref(PrefReader.isMorningOk).asBoolean());
            prefs2.getPrefs().putBoolean("is_afternoon_ok", prefHandler.readPref(PrefReader.isAfternoonOk).asBoolean());
            prefs2.getPrefs().putInt("last_day_opened", prefHandler.readPref(PrefReader.lastDayOpened).asInt());
            prefs2.saveSeenFactsSum(prefHandler.readPref(PrefReader.factsSeenToday).asInt());
            prefs2.getPrefs().putInt("show_fact_count", prefHandler.readPref(PrefReader.showFactCount).asInt());
            // The stored show time is a string: null, empty or non-numeric text all leave showTime
            // at 0, while "1500" is written as 1500L.
            PrefValue showTimePref = getSharedPrefsHandler().readPref(PrefReader.showTime);
            String showTimeValue = showTimePref.value;
            long showTime = 0L;
            if (showTimeValue != null && !showTimeValue.equals("")) {
                try {
                    showTime = Long.parseLong(showTimePref.value);
                } catch (NumberFormatException e) {
                    // an unparsable value keeps the default of 0
                }
            }
            prefs2.getPrefs().putLong("show_time", showTime);
            // Any exception while copying style values skips the rest of this block only. Values
            // already written stay, and the alarm rescheduling and transfer flag below still run.
            try {
                FormatPreferences quoteStyleStore = (FormatPreferences) this.quoteStyleStore.getValue();
                quoteStyleStore.getPrefs().putInt("selected_theme_id", getSharedPrefsHandler().readPref(PrefReader.selectedThemeId).asInt());
                quoteStyleStore.setFontId(getSharedPrefsHandler().readPref(PrefReader.selectedFontId).asInt());
                quoteStyleStore.setTextAlign(((AppDefaults) this.appDefaults.getValue()).getTextAlignFromName(getSharedPrefsHandler().readPref(PrefReader.textAlign).asString()));
                quoteStyleStore.setTextSize(((AppDefaults) this.appDefaults.getValue()).getTextSizeFromName(getSharedPrefsHandler().readPref(PrefReader.textSize).asString()));
                quoteStyleStore.getPrefs().putInt("color_index", getSharedPrefsHandler().readPref(PrefReader.textColor).asInt());
            } catch (Exception e) {
                Log.d("MESAJLARIM", "Person is old so what");
            }
            // This runs after the lock-screen values are written, so the scheduler and worker see
            // the migrated settings. The intent targets ReminderAlarmBroadcast with the
            // lock-screen alarm action.
            Intent intent = new Intent(prefs2.context, ReminderAlarmBroadcast.class);
            intent.setAction("com.zalrirel.locscreen.ALARM");
            AlarmScheduler alarmScheduler = new AlarmScheduler(prefs2.context, intent);
            alarmScheduler.updateAlarm();
            alarmScheduler.updateWorker(LockScreenAlarmWorker.class);
            // The flag is written last, so an exception outside the style try block leaves it
            // unset, and the transfer runs again on the next call.
            getPrefsStore().getPrefs().putBoolean("isPrefsTransferred", true);
        }
        // This copy is not guarded by isPrefsTransferred, so it repeats whenever the method is
        // called with a version below 144 for a "newuser" store.
        if (((Boolean) this.isNewUser.getValue()) && oldVersionCode < 144) {
            getPrefsStore().getPrefs().putBoolean("is_swipe_dialog_show", getSharedPrefsHandler().readPref(PrefReader.swipeDialogShown).asBoolean());
        }
    }
}
