/*
 * Here the pointer from nativeCreatePersistedProperty indexes a Java Property in NativePointers,
 * where Realm returns the address of a native property object.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/** Stand-in for Realm's Property: one field of a class schema. */
public class Property {
    public final String name;
    public final RealmFieldType type;
    public final boolean isPrimaryKey;
    public final boolean isIndexed;
    public final boolean isRequired;
    public final String linkedClassName;

    public Property(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.isPrimaryKey = isPrimaryKey;
        this.isIndexed = isIndexed;
        this.isRequired = isRequired;
        this.linkedClassName = linkedClassName;
    }

    private static final int NULLABLE = 64;

    /** The type number of a field type, with the flag of a nullable field. */
    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        return fieldType.getNativeValue() | (isRequired ? 0 : NULLABLE);
    }

    /** Makes a property and returns its pointer. */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        RealmFieldType fieldType = null;
        for (RealmFieldType candidate : RealmFieldType.values()) {
            if (candidate.getNativeValue() == (type & ~NULLABLE)) fieldType = candidate;
        }
        return NativePointers.register(new Property(name, fieldType, isPrimaryKey, isIndexed, (type & NULLABLE) == 0, null));
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public String getLinkedObjectName() {
        return linkedClassName;
    }
}
