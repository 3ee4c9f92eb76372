/*
 * Backs a MessageSenderDb with a stored row of five columns: an int id and four nullable strings.
 * copy builds a new row through OsObjectBuilder and returns a proxy. insertOrUpdate and
 * insertOrUpdateList write the same fields straight through native Table setters and return or
 * record the row key. All three share a caller-supplied HashMap keyed by source object: copy
 * stores proxies in it and the insert paths store Long row keys. Proxy instances read their realm,
 * row and column info from the thread-local BaseRealm.t context in O4, and every getter then reads
 * its column from that row.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import messages.MessageSenderDb;
import schema.SchemaInfoBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class MessageSenderDbRealmProxy extends MessageSenderDb
    implements RealmObjectProxy{

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys e, f, g, h and i address id, name_formatted, first_name, last_name and avatar in
     * that order, as every getter, copy and insert path here uses them; O4 assigns it from
     * context.c.
     */
    public r0_2 columnInfo;

    /**
     * Holds the realm and row this proxy reads from; s3 returns it, and O4 fills it only while it
     * is still null.
     */
    public com.instabug.library.m_2 proxyState;

    /**
     * Copies a possibly unmanaged MessageSenderDb into realm and returns the managed result. A
     * proxy whose realm has a different b value is rejected with IllegalArgumentException. A proxy
     * whose realm's c.c string equals this realm's is returned as is.
     */
    public static MessageSenderDb copy(Realm realm, r0_2 columnInfo, MessageSenderDb object, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((BaseRealm) proxy.s3().d != null) {
                BaseRealm otherRealm = (BaseRealm) proxy.s3().d;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching c.c string means the object is already stored in this realm, so it is
                // returned without writing a row.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.t;
        d_2 currentContext = (d_2) objectContext.get();
        // A source object copied earlier in this pass maps to its proxy, so repeated references to
        // it yield one row rather than several.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (MessageSenderDb) cachedProxy;
        }
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        MessageSenderDb result;
        if (cachedObject != null) {
            result = (MessageSenderDb) cachedObject;
        } else {
            Table table = realm.u.f(MessageSenderDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // id is a primitive int and is always written; the four strings may be null and are
            // passed to A unchanged.
            builder.g(columnInfo.e, object.realmGet$id());
            builder.A(columnInfo.f, object.realmGet$nameFormatted());
            builder.A(columnInfo.g, object.realmGet$firstName());
            builder.A(columnInfo.h, object.realmGet$lastName());
            builder.A(columnInfo.i, object.realmGet$avatar());
            UncheckedRow row = builder.C();
            d_2 rowContext = (d_2) objectContext.get();
            // Hands the realm, the new row and this type's column info to the thread-local context
            // that O4 reads, so the proxy must be constructed after this call and before
            // rowContext.a.
            rowContext.b(realm, row, realm.u.c(MessageSenderDb.class), false, Collections.emptyList());
            result = new MessageSenderDbRealmProxy();
            rowContext.a();
            // Recording the result lets later references to the same source object reuse this
            // proxy instead of creating another row.
            cache.put(object, result);
        }
        return result;
    }

    /**
     * Writes object as a new row and returns its object key. If object is a proxy that passes the
     * d5 check and belongs to a realm with the same c.c string, nothing is written and its
     * existing key is returned. Unlike insertOrUpdateList, this method does not look object up in
     * the cache; it only adds to it.
     */
    public static long insertOrUpdate(Realm realm, MessageSenderDb object, HashMap cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.d5(object)
                && (BaseRealm) ((RealmObjectProxy) object).s3().d != null
                && ((BaseRealm) ((RealmObjectProxy) object).s3().d).c.c.equals(realm.c.c)) {
            return ((Row) ((RealmObjectProxy) object).s3().c).getObjectKey();
        }
        Table table = realm.u.f(MessageSenderDb.class);
        long tableNativePtr = table.a;
        r0_2 columnInfo = (r0_2) realm.u.c(MessageSenderDb.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any field is written, so callers resolving links to this object
        // can find its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
        String realmGet$nameFormatted = object.realmGet$nameFormatted();
        // Each string is either written or explicitly set null, so a null field is stored as null
        // rather than skipped.
        if (realmGet$nameFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$nameFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator of MessageSenderDb, with the table and column
     * info fetched once for the batch. Objects already in cache are skipped, so a duplicate in the
     * iterator produces one row. Managed objects of this realm are cached under their existing key
     * without any write.
     */
    public static void insertOrUpdateList(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.u.f(MessageSenderDb.class);
        long tableNativePtr = table.a;
        r0_2 columnInfo = (r0_2) realm.u.c(MessageSenderDb.class);
        MessageSenderDb object = null;
        while (objects.hasNext()) {
            object = (MessageSenderDb) objects.next();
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
            // From here the per-object writes match insertOrUpdate, reusing the table pointer
            // fetched before the loop.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
            String realmGet$nameFormatted = object.realmGet$nameFormatted();
            if (realmGet$nameFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$nameFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$avatar = object.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
        }
    }

    public MessageSenderDbRealmProxy() {
        proxyState.e();
    }

    @Override
    @SuppressWarnings("cast")
    public final void O4() {
        if (this.proxyState != null) {
            return;
        }

        final d_2 context = (d_2) BaseRealm.t.get();
        this.columnInfo = (r0_2) context.c;
        this.proxyState = new com.instabug.library.m_2(2);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.b = context.d;
        proxyState.e = context.e;
    }

    @Override
    public final int realmGet$id() {
        ((BaseRealm) proxyState.d).d();
        // d is called on the realm before each read. The stored long is narrowed to int, so a
        // value such as 4294967297 reads back as 1.
        return (int) ((Row) proxyState.c).getLong(columnInfo.e);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$nameFormatted() {
        ((BaseRealm) proxyState.d).d();
        // Reads column f, which copy and the insert paths fill from nameFormatted.
        return ((Row) proxyState.c).getString(columnInfo.f);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$firstName() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.g);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$lastName() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.h);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$avatar() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.i);
    }

    @Override
    public final com.instabug.library.m_2 s3() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when their realms share the c.c string, agree on s() and are at
     * the same version ID, and their rows share a table name and object key. Anything not of this
     * exact class, including a plain MessageSenderDb, is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageSenderDbRealmProxy aMessageSenderDb = (MessageSenderDbRealmProxy) o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aMessageSenderDb.proxyState.d;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.s() != otherRealm.s()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = ((Row) proxyState.c).getTable().m();
        String otherTableName = ((Row) aMessageSenderDb.proxyState.c).getTable().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (((Row) proxyState.c).getObjectKey() != ((Row) aMessageSenderDb.proxyState.c).getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the realm string, table name and object key that equals also compares, so equal
        // proxies hash alike; the version and s() are not mixed in.
        String realmName = ((BaseRealm) proxyState.d).c.c;
        String tableName = ((Row) proxyState.c).getTable().m();
        long rowIndex = ((Row) proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. With a null realm string, a null table name and key
        // 5: 17 becomes 527, then 16337, then 31*16337+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public final String toString() {
        // Objects failing e5 print as Invalid object, and none of their columns are read.
        if (!RealmObject.e5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageSenderDb = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name_formatted:");
            // A null string prints as the word null; each non-null getter is called twice, once
            // for the test and once for the value.
            stringBuilder.append(realmGet$nameFormatted() != null ? realmGet$nameFormatted() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{first_name:");
            stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{last_name:");
            stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{avatar:");
            stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares the MessageSenderDb schema with five persisted properties: id as INTEGER and four
     * STRING columns. id is the only property whose last flag is true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        SchemaInfoBuilder builder = new SchemaInfoBuilder("MessageSenderDb", 5);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty("", "name_formatted", type, false, false, false);
        builder.addPersistedProperty("", "first_name", type, false, false, false);
        builder.addPersistedProperty("", "last_name", type, false, false, false);
        builder.addPersistedProperty("", "avatar", type, false, false, false);
        return builder.build();
    }
}
