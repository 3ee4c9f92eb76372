/*
 * Stores CourseProgressDb objects in Realm and reads them back through a proxy over four integer
 * columns, each read and written as a nullable Integer. k5 resolves the column keys. j5, l5 and m5
 * write plain objects into the table, and when an object already belongs to a Realm at the same
 * path they return or record the existing object or key instead. O4 attaches a proxy to its column
 * info and to its realm and row state, taken from the thread-local BaseRealm.t context. The
 * getters then read the row through those keys.
 */
package io.realm;

import app.sync.CourseAccessMapper;
import util.ListHelper;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class e0_2 extends CourseModels.CourseProgressDb implements RealmObjectProxy {
    /**
     * Object schema named CourseProgressDb with four INTEGER properties, built once when the class
     * loads.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys, set in O4; as k5 assigns them, e is completed, f is not_started, g is
     * in_progress and h is failed.
     */
    public d0_2 e;
    /**
     * State whose d field is read as the owning BaseRealm and whose c field is read as the backing
     * Row.
     */
    public com.instabug.library.m_2 f;

    static {
        CourseAccessMapper mapper = new CourseAccessMapper("CourseProgressDb", 4);
        mapper.addPersistedProperty("", "completed", RealmFieldType.INTEGER, false, false, false);
        mapper.addPersistedProperty("", "not_started", RealmFieldType.INTEGER, false, false, false);
        mapper.addPersistedProperty("", "in_progress", RealmFieldType.INTEGER, false, false, false);
        mapper.addPersistedProperty("", "failed", RealmFieldType.INTEGER, false, false, false);
        g = mapper.build();
    }

    public e0_2() {
        this.f.e();
    }

    /**
     * Copies an object into realm and returns its proxy; map is keyed by source object, so an
     * object met again returns its earlier proxy rather than getting a second row.
     */
    public static CourseModels.CourseProgressDb j5(Realm realm, d0_2 columnInfo, CourseModels.CourseProgressDb object, HashMap map, Set set) {
        // An object already managed by this Realm is returned as it is
        if ((object instanceof RealmObjectProxy) && !N_2.d5(object) && ((BaseRealm) ((RealmObjectProxy) object).s3().d) != null) {
            BaseRealm baseRealm = (BaseRealm) ((RealmObjectProxy) object).s3().d;
            // Throws IllegalArgumentException when the b values differ; when b is equal, only an
            // equal path (c.c) skips the copy.
            if (baseRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (baseRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        ThreadLocal localContext = BaseRealm.t;
        d_2 objectContext = (d_2) localContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (CourseModels.CourseProgressDb) cachedRealmObject;
        }
        RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject2 != null) {
            return (CourseModels.CourseProgressDb) cachedRealmObject2;
        }
        Table table = realm.u.f(CourseModels.CourseProgressDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, set);
        builder.g(columnInfo.e, object.getCompleted());
        builder.g(columnInfo.f, object.getNotStarted());
        builder.g(columnInfo.g, object.getInProgress());
        builder.g(columnInfo.h, object.getFailed());
        UncheckedRow row = builder.C();
        d_2 objectContext2 = (d_2) localContext.get();
        // The realm, the new row and this class's column info go to the thread-local context
        // before the proxy is constructed.
        objectContext2.b(realm, row, realm.u.c(CourseModels.CourseProgressDb.class), false, Collections.emptyList());
        e0_2 proxyObject = new e0_2();
        objectContext2.a();
        map.put(object, proxyObject);
        return proxyObject;
    }

    /**
     * Looks up each CourseProgressDb property in the schema and stores its column key in e to h,
     * in the same order as the static schema.
     */
    public static d0_2 k5(OsSchemaInfo schemaInfo) {
        d0_2 info = new d0_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CourseProgressDb");
        info.e = info.addColumnDetails("completed", "completed", objectSchemaInfo);
        info.f = info.addColumnDetails("not_started", "not_started", objectSchemaInfo);
        info.g = info.addColumnDetails("in_progress", "in_progress", objectSchemaInfo);
        info.h = info.addColumnDetails("failed", "failed", objectSchemaInfo);
        return info;
    }

    /**
     * Inserts one object without a proxy and returns its object key; an object already managed at
     * the same path returns its current key and adds no row.
     */
    public static long l5(Realm realm, CourseModels.CourseProgressDb object, HashMap map) {
        if ((object instanceof RealmObjectProxy) && !N_2.d5(object) && ((BaseRealm) ((RealmObjectProxy) object).s3().d) != null) {
            BaseRealm baseRealm = (BaseRealm) ((RealmObjectProxy) object).s3().d;
            if (baseRealm.c.c.equals(realm.c.c)) {
                return ((Row) ((RealmObjectProxy) object).s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(CourseModels.CourseProgressDb.class);
        long tablePtr = table.a;
        d0_2 columnInfo = (d0_2) realm.u.c(CourseModels.CourseProgressDb.class);
        long objKey = OsObject.createRow(table);
        // The object is mapped to its key before its columns are filled.
        map.put(object, objKey);
        Integer completed = object.getCompleted();
        // Null is stored as a column null, not zero: completed = 3 writes 3, completed = null
        // writes null, and getCompleted later returns 3 or null.
        if (completed != null) {
            Table.nativeSetLong(tablePtr, columnInfo.e, objKey, completed.longValue(), false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.e, objKey, false);
        }
        Integer notStarted = object.getNotStarted();
        if (notStarted != null) {
            Table.nativeSetLong(tablePtr, columnInfo.f, objKey, notStarted.longValue(), false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
        }
        Integer inProgress = object.getInProgress();
        if (inProgress != null) {
            Table.nativeSetLong(tablePtr, columnInfo.g, objKey, inProgress.longValue(), false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.g, objKey, false);
        }
        Integer failed = object.getFailed();
        if (failed != null) {
            Table.nativeSetLong(tablePtr, columnInfo.h, objKey, failed.longValue(), false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.h, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of l5 over an iterator; the table, its pointer and the column info are resolved
     * once, and keys go into map instead of being returned.
     */
    public static void m5(Realm realm, Iterator it, HashMap map) {
        CourseModels.CourseProgressDb object;
        Table table = realm.u.f(CourseModels.CourseProgressDb.class);
        long tablePtr = table.a;
        d0_2 columnInfo = (d0_2) realm.u.c(CourseModels.CourseProgressDb.class);
        while (it.hasNext()) {
            object = (CourseModels.CourseProgressDb) it.next();
            // Objects already in map are skipped, so one that appears twice, or was inserted
            // earlier with this map, is written once.
            if (!map.containsKey(object)) {
                // Objects already stored in this Realm only have their key recorded
                if ((object instanceof RealmObjectProxy) && !N_2.d5(object) && ((BaseRealm) ((RealmObjectProxy) object).s3().d) != null) {
                    BaseRealm baseRealm = (BaseRealm) ((RealmObjectProxy) object).s3().d;
                    if (baseRealm.c.c.equals(realm.c.c)) {
                        map.put(object, Long.valueOf(((Row) ((RealmObjectProxy) object).s3().c).getObjectKey()));
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                map.put(object, objKey);
                Integer completed = object.getCompleted();
                if (completed != null) {
                    Table.nativeSetLong(tablePtr, columnInfo.e, objKey, completed.longValue(), false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.e, objKey, false);
                }
                Integer notStarted = object.getNotStarted();
                if (notStarted != null) {
                    Table.nativeSetLong(tablePtr, columnInfo.f, objKey, notStarted.longValue(), false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
                }
                Integer inProgress = object.getInProgress();
                if (inProgress != null) {
                    Table.nativeSetLong(tablePtr, columnInfo.g, objKey, inProgress.longValue(), false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.g, objKey, false);
                }
                Integer failed = object.getFailed();
                if (failed != null) {
                    Table.nativeSetLong(tablePtr, columnInfo.h, objKey, failed.longValue(), false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.h, objKey, false);
                }
            }
        }
    }

    @Override
    public final void O4() {
        if (this.f != null) {
            return;
        }
        d_2 objectContext = (d_2) BaseRealm.t.get();
        this.e = (d0_2) objectContext.c;
        com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        this.f = state;
        state.d = objectContext.a;
        state.c = objectContext.b;
        state.b = objectContext.d;
        state.e = objectContext.e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && e0_2.class == obj.getClass()) {
            e0_2 other = (e0_2) obj;
            BaseRealm realm = (BaseRealm) this.f.d;
            BaseRealm otherRealm = (BaseRealm) other.f.d;
            String path = realm.c.c;
            String path2 = otherRealm.c.c;
            if (path == null) {
                if (path2 != null) {
                    return false;
                }
            } else if (!path.equals(path2)) {
                return false;
            }
            if (realm.s() != otherRealm.s() || !realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
                return false;
            }
            String tableName = ((Row) this.f.c).getTable().m();
            String otherTableName = ((Row) other.f.c).getTable().m();
            if (tableName == null) {
                if (otherTableName != null) {
                    return false;
                }
            } else if (!tableName.equals(otherTableName)) {
                return false;
            }
            return ((Row) this.f.c).getObjectKey() == ((Row) other.f.c).getObjectKey();
        }
        return false;
    }

    /**
     * A null cell yields null; otherwise the stored long is cast to int. getFailed, getInProgress
     * and getNotStarted read keys h, g and f the same way.
     */
    @Override
    public final Integer getCompleted() {
        ((BaseRealm) this.f.d).d();
        if (((Row) this.f.c).isNull(this.e.e)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.f.c).getLong(this.e.e));
    }

    @Override
    public final Integer getFailed() {
        ((BaseRealm) this.f.d).d();
        if (((Row) this.f.c).isNull(this.e.h)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.f.c).getLong(this.e.h));
    }

    @Override
    public final Integer getInProgress() {
        ((BaseRealm) this.f.d).d();
        if (((Row) this.f.c).isNull(this.e.g)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.f.c).getLong(this.e.g));
    }

    /**
     * Mixes the realm path, table name and object key, all of which equals also compares. Example:
     * a null path and a null table name with key 5 give (527 * 31 + 0) * 31 + (0 ^ 5) = 506452.
     */
    @Override
    public final int hashCode() {
        com.instabug.library.m_2 state = this.f;
        String path = ((BaseRealm) state.d).c.c;
        String tableName = ((Row) state.c).getTable().m();
        long objectKey = ((Row) this.f.c).getObjectKey();
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final Integer getNotStarted() {
        ((BaseRealm) this.f.d).d();
        if (((Row) this.f.c).isNull(this.e.f)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.f.c).getLong(this.e.f));
    }

    /**
     * Returns the state built in O4; j5, l5 and m5 read another proxy's realm and row through it.
     */
    @Override
    public final com.instabug.library.m_2 s3() {
        return this.f;
    }

    /**
     * Returns "Invalid object" when N_2.e5 is false; otherwise writes each column as name:value,
     * using the text null for a null column, for example proxy[{completed:2},{not_started:null}.
     */
    @Override
    public final String toString() {
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CourseProgressDb = proxy[{completed:");
        sb.append(getCompleted() != null ? getCompleted() : "null");
        sb.append("},{not_started:");
        sb.append(getNotStarted() != null ? getNotStarted() : "null");
        sb.append("},{in_progress:");
        sb.append(getInProgress() != null ? getInProgress() : "null");
        sb.append("},{failed:");
        return ListHelper.appendAndBuild(sb, getFailed() != null ? getFailed() : "null", "}]");
    }
}
