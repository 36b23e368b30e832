package app.model2;

import io.realm.BaseRealm;
import io.realm.MutableRealmObjectSchema;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.internal.Table;

import java.util.Locale;

/**
 * Schema that works on the live file through sharedRealm; the null passed to super means no column
 * indices are supplied up front.
 */
public class RealmSchemaImpl extends RealmSchema {

    public RealmSchemaImpl(BaseRealm realm) {
        super(realm, null);
    }

    /**
     * Creates the table for a given model class name and returns its schema.
     *
     */
    @Override
    public RealmObjectSchema create(String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);

        // Verify the class name length can be handled in native core
        if (className.length() > Table.CLASS_NAME_MAX_LENGTH) {
            throw new IllegalArgumentException( String.format(Locale.US, "Class name is too long. Limit is %1$d characters: %2$s", Table.CLASS_NAME_MAX_LENGTH, className));
        }

        return new MutableRealmObjectSchema(realm, this, realm.sharedRealm.createTable(internalTableName));
    }

    /**
     * Returns the schema class for a given model name.
     *
     */
    @Override
    public RealmObjectSchema get(String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);

        // Returns null for a missing class instead of throwing, so callers must check the result.
        if (!realm.sharedRealm.hasTable(internalTableName)) {
            return null;
        }

        Table table = realm.sharedRealm.getTable(internalTableName);
        return new MutableRealmObjectSchema(realm, this, table);
    }
}
