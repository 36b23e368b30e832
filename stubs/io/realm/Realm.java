package io.realm;

import android.content.Context;

import java.io.File;
import java.util.IdentityHashMap;

import io.realm.internal.OsSharedRealm;

/** Stand-in for Realm Java's Realm: a file of the app's model objects, opened on one thread. */
public class Realm extends BaseRealm {
    public static final int ENCRYPTION_KEY_LENGTH = 64;
    private static RealmConfiguration defaultConfiguration;

    /** A write transaction's work; executeTransaction commits it, or cancels it if it throws. */
    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm, true);
    }

    /** Sets the application context the configurations use (and the default configuration). */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    /** As init(Context); the user agent names the app to a sync server, which the app has none of. */
    public static synchronized void init(Context context, String userAgent) {
        init(context);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration, open(configuration));
    }

    /** Deletes the file of a configuration; not allowed while it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        File file = new File(configuration.getPath());
        synchronized (OsSharedRealm.class) {
            int open = OsSharedRealm.getOpenCount(file);
            if (open > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remaining open instances: " + open);
            }
            // Only the file itself is deleted here, while Realm also deletes the files it keeps
            // beside it, such as the .lock file.
            return !file.exists() || file.delete();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkIfValid();
        checkInTransaction();
        return TypedTables.copy(sharedRealm, object, false, new IdentityHashMap<>());
    }

    /**
     * The import flags are ignored in this stub, while with CHECK_SAME_VALUES_BEFORE_SET Realm
     * writes only the fields whose value differs.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkIfValid();
        checkInTransaction();
        if (TypedTables.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return TypedTables.copy(sharedRealm, object, true, new IdentityHashMap<>());
    }
}
