/*
 * Binds the Lesson type to a Realm table named InteractionsDb with seven nullable string columns.
 * It reads values from a live row and writes Lesson objects into that table. Getters validate the
 * realm held in proxyState and read one column each from its row, using indices from columnInfo.
 * Both fields are filled by realm$injectObjectContext from the thread's BaseRealm.objectContext.
 * insert and insertAll write the seven values of any object not already live in the same realm
 * straight into a new row and record object-to-key pairs in the caller's cache. copyOrUpdate
 * builds the row through OsObjectBuilder and wraps it in a new proxy, while equals and hashCode
 * identify an instance by realm path, table name and object key.
 */
package io.realm;

import com.instabug.library.m_2;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.data.realm.Lesson;
import schema.SchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Proxy Class for InteractionsDb
 */
public final class InteractionsDbProxy extends Lesson implements RealmObjectProxy {

    /**
     * Built once in the static block below when the class loads, and held for the lifetime of the
     * class.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    static {
        // Seven nullable string columns, none of them primary key or indexed
        SchemaBuilder builder = new SchemaBuilder("InteractionsDb", 7);
        // One shared STRING type serves every property, so giving a column another type means
        // passing that property its own value here.
        RealmFieldType type = RealmFieldType.STRING;
        builder.addProperty("", "id", type, false, false, false);
        builder.addProperty("", "latency", type, false, false, false);
        builder.addProperty("", "result", type, false, false, false);
        builder.addProperty("", "student_response", type, false, false, false);
        builder.addProperty("", "time", type, false, false, false);
        builder.addProperty("", "type", type, false, false, false);
        builder.addProperty("", "weighting", type, false, false, false);
        EXPECTED_OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * Column indices for this table, taken from the object context; each getter and each write
     * path reads one of its seven index fields.
     */
    public InteractionsDbColumnInfo columnInfo;
    /**
     * Holds the realm (read as proxyState.d and cast to BaseRealm) and the row (proxyState.c, cast
     * to Row) this instance reads from; filled by realm$injectObjectContext.
     */
    public m_2 proxyState;

    /**
     * Each getter calls checkIfValid on the realm before reading a single string column from the
     * row, and this one reads the id column.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readId() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.idIndex);
    }

    /**
     * Returns the latency column; insert, insertAll, copyOrUpdate and toString all pair readTitle
     * with latency, so changing the mapping means changing it in every one of them together.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readTitle() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.latencyIndex);
    }

    /**
     * Reads the result column; readSlug is written to and printed as result everywhere in this
     * class.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readSlug() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.resultIndex);
    }

    /**
     * Reads the student_response column, the pairing used for readSubtitle throughout the class.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readSubtitle() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.studentResponseIndex);
    }

    /**
     * Reads the time column, the pairing used for readSummary throughout the class.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readSummary() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.timeIndex);
    }

    /**
     * Reads the type column, the pairing used for readKind throughout the class.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readKind() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.typeIndex);
    }

    /**
     * Reads the weighting column, the last of the seven and the pairing used for readUrl
     * throughout the class.
     */
    @Override
    @SuppressWarnings("cast")
    public final String readUrl() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.weightingIndex);
    }

    public InteractionsDbProxy() {
        proxyState.e();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so a second call cannot rebind this
        // instance to another row.
        if (proxyState != null) {
            return;
        }

        // Pulls the realm, row, column info, excluded fields and default-value flag that
        // copyOrUpdate places in the thread's shared context just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (InteractionsDbColumnInfo) context.getColumnInfo();
        this.proxyState = new m_2(2);
        this.proxyState.d = context.getRealm();
        this.proxyState.c = context.getRow();
        this.proxyState.e = context.getExcludeFields();
        this.proxyState.b = context.getAcceptDefaultValue();
    }

    @Override
    public final m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Writes one object and returns its object key. An object already live in this realm (a
     * non-frozen proxy whose realm path matches) is not copied, and its existing key is returned.
     * Anything else gets a new row, and its key is stored in cache.
     */
    public static long insert(Realm realm, Lesson object, HashMap cache) {
        if (!(object instanceof RealmObjectProxy)
                || RealmObject.isFrozen(object)
                || ((RealmObjectProxy) object).realmGet$proxyState().d == null
                || !((BaseRealm) ((RealmObjectProxy) object).realmGet$proxyState().d).getPath().equals(realm.getPath())) {

            Table table = realm.schema.getTable(Lesson.class);
            long tableNativePtr = table.a;
            InteractionsDbColumnInfo columnInfo = (InteractionsDbColumnInfo) realm.schema.getColumnInfo(Lesson.class);
            long nativeRowIndex = OsObject.createRow(table);
            // The key is cached before any column is written, so it is recorded even if a later
            // column write throws.
            cache.put(object, nativeRowIndex);

            String idValue = object.readId();
            // Null values become explicit nulls through nativeSetNull rather than being skipped;
            // the same null branch repeats for all seven columns.
            if (idValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, nativeRowIndex, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, nativeRowIndex, false);
            }

            // readTitle goes to the latency column, matching the getter mapping above.
            String titleValue = object.readTitle();
            if (titleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latencyIndex, nativeRowIndex, titleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latencyIndex, nativeRowIndex, false);
            }

            String slugValue = object.readSlug();
            if (slugValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, nativeRowIndex, slugValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, nativeRowIndex, false);
            }

            String subtitleValue = object.readSubtitle();
            if (subtitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentResponseIndex, nativeRowIndex, subtitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentResponseIndex, nativeRowIndex, false);
            }

            String summaryValue = object.readSummary();
            if (summaryValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, nativeRowIndex, summaryValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, nativeRowIndex, false);
            }

            String kindValue = object.readKind();
            if (kindValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, nativeRowIndex, kindValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, nativeRowIndex, false);
            }

            String urlValue = object.readUrl();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.weightingIndex, nativeRowIndex, urlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.weightingIndex, nativeRowIndex, false);
            }

            return nativeRowIndex;
        } else {
            // Key of the existing row in this realm; nothing is written and cache is left
            // untouched.
            return ((Row) ((RealmObjectProxy) object).realmGet$proxyState().c).getObjectKey();
        }
    }

    /**
     * Same write as insert for each item, except that items already in cache are skipped entirely,
     * so an object repeated in the iterator yields one row. Example: iterating unmanaged A, B, A
     * creates two rows and leaves cache holding A and B. The table, its pointer and the column
     * info are looked up once before the loop rather than per item.
     */
    public static void insertAll(Realm realm, Iterator object, HashMap cache) {
        Table table = realm.schema.getTable(Lesson.class);
        long tableNativePtr = table.a;
        InteractionsDbColumnInfo columnInfo = (InteractionsDbColumnInfo) realm.schema.getColumnInfo(Lesson.class);
        Lesson item = null;
        while (object.hasNext()) {
            item = (Lesson) object.next();
            if (!cache.containsKey(item)) {
                if (item instanceof RealmObjectProxy && !RealmObject.isFrozen(item)
                        && ((RealmObjectProxy) item).realmGet$proxyState().d != null &&
                        ((BaseRealm) ((RealmObjectProxy) item).realmGet$proxyState().d).getPath().equals(realm.getPath())) {
                    // Live objects of this realm are cached under their existing key, so later
                    // repeats are skipped without creating a row.
                    cache.put(item, ((Row) ((RealmObjectProxy) item).realmGet$proxyState().c).getObjectKey());
                } else {
                    long nativeRowIndex = OsObject.createRow(table);
                    cache.put(item, nativeRowIndex);

                    String idValue = item.readId();
                    if (idValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, nativeRowIndex, idValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, nativeRowIndex, false);
                    }

                    String titleValue = item.readTitle();
                    if (titleValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.latencyIndex, nativeRowIndex, titleValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.latencyIndex, nativeRowIndex, false);
                    }

                    String slugValue = item.readSlug();
                    if (slugValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, nativeRowIndex, slugValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, nativeRowIndex, false);
                    }

                    String subtitleValue = item.readSubtitle();
                    if (subtitleValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.studentResponseIndex, nativeRowIndex, subtitleValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.studentResponseIndex, nativeRowIndex, false);
                    }

                    String summaryValue = item.readSummary();
                    if (summaryValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, nativeRowIndex, summaryValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, nativeRowIndex, false);
                    }

                    String kindValue = item.readKind();
                    if (kindValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, nativeRowIndex, kindValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, nativeRowIndex, false);
                    }

                    String urlValue = item.readUrl();
                    if (urlValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.weightingIndex, nativeRowIndex, urlValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.weightingIndex, nativeRowIndex, false);
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes rather than using instanceof, so only two InteractionsDbProxy instances
        // can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        InteractionsDbProxy aLesson = (InteractionsDbProxy) o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aLesson.proxyState.d;
        String realmName = realm.getPath();
        String otherRealmName = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        // A frozen view and a live view of the same row, or views at two different versions, are
        // treated as different objects.
        boolean otherFrozen = otherRealm.isFrozen();
        if (realm.isFrozen() != otherFrozen) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName = ((Row) proxyState.c).getTable().getName();
        String otherTableName = ((Row) aLesson.proxyState.c).getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Once realm, frozen state, version and table all match, the object key is the final test.
        return ((Row) proxyState.c).getObjectKey() == ((Row) aLesson.proxyState.c).getObjectKey();
    }

    @Override
    public final int hashCode() {
        // Uses only path, table name and key, a subset of what equals compares, so equal proxies
        // always hash alike; the version and frozen flag do not affect the hash.
        String realmName = ((BaseRealm) proxyState.d).getPath();
        String tableName = ((Row) proxyState.c).getTable().getName();
        long rowIndex = ((Row) proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. For example, key 4294967297
        // (high half 1, low half 1) gives 0, and key 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An invalid object returns a fixed string without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        StringBuilder stringBuilder = new StringBuilder("InteractionsDb = proxy[");
        // Each getter is called twice, once for the null test and once for the value; a null
        // column prints as the word null.
        String readId = (readId() == null) ? "null" : readId();
        stringBuilder.append("{id:").append(readId).append("},");
        String readTitle = (readTitle() == null) ? "null" : readTitle();
        stringBuilder.append("{latency:").append(readTitle).append("},");
        String readSlug = (readSlug() == null) ? "null" : readSlug();
        stringBuilder.append("{result:").append(readSlug).append("},");
        String readSubtitle = (readSubtitle() == null) ? "null" : readSubtitle();
        stringBuilder.append("{student_response:").append(readSubtitle).append("},");
        String readSummary = (readSummary() == null) ? "null" : readSummary();
        stringBuilder.append("{time:").append(readSummary).append("},");
        String readKind = (readKind() == null) ? "null" : readKind();
        stringBuilder.append("{type:").append(readKind).append("},");
        String readUrl = (readUrl() == null) ? "null" : readUrl();
        // The last field has no trailing comma, so a full result looks like InteractionsDb =
        // proxy[{id:a},{latency:null},...,{weighting:w}].
        stringBuilder.append("{weighting:").append(readUrl);
        stringBuilder.append("}]");

        return stringBuilder.toString();
    }

    /**
     * Returns a managed Lesson for object in realm. A live proxy from another thread's realm is
     * rejected, and one already in this realm is returned unchanged. An object already in cache
     * returns its earlier copy; otherwise a new row is built and wrapped in a fresh proxy. No
     * existing row is updated here.
     */
    public static Lesson copyOrUpdate(Realm realm, InteractionsDbColumnInfo columnInfo, Lesson object, HashMap cache, Set excludeFields) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Thread ids are compared before paths, so a same-path object from another thread
            // throws rather than being returned.
            if (proxy.realmGet$proxyState().d != null && ((BaseRealm) proxy.realmGet$proxyState().d).threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (proxy.realmGet$proxyState().d != null && ((BaseRealm) proxy.realmGet$proxyState().d).getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache lookup but used only when a new proxy is created.
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Lesson) cachedRealmObject;
        }
        Lesson realmPojo = null;

        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            realmPojo = (Lesson) cachedProxy;
        } else {
            Table table = realm.schema.getTable(Lesson.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Values are added with the same getter-to-column pairing that insert uses.
            builder.addString(columnInfo.idIndex, object.readId());
            builder.addString(columnInfo.latencyIndex, object.readTitle());
            builder.addString(columnInfo.resultIndex, object.readSlug());
            builder.addString(columnInfo.studentResponseIndex, object.readSubtitle());
            builder.addString(columnInfo.timeIndex, object.readSummary());
            builder.addString(columnInfo.typeIndex, object.readKind());
            builder.addString(columnInfo.weightingIndex, object.readUrl());
            // The row is created only after all seven values have been added to the builder.
            UncheckedRow row = builder.createNewObject();

            // The context must hold this row before the proxy is constructed, because
            // realm$injectObjectContext reads this same BaseRealm.objectContext. It is cleared
            // right after, so a later object built on this thread does not pick up this row.
            newObjectContext.set(realm, row, realm.schema.getColumnInfo(Lesson.class), false, Collections.emptyList());
            realmPojo = new InteractionsDbProxy();
            newObjectContext.clear();
            // The cache maps the source object to its copy, so passing the same source again
            // returns this proxy.
            cache.put(object, (RealmObjectProxy) realmPojo);
        }

        return realmPojo;
    }

}
