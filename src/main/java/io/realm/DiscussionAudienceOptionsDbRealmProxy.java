/*
 * Maps a DiscussionAudienceOptionsDb object onto a table row with two link-list columns, courses
 * and groups, each holding MessageRecipientInfoDb rows. The static block builds the schema this
 * table is expected to have. realm$injectObjectContext fills columnInfo and proxyState from the
 * thread-local BaseRealm.t, and every accessor then gets its realm from proxyState.d and its row
 * from proxyState.c. Getters wrap a native list column in a cached RealmList, and setters rewrite
 * that native list. copyOrUpdate and the two insert methods write objects that are not yet rows of
 * the target Realm, sharing a cache map so that an object reached twice is written once.
 */
package io.realm;

import com.instabug.library.m_2;
import discussion.DiscussionAudienceOptionsDb;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.MessageRecipientInfoDb;
import util.OsListRows;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DiscussionAudienceOptionsDbRealmProxy extends DiscussionAudienceOptionsDb
    implements RealmObjectProxy {

  /**
   * Built once in the static block below and never reassigned; it describes a table with no
   * computed properties and two persisted link-list properties.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    long[] computedProperties = new long[0];
    RealmFieldType listType = RealmFieldType.LIST;
    // Each entry pairs a public name with the stored name, such as "courses" with "_courses", and
    // gives it list type with links to the MessageRecipientInfoDb table.
    long[] persistedProperties = {
        Property.nativeCreatePersistedLinkProperty("courses", "_courses", Property.convertFromRealmFieldType(listType, false), "MessageRecipientInfoDb"),
        Property.nativeCreatePersistedLinkProperty("groups", "_groups", Property.convertFromRealmFieldType(listType, false), "MessageRecipientInfoDb")};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("DiscussionAudienceOptionsDb");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    expectedObjectSchemaInfo = info;
  }

  /**
   * Column keys for this table, set only by realm$injectObjectContext; the getters and setters use
   * it to locate the courses and groups list columns.
   */
  public DiscussionAudienceOptionsDbColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs, and every accessor dereferences it, so it must be
   * injected before any getter, setter, equals or hashCode call.
   */
  public m_2 proxyState;
  /**
   * Wrappers built lazily, one per list column, and reused on later getter calls instead of
   * re-reading the native list each time.
   */
  public RealmList<MessageRecipientInfoDb> _coursesRealmList;
  public RealmList<MessageRecipientInfoDb> _groupsRealmList;

  public DiscussionAudienceOptionsDbRealmProxy() {
    proxyState.e();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returning early keeps an object that already has a context from being rebound to whatever
    // the thread-local context currently holds.
    if (proxyState != null) {
      return;
    }
    // copyOrUpdate fills this thread-local context with context.b just before it constructs the
    // proxy, so the realm, row and column info read here are the ones for that new row.
    final d_2 context = (d_2) BaseRealm.t.get();
    this.columnInfo = (DiscussionAudienceOptionsDbColumnInfo) context.c;
    this.proxyState = new m_2(2);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.b = context.d;
    proxyState.e = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public final RealmList<MessageRecipientInfoDb> getCourses() {
    ((BaseRealm) proxyState.d).d();
    // use the cached value if available
    if (_coursesRealmList != null) {
      return _coursesRealmList;
    } else {
      // The first call wraps the row's native list and stores the wrapper, so later calls return
      // the same RealmList instance.
      OsList osList = ((Row) proxyState.c).getModelList(columnInfo.coursesIndex);
      _coursesRealmList = new RealmList<MessageRecipientInfoDb>((BaseRealm) proxyState.d, osList, MessageRecipientInfoDb.class);
      return _coursesRealmList;
    }
  }

  @Override
  public final void setCourses(RealmList<MessageRecipientInfoDb> value) {
    // When proxyState.a is set, the setter returns without writing if b is false or if "_courses"
    // appears in the list e. Otherwise, any item that is not already a proxy is first copied into
    // the realm through realm.E.
    if (proxyState.a) {
      if (!proxyState.b) {
        return;
      }
      if (((List) proxyState.e).contains("_courses")) {
        return;
      }
      // A list for which n() is false is copied into a new RealmList. The caller's list is left
      // unchanged, and null items and existing proxies are carried over as they are.
      if (value != null && !value.n()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<MessageRecipientInfoDb> original = value;
        value = new RealmList<MessageRecipientInfoDb>();
        for (MessageRecipientInfoDb item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add((MessageRecipientInfoDb) realm.E(item));
          }
        }
      }
    }

    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getModelList(columnInfo.coursesIndex);
    // When the lengths match, elements are overwritten in place instead of clearing the list. The
    // loop advances i only through the value returned by a0_2.h, so it depends on that call to
    // move past the element it set.
    if (value != null && value.size() == osList.V()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        MessageRecipientInfoDb linkedObject = value.get(i);
        // proxyState.a is called on each element before the element's row is read through its own
        // proxyState.
        proxyState.a(linkedObject);
        i = a0_2.h((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1);
      }
    } else {
      // When the lengths differ, or the value is null, the native list is cleared first. A null
      // value therefore leaves the column empty. For example, with 2 stored links and 3 given, the
      // list is cleared and 3 links are appended.
      osList.H();
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        MessageRecipientInfoDb linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = a0_2.g((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, 1);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final RealmList<MessageRecipientInfoDb> getGroups() {
    ((BaseRealm) proxyState.d).d();
    // use the cached value if available
    if (_groupsRealmList != null) {
      return _groupsRealmList;
    } else {
      OsList osList = ((Row) proxyState.c).getModelList(columnInfo.groupsIndex);
      _groupsRealmList = new RealmList<MessageRecipientInfoDb>((BaseRealm) proxyState.d, osList, MessageRecipientInfoDb.class);
      return _groupsRealmList;
    }
  }

  @Override
  public final void setGroups(RealmList<MessageRecipientInfoDb> value) {
    // Follows the same steps as setCourses, but for the groups column and the "_groups" entry in
    // the exclusion list.
    if (proxyState.a) {
      if (!proxyState.b) {
        return;
      }
      if (((List) proxyState.e).contains("_groups")) {
        return;
      }
      if (value != null && !value.n()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<MessageRecipientInfoDb> original = value;
        value = new RealmList<MessageRecipientInfoDb>();
        for (MessageRecipientInfoDb item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add((MessageRecipientInfoDb) realm.E(item));
          }
        }
      }
    }

    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getModelList(columnInfo.groupsIndex);
    // Uses the same in-place overwrite for equal lengths as setCourses, with i advanced by the
    // value a0_2.h returns.
    if (value != null && value.size() == osList.V()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        MessageRecipientInfoDb linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = a0_2.h((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1);
      }
    } else {
      // Clears the list and appends every link; a null value stops here with the groups column
      // left empty.
      osList.H();
      if (value == null) return;
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        MessageRecipientInfoDb linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = a0_2.g((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, 1);
      }
    }
  }

  @SuppressWarnings("cast")
  public static DiscussionAudienceOptionsDb copyOrUpdate(Realm realm, DiscussionAudienceOptionsDb object,
      boolean update, HashMap cache, Set flags) {
    // A proxy whose realm is set is never copied. If that realm's b differs from this realm's b,
    // an exception is thrown. If both realms share the same path c.c, the object is returned
    // unchanged.
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if ((BaseRealm) cachedRealmObject.realmGet$proxyState().d != null) {
        BaseRealm otherRealm = (BaseRealm) cachedRealmObject.realmGet$proxyState().d;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }

    ThreadLocal objectContext = BaseRealm.t;
    objectContext.get();
    // The cache is keyed by the source object. A hit returns the copy made earlier in the same
    // operation, so a shared object is not written twice.
    RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
    if (cachedProxy != null) {
      return (DiscussionAudienceOptionsDb) cachedProxy;
    }

    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    DiscussionAudienceOptionsDb realmObject;
    if (cachedRealmObject != null) {
      realmObject = (DiscussionAudienceOptionsDb) cachedRealmObject;
    } else {
      Table table = realm.u.f(DiscussionAudienceOptionsDb.class);
      // A new empty row is created, the thread-local context is loaded with it so the
      // constructor's proxy can bind to it, and context.a() is called right after construction.
      UncheckedRow row = new OsObjectBuilder(table, flags).C();
      d_2 context = (d_2) objectContext.get();
      RealmSchema schema = realm.u;
      context.b(realm, row, schema.c(DiscussionAudienceOptionsDb.class), false, Collections.emptyList());
      DiscussionAudienceOptionsDbRealmProxy realmObjectCopy = new DiscussionAudienceOptionsDbRealmProxy();
      context.a();
      // The copy is registered before its lists are filled, so any later lookup of the same source
      // object during the nested copies finds this copy.
      cache.put(object, realmObjectCopy);

      // A null source list leaves the new list as created. Otherwise the target is cleared and
      // refilled in source order. Each item is reused from the cache or copied with
      // MessageRecipientInfoDbRealmProxy.copyOrUpdate, passing the same update, cache and flags.
      RealmList<MessageRecipientInfoDb> coursesList = object.getCourses();
      if (coursesList != null) {
        RealmList<MessageRecipientInfoDb> coursesRealmList = realmObjectCopy.getCourses();
        coursesRealmList.clear();
        for (int i = 0; i < coursesList.size(); i++) {
          MessageRecipientInfoDb coursesItem = coursesList.get(i);
          MessageRecipientInfoDb cachecoursesItem = (MessageRecipientInfoDb) cache.get(coursesItem);
          if (cachecoursesItem != null) {
            coursesRealmList.add(cachecoursesItem);
          } else {
            coursesRealmList.add(MessageRecipientInfoDbRealmProxy.copyOrUpdate(realm, (MessageRecipientInfoDbColumnInfo) schema.c(MessageRecipientInfoDb.class), coursesItem, update, cache, flags));
          }
        }
      }

      // Follows the same steps as the courses copy, applied to the groups list.
      RealmList<MessageRecipientInfoDb> groupsList = object.getGroups();
      if (groupsList != null) {
        RealmList<MessageRecipientInfoDb> groupsRealmList = realmObjectCopy.getGroups();
        groupsRealmList.clear();
        for (int i = 0; i < groupsList.size(); i++) {
          MessageRecipientInfoDb groupsItem = groupsList.get(i);
          MessageRecipientInfoDb cachegroupsItem = (MessageRecipientInfoDb) cache.get(groupsItem);
          if (cachegroupsItem != null) {
            groupsRealmList.add(cachegroupsItem);
          } else {
            groupsRealmList.add(MessageRecipientInfoDbRealmProxy.copyOrUpdate(realm, (MessageRecipientInfoDbColumnInfo) schema.c(MessageRecipientInfoDb.class), groupsItem, update, cache, flags));
          }
        }
      }
      realmObject = realmObjectCopy;
    }
    return realmObject;
  }

  /**
   * Returns the object key of the row. An object already in a Realm with the same path gets its
   * existing key back with nothing written. Here the cache maps objects to Long keys, not to
   * proxies as in copyOrUpdate, so the two methods cannot share one cache map.
   */
  public static long insert(Realm realm, DiscussionAudienceOptionsDb object, HashMap cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if ((BaseRealm) proxy.realmGet$proxyState().d != null
          && ((BaseRealm) proxy.realmGet$proxyState().d).c.c.equals(realm.c.c)) {
        return ((Row) proxy.realmGet$proxyState().c).getObjectKey();
      }
    }
    Table table = realm.u.f(DiscussionAudienceOptionsDb.class);
    DiscussionAudienceOptionsDbColumnInfo columnInfo = (DiscussionAudienceOptionsDbColumnInfo) realm.u.c(DiscussionAudienceOptionsDb.class);
    long rowIndex = OsObject.createRow(table);
    // The key is cached before the lists are written, so a repeated reference to this object
    // during the nested inserts reuses this row.
    cache.put(object, rowIndex);
    OsList coursesOsList = new OsList(table.o(rowIndex), columnInfo.coursesIndex);
    RealmList<MessageRecipientInfoDb> coursesList = object.getCourses();
    // Each linked item is looked up in the cache first and inserted through
    // MessageRecipientInfoDbRealmProxy.insert only on a miss. The returned Long key is what the
    // list stores.
    if (coursesList != null && coursesList.size() == coursesOsList.V()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = coursesList.size();
      for (int i = 0; i < objectCount; ) {
        MessageRecipientInfoDb coursesItem = coursesList.get(i);
        Long cacheItemIndexcourses = (Long) cache.get(coursesItem);
        if (cacheItemIndexcourses == null) {
          cacheItemIndexcourses = MessageRecipientInfoDbRealmProxy.insert(realm, coursesItem, cache);
        }
        // The loop index advances only by the value that setRowAndAdvance returns.
        i = OsListRows.setRowAndAdvance(cacheItemIndexcourses, coursesOsList, i, i, 1);
      }
    } else {
      // Clears the list and appends each key with k, in source order; a null source list leaves
      // the column empty.
      coursesOsList.H();
      if (coursesList != null) {
        for (MessageRecipientInfoDb coursesItem : coursesList) {
          Long cacheItemIndexcourses = (Long) cache.get(coursesItem);
          if (cacheItemIndexcourses == null) {
            cacheItemIndexcourses = MessageRecipientInfoDbRealmProxy.insert(realm, coursesItem, cache);
          }
          coursesOsList.k(cacheItemIndexcourses);
        }
      }
    }

    // Builds the groups column the same way as the courses column above, on the same new row.
    OsList groupsOsList = new OsList(table.o(rowIndex), columnInfo.groupsIndex);
    RealmList<MessageRecipientInfoDb> groupsList = object.getGroups();
    if (groupsList != null && groupsList.size() == groupsOsList.V()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = groupsList.size();
      for (int i = 0; i < objectCount; ) {
        MessageRecipientInfoDb groupsItem = groupsList.get(i);
        Long cacheItemIndexgroups = (Long) cache.get(groupsItem);
        if (cacheItemIndexgroups == null) {
          cacheItemIndexgroups = MessageRecipientInfoDbRealmProxy.insert(realm, groupsItem, cache);
        }
        i = OsListRows.setRowAndAdvance(cacheItemIndexgroups, groupsOsList, i, i, 1);
      }
    } else {
      groupsOsList.H();
      if (groupsList != null) {
        for (MessageRecipientInfoDb groupsItem : groupsList) {
          Long cacheItemIndexgroups = (Long) cache.get(groupsItem);
          if (cacheItemIndexgroups == null) {
            cacheItemIndexgroups = MessageRecipientInfoDbRealmProxy.insert(realm, groupsItem, cache);
          }
          groupsOsList.k(cacheItemIndexgroups);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Inserts a batch of objects and returns nothing; callers read the resulting keys from the
   * cache. The table and column info are looked up once for the whole batch.
   */
  public static void insert(Realm realm, Iterator objects, HashMap cache) {
    Table table = realm.u.f(DiscussionAudienceOptionsDb.class);
    DiscussionAudienceOptionsDbColumnInfo columnInfo = (DiscussionAudienceOptionsDbColumnInfo) realm.u.c(DiscussionAudienceOptionsDb.class);
    DiscussionAudienceOptionsDb object = null;
    while (objects.hasNext()) {
      object = (DiscussionAudienceOptionsDb) objects.next();
      // Objects already in the cache are skipped, so a duplicate in the iterator is written only
      // once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if ((BaseRealm) proxy.realmGet$proxyState().d != null
              && ((BaseRealm) proxy.realmGet$proxyState().d).c.c.equals(realm.c.c)) {
            // An object that already belongs to a Realm with this path only records its existing
            // key, and the loop moves on without creating a row.
            cache.put(object, ((Row) proxy.realmGet$proxyState().c).getObjectKey());
            continue;
          }
        }
        // From here on, each remaining object is written the same way as in the single-object
        // insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList coursesOsList = new OsList(table.o(rowIndex), columnInfo.coursesIndex);
        RealmList<MessageRecipientInfoDb> coursesList = object.getCourses();
        if (coursesList != null && coursesList.size() == coursesOsList.V()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = coursesList.size();
          for (int i = 0; i < objectCount; ) {
            MessageRecipientInfoDb coursesItem = coursesList.get(i);
            Long cacheItemIndexcourses = (Long) cache.get(coursesItem);
            if (cacheItemIndexcourses == null) {
              cacheItemIndexcourses = MessageRecipientInfoDbRealmProxy.insert(realm, coursesItem, cache);
            }
            i = OsListRows.setRowAndAdvance(cacheItemIndexcourses, coursesOsList, i, i, 1);
          }
        } else {
          coursesOsList.H();
          if (coursesList != null) {
            for (MessageRecipientInfoDb coursesItem : coursesList) {
              Long cacheItemIndexcourses = (Long) cache.get(coursesItem);
              if (cacheItemIndexcourses == null) {
                cacheItemIndexcourses = MessageRecipientInfoDbRealmProxy.insert(realm, coursesItem, cache);
              }
              coursesOsList.k(cacheItemIndexcourses);
            }
          }
        }

        OsList groupsOsList = new OsList(table.o(rowIndex), columnInfo.groupsIndex);
        RealmList<MessageRecipientInfoDb> groupsList = object.getGroups();
        if (groupsList != null && groupsList.size() == groupsOsList.V()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = groupsList.size();
          for (int i = 0; i < objectCount; ) {
            MessageRecipientInfoDb groupsItem = groupsList.get(i);
            Long cacheItemIndexgroups = (Long) cache.get(groupsItem);
            if (cacheItemIndexgroups == null) {
              cacheItemIndexgroups = MessageRecipientInfoDbRealmProxy.insert(realm, groupsItem, cache);
            }
            i = OsListRows.setRowAndAdvance(cacheItemIndexgroups, groupsOsList, i, i, 1);
          }
        } else {
          groupsOsList.H();
          if (groupsList != null) {
            for (MessageRecipientInfoDb groupsItem : groupsList) {
              Long cacheItemIndexgroups = (Long) cache.get(groupsItem);
              if (cacheItemIndexgroups == null) {
                cacheItemIndexgroups = MessageRecipientInfoDbRealmProxy.insert(realm, groupsItem, cache);
              }
              groupsOsList.k(cacheItemIndexgroups);
            }
          }
        }
      }
    }
  }

  @Override
  public final String toString() {
    // Checked before any list is read, so an object for which e5 is false prints a fixed text
    // instead of touching its row.
    if (!RealmObject.e5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DiscussionAudienceOptionsDb = proxy[");
    stringBuilder.append("{_courses:");
    // Lists are shown only by size. For example, 2 courses and no groups give
    // "DiscussionAudienceOptionsDb =
    // proxy[{_courses:RealmList<MessageRecipientInfoDb>[2]},{_groups:RealmList<MessageRecipientInfoDb>[0]}]".
    stringBuilder.append("RealmList<MessageRecipientInfoDb>[").append(getCourses().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_groups:");
    stringBuilder.append("RealmList<MessageRecipientInfoDb>[").append(getGroups().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final m_2 realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public final int hashCode() {
    // The hash combines the realm path, the table name and the row key, the same three values
    // equals compares. Two equal objects therefore get the same hash.
    String realmName = ((BaseRealm) proxyState.d).c.c;
    String tableName = ((Row) proxyState.c).getTable().m();
    long rowIndex = ((Row) proxyState.c).getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded to an int by XOR-ing its high and low halves. For example, key 5
    // has a zero high half and contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only objects of exactly this proxy class can be equal, so a plain
    // DiscussionAudienceOptionsDb is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    DiscussionAudienceOptionsDbRealmProxy aDiscussionAudienceOptionsDb = (DiscussionAudienceOptionsDbRealmProxy)o;

    String path = ((BaseRealm) proxyState.d).c.c;
    String otherPath = ((BaseRealm) aDiscussionAudienceOptionsDb.proxyState.d).c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // Both realms must also agree on s() and on the version ID of e. The same row seen through
    // realms at different versions is therefore unequal.
    if (((BaseRealm) proxyState.d).s() != ((BaseRealm) aDiscussionAudienceOptionsDb.proxyState.d).s()) {
      return false;
    }
    if (!((BaseRealm) proxyState.d).e.getVersionID().equals(((BaseRealm) aDiscussionAudienceOptionsDb.proxyState.d).e.getVersionID())) {
      return false;
    }

    String tableName = ((Row) proxyState.c).getTable().m();
    String otherTableName = ((Row) aDiscussionAudienceOptionsDb.proxyState.c).getTable().m();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The last check is the row key, so two proxies are equal only when they point at the same row
    // of the same table in the same realm file.
    if (((Row) proxyState.c).getObjectKey() != ((Row) aDiscussionAudienceOptionsDb.proxyState.c).getObjectKey()) return false;

    return true;
  }
}
