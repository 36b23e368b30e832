/*
 * Emulates Realm's native shared realm in plain Java, whereas Realm keeps its data in its own
 * binary format through its native core. Open files are shared through a static map keyed by
 * absolute path, with a count of users. Tables live in memory, and each commit rewrites the whole
 * file as UTF-8 JSON lines through a temporary file and a rename. An encryption key only has its
 * SHA-256 hex recorded in the header, and the rows are written unencrypted, unlike Realm, which
 * encrypts the file's contents with the key. A write transaction takes a reentrant lock and
 * deep-copies every table, so cancelling puts those copies back.
 */
package io.realm.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmFileException;

/**
 * Stand-in for Realm's OsSharedRealm: one Realm file, read into tables when it is first opened and
 * kept in memory while any Realm instance has it open; every committed write transaction writes the
 * file again. The file is plain text with one JSON object a line: a header with the schema version
 * and a SHA-256 hash of the encryption key the file was written with (none for a file written
 * without a key), then one line per class (its fields and primary key) and one line per object
 * (links hold the primary key of the object they point at).
 */
public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> OPEN = new HashMap<>();
    private static long nextNativePtr = 1;

    public final NativeContext context = new NativeContext();
    private final File file;
    private final long nativePtr;
    private String keyHash;
    private long schemaVersion;
    private final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, Table> snapshot;
    private long version;
    private int refCount;

    /** Identifies a state of the file: the count of transactions committed since it was opened. */
    public static final class VersionID {
        public final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }

    private OsSharedRealm(File file) {
        this.file = file;
        synchronized (OsSharedRealm.class) {
            this.nativePtr = nextNativePtr++;
        }
    }

    // ---- open files

    /** The store of a file that is open, counting one more user; null if the file is not open. */
    public static synchronized OsSharedRealm acquireOpen(File file) {
        OsSharedRealm store = OPEN.get(file.getAbsolutePath());
        if (store != null) store.refCount++;
        return store;
    }

    /** Records a store read or created by the caller as open, with one user. */
    public static synchronized void register(OsSharedRealm store) {
        store.refCount = 1;
        OPEN.put(store.file.getAbsolutePath(), store);
    }

    public static synchronized int getOpenCount(File file) {
        OsSharedRealm store = OPEN.get(file.getAbsolutePath());
        return store == null ? 0 : store.refCount;
    }

    /** One user closed the file; the last one drops it from memory. */
    public void release() {
        synchronized (OsSharedRealm.class) {
            if (--refCount <= 0) OPEN.remove(file.getAbsolutePath());
        }
    }

    /**
     * Unlike opening a Realm, which creates the file on disk, nothing is written here: the file
     * appears at the first commit or write(), and the store is not in the open map until register
     * is called.
     */
    public static OsSharedRealm create(File file, byte[] key, long schemaVersion) {
        OsSharedRealm store = new OsSharedRealm(file);
        store.keyHash = hashKey(key);
        store.schemaVersion = schemaVersion;
        return store;
    }

    public static OsSharedRealm read(File file) {
        try (InputStream in = new java.io.FileInputStream(file)) {
            return read(in, file);
        } catch (IOException e) {
            throw new RealmFileException("Unable to open a realm at path '" + file + "': " + e.getMessage(), e);
        }
    }

    /** Reads a file's content (e.g. a bundled asset) as the store of the given file. */
    public static OsSharedRealm read(InputStream in, File file) {
        OsSharedRealm store = new OsSharedRealm(file);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line = reader.readLine();
            if (line == null) {
                throw new RealmFileException("Unable to open a realm at path '" + file + "': Invalid format of Realm file.");
            }
            JSONObject header = new JSONObject(line);
            store.schemaVersion = header.getLong("schemaVersion");
            store.keyHash = header.has("key") ? header.getString("key") : null;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                JSONObject entry = new JSONObject(line);
                if (entry.has("class")) {
                    store.readClass(entry);
                } else {
                    store.readObject(entry);
                }
            }
        } catch (IOException | JSONException | RuntimeException e) {
            throw new RealmFileException("Unable to open a realm at path '" + file + "': Invalid format of Realm file. " + e.getMessage(), e);
        }
        return store;
    }

    private void readClass(JSONObject entry) throws JSONException {
        Table table = createTable(Table.getTableNameForClass(entry.getString("class")));
        JSONObject fields = entry.getJSONObject("fields");
        Iterator<String> names = fields.keys();
        while (names.hasNext()) {
            String name = names.next();
            String type = fields.getString(name);
            if (type.startsWith("OBJECT:")) {
                table.addColumnLink(RealmFieldType.OBJECT, name, type.substring(7));
            } else {
                boolean nullable = type.endsWith("?");
                table.addColumn(RealmFieldType.valueOf(nullable ? type.substring(0, type.length() - 1) : type), name, nullable);
            }
        }
        if (entry.has("primaryKey")) table.setPrimaryKeyField(entry.getString("primaryKey"));
    }

    private void readObject(JSONObject entry) throws JSONException {
        String className = entry.getString("@class");
        Table table = tables.get(Table.getTableNameForClass(className));
        if (table == null) throw new JSONException("Object of unknown class " + className);
        long key = table.createRow();
        Iterator<String> names = entry.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (name.equals("@class")) continue;
            long column = table.getColumnKey(name);
            if (column == Table.NO_MATCH) throw new JSONException(className + " has no field " + name);
            Object value = entry.isNull(name) ? null : entry.get(name);
            if (value != null && table.getColumnType(column) == RealmFieldType.BINARY) {
                value = Base64.getDecoder().decode((String) value);
            }
            table.setValue(column, key, value);
        }
    }

    /** Writes the tables to a file, recording the hash of the key (none for a null key). */
    public synchronized void writeTo(File target, String targetKeyHash) {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        File temp = new File(target.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            JSONObject header = new JSONObject().put("realm", 1).put("schemaVersion", schemaVersion);
            if (targetKeyHash != null) header.put("key", targetKeyHash);
            out.write(header.toString() + "\n");
            for (Table table : tables.values()) {
                JSONObject fields = new JSONObject();
                for (String name : table.getColumnNames()) {
                    long column = table.getColumnKey(name);
                    RealmFieldType type = table.getColumnType(column);
                    fields.put(name, type == RealmFieldType.OBJECT ? "OBJECT:" + table.getLinkTarget(column)
                            : type.name() + (table.isColumnNullable(column) ? "?" : ""));
                }
                JSONObject entry = new JSONObject().put("class", table.getClassName()).put("fields", fields);
                if (table.getPrimaryKeyField() != null) entry.put("primaryKey", table.getPrimaryKeyField());
                out.write(entry.toString() + "\n");
            }
            for (Table table : tables.values()) {
                for (long key : table.getObjectKeys()) {
                    JSONObject entry = new JSONObject().put("@class", table.getClassName());
                    for (String name : table.getColumnNames()) {
                        Object value = table.getValue(table.getColumnKey(name), key);
                        if (value instanceof Date) value = ((Date) value).getTime();
                        if (value instanceof byte[]) value = Base64.getEncoder().encodeToString((byte[]) value);
                        entry.put(name, value == null ? JSONObject.NULL : value);
                    }
                    out.write(entry.toString() + "\n");
                }
            }
        } catch (IOException | JSONException e) {
            temp.delete();
            throw new RealmFileException("Unable to write a realm at path '" + target + "': " + e.getMessage(), e);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new RealmFileException("Unable to write a realm at path '" + target + "'");
        }
    }

    /** Writes the tables back to this store's own file. */
    public void write() {
        writeTo(file, keyHash);
    }

    /**
     * The key only yields a lowercase hex SHA-256 digest to record and compare, while Realm uses
     * the key itself to encrypt and decrypt the data.
     */
    public static String hashKey(byte[] key) {
        if (key == null) return null;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- properties

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public VersionID getVersionID() {
        return new VersionID(version);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    // ---- tables

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) throw new IllegalArgumentException("The class '" + Table.getClassNameForTable(name) + "' doesn't exist in this Realm.");
        return table;
    }

    public synchronized Table createTable(String name) {
        if (tables.containsKey(name)) throw new IllegalArgumentException("Class already exists: " + Table.getClassNameForTable(name));
        Table table = new Table(this, name);
        tables.put(name, table);
        return table;
    }

    public synchronized List<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    // ---- transactions

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Takes the write lock (waiting for another thread's transaction) and remembers the tables. */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<String, Table> table : tables.entrySet()) {
                snapshot.put(table.getKey(), table.getValue().copy());
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                write();
                version++;
                snapshot = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Puts the tables back as they were when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                tables.keySet().retainAll(snapshot.keySet());
                for (Map.Entry<String, Table> table : snapshot.entrySet()) {
                    tables.get(table.getKey()).restore(table.getValue());
                }
                snapshot = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
