package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's ColumnInfo: the column key of each field of a model class, looked up by
 * name in the class's schema.
 */
public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;
    private final boolean mutable;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.columnKeys = new HashMap<>(mapSize);
        this.mutable = mutable;
    }

    /** Records the column of a field (by its name in the file) and returns its key. */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long key = objectSchemaInfo.getPropertyIndex(internalName);
        columnKeys.put(javaName, key);
        return key;
    }

    public long getColumnKey(String javaName) {
        Long key = columnKeys.get(javaName);
        return key == null ? Table.NO_MATCH : key;
    }

    public boolean isMutable() {
        return mutable;
    }

    /** Copies the column keys of one column info of the same class into another. */
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
