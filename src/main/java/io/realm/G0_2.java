/*
 * Backs the CaptionsDb model with a stored row: a static block defines a two-column schema (a
 * nullable boolean "show" and a list of links to CaptionsEntryDb), and the overridden accessors
 * read and write those columns through the row held in d. Instance methods rely on O4 having run,
 * since O4 fills c with the column keys and d with values taken from the thread-local context;
 * getEntries then keeps its list in e. The static i5, j5 and k5 copy or insert plain objects into
 * a realm. They share a caller-supplied HashMap keyed by source object: i5 stores proxies in it,
 * j5 and k5 store row keys, and each linked entry is handed to the I0_2 routines with the same
 * map.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import model.CaptionsDb;
import io.realm.CaptionsEntryDb;
import util.OsListSupport;

public final class G0_2 extends CaptionsDb implements io.realm.internal.x_2 {

    /**
     * Built once in the static block; it names the "CaptionsDb" class and lists two persisted
     * properties and no computed ones.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys filled in by O4: e is the column read for show, and f is the column holding the
     * entries list.
     */
    public F0_2 c;
    /**
     * Null until O4 runs; O4 returns early once it is set, so its setup happens at most once per
     * instance.
     */
    public com.instabug.library.m_2 d;
    /**
     * List cached by getEntries: built on the first call and returned unchanged after that.
     */
    public K e;

    static {
        long[] computedProperties = new long[0];
        // The link property's second name, "_entries", is the name setEntries checks in d.e and
        // the label toString prints.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("show", "", Property.a(RealmFieldType.BOOLEAN, false), false, false),
                Property.nativeCreatePersistedLinkProperty("entries", "_entries",
                        Property.a(RealmFieldType.LIST, false), "CaptionsEntryDb")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CaptionsDb");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        f = info;
    }

    public G0_2() {
        d.e();
    }

    /**
     * Takes the column info and four values from the per-thread context into a new m_2, which i5
     * fills through b(...) on the same thread before it creates a proxy; getters, setters and s3
     * dereference d, so they depend on this having run.
     */
    @Override
    public final void O4() {
        if (d != null) {
            return;
        }
        final d_2 context = (d_2) e_2.t.get();
        c = (F0_2) context.c;
        d = new com.instabug.library.m_2(2);
        d.d = context.a;
        d.c = context.b;
        d.b = context.d;
        d.e = context.e;
    }

    /**
     * Returns null when the show cell is null, otherwise its boolean; d.d's d() is called before
     * the row is read.
     */
    @Override
    public final Boolean getShow() {
        ((e_2) d.d).d();
        if (((io.realm.internal.z_2) d.c).isNull(c.e)) {
            return null;
        }
        return ((io.realm.internal.z_2) d.c).getBoolean(c.e);
    }

    /**
     * On first use, wraps the list in column f of the row together with the realm from d.d, so
     * later calls share one instance.
     */
    @Override
    public final K getEntries() {
        ((e_2) d.d).d();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = ((io.realm.internal.z_2) d.c).getModelList(c.f);
            e = new K((e_2) d.d, osList, CaptionsEntryDb.class);
            return e;
        }
    }

    /**
     * Writes the entries column from value, taking items by index; a null value is written as an
     * empty list.
     */
    @Override
    public final void setEntries(K value) {
        // When d.a is set, the write is dropped if d.b is false or d.e lists "_entries"; otherwise
        // a list whose n() is false is rebuilt so that null items and items already implementing
        // x_2 are kept and every other item is replaced by realm.D(item).
        if (d.a) {
            if (!d.b || ((List) d.e).contains("_entries")) {
                return;
            }
            if (value != null && !value.n()) {
                v_2 realm = (v_2) d.d;
                K original = value;
                value = new K();
                for (CaptionsEntryDb item : (Iterable<CaptionsEntryDb>) original) {
                    if (item == null || item instanceof io.realm.internal.x_2) {
                        value.add(item);
                    } else {
                        value.add((CaptionsEntryDb) realm.D(item));
                    }
                }
            }
        }

        ((e_2) d.d).d();
        OsList links = ((io.realm.internal.z_2) d.c).getModelList(c.f);
        // Example: a value holding 3 items gives objects = 3, and a null value gives 0.
        int objects = value != null ? value.size() : 0;
        // When the new count equals links.V(), each position is overwritten in place through
        // a0_2.h; otherwise links.H() is called first and items go through a0_2.g. In both loops
        // d.a(item) runs before the item's row is read through s3().c, so every item must
        // implement x_2 or the cast fails.
        if (objects == links.V()) {
            // each helper call stores the link at index i and yields the next index
            for (int i = 0; i < objects; ) {
                CaptionsEntryDb linkedObject = (CaptionsEntryDb) value.get(i);
                d.a(linkedObject);
                i = a0_2.h((io.realm.internal.z_2) ((io.realm.internal.x_2) linkedObject).s3().c, links, i, i, 1);
            }
        } else {
            links.H();
            for (int i = 0; i < objects; ) {
                CaptionsEntryDb linkedObject = (CaptionsEntryDb) value.get(i);
                d.a(linkedObject);
                i = a0_2.g((io.realm.internal.z_2) ((io.realm.internal.x_2) linkedObject).s3().c, links, i, 1);
            }
        }
    }

    @Override
    public final com.instabug.library.m_2 s3() {
        return d;
    }

    /**
     * Copies object into realm and returns a proxy. A proxy already tied to a realm at the same
     * path comes back unchanged, while one whose realm has a different b raises
     * IllegalArgumentException. Otherwise cache maps each source object to its proxy, so an object
     * reached twice is copied once.
     */
    public static CaptionsDb i5(v_2 realm, F0_2 columnInfo, CaptionsDb object, boolean update, HashMap cache, Set flags) {
        if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
            final io.realm.internal.x_2 objProxy = (io.realm.internal.x_2) object;
            if (((e_2) objProxy.s3().d) != null) {
                final e_2 otherRealm = ((e_2) objProxy.s3().d);
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal threadLocalContext = e_2.t;
        d_2 threadLocalObjectContext = (d_2) threadLocalContext.get();
        // A source already copied in this call tree returns its earlier proxy.
        io.realm.internal.x_2 cachedRealmObject = (io.realm.internal.x_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (CaptionsDb) cachedRealmObject;
        }

        io.realm.internal.x_2 realmObject = (io.realm.internal.x_2) cache.get(object);
        if (realmObject != null) {
            return (CaptionsDb) realmObject;
        } else {
            // The row is built with only the show value; entries are added after the proxy exists.
            Table table = realm.u.f(CaptionsDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.a(columnInfo.e, object.getShow());
            final UncheckedRow row = builder.C();
            ((d_2) threadLocalContext.get()).b(realm, row, realm.u.c(CaptionsDb.class), false, Collections.emptyList());
            realmObject = new G0_2();
            threadLocalObjectContext.a();
            // Stored before the entries are walked, so an entry that leads back to this object
            // through I0_2.h5 finds this proxy in cache instead of copying again.
            cache.put(object, realmObject);

            K entriesList = object.getEntries();
            if (entriesList != null) {
                K entriesRealmList = ((G0_2) realmObject).getEntries();
                // Cleared and refilled in source order: entries already in cache are added as
                // their proxies, and others are copied by I0_2.h5 with the CaptionsEntryDb column
                // info and the same cache and flags.
                entriesRealmList.clear();
                for (int i = 0; i < entriesList.size(); i++) {
                    CaptionsEntryDb entriesItem = (CaptionsEntryDb) entriesList.get(i);
                    CaptionsEntryDb cacheCaptionsEntryDb = (CaptionsEntryDb) cache.get(entriesItem);
                    if (cacheCaptionsEntryDb != null) {
                        entriesRealmList.add(cacheCaptionsEntryDb);
                    } else {
                        ((G0_2) realmObject).getEntries().add(I0_2.h5(realm, (H0_2) realm.u.c(CaptionsEntryDb.class),
                                entriesItem, cache, flags));
                    }
                }
            }

            return (CaptionsDb) realmObject;
        }
    }

    /**
     * Inserts object and returns its row key, with cache mapping each source object to its key as
     * a Long. A proxy already at this realm's path returns its own key, and no row is written.
     */
    public static long j5(v_2 realm, CaptionsDb object, HashMap cache) {
        if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
            io.realm.internal.x_2 objProxy = (io.realm.internal.x_2) object;
            if (((e_2) objProxy.s3().d) != null && ((e_2) objProxy.s3().d).c.c.equals(realm.c.c)) {
                return ((io.realm.internal.z_2) objProxy.s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(CaptionsDb.class);
        long tableNativePtr = table.a;
        F0_2 columnInfo = (F0_2) realm.u.c(CaptionsDb.class);
        long objKey = OsObject.createRow(table);
        // The key is stored before the entries are walked, so a cycle through I0_2.i5 resolves to
        // this row instead of inserting it again.
        cache.put(object, objKey);
        // A null show becomes a null cell rather than false.
        Boolean realmGetterShowResult = object.getShow();
        if (realmGetterShowResult != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objKey, realmGetterShowResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }

        OsList entriesOsList = new OsList(table.o(objKey), columnInfo.f);
        K entriesList = object.getEntries();
        // With matching counts, each key is written at its index through
        // OsListSupport.setRowAndNext; otherwise H() is called and keys are appended with k(), and
        // a null entries list leaves only the H() call. Entry keys come from cache or from
        // inserting the entry through I0_2.i5.
        if (entriesList != null && entriesList.size() == entriesOsList.V()) {
            int objects = entriesList.size();
            // each helper call stores the key at index i and yields the next index
            for (int i = 0; i < objects; ) {
                CaptionsEntryDb entriesItem = (CaptionsEntryDb) entriesList.get(i);
                Long cacheItemIndexentries = (Long) cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                    cacheItemIndexentries = I0_2.i5(realm, entriesItem, cache);
                }
                i = OsListSupport.setRowAndNext(cacheItemIndexentries, entriesOsList, i, i, 1);
            }
        } else {
            entriesOsList.H();
            if (entriesList != null) {
                for (CaptionsEntryDb entriesItem : (Iterable<CaptionsEntryDb>) entriesList) {
                    Long cacheItemIndexentries = (Long) cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = I0_2.i5(realm, entriesItem, cache);
                    }
                    entriesOsList.k(cacheItemIndexentries);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of j5 over an iterator: it writes each object's row the same way, records every
     * key in cache and returns nothing.
     */
    public static void k5(v_2 realm, Iterator objects, HashMap cache) {
        Table table = realm.u.f(CaptionsDb.class);
        long tableNativePtr = table.a;
        F0_2 columnInfo = (F0_2) realm.u.c(CaptionsDb.class);
        while (objects.hasNext()) {
            CaptionsDb object = (CaptionsDb) objects.next();
            // Objects already in cache, including duplicates earlier in the same iterator, are
            // skipped, so each is inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
                io.realm.internal.x_2 objProxy = (io.realm.internal.x_2) object;
                if (((e_2) objProxy.s3().d) != null && ((e_2) objProxy.s3().d).c.c.equals(realm.c.c)) {
                    // A proxy already at this realm's path records its own key and gets no new
                    // row.
                    cache.put(object, ((io.realm.internal.z_2) objProxy.s3().c).getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Boolean realmGetterShowResult = object.getShow();
            if (realmGetterShowResult != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objKey, realmGetterShowResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }

            OsList entriesOsList = new OsList(table.o(objKey), columnInfo.f);
            K entriesList = object.getEntries();
            if (entriesList != null && entriesList.size() == entriesOsList.V()) {
                int objectCount = entriesList.size();
                for (int i = 0; i < objectCount; ) {
                    CaptionsEntryDb entriesItem = (CaptionsEntryDb) entriesList.get(i);
                    Long cacheItemIndexentries = (Long) cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = I0_2.i5(realm, entriesItem, cache);
                    }
                    i = OsListSupport.setRowAndNext(cacheItemIndexentries, entriesOsList, i, i, 1);
                }
            } else {
                entriesOsList.H();
                if (entriesList != null) {
                    for (CaptionsEntryDb entriesItem : (Iterable<CaptionsEntryDb>) entriesList) {
                        Long cacheItemIndexentries = (Long) cache.get(entriesItem);
                        if (cacheItemIndexentries == null) {
                            cacheItemIndexentries = I0_2.i5(realm, entriesItem, cache);
                        }
                        entriesOsList.k(cacheItemIndexentries);
                    }
                }
            }
        }
    }

    /**
     * Gives "Invalid object" when N_2.e5 fails; otherwise, for example, show true with 3 entries
     * prints CaptionsDb = proxy[{show:true},{_entries:RealmList<CaptionsEntryDb>[3]}].
     */
    @Override
    public final String toString() {
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CaptionsDb = proxy[");
        stringBuilder.append("{show:");
        stringBuilder.append(getShow() != null ? (Object) getShow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_entries:");
        stringBuilder.append("RealmList<CaptionsEntryDb>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and object key, all of which equals also compares, so equal
     * proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = ((e_2) d.d).c.c;
        String tableName = ((io.realm.internal.z_2) d.c).getTable().m();
        long objKey = ((io.realm.internal.z_2) d.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 2^32+1 gives (2^32+1) ^ 1 = 2^32, which casts to
        // 0. With null path and table names and key 5, the result is 31*(31*17)+5 = 16342.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Equal only when o is exactly this class and matches in realm path, s() value, e's version
     * id, table name and object key; paths and table names are compared null-safely.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null) return false;
        if (G0_2.class != o.getClass()) return false;

        G0_2 aCaptionsDb = (G0_2) o;

        e_2 realm = (e_2) d.d;
        e_2 otherRealm = (e_2) aCaptionsDb.d.d;
        String path1 = realm.c.c;
        String path2 = otherRealm.c.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.s() != otherRealm.s()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName1 = ((io.realm.internal.z_2) d.c).getTable().m();
        String tableName2 = ((io.realm.internal.z_2) aCaptionsDb.d.c).getTable().m();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (((io.realm.internal.z_2) d.c).getObjectKey() != ((io.realm.internal.z_2) aCaptionsDb.d.c).getObjectKey()) return false;

        return true;
    }
}
