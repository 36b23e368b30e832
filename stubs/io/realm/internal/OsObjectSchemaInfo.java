package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmFieldType;

/** Stand-in for Realm's OsObjectSchemaInfo: the fields a model class expects its table to have. */
public class OsObjectSchemaInfo {
    private final String className;
    private final boolean embedded;
    private final List<Property> properties = new ArrayList<>();

    private final long nativePtr;

    public OsObjectSchemaInfo(String className, boolean embedded) {
        this.className = className;
        this.embedded = embedded;
        this.nativePtr = NativePointers.register(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** Adds the properties at the given pointers to the schema at the given pointer. */
    public static void nativeAddProperties(long nativePtr, long[] persistedPropertyPtrs, long[] computedPropertyPtrs) {
        OsObjectSchemaInfo info = NativePointers.get(nativePtr);
        for (long pointer : persistedPropertyPtrs) {
            info.addProperty(NativePointers.get(pointer));
        }
        for (long pointer : computedPropertyPtrs) {
            info.addProperty(NativePointers.get(pointer));
        }
    }

    public String getClassName() {
        return className;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public List<Property> getProperties() {
        return Collections.unmodifiableList(properties);
    }

    /** The property with this name, or null. */
    public Property getProperty(String propertyName) {
        for (Property property : properties) {
            if (property.name.equals(propertyName)) return property;
        }
        return null;
    }

    /** The position of a property, which is the key of its column. */
    public long getPropertyIndex(String propertyName) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(propertyName)) return i;
        }
        throw new IllegalStateException("Property '" + propertyName + "' of class '" + className + "' is not in the schema.");
    }

    public Property getPrimaryKeyProperty() {
        for (Property property : properties) {
            if (property.isPrimaryKey) return property;
        }
        return null;
    }

    void addProperty(Property property) {
        properties.add(property);
    }

    /** Builds the schema of a class from its persisted (and computed) properties. */
    public static class Builder {
        private final OsObjectSchemaInfo info;

        /**
         * The two capacity arguments are ignored here, whereas Realm sizes its arrays of property
         * pointers with them.
         */
        public Builder(String className, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.info = new OsObjectSchemaInfo(className, embedded);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            info.addProperty(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            info.addProperty(new Property(name, type, false, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
