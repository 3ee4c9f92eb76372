/*
 * Maps a record with six string-list columns onto a Realm table row. A static block builds the
 * expected schema. Getters wrap a row's list column once and keep it in a field. Setters rewrite
 * the column element by element, unless the proxyState flags say to skip. The static copyOrUpdate,
 * insert and insertAll write unmanaged objects into a Realm and record each source object in a
 * caller-supplied cache. O4 fills columnInfo and proxyState from the thread-local BaseRealm.t and
 * must run before any getter, setter or equals, since they all read proxyState.
 */
package io.realm;

import com.instabug.library.m_2;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import models.MessageRecipientsDb;
import schema.SchemaInfoBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class w0_2 extends MessageRecipientsDb
    implements RealmObjectProxy {

  /**
   * Built once during class initialisation. It holds six properties, all of type STRING_LIST, each
   * registered under an underscore-prefixed internal name and a plain public name.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The count of 6 matches the six addProperty calls below, so adding or removing a property
    // means changing this number too.
    SchemaInfoBuilder builder = new SchemaInfoBuilder("MessageRecipientsDb", 6);
    RealmFieldType type = RealmFieldType.STRING_LIST;
    builder.addProperty("_users", "users", type);
    builder.addProperty("_courses", "courses", type);
    builder.addProperty("_courses_instructors", "courses_instructors", type);
    builder.addProperty("_groups", "groups", type);
    builder.addProperty("_branches", "branches", type);
    builder.addProperty("_custom_reports", "custom_reports", type);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * The first call wraps the row's value list at columnInfo.e in a K and keeps it in usersList, so
   * later calls return that same instance. The call on proxyState.d runs before the cache check,
   * so it runs on every call and not only the first.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getUsersList() {
    ((BaseRealm) proxyState.d).d();
    if (usersList != null) {
      return usersList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.e, RealmFieldType.STRING_LIST);
    usersList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return usersList;
  }
  /**
   * A null value clears the column and writes no elements, as insert does for a null list.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setUsersList(K value) {
    // The setter returns without writing in two cases, and only when proxyState.a is true: when
    // proxyState.b is false, or when the name list in proxyState.e contains "_users". In every
    // other case it writes the list.
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_users")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    // The list is read from the row again here rather than taken from usersList, so a setter works
    // even if the getter has never been called.
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.e, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    // Elements are written in iteration order, and null items use a separate call from non-null
    // ones. For example, ["a", null, "b"] becomes l("a"), h(), l("b"), which keeps three entries
    // in the same positions.
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Follows the same pattern as getUsersList, with column key columnInfo.f and cache field
   * coursesList.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getCoursesList() {
    ((BaseRealm) proxyState.d).d();
    if (coursesList != null) {
      return coursesList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.f, RealmFieldType.STRING_LIST);
    coursesList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return coursesList;
  }
  /**
   * Follows the same pattern as setUsersList, with column columnInfo.f and skip name "_courses".
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setCoursesList(K value) {
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_courses")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.f, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Follows the same pattern as getUsersList, with column key columnInfo.g and cache field
   * coursesInstructorsList.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getCoursesInstructorsList() {
    ((BaseRealm) proxyState.d).d();
    if (coursesInstructorsList != null) {
      return coursesInstructorsList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.g, RealmFieldType.STRING_LIST);
    coursesInstructorsList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return coursesInstructorsList;
  }
  /**
   * Follows the same pattern as setUsersList, with column columnInfo.g and skip name
   * "_courses_instructors".
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setCoursesInstructorsList(K value) {
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_courses_instructors")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.g, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Follows the same pattern as getUsersList, with column key columnInfo.h and cache field
   * groupsList.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getGroupsList() {
    ((BaseRealm) proxyState.d).d();
    if (groupsList != null) {
      return groupsList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.h, RealmFieldType.STRING_LIST);
    groupsList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return groupsList;
  }
  /**
   * Follows the same pattern as setUsersList, with column columnInfo.h and skip name "_groups".
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setGroupsList(K value) {
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_groups")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.h, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Follows the same pattern as getUsersList, with column key columnInfo.i and cache field
   * branchesList.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getBranchesList() {
    ((BaseRealm) proxyState.d).d();
    if (branchesList != null) {
      return branchesList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
    branchesList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return branchesList;
  }
  /**
   * Follows the same pattern as setUsersList, with column columnInfo.i and skip name "_branches".
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setBranchesList(K value) {
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_branches")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Follows the same pattern as getUsersList, with column key columnInfo.j and cache field
   * customReportsList.
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final K getCustomReportsList() {
    ((BaseRealm) proxyState.d).d();
    if (customReportsList != null) {
      return customReportsList;
    }
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.j, RealmFieldType.STRING_LIST);
    customReportsList = new K((BaseRealm) proxyState.d, osList, java.lang.String.class);
    return customReportsList;
  }
  /**
   * Follows the same pattern as setUsersList, with column columnInfo.j and skip name
   * "_custom_reports".
   */
  @SuppressWarnings("all")
  @java.lang.Override
  public final void setCustomReportsList(K value) {
    if (proxyState.a) {
      if (!proxyState.b) return;
      if (((List) proxyState.e).contains("_custom_reports")) {
        return;
      }
    }
    ((BaseRealm) proxyState.d).d();
    OsList osList = ((Row) proxyState.c).getValueList(columnInfo.j, RealmFieldType.STRING_LIST);
    osList.H();
    if (value == null) return;
    for (java.lang.String item : (Iterable<java.lang.String>) value) {
      if (item == null) {
        osList.h();
      } else {
        osList.l(item);
      }
    }
  }

  /**
   * Supplies the column arguments used throughout: e, f, g, h, i and j, in the same order as the
   * schema's properties. It is set by O4.
   */
  public v0_2 columnInfo;
  public m_2 proxyState;
  /**
   * The six K fields stay null until their getter first runs. After that they are reused for the
   * life of this proxy.
   */
  public K usersList;
  public K coursesList;
  public K coursesInstructorsList;
  public K groupsList;
  public K branchesList;
  public K customReportsList;

  public w0_2() {
    proxyState.e();
  }

  @Override
  public final void O4() {
    // A proxy whose state is already set keeps it, so calling O4 again changes nothing.
    if (proxyState != null) {
      return;
    }
    // The context is read from the same thread-local that copyOrUpdate fills before it constructs
    // a proxy. context.a becomes state.d, later cast to BaseRealm, and context.b becomes state.c,
    // later cast to Row.
    final d_2 context = (d_2) BaseRealm.t.get();
    this.columnInfo = (v0_2) context.c;
    m_2 state = new m_2(2);
    this.proxyState = state;
    state.d = context.a;
    state.c = context.b;
    state.b = context.d;
    state.e = context.e;
  }

  /**
   * copyOrUpdate, insert and insertAll call this on other objects to reach their realm (d) and row
   * (c).
   */
  @Override
  public final m_2 s3() {
    return proxyState;
  }

  @SuppressWarnings("all")
  public static MessageRecipientsDb copyOrUpdate(Realm realm,
      v0_2 columnInfo,
      MessageRecipientsDb object, HashMap cache, Set flags) {
    // an object already managed by this Realm is returned unchanged
    if (object instanceof RealmObjectProxy && !N_2.d5(object)) {
      // Only a proxy that already has a realm gets these checks. A proxy whose s3().d is null goes
      // on to be copied like any unmanaged object.
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.s3().d != null) {
        BaseRealm objRealm = (BaseRealm) proxy.s3().d;
        // If the two realms' b values differ, the call throws before anything is written.
        if (objRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // Realms are matched by comparing the string at c.c, the same value that equals treats as
        // the realm path.
        if (objRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContextHolder = BaseRealm.t;
    final d_2 objectContext = (d_2) objectContextHolder.get();
    // If this object was already copied during the same pass, the copy made then is returned, so
    // an object reached twice still yields a single row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (MessageRecipientsDb) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    MessageRecipientsDb realmObject;

    if (cachedCopy != null) {
      realmObject = (MessageRecipientsDb) cachedCopy;
    } else {
      // The six lists are handed to the builder in column order e to j before C() produces the
      // row. Each list is read through the source object's getters.
      Table table = realm.u.f(MessageRecipientsDb.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      builder.B(columnInfo.e, object.getUsersList());
      builder.B(columnInfo.f, object.getCoursesList());
      builder.B(columnInfo.g, object.getCoursesInstructorsList());
      builder.B(columnInfo.h, object.getGroupsList());
      builder.B(columnInfo.i, object.getBranchesList());
      builder.B(columnInfo.j, object.getCustomReportsList());

      UncheckedRow row = builder.C();
      final d_2 objectContext1 = (d_2) objectContextHolder.get();
      // The realm, the new row and this table's column info are passed to objectContext1.b before
      // the proxy is built, and objectContext1.a runs right after. O4 reads its state from this
      // same thread-local context.
      objectContext1.b(realm, row, realm.u.c(MessageRecipientsDb.class), false, Collections.emptyList());
      realmObject = new w0_2();
      objectContext1.a();

      // Later lookups of the same source object in this cache return this proxy.
      cache.put(object, realmObject);
    }
    return realmObject;
  }

  /**
   * Returns the key of the row that holds the object. Unlike copyOrUpdate, the value stored in
   * cache is that key, a boxed long, and not a proxy.
   */
  public static long insert(Realm realm, MessageRecipientsDb object, HashMap cache) {
    if (object instanceof RealmObjectProxy && !N_2.d5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this realm yields its existing key and nothing is
            // written. A proxy of another realm is not rejected here; it goes on to be written as
            // a new row.
            if (proxy.s3().d != null && ((BaseRealm) proxy.s3().d).c.c.equals(realm.c.c)) {
                return ((Row) proxy.s3().c).getObjectKey();
            }
        }
        Table table = realm.u.f(MessageRecipientsDb.class);
    v0_2 columnInfo = (v0_2) realm.u.c(MessageRecipientsDb.class);
    // The cache entry is added as soon as the row exists, before any list is filled in.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    // The same three steps repeat for each column e to j: an OsList over the new row and column,
    // the H() call, and then the items. A null or empty source list leaves only the H() call; for
    // instance, ["x", null] adds l("x") and then h().
    OsList usersOsList = new OsList(table.o(objKey), columnInfo.e);
    usersOsList.H();
    K usersList = object.getUsersList();
        if (usersList != null) {
            for (java.lang.String usersItem : (Iterable<java.lang.String>) usersList) {
                if (usersItem == null) {
                    usersOsList.h();
                } else {
                    usersOsList.l(usersItem);
                }
            }
        }

    // Same steps for column f, read through getCoursesList.
    OsList coursesOsList = new OsList(table.o(objKey), columnInfo.f);
    coursesOsList.H();
    K coursesList = object.getCoursesList();
        if (coursesList != null) {
            for (java.lang.String coursesItem : (Iterable<java.lang.String>) coursesList) {
                if (coursesItem == null) {
                    coursesOsList.h();
                } else {
                    coursesOsList.l(coursesItem);
                }
            }
        }

    // Same steps for column g, read through getCoursesInstructorsList.
    OsList coursesInstructorsOsList = new OsList(table.o(objKey), columnInfo.g);
    coursesInstructorsOsList.H();
    K coursesInstructorsList = object.getCoursesInstructorsList();
        if (coursesInstructorsList != null) {
            for (java.lang.String coursesInstructorsItem : (Iterable<java.lang.String>) coursesInstructorsList) {
                if (coursesInstructorsItem == null) {
                    coursesInstructorsOsList.h();
                } else {
                    coursesInstructorsOsList.l(coursesInstructorsItem);
                }
            }
        }

    // Same steps for column h, read through getGroupsList.
    OsList groupsOsList = new OsList(table.o(objKey), columnInfo.h);
    groupsOsList.H();
    K groupsList = object.getGroupsList();
        if (groupsList != null) {
            for (java.lang.String groupsItem : (Iterable<java.lang.String>) groupsList) {
                if (groupsItem == null) {
                    groupsOsList.h();
                } else {
                    groupsOsList.l(groupsItem);
                }
            }
        }

    // Same steps for column i, read through getBranchesList.
    OsList branchesOsList = new OsList(table.o(objKey), columnInfo.i);
    branchesOsList.H();
    K branchesList = object.getBranchesList();
        if (branchesList != null) {
            for (java.lang.String branchesItem : (Iterable<java.lang.String>) branchesList) {
                if (branchesItem == null) {
                    branchesOsList.h();
                } else {
                    branchesOsList.l(branchesItem);
                }
            }
        }

    // Same steps for column j, read through getCustomReportsList.
    OsList customReportsOsList = new OsList(table.o(objKey), columnInfo.j);
    customReportsOsList.H();
    K customReportsList = object.getCustomReportsList();
        if (customReportsList != null) {
            for (java.lang.String customReportsItem : (Iterable<java.lang.String>) customReportsList) {
                if (customReportsItem == null) {
                    customReportsOsList.h();
                } else {
                    customReportsOsList.l(customReportsItem);
                }
            }
        }

    return objKey;
  }

  /**
   * Table and column info are looked up once for the whole batch, not once per object.
   */
  public static void insertAll(Realm realm, Iterator objects, HashMap cache) {
    Table table = realm.u.f(MessageRecipientsDb.class);
    v0_2 columnInfo = (v0_2) realm.u.c(MessageRecipientsDb.class);
    MessageRecipientsDb object = null;
    while (objects.hasNext()) {
      object = (MessageRecipientsDb) objects.next();
      // Objects that are already keys in cache are skipped, so repeats produce one row. For
      // example, the sequence a, b, a creates two rows and leaves two cache entries.
      if(!cache.containsKey(object)) {
            // An object already stored in this realm only has its existing key recorded; no row is
            // created for it.
            if (object instanceof RealmObjectProxy && !N_2.d5(object)
                    && ((RealmObjectProxy) object).s3().d != null
                    && ((BaseRealm) ((RealmObjectProxy) object).s3().d).c.c.equals(realm.c.c)) {
                cache.put(object, ((Row) ((RealmObjectProxy) object).s3().c).getObjectKey());
            } else {
        // Each other object gets a new row filled column by column, just as insert does.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList usersOsList = new OsList(table.o(objKey), columnInfo.e);
        usersOsList.H();
        K usersList = object.getUsersList();
          if (usersList != null) {
            for (java.lang.String usersItem : (Iterable<java.lang.String>) usersList) {
              if (usersItem == null) {
                usersOsList.h();
              } else {
                usersOsList.l(usersItem);
              }
            }
          }

        OsList coursesOsList = new OsList(table.o(objKey), columnInfo.f);
        coursesOsList.H();
        K coursesList = object.getCoursesList();
          if (coursesList != null) {
            for (java.lang.String coursesItem : (Iterable<java.lang.String>) coursesList) {
              if (coursesItem == null) {
                coursesOsList.h();
              } else {
                coursesOsList.l(coursesItem);
              }
            }
          }

        OsList coursesInstructorsOsList = new OsList(table.o(objKey), columnInfo.g);
        coursesInstructorsOsList.H();
        K coursesInstructorsList = object.getCoursesInstructorsList();
          if (coursesInstructorsList != null) {
            for (java.lang.String coursesInstructorsItem : (Iterable<java.lang.String>) coursesInstructorsList) {
              if (coursesInstructorsItem == null) {
                coursesInstructorsOsList.h();
              } else {
                coursesInstructorsOsList.l(coursesInstructorsItem);
              }
            }
          }

        OsList groupsOsList = new OsList(table.o(objKey), columnInfo.h);
        groupsOsList.H();
        K groupsList = object.getGroupsList();
          if (groupsList != null) {
            for (java.lang.String groupsItem : (Iterable<java.lang.String>) groupsList) {
              if (groupsItem == null) {
                groupsOsList.h();
              } else {
                groupsOsList.l(groupsItem);
              }
            }
          }

        OsList branchesOsList = new OsList(table.o(objKey), columnInfo.i);
        branchesOsList.H();
        K branchesList = object.getBranchesList();
          if (branchesList != null) {
            for (java.lang.String branchesItem : (Iterable<java.lang.String>) branchesList) {
              if (branchesItem == null) {
                branchesOsList.h();
              } else {
                branchesOsList.l(branchesItem);
              }
            }
          }

        OsList customReportsOsList = new OsList(table.o(objKey), columnInfo.j);
        customReportsOsList.H();
        K customReportsList = object.getCustomReportsList();
          if (customReportsList != null) {
            for (java.lang.String customReportsItem : (Iterable<java.lang.String>) customReportsList) {
              if (customReportsItem == null) {
                customReportsOsList.h();
              } else {
                customReportsOsList.l(customReportsItem);
              }
            }
          }

      }
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    // When N_2.e5(this) is false, no column is read and a fixed text is returned.
    if (!N_2.e5(this)) {
      return "Invalid object";
    }
    // Only list sizes are printed, never the items. With every list empty the result is
    // "MessageRecipientsDb =
    // proxy[{_users:RealmList<String>[0]},{_courses:RealmList<String>[0]},…]", with six such
    // entries. Calling the getters here also fills their cached fields.
    StringBuilder stringBuilder = new StringBuilder("MessageRecipientsDb = proxy[");
    stringBuilder.append("{_users:");
    stringBuilder.append("RealmList<String>[").append(getUsersList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_courses:");
    stringBuilder.append("RealmList<String>[").append(getCoursesList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_courses_instructors:");
    stringBuilder.append("RealmList<String>[").append(getCoursesInstructorsList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_groups:");
    stringBuilder.append("RealmList<String>[").append(getGroupsList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_branches:");
    stringBuilder.append("RealmList<String>[").append(getBranchesList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_custom_reports:");
    stringBuilder.append("RealmList<String>[").append(getCustomReportsList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    // Combines the realm path, the table name and the row key with multipliers 17 and 31. These
    // are the same three values equals compares, so equal objects get equal hashes.
    String realmName = ((BaseRealm) proxyState.d).c.c;
    String tableName = ((Row) proxyState.c).getTable().m();
    long rowIndex = ((Row) proxyState.c).getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long key is folded into an int by XOR-ing its high and low halves. For example, with a
    // null path, a null table name and key 5: 17*31=527, then 527*31=16337, then
    // 16337*31+5=506452.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // The exact-class check means objects of any other class, subclasses included, never compare
    // equal.
    if (o == null || getClass() != o.getClass()) return false;

    w0_2 aMessageRecipientsDb = (w0_2) o;

    BaseRealm realm = (BaseRealm) proxyState.d;
    BaseRealm otherRealm = (BaseRealm) aMessageRecipientsDb.proxyState.d;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Beyond the path, the values from s() and the version IDs must also match. So the same row
    // seen through realms at different versions compares unequal, while hashCode, which ignores
    // these, stays consistent.
    if (realm.s() != otherRealm.s()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = ((Row) proxyState.c).getTable().m();
    String otherTableName = ((Row) aMessageRecipientsDb.proxyState.c).getTable().m();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The objects are the same only when the row keys also match.
    if (((Row) proxyState.c).getObjectKey() != ((Row) aMessageRecipientsDb.proxyState.c).getObjectKey()) return false;

    return true;
  }
}
