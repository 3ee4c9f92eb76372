/*
 * Proxy for InstructorDb records stored in a Realm table: a static schema describes five columns,
 * k5, l5 and m5 write plain objects into the table, and the getters read the live row. Each proxy
 * gets its column info and its state (realm and row) from the shared context in e_2.t when O4
 * runs; the getters, equals and hashCode then read through that state. k5 fills the context before
 * it constructs a proxy and calls a() on it afterwards, so the proxy is built while the context
 * holds the new row. The hashMap passed to k5, l5 and m5 maps each handled source object to its
 * result, and k5 and m5 look it up so that an object seen earlier in the same pass is not written
 * twice.
 */
package io.realm;

import app.sync.CourseAccessMapper;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class g1_2 extends UnitModels.InstructorDb implements io.realm.internal.x_2 {
    /**
     * Schema of the five persisted columns, built once when the class loads; id is the only
     * integer column and the only one whose last flag is true.
     */
    public static final OsObjectSchemaInfo h;
    /**
     * Column keys for this table, set in O4: as the getters show, f.e is id, f.f name, f.g
     * surname, f.h name_formatted and f.i avatar_url.
     */
    public f1_2 f;
    /**
     * Proxy state, null until O4 runs: d is read as the realm and c as the row by the getters,
     * equals, hashCode, k5, l5 and m5.
     */
    public com.instabug.library.m_2 g;

    static {
        CourseAccessMapper courseAccessMapper = new CourseAccessMapper("InstructorDb", 5);
        courseAccessMapper.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        courseAccessMapper.addPersistedProperty("", "name", realmFieldType, false, false, false);
        courseAccessMapper.addPersistedProperty("", "surname", realmFieldType, false, false, false);
        courseAccessMapper.addPersistedProperty("", "name_formatted", realmFieldType, false, false, false);
        courseAccessMapper.addPersistedProperty("", "avatar_url", realmFieldType, false, false, false);
        h = courseAccessMapper.build();
    }

    public g1_2() {
        this.g.e();
    }

    /**
     * Returns a managed InstructorDb for the object: one already managed by a realm with the same
     * path comes back unchanged, one already copied in this pass comes from hashMap, and otherwise
     * a new row is built from the five getters and wrapped in a new proxy.
     */
    public static UnitModels.InstructorDb k5(v_2 realm, f1_2 ifc, UnitModels.InstructorDb instructorDb, HashMap hashMap, Set set) {
        if (instructorDb instanceof io.realm.internal.x_2 && !N_2.d5(instructorDb)) {
            io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) instructorDb;
            // Only managed proxies whose state holds a realm are checked here; a realm whose b
            // differs from this realm's b is rejected with the exception below.
            if (((e_2) realmObjectProxy.s3().d) != null) {
                e_2 baseRealm = (e_2) realmObjectProxy.s3().d;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same realm path means the object already lives in this realm, so
                // no copy is made.
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return instructorDb;
                }
            }
        }
        d_2 currentContext = (d_2) e_2.t.get();
        io.realm.internal.x_2 realmObjectProxy3 = (io.realm.internal.x_2) hashMap.get(instructorDb);
        if (realmObjectProxy3 != null) {
            return (UnitModels.InstructorDb) realmObjectProxy3;
        }
        io.realm.internal.x_2 realmObjectProxy4 = (io.realm.internal.x_2) hashMap.get(instructorDb);
        if (realmObjectProxy4 != null) {
            return (UnitModels.InstructorDb) realmObjectProxy4;
        }
        // Values are placed by the column keys in ifc, so ifc must describe this same table.
        Table table = realm.u.f(UnitModels.InstructorDb.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.g(ifc.e, instructorDb.getId());
        osObjectBuilder.A(ifc.f, instructorDb.getName());
        osObjectBuilder.A(ifc.g, instructorDb.getSurname());
        osObjectBuilder.A(ifc.h, instructorDb.getNameFormatted());
        osObjectBuilder.A(ifc.i, instructorDb.getAvatarUrl());
        UncheckedRow row = osObjectBuilder.C();
        d_2 objectContext = (d_2) e_2.t.get();
        // The context must hold this realm, row and column info while the proxy is constructed,
        // because O4 reads them from it; a() is called on it right after construction.
        objectContext.b(realm, row, realm.u.c(UnitModels.InstructorDb.class), false, Collections.emptyList());
        g1_2 realmModel = new g1_2();
        objectContext.a();
        // Mapping the source to its proxy lets a later reference to the same source in this pass
        // reuse the proxy instead of creating another row.
        hashMap.put(instructorDb, realmModel);
        return realmModel;
    }

    /**
     * Inserts one object and returns its row key without creating a proxy; an object already
     * managed by a realm with the same path is not written again, and its existing key is
     * returned. No thread check and no hashMap lookup happen here.
     */
    public static long l5(v_2 realm, UnitModels.InstructorDb instructorDb, HashMap hashMap) {
        if (instructorDb instanceof io.realm.internal.x_2 && !N_2.d5(instructorDb)) {
            io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) instructorDb;
            if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                return ((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(UnitModels.InstructorDb.class);
        long tablePtr = table.a;
        f1_2 ifc = (f1_2) realm.u.c(UnitModels.InstructorDb.class);
        long createRow = OsObject.createRow(table);
        // The key is recorded before any column is written.
        hashMap.put(instructorDb, Long.valueOf(createRow));
        Table.nativeSetLong(tablePtr, ifc.e, createRow, instructorDb.getId(), false);
        String name = instructorDb.getName();
        // A null string is written as an explicit null, so every one of the four string columns of
        // the new row is set.
        if (name != null) {
            Table.nativeSetString(tablePtr, ifc.f, createRow, name, false);
        } else {
            Table.nativeSetNull(tablePtr, ifc.f, createRow, false);
        }
        String surname = instructorDb.getSurname();
        if (surname != null) {
            Table.nativeSetString(tablePtr, ifc.g, createRow, surname, false);
        } else {
            Table.nativeSetNull(tablePtr, ifc.g, createRow, false);
        }
        String nameFormatted = instructorDb.getNameFormatted();
        if (nameFormatted != null) {
            Table.nativeSetString(tablePtr, ifc.h, createRow, nameFormatted, false);
        } else {
            Table.nativeSetNull(tablePtr, ifc.h, createRow, false);
        }
        String avatarUrl = instructorDb.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tablePtr, ifc.i, createRow, avatarUrl, false);
        } else {
            Table.nativeSetNull(tablePtr, ifc.i, createRow, false);
        }
        return createRow;
    }

    /**
     * Batch form of l5: the table pointer and column info are looked up once, then each object
     * from the iterator is written in turn; results go only into hashMap.
     */
    public static void m5(v_2 realm, Iterator iterator, HashMap hashMap) {
        Table table = realm.u.f(UnitModels.InstructorDb.class);
        long tablePtr = table.a;
        f1_2 ifc = (f1_2) realm.u.c(UnitModels.InstructorDb.class);
        while (iterator.hasNext()) {
            UnitModels.InstructorDb instructorDb = (UnitModels.InstructorDb) iterator.next();
            // An object already in hashMap, such as the same instance appearing twice in the
            // iterator, is skipped, so it gets only one row.
            if (!hashMap.containsKey(instructorDb)) {
                if (instructorDb instanceof io.realm.internal.x_2 && !N_2.d5(instructorDb)) {
                    io.realm.internal.x_2 realmObjectProxy = (io.realm.internal.x_2) instructorDb;
                    if (((e_2) realmObjectProxy.s3().d) != null && ((e_2) realmObjectProxy.s3().d).c.c.equals(realm.c.c)) {
                        // A managed object from a realm with the same path maps to its existing
                        // key and no new row is created.
                        hashMap.put(instructorDb, Long.valueOf(((io.realm.internal.z_2) realmObjectProxy.s3().c).getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                hashMap.put(instructorDb, Long.valueOf(createRow));
                Table.nativeSetLong(tablePtr, ifc.e, createRow, instructorDb.getId(), false);
                String name = instructorDb.getName();
                if (name != null) {
                    Table.nativeSetString(tablePtr, ifc.f, createRow, name, false);
                } else {
                    Table.nativeSetNull(tablePtr, ifc.f, createRow, false);
                }
                String surname = instructorDb.getSurname();
                if (surname != null) {
                    Table.nativeSetString(tablePtr, ifc.g, createRow, surname, false);
                } else {
                    Table.nativeSetNull(tablePtr, ifc.g, createRow, false);
                }
                String nameFormatted = instructorDb.getNameFormatted();
                if (nameFormatted != null) {
                    Table.nativeSetString(tablePtr, ifc.h, createRow, nameFormatted, false);
                } else {
                    Table.nativeSetNull(tablePtr, ifc.h, createRow, false);
                }
                String avatarUrl = instructorDb.getAvatarUrl();
                if (avatarUrl != null) {
                    Table.nativeSetString(tablePtr, ifc.i, createRow, avatarUrl, false);
                } else {
                    Table.nativeSetNull(tablePtr, ifc.i, createRow, false);
                }
            }
        }
    }

    @Override
    public final void O4() {
        // Runs once per instance; later calls keep the first state.
        if (this.g != null) {
            return;
        }
        // The context is copied as it stands: c becomes the column info, a the realm, b the row,
        // and d and e go to state.b and state.e.
        d_2 objectContext = (d_2) e_2.t.get();
        this.f = (f1_2) objectContext.c;
        com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        this.g = state;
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
        // An exact class match is required, so an instance of any other class is never equal.
        if (obj == null || g1_2.class != obj.getClass()) {
            return false;
        }
        g1_2 other = (g1_2) obj;
        e_2 baseRealm = (e_2) this.g.d;
        e_2 baseRealm2 = (e_2) other.g.d;
        String path = baseRealm.c.c;
        String path2 = baseRealm2.c.c;
        // Two proxies are equal only when realm path, s() result, realm version id, table name and
        // object key all match; a path or table name compares equal when both sides are null.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (baseRealm.s() != baseRealm2.s()) {
            return false;
        }
        // The same row read through realm instances at different versions does not count as equal.
        if (!baseRealm.e.getVersionID().equals(baseRealm2.e.getVersionID())) {
            return false;
        }
        String tableName = ((io.realm.internal.z_2) this.g.c).getTable().m();
        String tableName2 = ((io.realm.internal.z_2) other.g.c).getTable().m();
        return (tableName == null ? tableName2 == null : tableName.equals(tableName2)) && ((io.realm.internal.z_2) this.g.c).getObjectKey() == ((io.realm.internal.z_2) other.g.c).getObjectKey();
    }

    @Override
    public final String getAvatarUrl() {
        ((e_2) this.g.d).d();
        // Each getter calls d() on the realm before it reads its column from the row.
        return ((io.realm.internal.z_2) this.g.c).getString(this.f.i);
    }

    @Override
    public final int getId() {
        ((e_2) this.g.d).d();
        // The column holds a long and the cast keeps only the low 32 bits, so 4294967297 (2^32 +
        // 1) reads as 1.
        return (int) ((io.realm.internal.z_2) this.g.c).getLong(this.f.e);
    }

    @Override
    public final String getName() {
        ((e_2) this.g.d).d();
        return ((io.realm.internal.z_2) this.g.c).getString(this.f.f);
    }

    @Override
    public final int hashCode() {
        com.instabug.library.m_2 state = this.g;
        String path = ((e_2) state.d).c.c;
        String tableName = ((io.realm.internal.z_2) state.c).getTable().m();
        long objectKey = ((io.realm.internal.z_2) this.g.c).getObjectKey();
        // Uses path, table name and object key, all of which equals also compares, so equal
        // proxies hash alike. The seed 527 is 17 * 31, and the key folds its high half into its
        // low half: key 5 gives 0 ^ 5 = 5, so the result is ((527 + pathHash) * 31 + tableHash) *
        // 31 + 5.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final String getNameFormatted() {
        ((e_2) this.g.d).d();
        return ((io.realm.internal.z_2) this.g.c).getString(this.f.h);
    }

    @Override
    public final String getSurname() {
        ((e_2) this.g.d).d();
        return ((io.realm.internal.z_2) this.g.c).getString(this.f.g);
    }

    @Override
    public final com.instabug.library.m_2 s3() {
        return this.g;
    }

    @Override
    public final String toString() {
        // When N_2.e5 rejects this object, no column is read at all.
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("InstructorDb = proxy[{id:");
        sb.append(getId());
        sb.append("},{name:");
        // A null field is printed as the text null, so id 7 and name Ann begin "InstructorDb =
        // proxy[{id:7},{name:Ann}," and the output is closed with "}]" through
        // StringOutlines.finish.
        sb.append(getName() != null ? getName() : "null");
        sb.append("},{surname:");
        sb.append(getSurname() != null ? getSurname() : "null");
        sb.append("},{name_formatted:");
        sb.append(getNameFormatted() != null ? getNameFormatted() : "null");
        sb.append("},{avatar_url:");
        return StringOutlines.finish(sb, getAvatarUrl() != null ? getAvatarUrl() : "null", "}]");
    }
}
