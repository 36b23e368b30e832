package app.realm.migration;

import android.content.Context;
import android.util.Log;

import com.android.tools.r8.GeneratedOutlineSupport;
import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.TextRecord;
import com.app.data.util.Lazies;
import app.realm.BaseRealmHelper;
import app.reward.RewardPrefs;

import app.model2.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsRealmConfig;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.Util;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import kotlin.Lazy;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bridges an old default realm and a populated realm: user state from the old one is carried into
 * the populated copy, which then replaces default.realm.
 */
public final class RealmMigrationHelper extends BaseRealmHelper {
    public final Lazy keyProvider;
    public final Context context;

    public RealmMigrationHelper(@NotNull Context context) {
        // Schema version 12 must match the version the migration's last step (11 to 12) reaches
        // and the builders below use.
        super(context, new ThemeRealmMigration(), 12L);
        this.context = context;
        // The key is produced on first use of keyProvider, not at construction.
        keyProvider = Lazies.lazy(DefaultKeyProvider.INSTANCE);
    }

    /**
     * With a null realm nothing is queried, written or closed; only the log line runs.
     */
    @Override
    public void recreateDefaultRealm(@Nullable Realm defaultRealm, @NotNull byte[] key) {

        RealmResults watchedQuotes = null;
        if (defaultRealm != null) {
            // all FactRecord objects of the realm
            DescriptorOrdering ordering = GeneratedOutlineSupport.e(defaultRealm);
            TableQuery query = null;
            // Every model class implements RealmModel here, so query is set; if it were not,
            // validateQuery below would throw a NullPointerException.
            if (RealmModel.class.isAssignableFrom(FactRecord.class)) {
                Table table = defaultRealm.schema.getSchemaForClass(FactRecord.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            defaultRealm.checkIfValid();
            defaultRealm.checkAllowQueriesOnUiThread();
            OsSharedRealm sharedRealm = defaultRealm.sharedRealm;
            int osResultsField = OsResults.o;
            // Validation must precede native result creation, since the native handle is read
            // right after.
            query.validateQuery();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
            watchedQuotes = GeneratedOutlineSupport.d(defaultRealm, new OsResults(sharedRealm, query.table, nativeCreateResults), FactRecord.class);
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
            DescriptorOrdering ordering = GeneratedOutlineSupport.e(defaultRealm);
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(TextRecord.class)) {
                query = null;
            } else {
                Table table = defaultRealm.schema.getSchemaForClass(TextRecord.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            defaultRealm.checkIfValid();
            defaultRealm.checkAllowQueriesOnUiThread();
            OsSharedRealm sharedRealm = defaultRealm.sharedRealm;
            int osResultsField = OsResults.o;
            query.validateQuery();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
            oldTextRes = GeneratedOutlineSupport.d(defaultRealm, new OsResults(sharedRealm, query.table, nativeCreateResults), TextRecord.class);
        } else {
            oldTextRes = null;
        }

        RealmResults newTextRes;
        if (migratedRealm != null) {
            // all TextRecord objects of the populated realm
            DescriptorOrdering ordering = GeneratedOutlineSupport.e(migratedRealm);
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(TextRecord.class)) {
                query = null;
            } else {
                Table table = migratedRealm.schema.getSchemaForClass(TextRecord.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            migratedRealm.checkIfValid();
            migratedRealm.checkAllowQueriesOnUiThread();
            OsSharedRealm sharedRealm = migratedRealm.sharedRealm;
            int osResultsField = OsResults.o;
            query.validateQuery();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
            newTextRes = GeneratedOutlineSupport.d(migratedRealm, new OsResults(sharedRealm, query.table, nativeCreateResults), TextRecord.class);
        } else {
            newTextRes = null;
        }


        // Non-null only when defaultRealm is given; RealmDataMigrator fails its null check
        // otherwise, aborting the transaction.
        RealmResults watchedQuotes;
        if (defaultRealm != null) {
            // QuoteRecord objects of the old realm whose user data is marked as seen
            DescriptorOrdering ordering = GeneratedOutlineSupport.e(defaultRealm);
            RealmObjectSchema quoteSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(QuoteRecord.class)) {
                quoteSchema = null;
                query = null;
            } else {
                quoteSchema = defaultRealm.schema.getSchemaForClass(QuoteRecord.class);
                Table table = quoteSchema.table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            // Always non-null, so the isNull branch below never runs and the query matches seen ==
            // true.
            Boolean seenValue = Boolean.TRUE;
            defaultRealm.checkIfValid();
            FieldDescriptor descriptor = quoteSchema.getFieldDescriptors("userData.seen", RealmFieldType.BOOLEAN);
            if (seenValue == null) {
                query.isNull(descriptor.getColumnKeysInPath(), descriptor.getNativeTablePointersInPath());
            } else {
                long[] columnKeys = descriptor.getColumnKeysInPath();
                long[] tablePointers = descriptor.getNativeTablePointersInPath();
                query.nativeEqual(query.nativePtr, columnKeys, tablePointers, true);
                // Marks the query for re-validation after the added condition.
                query.queryValidated = false;
            }
            defaultRealm.checkIfValid();
            defaultRealm.checkAllowQueriesOnUiThread();
            OsSharedRealm sharedRealm = defaultRealm.sharedRealm;
            int osResultsField = OsResults.o;
            query.validateQuery();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
            watchedQuotes = GeneratedOutlineSupport.d(defaultRealm, new OsResults(sharedRealm, query.table, nativeCreateResults), QuoteRecord.class);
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

        try {
            byte[] key = getEncryptionKey();
            ThemeRealmMigration migrationClass = new ThemeRealmMigration();
            // The config is built once and cached in the shared static field; later calls reuse it
            // whatever key getEncryptionKey returns then.
            RealmConfiguration config = BaseRealmHelper.cachedConfig;
            if (config == null) {
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
                builder.schemaVersion(12L);
                builder.migration = migrationClass;
                builder.b();
                builder.encryptionKey(key);
                builder.n = true;
                builder.m = true;
                config = builder.build();
                BaseRealmHelper.cachedConfig = config;
            }
            // Deleting the default realm's files first leaves the target path free for the copy.
            Realm.deleteRealm(config);
            Log.d("Realm Helper", "Populated realm copy process started");
            if (migratedRealm != null) {
                File realmPopulatedFile = new File(context.getFilesDir(), "default.realm");
                // Failures here are only printed; the method goes on and deletes the populated
                // realm anyway.
                migratedRealm.writeEncryptedCopyTo(realmPopulatedFile, getEncryptionKey());
            }
            Log.d("Realm Helper", "Populated realm copy process ended");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (migratedRealm != null) {

            migratedRealm.close();
            // Deletion is attempted only once the populated realm reports closed, since open
            // instances block deleteRealm.
            if (migratedRealm.isClosed()) {
                byte[] populatedKey = getPopulatedEncryptionKey();
                RealmConfiguration config = BaseRealmHelper.cachedPopulatedConfig;
                if (config == null) {
                    RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
                    builder.schemaVersion(12L);
                    builder.b();
                    builder.encryptionKey(populatedKey);
                    // the populated realm is shipped as an asset file
                    if (Util.isEmptyString("populated.realm")) {
                        throw new IllegalArgumentException("A non-empty asset file path must be provided");
                    }
                    if (builder.durability == OsRealmConfig.Durability.MEM_ONLY) {
                        throw new RealmException("Realm can not use in-memory configuration if asset file is present.");
                    }
                    // Both fields point at the same asset name so the populated realm is read from
                    // and stored under populated.realm.
                    builder.c = "populated.realm";
                    builder.b = "populated.realm";
                    builder.n = true;
                    builder.m = true;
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
