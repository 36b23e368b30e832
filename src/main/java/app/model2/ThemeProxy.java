/*
 * Binds an EmptyRecord to one row of the ThemeRM table, which holds an integer id, a theme_name
 * string and an isPremium flag, and exposes them through read-only getters. ThemeColumnInfo holds
 * the three column keys. realm$injectObjectContext moves the realm, row and those keys from the
 * thread-local context into proxyState. The schema is built directly from native property handles.
 * Equality compares realm file, version, table and row key, and hashing uses all of these except
 * the version.
 */
package app.model2;

import app.model.EmptyRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

public class ThemeProxy extends EmptyRecord implements RealmObjectProxy, ThemeInterface{
    /**
     * Built once when the class loads, from native property handles, by createSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();
    public ThemeColumnInfo columnInfo;
    public ProxyState<EmptyRecord> proxyState;

    public static final class ThemeColumnInfo extends ColumnInfo {
        public long idColumn;

        public long isPremiumColumn;

        public long themeNameColumn;

        public ThemeColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Room for three column entries, one per addColumnDetails call below, mutable so copy
            // may overwrite them.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ThemeRM");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.themeNameColumn = addColumnDetails("theme_name", "theme_name", objectSchemaInfo);
            this.isPremiumColumn = addColumnDetails("isPremium", "isPremium", objectSchemaInfo);
        }

        @Override // io.realm.internal.ColumnInfo
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Overwrites all three keys of the destination (second argument) with the source's;
            // both must be ThemeColumnInfo or the casts throw ClassCastException.
            ThemeColumnInfo themeColumnInfo = (ThemeColumnInfo) columnInfo;
            ThemeColumnInfo themeColumnInfo2 = (ThemeColumnInfo) columnInfo2;
            themeColumnInfo2.idColumn = themeColumnInfo.idColumn;
            themeColumnInfo2.themeNameColumn = themeColumnInfo.themeNameColumn;
            themeColumnInfo2.isPremiumColumn = themeColumnInfo.isPremiumColumn;
        }
    }

    public ThemeProxy() {
        // setConstructionFinished marks the proxy as built, which the state bound by realm$injectObjectContext
        // depends on.
        this.proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Only the first call builds the state, so the context must already hold the realm, row
        // and column info for the ThemeRM table.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (ThemeColumnInfo) objectContext.columnInfo;
            ProxyState<EmptyRecord> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.realm = objectContext.realm;
            proxyState.row = objectContext.row;
            proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    @Override // app.model2.ThemeInterface
    public int getId() {
        this.proxyState.realm.checkIfValid();
        // Stored as a long and narrowed to int, so values outside the int range wrap; for example,
        // 4294967303 (2^32 + 7) comes back as 7.
        return (int) this.proxyState.row.getLong(this.columnInfo.idColumn);
    }

    @Override // app.model2.ThemeInterface
    public String getThemeName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.themeNameColumn);
    }

    @Override // app.model2.ThemeInterface
    public boolean isPremium() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.isPremiumColumn);
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // convertFromRealmFieldType is given true for each field, which marks all three as
        // required; only id carries the primary-key flag.
        long idProperty = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, false);
        long themeNameProperty = Property.nativeCreatePersistedProperty("theme_name", Property.convertFromRealmFieldType(RealmFieldType.STRING, true),
                false, false);
        long isPremiumProperty = Property.nativeCreatePersistedProperty("isPremium", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true),
                false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("ThemeRM", false);
        // The empty second array means the table gets no computed properties.
        OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.getNativePtr(), new long[]{idProperty, themeNameProperty, isPremiumProperty}, new long[0]);
        return osObjectSchemaInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ThemeProxy.class != obj.getClass()) {
            return false;
        }
        ThemeProxy themeProxy = (ThemeProxy) obj;
        String path = this.proxyState.realm.configuration.path;
        String path2 = themeProxy.proxyState.realm.configuration.path;
        // Same identity rule as the other proxy: the path, the realm version, the table name and
        // the object key must all match, and two null paths or table names count as equal.
        if ((path == null || path.equals(path2)) && (path != null || path2 == null)) {
            if (this.proxyState.realm.getVersion() != themeProxy.proxyState.realm.getVersion()) {
                return false;
            }
            if (!this.proxyState.realm.sharedRealm.getVersionID().equals(themeProxy.proxyState.realm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.row.getTable().getName();
            String otherTableName = themeProxy.proxyState.row.getTable().getName();
            if ((tableName == null || tableName.equals(otherTableName)) && (tableName != null || otherTableName == null)) {
                return this.proxyState.row.getObjectKey() == themeProxy.proxyState.row.getObjectKey();
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ProxyState<EmptyRecord> proxyState = this.proxyState;
        int pathHash = proxyState.realm.configuration.path != null ? proxyState.realm.configuration.path.hashCode() : 0;
        int result = (527 + pathHash) * 31;
        String tableName = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getObjectKey();
        // Same formula as the other proxy; for example, null path, null table name and key 3 give
        // 16337*31 + 3 = 506450.
        return ((result + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index));
    }

    @Override // java.lang.Object
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ThemeRM = proxy[");
        sb.append("{");
        sb.append("id");
        sb.append(":");
        sb.append(getId());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("theme_name");
        sb.append(":");
        sb.append(getThemeName());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("isPremium");
        sb.append(":");
        sb.append(isPremium());
        // isPremium is the last field, so its closing brace and the list bracket end the string.
        return sb.append("}").append("]").toString();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
}
