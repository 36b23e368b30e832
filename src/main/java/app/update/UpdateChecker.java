/*
 * Decides whether the app has been updated by comparing the installed version code with the one
 * kept in the AnalyticsHolder store under "version_code". Four lazy delegates cache the store, the
 * PackageInfo for this package, and the name and code taken from that PackageInfo, so both derived
 * values share one cached package lookup. isUpdateAvailable logs both codes and records the
 * current code when the stored one reads 0. It returns true only when the installed code is
 * higher. A failed package lookup surfaces from the lazy delegate as NameNotFoundException and
 * yields false.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UpdateChecker {
    public final Context context;
    public final int defaultVersionCode;
    /**
     * Each delegate computes its value on the first getValue() call and returns the cached value
     * afterwards. versionName and versionCode both read packageInfo, so whichever is read first
     * triggers the package lookup.
     */
    public final Lazy preferences$delegate;
    public final Lazy packageInfo$delegate;
    public final Lazy versionName$delegate;
    public final Lazy versionCode$delegate;

    public UpdateChecker(Context context, int defaultVersionCode) {
        super();
        this.defaultVersionCode = defaultVersionCode;
        this.context = context;
        this.preferences$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new AnalyticsHolder(UpdateChecker.this.context);
            }
        });
        this.packageInfo$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                try {
                    return UpdateChecker.this.context.getPackageManager().getPackageInfo(UpdateChecker.this.context.getPackageName(), 0);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Lets the checked NameNotFoundException leave invoke(), which declares no exceptions.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        this.versionName$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return ((PackageInfo) UpdateChecker.this.packageInfo$delegate.getValue()).versionName;
            }
        });
        this.versionCode$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // getLongVersionCode returns a long, and the cast to int keeps only its low 32
                // bits. That int is what gets compared with the stored int.
                return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode((PackageInfo) UpdateChecker.this.packageInfo$delegate.getValue());
            }
        });
    }

    public final int getSavedVersionCode() {
        // When there is no "version_code" entry, the constructor's defaultVersionCode is returned.
        // A default of 0 is treated as "no record" in isUpdateAvailable.
        return ((AnalyticsHolder) this.preferences$delegate.getValue()).getAnalytics().getInt("version_code", this.defaultVersionCode);
    }

    public final int getCurrentVersionCode() {
        return ((Number)this.versionCode$delegate.getValue()).intValue();
    }

    public final boolean isUpdateAvailable() {
        try {
            // Never runs; makes the catch below legal, since the lazy package info lookup can throw it unchecked.
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            StringBuilder versionMessage = new StringBuilder();
            versionMessage.append("Version: ");
            versionMessage.append((String)this.versionName$delegate.getValue());
            versionMessage.append(" Version Code: ");
            versionMessage.append(this.getCurrentVersionCode());
            Log.d("Update_Sample", versionMessage.toString());
            int savedVersionCode = this.getSavedVersionCode();
            StringBuilder oldVersionMessage = new StringBuilder();
            oldVersionMessage.append("Version Code Old: ");
            oldVersionMessage.append(savedVersionCode);
            Log.d("Update_Sample", oldVersionMessage.toString());
            int previousVersionCode = savedVersionCode;
            // A stored 0 counts as no record, so the current code is written and also used as the
            // previous one, which makes the comparison below false. For example, with stored 0 and
            // installed 12, the value 12 is saved and the method returns false.
            if (savedVersionCode == 0) {
                previousVersionCode = this.getCurrentVersionCode();
                ((AnalyticsHolder) this.preferences$delegate.getValue()).getAnalytics().put("version_code", this.getCurrentVersionCode());
            }

            // The stored value is written only in the 0 case above, never here. With stored 10 and
            // installed 12 this returns true, and it keeps returning true on later calls while the
            // stored value stays 10.
            if (this.getCurrentVersionCode() > previousVersionCode) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // Reached when the package lookup fails; the method then falls through to return
            // false.
            exception.printStackTrace();
        }

        return false;
    }
}
