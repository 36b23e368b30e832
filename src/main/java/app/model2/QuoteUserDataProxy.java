/*
 * Binds a FactRecord to one row of the QuoteUserDataRM table, so its getters and setters read and
 * write that row instead of plain fields. QuoteUserDataColumnInfo holds the column keys for the
 * seven persisted columns. realm$injectObjectContext copies the realm, row and those keys from a
 * thread-local context into proxyState while a proxy is being constructed. copyOrUpdate is the
 * entry point for storing a plain FactRecord: it fills that context, writes all seven values
 * through a native object builder, and returns a proxy over the stored row, or the input itself
 * when it already lives in the same realm file. The Java accessor names differ from the column
 * names: isFavorite maps to liked, isRead to seen, isPinned to isLockScreenSeen, getRating to rank
 * and getDate to bookmarkTime.
 */
package app.model2;

import app.model.FactRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class QuoteUserDataProxy extends FactRecord implements RealmObjectProxy, QuoteUserDataInterface {
    /**
     * Built once when the class loads, by createSchemaInfo; it describes the QuoteUserDataRM table
     * and its seven columns.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();
    /**
     * Column keys for this proxy's table, set by realm$injectObjectContext from the context; every
     * getter and setter indexes the row with them.
     */
    public QuoteUserDataColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, so no accessor works before the constructor has injected the
     * context.
     */
    public ProxyState<FactRecord> proxyState;

    /**
     * Maps each of the seven persisted properties to its column key. The keys are looked up by
     * schema name, so renaming a column in createSchemaInfo must be mirrored in the constructor
     * below.
     */
    public static final class QuoteUserDataColumnInfo extends ColumnInfo {
        public long bookmarkTimeColumn;
        public long bookmarkedColumn;
        public long idColumn;
        public long likedColumn;
        public long lockScreenSeenColumn;
        public long rankColumn;
        public long seenColumn;

        public QuoteUserDataColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Reserves room for seven column entries, matching the seven addColumnDetails calls
            // below; the true flag makes the info mutable so copy may overwrite it.
            super(7, true);
            // Keys are read from the QuoteUserDataRM entry of the live schema, so this table name
            // must match the one used in createSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("QuoteUserDataRM");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.likedColumn = addColumnDetails("liked", "liked", objectSchemaInfo);
            this.seenColumn = addColumnDetails("seen", "seen", objectSchemaInfo);
            this.bookmarkedColumn = addColumnDetails("bookmarked", "bookmarked", objectSchemaInfo);
            this.rankColumn = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.lockScreenSeenColumn = addColumnDetails("isLockScreenSeen", "isLockScreenSeen", objectSchemaInfo);
            this.bookmarkTimeColumn = addColumnDetails("bookmarkTime", "bookmarkTime", objectSchemaInfo);
        }

        @Override // io.realm.internal.ColumnInfo
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Overwrites every key in the destination (the second argument) with the source's
            // keys; both arguments must be QuoteUserDataColumnInfo, or the casts throw
            // ClassCastException.
            QuoteUserDataColumnInfo quoteUserDataColumnInfo = (QuoteUserDataColumnInfo) columnInfo;
            QuoteUserDataColumnInfo quoteUserDataColumnInfo2 = (QuoteUserDataColumnInfo) columnInfo2;
            quoteUserDataColumnInfo2.idColumn = quoteUserDataColumnInfo.idColumn;
            quoteUserDataColumnInfo2.likedColumn = quoteUserDataColumnInfo.likedColumn;
            quoteUserDataColumnInfo2.seenColumn = quoteUserDataColumnInfo.seenColumn;
            quoteUserDataColumnInfo2.bookmarkedColumn = quoteUserDataColumnInfo.bookmarkedColumn;
            quoteUserDataColumnInfo2.rankColumn = quoteUserDataColumnInfo.rankColumn;
            quoteUserDataColumnInfo2.lockScreenSeenColumn = quoteUserDataColumnInfo.lockScreenSeenColumn;
            quoteUserDataColumnInfo2.bookmarkTimeColumn = quoteUserDataColumnInfo.bookmarkTimeColumn;
        }
    }

    public QuoteUserDataProxy() {
        // The base constructor gets placeholder field values; reads and writes go through the row
        // bound by realm$injectObjectContext.
        super(null, false, false, false, 0.0f, false, null, 127);
        // Binding to the row has to happen before setConstructionFinished, which marks the proxy as
        // built.
        realm$injectObjectContext();
        this.proxyState.setConstructionFinished();
    }

    // When updating, an existing row with the same id is reused; otherwise a new row is inserted.
    public static FactRecord copyOrUpdate(Realm quoteRealm, QuoteUserDataColumnInfo quoteUserDataColumnInfo, FactRecord factRecord, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // On the update path this flag tells the native builder to skip writing values that equal
        // what is already stored.
        ImportFlag checkSameValues = ImportFlag.CHECK_SAME_VALUES_BEFORE_SET;
        // A proxy that already carries a realm is checked before any copy: another
        // thread's realm is rejected, and the same file path returns the object unchanged.
        if (factRecord instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) factRecord).realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) factRecord).realmGet$proxyState().realm;
                if (otherRealm.threadId != quoteRealm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(quoteRealm.configuration.path)) {
                    return factRecord;
                }
            }
        }
        // Thread-local holder through which the realm, row and column info reach the constructor
        // of a new proxy.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The map records sources already copied during this operation, so a hit returns the
        // earlier copy and one source object yields one managed copy.
        RealmObjectProxy realmObjectProxy = map.get(factRecord);
        if (realmObjectProxy != null) {
            return (FactRecord) realmObjectProxy;
        }
        FactRecord quoteUserDataProxy = null;
        if (update) {
            Table schemaTable = quoteRealm.schema.getTable(FactRecord.class);
            // Looks the row up by primary key. A result of -1 means no row has this id, and the
            // method then falls back to inserting a new row, as if update had been false.
            long rowIndex = schemaTable.findFirstString(quoteUserDataColumnInfo.idColumn, factRecord.getId());
            if (rowIndex == -1) {
                update = false;
            } else {
                try {
                    UncheckedRow row = schemaTable.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The constructor reads realm, row and column info from this thread-local
                    // context through realm$injectObjectContext, so it must be filled before the new proxy is
                    // built.
                    objectContext.realm = quoteRealm;
                    objectContext.row = row;
                    objectContext.columnInfo = quoteUserDataColumnInfo;
                    // With default-value writes off and construction not yet finished, any setter
                    // called while the proxy is being built does nothing.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    QuoteUserDataProxy copy = new QuoteUserDataProxy();
                    quoteUserDataProxy = copy;
                    // Registered before the values are written, so later lookups in the same map
                    // return this proxy.
                    map.put(factRecord, copy);
                } finally {
                    // Cleared in finally so that a failure while building the proxy does not leave
                    // this row in the thread's context for the next object.
                    objectContext.clear();
                }
            }
        }
        // Still true only when a row with this id exists. All seven values are then written onto
        // that row by primary key, and the proxy built above already points at it.
        if (update) {
            Table schemaTable2 = quoteRealm.schema.getTable(FactRecord.class);
            long nativePtr = schemaTable2.sharedRealm.getNativePtr();
            schemaTable2.nativeGetColumnNames(schemaTable2.getNativePtr());
            long tablePtr = schemaTable2.getNativePtr();
            // Native builder that collects one value per column. It holds native memory that is
            // released only by nativeDestroyBuilder in the finally below.
            long nativeCreateBuilder = OsObjectBuilder.nativeCreateBuilder();
            boolean ignoreSameValues = set.contains(checkSameValues);
            long idColumn = quoteUserDataColumnInfo.idColumn;
            String id = factRecord.getId();
            // Each column is filled the same way: a null value becomes an explicit null entry, and
            // any other value is added with its typed call.
            if (id == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, idColumn);
            } else {
                OsObjectBuilder.nativeAddString(nativeCreateBuilder, idColumn, id);
            }
            long likedColumn = quoteUserDataColumnInfo.likedColumn;
            Boolean isFavorite = factRecord.isFavorite();
            if (isFavorite == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, likedColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, likedColumn, isFavorite);
            }
            long seenColumn = quoteUserDataColumnInfo.seenColumn;
            Boolean isRead = factRecord.isRead();
            if (isRead == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, seenColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, seenColumn, isRead);
            }
            long bookmarkedColumn = quoteUserDataColumnInfo.bookmarkedColumn;
            Boolean isBookmarked = factRecord.isBookmarked();
            if (isBookmarked == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, bookmarkedColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, bookmarkedColumn, isBookmarked);
            }
            long rankColumn = quoteUserDataColumnInfo.rankColumn;
            Float ratingObj = factRecord.getRating();
            if (ratingObj == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, rankColumn);
            } else {
                OsObjectBuilder.nativeAddFloat(nativeCreateBuilder, rankColumn, ratingObj);
            }
            long lockScreenSeenColumn = quoteUserDataColumnInfo.lockScreenSeenColumn;
            Boolean isPinned = factRecord.isPinned();
            if (isPinned == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, lockScreenSeenColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, lockScreenSeenColumn, isPinned);
            }
            long bookmarkTimeColumn = quoteUserDataColumnInfo.bookmarkTimeColumn;
            Date date = factRecord.getDate();
            if (date == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, bookmarkTimeColumn);
            } else {
                // Dates are stored as milliseconds since the epoch from getTime; for example, a
                // Date of 1000 ms stores 1000.
                OsObjectBuilder.nativeAddDate(nativeCreateBuilder, bookmarkTimeColumn, date.getTime());
            }
            try {
                // The true argument asks the native side to update the row with the matching
                // primary key instead of inserting; ignoreSameValues comes from the
                // CHECK_SAME_VALUES_BEFORE_SET flag.
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tablePtr, nativeCreateBuilder, true, ignoreSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(nativeCreateBuilder);
            }
        } else {
            // Insert path, used when update was false from the start or when no row had this id.
            RealmObjectProxy realmObjectProxy2 = map.get(factRecord);
            if (realmObjectProxy2 != null) {
                quoteUserDataProxy = (FactRecord) realmObjectProxy2;
            } else {
                Table schemaTable3 = quoteRealm.schema.getTable(FactRecord.class);
                OsSharedRealm osSharedRealm2 = schemaTable3.sharedRealm;
                long nativePtr2 = osSharedRealm2.getNativePtr();
                schemaTable3.nativeGetColumnNames(schemaTable3.getNativePtr());
                long tablePtr2 = schemaTable3.getNativePtr();
                // Same one-value-per-column builder as in the update path, destroyed in the
                // finally after the insert.
                long nativeCreateBuilder2 = OsObjectBuilder.nativeCreateBuilder();
                NativeContext realmContext = osSharedRealm2.context;
                set.contains(checkSameValues);
                long idColumn2 = quoteUserDataColumnInfo.idColumn;
                String id2 = factRecord.getId();
                if (id2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, idColumn2);
                } else {
                    OsObjectBuilder.nativeAddString(nativeCreateBuilder2, idColumn2, id2);
                }
                long likedColumn2 = quoteUserDataColumnInfo.likedColumn;
                Boolean isFavorite2 = factRecord.isFavorite();
                if (isFavorite2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, likedColumn2);
                } else {
                    OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder2, likedColumn2, isFavorite2);
                }
                long seenColumn2 = quoteUserDataColumnInfo.seenColumn;
                Boolean isRead2 = factRecord.isRead();
                if (isRead2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, seenColumn2);
                } else {
                    OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder2, seenColumn2, isRead2);
                }
                long bookmarkedColumn2 = quoteUserDataColumnInfo.bookmarkedColumn;
                Boolean isBookmarked2 = factRecord.isBookmarked();
                if (isBookmarked2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, bookmarkedColumn2);
                } else {
                    OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder2, bookmarkedColumn2, isBookmarked2);
                }
                long rankColumn2 = quoteUserDataColumnInfo.rankColumn;
                Float ratingObj2 = factRecord.getRating();
                if (ratingObj2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, rankColumn2);
                } else {
                    OsObjectBuilder.nativeAddFloat(nativeCreateBuilder2, rankColumn2, ratingObj2);
                }
                long lockScreenSeenColumn2 = quoteUserDataColumnInfo.lockScreenSeenColumn;
                Boolean isPinned2 = factRecord.isPinned();
                if (isPinned2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, lockScreenSeenColumn2);
                } else {
                    OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder2, lockScreenSeenColumn2, isPinned2);
                }
                long bookmarkTimeColumn2 = quoteUserDataColumnInfo.bookmarkTimeColumn;
                Date date2 = factRecord.getDate();
                if (date2 == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder2, bookmarkTimeColumn2);
                } else {
                    OsObjectBuilder.nativeAddDate(nativeCreateBuilder2, bookmarkTimeColumn2, date2.getTime());
                }
                UncheckedRow uncheckedRow;
                try {
                    // Passing false, false inserts a new row with no update. The returned pointer
                    // is wrapped as an UncheckedRow so the proxy can use it after the builder is
                    // gone.
                    long objectPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr2, tablePtr2, nativeCreateBuilder2, false, false);
                    uncheckedRow = new UncheckedRow(realmContext, schemaTable3, objectPtr);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(nativeCreateBuilder2);
                }
                BaseRealm.RealmObjectContext objectContext2 = BaseRealm.objectContext.get();
                RealmSchema realmSchema = quoteRealm.schema;
                // Column info here comes from the realm's own schema after its keys are checked,
                // not from the quoteUserDataColumnInfo argument used on the update path.
                realmSchema.checkColumnKeys();
                ColumnInfo columnInfo = realmSchema.columnIndices.getColumnInfo(FactRecord.class);
                List<String> excludeFields = Collections.emptyList();
                objectContext2.realm = quoteRealm;
                objectContext2.row = uncheckedRow;
                objectContext2.columnInfo = columnInfo;
                objectContext2.acceptDefaultValue = false;
                objectContext2.excludeFields = excludeFields;
                QuoteUserDataProxy copy = new QuoteUserDataProxy();
                // The context is cleared right after construction, because realm$injectObjectContext has
                // already copied what it needs.
                objectContext2.clear();
                // Recorded after construction, so a later call with the same source in this
                // operation returns this copy.
                map.put(factRecord, copy);

                quoteUserDataProxy = copy;
            }
        }
        return quoteUserDataProxy;
    }


    @Override // app.model2.QuoteUserDataInterface
    public String getId() {
        // checkIfValid runs before every read, so an unusable realm fails before the row is
        // touched; each getter below follows the same pattern.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public boolean isFavorite() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.likedColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public float getRating() {
        this.proxyState.realm.checkIfValid();
        // Reads rank as a float. The schema declares rank required, so unlike getDate there is no
        // null check.
        return this.proxyState.row.getFloat(this.columnInfo.rankColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public boolean isRead() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.seenColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public boolean isPinned() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.lockScreenSeenColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public boolean isBookmarked() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.bookmarkedColumn);
    }

    @Override // app.model2.QuoteUserDataInterface
    public Date getDate() {
        this.proxyState.realm.checkIfValid();
        // bookmarkTime is the only optional column in the schema, so an empty cell returns null
        // instead of a Date.
        if (this.proxyState.row.isNull(this.columnInfo.bookmarkTimeColumn)) {
            return null;
        }
        return this.proxyState.row.getDate(this.columnInfo.bookmarkTimeColumn);
    }

    @Override // app.model.FactRecord
    public void setId(String str) {
        // Before construction finishes the call is ignored, because copyOrUpdate writes the
        // primary key through the native builder. Afterwards any call throws, even one that passes
        // the same id.
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override // app.model.FactRecord
    public void setFavorite(boolean value) {
        // Every setter keeps one rule. After construction it validates the realm and writes
        // through the row. During construction it writes only when acceptDefaultValue is set, and
        // the trailing true marks the value as a default. In any other case the value is dropped.
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.likedColumn, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            // The default write goes through the table by the row's object key rather than through
            // the row itself.
            uncheckedRow.getTable().setBoolean(this.columnInfo.likedColumn, uncheckedRow.getObjectKey(), value, true);
        }
    }

    @Override // app.model.FactRecord
    public void setRating(float value) {
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setFloat(this.columnInfo.rankColumn, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            Table table = uncheckedRow.getTable();
            long rankColumn = this.columnInfo.rankColumn;
            long index = uncheckedRow.getObjectKey();
            // Same default write as the boolean setters, made through the native call after
            // checkImmutable rejects an immutable table.
            table.checkImmutable();
            Table.nativeSetFloat(table.getNativePtr(), rankColumn, index, value, true);
        }
    }

    @Override // app.model.FactRecord
    public void setRead(boolean value) {
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.seenColumn, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            uncheckedRow.getTable().setBoolean(this.columnInfo.seenColumn, uncheckedRow.getObjectKey(), value, true);
        }
    }

    @Override // app.model.FactRecord
    public void setPinned(boolean value) {
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.lockScreenSeenColumn, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            uncheckedRow.getTable().setBoolean(this.columnInfo.lockScreenSeenColumn, uncheckedRow.getObjectKey(), value, true);
        }
    }

    @Override // app.model.FactRecord
    public void setBookmarked(boolean value) {
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.bookmarkedColumn, value);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            uncheckedRow.getTable().setBoolean(this.columnInfo.bookmarkedColumn, uncheckedRow.getObjectKey(), value, true);
        }
    }

    @Override // app.model.FactRecord
    public void setDate(Date date) {
        if (this.proxyState.constructionFinished) {
            this.proxyState.realm.checkIfValid();
            // A null Date clears the optional bookmarkTime column instead of storing a timestamp,
            // and the default branch does the same.
            if (date == null) {
                this.proxyState.row.setNull(this.columnInfo.bookmarkTimeColumn);
                return;
            }
            this.proxyState.row.setDate(this.columnInfo.bookmarkTimeColumn, date);
        } else if (this.proxyState.acceptDefaultValue) {
            Row uncheckedRow = this.proxyState.row;
            if (date == null) {
                uncheckedRow.getTable().setNull(this.columnInfo.bookmarkTimeColumn, uncheckedRow.getObjectKey(), true);
                return;
            }
            Table table = uncheckedRow.getTable();
            long bookmarkTimeColumn = this.columnInfo.bookmarkTimeColumn;
            long index = uncheckedRow.getObjectKey();
            Objects.requireNonNull(table);
            table.checkImmutable();

            // Stores the getTime milliseconds as a default timestamp; for example, a Date of 2500
            // ms stores 2500.
            Table.nativeSetTimestamp(table.getNativePtr(), bookmarkTimeColumn, index, date.getTime(), true);
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Only the first call builds the state and later calls keep it, so the thread-local
        // context must be filled before the constructor makes that first call.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (QuoteUserDataColumnInfo) objectContext.columnInfo;
            ProxyState<FactRecord> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.realm = objectContext.realm;
            proxyState.row = objectContext.row;
            proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The builder is sized for the seven persisted properties added below, with no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuoteUserDataRM", false, 7, 0);
        // The three flags after the type mark primary key, indexed and required. id is the primary
        // key, and every column except bookmarkTime is required.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, true);
        RealmFieldType realmFieldType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("liked", realmFieldType, false, false, true);
        builder.addPersistedProperty("seen", realmFieldType, false, false, true);
        builder.addPersistedProperty("bookmarked", realmFieldType, false, false, true);
        builder.addPersistedProperty("rank", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("isLockScreenSeen", realmFieldType, false, false, true);
        builder.addPersistedProperty("bookmarkTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QuoteUserDataProxy.class != obj.getClass()) {
            return false;
        }
        QuoteUserDataProxy quoteUserDataProxy = (QuoteUserDataProxy) obj;
        // Two proxies are equal only when they share the realm file path, the realm version, the
        // table name and the row's object key. The null-aware path and table-name checks treat two
        // nulls as equal.
        String path = this.proxyState.realm.configuration.path;
        String path2 = quoteUserDataProxy.proxyState.realm.configuration.path;
        if ((path == null || path.equals(path2)) && (path != null || path2 == null)) {
            // Proxies read at different realm versions compare unequal even for the same row key.
            if (this.proxyState.realm.getVersion() != quoteUserDataProxy.proxyState.realm.getVersion()) {
                return false;
            }
            if (!this.proxyState.realm.sharedRealm.getVersionID().equals(quoteUserDataProxy.proxyState.realm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.row.getTable().getName();
            String otherTableName = quoteUserDataProxy.proxyState.row.getTable().getName();
            if ((tableName == null || tableName.equals(otherTableName)) && (tableName != null || otherTableName == null)) {
                return this.proxyState.row.getObjectKey() == quoteUserDataProxy.proxyState.row.getObjectKey();
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ProxyState<FactRecord> proxyState = this.proxyState;
        int tableNameHash = 0;
        int pathHash = proxyState.realm.configuration.path != null ? proxyState.realm.configuration.path.hashCode() : 0;
        // The hash combines path, table name and object key but leaves out the version, so objects
        // that are equal always get equal hashes. For example, null path, null table and key 5
        // give (527*31)*31 + 5 = 506452.
        int result = (527 + pathHash) * 31;
        String tableName = this.proxyState.row.getTable().getName();
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        long index = this.proxyState.row.getObjectKey();
        // The upper and lower 32 bits of the object key are folded together with XOR before the
        // cast to int.
        return ((result + tableNameHash) * 31) + ((int) ((index >>> 32) ^ index));
    }

    @Override // java.lang.Object
    public String toString() {
        // Invalid proxies return a fixed text, so no getter runs on a row that can no longer be
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        // Labels use schema column names, so isPinned prints as isLockScreenSeen and getRating
        // prints as rank.
        sb.append("QuoteUserDataRM = proxy[");
        sb.append("{");
        sb.append("id");
        sb.append(":");
        sb.append(getId());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("liked");
        sb.append(":");
        sb.append(isFavorite());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("seen");
        sb.append(":");
        sb.append(isRead());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("bookmarked");
        sb.append(":");
        sb.append(isBookmarked());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("rank");
        sb.append(":");
        sb.append(getRating());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("isLockScreenSeen");
        sb.append(":");
        sb.append(isPinned());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("bookmarkTime");
        sb.append(":");
        sb.append(getDate() != null ? getDate() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate reads this on its input to find the realm a proxy already belongs to.
        return this.proxyState;
    }
}
