/*
 * Stores an integer id and one optional link to an answer-set object for a persisted record,
 * reading and writing both through the row held in proxyState. Each instance accessor calls d() on
 * the owning realm before it touches the row, and setAnswers turns a plain target into a managed
 * one before linking it. The static copyOrUpdate, insert and insertAll methods write plain objects
 * into a realm. They record each written object in a caller-supplied cache, so an object reached
 * twice yields one row. The static block builds the two-column schema once, when the class loads.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.data.realm.AnswerSetDb;
import app.data.realm.LinkedItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class K0_2 extends LinkedItem implements io.realm.internal.x_2 {

  public static final OsObjectSchemaInfo schemaInfo;
  /**
   * Filled in by O4 from the thread context; idIndex and answersIndex locate this type's columns
   * in the row.
   */
  public J0_2 columnInfo;
  public com.instabug.library.m_2 proxyState;

  public K0_2() {
    proxyState.e();
  }

  @Override
  public final void O4() {
    // O4 returns early once proxyState is set, so it fills the state only once.
    if (proxyState != null) return;
    // copyOrUpdate loads this thread-local context with b(...) just before new K0_2() and calls
    // a() right after, so a proxy picks up the realm, row and column info prepared on the same
    // thread.
    final d_2 context = (d_2) e_2.t.get();
    columnInfo = (J0_2) context.c;
    com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
    proxyState = state;
    state.d = context.a;
    state.c = context.b;
    state.b = context.d;
    state.e = context.e;
  }

  @Override
  public final int getId() {
    ((e_2) proxyState.d).d();
    // The column holds a long, and the cast keeps only its low 32 bits.
    return (int) ((io.realm.internal.z_2) proxyState.c).getLong(columnInfo.idIndex);
  }

  @Override
  public final AnswerSetDb getAnswers() {
    ((e_2) proxyState.d).d();
    // A null link returns null instead of asking the realm to build an object from a missing key.
    if (((io.realm.internal.z_2) proxyState.c).isNullLink(columnInfo.answersIndex)) {
      return null;
    }
    com.instabug.library.m_2 state = this.proxyState;
    return (AnswerSetDb) ((e_2) state.d).g(AnswerSetDb.class, ((io.realm.internal.z_2) state.c).getLink(columnInfo.answersIndex), Collections.<String>emptyList());
  }

  public final void setAnswers(AnswerSetDb value) {
    com.instabug.library.m_2 state = this.proxyState;
    final e_2 baseRealm = (e_2) state.d;
    final v_2 realm = (v_2) baseRealm;
    // When state.a is set, the write is skipped if b is false or if the list in e contains
    // "_answers"; otherwise it goes through the table's x(...) call with both object keys. When a
    // is not set, the realm's d() runs and the link is set directly on the row.
    if (state.a) {
      if (!state.b) {
        return;
      }
      if (((List) state.e).contains("_answers")) {
        return;
      }
      // A value that is not a proxy goes through realm.D first, so the object key read from its
      // s3() state below exists.
      if (value != null && !(value instanceof io.realm.internal.x_2)) {
        value = (AnswerSetDb) realm.D(value);
      }
      final com.instabug.library.m_2 currentState = this.proxyState;
      final io.realm.internal.z_2 row = (io.realm.internal.z_2) currentState.c;
      if (value == null) {
        row.nullifyLink(columnInfo.answersIndex);
      } else {
        currentState.a(value);
        row.getTable().x(columnInfo.answersIndex, row.getObjectKey(), ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
      }
      return;
    }

    baseRealm.d();
    if (value == null) {
      ((io.realm.internal.z_2) proxyState.c).nullifyLink(columnInfo.answersIndex);
      return;
    }
    proxyState.a(value);
    ((io.realm.internal.z_2) proxyState.c).setLink(columnInfo.answersIndex, ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
  }

  @Override
  public final com.instabug.library.m_2 s3() {
    return proxyState;
  }

  /**
   * Returns the object itself when it is a proxy whose realm has the same name c.c. Throws when
   * that realm's b differs from this realm's. Otherwise it returns the proxy already cached for
   * the object, or writes a new row and proxy; update and flags are only passed on.
   */
  public static LinkedItem copyOrUpdate(v_2 realm, J0_2 columnInfo, LinkedItem object, boolean update, Map cache, Set flags) {
    if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
      final com.instabug.library.m_2 proxyState = ((io.realm.internal.x_2) object).s3();
      if (proxyState.d != null) {
        final e_2 otherRealm = (e_2) proxyState.d;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final ThreadLocal contexts = e_2.t;
    final d_2 objectContext = (d_2) contexts.get();
    // The cache maps source objects to the proxies made for them, so a second visit to the same
    // object returns the first proxy.
    LinkedItem realmObject = (LinkedItem) cache.get(object);
    if (realmObject != null) {
      return realmObject;
    }

    io.realm.internal.x_2 cachedRealmObject = (io.realm.internal.x_2) cache.get(object);
    if (cachedRealmObject != null) {
      return (LinkedItem) cachedRealmObject;
    }

    Table table = realm.u.f(LinkedItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Only the id goes through the builder; the link is set afterwards with setAnswers, once the
    // row exists.
    builder.g(columnInfo.idIndex, object.getId());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    UncheckedRow row = builder.C();
    d_2 rowContext = (d_2) contexts.get();
    m_2 schema = realm.u;
    rowContext.b(realm, row, schema.c(LinkedItem.class), false, Collections.<String>emptyList());
    K0_2 newProxy = new K0_2();
    rowContext.a();
    cache.put(object, newProxy);

    AnswerSetDb answersObj = object.getAnswers();
    if (answersObj == null) {
      newProxy.setAnswers(null);
    } else {
      // A cached answer set is reused; otherwise A0_2.copyOrUpdate copies it with the same cache,
      // so an answer set shared by several items is copied once.
      AnswerSetDb cacheanswers = (AnswerSetDb) cache.get(answersObj);
      if (cacheanswers != null) {
        newProxy.setAnswers(cacheanswers);
      } else {
        newProxy.setAnswers(A0_2.copyOrUpdate(realm, (z0_2) schema.c(AnswerSetDb.class), answersObj, update, cache, flags));
      }
    }
    return newProxy;
  }

  /**
   * Writes the object and its linked answer set through native table calls without creating
   * proxies, and returns the row key. The cache maps objects to Long row keys.
   */
  public static long insert(v_2 realm, LinkedItem object, HashMap cache) {
    if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
      io.realm.internal.x_2 proxy = (io.realm.internal.x_2) object;
      e_2 proxyRealm = (e_2) proxy.s3().d;
      // A proxy that already lives in a realm with the same name is not written again; its
      // existing key is returned.
      if (proxyRealm != null && proxyRealm.c.c.equals(realm.c.c)) {
        return ((io.realm.internal.z_2) proxy.s3().c).getObjectKey();
      }
    }

    Table table = realm.u.f(LinkedItem.class);
    long nativePtr = table.a;
    J0_2 columnInfo = (J0_2) realm.u.c(LinkedItem.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the link is written, so a recursive insert that reaches this object
    // again finds its row.
    cache.put(object, objKey);
    Table.nativeSetLong(nativePtr, columnInfo.idIndex, objKey, object.getId(), false);

    AnswerSetDb answersObj = object.getAnswers();
    if (answersObj != null) {
      Long cacheanswers = (Long) cache.get(answersObj);
      if (cacheanswers == null) {
        cacheanswers = A0_2.insert(realm, answersObj, cache);
      }
      // For two items sharing one answer set, the first call inserts it and caches its key, and
      // the second finds that Long and only links to it.
      Table.nativeSetLink(nativePtr, columnInfo.answersIndex, objKey, cacheanswers, false);
    } else {
      Table.nativeNullifyLink(nativePtr, columnInfo.answersIndex, objKey);
    }
    return objKey;
  }

  /**
   * Uses the same per-object steps as insert, but looks up the table and column info once for the
   * whole iterator.
   */
  public static void insertAll(v_2 realm, Iterator objects, HashMap cache) {
    Table table = realm.u.f(LinkedItem.class);
    long nativePtr = table.a;
    J0_2 columnInfo = (J0_2) realm.u.c(LinkedItem.class);
    while (objects.hasNext()) {
      LinkedItem object = (LinkedItem) objects.next();
      // Objects repeated in the iterator, or already written by an earlier recursive insert, are
      // skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
        io.realm.internal.x_2 proxy = (io.realm.internal.x_2) object;
        e_2 proxyRealm = (e_2) proxy.s3().d;
        if (proxyRealm != null && proxyRealm.c.c.equals(realm.c.c)) {
          cache.put(object, ((io.realm.internal.z_2) proxy.s3().c).getObjectKey());
          continue;
        }
      }

      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetLong(nativePtr, columnInfo.idIndex, objKey, object.getId(), false);

      AnswerSetDb answersObj = object.getAnswers();
      if (answersObj != null) {
        Long cacheanswers = (Long) cache.get(answersObj);
        if (cacheanswers == null) {
          cacheanswers = A0_2.insert(realm, answersObj, cache);
        }
        Table.nativeSetLink(nativePtr, columnInfo.answersIndex, objKey, cacheanswers, false);
      } else {
        Table.nativeNullifyLink(nativePtr, columnInfo.answersIndex, objKey);
      }
    }
  }

  @Override
  public final String toString() {
    // If N_2.e5 returns false, a placeholder is returned without calling the getters, which would
    // read the row.
    if (!N_2.e5(this)) {
      return "Invalid object";
    }
    return "ChildAnswerDb = proxy[" +
        "{id:" +
        getId() +
        "}," +
        "{_answers:" +
        (getAnswers() != null ? "AnswersDb" : "null") +
        "}" +
        "]";
  }

  @Override
  public final int hashCode() {
    com.instabug.library.m_2 state = this.proxyState;
    String realmName = ((e_2) state.d).c.c;
    String tableName = ((io.realm.internal.z_2) state.c).getTable().m();
    long objKey = ((io.realm.internal.z_2) this.proxyState.c).getObjectKey();

    // With both names null and key 5, the result is ((17*31)*31)*31 + 5 = 506452; the key term
    // folds the high 32 bits into the low ones.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    // Two proxies are equal only when they have the same class, realm name, s() result, version
    // ID, table name and object key.
    if (this == o) return true;
    if (o == null || K0_2.class != o.getClass()) return false;
    K0_2 other = (K0_2) o;

    e_2 realm = (e_2) this.proxyState.d;
    e_2 otherRealm = (e_2) other.proxyState.d;
    String realmName = realm.c.c;
    String otherRealmName = otherRealm.c.c;
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
    if (realm.s() != otherRealm.s()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = ((io.realm.internal.z_2) this.proxyState.c).getTable().m();
    String otherTableName = ((io.realm.internal.z_2) other.proxyState.c).getTable().m();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return ((io.realm.internal.z_2) this.proxyState.c).getObjectKey()
        == ((io.realm.internal.z_2) other.proxyState.c).getObjectKey();
  }

  static {
    // There are no computed properties. "answers" is stored under the internal name "_answers" and
    // links to the "AnswersDb" schema class.
    long[] computedProperties = new long[0];
    long[] persistedProperties = {
        Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), false, false),
        Property.nativeCreatePersistedLinkProperty("answers", "_answers", Property.a(RealmFieldType.OBJECT, false), "AnswersDb")};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChildAnswerDb");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    schemaInfo = info;
  }
}
