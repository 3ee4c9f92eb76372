/*
 * Maps the InstructorReplyDb model onto a Realm table with a nullable integer grade, a string
 * comments and an integer graded_timestamp read back as Long. The static methods copyOrUpdate,
 * insert and insertOrUpdate move plain objects into a Realm and share a HashMap cache keyed by
 * source object: copyOrUpdate stores managed copies in it, and the two insert paths store Long row
 * keys. Managed instances read their row through proxyState, which realm$injectObjectContext fills
 * from the thread-local BaseRealm.objectContext. The model has no links, so none of these calls
 * writes rows of another model.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Managed proxy for InstructorReplyDb whose getters read the Realm row instead of Java fields.
 */
public final class i1_2 extends UnitModels.InstructorReplyDb
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the InstructorReplyDb table, built once when the class is
     * loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys taken from the context; grade, comments and graded_timestamp use firstIndex,
     * secondIndex and thirdIndex.
     */
    public h1_2 columnInfo;
    /**
     * Per-object state, null until realm$injectObjectContext assigns it; d is used as the
     * BaseRealm and c as the Row.
     */
    public com.instabug.library.m_2 proxyState;

    static {
        // The schema has three persisted properties and no computed ones: grade and
        // graded_timestamp are INTEGER and comments is STRING.
        final long[] computedProperties = new long[0];
        final RealmFieldType type = RealmFieldType.INTEGER;
        final long[] persistedProperties = {Property.nativeCreatePersistedProperty("grade", "", Property.a(type, false), false, false),
                Property.nativeCreatePersistedProperty("comments", "", Property.a(RealmFieldType.STRING, false), false,
                false),
                Property.nativeCreatePersistedProperty("graded_timestamp", "", Property.a(type, false), false, false)};
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("InstructorReplyDb");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public i1_2() {
        proxyState.e();
    }

    /**
     * Returns object unchanged when it is a live proxy on this thread in the same Realm file, and
     * throws when it belongs to another thread. Otherwise it returns the copy cached for it or
     * builds a new row from the three getters.
     */
    public static UnitModels.InstructorReplyDb copyOrUpdate(final Realm realm, final h1_2 columnInfo,
            final UnitModels.InstructorReplyDb object,
            final HashMap cache,
            final Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = (BaseRealm) proxy.realmGet$proxyState().d;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContext = BaseRealm.objectContext;
        final d_2 context = (d_2) objectContext.get();
        // An object already copied in this call returns its existing managed copy.
        final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (UnitModels.InstructorReplyDb) realmObjectProxy;
        }

        final RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        UnitModels.InstructorReplyDb realmObject;
        if (cachedObject != null) {
            realmObject = (UnitModels.InstructorReplyDb) cachedObject;
        } else {
            final Table table = realm.schema.getTable(UnitModels.InstructorReplyDb.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.firstIndex, object.getGrade());
            builder.addString(columnInfo.secondIndex, object.getComments());
            builder.addInteger(columnInfo.thirdIndex, object.getGradedTimestamp());
            final UncheckedRow row = builder.createNewObject();
            final d_2 newContext = (d_2) objectContext.get();
            // The proxy is built while the thread-local context holds this realm, row and column
            // info, since realm$injectObjectContext reads from it; a() is called right afterwards.
            newContext.b(realm, row, realm.schema.getColumnInfo(UnitModels.InstructorReplyDb.class), false, Collections.emptyList());
            realmObject = new i1_2();
            newContext.a();
            // Caching the copy lets later lookups of the same source object within this call reuse
            // it.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its key; a live proxy already in this Realm file
     * returns its existing key without writing.
     */
    public static long insert(final Realm realm, final UnitModels.InstructorReplyDb object,
            final HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.realmGet$proxyState().d != null
                    && ((BaseRealm) proxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((Row) proxy.realmGet$proxyState().c).getObjectKey();
            }
        }
        final Table table = realm.schema.getTable(UnitModels.InstructorReplyDb.class);
        final long tableNativePtr = table.a;
        final h1_2 columnInfo = (h1_2) realm.schema.getColumnInfo(UnitModels.InstructorReplyDb.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached as a Long, the form insertOrUpdate checks for when it skips objects
        // already written.
        cache.put(object, rowIndex);

        // A null getter result becomes an explicit null cell; comments goes through
        // nativeSetString and the two numbers through nativeSetLong.
        final Integer realmGettergrade = object.getGrade();
        if (realmGettergrade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.firstIndex, rowIndex, realmGettergrade.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstIndex, rowIndex, false);
        }

        final String realmGettercomments = object.getComments();
        if (realmGettercomments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondIndex, rowIndex, realmGettercomments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondIndex, rowIndex, false);
        }

        // graded_timestamp is a Long and is stored with no narrowing.
        final Long realmGettergradedTimestamp = object.getGradedTimestamp();
        if (realmGettergradedTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thirdIndex, rowIndex, realmGettergradedTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thirdIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Writes every object from the iterator with the same per-row steps as insert, fetching the
     * table, its pointer and the column info once for the batch.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator objects,
            final HashMap cache) {
        final Table table = realm.schema.getTable(UnitModels.InstructorReplyDb.class);
        final long tableNativePtr = table.a;
        final h1_2 columnInfo = (h1_2) realm.schema.getColumnInfo(UnitModels.InstructorReplyDb.class);
        UnitModels.InstructorReplyDb object = null;
        while (objects.hasNext()) {
            object = (UnitModels.InstructorReplyDb) objects.next();
            // Objects already in cache, from this batch or an earlier call that shares it, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if ((BaseRealm) proxy.realmGet$proxyState().d != null
                        && ((BaseRealm) proxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A live proxy in this Realm file is recorded under its own key, and no row is
                    // written for it.
                    cache.put(object, ((Row) proxy.realmGet$proxyState().c).getObjectKey());
                    continue;
                }
            }
            // Every other object gets a fresh row whose key is cached before its columns are set.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            final Integer realmGettergrade = object.getGrade();
            if (realmGettergrade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.firstIndex, rowIndex, realmGettergrade.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstIndex, rowIndex, false);
            }

            final String realmGettercomments = object.getComments();
            if (realmGettercomments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondIndex, rowIndex, realmGettercomments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secondIndex, rowIndex, false);
            }

            final Long realmGettergradedTimestamp = object.getGradedTimestamp();
            if (realmGettergradedTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thirdIndex, rowIndex, realmGettergradedTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thirdIndex, rowIndex, false);
            }

        }
    }

    /**
     * Binds this proxy to the realm and row held in the thread-local context; it returns at once
     * if proxyState is already set, so the first binding is kept.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) { return; }
        final d_2 context = (d_2) BaseRealm.objectContext.get();
        columnInfo = (h1_2) context.c;
        final com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        proxyState = state;
        state.d = context.a;
        state.c = context.b;
        state.b = context.d;
        state.e = context.e;
    }

    /**
     * Exposes the state so the static methods can read a proxy's realm from d and row from c.
     */
    @Override
    public final com.instabug.library.m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks that the realm is usable, returns null for a null cell, and otherwise narrows the
     * long to int, so 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    public final Integer getGrade() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.firstIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.firstIndex);
    }

    /**
     * Has no null check of its own and returns the row's getString result directly.
     */
    @Override
    public final String getComments() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.secondIndex);
    }

    /**
     * Returns the full 64-bit value, or null for a null cell.
     */
    @Override
    public final Long getGradedTimestamp() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.thirdIndex)) {
            return null;
        }
        return ((Row) proxyState.c).getLong(columnInfo.thirdIndex);
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise prints each field,
     * e.g. InstructorReplyDb = proxy[{grade:7},{comments:null},{graded_timestamp:100}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InstructorReplyDb = proxy[");
        stringBuilder.append("{grade:");
        stringBuilder.append(getGrade() != null ? getGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments() != null ? getComments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{graded_timestamp:");
        stringBuilder.append(getGradedTimestamp() != null ? getGradedTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the file path, the table name and the object key with the 17/31 scheme, folding the
     * key's high 32 bits into its low ones by XOR.
     */
    @Override
    public final int hashCode() {
        final com.instabug.library.m_2 state = proxyState;
        String realmName = ((BaseRealm) state.d).configuration.canonicalPath;
        String tableName = ((Row) state.c).getTable().getName();
        long objectKey = ((Row) proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, file path, frozen state, Realm version, table name and object
     * key; these include everything hashCode uses.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        i1_2 aInstructorReplyDb = (i1_2) o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aInstructorReplyDb.proxyState.d;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = ((Row) proxyState.c).getTable().getName();
        String otherTableName = ((Row) aInstructorReplyDb.proxyState.c).getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (((Row) proxyState.c).getObjectKey() != ((Row) aInstructorReplyDb.proxyState.c).getObjectKey()) return false;

        return true;
    }
}
