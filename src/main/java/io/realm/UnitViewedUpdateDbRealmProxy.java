/*
 * Backs UnitModels.UnitViewedUpdateDb with a row keyed by the integer course_id, plus integer
 * unit_id and viewed_timestamp columns. insertOrUpdate upserts an object by its course ID through
 * the native table API. An instance reads its row once realm$injectObjectContext has filled the
 * state and column info from the thread-local context. equals and hashCode identify a proxy by its
 * Realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;

public final class UnitViewedUpdateDbRealmProxy extends UnitModels.UnitViewedUpdateDb
        implements RealmObjectProxy {
    public com.instabug.library.m_2 proxyState;
    public UnitViewedUpdateDbColumnInfo columnInfo;

    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public UnitViewedUpdateDbRealmProxy() {
        this.proxyState.e();
    }

    /**
     * Finds the row whose course_id equals the object's, creating one with that key when
     * nativeFindFirstInt returns -1, then overwrites unit_id and viewed_timestamp and returns the
     * row key. For example, a second object with course ID 7 reuses the first one's row and
     * replaces its two values. A live object from a Realm at the same path returns its existing
     * key without writing.
     */
    public static long insertOrUpdate(Realm realm, UnitModels.UnitViewedUpdateDb object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (((BaseRealm) objectProxy.realmGet$proxyState().d) != null && ((BaseRealm) objectProxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((Row) objectProxy.realmGet$proxyState().c).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(UnitModels.UnitViewedUpdateDb.class);
        long tableNativePtr = table.a;
        UnitViewedUpdateDbColumnInfo columnInfo = (UnitViewedUpdateDbColumnInfo) realm.schema.getColumnInfo(UnitModels.UnitViewedUpdateDb.class);
        long pkColumnKey = columnInfo.courseIdIndex;
        object.getCourseId();
        long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getCourseId());
        if (rowKey == -1L) {
            // The course ID is boxed to Integer for the key argument of createRowWithPrimaryKey.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.getCourseId()));
        }
        // Records the row key so callers sharing this cache can link to it.
        cache.put(object, rowKey);
        // unit_id and viewed_timestamp are written to both new and found rows, so an update
        // replaces the stored values.
        Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowKey, object.getUnitId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.viewedTimestampIndex, rowKey, object.getViewedTimestamp(), false);
        return rowKey;
    }


    /**
     * Same one-time fill as in ExtraDbRealmProxy: returns at once when state exists, otherwise
     * copies the realm, row, flag and name list out of the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // initialize proxy state
        d_2 objectContext = (d_2) BaseRealm.t.get();
        this.columnInfo = (UnitViewedUpdateDbColumnInfo) objectContext.c;
        this.proxyState = new com.instabug.library.m_2(2);
        this.proxyState.d = objectContext.a;
        this.proxyState.c = objectContext.b;
        this.proxyState.b = objectContext.d;
        this.proxyState.e = objectContext.e;
    }

    /**
     * Same identity rule as ExtraDbRealmProxy: same path, frozen state and version, and the same
     * table name and object key.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UnitViewedUpdateDbRealmProxy.class != o.getClass()) return false;

        UnitViewedUpdateDbRealmProxy other = (UnitViewedUpdateDbRealmProxy) o;

        BaseRealm realm = (BaseRealm) this.proxyState.d;
        BaseRealm otherRealm = (BaseRealm) other.proxyState.d;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = ((Row) this.proxyState.c).getTable().getName();
        String otherTableName = ((Row) other.proxyState.c).getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (((Row) this.proxyState.c).getObjectKey() != ((Row) other.proxyState.c).getObjectKey()) return false;

        return true;
    }

    /**
     * Uses the path, table name and key but not the version or frozen state, so it stays
     * consistent with equals. With a null path and table name and key 3, the result is 17·31·31·31
     * + 3 = 506450.
     */
    @Override
    public int hashCode() {
        com.instabug.library.m_2 state = this.proxyState;
        String path = ((BaseRealm) state.d).configuration.canonicalPath;
        String realmName = ((Row) state.c).getTable().getName();
        long objectKey = ((Row) this.proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public com.instabug.library.m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise lists the three column
     * values in declaration order.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitViewedUpdateDb = proxy[");
        stringBuilder.append("{course_id:");
        stringBuilder.append(getCourseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_id:");
        stringBuilder.append(getUnitId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewed_timestamp:");
        stringBuilder.append(getViewedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    @Override
    public int getCourseId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // Stored as a long and narrowed to int, so a value outside the int range wraps.
        return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.courseIdIndex);
    }

    @Override
    public int getUnitId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.unitIdIndex);
    }

    @Override
    public long getViewedTimestamp() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        // Read without narrowing, since the column value is returned as a long.
        return (long) ((Row) this.proxyState.c).getLong(this.columnInfo.viewedTimestampIndex);
    }

    /**
     * Declares three integer properties. course_id is the only one passed true as the fourth
     * argument, matching its use as the lookup and primary key in insertOrUpdate.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("course_id", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("unit_id", "", Property.a(type, true), false, false),
                Property.nativeCreatePersistedProperty("viewed_timestamp", "", Property.a(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("UnitViewedUpdateDb");
        // registers the properties on the schema
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }
}
