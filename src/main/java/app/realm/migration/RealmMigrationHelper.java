package app.realm.migration;

import android.content.Context;
import android.util.Log;

import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.TextRecord;
import kotlin.LazyKt;
import app.realm.BaseRealmHelper;
import app.reward.RewardPrefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import kotlin.Lazy;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bridges an old default realm and a populated realm: user state from the old one is carried into
 * the populated copy, which then replaces default.realm.
 */
public final class RealmMigrationHelper extends BaseRealmHelper {
    public final Lazy secureRandom;
    public final Context context;

    public RealmMigrationHelper(@NotNull Context context) {
        // Schema version 12 must match the version the migration's last step (11 to 12) reaches
        // and the builders below use.
        super(context, new ThemeRealmMigration(), 12L);
        this.context = context;
        // The SecureRandom is made on first use of secureRandom, not at construction.
        secureRandom = LazyKt.lazy(DefaultKeyProvider.INSTANCE);
    }

    /**
     * With a null realm nothing is queried, written or closed; only the log line runs.
     */
    @Override
    public void recreateDefaultRealm(@Nullable Realm defaultRealm, @NotNull byte[] key) {

        RealmResults watchedQuotes = null;
        if (defaultRealm != null) {
            // all FactRecord objects of the realm
            watchedQuotes = defaultRealm.where(FactRecord.class).findAll();
        }
        Log.d("Realm", "Creating Realm when default not there");
        if (defaultRealm != null) {
            // The rank rewrite commits before the copy, so the copied file already holds the new
            // ranks.
            defaultRealm.executeTransaction(new UserDataRankTransaction(watchedQuotes));
        }
        if (defaultRealm != null) {
            // This overwrites default.realm in the files directory with a copy encrypted under the
            // given key.
            File realmPopulatedFile = new File(context.getFilesDir(), "default.realm");
            defaultRealm.writeEncryptedCopyTo(realmPopulatedFile, key);
        }
        if (defaultRealm != null) {
            // Closed last because the copy needs the realm still open.
            defaultRealm.close();
        }
    }


    /**
     * Order matters: all queries run before either realm is closed, the transaction runs on the
     * populated realm, the default file is deleted, the populated realm is copied over it, and
     * only then is the populated source deleted.
     */
    @Override
    public void migrateRealms( @Nullable Realm migratedRealm
            ,  @Nullable Realm defaultRealm) {
        RewardPrefs rewardsPrefs = new RewardPrefs(context);

        // Stays null when defaultRealm is null; RealmDataMigrator then skips carrying user state.
        RealmResults oldTextRes;
        if (defaultRealm != null) {
            // all TextRecord objects of the old realm
            oldTextRes = defaultRealm.where(TextRecord.class).findAll();
        } else {
            oldTextRes = null;
        }

        RealmResults newTextRes;
        if (migratedRealm != null) {
            // all TextRecord objects of the populated realm
            newTextRes = migratedRealm.where(TextRecord.class).findAll();
        } else {
            newTextRes = null;
        }


        // Non-null only when defaultRealm is given; RealmDataMigrator then carries no seen flags
        // otherwise.
        RealmResults watchedQuotes;
        if (defaultRealm != null) {
            // QuoteRecord objects of the old realm whose user data is marked as seen
            watchedQuotes = defaultRealm.where(QuoteRecord.class).equalTo("userData.seen", true).findAll();
        } else {
            watchedQuotes = null;
        }
        Log.d("Realm Helper", "Her bir görüntülenmiş eski default realm user data populated realme aktarılmak üzere" +
                "bulunmaya başlandı");
        if (migratedRealm != null) {
            // The transaction reads results bound to defaultRealm, so that realm must still be
            // open here.
            migratedRealm.executeTransaction(new RealmDataMigrator(newTextRes, oldTextRes, rewardsPrefs, watchedQuotes));
        }

        if (currentRealm != null) {
            currentRealm.close();
        }
        // The default realm must be closed before its file can be deleted below.
        if (defaultRealm != null) {
            defaultRealm.close();
        }

        boolean copied = false;
        try {
            byte[] key = getEncryptionKey();
            ThemeRealmMigration migrationClass = new ThemeRealmMigration();
            // The config is built once and cached in the shared static field; later calls reuse it
            // whatever key getEncryptionKey returns then.
            RealmConfiguration config = BaseRealmHelper.cachedConfig;
            if (config == null) {
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                builder.schemaVersion(12L);
                builder.migration(migrationClass);
                builder.compactOnLaunch();
                builder.encryptionKey(key);
                builder.allowWritesOnUiThread(true);
                builder.allowQueriesOnUiThread(true);
                config = builder.build();
                BaseRealmHelper.cachedConfig = config;
            }
            // Deleting the default realm's files first leaves the target path free for the copy.
            Realm.deleteRealm(config);
            Log.d("Realm Helper", "Populated realm copy process started");
            if (migratedRealm != null) {
                File realmPopulatedFile = new File(context.getFilesDir(), "default.realm");
                // Failures here are only printed; the populated realm, which then holds the only
                // copy of the migrated data, is kept.
                migratedRealm.writeEncryptedCopyTo(realmPopulatedFile, getEncryptionKey());
            }
            copied = true;
            Log.d("Realm Helper", "Populated realm copy process ended");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (migratedRealm != null) {

            migratedRealm.close();
            // Deletion is attempted only once the populated realm reports closed, since open
            // instances block deleteRealm, and only after its copy into default.realm succeeded.
            if (migratedRealm.isClosed() && copied) {
                byte[] populatedKey = getPopulatedEncryptionKey();
                RealmConfiguration config = BaseRealmHelper.cachedPopulatedConfig;
                if (config == null) {
                    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                    builder.schemaVersion(12L);
                    builder.compactOnLaunch();
                    builder.encryptionKey(populatedKey);
                    // the populated realm is shipped as an asset file
                    // Both fields point at the same asset name so the populated realm is read from
                    // and stored under populated.realm.
                    builder.assetFile("populated.realm");
                    builder.name("populated.realm");
                    builder.allowWritesOnUiThread(true);
                    builder.allowQueriesOnUiThread(true);
                    config = builder.build();
                    BaseRealmHelper.cachedPopulatedConfig = config;
                }
                // Removes the populated source after its content has been copied into
                // default.realm.
                Realm.deleteRealm(config);
            }
        }



        Log.d("Realm Helper", "Populated realm deleted");
    }
}
