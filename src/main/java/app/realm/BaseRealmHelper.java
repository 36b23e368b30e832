package app.realm;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Opens the user's quote database, files/default.realm, encrypted with the key RealmKeyManager
 * keeps. On the first start the database is made from the bundled seed populated.realm by
 * recreateDefaultRealm; after an app update (RealmState.initialized, or syncRealms called by the
 * update service) migrateRealms carries the user's data into the new seed, which replaces it.
 */
public abstract class BaseRealmHelper {
    /**
     * Shared by every helper in the process. Each cache is rebuilt when its directory is not the
     * current files directory.
     */
    public static RealmConfiguration cachedConfig;
    public static RealmConfiguration cachedPopulatedConfig;

    private final Context helperContext;
    private final RealmMigration migration;
    private final long schemaVersion;
    /** The user's database as last opened by getRealmInstance(). */
    public Realm currentRealm;
    /** The seed database of this app version, opened when a sync needs it. */
    public final Lazy<Realm> realm = LazyKt.lazy(() -> Realm.getInstance(getPopulatedConfig()));

    public BaseRealmHelper(Context context, RealmMigration migration, long schemaVersion) {
        this.helperContext = context;
        this.migration = migration;
        this.schemaVersion = schemaVersion;
    }

    /** Makes files/default.realm from the opened seed, with the given key; closes the seed. */
    public abstract void recreateDefaultRealm(Realm populatedRealm, byte[] key);

    /** Carries the user's data from the old database into the seed, which then replaces it. */
    public abstract void migrateRealms(Realm populatedRealm, Realm defaultRealm);

    public byte[] getEncryptionKey() {
        // Realm needs a 64-byte key, so the stored text must decode to exactly 64 bytes: 86 Base64
        // characters without padding.
        return Base64.decode(new RealmKeyManager(helperContext).getOrCreateKey(), Base64.NO_PADDING);
    }

    public byte[] getPopulatedEncryptionKey() {
        // The key is the UTF-8 bytes of the decoded text, so that text must encode to exactly 64
        // bytes.
        return new RealmSetup(helperContext).decodeText().getBytes(StandardCharsets.UTF_8);
    }

    public RealmConfiguration getConfig() {
        if (cachedConfig == null || !cachedConfig.getRealmDirectory().equals(helperContext.getFilesDir())) {
            cachedConfig = new RealmConfiguration.Builder()
                    .schemaVersion(schemaVersion)
                    .migration(migration)
                    .compactOnLaunch()
                    .encryptionKey(getEncryptionKey())
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .build();
        }
        return cachedConfig;
    }

    public RealmConfiguration getPopulatedConfig() {
        if (cachedPopulatedConfig == null || !cachedPopulatedConfig.getRealmDirectory().equals(helperContext.getFilesDir())) {
            cachedPopulatedConfig = new RealmConfiguration.Builder()
                    .schemaVersion(schemaVersion)
                    .compactOnLaunch()
                    .encryptionKey(getPopulatedEncryptionKey())
                    .assetFile("populated.realm")
                    .name("populated.realm")
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .build();
        }
        return cachedPopulatedConfig;
    }

    /**
     * Opens the user's database: made from the seed when it does not exist yet, synced with the
     * seed first when an update asked for it.
     */
    public Realm getRealmInstance() {
        // getConfig sets no name, so the user's database is Realm's default.realm; this check
        // relies on that.
        if (!new File(helperContext.getFilesDir(), "default.realm").exists()) {
            // a copy of the seed left from an earlier version is replaced by this version's asset
            Realm.deleteRealm(getPopulatedConfig());
            recreateDefaultRealm(Realm.getInstance(getPopulatedConfig()), getEncryptionKey());
        } else if (RealmState.initialized) {
            syncRealms();
        }
        currentRealm = Realm.getInstance(getConfig());
        return currentRealm;
    }

    /** Carries the user's data into this version's seed, which becomes the user's database. */
    public void syncRealms() {
        // Cleared first, so getRealmInstance does not sync again even if the migration below
        // throws.
        RealmState.initialized = false;
        // The seed is deleted so the lazy realm opens a fresh copy of this version's asset.
        Realm.deleteRealm(getPopulatedConfig());
        currentRealm = Realm.getInstance(getConfig());
        // realm.getValue() opens the seed only on its first use in this helper; a later sync
        // reuses that instance.
        migrateRealms(realm.getValue(), currentRealm);
        // DEFAULT start on Dispatchers.Main dispatches, so RealmInitContinuation runs only after
        // syncRealms has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RealmInitContinuation(this, null));
    }
}
