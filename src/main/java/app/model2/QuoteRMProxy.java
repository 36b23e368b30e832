/*
 * Backs one persisted QuoteRM row. realm$injectObjectContext copies this thread's object context
 * into columnInfo and proxyState, and every accessor then works on the live row through the column
 * keys in QuoteRMColumnInfo. Getters check the realm, then read a string or a nullable integer, or
 * follow a link to build a TextRecord, FactRecord or UserProfile object. Setters take one of two
 * paths. While proxyState reports construction, a write is dropped unless default values are
 * accepted, and otherwise it is stored as a default write through the table; after construction,
 * setters validate the realm and write the row directly. The id cannot change after creation.
 */
package app.model2;

import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.TextRecord;
import app.model.UserProfile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;

public class QuoteRMProxy extends QuoteRecord implements RealmObjectProxy, QuoteRMInterface {
  /**
   * Built once at class load; createExpectedObjectSchemaInfo fills it with the table's six
   * properties.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the QuoteRM table; null until injection.
   */
  public QuoteRMColumnInfo columnInfo;
  /**
   * Realm, row, default-value flag and excluded field names; a non-null value marks that injection
   * is done.
   */
  public ProxyState<QuoteRecord> proxyState;

  public QuoteRMProxy() {
    // Ends the construction phase that setters test with isUnderConstruction. Any setter call from
    // the superclass constructor chain, which runs before this line, takes the construction path.
    proxyState.setConstructionFinished();
  }

  @Override
  public  String getId() {
    proxyState.getRealm$realm().checkIfValid();
        return (String) (proxyState.getRow$realm().getString(columnInfo.idIndex));
  }

  @Override
  public  void setId(String value) {
  // During construction the call returns without writing, so the key already on the row stays;
  // after construction every call throws.
  if (proxyState.isUnderConstruction()) {
    // the primary key keeps the value it was created with
    return;
  }
  // The validity check comes before the throw, so a closed realm reports as invalid rather than as
  // a primary key change.
  proxyState.getRealm$realm().checkIfValid();
  throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public  String getQuote() {
    proxyState.getRealm$realm().checkIfValid();
        return (String) (proxyState.getRow$realm().getString(columnInfo.quoteIndex));
  }

  @Override
  public  void setQuote(String value) {
    if (proxyState.isUnderConstruction()) {
      // When default values are refused, a value assigned during construction is dropped and the
      // row keeps what it holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
    Row row = this.proxyState.getRow$realm();
            // Table-level write, with the final true flagging it as a default value; this is the
            // form used while the object is still being built.
            row.getTable().setString(columnInfo.quoteIndex, row.getObjectKey(), value, true);
      return;
  }else  {
    proxyState.getRealm$realm().checkIfValid();
  }
  // Outside construction the write goes straight to the row, after the validity check above.
  this.proxyState.getRow$realm().setString(columnInfo.quoteIndex, value);
  }

  @Override
  public  TextRecord getTopic() {
    proxyState.getRealm$realm().checkIfValid();
    // An empty link yields null instead of a lookup by an unset key.
    if (this.proxyState.getRow$realm().isNullLink(columnInfo.topicIndex)) {
        return null;
    }
    // Builds an object for the linked row by its key; false turns off default values, and the
    // empty list excludes no fields.
    return this.proxyState.getRealm$realm().get(TextRecord.class, this.proxyState.getRow$realm().getLink(columnInfo.topicIndex), false, Collections.<String>emptyList());
  }

  @Override
  public  void setTopic(TextRecord value) {
    // Cast up front because copyToRealm needs Realm; a realm of any other type throws
    // ClassCastException here.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
    // During construction, fields named in the exclude list are left untouched.
    if (proxyState.getExcludeFields$realm().contains("topic")) {
      return;
    }
    // An unmanaged record is first copied into this realm so that it has a row key to link to; an
    // already managed one is linked as it is.
    if (value != null && !(value instanceof RealmObjectProxy)) {
      value = (TextRecord) realm.copyToRealm(value);
    }
    Row row = this.proxyState.getRow$realm();
    if (value == null) {
    row.nullifyLink(columnInfo.topicIndex);
  } else {
    // checkValidObject vets the value before the RealmObjectProxy cast reads its row's object key.
    this.proxyState.checkValidObject(value);
    // Links by the target's object key, flagged as a default write like the other
    // construction-time writes.
    row.getTable().setLink(columnInfo.topicIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
  }
      return;
  }else  {
    // After construction no copyToRealm is made, so the value reaches checkValidObject exactly as
    // given.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // A null value clears the link.
      this.proxyState.getRow$realm().nullifyLink(columnInfo.topicIndex);
    } else {
      this.proxyState.checkValidObject(value);
      this.proxyState.getRow$realm().setLink(columnInfo.topicIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }
  }

  @Override
  public  FactRecord getUserData() {
    proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNullLink(columnInfo.userDataIndex)) {
        return null;
    }
    return this.proxyState.getRealm$realm().get(FactRecord.class, this.proxyState.getRow$realm().getLink(columnInfo.userDataIndex), false, Collections.<String>emptyList());
  }

  @Override
  public  void setUserData(FactRecord value) {
    // Same two-path flow as setTopic, for the userData link. An unmanaged value is copied into the
    // realm only on the construction path.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
    // Skipped during construction when userData is in the exclude list taken from the context.
    if (proxyState.getExcludeFields$realm().contains("userData")) {
      return;
    }
    if (value != null && !(value instanceof RealmObjectProxy)) {
      value = (FactRecord) realm.copyToRealm(value);
    }
    Row row = this.proxyState.getRow$realm();
    if (value == null) {
    row.nullifyLink(columnInfo.userDataIndex);
  } else {
    this.proxyState.checkValidObject(value);
    row.getTable().setLink(columnInfo.userDataIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
  }
      return;
  }else  {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      this.proxyState.getRow$realm().nullifyLink(columnInfo.userDataIndex);
    } else {
      this.proxyState.checkValidObject(value);
      this.proxyState.getRow$realm().setLink(columnInfo.userDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }
  }

  @Override
  public  UserProfile getAuthor() {
    proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNullLink(columnInfo.authorIndex)) {
        return null;
    }
    return this.proxyState.getRealm$realm().get(UserProfile.class, this.proxyState.getRow$realm().getLink(columnInfo.authorIndex), false, Collections.<String>emptyList());
  }

  @Override
  public  void setAuthor(UserProfile value) {
    // Same flow as setTopic, for the author link. A null value clears the link on either path.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
    // Skipped during construction when author is in the exclude list.
    if (proxyState.getExcludeFields$realm().contains("author")) {
      return;
    }
    if (value != null && !(value instanceof RealmObjectProxy)) {
      value = (UserProfile) realm.copyToRealm(value);
    }
    Row row = this.proxyState.getRow$realm();
    if (value == null) {
    row.nullifyLink(columnInfo.authorIndex);
  } else {
    this.proxyState.checkValidObject(value);
    row.getTable().setLink(columnInfo.authorIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
  }
      return;
  }else  {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      this.proxyState.getRow$realm().nullifyLink(columnInfo.authorIndex);
    } else {
      this.proxyState.checkValidObject(value);
      this.proxyState.getRow$realm().setLink(columnInfo.authorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }
  }

  @Override
  public  Integer getRank() {
    proxyState.getRealm$realm().checkIfValid();
        // rank is the only nullable column. A null cell returns null; otherwise the stored long
        // narrows to int and is boxed.
        return !(proxyState.getRow$realm().isNull(columnInfo.rankIndex)) ? (Integer) (int) (proxyState.getRow$realm().getLong(columnInfo.rankIndex)) : null;
  }

  @Override
  public  void setRank(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
    Row row = this.proxyState.getRow$realm();
    // A null Integer becomes a table null, so getRank later returns null rather than 0.
    if (value == null) {
            row.getTable().setNull(columnInfo.rankIndex, row.getObjectKey(), true);
    } else {
            // The value unboxes to int and widens to long for the table write.
            row.getTable().setLong(columnInfo.rankIndex, row.getObjectKey(), value, true);
    }
      return;
  }else  {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        this.proxyState.getRow$realm().setNull(columnInfo.rankIndex);
    } else {
        // Same unboxing as the construction path, so rank 7 is stored as the long 7.
        this.proxyState.getRow$realm().setLong(columnInfo.rankIndex, value);
    }
  }
  }

  @Override
  public void realm$injectObjectContext() {
    // Later calls keep the first realm and row, so the proxy is bound only once.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context set for this thread; columnInfo must belong to the QuoteRM class, or the
    // cast fails.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (QuoteRMColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<QuoteRecord>(this);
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
      // Requires an exact class match, so subclasses of QuoteRMProxy never compare equal.
      if (o == null || QuoteRMProxy.class != o.getClass()) {
          return false;
      }
      QuoteRMProxy other = (QuoteRMProxy) o;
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
      // Snapshots of the same file at different versions count as different objects.
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
          return false;
      }

      // Same table and same row
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = other.proxyState.getRow$realm().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
      }
      // Final check: the primitive object keys within the one table.
      return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  /**
   * Uses only path, table name and object key, all of which equals also checks, so equal proxies
   * hash alike; version and frozen state take no part.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The high and low 32 bits of the key are xor-folded. Key 10 contributes 10, and key
    // 4294967306 contributes 1 ^ 10 = 11.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Invalid objects print a fixed text, and the getters below are not called.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }

    final StringBuilder stringBuilder = new StringBuilder("QuoteRM = proxy[");
    
    {
      stringBuilder
          .append("{id:")
          .append(getId())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{quote:")
          .append(getQuote())
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      // Links print the target schema name or null, not the linked object's fields, so the output
      // does not descend into related rows.
      stringBuilder
          .append("{topic:")
          .append(getTopic() != null ? "TopicRM" : "null")
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{userData:")
          .append(getUserData() != null ? "QuoteUserDataRM" : "null")
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      stringBuilder
          .append("{author:")
          .append(getAuthor() != null ? "AuthorRM" : "null")
          .append("}");
      stringBuilder.append(",");
    }
    
    {
      // getRank runs twice here. The rank group closes its own brace, so only the bracket follows,
      // giving text such as QuoteRM = proxy[{id:...},...,{rank:null}].
      stringBuilder
          .append("{rank:")
          .append(getRank() != null ? getRank() : "null")
          .append("}");
    }
    

    stringBuilder.append("]");

    return stringBuilder.toString();
  }

  public static final class QuoteRMColumnInfo extends ColumnInfo {
    public long idIndex;
    public long quoteIndex;
    public long topicIndex;
    public long userDataIndex;
    public long authorIndex;
    public long rankIndex;

    public QuoteRMColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the six columns registered below.
      super(6, true);
      // Looks up the QuoteRM schema. Each call stores the column key for a name that is the same
      // on the Java side and in the table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuoteRM");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.quoteIndex = addColumnDetails("quote", "quote", objectSchemaInfo);
      this.topicIndex = addColumnDetails("topic", "topic", objectSchemaInfo);
      this.userDataIndex = addColumnDetails("userData", "userData", objectSchemaInfo);
      this.authorIndex = addColumnDetails("author", "author", objectSchemaInfo);
      this.rankIndex = addColumnDetails("rank", "rank", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts require QuoteRMColumnInfo, and all six keys are copied so that dst resolves the
      // same columns as src.
      final QuoteRMColumnInfo src = (QuoteRMColumnInfo) rawSrc;
      final QuoteRMColumnInfo dst = (QuoteRMColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.quoteIndex = src.quoteIndex;
      dst.topicIndex = src.topicIndex;
      dst.userDataIndex = src.userDataIndex;
      dst.authorIndex = src.authorIndex;
      dst.rankIndex = src.rankIndex;
    }
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for six persisted properties and no computed ones, the six add calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuoteRM", false, 6, 0);
        
            // The flags are primary key, indexed and required. id is a required string primary
            // key, matching setId, which refuses changes after creation.
            builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, true);
        
            builder.addPersistedProperty("quote", RealmFieldType.STRING, false, false, true);
        
            // Link properties name their target schema: topic points at TopicRM, userData at
            // QuoteUserDataRM and author at AuthorRM, while the getters fetch them as TextRecord,
            // FactRecord and UserProfile.
            builder.addPersistedLinkProperty("topic", RealmFieldType.OBJECT, "TopicRM");
        
            builder.addPersistedLinkProperty("userData", RealmFieldType.OBJECT, "QuoteUserDataRM");
        
            builder.addPersistedLinkProperty("author", RealmFieldType.OBJECT, "AuthorRM");
        
            // rank is the only property marked not required, so the column accepts the nulls that
            // setRank writes.
            builder.addPersistedProperty("rank", RealmFieldType.INTEGER, false, false, false);
        
        return builder.build();
    }
}
