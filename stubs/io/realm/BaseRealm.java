/*
 * Opening a configuration takes a lock on OsSharedRealm and joins a store that is already
 * registered for the same file, after checking that its key hash matches. Otherwise it builds a
 * store from the asset, a new file or the existing file, checks the key, migrates, writes the
 * store to disk if the file is new, and registers it. Every later call goes through checkIfValid,
 * so it fails once the instance is closed or when it runs on another thread.
 */
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

/**
 * Stand-in for Realm Java's BaseRealm: an open Realm file, confined to the thread that opened it.
 * Opening a file that is missing copies the configured asset (or creates an empty file); the key of
 * the configuration is kept with the file and must match when the file is opened again; a file of
 * an older schema version is brought up to date by the configured migration.
 */
public abstract class BaseRealm implements Closeable {
    public static volatile Context applicationContext;
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema;
    private final boolean ownsFile;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm, boolean ownsFile) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.ownsFile = ownsFile;
        this.schema = new MutableRealmSchema(this);
    }

    /** Opens the file of a configuration (or joins it if it is open). */
    static OsSharedRealm open(RealmConfiguration configuration) {
        File file = new File(configuration.getPath());
        String keyHash = OsSharedRealm.hashKey(configuration.getEncryptionKey());
        synchronized (OsSharedRealm.class) {
            OsSharedRealm store = OsSharedRealm.acquireOpen(file);
            if (store != null) {
                if (!Objects.equals(store.getKeyHash(), keyHash)) {
                    store.release();
                    throw new IllegalArgumentException("Wrong key used to decrypt Realm.");
                }
                return store;
            }
            if (!file.exists() && configuration.hasAssetFile()) {
                try (InputStream in = applicationContext.getAssets().open(configuration.getAssetFilePath())) {
                    store = OsSharedRealm.read(in, file);
                } catch (IOException e) {
                    throw new RealmFileException("Could not resolve the path to the asset file: " + configuration.getAssetFilePath(), e);
                }
                if (store.getKeyHash() == null) store.setKeyHash(keyHash);
            } else if (!file.exists()) {
                store = OsSharedRealm.create(file, configuration.getEncryptionKey(), configuration.getSchemaVersion());
            } else {
                store = OsSharedRealm.read(file);
            }
            if (!Objects.equals(store.getKeyHash(), keyHash)) {
                throw new RealmFileException("Unable to open a realm at path '" + file + "': Realm file decryption failed.");
            }
            migrate(configuration, store);
            if (!file.exists()) store.write();
            OsSharedRealm.register(store);
            return store;
        }
    }

    private static void migrate(RealmConfiguration configuration, OsSharedRealm store) {
        long stored = store.getSchemaVersion();
        long wanted = configuration.getSchemaVersion();
        if (stored > wanted) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", wanted, stored));
        }
        if (stored == wanted) return;
        if (configuration.getMigration() == null) {
            throw new RealmMigrationNeededException(configuration.getPath(), "Realm on disk need to migrate from v" + stored + " to v" + wanted);
        }
        configuration.getMigration().migrate(new DynamicRealm(configuration, store), stored, wanted);
        store.setSchemaVersion(wanted);
        store.write();
    }

    /** The object of a row of a model class's table. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        // acceptDefaultValue and excludeFields are ignored in this stub, which returns the object
        // already bound to the row; Realm passes them on to the proxy it builds.
        return (E) TypedTables.bind(sharedRealm, clazz).objects.get(rowKey);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The schema version of the file. */
    public long getVersion() {
        return sharedRealm.getSchemaVersion();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Always false in this stub, unlike Realm, where a frozen instance returns true.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void checkAllowQueriesOnUiThread() {
        if (!configuration.isAllowQueriesOnUiThread() && Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RealmException("Queries on the UI thread have been disabled. They can be enabled by setting 'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        TypedTables.flush(sharedRealm);
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
        TypedTables.reload(sharedRealm);
    }

    public void writeCopyTo(File destination) {
        writeEncryptedCopyTo(destination, null);
    }

    /** Writes the file's content to a new file, kept with the given key. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        if (destination == null) throw new IllegalArgumentException("The destination argument cannot be null");
        checkIfValid();
        if (destination.exists()) {
            throw new RealmFileException("File at path '" + destination + "' already exists");
        }
        if (key != null && key.length != Realm.ENCRYPTION_KEY_LENGTH) {
            throw new IllegalArgumentException(String.format("The provided key must be %s bytes. Yours was: %s", Realm.ENCRYPTION_KEY_LENGTH, key.length));
        }
        TypedTables.flush(sharedRealm);
        sharedRealm.writeTo(destination, OsSharedRealm.hashKey(key));
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) return;
        if (sharedRealm.isInTransaction()) cancelTransaction();
        closed = true;
        if (ownsFile) sharedRealm.release();
    }

    /** What a model proxy being built reads its realm, row and columns from. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
