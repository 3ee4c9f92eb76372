/*
 * Maps RecentSearchDb objects onto a Realm table with string columns query, _context and id and a
 * long timestamp, with id used to look rows up. The static block builds the schema in g, m5
 * resolves that schema's column keys into a U_2, and the getters and setters read and write the
 * current row through those keys after calling d() on the realm held in f. n5 inserts one object
 * and o5 a whole iterator; both reuse the row whose id already exists, or create one, and record
 * each object's row key in the caller's map so an object is written only once per map.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import app.sync.CourseAccessMapper;

import java.util.HashMap;
import java.util.Iterator;

public final class V_2 extends AppModels.RecentSearchDb implements io.realm.internal.x_2 {
    /**
     * Built once in the static block; it declares the four properties in the same order in which
     * m5 resolves them.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys filled by m5: e is query, f is _context, g is timestamp and h is id. O4 sets it
     * from the per-thread context, and every accessor reads its column key from here.
     */
    public U_2 e;
    /**
     * Created lazily by O4. Its d field is cast to e_2 and used as the base realm, c is cast to
     * z_2 and used as the row, and a and b are the flags that select which path the setters take.
     */
    public com.instabug.library.m_2 f;

    static {
        CourseAccessMapper courseAccessMapper = new CourseAccessMapper("RecentSearchDb", 4);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Only context is given a separate first name, _context; m5 resolves that column as
        // ("_context", "context"), and toString prints it as _context.
        courseAccessMapper.addPersistedProperty("", "query", realmFieldType, false, false, true);
        courseAccessMapper.addPersistedProperty("_context", "context", realmFieldType, false, false, false);
        courseAccessMapper.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, true);
        // The first boolean flag is true only for id, the column that n5 and o5 search with
        // nativeFindFirstString and pass to createRowWithPrimaryKey.
        courseAccessMapper.addPersistedProperty("", "id", realmFieldType, true, false, true);
        g = courseAccessMapper.build();
    }

    public V_2() {
        this.f.e();
    }

    /**
     * Looks up the RecentSearchDb entry in the given schema and stores the key of each column in
     * the U_2 field that the accessors and insert methods read. It is sized for four columns,
     * matching the four properties declared in g.
     */
    public static U_2 m5(OsSchemaInfo schemaInfo) {
        U_2 recentSearchDbColumnInfo = new U_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RecentSearchDb");
        recentSearchDbColumnInfo.e = recentSearchDbColumnInfo.a("query", "query", objectSchemaInfo);
        recentSearchDbColumnInfo.f = recentSearchDbColumnInfo.a("_context", "context", objectSchemaInfo);
        recentSearchDbColumnInfo.g = recentSearchDbColumnInfo.a("timestamp", "timestamp", objectSchemaInfo);
        recentSearchDbColumnInfo.h = recentSearchDbColumnInfo.a("id", "id", objectSchemaInfo);
        return recentSearchDbColumnInfo;
    }

    /**
     * Writes one object and returns its row key. An object that is already managed by a realm with
     * the same path (c.c) is not copied, and its existing object key is returned. Otherwise the
     * row with the same id is reused or a new row is created, the key is recorded in map, and
     * query, context and timestamp are overwritten.
     */
    public static long n5(v_2 realm, AppModels.RecentSearchDb recentSearchDb, HashMap map) {
        if ((recentSearchDb instanceof io.realm.internal.x_2) && !N_2.d5(recentSearchDb)) {
            io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) recentSearchDb;
            if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                return ((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(AppModels.RecentSearchDb.class);
        long tablePtr = table.a;
        U_2 recentSearchDbColumnInfo = (U_2) realm.u.c(AppModels.RecentSearchDb.class);
        long idColumnKey = recentSearchDbColumnInfo.h;
        String id = recentSearchDb.getId();
        // -1 means no row with this primary key exists yet
        long foundRowKey = id == null ? -1L : Table.nativeFindFirstString(tablePtr, idColumnKey, id);
        if (foundRowKey == -1) {
            foundRowKey = OsObject.createRowWithPrimaryKey(table, idColumnKey, id);
        }
        long rowKey = foundRowKey;
        // This entry is what o5 checks with containsKey, so the same object is not inserted twice
        // through one map.
        map.put(recentSearchDb, Long.valueOf(rowKey));
        String query = recentSearchDb.getQuery();
        if (query != null) {
            Table.nativeSetString(tablePtr, recentSearchDbColumnInfo.e, rowKey, query, false);
        } else {
            // A null value is written as a null cell instead of being skipped, so the old value of
            // a reused row is cleared.
            Table.nativeSetNull(tablePtr, recentSearchDbColumnInfo.e, rowKey, false);
        }
        String context = recentSearchDb.getContext();
        if (context != null) {
            Table.nativeSetString(tablePtr, recentSearchDbColumnInfo.f, rowKey, context, false);
        } else {
            Table.nativeSetNull(tablePtr, recentSearchDbColumnInfo.f, rowKey, false);
        }
        // timestamp is a primitive long, so it is always written and has no null branch.
        Table.nativeSetLong(tablePtr, recentSearchDbColumnInfo.g, rowKey, recentSearchDb.getTimestamp(), false);
        return rowKey;
    }

    /**
     * Bulk form of n5. It fetches the table and column keys once, then treats each object from the
     * iterator the same way, without returning keys. An object already in map, including one that
     * appeared earlier in the same iterator, is skipped.
     */
    public static void o5(v_2 realm, Iterator it, HashMap map) {
        long rowKey;
        Table table = realm.u.f(AppModels.RecentSearchDb.class);
        long tablePtr = table.a;
        U_2 recentSearchDbColumnInfo = (U_2) realm.u.c(AppModels.RecentSearchDb.class);
        long idColumnKey = recentSearchDbColumnInfo.h;
        while (it.hasNext()) {
            AppModels.RecentSearchDb next = (AppModels.RecentSearchDb) it.next();
            if (!map.containsKey(next)) {
                if ((next instanceof io.realm.internal.x_2) && !N_2.d5(next)) {
                    io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) next;
                    // Managed by a realm at the same path: only its existing object key is
                    // recorded, and no columns are written.
                    if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                        map.put(next, Long.valueOf(((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey()));
                        continue;
                    }
                }
                String id = next.getId();
                // -1 means no row with this primary key exists yet
                long foundRowKey = id == null ? -1L : Table.nativeFindFirstString(tablePtr, idColumnKey, id);
                if (foundRowKey == -1) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, idColumnKey, id);
                } else {
                    rowKey = foundRowKey;
                }
                map.put(next, Long.valueOf(rowKey));
                String query = next.getQuery();
                if (query != null) {
                    Table.nativeSetString(tablePtr, recentSearchDbColumnInfo.e, rowKey, query, false);
                } else {
                    Table.nativeSetNull(tablePtr, recentSearchDbColumnInfo.e, rowKey, false);
                }
                String context = next.getContext();
                if (context != null) {
                    Table.nativeSetString(tablePtr, recentSearchDbColumnInfo.f, rowKey, context, false);
                } else {
                    Table.nativeSetNull(tablePtr, recentSearchDbColumnInfo.f, rowKey, false);
                }
                Table.nativeSetLong(tablePtr, recentSearchDbColumnInfo.g, rowKey, next.getTimestamp(), false);
            }
        }
    }

    @Override // io.realm.internal.x_2
    public final void O4() {
        if (this.f == null) {
            d_2 objectContext = (d_2) e_2.t.get();
            this.e = (U_2) objectContext.c;
            com.instabug.library.m_2 newProxyState = new com.instabug.library.m_2(2);
            this.f = newProxyState;
            newProxyState.d = objectContext.a;
            newProxyState.c = objectContext.b;
            newProxyState.b = objectContext.d;
            newProxyState.e = objectContext.e;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || V_2.class != obj.getClass()) {
            return false;
        }
        V_2 recentSearchDbRealmProxy = (V_2) obj;
        e_2 baseRealm = (e_2) this.f.d;
        e_2 baseRealm2 = (e_2) recentSearchDbRealmProxy.f.d;
        String path = baseRealm.c.c;
        String otherPath = baseRealm2.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.s() != baseRealm2.s() || !baseRealm.e.getVersionID().equals(baseRealm2.e.getVersionID())) {
            return false;
        }
        String tableName = ((io.realm.internal.z_2) this.f.c).getTable().m();
        String otherTableName = ((io.realm.internal.z_2) recentSearchDbRealmProxy.f.c).getTable().m();
        // Table names are compared null-safely, and the object keys decide only when the names
        // match.
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return ((io.realm.internal.z_2) this.f.c).getObjectKey() == ((io.realm.internal.z_2) recentSearchDbRealmProxy.f.c).getObjectKey();
        }
        return false;
    }

    /**
     * Each getter calls d() on the realm before reading, then reads its column key from e out of
     * the current row.
     */
    @Override // AppModels.RecentSearchDb
    public final String getContext() {
        ((e_2) this.f.d).d();
        return ((io.realm.internal.z_2) this.f.c).getString(this.e.f);
    }

    @Override // AppModels.RecentSearchDb
    public final String getId() {
        ((e_2) this.f.d).d();
        return ((io.realm.internal.z_2) this.f.c).getString(this.e.h);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        e_2 baseRealm = (e_2) this.f.d;
        String path = baseRealm.c.c;
        int hashCode = path != null ? path.hashCode() : 0;
        String tableName = ((io.realm.internal.z_2) this.f.c).getTable().m();
        int hashCode2 = tableName != null ? tableName.hashCode() : 0;
        long objectKey = ((io.realm.internal.z_2) this.f.c).getObjectKey();
        return ((((hashCode + 527) * 31) + hashCode2) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // AppModels.RecentSearchDb
    public final String getQuery() {
        ((e_2) this.f.d).d();
        return ((io.realm.internal.z_2) this.f.c).getString(this.e.e);
    }

    @Override // AppModels.RecentSearchDb
    public final long getTimestamp() {
        ((e_2) this.f.d).d();
        return ((io.realm.internal.z_2) this.f.c).getLong(this.e.g);
    }

    @Override // io.realm.internal.x_2
    public final com.instabug.library.m_2 s3() {
        return this.f;
    }

    @Override // AppModels.RecentSearchDb
    public final void setId(String id) {
        com.instabug.library.m_2 proxyState = this.f;
        if (proxyState.a) {
            return;
        }
        ((e_2) proxyState.d).d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override // AppModels.RecentSearchDb
    public final void setQuery(String query) {
        com.instabug.library.m_2 proxyState = this.f;
        if (proxyState.a) {
            if (!proxyState.b) {
                return;
            }
            io.realm.internal.z_2 row = (io.realm.internal.z_2) proxyState.c;
            if (query != null) {
                row.getTable().A(this.e.e, row.getObjectKey(), query);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'query' to null.");
        }
        ((e_2) proxyState.d).d();
        if (query != null) {
            ((io.realm.internal.z_2) this.f.c).setString(this.e.e, query);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'query' to null.");
    }

    @Override // java.lang.Object
    public final String toString() {
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RecentSearchDb = proxy[");
        sb.append("{query:");
        sb.append(getQuery());
        sb.append("}");
        sb.append(",");
        sb.append("{_context:");
        sb.append(getContext() != null ? getContext() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{timestamp:");
        sb.append(getTimestamp());
        sb.append("}");
        sb.append(",");
        sb.append("{id:");
        sb.append(getId());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
