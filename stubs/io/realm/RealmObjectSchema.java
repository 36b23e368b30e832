package io.realm;

import io.realm.internal.Table;

/** Stand-in for Realm Java's RealmObjectSchema: the fields of one class of a Realm file. */
public abstract class RealmObjectSchema {
    protected final BaseRealm realm;
    protected final RealmSchema schema;
    public final Table table;

    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }

    public boolean hasField(String fieldName) {
        return table.getColumnKey(fieldName) != Table.NO_MATCH;
    }

    public String getPrimaryKey() {
        return table.getPrimaryKeyField();
    }

    public RealmFieldType getFieldType(String fieldName) {
        long column = table.getColumnKey(fieldName);
        if (column == Table.NO_MATCH) throw new IllegalArgumentException("Field name doesn't exist on object '" + getClassName() + "': " + fieldName);
        return table.getColumnType(column);
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema);

    public abstract RealmObjectSchema removeField(String fieldName);
}
