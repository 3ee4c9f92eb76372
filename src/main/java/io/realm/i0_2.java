/*
 * Maps the GamificationDb model onto a Realm table: a static schema declares four integer columns
 * and a list link to GamificationBadgeDb. The static methods copyOrUpdate, insert and
 * insertOrUpdate move plain objects into a Realm. The instance methods read and write one managed
 * row. The three static paths share a HashMap cache keyed by source object, so a badge seen
 * earlier in the same call reuses its stored copy or key instead of being written again. Instance
 * methods reach the Realm and the row through proxyState, which realm$injectObjectContext fills
 * from the thread-local BaseRealm.objectContext; its d field is used as a BaseRealm and its c
 * field as a Row.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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

/**
 * Managed proxy for GamificationDb: its overriding getters read the Realm row instead of Java
 * fields, and setBadges writes the link list.
 */
public final class i0_2 extends GamificationModels.GamificationDb
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the GamificationDb table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this table, taken from the context in realm$injectObjectContext; points,
     * level, certifications_count, badges_count and the badge list are reached through idIndex,
     * nameIndex, surnameIndex, nameFormattedIndex and avatarUrlIndex respectively.
     */
    public h0_2 columnInfo;
    /**
     * Per-object state, null until realm$injectObjectContext assigns it; every getter dereferences
     * it, so a proxy must be bound before any field is read.
     */
    public com.instabug.library.m_2 proxyState;
    /**
     * Badge list view cached by getBadges after its first call, so repeat calls return the same
     * RealmList.
     */
    public RealmList badgesList;

    static {
        // Declares GamificationDb with room for five properties, which are the four integers and
        // the one list link added below.
        final schemainfo.SchemaBuilder builder = new schemainfo.SchemaBuilder("GamificationDb", 5);
        final RealmFieldType type = RealmFieldType.INTEGER;
        builder.addProperty("", "points", type, false, false, false);
        builder.addProperty("", "level", type, false, false, false);
        builder.addProperty("", "certifications_count", type, false, false, false);
        builder.addProperty("", "badges_count", type, false, false, false);
        // Links the names _badges and badges to a LIST of GamificationBadgeDb rows.
        builder.addLinkProperty("_badges", "badges", RealmFieldType.LIST, "GamificationBadgeDb");
        expectedObjectSchemaInfo = builder.build();
    }

    public i0_2() {
        proxyState.e();
    }

    /**
     * Returns a managed GamificationDb for object, copying it into realm when needed. cache maps
     * each source object already handled in this call to its managed copy, and flags is handed to
     * OsObjectBuilder and to each badge copy.
     */
    public static GamificationModels.GamificationDb copyOrUpdate(final Realm realm, final h0_2 columnInfo,
            final GamificationModels.GamificationDb object, final boolean update,
            final HashMap cache,
            final Set flags) {
        // A live proxy with a Realm on this thread and the same canonical path is returned as is,
        // and one from another thread is rejected; frozen objects and proxies from a different
        // file fall through and are copied.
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
        // A source object already copied in this call returns the same managed copy, so an object
        // reached twice through badge links becomes one row.
        final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (GamificationModels.GamificationDb) realmObjectProxy;
        }

        final RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        GamificationModels.GamificationDb realmObject;
        if (cachedObject != null) {
            realmObject = (GamificationModels.GamificationDb) cachedObject;
        } else {
            final Table table = realm.schema.getTable(GamificationModels.GamificationDb.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The four integer getters feed the column keys the schema maps them to, and
            // createNewObject then makes the row from these values.
            builder.addInteger(columnInfo.idIndex, object.getPoints());
            builder.addInteger(columnInfo.nameIndex, object.getLevel());
            builder.addInteger(columnInfo.surnameIndex, object.getCertificationsCount());
            builder.addInteger(columnInfo.nameFormattedIndex, object.getBadgesCount());
            final UncheckedRow row = builder.createNewObject();
            final d_2 newContext = (d_2) objectContext.get();
            final RealmSchema schema = realm.schema;
            // The new proxy is built while the thread-local context holds this realm, row and
            // column info, because realm$injectObjectContext takes its state from that context;
            // a() is called right after construction.
            newContext.b(realm, row, schema.getColumnInfo(GamificationModels.GamificationDb.class), false, Collections.emptyList());
            final i0_2 newProxy = new i0_2();
            realmObject = newProxy;
            newContext.a();
            // The copy is cached before the badges are walked, so any lookup of this object during
            // that walk finds the copy rather than starting another one.
            cache.put(object, realmObject);

            final RealmList badgesList = object.getBadges();
            // A null source list leaves the new row's badges as they were created.
            if (badgesList != null) {
                final RealmList badgesRealmList = newProxy.getBadges();
                // The target list is cleared, then each badge is appended in source order, either
                // as the copy already in cache or as a new one from g0_2.copyOrUpdate with the
                // badge column info.
                badgesRealmList.clear();
                for (int i = 0; i < badgesList.size(); i++) {
                    final GamificationModels.GamificationBadgeDb badgesItem = (GamificationModels.GamificationBadgeDb) badgesList.get(i);
                    final GamificationModels.GamificationBadgeDb cachebadges = (GamificationModels.GamificationBadgeDb) cache.get(badgesItem);
                    if (cachebadges != null) {
                        badgesRealmList.add(cachebadges);
                    } else {
                        badgesRealmList.add(g0_2.copyOrUpdate(realm, (f0_2) schema.getColumnInfo(GamificationModels.GamificationBadgeDb.class), badgesItem, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its object key; a live proxy already in this Realm
     * file returns its existing key and nothing is written. Here cache maps source objects to Long
     * row keys, not to proxies.
     */
    public static long insert(final Realm realm, final GamificationModels.GamificationDb object,
            final HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.realmGet$proxyState().d != null
                    && ((BaseRealm) proxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((Row) proxy.realmGet$proxyState().c).getObjectKey();
            }
        }
        final Table table = realm.schema.getTable(GamificationModels.GamificationDb.class);
        // Native table pointer shared by every Table.nativeSet call below.
        final long tableNativePtr = table.a;
        final h0_2 columnInfo = (h0_2) realm.schema.getColumnInfo(GamificationModels.GamificationDb.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the badges are written, so a lookup of this object during the
        // badge inserts gets this key.
        cache.put(object, rowIndex);

        // Each nullable Integer becomes either a long value or an explicit null in its column;
        // level, certifications_count and badges_count repeat the same pattern with their own
        // keys.
        final Integer realmGetterpoints = object.getPoints();
        if (realmGetterpoints != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGetterpoints.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }

        final Integer realmGetterlevel = object.getLevel();
        if (realmGetterlevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterlevel.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        final Integer realmGettercertificationsCount = object.getCertificationsCount();
        if (realmGettercertificationsCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGettercertificationsCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
        }

        final Integer realmGetterbadgesCount = object.getBadgesCount();
        if (realmGetterbadgesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, realmGetterbadgesCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
        }

        // The badge list lives in the new row's avatarUrlIndex column.
        final OsList badgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.avatarUrlIndex);
        final RealmList badgesList = object.getBadges();
        // When the source list and the stored list have the same length, slots are filled by
        // index: the body looks up item i's cached key, and the update step inserts the badge
        // through g0_2.insert if it had none, then passes the key, the list and i to
        // setKeyAndNext, whose return value is the next index.
        if (badgesList != null && badgesList.size() == badgesOsList.size()) {
            int objects = badgesList.size();
            GamificationModels.GamificationBadgeDb badgesItem;
            Long cacheItemIndexbadges;
            for (int i = 0; i < objects; i = helpers.ProxyHelpers.setKeyAndNext(cacheItemIndexbadges == null ? Long.valueOf(g0_2.insert(realm, badgesItem, cache)) : cacheItemIndexbadges, badgesOsList, i, i, 1)) {
                badgesItem = (GamificationModels.GamificationBadgeDb) badgesList.get(i);
                cacheItemIndexbadges = (Long) cache.get(badgesItem);
            }
        } else {
            // Otherwise the stored list is emptied and each badge's key, cached or freshly
            // inserted, is appended in order; a null source list leaves it empty.
            badgesOsList.removeAll();
            if (badgesList != null) {
                for (GamificationModels.GamificationBadgeDb badgesItem : (Iterable<GamificationModels.GamificationBadgeDb>) badgesList) {
                    Long cacheItemIndexbadges = (Long) cache.get(badgesItem);
                    if (cacheItemIndexbadges == null) {
                        cacheItemIndexbadges = g0_2.insert(realm, badgesItem, cache);
                    }
                    badgesOsList.addRow(cacheItemIndexbadges);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Writes every object from the iterator with the same per-row steps as insert, fetching the
     * Table, its native pointer and the column info once for the whole batch.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator objects,
            final HashMap cache) {
        final Table table = realm.schema.getTable(GamificationModels.GamificationDb.class);
        final long tableNativePtr = table.a;
        final h0_2 columnInfo = (h0_2) realm.schema.getColumnInfo(GamificationModels.GamificationDb.class);
        GamificationModels.GamificationDb object = null;
        while (objects.hasNext()) {
            object = (GamificationModels.GamificationDb) objects.next();
            // Objects already written, earlier in this batch or by another call sharing the cache,
            // are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if ((BaseRealm) proxy.realmGet$proxyState().d != null
                        && ((BaseRealm) proxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A live proxy already in this Realm file is recorded under its existing key,
                    // and nothing is written for it.
                    cache.put(object, ((Row) proxy.realmGet$proxyState().c).getObjectKey());
                    continue;
                }
            }
            // Every other object gets a fresh row from createRow, and its key is cached before its
            // badges are processed.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            final Integer realmGetterpoints = object.getPoints();
            if (realmGetterpoints != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGetterpoints.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }

            final Integer realmGetterlevel = object.getLevel();
            if (realmGetterlevel != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterlevel.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }

            final Integer realmGettercertificationsCount = object.getCertificationsCount();
            if (realmGettercertificationsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGettercertificationsCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
            }

            final Integer realmGetterbadgesCount = object.getBadgesCount();
            if (realmGetterbadgesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, realmGetterbadgesCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
            }

            final OsList badgesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.avatarUrlIndex);
            final RealmList badgesList = object.getBadges();
            if (badgesList != null && badgesList.size() == badgesOsList.size()) {
                int objectss = badgesList.size();
                GamificationModels.GamificationBadgeDb badgesItem;
                Long cacheItemIndexbadges;
                for (int i = 0; i < objectss; i = helpers.ProxyHelpers.setKeyAndNext(cacheItemIndexbadges == null ? Long.valueOf(g0_2.insert(realm, badgesItem, cache)) : cacheItemIndexbadges, badgesOsList, i, i, 1)) {
                    badgesItem = (GamificationModels.GamificationBadgeDb) badgesList.get(i);
                    cacheItemIndexbadges = (Long) cache.get(badgesItem);
                }
                // Skips the clear-and-append path below, which serves lists of unequal length or a
                // null source list.
                continue;
            }
            badgesOsList.removeAll();
            if (badgesList != null) {
                for (GamificationModels.GamificationBadgeDb badgesItem : (Iterable<GamificationModels.GamificationBadgeDb>) badgesList) {
                    Long cacheItemIndexbadges = (Long) cache.get(badgesItem);
                    if (cacheItemIndexbadges == null) {
                        cacheItemIndexbadges = g0_2.insert(realm, badgesItem, cache);
                    }
                    badgesOsList.addRow(cacheItemIndexbadges);
                }
            }
        }
    }

    /**
     * Binds this proxy to the realm and row held in the thread-local context; it returns at once
     * if proxyState is already set, so a later call keeps the first binding. State d and c become
     * the realm and row every getter uses, and e receives the list that setBadges searches for
     * "_badges".
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) { return; }
        final d_2 context = (d_2) BaseRealm.objectContext.get();
        columnInfo = (h0_2) context.c;
        final com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        proxyState = state;
        state.d = context.a;
        state.c = context.b;
        state.b = context.d;
        state.e = context.e;
    }

    /**
     * Exposes the state so the static methods can read another proxy's realm from d and row from
     * c.
     */
    @Override
    public final com.instabug.library.m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks that the realm is usable, returns null for a null cell, and otherwise narrows the
     * stored long to int, keeping only its low 32 bits: 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    public final Integer getPoints() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.idIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.idIndex);
    }

    /**
     * Reads level from nameIndex with the same null and narrowing rules as getPoints.
     */
    @Override
    public final Integer getLevel() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.nameIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.nameIndex);
    }

    /**
     * Reads certifications_count from surnameIndex with the same null and narrowing rules as
     * getPoints.
     */
    @Override
    public final Integer getCertificationsCount() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.surnameIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.surnameIndex);
    }

    /**
     * Reads badges_count from nameFormattedIndex with the same null and narrowing rules as
     * getPoints.
     */
    @Override
    public final Integer getBadgesCount() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.nameFormattedIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.nameFormattedIndex);
    }

    /**
     * Returns a RealmList over the row's avatarUrlIndex list, checking that the realm is usable
     * before each call, including calls that hit the cache.
     */
    @Override
    public final RealmList getBadges() {
        ((BaseRealm) proxyState.d).checkIfValid();
        // use the cached value if available
        final RealmList badgesList = this.badgesList;
        if (badgesList != null) {
            return badgesList;
        }
        OsList osList = ((Row) proxyState.c).getModelList(columnInfo.avatarUrlIndex);
        return this.badgesList = new RealmList((BaseRealm) proxyState.d, osList, GamificationModels.GamificationBadgeDb.class);
    }

    /**
     * Replaces the stored badges with the items of value, in order.
     */
    @Override
    public final void setBadges(RealmList value) {
        final com.instabug.library.m_2 state = this.proxyState;
        // While the object is still being built (state.a), the call does nothing if state.b is
        // false or if the list in state.e names "_badges". An unmanaged list is then rebuilt, with
        // each non-proxy item replaced by the result of realm.D.
        final boolean underConstruction = state.a;
        int index = 0;
        if (underConstruction) {
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_badges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList original = value;
                value = new RealmList();
                for (GamificationModels.GamificationBadgeDb item : (Iterable<GamificationModels.GamificationBadgeDb>) original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add((GamificationModels.GamificationBadgeDb) realm.D(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        ((BaseRealm) this.proxyState.d).checkIfValid();
        OsList osList = ((Row) this.proxyState.c).getModelList(columnInfo.avatarUrlIndex);
        // Equal lengths take the in-place branch, any other length or a null value takes the
        // clear-and-append branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiving list
            // would not be cheaper than swapping the elements.
            int objects = value.size();
            GamificationModels.GamificationBadgeDb linkedObject;
            // Every element must be a RealmObjectProxy at this point, since its Row is taken from
            // its own proxy state; proxyState.a is called on it first, and setRowAndNext's return
            // value becomes the next index.
            for (int i = 0; i < objects; i = a0_2.setRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c,
                    osList, i, i, 1)) {
                linkedObject = (GamificationModels.GamificationBadgeDb) value.get(i);
                this.proxyState.a(linkedObject);
            }
        } else {
            // Otherwise we first clear the entire list and then add all elements.
            osList.removeAll();
            // A null value leaves the list cleared, because objects becomes 0 and the loop adds
            // nothing.
            int objects = value == null ? 0 : value.size();
            GamificationModels.GamificationBadgeDb linkedObject;
            for (; index < objects; index = a0_2.addRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, index, 1)) {
                linkedObject = (GamificationModels.GamificationBadgeDb) value.get(index);
                this.proxyState.a(linkedObject);
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise prints null cells as
     * "null" and badges only by count, e.g. GamificationDb =
     * proxy[{points:10},{level:null},{certifications_count:2},{badges_count:3},{_badges:RealmList<GamificationBadgeDb>[3]}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GamificationDb = proxy[");
        stringBuilder.append("{points:");
        stringBuilder.append(getPoints() != null ? getPoints() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel() != null ? getLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{certifications_count:");
        stringBuilder.append(getCertificationsCount() != null ? getCertificationsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badges_count:");
        stringBuilder.append(getBadgesCount() != null ? getBadgesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_badges:");
        stringBuilder.append("RealmList<GamificationBadgeDb>[").append(getBadges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm file path, the table name and the object key with the 17/31 scheme. The
     * 64-bit key is folded by XOR of its high and low halves, so key 0x100000002 contributes 3.
     */
    @Override
    public final int hashCode() {
        final com.instabug.library.m_2 state = this.proxyState;
        String realmName = ((BaseRealm) state.d).configuration.canonicalPath;
        String tableName = ((Row) state.c).getTable().getName();
        long objectKey = ((Row) this.proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, file path, frozen state, Realm
     * version, table name and object key. hashCode uses a subset of these, so equal proxies hash
     * alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        i0_2 aGamificationDb = (i0_2) o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aGamificationDb.proxyState.d;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = ((Row) proxyState.c).getTable().getName();
        String otherTableName = ((Row) aGamificationDb.proxyState.c).getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (((Row) proxyState.c).getObjectKey() != ((Row) aGamificationDb.proxyState.c).getObjectKey()) return false;

        return true;
    }
}
