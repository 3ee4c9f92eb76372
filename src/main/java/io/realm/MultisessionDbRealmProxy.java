/*
 * Maps a UnitSession model onto a Realm table row: the getters read the row held in proxyState
 * using the column indexes in columnInfo, and the setters write to that row, taking a separate
 * branch when proxyState.a is true. realm$injectObjectContext has to run before any accessor is
 * used, because it fills columnInfo and proxyState from the thread's object context. The static
 * copyOrUpdate, insert and insertOrUpdate methods copy plain objects into a Realm. They share one
 * cache map, so an object reached more than once through links or the session list maps to a
 * single row. equals and hashCode identify a proxy by realm path, table and object key.
 */
package io.realm;

import com.instabug.library.m_2;
import helpers.OsListHelper;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.data.realm.Completion;
import app.data.realm.Session;
import app.data.realm.UnitSession;
import app.data.realm.Venue;
import schema.SchemaInfoBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The getters and setters overridden here read and write the row rather than fields inherited from
 * UnitSession.
 */
public final class MultisessionDbRealmProxy extends UnitSession implements RealmObjectProxy {

    /**
     * Describes the table layout this proxy expects; it is built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds the column indexes for this table. realm$injectObjectContext takes it from the object
     * context, and every getter and setter below reads its index from here.
     */
    public MultisessionDbColumnInfo columnInfo;
    /**
     * Filled in realm$injectObjectContext: d receives the realm, c the row, b the
     * acceptDefaultValue flag and e the excluded field names. Every accessor casts c to Row and d
     * to BaseRealm or Realm.
     */
    public m_2 proxyState;
    /**
     * Built lazily by getSessions and reused on later calls, so it stays null until the sessions
     * are first read.
     */
    public RealmList<Session> sessionsList;

    static {
        // Declares 14 properties, one per add call below: 11 plain columns, 2 object links and 1
        // list of ILTSessionDb.
        SchemaInfoBuilder builder = new SchemaInfoBuilder("ILTMultisessionDb", 14);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        RealmFieldType stringType = RealmFieldType.STRING;
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // id is the only property whose last flag is true; every other plain column passes false
        // there.
        builder.addProperty("", "id", integerType, false, false, true);
        builder.addProperty("", "name", stringType, false, false, false);
        builder.addProperty("", "multiname", stringType, false, false, false);
        // getUnit and setUnit read and write this link through unitIndex, toString labels it
        // _registration, and the setters' exclusion check also uses that name.
        builder.addLinkProperty("_registration", "registration", objectType, "ILTRegistrationDb");
        builder.addProperty("", "color", stringType, false, false, false);
        builder.addProperty("", "start_timestamp", integerType, false, false, false);
        builder.addProperty("", "capacity", integerType, false, false, false);
        builder.addProperty("", "registered_users", integerType, false, false, false);
        builder.addProperty("", "duration_minutes", integerType, false, false, false);
        builder.addProperty("", "description", stringType, false, false, false);
        builder.addProperty("_session_type", "session_type", stringType, false, false, false);
        builder.addProperty("", "location", stringType, false, false, false);
        builder.addLinkProperty("_instructor", "instructor", objectType, "InstructorDb");
        // This is the only LIST property; getSessions and setSessions reach it through
        // sessionsIndex.
        builder.addLinkProperty("_sessions", "sessions", RealmFieldType.LIST, "ILTSessionDb");
        expectedObjectSchemaInfo = builder.build();
    }

    public MultisessionDbRealmProxy() {
        proxyState.e();
    }

    /**
     * Returns at once if proxyState is already set, so a second call keeps the first context.
     * Otherwise it copies the column info, realm, row, default-value flag and excluded field list
     * out of the thread's context object.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context must already have been filled by the caller, as copyOrUpdate does with
        // objectContext.set around the proxy constructor; otherwise these casts pick up whatever
        // the context currently holds.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (MultisessionDbColumnInfo) context.columnInfo;
        m_2 state = new m_2(2);
        proxyState = state;
        state.d = context.realm;
        state.c = context.row;
        state.b = context.acceptDefaultValue;
        state.e = context.excludeFields;
    }

    /**
     * The id column stores a long and the cast keeps only the low 32 bits, so a stored 4294967297
     * reads back as 1.
     */
    @Override public final int getId() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return (int) ((Row) proxyState.c).getLong(columnInfo.idIndex);
    }

    @Override public final String getName() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.nameIndex);
    }

    @Override public final String getSubtitle() {
		((BaseRealm) proxyState.d).checkIfValid();
		return ((Row) proxyState.c).getString(columnInfo.subtitleIndex);
	}

    /**
     * An empty link gives null. Otherwise the linked object key, together with an empty
     * excluded-field list, is passed to the realm's g, and the result is cast to Completion.
     */
    @Override public final Completion getUnit() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNullLink(columnInfo.unitIndex)) {
            return null;
        }
        return (Completion) ((BaseRealm) proxyState.d).g(Completion.class, ((Row) proxyState.c).getLink(columnInfo.unitIndex), Collections.emptyList());
    }

    /**
     * When proxyState.a is true, nothing is written if proxyState.b is false or if the excluded
     * names contain _registration. On that branch a value that is not a proxy first goes through
     * the realm's D, and the link is written through the table's x using both object keys.
     * Otherwise the realm is checked for validity and the link is set on the row directly. On both
     * branches null clears the link, and proxyState.a(value) runs before any non-null link is
     * written.
     */
    @Override public final void setUnit(Completion value) {
        if (proxyState.a) {
            if (!proxyState.b) return;
                if (((List) proxyState.e).contains("_registration")) {
                return;
            }
            // A value that is already a proxy is used as it is, because the code below reads its
            // row key straight from its proxy state.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (Completion) ((Realm) proxyState.d).D(value);
            }
            final Row row = (Row) proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.unitIndex);
            } else {
                proxyState.a(value);
                row.getTable().x(columnInfo.unitIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
            return;
        }

        ((BaseRealm) proxyState.d).checkIfValid();
        if (value == null) {
            ((Row) proxyState.c).nullifyLink(columnInfo.unitIndex);
            return;
        }
        proxyState.a(value);
        ((Row) proxyState.c).setLink(columnInfo.unitIndex, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
    }

    @Override public final String getTimeLabel() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.timeLabelIndex);
    }

    /**
     * This is a nullable column: a null cell gives null rather than 0, so callers must handle a
     * missing value.
     */
    @Override public final Long getDuration() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.durationIndex)) {
            return null;
        }
        return (long) ((Row) proxyState.c).getLong(columnInfo.durationIndex);
    }

    /**
     * Uses the same null-to-null mapping as getDuration, but the stored long is narrowed to int.
     */
    @Override public final Integer getPosition() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.positionIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.positionIndex);
    }

    @Override public final Integer getProgress() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.progressIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.progressIndex);
    }

    /**
     * A null value stores null in the column on both paths; any other value is unboxed with
     * intValue(). Unlike the link setters, this setter has no exclusion-list check.
     */
    @Override public final void setProgress(Integer value) {
        // When proxyState.a is true but proxyState.b is false, the call returns without writing,
        // even for null.
        if (proxyState.a) {
            if (!proxyState.b) {
                return;
            }
            final Row row = (Row) proxyState.c;
            if (value == null) {
                row.getTable().z(columnInfo.progressIndex, row.getObjectKey());
            } else {
                row.getTable().y(columnInfo.progressIndex, row.getObjectKey(), value.intValue());
            }
            return;
        }

        ((BaseRealm) proxyState.d).checkIfValid();
        if (value == null) {
            ((Row) proxyState.c).setNull(columnInfo.progressIndex);
        } else {
            ((Row) proxyState.c).setLong(columnInfo.progressIndex, value.intValue());
        }
    }

    /**
     * A null cell gives null; any other value is the stored long cast to int, keeping only its low
     * 32 bits.
     */
    @Override public final Integer getCount() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNull(columnInfo.countIndex)) {
            return null;
        }
        return (int) ((Row) proxyState.c).getLong(columnInfo.countIndex);
    }

    @Override public final String getDescription() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.descriptionIndex);
    }

    @Override public final String getSessionTypeName() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.sessionTypeIndex);
    }

    @Override public final String getLocation() {
        ((BaseRealm) proxyState.d).checkIfValid();
        return ((Row) proxyState.c).getString(columnInfo.locationIndex);
    }

    /**
     * Follows the same pattern as getUnit, but for the link at moduleIndex, which resolves as a
     * Venue; toString labels it _instructor.
     */
    @Override public final Venue getModule() {
        ((BaseRealm) proxyState.d).checkIfValid();
        if (((Row) proxyState.c).isNullLink(columnInfo.moduleIndex)) {
            return null;
        }
        return (Venue) ((BaseRealm) proxyState.d).g(Venue.class, ((Row) proxyState.c).getLink(columnInfo.moduleIndex), Collections.emptyList());
    }

    /**
     * Mirrors setUnit for moduleIndex. On the proxyState.a branch the exclusion check looks for
     * _instructor instead of _registration.
     */
    public final void setModule(Venue value) {
        if (proxyState.a) {
            if (!proxyState.b) {
                return;
            }
            if (((List) proxyState.e).contains("_instructor")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (Venue) ((Realm) proxyState.d).D(value);
            }
            final Row row = (Row) proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.moduleIndex);
            } else {
                proxyState.a(value);
                row.getTable().x(columnInfo.moduleIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
            }
            return;
        }

        ((BaseRealm) proxyState.d).checkIfValid();
        if (value == null) {
            ((Row) proxyState.c).nullifyLink(columnInfo.moduleIndex);
            return;
        }
        proxyState.a(value);
        ((Row) proxyState.c).setLink(columnInfo.moduleIndex, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
    }

    /**
     * The realm validity check runs on every call, even when the cached list is returned. The
     * RealmList over the row's list column is built only once, so every caller gets the same
     * instance and sees the same backing list.
     */
    @Override public final RealmList<Session> getSessions() {
        ((BaseRealm) proxyState.d).checkIfValid();

        if (sessionsList != null) {
            return sessionsList;
        } else {
            OsList osList = ((Row) proxyState.c).getModelList(columnInfo.sessionsIndex);
            sessionsList = new RealmList<Session>((BaseRealm) proxyState.d, osList, Session.class);
            return sessionsList;
        }
    }

    /**
     * When proxyState.a is true and writing is allowed, an unmanaged list is rebuilt into a new
     * RealmList. Null entries and proxies are kept as they are; any other Session goes through the
     * realm's D. Execution then continues into the shared part below, which starts with the
     * validity check.
     */
    @Override public final void setSessions(RealmList<Session> value) {
        if (proxyState.a) {
            if (!proxyState.b) {
                return;
            }
            if (((List) proxyState.e).contains("_sessions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.d;
                final RealmList<Session> original = value;
                value = new RealmList<Session>();
                for (Session item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add((Session) realm.D(item));
                    }
                }
            }
        }

        ((BaseRealm) proxyState.d).checkIfValid();
        OsList osList = ((Row) proxyState.c).getModelList(columnInfo.sessionsIndex);
        // A null value counts as zero elements. If the sizes match, each index is overwritten in
        // place; otherwise the stored list is emptied and refilled. For example, 3 stored and 3
        // given means three in-place sets, while 3 stored and 2 given, or a null value with 3
        // stored, clears the list first and then adds 2 or 0 rows.
        int objects = value == null ? 0 : value.size();
        if (objects == osList.size()) {
            int i = 0;
            while (i < objects) {
                Session linkedObject = value.get(i);
                // proxyState.a runs on each element before that element's row is read through its
                // proxy state.
                proxyState.a(linkedObject);
                // the helper returns the next index
                i = ProxyListHelper.setRowAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1);
            }
        }
        else {
            osList.removeAll();
            int i = 0;
            while (i < objects) {
                Session linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = ProxyListHelper.addRowAndAdvance((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, 1);
            }
        }
    }

    /**
     * Returns a managed UnitSession for object. A non-frozen proxy that is already bound to a
     * realm is returned unchanged if that realm has the same canonical path. It is rejected with
     * IllegalArgumentException if its realm is on another thread. Otherwise a cached copy is
     * reused, or a new row is built from the scalar getters, wrapped in a new proxy and linked to
     * copies of the unit, module and sessions.
     */
    @SuppressWarnings("cast")
    public static UnitSession copyOrUpdate(Realm realm, MultisessionDbColumnInfo columnInfo, UnitSession object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = (BaseRealm) cachedRealmObject.realmGet$proxyState().d;
                // The thread check comes before the path check, so a live object from the same
                // realm file opened on another thread also throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object already lives in this realm file, so it is returned with no copy and
                // no cache entry.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies; a hit means this object was already
        // copied earlier in the same operation, for example because two parents share it.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (UnitSession) cachedProxy;
        } else {
            UnitSession realmObject = null;
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (UnitSession) cachedRealmObject;
            } else {
                Table table = realm.schema.getTable(UnitSession.class);
                // Only the scalar columns go into the builder. The two links and the session list
                // are written afterwards through the new proxy's setters and its session list.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.nameIndex, object.getName());
				builder.addString(columnInfo.subtitleIndex, object.getSubtitle());
                builder.addString(columnInfo.timeLabelIndex, object.getTimeLabel());
                builder.addInteger(columnInfo.durationIndex, object.getDuration());
                builder.addInteger(columnInfo.positionIndex, object.getPosition());
                builder.addInteger(columnInfo.progressIndex, object.getProgress());
                builder.addInteger(columnInfo.countIndex, object.getCount());
                builder.addString(columnInfo.descriptionIndex, object.getDescription());
                builder.addString(columnInfo.sessionTypeIndex, object.getSessionTypeName());
                builder.addString(columnInfo.locationIndex, object.getLocation());
                UncheckedRow row = builder.createNewObject();
                // Fills the thread-local context with this realm, the new row and the UnitSession
                // column info, with acceptDefaultValue false and no excluded fields, for the span
                // of the constructor call. clear() right after stops these values from reaching
                // the next object built on this thread.
                objectContext.set(realm, row, realm.schema.getColumnInfo(UnitSession.class), false, Collections.emptyList());
                MultisessionDbRealmProxy proxy = new MultisessionDbRealmProxy();
                objectContext.clear();
                realmObject = proxy;
                // The proxy is cached before the links are copied, so any cache lookup for object
                // during the copies below already returns this proxy.
                cache.put(object, proxy);
                Completion unit = object.getUnit();
                if (unit == null) {
                    proxy.setUnit(null);
                } else {
                    Completion cacheUnit = (Completion) cache.get(unit);
                    if (cacheUnit != null) {
                        proxy.setUnit(cacheUnit);
                    } else {
                        // RegistrationDbRealmProxy.copyOrUpdate is called without the update flag;
                        // the session copies below do pass it.
                        proxy.setUnit(RegistrationDbRealmProxy.copyOrUpdate(realm, (RegistrationDbColumnInfo) realm.schema.getColumnInfo(Completion.class), unit, cache, flags));
                    }
                }
                Venue module = object.getModule();
                if (module == null) {
                    proxy.setModule(null);
                } else {
                    Venue cacheModule = (Venue) cache.get(module);
                    if (cacheModule != null) {
                        proxy.setModule(cacheModule);
                    } else {
                        // InstructorDbRealmProxy.copyOrUpdate also receives no update flag, and
                        // its column info is cast to FiveColumnInfo.
                        proxy.setModule(InstructorDbRealmProxy.copyOrUpdate(realm, (FiveColumnInfo) realm.schema.getColumnInfo(Venue.class), module, cache, flags));
                    }
                }
                RealmList<Session> sessions = object.getSessions();
                // A null source list leaves the new row's list as it was created.
                if (sessions != null) {
                    RealmList<Session> proxySessions = proxy.getSessions();
                    // The list is cleared before the copies are appended, so the result holds
                    // exactly the source's sessions in source order, reusing cached copies where
                    // they exist.
                    proxySessions.clear();
                    for (int i = 0; i < sessions.size(); i++) {
                        Session sessionsItem = sessions.get(i);
                        Session cacheSessions = (Session) cache.get(sessionsItem);
                        if (cacheSessions != null) {
                            proxySessions.add(cacheSessions);
                        } else {
                            proxySessions.add(SessionDbRealmProxy.copyOrUpdate(realm, (SessionDbColumnInfo) realm.schema.getColumnInfo(Session.class), sessionsItem, update, cache, flags));
                        }
                    }
                }
                return proxy;
            }
            return realmObject;
        }
    }

    /**
     * Writes object into realm column by column and returns its object key. A non-frozen proxy
     * that is already in a realm with the same canonical path is not copied; its existing key is
     * returned instead. Links are resolved through cache, which here maps objects to Long row
     * keys, and linked objects not yet in it are inserted recursively.
     */
    public static long insert(Realm realm, UnitSession object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().d != null && ((BaseRealm) ((RealmObjectProxy) object).realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((Row) ((RealmObjectProxy) object).realmGet$proxyState().c).getObjectKey();
        }
        Table table = realm.schema.getTable(UnitSession.class);
        // Read once here and passed as the first argument of every Table.native call below.
        long tableNativePtr = table.a;
        MultisessionDbColumnInfo columnInfo = (MultisessionDbColumnInfo) realm.schema.getColumnInfo(UnitSession.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any link is followed, so any later cache lookup for object
        // during this operation yields this key instead of leading to another row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
        String nameValue = object.getName();
        // Every nullable column below follows the same rule: a value is written as given, and null
        // writes an explicit null into the cell.
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
		
		String subtitleValue = object.getSubtitle();
        if (subtitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
		
        Completion unitObj = object.getUnit();
        if (unitObj != null) {
            // A hit means the registration was already inserted, or found managed, during this
            // operation, so its existing key is linked instead of inserting it again.
            Long cacheunit = (Long) cache.get(unitObj);
            if (cacheunit == null) {
                cacheunit = RegistrationDbRealmProxy.insert(realm, unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unitIndex, rowIndex, cacheunit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.unitIndex, rowIndex);
        }
        String timeLabelValue = object.getTimeLabel();
        if (timeLabelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLabelIndex, rowIndex, timeLabelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLabelIndex, rowIndex, false);
        }
        Long durationValue = object.getDuration();
        if (durationValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        Integer positionValue = object.getPosition();
        if (positionValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, positionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
        }
        Integer progressValue = object.getProgress();
        if (progressValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, progressValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progressIndex, rowIndex, false);
        }
        Integer countValue = object.getCount();
        if (countValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, countValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countIndex, rowIndex, false);
        }
        String descriptionText = object.getDescription();
        if (descriptionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String sessionTypeName = object.getSessionTypeName();
        if (sessionTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, sessionTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, false);
        }
        String locationValue = object.getLocation();
        if (locationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, locationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        Venue moduleObj = object.getModule();
        if (moduleObj != null) {
            Long cachemodule = (Long) cache.get(moduleObj);
            if (cachemodule == null) {
                cachemodule = InstructorDbRealmProxy.insert(realm, moduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.moduleIndex, rowIndex, cachemodule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.moduleIndex, rowIndex);
        }
        // Opens the sessions list column of the row just created.
        OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsIndex);
        RealmList<Session> sessionsList = object.getSessions();
        // If the model list has as many entries as the stored list, entries are replaced index by
        // index. Otherwise the stored list is emptied and refilled in iteration order. A null
        // model list takes the else branch and leaves the stored list empty.
        if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
            int objects = sessionsList.size();
            for (int i = 0; i < objects; ) {
                Session sessionsItem = sessionsList.get(i);
                Long cacheItemIndexSessions = (Long) cache.get(sessionsItem);
                if (cacheItemIndexSessions == null) {
                    cacheItemIndexSessions = SessionDbRealmProxy.insert(realm, sessionsItem, cache);
                }
                // the helper returns the next index
                i = OsListHelper.setRowAndAdvance(cacheItemIndexSessions, sessionsOsList, i, i, 1);
            }
        } else {
            sessionsOsList.removeAll();
            if (sessionsList != null) {
                for (Session sessionsItem : sessionsList) {
                    Long cacheItemIndexSessions = (Long) cache.get(sessionsItem);
                    if (cacheItemIndexSessions == null) {
                        cacheItemIndexSessions = SessionDbRealmProxy.insert(realm, sessionsItem, cache);
                    }
                    sessionsOsList.addRow(cacheItemIndexSessions);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the insert logic to every object from the iterator, reusing one table, one column
     * info and one cache. Objects already in cache are skipped, so a duplicate in the iterator is
     * written once. A non-frozen proxy from the same realm path only records its existing key.
     * Every other object gets a new row, and its links go through the plain insert methods of the
     * linked proxies.
     */
    public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.schema.getTable(UnitSession.class);
        long tableNativePtr = table.a;
        MultisessionDbColumnInfo columnInfo = (MultisessionDbColumnInfo) realm.schema.getColumnInfo(UnitSession.class);
        UnitSession object = null;
        while (objects.hasNext()) {
            object = (UnitSession) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().d != null && ((BaseRealm) ((RealmObjectProxy) object).realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                // The existing key is recorded so that later objects linking to this one reuse it.
                cache.put(object, ((Row) ((RealmObjectProxy) object).realmGet$proxyState().c).getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            // The key is cached before the links are followed, just as in insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
            String nameValue = object.getName();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
			String subtitleValue = object.getSubtitle();
            if (subtitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
            }
            Completion unitObj = object.getUnit();
            if (unitObj != null) {
                Long cacheunit = (Long) cache.get(unitObj);
                if (cacheunit == null) {
                    cacheunit = RegistrationDbRealmProxy.insert(realm, unitObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.unitIndex, rowIndex, cacheunit, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.unitIndex, rowIndex);
            }
            String timeLabelValue = object.getTimeLabel();
            if (timeLabelValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeLabelIndex, rowIndex, timeLabelValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeLabelIndex, rowIndex, false);
            }
            Long durationValue = object.getDuration();
            if (durationValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
            }
            Integer positionValue = object.getPosition();
            if (positionValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, positionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
            }
            Integer progressValue = object.getProgress();
            if (progressValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, progressValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.progressIndex, rowIndex, false);
            }
            Integer countValue = object.getCount();
            if (countValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, countValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countIndex, rowIndex, false);
            }
            String descriptionText = object.getDescription();
            if (descriptionText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String sessionTypeName = object.getSessionTypeName();
            if (sessionTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, sessionTypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, false);
            }
            String locationValue = object.getLocation();
            if (locationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, locationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
            }
            Venue moduleObj = object.getModule();
            if (moduleObj != null) {
                Long cachemodule = (Long) cache.get(moduleObj);
                if (cachemodule == null) {
                    cachemodule = InstructorDbRealmProxy.insert(realm, moduleObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.moduleIndex, rowIndex, cachemodule, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.moduleIndex, rowIndex);
            }
            OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsIndex);
            RealmList<Session> sessionsList = object.getSessions();
            // This uses the same list handling as insert: equal sizes are updated in place,
            // otherwise the list is cleared and refilled, and a null model list leaves it empty.
            if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
                int objectssessions = sessionsList.size();
                for (int i = 0; i < objectssessions; ) {
                    Session sessionsItem = sessionsList.get(i);
                    Long cacheItemIndexSessions = (Long) cache.get(sessionsItem);
                    if (cacheItemIndexSessions == null) {
                        cacheItemIndexSessions = SessionDbRealmProxy.insert(realm, sessionsItem, cache);
                    }
                    i = OsListHelper.setRowAndAdvance(cacheItemIndexSessions, sessionsOsList, i, i, 1);
                }
            } else {
                sessionsOsList.removeAll();
                if (sessionsList != null) {
                    for (Session sessionsItem : sessionsList) {
                        Long cacheItemIndexSessions = (Long) cache.get(sessionsItem);
                        if (cacheItemIndexSessions == null) {
                            cacheItemIndexSessions = SessionDbRealmProxy.insert(realm, sessionsItem, cache);
                        }
                        sessionsOsList.addRow(cacheItemIndexSessions);
                    }
                }
            }
        }
    }

    /**
     * Prints each field under its schema name rather than its getter name, for example getSubtitle
     * under multiname and getTimeLabel under color. Links show only their target type name or
     * null, and the session list shows only its size. A record with id 7 and no name starts
     * ILTMultisessionDb = proxy[{id:7},{name:null}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
		
        // An invalid object returns early, before any getter reaches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ILTMultisessionDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A non-null value is read twice, once for the test and once for the append, and each read
        // goes through the row again.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
		stringBuilder.append("{multiname:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_registration:");
        stringBuilder.append(getUnit() != null ? "ILTRegistrationDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getTimeLabel() != null ? getTimeLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_timestamp:");
        stringBuilder.append(getDuration() != null ? getDuration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(getPosition() != null ? getPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered_users:");
        stringBuilder.append(getProgress() != null ? getProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration_minutes:");
        stringBuilder.append(getCount() != null ? getCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_session_type:");
        stringBuilder.append(getSessionTypeName() != null ? getSessionTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_instructor:");
        stringBuilder.append(getModule() != null ? "InstructorDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sessions:");
        // getSessions never returns null here because it builds the list on demand, so an empty
        // list prints RealmList<ILTSessionDb>[0].
        stringBuilder.append("RealmList<ILTSessionDb>[").append(getSessions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static copy and insert methods use this accessor to read another proxy's row through c
     * and its realm through d.
     */
    @Override
    public final m_2 realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key using the 31-multiplier scheme. Proxies that
     * equals accepts share all three values, so they hash alike. The key is folded to 32 bits by
     * xoring its halves: key 5 contributes 5, while key 4294967297 becomes 4294967296 after the
     * xor, which the int cast turns into 0.
     */
    @Override
    public final int hashCode() {
        String realmName = ((BaseRealm) proxyState.d).configuration.canonicalPath;
        String tableName = ((Row) proxyState.c).getTable().getName();
        long objectKey = ((Row) proxyState.c).getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, realm canonical path, frozen
     * state, realm version, table name and object key. The same row seen from two realm versions,
     * or as a frozen and a live copy, therefore compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // This compares exact runtime classes, so a plain UnitSession instance is never equal to a
        // proxy.
        if (getClass() != o.getClass()) return false;

        MultisessionDbRealmProxy aModule = (MultisessionDbRealmProxy)o;

        BaseRealm realm = (BaseRealm) proxyState.d;
        BaseRealm otherRealm = (BaseRealm) aModule.proxyState.d;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Objects read at different transaction versions of the same realm are treated as distinct
        // even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = ((Row) proxyState.c).getTable().getName();
        String otherTableName = ((Row) aModule.proxyState.c).getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after the table, because keys are only meaningful
        // within one table.
        if (((Row) proxyState.c).getObjectKey() != ((Row) aModule.proxyState.c).getObjectKey()) return false;

        return true;
    }

}
