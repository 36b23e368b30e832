/*
 * Writes never reach a file, so all data is lost when the process ends, whereas Realm persists
 * each committed write.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm's native table: the columns and rows of one class of a Realm file, kept in
 * memory. Column keys are column positions; a removed column leaves its key unused. Once the app's
 * model class is bound to the table, the table also holds the live objects of its rows.
 */
public class Table {
    public static final int CLASS_NAME_MAX_LENGTH = 57;
    public static final long NO_MATCH = -1;
    private static final String TABLE_PREFIX = "class_";

    public final OsSharedRealm sharedRealm;
    private final String name;
    private final List<Column> columns = new ArrayList<>();
    private final LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextObjectKey;
    private String primaryKeyField;

    /** The model class bound to this table, and the live object of each row (by object key). */
    public Class<?> modelClass;
    public final LinkedHashMap<Long, Object> objects = new LinkedHashMap<>();
    public final Map<Object, Long> objectKeys = new IdentityHashMap<>();

    static final class Column {
        final String name;
        final RealmFieldType type;
        final String linkTarget;
        final boolean nullable;

        Column(String name, RealmFieldType type, String linkTarget, boolean nullable) {
            this.name = name;
            this.type = type;
            this.linkTarget = linkTarget;
            this.nullable = nullable;
        }
    }

    private final long nativePtr;

    Table(OsSharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.nativePtr = NativePointers.register(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public static Table fromNativePtr(long nativePtr) {
        return NativePointers.get(nativePtr);
    }

    public static String[] nativeGetColumnNames(long nativeTablePtr) {
        return fromNativePtr(nativeTablePtr).getColumnNames();
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long objectKey, float value, boolean isDefault) {
        fromNativePtr(nativeTablePtr).setFloat(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objectKey, long millis, boolean isDefault) {
        fromNativePtr(nativeTablePtr).setDate(columnKey, objectKey, new Date(millis), isDefault);
    }

    public static String getTableNameForClass(String className) {
        return className == null ? null : TABLE_PREFIX + className;
    }

    public static String getClassNameForTable(String tableName) {
        return tableName != null && tableName.startsWith(TABLE_PREFIX) ? tableName.substring(TABLE_PREFIX.length()) : tableName;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        return add(new Column(columnName, type, null, isNullable));
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumnLink(type, columnName, target.getClassName());
    }

    public long addColumnLink(RealmFieldType type, String columnName, String targetClassName) {
        return add(new Column(columnName, type, targetClassName, true));
    }

    private long add(Column column) {
        if (getColumnKey(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + column.name);
        }
        columns.add(column);
        Object initial = column.nullable ? null : defaultValue(column.type);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] values = Arrays.copyOf(row.getValue(), columns.size());
            values[columns.size() - 1] = initial;
            row.setValue(values);
        }
        return columns.size() - 1;
    }

    static Object defaultValue(RealmFieldType type) {
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return Boolean.FALSE;
            case STRING: return "";
            case BINARY: return new byte[0];
            case DATE: return new Date(0);
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            default: return null;
        }
    }

    public void removeColumn(long columnKey) {
        if (getColumnName(columnKey).equals(primaryKeyField)) {
            primaryKeyField = null;
        }
        columns.set((int) columnKey, null);
        for (Object[] values : rows.values()) {
            values[(int) columnKey] = null;
        }
    }

    public long getColumnKey(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i) != null && columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    private Column column(long columnKey) {
        Column column = columnKey >= 0 && columnKey < columns.size() ? columns.get((int) columnKey) : null;
        if (column == null) {
            throw new IllegalArgumentException("No column with key " + columnKey + " in '" + getClassName() + "'");
        }
        return column;
    }

    public String getColumnName(long columnKey) {
        return column(columnKey).name;
    }

    public String[] getColumnNames() {
        List<String> names = new ArrayList<>();
        for (Column column : columns) {
            if (column != null) names.add(column.name);
        }
        return names.toArray(new String[0]);
    }

    public RealmFieldType getColumnType(long columnKey) {
        return column(columnKey).type;
    }

    public boolean isColumnNullable(long columnKey) {
        return column(columnKey).nullable;
    }

    /** The class name a link column points at. */
    public String getLinkTarget(long columnKey) {
        return column(columnKey).linkTarget;
    }

    public String getPrimaryKeyField() {
        return primaryKeyField;
    }

    public void setPrimaryKeyField(String field) {
        if (field != null && getColumnKey(field) == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + field + "' does not exist in '" + getClassName() + "'");
        }
        primaryKeyField = field;
    }

    public long size() {
        return rows.size();
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public List<Long> getObjectKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public long createRow() {
        long key = nextObjectKey++;
        Object[] values = new Object[columns.size()];
        for (int i = 0; i < values.length; i++) {
            Column column = columns.get(i);
            values[i] = column == null || column.nullable ? null : defaultValue(column.type);
        }
        rows.put(key, values);
        return key;
    }

    public void removeRow(long objectKey) {
        rows.remove(objectKey);
        Object object = objects.remove(objectKey);
        if (object != null) objectKeys.remove(object);
    }

    public void clear() {
        rows.clear();
        objects.clear();
        objectKeys.clear();
    }

    public boolean hasRow(long objectKey) {
        return rows.containsKey(objectKey);
    }

    public Object getValue(long columnKey, long objectKey) {
        column(columnKey);
        return row(objectKey)[(int) columnKey];
    }

    public void setValue(long columnKey, long objectKey, Object value) {
        Column column = column(columnKey);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        // No column type check runs here, so a String given to a BOOLEAN column is stored as it
        // is, while Realm refuses a value of the wrong type.
        row(objectKey)[(int) columnKey] = normalize(column.type, value);
    }

    private Object[] row(long objectKey) {
        Object[] values = rows.get(objectKey);
        if (values == null) {
            throw new IllegalStateException("Object " + objectKey + " is not in '" + getClassName() + "'");
        }
        return values;
    }

    /** Values are kept as Long, Float, Double, Boolean, String, Date or byte[]. */
    static Object normalize(RealmFieldType type, Object value) {
        if (value == null) return null;
        switch (type) {
            case INTEGER: return ((Number) value).longValue();
            case FLOAT: return ((Number) value).floatValue();
            case DOUBLE: return ((Number) value).doubleValue();
            case DATE: return value instanceof Number ? new Date(((Number) value).longValue()) : value;
            case OBJECT: return value instanceof Number ? (Object) ((Number) value).longValue() : value;
            default: return value;
        }
    }

    /** The object key of the row whose column holds the value, or NO_MATCH. */
    public long findFirst(long columnKey, Object value) {
        Object wanted = normalize(column(columnKey).type, value);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object stored = row.getValue()[(int) columnKey];
            if (stored == null ? wanted == null : stored.equals(wanted)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    /** The object key of the row with the given primary key value, or NO_MATCH. */
    public long findByPrimaryKey(Object value) {
        return primaryKeyField == null ? NO_MATCH : findFirst(getColumnKey(primaryKeyField), value);
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        row(objectKey);
        return new UncheckedRow(sharedRealm.context, this, objectKey);
    }

    /**
     * Every setter here ignores isDefault, and none calls checkImmutable, so writes outside a
     * write transaction succeed; Realm refuses such writes.
     */
    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        setValue(columnKey, objectKey, value);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        setValue(columnKey, objectKey, value);
    }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) {
        setValue(columnKey, objectKey, value);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        setValue(columnKey, objectKey, value);
    }

    public void setDate(long columnKey, long objectKey, Date value, boolean isDefault) {
        setValue(columnKey, objectKey, value);
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        setValue(columnKey, objectKey, null);
    }

    /** Points the link column of a row at the row with the target object key. */
    public void setLink(long columnKey, long objectKey, long targetObjectKey, boolean isDefault) {
        Table target = sharedRealm.getTable(getTableNameForClass(getLinkTarget(columnKey)));
        long pkColumn = target.getColumnKey(target.getPrimaryKeyField());
        // Stores the target's primary key value, or its object key when it has no primary key. In
        // that second case a removed target row leaves the old key in place and getLink still
        // returns it, unlike Realm, which nulls links to deleted objects.
        setValue(columnKey, objectKey, pkColumn == NO_MATCH ? targetObjectKey : target.getValue(pkColumn, targetObjectKey));
    }

    /** The object key of the row a link column points at, or NO_MATCH for a null link. */
    public long getLink(long columnKey, long objectKey) {
        Object value = getValue(columnKey, objectKey);
        if (value == null) return NO_MATCH;
        Table target = sharedRealm.getTable(getTableNameForClass(getLinkTarget(columnKey)));
        return target.getPrimaryKeyField() == null ? (Long) value : target.findByPrimaryKey(value);
    }

    /** A copy of the columns and rows, for putting them back when a transaction is cancelled. */
    Table copy() {
        Table copy = new Table(sharedRealm, name);
        copy.columns.addAll(columns);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            copy.rows.put(row.getKey(), row.getValue().clone());
        }
        copy.nextObjectKey = nextObjectKey;
        copy.primaryKeyField = primaryKeyField;
        return copy;
    }

    void restore(Table copy) {
        columns.clear();
        columns.addAll(copy.columns);
        rows.clear();
        rows.putAll(copy.rows);
        nextObjectKey = copy.nextObjectKey;
        primaryKeyField = copy.primaryKeyField;
        objects.keySet().retainAll(rows.keySet());
        objectKeys.values().retainAll(rows.keySet());
    }

    /** Throws when the table may not be written now. */
    public void checkImmutable() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
