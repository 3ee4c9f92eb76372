/*
 * Realm proxy for AssignmentReply that stores its type, text and attachment values in a row of the
 * "AssignmentReplyDb" table. The static block builds that table's schema. k5 copies an unmanaged
 * object into a Realm through OsObjectBuilder and returns a proxy, while l5 and m5 write rows
 * directly and return or cache object keys instead. A proxy works only after
 * realm$injectObjectContext has filled its state e and column keys d from the thread-local
 * context; k5 prepares that context before constructing the proxy. Getters and setters then read
 * and write the row through the column keys d.e, d.f and d.g.
 */
package io.realm;

import attachments.AttachmentDb;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.data.realm.AssignmentReply;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Instances implement RealmObjectProxy, so k5, l5 and m5 recognise them with instanceof and reuse
 * their existing row instead of copying it.
 */
public final class E0_2 extends AssignmentReply
    implements RealmObjectProxy {

  /**
   * Schema built once in the static block, with three persisted properties and no computed ones.
   */
  public static final OsObjectSchemaInfo f;
  /**
   * Column keys assigned from context.c in realm$injectObjectContext; e, f and g address the type,
   * text and attachment columns.
   */
  public D0_2 d;
  /**
   * Per-instance state returned by realmGet$proxyState. It is null until realm$injectObjectContext
   * assigns it, and its c is used as the Row and its d as the BaseRealm.
   */
  public com.instabug.library.m_2 e;

  static {
    long[] computedProperties = new long[0];
    RealmFieldType stringType = RealmFieldType.STRING;
    // attachment is the only link property, and it targets the "AttachmentDb" table; the
    // "_attachment" name here is the string n5 looks for in state.e.
    long[] persistedProperties = {
        Property.nativeCreatePersistedProperty("type", "_type", Property.a(stringType, false), false, false),
        Property.nativeCreatePersistedProperty("text", "", Property.a(stringType, false), false, false),
        Property.nativeCreatePersistedLinkProperty("attachment", "_attachment",
            Property.a(RealmFieldType.OBJECT, false), "AttachmentDb")};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("AssignmentReplyDb");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    f = info;
  }

  public E0_2() {
    // e is dereferenced here, so it has to be set before this body runs; realm$injectObjectContext
    // is the only shown method that assigns it.
    e.e();
  }

  /**
   * Returns a managed AssignmentReply for object. It returns object unchanged when it is already a
   * proxy in this Realm's file (same path c.c); otherwise it builds a new row from object's
   * values. cache maps source objects to their proxies, so an object reached twice yields one row.
   * update and flags are only passed on to OsObjectBuilder and to the attachment copy.
   */
  public static AssignmentReply k5(Realm realm, D0_2 columnInfo, AssignmentReply object, boolean update, HashMap cache, Set flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().d != null) {
        final BaseRealm otherRealm = (BaseRealm) proxy.realmGet$proxyState().d;
        // A proxy whose Realm has a different b is rejected outright rather than copied.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives in this Realm, so no copy is made.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContexts = BaseRealm.t;
    d_2 objectContext = (d_2) objectContexts.get();
    // A source object already copied during this call gets its earlier proxy back, which keeps
    // each source mapped to a single row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (AssignmentReply) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    AssignmentReply realmObject;
    if (cachedCopy != null) {
      realmObject = (AssignmentReply) cachedCopy;
    } else {
      Table table = realm.u.f(AssignmentReply.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // type and text go to columns e and f; builder.C() then creates the row with both values
      // already set.
      builder.A(columnInfo.e, object.realmGet$type());
      builder.A(columnInfo.f, object.realmGet$text());

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      UncheckedRow row = builder.C();
      d_2 context = (d_2) objectContexts.get();
      RealmSchema schema = realm.u;
      // realm$injectObjectContext reads BaseRealm.t, so the context is filled with the new row and
      // column info before new E0_2() runs, and context.a() is called right after.
      context.b(realm, row, schema.c(AssignmentReply.class), false, Collections.emptyList());
      E0_2 proxyObject = new E0_2();
      context.a();
      cache.put(object, proxyObject);
      AttachmentDb attachmentObj = object.realmGet$attachment();
      // A null attachment clears the link and a cached attachment is reused. Otherwise X_2.i5
      // supplies the attachment, given the same cache so that shared attachments map to one row.
      if (attachmentObj == null) {
        proxyObject.n5(null);
      } else {
        AttachmentDb cacheattachment = (AttachmentDb) cache.get(attachmentObj);
        if (cacheattachment != null) {
          proxyObject.n5(cacheattachment);
        } else {
          proxyObject.n5(X_2.i5(realm, (W_2) schema.c(AttachmentDb.class), attachmentObj, update, cache, flags));
        }
      }
      realmObject = proxyObject;
    }
    return realmObject;
  }

  /**
   * Writes object as a new row and returns its object key without creating a proxy. An object
   * already managed by this Realm file returns its existing key and writes nothing. cache maps
   * each written source object to its Long key, and null type or text values become null cells.
   */
  public static long l5(Realm realm, AssignmentReply object, HashMap cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().d != null && ((BaseRealm) proxy.realmGet$proxyState().d).c.c.equals(realm.c.c)) {
        return ((Row) proxy.realmGet$proxyState().c).getObjectKey();
      }
    }
    Table table = realm.u.f(AssignmentReply.class);
    long tableNativePtr = table.a;
    D0_2 columnInfo = (D0_2) realm.u.c(AssignmentReply.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the attachment is handled, so later lookups in this cache find it
    // instead of creating another row.
    cache.put(object, objKey);
    String realmGet$type = object.realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }

    AttachmentDb attachmentObj = object.realmGet$attachment();
    // A cached attachment key is reused, otherwise X_2.k5 supplies one; a null attachment clears
    // the link.
    if (attachmentObj != null) {
      Long cacheattachment = (Long) cache.get(attachmentObj);
      if (cacheattachment == null) {
        cacheattachment = X_2.k5(realm, attachmentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cacheattachment, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
    }
    return objKey;
  }

  /**
   * Batch form of l5 that handles every object from the iterator with one table and column-info
   * lookup. Objects already in cache are skipped, so a duplicate in the iterator is written once.
   * Objects already managed by this Realm file only have their existing key cached. Nothing is
   * returned; callers read the keys from cache.
   */
  public static void m5(Realm realm, Iterator objects, HashMap cache) {
    Table table = realm.u.f(AssignmentReply.class);
    long tableNativePtr = table.a;
    D0_2 columnInfo = (D0_2) realm.u.c(AssignmentReply.class);
    AssignmentReply object = null;
    while (objects.hasNext()) {
      object = (AssignmentReply) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().d != null && ((BaseRealm) proxy.realmGet$proxyState().d).c.c.equals(realm.c.c)) {
          cache.put(object, ((Row) proxy.realmGet$proxyState().c).getObjectKey());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String realmGet$type = object.realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
      }
      String realmGet$text = object.realmGet$text();
      if (realmGet$text != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$text, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
      }

      AttachmentDb attachmentObj = object.realmGet$attachment();
      if (attachmentObj != null) {
        Long cacheattachment = (Long) cache.get(attachmentObj);
        if (cacheattachment == null) {
          cacheattachment = X_2.k5(realm, attachmentObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cacheattachment, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
      }
    }
  }

  @Override
  public final void realm$injectObjectContext() {
    if (this.e != null) {
      return;
    }
    final d_2 context = (d_2) BaseRealm.t.get();
    this.d = (D0_2) context.c;
    com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
    this.e = state;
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
      if (E0_2.class == otherClass) {
        E0_2 other = (E0_2) o;
        BaseRealm realm = (BaseRealm) e.d;
        BaseRealm otherRealm = (BaseRealm) other.e.d;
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
        String tableName = ((Row) e.c).getTable().m();
        String otherTableName = ((Row) other.e.c).getTable().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
        }
        return ((Row) e.c).getObjectKey() == ((Row) other.e.c).getObjectKey();
      }
    }
    return false;
  }

  @Override
  public final AttachmentDb realmGet$attachment() {
    ((BaseRealm) e.d).d();
    if (((Row) e.c).isNullLink(d.g)) {
      return null;
    }
    com.instabug.library.m_2 state = e;
    return (AttachmentDb) ((BaseRealm) state.d)
        .g(AttachmentDb.class, ((Row) state.c).getLink(d.g), Collections.emptyList());
  }

  @Override
  public final String realmGet$type() {
    ((BaseRealm) e.d).d();
    return ((Row) e.c).getString(d.e);
  }

  @Override
  public final String realmGet$text() {
    ((BaseRealm) e.d).d();
    return ((Row) e.c).getString(d.f);
  }

  @Override
  public final int hashCode() {
    com.instabug.library.m_2 state = e;
    String path = ((BaseRealm) state.d).c.c;
    String tableName = ((Row) state.c).getTable().m();
    long objectKey = ((Row) e.c).getObjectKey();
    return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
        + (int) (objectKey >>> 32 ^ objectKey);
  }

  @Override
  public final void realmSet$type(String value) {
    com.instabug.library.m_2 state = e;
    if (state.a) {
      if (!state.b) {
        return;
      }
      final Row row = (Row) state.c;
      row.getTable().A(d.e, row.getObjectKey(), value);
      return;
    }

    ((BaseRealm) state.d).d();
    ((Row) e.c).setString(d.e, value);
  }

  @Override
  public final void realmSet$text(String value) {
    com.instabug.library.m_2 state = e;
    if (state.a) {
      if (!state.b) {
        return;
      }
      final Row row = (Row) state.c;
      // Null text is written as a null cell, in this path and the direct one, rather than passed
      // on as a string.
      if (value == null) {
        row.getTable().z(d.f, row.getObjectKey());
        return;
      }
      row.getTable().A(d.f, row.getObjectKey(), value);
      return;
    }

    ((BaseRealm) state.d).d();
    if (value == null) {
      ((Row) e.c).setNull(d.f);
      return;
    }
    ((Row) e.c).setString(d.f, value);
  }

  /**
   * Setter for the attachment link. On the state.a path it does nothing when state.b is false or
   * when "_attachment" is in the list state.e. It passes a value that is not a proxy through
   * realm.E, then links by the value's object key. In both paths a null value clears the link.
   */
  public final void n5(AttachmentDb value) {
    com.instabug.library.m_2 state = e;
    final BaseRealm baseRealm = (BaseRealm) state.d;
    final Realm realm = (Realm) baseRealm;
    if (state.a) {
      if (!state.b) {
        return;
      }
      if (((List) state.e).contains("_attachment")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = (AttachmentDb) realm.E(value);
      }
      com.instabug.library.m_2 currentState = e;
      final Row row = (Row) currentState.c;
      if (value == null) {
        row.nullifyLink(this.d.g);
        return;
      }
      currentState.a(value);
      row.getTable().x(this.d.g, row.getObjectKey(),
          ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
      return;
    }

    baseRealm.d();
    if (value == null) {
      ((Row) e.c).nullifyLink(this.d.g);
      return;
    }
    e.a(value);
    ((Row) e.c).setLink(this.d.g, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().c).getObjectKey());
  }

  @Override
  public final com.instabug.library.m_2 realmGet$proxyState() {
    return e;
  }

  @Override
  public final String toString() {
    if (!RealmObject.e5(this)) {
      return "Invalid object";
    }
    return StringOutlines.finish(new StringBuilder("AssignmentReplyDb = proxy[{_type:")
        .append(realmGet$type() != null ? realmGet$type() : "null")
        .append("},{text:").append(realmGet$text() != null ? realmGet$text() : "null").append("},{_attachment:"),
        realmGet$attachment() != null ? "AttachmentDb" : "null", "}]");
  }
}
