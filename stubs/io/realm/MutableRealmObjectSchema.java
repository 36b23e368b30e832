/*
 * Checks a new field's name, and its type for addField, then adds, links or removes columns
 * directly on the class's table.
 */
package io.realm;

import java.util.Arrays;
import java.util.List;

import io.realm.internal.Table;

/** Stand-in for Realm Java's MutableRealmObjectSchema: adds and removes fields of a class. */
public class MutableRealmObjectSchema extends RealmObjectSchema {
    public MutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        super(realm, schema, table);
    }

    private void checkNewFieldName(String fieldName) {
        RealmSchema.checkNotEmpty(fieldName, "Field name can not be null or empty");
        if (fieldName.contains(".")) throw new IllegalArgumentException("Field name can not contain '.'");
        if (hasField(fieldName)) throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + fieldName);
    }

    /** Adds a field; objects already in the file get null, or 0 / false / "" for a required field. */
    @Override
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewFieldName(fieldName);
        RealmFieldType type = fieldType == null ? null : RealmFieldType.forJavaType(fieldType);
        if (type == null) throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        if (type == RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Use addRealmObjectField() instead to add fields that link to other RealmObjects: " + fieldName);
        }
        List<FieldAttribute> attributeList = Arrays.asList(attributes);
        // INDEXED is accepted but never acted on in this stub, unlike Realm, which adds a search
        // index for it.
        boolean primaryKey = attributeList.contains(FieldAttribute.PRIMARY_KEY);
        if (primaryKey && table.getPrimaryKeyField() != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        boolean nullable = !fieldType.isPrimitive() && !attributeList.contains(FieldAttribute.REQUIRED);
        table.addColumn(type, fieldName, nullable);
        if (primaryKey) table.setPrimaryKeyField(fieldName);
        return this;
    }

    @Override
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewFieldName(fieldName);
        table.addColumnLink(RealmFieldType.OBJECT, fieldName, objectSchema.table);
        return this;
    }

    @Override
    public RealmObjectSchema removeField(String fieldName) {
        RealmSchema.checkNotEmpty(fieldName, "Field name can not be null or empty");
        if (!hasField(fieldName)) throw new IllegalStateException(fieldName + " does not exist.");
        table.removeColumn(table.getColumnKey(fieldName));
        return this;
    }
}
