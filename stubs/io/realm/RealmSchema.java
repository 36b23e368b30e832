package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/** Stand-in for Realm Java's RealmSchema: the classes of a Realm file. */
public abstract class RealmSchema {
    static final String EMPTY_STRING_MSG = "Null or empty class names are not allowed";

    protected final BaseRealm realm;
    public final ColumnIndices columnIndices;

    protected RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    /** The schema of a class, or null if the file has no such class. */
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(Table.getTableNameForClass(className));
    }

    /** The table of a model class. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return TypedTables.bind(realm.sharedRealm, clazz);
    }

    /** Throws when the column keys of the model classes are not known. */
    public void checkColumnKeys() {
        if (columnIndices == null) throw new IllegalStateException("Attempt to use column key before set.");
    }

    public static void checkNotEmpty(String str, String error) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException(error);
        }
    }
}
