/*
 * Reads and writes go to the parent Table on each call. Unlike Realm's UncheckedRow, the setters
 * never call parent.checkImmutable(), so writes outside a write transaction are not refused.
 */
package io.realm.internal;

import java.util.Date;

/** Stand-in for Realm's UncheckedRow: a row of a table, addressed by its object key. */
public class UncheckedRow implements Row {
    private final NativeContext context;
    private final Table parent;
    private final long objectKey;

    public UncheckedRow(NativeContext context, Table parent, long objectKey) {
        this.context = context;
        this.parent = parent;
        this.objectKey = objectKey;
    }

    @Override
    public Table getTable() {
        return parent;
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    @Override
    public boolean isValid() {
        return parent.hasRow(objectKey);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = parent.getValue(columnKey, objectKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(parent.getValue(columnKey, objectKey));
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = parent.getValue(columnKey, objectKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public String getString(long columnKey) {
        return (String) parent.getValue(columnKey, objectKey);
    }

    @Override
    public Date getDate(long columnKey) {
        return (Date) parent.getValue(columnKey, objectKey);
    }

    @Override
    public boolean isNull(long columnKey) {
        return parent.getValue(columnKey, objectKey) == null;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return parent.getLink(columnKey, objectKey) == Table.NO_MATCH;
    }

    @Override
    public long getLink(long columnKey) {
        return parent.getLink(columnKey, objectKey);
    }

    @Override
    public void setLong(long columnKey, long value) {
        parent.setLong(columnKey, objectKey, value, false);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        parent.setBoolean(columnKey, objectKey, value, false);
    }

    @Override
    public void setFloat(long columnKey, float value) {
        parent.setFloat(columnKey, objectKey, value, false);
    }

    @Override
    public void setString(long columnKey, String value) {
        parent.setString(columnKey, objectKey, value, false);
    }

    @Override
    public void setDate(long columnKey, Date date) {
        parent.setDate(columnKey, objectKey, date, false);
    }

    @Override
    public void setNull(long columnKey) {
        parent.setNull(columnKey, objectKey, false);
    }

    @Override
    public void setLink(long columnKey, long value) {
        parent.setLink(columnKey, objectKey, value, false);
    }

    @Override
    public void nullifyLink(long columnKey) {
        parent.setNull(columnKey, objectKey, false);
    }
}
