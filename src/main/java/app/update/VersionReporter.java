package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VersionReporter {
    public final Lazy prefs;
    public final Context context;

    /**
     * The preferences are opened on first use, not at construction. They use the same
     * "Zalrirel_Update" file as the other update classes, so all of them share keys.
     */
    public VersionReporter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Lazily opens the update preferences
        final class PrefsFactory extends Lambda implements Function0 {
            public PrefsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(VersionReporter.this.context, "Zalrirel_Update");
            }
        }
        this.prefs = LazyKt.lazy(new PrefsFactory());
    }

    /**
     * Stores this package's version code under "version_code".
     */
    public final void saveVersionCode() {
        PackageInfo packageInfo;
        try {
            packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // When the lookup fails, packageInfo is null by the time this check runs.
        Intrinsics.checkNotNull(packageInfo);
        ((BooleanPrefs) this.prefs.getValue()).putInt("version_code", (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo));
    }
}
