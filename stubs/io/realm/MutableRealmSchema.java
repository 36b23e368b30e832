/*
 * Turns a class name into its table name, then looks up or creates that table and wraps it in a
 * mutable object schema.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/** Stand-in for Realm Java's MutableRealmSchema: the schema a migration changes. */
class MutableRealmSchema extends RealmSchema {
    MutableRealmSchema(BaseRealm realm) {
        super(realm, new ColumnIndices());
    }

    @Override
    public RealmObjectSchema get(String className) {
        checkNotEmpty(className, EMPTY_STRING_MSG);
        String tableName = Table.getTableNameForClass(className);
        if (!realm.sharedRealm.hasTable(tableName)) return null;
        return new MutableRealmObjectSchema(realm, this, realm.sharedRealm.getTable(tableName));
    }

    @Override
    public RealmObjectSchema create(String className) {
        checkNotEmpty(className, EMPTY_STRING_MSG);
        if (className.length() > Table.CLASS_NAME_MAX_LENGTH) {
            throw new IllegalArgumentException("Class name is too long. Limit is " + Table.CLASS_NAME_MAX_LENGTH + " characters: " + className.length());
        }
        return new MutableRealmObjectSchema(realm, this, realm.sharedRealm.createTable(Table.getTableNameForClass(className)));
    }
}
