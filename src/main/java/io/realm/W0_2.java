/*
 * Maps ContentRef objects onto a Realm table named ExtraParamsDb, whose only property is a link to
 * a ScormDb row, read through getScorm and written through j5. g5 copies a detached object into a
 * new row and links its Content, reusing a copy found in the map or copying the Content through
 * w1_2.t5. h5 and i5 insert rows directly and hand the linked Content to w1_2.u5. All three share
 * one map from source objects to copies or row keys, so a Content reached twice is written once.
 * The row and the column key in b come from O4, which reads them from e_2's per-thread context.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.data.realm.Content;
import app.data.realm.ContentRef;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class W0_2 extends ContentRef implements io.realm.internal.x_2 {
    /**
     * Schema with an empty value-property array and a single link property, built in the static
     * block.
     */
    public static final OsObjectSchemaInfo d;
    /**
     * Its e field is the column key of the _scorm link, used by getScorm and j5; h5 and i5 read
     * the same field from the info fetched through realm.u.
     */
    public V0_2 b;
    /**
     * Set once by O4. Its d field is used as the base realm and c as the row, and the flags a and
     * b decide how j5 writes.
     */
    public com.instabug.library.m_2 c;

    static {
        long[] emptyProperties = new long[0];
        // Declares the link under scorm and _scorm and points it at the ScormDb table; j5 and
        // toString refer to it as _scorm.
        long[] linkProperties = {Property.nativeCreatePersistedLinkProperty("scorm", "_scorm", Property.a(RealmFieldType.OBJECT, false), "ScormDb")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("ExtraParamsDb");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.a, linkProperties, emptyProperties);
        d = osObjectSchemaInfo;
    }

    public W0_2() {
        this.c.e();
    }

    /**
     * Copies a detached ContentRef into a new row and returns its managed proxy. An object managed
     * by a realm with a different b is rejected, as the exception message says, because it belongs
     * to another thread. An object managed by a realm at the same path is returned unchanged, and
     * an object that already has a copy in map returns that copy.
     */
    public static ContentRef g5(v_2 realm, ContentRef contentRef, boolean update, HashMap map, Set set) {
        if ((contentRef instanceof io.realm.internal.x_2) && !N_2.d5(contentRef)) {
            io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) contentRef;
            if (((e_2) realmObjectProxy.s3().d) != null) {
                e_2 baseRealm = (e_2) realmObjectProxy.s3().d;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return contentRef;
                }
            }
        }
        ThreadLocal objectContexts = e_2.t;
        d_2 objectContext = (d_2) objectContexts.get();
        io.realm.internal.x_2 realmObjectProxy2 = (io.realm.internal.x_2) map.get(contentRef);
        if (realmObjectProxy2 != null) {
            return (ContentRef) realmObjectProxy2;
        }
        io.realm.internal.x_2 realmObjectProxy3 = (io.realm.internal.x_2) map.get(contentRef);
        if (realmObjectProxy3 != null) {
            return (ContentRef) realmObjectProxy3;
        }
        Table table = realm.u.f(ContentRef.class);
        // The table has no primary key here, so every copy gets a fresh row from OsObjectBuilder,
        // built with the set the caller passed in.
        UncheckedRow row = new OsObjectBuilder(table, set).C();
        d_2 objectContext2 = (d_2) objectContexts.get();
        m_2 realmSchema = realm.u;
        // b(...) receives the realm, the new row, the column info, false and an empty list, which
        // are the values O4 copies out of the context. a() is called right after the proxy is
        // constructed, so construction must stay between the two calls.
        objectContext2.b(realm, row, realmSchema.c(ContentRef.class), false, Collections.emptyList());
        W0_2 newProxyInstance = new W0_2();
        objectContext2.a();
        // The new proxy is put in map before the link is followed, so any lookup of this object
        // during the nested Content copy finds the copy.
        map.put(contentRef, newProxyInstance);
        Content scorm = contentRef.getScorm();
        // A null scorm clears the link. A Content already copied in this pass is reused from map.
        // Any other Content is copied with w1_2.t5, using the same update flag, map and set.
        if (scorm == null) {
            newProxyInstance.j5(null);
        } else {
            Content content = (Content) map.get(scorm);
            if (content != null) {
                newProxyInstance.j5(content);
            } else {
                newProxyInstance.j5(w1_2.t5(realm, (v1_2) realmSchema.c(Content.class), scorm, update, map, set));
            }
        }
        return newProxyInstance;
    }

    /**
     * Inserts one object as a new row and returns its key. There is no lookup by key, so the same
     * detached object inserted through two separate maps gives two rows. An object managed by a
     * realm at the same path returns its existing object key instead.
     */
    public static long h5(v_2 realm, ContentRef contentRef, HashMap map) {
        if ((contentRef instanceof io.realm.internal.x_2) && !N_2.d5(contentRef)) {
            io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) contentRef;
            if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                return ((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(ContentRef.class);
        long tablePtr = table.a;
        V0_2 extraParamsDbColumnInfo = (V0_2) realm.u.c(ContentRef.class);
        long createRow = OsObject.createRow(table);
        map.put(contentRef, Long.valueOf(createRow));
        Content scorm = contentRef.getScorm();
        if (scorm != null) {
            Long scormRowKey = (Long) map.get(scorm);
            // A Content not yet in map is inserted first through w1_2.u5, and the row key it
            // returns is linked; an already inserted Content reuses its recorded key.
            if (scormRowKey == null) {
                scormRowKey = Long.valueOf(w1_2.u5(realm, scorm, map));
            }
            Table.nativeSetLink(tablePtr, extraParamsDbColumnInfo.e, createRow, scormRowKey.longValue(), false);
        } else {
            // A null scorm leaves the new row's link empty.
            Table.nativeNullifyLink(tablePtr, extraParamsDbColumnInfo.e, createRow);
        }
        return createRow;
    }

    /**
     * Bulk form of h5. It fetches the table and column info once, returns nothing, and skips any
     * object already in map, including repeats from the same iterator.
     */
    public static void i5(v_2 realm, Iterator it, HashMap map) {
        Long scormRowKey;
        Table table = realm.u.f(ContentRef.class);
        long tablePtr = table.a;
        V0_2 extraParamsDbColumnInfo = (V0_2) realm.u.c(ContentRef.class);
        while (it.hasNext()) {
            ContentRef next = (ContentRef) it.next();
            if (!map.containsKey(next)) {
                if ((next instanceof io.realm.internal.x_2) && !N_2.d5(next)) {
                    io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) next;
                    if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                        map.put(next, Long.valueOf(((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(next, Long.valueOf(createRow));
                Content scorm = next.getScorm();
                if (scorm != null) {
                    scormRowKey = (Long) map.get(scorm);
                    if (scormRowKey == null) {
                        scormRowKey = Long.valueOf(w1_2.u5(realm, scorm, map));
                    }
                    Table.nativeSetLink(tablePtr, extraParamsDbColumnInfo.e, createRow, scormRowKey.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tablePtr, extraParamsDbColumnInfo.e, createRow);
                }
            }
        }
    }

    @Override // io.realm.internal.x_2
    public final void O4() {
        if (this.c == null) {
            d_2 objectContext = (d_2) e_2.t.get();
            this.b = (V0_2) objectContext.c;
            com.instabug.library.m_2 newProxyState = new com.instabug.library.m_2(2);
            this.c = newProxyState;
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
        if (obj == null || W0_2.class != obj.getClass()) {
            return false;
        }
        W0_2 extraParamsDbRealmProxy = (W0_2) obj;
        e_2 baseRealm = (e_2) this.c.d;
        e_2 baseRealm2 = (e_2) extraParamsDbRealmProxy.c.d;
        String path = baseRealm.c.c;
        String otherPath = baseRealm2.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.s() != baseRealm2.s() || !baseRealm.e.getVersionID().equals(baseRealm2.e.getVersionID())) {
            return false;
        }
        String tableName = ((io.realm.internal.z_2) this.c.c).getTable().m();
        String otherTableName = ((io.realm.internal.z_2) extraParamsDbRealmProxy.c.c).getTable().m();
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return ((io.realm.internal.z_2) this.c.c).getObjectKey() == ((io.realm.internal.z_2) extraParamsDbRealmProxy.c.c).getObjectKey();
        }
        return false;
    }

    @Override // ContentRef
    public final Content getScorm() {
        ((e_2) this.c.d).d();
        if (((io.realm.internal.z_2) this.c.c).isNullLink(this.b.e)) {
            return null;
        }
        com.instabug.library.m_2 proxyState = this.c;
        return (Content) ((e_2) proxyState.d).g(Content.class, ((io.realm.internal.z_2) proxyState.c).getLink(this.b.e), Collections.emptyList());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        e_2 baseRealm = (e_2) this.c.d;
        String path = baseRealm.c.c;
        int hashCode = path != null ? path.hashCode() : 0;
        String tableName = ((io.realm.internal.z_2) this.c.c).getTable().m();
        int hashCode2 = tableName != null ? tableName.hashCode() : 0;
        long objectKey = ((io.realm.internal.z_2) this.c.c).getObjectKey();
        return ((((hashCode + 527) * 31) + hashCode2) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // io.realm.internal.x_2
    public final com.instabug.library.m_2 s3() {
        return this.c;
    }

    /**
     * Sets or clears the _scorm link. When flag a is set, nothing happens unless b is true and the
     * list in e does not contain _scorm; in that case a Content that is not a proxy is first
     * passed to realm.D, and the link is written to the table by object key. Without a, d() runs
     * and the row's setLink or nullifyLink is used. Before any link is written, c.a(content) is
     * called, and the link stores the target's own object key.
     */
    public final void j5(Content content) {
        com.instabug.library.m_2 proxyState = this.c;
        e_2 baseRealm = (e_2) proxyState.d;
        v_2 realm = (v_2) baseRealm;
        if (proxyState.a) {
            if (!proxyState.b) {
                return;
            }
            // A field named in this list is left untouched by this path.
            if (((List) proxyState.e).contains("_scorm")) {
                return;
            }
            // unmanaged objects are copied into the realm before linking
            if (content != null && !(content instanceof io.realm.internal.x_2)) {
                content = (Content) realm.D(content);
            }
            com.instabug.library.m_2 currentProxyState = this.c;
            io.realm.internal.z_2 row = (io.realm.internal.z_2) currentProxyState.c;
            if (content == null) {
                row.nullifyLink(this.b.e);
                return;
            }
            currentProxyState.a(content);
            row.getTable().x(this.b.e, row.getObjectKey(), ((io.realm.internal.z_2) ((io.realm.internal.x_2) content).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (content == null) {
            ((io.realm.internal.z_2) this.c.c).nullifyLink(this.b.e);
            return;
        }
        this.c.a(content);
        ((io.realm.internal.z_2) this.c.c).setLink(this.b.e, ((io.realm.internal.z_2) ((io.realm.internal.x_2) content).s3().c).getObjectKey());
    }

    @Override // java.lang.Object
    public final String toString() {
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        return StringOutlines.finish(new StringBuilder("ExtraParamsDb = proxy[{_scorm:"), getScorm() != null ? "ScormDb" : "null", "}]");
    }
}
