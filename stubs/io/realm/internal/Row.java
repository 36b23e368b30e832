/*
 * Declares only part of Realm's Row: there are no double or binary accessors.
 */
package io.realm.internal;

import java.util.Date;

/** Stand-in for Realm's Row: one object's values in a table, by column key. */
public interface Row {
    Table getTable();

    long getObjectKey();

    boolean isValid();

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    float getFloat(long columnKey);

    String getString(long columnKey);

    Date getDate(long columnKey);

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setFloat(long columnKey, float value);

    void setString(long columnKey, String value);

    void setDate(long columnKey, Date date);

    void setNull(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
