/*
 * Realm proxy for RealmFlagValue, backed by a row of the "UnitDelayAvailabilityDb" table with a
 * nullable boolean column and a nullable integer column. The static block builds the schema. h5
 * copies an unmanaged object into a Realm and returns a proxy, while i5 writes a row directly and
 * returns its object key. realm$injectObjectContext must set the state d and column keys c from
 * the thread-local context before getFlag and getLongValue read columns c.e and c.f.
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
import app.data.realm.RealmFlagValue;
import util.StringBuilders;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class E1_2 extends RealmFlagValue
    implements RealmObjectProxy {

  /**
   * Schema with two persisted properties, available and available_on, and no computed ones.
   */
  public static final OsObjectSchemaInfo e;
  /**
   * Column keys assigned from context.c; e is the boolean flag column and f the integer column.
   */
  public D1_2 c;
  /**
   * Proxy state returned by realmGet$proxyState; its c is used as the Row and its d as the
   * BaseRealm.
   */
  public com.instabug.library.m_2 d;

  static {
    long[] computedProperties = new long[0];
    long[] persistedProperties = {
        Property.nativeCreatePersistedProperty("available", "", Property.a(RealmFieldType.BOOLEAN, false),
            false, false),
        Property.nativeCreatePersistedProperty("available_on", "", Property.a(RealmFieldType.INTEGER, false),
            false, false)};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("UnitDelayAvailabilityDb");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    e = info;
  }

  public E1_2() {
    // d is dereferenced here, so it must already be set; realm$injectObjectContext is the only
    // shown method that assigns it.
    d.e();
  }

  /**
   * Returns object itself when it is already a proxy in this Realm's file, and rejects proxies
   * whose Realm has a different b. Otherwise it returns a new managed copy. With no links to
   * follow, the row is created in a single OsObjectBuilder step. The new proxy is cached so that a
   * repeated source object maps to one row.
   */
  public static RealmFlagValue h5(Realm realm, D1_2 columnInfo, RealmFlagValue object, HashMap cache, Set flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().d != null) {
        final BaseRealm otherRealm = (BaseRealm) proxy.realmGet$proxyState().d;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContexts = BaseRealm.t;
    d_2 objectContext = (d_2) objectContexts.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmFlagValue) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    RealmFlagValue realmObject;
    if (cachedCopy != null) {
      realmObject = (RealmFlagValue) cachedCopy;
    } else {
      Table table = realm.u.f(RealmFlagValue.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.a(columnInfo.e, object.getFlag());
      builder.k(columnInfo.f, object.getLongValue());

      UncheckedRow row = builder.C();
      d_2 context = (d_2) objectContexts.get();
      // The context must hold the new row and column info when new E1_2() runs, because
      // realm$injectObjectContext reads it.
      context.b(realm, row, realm.u.c(RealmFlagValue.class), false, Collections.emptyList());
      realmObject = new E1_2();
      context.a();
      cache.put(object, realmObject);
    }
    return realmObject;
  }

  /**
   * Inserts object as a row and returns its object key, or returns the existing key when object is
   * already managed by this Realm file. Null Boolean or Long values become null cells rather than
   * false or 0, so getFlag and getLongValue later return null for them.
   */
  public static long i5(Realm realm, RealmFlagValue object, HashMap cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().d != null && ((BaseRealm) proxy.realmGet$proxyState().d).c.c.equals(realm.c.c)) {
        return ((Row) proxy.realmGet$proxyState().c).getObjectKey();
      }
    }
    Table table = realm.u.f(RealmFlagValue.class);
    long tableNativePtr = table.a;
    D1_2 columnInfo = (D1_2) realm.u.c(RealmFlagValue.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Boolean realmGetflag = object.getFlag();
    if (realmGetflag != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objKey, realmGetflag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    Long realmGetlongValue = object.getLongValue();
    if (realmGetlongValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, realmGetlongValue.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    return objKey;
  }

  @Override
  public final void realm$injectObjectContext() {
    // A repeated call keeps the first state and column keys.
    if (this.d != null) {
      return;
    }
    final d_2 context = (d_2) BaseRealm.t.get();
    this.c = (D1_2) context.c;
    com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
    this.d = state;
    state.d = context.a;
    state.c = context.b;
    state.b = context.d;
    state.e = context.e;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class otherClass = o.getClass();
      if (E1_2.class == otherClass) {
        E1_2 aUnitDelayAvailabilityDb = (E1_2) o;
        BaseRealm realm = (BaseRealm) this.d.d;
        BaseRealm otherRealm = (BaseRealm) aUnitDelayAvailabilityDb.d.d;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
          return false;
        }
        if (realm.s() != otherRealm.s()) {
          return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
          return false;
        }
        String tableName = ((Row) this.d.c).getTable().m();
        String otherTableName = ((Row) aUnitDelayAvailabilityDb.d.c).getTable().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
        }
        return ((Row) this.d.c).getObjectKey()
            == ((Row) aUnitDelayAvailabilityDb.d.c).getObjectKey();
      }
    }
    return false;
  }

  @Override
  public final Boolean getFlag() {
    ((BaseRealm) d.d).d();
    // A null cell is returned as null rather than false.
    if (((Row) d.c).isNull(c.e)) {
      return null;
    }
    return ((Row) d.c).getBoolean(c.e);
  }

  @Override
  public final Long getLongValue() {
    ((BaseRealm) d.d).d();
    // A null cell is returned as null rather than 0.
    if (((Row) d.c).isNull(c.f)) {
      return null;
    }
    return ((Row) d.c).getLong(c.f);
  }

  @Override
  public final int hashCode() {
    com.instabug.library.m_2 state = this.d;
    String path = ((BaseRealm) state.d).c.c;

    String tableName = ((Row) state.c).getTable().m();
    long rowIndex = ((Row) this.d.c).getObjectKey();

    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final com.instabug.library.m_2 realmGet$proxyState() {
    return d;
  }

  @Override
  public final String toString() {
    if (!RealmObject.e5(this)) {
      return "Invalid object";
    }
    return StringBuilders.appendAndFinish(new StringBuilder("UnitDelayAvailabilityDb = proxy[{available:")
        .append(getFlag() != null ? (Object) getFlag() : "null").append("},{available_on:"),
        getLongValue() != null ? getLongValue() : "null", "}]");
  }
}
