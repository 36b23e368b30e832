package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmModel;

/** Stand-in for Realm's ColumnIndices: the column keys of each model class of an open file. */
public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap = new HashMap<>();

    /**
     * The map is never filled in this stub, so every lookup throws; Realm returns the column info
     * of each class in the schema.
     */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = classToColumnInfoMap.get(clazz);
        if (columnInfo == null) throw new IllegalStateException("No column info for " + clazz);
        return columnInfo;
    }
}
