/*
 * Backs UnitModels.ExtraDb with a row in a table that has two link columns, _scorm_extra and
 * _craft_extra. The static copy, insert and insertList methods move unmanaged objects into a
 * Realm. Each call shares a cache that maps every object already handled to its proxy or row key,
 * so a linked object reached twice is written once. Instances take their realm, row and column
 * info from the thread-local object context in realm$injectObjectContext, and the getters and
 * setters then read and write the two link columns through that row.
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
import java.util.List;
import java.util.Set;

public final class ExtraDbRealmProxy extends UnitModels.ExtraDb
        implements RealmObjectProxy {
    /**
     * State for this instance, set once by realm$injectObjectContext. Its values are cast to
     * BaseRealm and Row wherever the realm and row are needed, and the setters also read a boolean
     * and a list of field names from it.
     */
    public com.instabug.library.m_2 proxyState;
    /**
     * Column keys for this table, taken from the object context; every getter and setter passes
     * its indices to the row.
     */
    public ExtraDbColumnInfo columnInfo;

    /**
     * Built once when the class loads; describes the ExtraDb object schema and its two link
     * properties.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public ExtraDbRealmProxy() {
        this.proxyState.e();
    }

    /**
     * Copies an ExtraDb into realm and returns its managed counterpart. A live proxy from a Realm
     * on another thread throws IllegalArgumentException, and one from a Realm at the same path is
     * returned as is. Otherwise a proxy already in the cache is reused. If there is none, a new
     * row and proxy are made, the proxy is cached, and each linked ScormExtraDb and CraftExtraDb
     * is taken from the cache or copied recursively with the same cache.
     */
    public static UnitModels.ExtraDb copy(Realm realm, UnitModels.ExtraDb newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        UnitModels.ExtraDb realmObject = null;
        boolean canUpdate = update;
        // Frozen objects skip these checks and are copied like unmanaged ones.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            // Only a proxy whose state holds a realm is checked; one without a realm falls through
            // to copying.
            if (((BaseRealm) realmObjectProxy.realmGet$proxyState().d) != null) {
                BaseRealm otherRealm = (BaseRealm) realmObjectProxy.realmGet$proxyState().d;
                // The thread check runs before the path check, so an object from another thread
                // throws even when its Realm has the same file path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.t;
        d_2 objectContext = (d_2) objectContexts.get();
        // The cache maps each source object to the proxy made for it during this copy, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UnitModels.ExtraDb) cachedRealmObject;
        }

        RealmObjectProxy cacheObject = cache.get(newObject);
        if (cacheObject != null) {
            realmObject = (UnitModels.ExtraDb) cacheObject;
        } else {
            Table table = realm.schema.getTable(UnitModels.ExtraDb.class);
            // Creates an empty row; the two links are filled afterwards through the proxy's
            // setters.
            UncheckedRow row = new OsObjectBuilder(table, flags).createNewObject();
            d_2 context = (d_2) objectContexts.get();
            RealmSchema realmSchema = realm.schema;
            context.b(realm, row, realmSchema.getColumnInfo(UnitModels.ExtraDb.class), false, Collections.<String>emptyList());
            realmObject = new ExtraDbRealmProxy();
            context.a();
            // Cached before the links are followed, so a nested copy that links back to newObject
            // resolves to this proxy instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            UnitModels.ScormExtraDb scormExtraObj = newObject.getScormExtra();
            // A null link on the source is written as an explicit null on the copy.
            if (scormExtraObj == null) {
                realmObject.setScormExtra(null);
            } else {
                UnitModels.ScormExtraDb cacheranScormExtra = (UnitModels.ScormExtraDb) cache.get(scormExtraObj);
                if (cacheranScormExtra != null) {
                    realmObject.setScormExtra(cacheranScormExtra);
                } else {
                    // An uncached ScormExtraDb is copied recursively, with the update flag, the
                    // same cache and its own column info.
                    realmObject.setScormExtra(ScormExtraDbRealmProxy.copy(realm, (ScormExtraDbColumnInfo) realmSchema.getColumnInfo(UnitModels.ScormExtraDb.class), scormExtraObj, canUpdate, cache, flags));
                }
            }

            UnitModels.CraftExtraDb craftExtraObj = newObject.getCraftExtra();
            if (craftExtraObj == null) {
                realmObject.setCraftExtra(null);
            } else {
                UnitModels.CraftExtraDb cacheranScormExtra = (UnitModels.CraftExtraDb) cache.get(craftExtraObj);
                if (cacheranScormExtra != null) {
                    realmObject.setCraftExtra(cacheranScormExtra);
                } else {
                    // The CraftExtraDb copy takes no update flag, unlike the ScormExtraDb copy
                    // above.
                    realmObject.setCraftExtra(CraftExtraDbRealmProxy.copy(realm, (CraftExtraDbColumnInfo) realmSchema.getColumnInfo(UnitModels.CraftExtraDb.class), craftExtraObj, cache, flags));
                }
            }
        }

        // Returns the new proxy; newObject itself comes back only through the same-path shortcut
        // above.
        return realmObject;
    }


    /**
     * Writes object as a new ExtraDb row through the static native Table setters and returns the
     * row key. A live object from a Realm at the same path returns its existing key without
     * writing. The new key is cached before the links are processed. Each non-null link then
     * reuses a cached key or inserts the linked object first, and each null link is nullified.
     */
    public static long insert(Realm realm, UnitModels.ExtraDb object, HashMap<RealmModel, Long> cache) {
        // Frozen objects fall through and are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (((BaseRealm) objectProxy.realmGet$proxyState().d) != null && ((BaseRealm) objectProxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                // The existing row's key is returned without creating a row or adding to the
                // cache.
                return ((Row) objectProxy.realmGet$proxyState().c).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(UnitModels.ExtraDb.class);
        // Native table pointer passed to the static Table setters below.
        long tableNativePtr = table.a;
        ExtraDbColumnInfo columnInfo = (ExtraDbColumnInfo) realm.schema.getColumnInfo(UnitModels.ExtraDb.class);
        long rowKey = OsObject.createRow(table);
        // Caching before following links lets a linked object that points back here reuse this row
        // key instead of being inserted again.
        cache.put(object, rowKey);
        UnitModels.ScormExtraDb scormExtraObj = object.getScormExtra();
        if (scormExtraObj != null) {
            Long cacheScormExtra = cache.get(scormExtraObj);
            if (cacheScormExtra == null) {
                cacheScormExtra = ScormExtraDbRealmProxy.insert(realm, scormExtraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraIndex, rowKey, cacheScormExtra, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraIndex, rowKey);
        }
        UnitModels.CraftExtraDb craftExtraObj = object.getCraftExtra();
        if (craftExtraObj != null) {
            Long cacheCraftExtra = cache.get(craftExtraObj);
            if (cacheCraftExtra == null) {
                cacheCraftExtra = CraftExtraDbRealmProxy.insert(realm, craftExtraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.craftExtraIndex, rowKey, cacheCraftExtra, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.craftExtraIndex, rowKey);
        }
        // The returned key lets a caller that links to this object set its own link column.
        return rowKey;
    }

    /**
     * Inserts each ExtraDb from the iterator the same way insert does, but looks up the table and
     * column info once for the whole batch. Objects already in the cache are skipped. A live
     * object from a Realm at the same path only has its existing row key recorded. An empty
     * iterator inserts nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, HashMap<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(UnitModels.ExtraDb.class);
        long tableNativePtr = table.a;
        ExtraDbColumnInfo columnInfo = (ExtraDbColumnInfo) realm.schema.getColumnInfo(UnitModels.ExtraDb.class);
        UnitModels.ExtraDb object = null;
        while (objects.hasNext()) {
            // Each element must be an ExtraDb; any other RealmModel throws ClassCastException on
            // this cast.
            object = (UnitModels.ExtraDb) objects.next();
            // Skips duplicates and objects already inserted through an earlier link, so each
            // source object yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (((BaseRealm) objectProxy.realmGet$proxyState().d) != null && ((BaseRealm) objectProxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // Recording the existing key lets later links to this object point at its row.
                    cache.put(object, ((Row) objectProxy.realmGet$proxyState().c).getObjectKey());
                    continue;
                }
            }
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            UnitModels.ScormExtraDb scormExtraObj = object.getScormExtra();
            if (scormExtraObj != null) {
                Long cacheScormExtra = cache.get(scormExtraObj);
                if (cacheScormExtra == null) {
                    cacheScormExtra = ScormExtraDbRealmProxy.insert(realm, scormExtraObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraIndex, rowKey, cacheScormExtra, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraIndex, rowKey);
            }
            UnitModels.CraftExtraDb craftExtraObj = object.getCraftExtra();
            if (craftExtraObj != null) {
                Long cacheCraftExtra = cache.get(craftExtraObj);
                if (cacheCraftExtra == null) {
                    cacheCraftExtra = CraftExtraDbRealmProxy.insert(realm, craftExtraObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.craftExtraIndex, rowKey, cacheCraftExtra, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.craftExtraIndex, rowKey);
            }
        }
    }


    /**
     * Fills proxyState and columnInfo from the thread-local object context. The null check turns
     * repeat calls into no-ops, so state that has been set is never overwritten.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // initialize proxy state
        d_2 objectContext = (d_2) BaseRealm.t.get();
        this.columnInfo = (ExtraDbColumnInfo) objectContext.c;
        // The context's values are copied into the new state: those later read as the BaseRealm
        // and the Row, a boolean checked by the setters, and the list of field names the setters
        // test.
        this.proxyState = new com.instabug.library.m_2(2);
        this.proxyState.d = objectContext.a;
        this.proxyState.c = objectContext.b;
        this.proxyState.b = objectContext.d;
        this.proxyState.e = objectContext.e;
    }

    /**
     * Two proxies are equal only when they hold the same object key in the same table, and their
     * Realms have the same path, the same frozen state and the same version. So the same row seen
     * through Realm instances at different versions is not equal.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExtraDbRealmProxy.class != o.getClass()) return false;

        ExtraDbRealmProxy other = (ExtraDbRealmProxy) o;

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
     * Combines the path, table name and object key with the 17/31 scheme. Frozen state and version
     * are left out, so objects that equals accepts still hash alike.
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
        // Folds the 64-bit key into an int by XORing its high half into its low half; for key 5, 5
        // ^ (5 >>> 32) = 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public com.instabug.library.m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this object. Otherwise each link
     * is shown only as its type name or null, never the linked object's contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
                return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExtraDb = proxy[");
        stringBuilder.append("{_scorm_extra:");
        stringBuilder.append(getScormExtra() != null ? "ScormExtraDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_craft_extra:");
        stringBuilder.append(getCraftExtra() != null ? "CraftExtraDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    /**
     * Checks that the realm is valid, returns null for an empty link, and otherwise loads the
     * linked CraftExtraDb by the key stored in the link column.
     */
    @Override
    public UnitModels.CraftExtraDb getCraftExtra() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNullLink(this.columnInfo.craftExtraIndex)) {
            return null;
        }
        com.instabug.library.m_2 state = this.proxyState;
        return (UnitModels.CraftExtraDb) ((BaseRealm) state.d).get(UnitModels.CraftExtraDb.class, ((Row) state.c).getLink(this.columnInfo.craftExtraIndex), Collections.<String>emptyList());
    }

    /**
     * Same as getCraftExtra, but reads the _scorm_extra link column and loads a ScormExtraDb.
     */
    @Override
    public UnitModels.ScormExtraDb getScormExtra() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNullLink(this.columnInfo.scormExtraIndex)) {
            return null;
        }
        com.instabug.library.m_2 state = this.proxyState;
        return (UnitModels.ScormExtraDb) ((BaseRealm) state.d).get(UnitModels.ScormExtraDb.class, ((Row) state.c).getLink(this.columnInfo.scormExtraIndex), Collections.<String>emptyList());
    }

    /**
     * Sets or clears the _craft_extra link. When state.a is true, the call returns without writing
     * unless state.b is true and _craft_extra is missing from the state's name list. In that
     * branch an unmanaged value is first brought into the realm, then linked through the table by
     * object key. Otherwise the realm is checked for validity and the link is set through the row.
     */
    @Override
    public void setCraftExtra(UnitModels.CraftExtraDb value) {
        com.instabug.library.m_2 state = this.proxyState;
        BaseRealm baseRealm = (BaseRealm) state.d;
        Realm _realm = (Realm) baseRealm;
        if(state.a) {
            if(!state.b) {
                return;
            }
            // Returns without writing when _craft_extra is in the state's list of names.
            if(((List) state.e).contains("_craft_extra")) {
                return;
            }
            // unmanaged objects are copied into the realm first
            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = (UnitModels.CraftExtraDb) _realm.D(value);
            }
            com.instabug.library.m_2 state2 = this.proxyState;
            Row row = (Row) state2.c;
            if(value == null) {
                // A null value clears the link instead of storing a key.
                row.nullifyLink(this.columnInfo.craftExtraIndex);
            } else {
                state2.a(value);
                // Links this row's key to the target's key; the cast requires value to be a proxy
                // by this point.
                row.getTable().x(this.columnInfo.craftExtraIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
        } else {
            baseRealm.checkIfValid();
            if(value == null) {
                ((Row) this.proxyState.c).nullifyLink(this.columnInfo.craftExtraIndex);
            } else {
                // A non-null value in this branch must already be a RealmObjectProxy, or the cast
                // on the next line throws ClassCastException.
                this.proxyState.a(value);
                ((Row) this.proxyState.c).setLink(this.columnInfo.craftExtraIndex, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
        }
    }

    /**
     * Same branching as setCraftExtra, applied to the _scorm_extra link column and a ScormExtraDb
     * value.
     */
    @Override
    public void setScormExtra(UnitModels.ScormExtraDb value) {
        com.instabug.library.m_2 state = this.proxyState;
        BaseRealm baseRealm = (BaseRealm) state.d;
        Realm _realm = (Realm) baseRealm;
        if(state.a) {
            if(!state.b) {
                return;
            }
            if(((List) state.e).contains("_scorm_extra")) {
                return;
            }
            // unmanaged objects are copied into the realm first
            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = (UnitModels.ScormExtraDb) _realm.D(value);
            }
            com.instabug.library.m_2 state2 = this.proxyState;
            Row row = (Row) state2.c;
            if(value == null) {
                row.nullifyLink(this.columnInfo.scormExtraIndex);
            } else {
                state2.a(value);
                row.getTable().x(this.columnInfo.scormExtraIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
        } else {
            baseRealm.checkIfValid();
            if(value == null) {
                ((Row) this.proxyState.c).nullifyLink(this.columnInfo.scormExtraIndex);
            } else {
                this.proxyState.a(value);
                ((Row) this.proxyState.c).setLink(this.columnInfo.scormExtraIndex, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
        }
    }


    /**
     * Declares two link properties, one targeting ScormExtraDb and one targeting CraftExtraDb,
     * each with two names. The underscored names are the ones the setters and toString use. There
     * are no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.OBJECT;
        long[] persistedProperties = {Property.nativeCreatePersistedLinkProperty("scorm_extra", "_scorm_extra", Property.a(type, false),
                "ScormExtraDb"),
                Property.nativeCreatePersistedLinkProperty("craft_extra", "_craft_extra", Property.a(type, false),
                "CraftExtraDb")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ExtraDb");
        // registers the properties on the schema
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }
}
