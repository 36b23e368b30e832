package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.util.Lazies;
import app.prefs.BooleanPrefs;

import j.e;
import j.s.b.a;
import j.s.c.j_2;
import j.s.c.k;

public final class VersionReporter {
    public final e analytics$delegate;
    public final Context context;

    /**
     * The preferences are opened on first use, not at construction. They use the same
     * "Zalrirel_Update" file as the other update classes, so all of them share keys.
     */
    public VersionReporter(Context context) {
        j_2.e(context, "context");
        this.context = context;
        // Lazily opens the update preferences
        final class AnalyticsFactory extends k implements a {
            public AnalyticsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(VersionReporter.this.context, "Zalrirel_Update");
            }
        }
        this.analytics$delegate = Lazies.lazy(new AnalyticsFactory());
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
        j_2.c(packageInfo);
        ((BooleanPrefs) this.analytics$delegate.getValue()).putInt("version_code", (int) o.j.b.f.w(packageInfo));
    }
}
