/*
 * Backs a QuestionUpdateDb row holding an int id, a single link to AnswersDb and a list of links
 * to other QuestionUpdateDb rows. copy and insertOrUpdate walk these links recursively, handing
 * AnswersDb to A0_2 and calling themselves for list items. A shared HashMap records each source
 * object already handled, so shared and cyclic references resolve to one row. Each source object
 * is cached before its links are followed, which is what stops a cycle from recursing forever.
 * Proxies take their realm, row and column info from the thread-local BaseRealm.t context in O4;
 * the setters check state flags and may copy unmanaged values with realm.D before linking them.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.AnswersDb;
import io.realm.QuestionUpdateDb;
import util.OsListKeys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class QuestionUpdateDbRealmProxy extends QuestionUpdateDb
    implements RealmObjectProxy{

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys: e is id, f the answers link and g the updates list, as every getter, setter and
     * insert path here uses them.
     */
    public r1_2 columnInfo;

    public com.instabug.library.m_2 proxyState;

    /**
     * Holds the RealmList built by realmGet$updates so that later calls return the same instance;
     * despite its name it is the updates list.
     */
    public RealmList childAnswers;

    /**
     * Copies object and, recursively, everything it links to into realm. A proxy from a realm with
     * another b value throws, and one whose realm's c.c string matches is returned unchanged.
     * update and flags are passed on to every nested copy.
     */
    public static QuestionUpdateDb copy(Realm realm, r1_2 columnInfo, QuestionUpdateDb object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.s3().d != null) {
                BaseRealm otherRealm = (BaseRealm) proxy.s3().d;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.t;
        d_2 currentContext = (d_2) objectContext.get();
        // A source object already copied in this pass returns its proxy, so a shared item yields
        // one row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (QuestionUpdateDb) cachedProxy;
        }
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        QuestionUpdateDb result;
        if (cachedObject != null) {
            result = (QuestionUpdateDb) cachedObject;
        } else {
            Table table = realm.u.f(QuestionUpdateDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.g(columnInfo.e, object.realmGet$id());
            UncheckedRow row = builder.C();
            d_2 rowContext = (d_2) objectContext.get();
            RealmSchema schema = realm.u;
            rowContext.b(realm, row, schema.c(QuestionUpdateDb.class), false, Collections.emptyList());
            QuestionUpdateDbRealmProxy proxyObject = new QuestionUpdateDbRealmProxy();
            rowContext.a();
            // Cached before links are followed: if an updates item or a deeper link points back to
            // object, the recursive copy finds this proxy instead of copying it again.
            cache.put(object, proxyObject);

            // A null answers clears the link; an AnswersDb already in the cache is reused;
            // otherwise A0_2.k5 copies it using AnswersDb's own column info.
            AnswersDb answersObj = object.realmGet$answers();
            if (answersObj == null) {
                proxyObject.realmSet$answers(null);
            } else {
                AnswersDb cacheanswers = (AnswersDb) cache.get(answersObj);
                if (cacheanswers != null) {
                    proxyObject.realmSet$answers(cacheanswers);
                } else {
                    proxyObject.realmSet$answers(A0_2.k5(realm, (z0_2) schema.c(AnswersDb.class), answersObj, update, cache, flags));
                }
            }

            RealmList updatesList = object.realmGet$updates();
            // A null source list leaves the managed list untouched. Otherwise the managed list is
            // cleared and refilled in source order, and each uncached item is copied by recursion
            // into this method.
            if (updatesList != null) {
                RealmList managedUpdatesList = proxyObject.realmGet$updates();
                managedUpdatesList.clear();
                for (int i = 0; i < updatesList.size(); i++) {
                    QuestionUpdateDb updatesItem = (QuestionUpdateDb) updatesList.get(i);
                    QuestionUpdateDb cacheupdates = (QuestionUpdateDb) cache.get(updatesItem);
                    if (cacheupdates != null) {
                        managedUpdatesList.add(cacheupdates);
                    } else {
                        managedUpdatesList.add(copy(realm, (r1_2) schema.c(QuestionUpdateDb.class), updatesItem, update, cache, flags));
                    }
                }
            }
            result = proxyObject;
        }
        return result;
    }

    /**
     * Writes object and, recursively, its links as rows and returns the object's key. A proxy
     * passing the d5 check whose realm has the same c.c string is returned by its existing key
     * with no writes.
     */
    public static long insertOrUpdate(Realm realm, QuestionUpdateDb object, HashMap cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.d5(object)
                && (BaseRealm) ((RealmObjectProxy) object).s3().d != null
                && ((BaseRealm) ((RealmObjectProxy) object).s3().d).c.c.equals(realm.c.c)) {
            return ((Row) ((RealmObjectProxy) object).s3().c).getObjectKey();
        }
        Table table = realm.u.f(QuestionUpdateDb.class);
        long tableNativePtr = table.a;
        r1_2 columnInfo = (r1_2) realm.u.c(QuestionUpdateDb.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the key before following links lets a list item that refers back to object reuse
        // this row, so a self-referencing list terminates instead of recursing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);

        AnswersDb answersObj = object.realmGet$answers();
        if (answersObj != null) {
            // An answers object seen earlier in this pass reuses its key; otherwise A0_2.l5 writes
            // it and returns the key to link to.
            Long cacheanswers = (Long) cache.get(answersObj);
            if (cacheanswers == null) {
                cacheanswers = A0_2.l5(realm, answersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheanswers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }

        OsList updatesOsList = new OsList(table.o(rowIndex), columnInfo.g);
        RealmList updatesList = object.realmGet$updates();
        // A source size equal to the OsList's V() overwrites position by position. Any other size,
        // or a null source list, goes through H() and then appends with k, so even a null source
        // list reaches H().
        boolean replaceList = updatesList != null && updatesList.size() == updatesOsList.V();
        if (replaceList) {
            // Same size: the existing entries are overwritten in place
            int size = updatesList.size();
            QuestionUpdateDb updatesItem;
            Long cacheItemIndexupdates;
            // The writing happens in the update clause. The body fetches item i and its cached
            // key; the update inserts the item if it is uncached and passes the key and index to
            // OsListKeys.setAndNext, whose result becomes the next i. With size 0 the body never
            // runs.
            for (int i = 0; i < size; i = OsListKeys.setAndNext(cacheItemIndexupdates == null ? Long.valueOf(insertOrUpdate(realm, updatesItem, cache)) : cacheItemIndexupdates, updatesOsList, i, i, 1)) {
                updatesItem = (QuestionUpdateDb) updatesList.get(i);
                cacheItemIndexupdates = (Long) cache.get(updatesItem);
            }
        } else {
            updatesOsList.H();
            if (updatesList != null) {
                // Keys are appended in source order. An item that appears twice is written once
                // and appended twice, because the second lookup hits the cache.
                for (QuestionUpdateDb updatesItem : (Iterable<QuestionUpdateDb>) updatesList) {
                    Long cacheItemIndexupdates = (Long) cache.get(updatesItem);
                    if (cacheItemIndexupdates == null) {
                        cacheItemIndexupdates = insertOrUpdate(realm, updatesItem, cache);
                    }
                    updatesOsList.k(cacheItemIndexupdates);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are fetched once, objects already in
     * cache are skipped, and managed objects of this realm are cached under their existing key.
     * For the remaining objects the row, link and list writes match insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.u.f(QuestionUpdateDb.class);
        long tableNativePtr = table.a;
        r1_2 columnInfo = (r1_2) realm.u.c(QuestionUpdateDb.class);
        QuestionUpdateDb object = null;
        while (objects.hasNext()) {
            object = (QuestionUpdateDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.d5(object)
                    && (BaseRealm) ((RealmObjectProxy) object).s3().d != null
                    && ((BaseRealm) ((RealmObjectProxy) object).s3().d).c.c.equals(realm.c.c)) {
                cache.put(object, ((Row) ((RealmObjectProxy) object).s3().c).getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);

            AnswersDb answersObj = object.realmGet$answers();
            if (answersObj != null) {
                Long cacheanswers = (Long) cache.get(answersObj);
                if (cacheanswers == null) {
                    cacheanswers = A0_2.l5(realm, answersObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheanswers, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
            }

            OsList updatesOsList = new OsList(table.o(rowIndex), columnInfo.g);
            RealmList updatesList = object.realmGet$updates();
            boolean replaceList = updatesList != null && updatesList.size() == updatesOsList.V();
            if (replaceList) {
                // Same size: the existing entries are overwritten in place
                int size = updatesList.size();
                QuestionUpdateDb updatesItem;
                Long cacheItemIndexupdates;
                for (int i = 0; i < size; i = OsListKeys.setAndNext(cacheItemIndexupdates == null ? Long.valueOf(insertOrUpdate(realm, updatesItem, cache)) : cacheItemIndexupdates, updatesOsList, i, i, 1)) {
                    updatesItem = (QuestionUpdateDb) updatesList.get(i);
                    cacheItemIndexupdates = (Long) cache.get(updatesItem);
                }
                // Skips the H() and append path, which is meant only for lists of a different
                // size.
                continue;
            }
            updatesOsList.H();
            if (updatesList != null) {
                for (QuestionUpdateDb updatesItem : (Iterable<QuestionUpdateDb>) updatesList) {
                    Long cacheItemIndexupdates = (Long) cache.get(updatesItem);
                    if (cacheItemIndexupdates == null) {
                        cacheItemIndexupdates = insertOrUpdate(realm, updatesItem, cache);
                    }
                    updatesOsList.k(cacheItemIndexupdates);
                }
            }

        }
    }

    public QuestionUpdateDbRealmProxy() {
        proxyState.e();
    }

    @Override
    @SuppressWarnings("cast")
    public final void O4() {
        if (this.proxyState != null) {
            return;
        }

        final d_2 context = (d_2) BaseRealm.t.get();
        this.columnInfo = (r1_2) context.c;
        this.proxyState = new com.instabug.library.m_2(2);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.b = context.d;
        proxyState.e = context.e;
    }

    @Override
    public final int realmGet$id() {
        ((BaseRealm) proxyState.d).d();
        // The stored long is narrowed to int after d is called on the realm; 4294967297 would read
        // back as 1.
        return (int) ((Row) proxyState.c).getLong(columnInfo.e);
    }

    @SuppressWarnings("cast")
    @Override
    public final AnswersDb realmGet$answers() {
        ((BaseRealm) proxyState.d).d();
        // A null link returns null. Otherwise the AnswersDb is fetched through the realm's g by
        // the linked key; this getter keeps no copy between calls.
        if (((Row) proxyState.c).isNullLink(columnInfo.f)) {
            return null;
        }
        return (AnswersDb) ((BaseRealm) proxyState.d).g(AnswersDb.class, ((Row) proxyState.c).getLink(columnInfo.f), Collections.emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public final RealmList realmGet$updates() {
        ((BaseRealm) proxyState.d).d();
        // Built on the first call from the row's model list for column g, then reused for every
        // later call.
        RealmList childAnswers = this.childAnswers;
        if (childAnswers != null) {
            return childAnswers;
        }
        OsList modelList = ((Row) proxyState.c).getModelList(columnInfo.g);
        return this.childAnswers = new RealmList((BaseRealm) proxyState.d, modelList, QuestionUpdateDb.class);
    }

    @Override
    public final void realmSet$updates(RealmList value) {
        if (proxyState.a) {
            if (!proxyState.b || ((List) proxyState.e).contains("_child_answers")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked
            if (!value.n()) {
                final Realm realm = (Realm) (BaseRealm) proxyState.d;
                final RealmList original = value;
                value = new RealmList();
                for (QuestionUpdateDb item : (Iterable<QuestionUpdateDb>) original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add((QuestionUpdateDb) realm.D(item));
                    }
                }
            }
        }

        ((BaseRealm) proxyState.d).d();
        final OsList list = ((Row) proxyState.c).getModelList(columnInfo.g);
        QuestionUpdateDb linkedObject;
        if (value.size() == list.V()) {
            int objects = value.size();
            // As in insertOrUpdate, the update clause does the writing: the body reads item i,
            // then the update passes that item's row and the index to a0_2.h, whose result becomes
            // the next i.
            for (int i = 0; i < objects; i = a0_2.h((Row) ((RealmObjectProxy) linkedObject).s3().c, list, i, i, 1)) {
                linkedObject = (QuestionUpdateDb) value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            list.H();
            int objects = value.size();
            for (int i = 0; i < objects; i = a0_2.g((Row) ((RealmObjectProxy) linkedObject).s3().c, list, i, 1)) {
                linkedObject = (QuestionUpdateDb) value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    /**
     * Sets or clears the answers link. When proxyState.a is set, the call is ignored unless b is
     * true and e lacks _answers; an unmanaged value is first copied with realm.D, and the link is
     * written through the table's x with both object keys. Otherwise d() is called and the link is
     * set or nullified directly on the row.
     */
    public final void realmSet$answers(AnswersDb value) {
        com.instabug.library.m_2 state = proxyState;
        BaseRealm baseRealm = (BaseRealm) state.d;
        Realm realm = (Realm) baseRealm;
        if (state.a) {
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_answers")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (AnswersDb) realm.D(value);
            }
            com.instabug.library.m_2 currentState = proxyState;
            Row row = (Row) currentState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.f);
                return;
            }
            // proxyState.a receives the value before its object key is read for the link; the
            // other branch below keeps the same order.
            currentState.a(value);
            row.getTable()
                    .x(columnInfo.f, row.getObjectKey(),
                    ((Row) ((RealmObjectProxy) value).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (value == null) {
            ((Row) proxyState.c).nullifyLink(columnInfo.f);
            return;
        }
        proxyState.a(value);
        ((Row) proxyState.c)
                .setLink(columnInfo.f, ((Row) ((RealmObjectProxy) value).s3().c).getObjectKey());
    }

    @Override
    public final com.instabug.library.m_2 s3() {
        return this.proxyState;
    }

    /**
     * Equal only for two proxies of this class with the same realm c.c string, the same s() value,
     * the same version ID, the same table name and the same object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuestionUpdateDbRealmProxy aQuestionUpdateDb = (QuestionUpdateDbRealmProxy) o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aQuestionUpdateDb.proxyState.d;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.s() != otherRealm.s()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = ((Row) proxyState.c).getTable().m();
        String otherTableName = ((Row) aQuestionUpdateDb.proxyState.c).getTable().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (((Row) proxyState.c).getObjectKey() != ((Row) aQuestionUpdateDb.proxyState.c).getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = ((BaseRealm) proxyState.d).c.c;
        String tableName = ((Row) proxyState.c).getTable().m();
        long rowIndex = ((Row) proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high half of the key into the low half: a key of 4294967296 contributes 1, the
        // same as a key of 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public final String toString() {
        if (!RealmObject.e5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuestionUpdateDb = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_answers:");
            // A link prints only as the type name or null, and the list only as its size, such as
            // RealmList<QuestionUpdateDb>[3]; because contents are not expanded, a cycle in the
            // links cannot make this recurse.
            stringBuilder.append(realmGet$answers() != null ? "AnswersDb" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_child_answers:");
            stringBuilder.append("RealmList<QuestionUpdateDb>[").append(realmGet$updates().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds the schema natively from three persisted properties and no computed ones. id is an
     * INTEGER created with flag true. answers is an OBJECT link to AnswersDb and child_answers a
     * LIST link back to QuestionUpdateDb, both with flag false. Their second names, _answers and
     * _child_answers, are the same strings the setters look for in the state's e list.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), false,
                false),
                Property.nativeCreatePersistedLinkProperty("answers", "_answers",
                Property.a(RealmFieldType.OBJECT, false), "AnswersDb"),
                Property.nativeCreatePersistedLinkProperty("child_answers", "_child_answers",
                Property.a(RealmFieldType.LIST, false), "QuestionUpdateDb")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("QuestionUpdateDb");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }
}
