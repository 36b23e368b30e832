/*
 * Reads lock-screen switches from a BooleanPrefs store named "LockScreen" and writes a running sum
 * of seen facts to it. A Kotlin Lazy creates the store, so the first getter or save call builds it
 * and later calls reuse that instance.
 */
package app.lockscreen;

import android.content.Context;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockScreenSettings {

    public final Context context;

    public final Lazy<BooleanPrefs> prefs;

    public final BooleanPrefs getPrefs() {
        return prefs.getValue();
    }

    /**
     * Builds a new store on every call, and the lazy initializer calls it once, so a direct call
     * yields an instance separate from the one getPrefs returns.
     */
    public final BooleanPrefs createPrefs() { return new BooleanPrefs(context, "LockScreen"); }

    public LockScreenSettings(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final class PrefsInitializer extends Lambda<BooleanPrefs> implements Function0<BooleanPrefs> {
            PrefsInitializer() {
                super(0);
            }

            @Override public BooleanPrefs invoke() {
                return createPrefs();
            }
        }
        // The preferences are only opened on first access.
        prefs = LazyKt.lazy(new PrefsInitializer());
    }

    /**
     * Each of the five flags defaults to true when its key was never stored.
     */
    public final boolean isAfternoonOk() {
        return getPrefs().getBoolean("is_afternoon_ok", true);
    }

    public final boolean isEveningOk() {
        return getPrefs().getBoolean("is_evening_ok", true);
    }

    public final boolean isLockScreenNotificationOk() {
        return getPrefs().getBoolean("is_lock_screen_notification_ok", true);
    }

    public final boolean isLockScreenOk() {
        return getPrefs().getBoolean("is_lock_screen_ok", true);
    }

    public final boolean isMorningOk() {
        return getPrefs().getBoolean("is_morning_ok", true);
    }

    /**
     * Replaces the stored sum rather than adding to it.
     */
    public final void saveSeenFactsSum(final int newSum) {
        getPrefs().putInt("seen_facts_sum_so_far", newSum);
    }
}
