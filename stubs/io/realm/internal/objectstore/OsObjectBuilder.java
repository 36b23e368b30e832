package io.realm.internal.objectstore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

/**
 * Stand-in for Realm's OsObjectBuilder: collects the values of a new object by column key, then
 * creates the object in a table, or updates the one with the same primary key.
 */
public class OsObjectBuilder {
    private static final Map<Long, Map<Long, Object>> BUILDERS = new HashMap<>();
    private static long next = 1;

    private static synchronized Map<Long, Object> builder(long builderPtr) {
        Map<Long, Object> values = BUILDERS.get(builderPtr);
        if (values == null) throw new IllegalStateException("No object builder " + builderPtr);
        return values;
    }

    public static synchronized long nativeCreateBuilder() {
        BUILDERS.put(next, new HashMap<>());
        return next++;
    }

    public static synchronized void nativeDestroyBuilder(long builderPtr) {
        BUILDERS.remove(builderPtr);
    }

    public static void nativeAddNull(long builderPtr, long columnKey) {
        builder(builderPtr).put(columnKey, null);
    }

    public static void nativeAddString(long builderPtr, long columnKey, String value) {
        builder(builderPtr).put(columnKey, value);
    }

    public static void nativeAddBoolean(long builderPtr, long columnKey, boolean value) {
        builder(builderPtr).put(columnKey, value);
    }

    public static void nativeAddFloat(long builderPtr, long columnKey, float value) {
        builder(builderPtr).put(columnKey, value);
    }

    public static void nativeAddDate(long builderPtr, long columnKey, long millis) {
        builder(builderPtr).put(columnKey, new Date(millis));
    }

    /** Writes the collected values to the row with their primary key (or a new row); its key. */
    public static long nativeCreateOrUpdateTopLevelObject(long sharedRealmPtr, long tablePtr, long builderPtr, boolean updateExisting, boolean ignoreSameValues) {
        // ignoreSameValues is ignored, so every collected value is written even when unchanged;
        // Realm skips equal values so they raise no change notification. No write transaction is
        // required here either, though Realm requires one.
        Table table = Table.fromNativePtr(tablePtr);
        Map<Long, Object> values = builder(builderPtr);
        long key = Table.NO_MATCH;
        String primaryKey = table.getPrimaryKeyField();
        if (primaryKey != null) {
            key = table.findByPrimaryKey(values.get(table.getColumnKey(primaryKey)));
            if (key != Table.NO_MATCH && !updateExisting) {
                throw new IllegalArgumentException("Primary key value already exists: " + values.get(table.getColumnKey(primaryKey)));
            }
        }
        if (key == Table.NO_MATCH) key = table.createRow();
        for (Map.Entry<Long, Object> value : values.entrySet()) {
            table.setValue(value.getKey(), key, value.getValue());
        }
        return key;
    }
}
