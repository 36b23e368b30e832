/*
 * Backs one persisted FontRM row with a Java object. realm$injectObjectContext copies this
 * thread's object context into columnInfo and proxyState. Each getter then checks that the realm
 * is still valid and reads one column of the live row by its column key. FontRMColumnInfo resolves
 * the six column keys by name from the schema, and createExpectedObjectSchemaInfo describes the
 * six required properties of the table. The class defines getters only, and equals and hashCode
 * identify an object by realm path, table name and object key.
 */
package app.model2;

import app.model.PlaceholderRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Proxy for a FontRM row: each getter reads the live row through columnInfo, so it works only
 * after realm$injectObjectContext has filled columnInfo and proxyState.
 */
public class FontRMProxy extends PlaceholderRecord implements RealmObjectProxy, FontRMInterface {
  /**
   * Built once when the class loads; it lists the name, type and flags of each column that the
   * FontRM table is expected to have.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this row's table; null until realm$injectObjectContext copies them from the
   * context.
   */
  public FontRMColumnInfo columnInfo;
  /**
   * Holds the realm, the row, the default-value flag and the excluded field names; a non-null
   * value also marks that injection has already happened.
   */
  public ProxyState<PlaceholderRecord> proxyState;

  public FontRMProxy() {
    // proxyState is set by realm$injectObjectContext before this runs, and setters look at
    // isUnderConstruction until setConstructionFinished is called.
    proxyState.setConstructionFinished();
  }

  @Override
  public  int getId() {
    // checkIfValid runs before every read, so a closed realm fails here instead of at the row
    // lookup.
    proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the int cast keeps only its low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) (proxyState.getRow$realm().getLong(columnInfo.idIndex));
  }

  @Override
  public  String getFontKey() {
    proxyState.getRealm$realm().checkIfValid();
        return (String) (proxyState.getRow$realm().getString(columnInfo.fontKeyIndex));
  }

  @Override
  public  boolean isBold() {
    proxyState.getRealm$realm().checkIfValid();
        return (boolean) (proxyState.getRow$realm().getBoolean(columnInfo.isBoldIndex));
  }

  @Override
  public  boolean isPremium() {
    proxyState.getRealm$realm().checkIfValid();
        return (boolean) (proxyState.getRow$realm().getBoolean(columnInfo.isPremiumIndex));
  }

  @Override
  public  String getFontName() {
    proxyState.getRealm$realm().checkIfValid();
        return (String) (proxyState.getRow$realm().getString(columnInfo.fontNameIndex));
  }

  @Override
  public  float getFontLineMultiplier() {
    proxyState.getRealm$realm().checkIfValid();
        return (float) (proxyState.getRow$realm().getFloat(columnInfo.fontLineMultiplierIndex));
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the first context instead of rebinding the proxy to another row.
    if (this.proxyState != null) {
      return;
    }

    // The caller must set this thread's object context first, because the column info, realm, row
    // and flags all come from it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info of another class.
    this.columnInfo = (FontRMColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PlaceholderRecord>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      // Comparing exact classes means that an instance of a subclass never equals a FontRMProxy,
      // even over the same row.
      if (o == null || FontRMProxy.class != o.getClass()) {
          return false;
      }
      FontRMProxy other = (FontRMProxy) o;
      BaseRealm realm = proxyState.getRealm$realm();
      BaseRealm otherRealm = other.proxyState.getRealm$realm();

      // Same file, same frozen state and same version
      String path = realm.getPath();
      String otherPath = otherRealm.getPath();
      if (path != null ? !path.equals(otherPath) : otherPath != null) {
          return false;
      }
      if (realm.isFrozen() != otherRealm.isFrozen()) {
          return false;
      }
      // Same path and frozen state are not enough, because two snapshots of one file at different
      // versions stay unequal.
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
          return false;
      }

      // Same table and same row
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = other.proxyState.getRow$realm().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
      }
      // Object keys are compared as primitive longs, so within one table an identical key decides
      // equality.
      return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  /**
   * Combines path, table name and key with the 17/31 scheme. Equal objects share all three, so
   * their hashes agree even though version and frozen state are left out.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (high word 1, low
    // word 1) gives 1 ^ 1 = 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // A deleted row or a closed realm yields the fixed text, and the getters below are not called.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }

    // Builds text such as FontRM = proxy[{id:3},{font_key:...},...,{isBold:true}], with one brace
    // group per column and commas between them.
    final StringBuilder stringBuilder = new StringBuilder("FontRM = proxy[");
    
    {
      stringBuilder
          .append("{id:")
          .append(getId())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{font_key:")
          .append(getFontKey())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{font_name:")
          .append(getFontName())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{isPremium:")
          .append(isPremium())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{font_line_multiplier:")
          .append(getFontLineMultiplier())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      // The isBold group is left open and gets no trailing comma; the brace appended after this
      // block closes it.
      stringBuilder
          .append("{isBold:")
          .append(isBold());
    }
    

    stringBuilder.append("}");
    stringBuilder.append("]");

    return stringBuilder.toString();
  }

  public static final class FontRMColumnInfo extends ColumnInfo {
    public long idIndex;
    public long fontKeyIndex;
    public long fontNameIndex;
    public long isPremiumIndex;
    public long fontLineMultiplierIndex;
    public long isBoldIndex;

    public FontRMColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the six columns registered below.
      super(6, true);
      // Looks up the schema by the class name FontRM. Each addColumnDetails call maps a Java-side
      // name to a column name, identical here, and returns the column key stored in the field.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FontRM");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.fontKeyIndex = addColumnDetails("font_key", "font_key", objectSchemaInfo);
      this.fontNameIndex = addColumnDetails("font_name", "font_name", objectSchemaInfo);
      this.isPremiumIndex = addColumnDetails("isPremium", "isPremium", objectSchemaInfo);
      this.fontLineMultiplierIndex = addColumnDetails("font_line_multiplier", "font_line_multiplier", objectSchemaInfo);
      this.isBoldIndex = addColumnDetails("isBold", "isBold", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume the same column info class, and copy moves all six keys so that dst
      // resolves the same columns as src.
      final FontRMColumnInfo src = (FontRMColumnInfo) rawSrc;
      final FontRMColumnInfo dst = (FontRMColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.fontKeyIndex = src.fontKeyIndex;
      dst.fontNameIndex = src.fontNameIndex;
      dst.isPremiumIndex = src.isPremiumIndex;
      dst.fontLineMultiplierIndex = src.fontLineMultiplierIndex;
      dst.isBoldIndex = src.isBoldIndex;
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for six persisted properties and no computed ones, matching the six
        // addPersistedProperty calls.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FontRM", false, 6, 0);
        
            // The boolean arguments are primary key, indexed and required. id is the integer
            // primary key, and every FontRM column is required, so none of them can hold null.
            builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, false, true);
        
            builder.addPersistedProperty("font_key", RealmFieldType.STRING, false, false, true);
        
            builder.addPersistedProperty("font_name", RealmFieldType.STRING, false, false, true);
        
            builder.addPersistedProperty("isPremium", RealmFieldType.BOOLEAN, false, false, true);
        
            builder.addPersistedProperty("font_line_multiplier", RealmFieldType.FLOAT, false, false, true);
        
            builder.addPersistedProperty("isBold", RealmFieldType.BOOLEAN, false, false, true);
        
        return builder.build();
    }
}
