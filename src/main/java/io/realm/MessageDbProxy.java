/*
 * Maps a message record onto a database table row: a static schema describes the twelve stored
 * properties, and each instance reads and writes its fields directly in the bound row. An instance
 * gets its realm, row and column keys from the thread-local ObjectContext, which copyOrUpdate sets
 * just before constructing a proxy and clears right after. The static methods copy plain message
 * objects into a Realm: copyOrUpdate builds managed proxies, while insert and insertOrUpdate write
 * straight into native table columns. Sender, recipients and attachment are links to rows of other
 * tables, handled by recursing into those types' own proxy code. A caller-supplied cache map
 * remembers objects already written, so shared or cyclic references are stored once.
 */
package io.realm;

import io.realm.AttachmentModels$AttachmentDb;
import com.instabug.library.ProxyState;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.MessageModels$MessageDb;
import io.realm.MessageModels$MessageSenderDb;
import io.realm.MessageRecipientModels$MessageRecipientsDb;
import app.sync.CourseAccessMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MessageDbProxy extends MessageModels$MessageDb implements RealmObjectProxy {
    /**
     * Schema this proxy expects for the MessageDb table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds the realm, the bound row and the construction flags; it stays null until
     * realm$injectObjectContext runs, and every getter and setter dereferences it.
     */
    public ProxyState proxyState;
    /**
     * Column keys for the MessageDb table, taken from the ObjectContext and used as the column
     * argument of every row read and write.
     */
    public MessageDbColumnInfo columnInfo;

    static {
        // The 12 passed here matches the number of properties registered below: seven scalars,
        // three links and two more strings.
        CourseAccessMapper proxySchema = new CourseAccessMapper("MessageDb", 12);
        RealmFieldType fieldBuilder = RealmFieldType.INTEGER;
        // id is the only property registered with the first and third flags set, and the rest of
        // this file treats it as the primary key, looking rows up and creating them by its value.
        proxySchema.addPersistedProperty("", "id", fieldBuilder, true, false, true);
        RealmFieldType fieldBuilder2 = RealmFieldType.STRING;
        proxySchema.addPersistedProperty("", "title", fieldBuilder2, false, false, false);
        proxySchema.addPersistedProperty("", "body", fieldBuilder2, false, false, false);
        proxySchema.addPersistedProperty("", "body_simplified", fieldBuilder2, false, false, false);
        proxySchema.addPersistedProperty("", "viewed", RealmFieldType.BOOLEAN, false, false, false);
        proxySchema.addPersistedProperty("", "timestamp", fieldBuilder, false, false, false);
        proxySchema.addPersistedProperty("", "timestamp_formatted", fieldBuilder2, false, false, false);
        RealmFieldType fieldBuilder3 = RealmFieldType.OBJECT;
        // Link properties carry an extra name with a leading underscore; the link setters check
        // that name against excludeFields, and toString uses it as the label.
        proxySchema.addPersistedLinkProperty("_sender", "sender", fieldBuilder3, "MessageSenderDb");
        proxySchema.addPersistedLinkProperty("_recipients", "recipients", fieldBuilder3, "MessageRecipientsDb");
        proxySchema.addPersistedLinkProperty("_attachment", "attachment", fieldBuilder3, "AttachmentDb");
        // folder also carries an underscored extra name, but it is an ordinary string column and
        // not a link.
        proxySchema.addPersistedProperty("_folder", "folder", fieldBuilder2, false, false, false);
        proxySchema.addPersistedProperty("", "body_plaintext", fieldBuilder2, false, false, false);
        expectedObjectSchemaInfo = proxySchema.build();
    }

    /**
     * Calls proxyState directly, so the state must already be populated from the ObjectContext
     * (through realm$injectObjectContext) by the time this body runs; otherwise this line throws a
     * NullPointerException.
     */
    public MessageDbProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early makes injection idempotent, so a second call cannot rebind an already
        // initialised proxy to whatever row the context currently holds.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so whoever builds a proxy must fill it on the same thread
        // just before construction, as copyOrUpdate does.
        ObjectContext context = (ObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (MessageDbColumnInfo) context.columnInfo;
        ProxyState proxyState = new ProxyState(2);
        this.proxyState = proxyState;
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue and excludeFields only matter while the object is still under
        // construction; the setters below consult them then.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final int getId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // The column stores a long, but the model exposes an int, so the value is narrowed; ids
        // are written from an int, so they round-trip unchanged.
        return (int) ((Row) this.proxyState.row).getLong(this.columnInfo.id);
    }

    @Override
    public final String getTitle() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.title);
    }

    @Override
    public final String getBody() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.body);
    }

    @Override
    public final String getBodySimplified() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.bodySimplified);
    }

    @Override
    public final Boolean getViewed() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // viewed is nullable, so a null cell is returned as null instead of being read as false.
        if (((Row) this.proxyState.row).isNull(this.columnInfo.viewed)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.viewed));
    }

    @Override
    public final Long getTimestamp() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // Same null handling as viewed: a null cell gives null instead of being read as zero.
        if (((Row) this.proxyState.row).isNull(this.columnInfo.timestamp)) {
            return null;
        }
        return Long.valueOf(((Row) this.proxyState.row).getLong(this.columnInfo.timestamp));
    }

    @Override
    public final String getTimestampFormatted() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.timestampFormatted);
    }

    @Override
    public final MessageModels$MessageSenderDb getSender() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // An empty link yields null; otherwise the linked row's key is resolved through the realm
        // into a managed object of the target type, with no excluded fields.
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.sender)) {
            return null;
        }
        // Each call returns a fresh managed wrapper for the linked row, so two calls give distinct
        // objects for the same row.
        return (MessageModels$MessageSenderDb) ((BaseRealm) this.proxyState.realm).get(MessageModels$MessageSenderDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.sender), Collections.emptyList());
    }

    @Override
    public final MessageRecipientModels$MessageRecipientsDb getRecipients() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.recipients)) {
            return null;
        }
        return (MessageRecipientModels$MessageRecipientsDb) ((BaseRealm) this.proxyState.realm).get(MessageRecipientModels$MessageRecipientsDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.recipients), Collections.emptyList());
    }

    @Override
    public final AttachmentModels$AttachmentDb getAttachment() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.attachment)) {
            return null;
        }
        return (AttachmentModels$AttachmentDb) ((BaseRealm) this.proxyState.realm).get(AttachmentModels$AttachmentDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.attachment), Collections.emptyList());
    }

    @Override
    public final String getFolder() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.folder);
    }

    @Override
    public final String getBodyPlaintext() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.bodyPlaintext);
    }

    @Override
    public final void setBodyPlaintext(String value) {
        // While the object is still under construction the write goes through the table by object
        // key; once construction has finished it goes through the row after checking that the
        // realm is still usable.
        if (this.proxyState.underConstruction) {
            // During construction a value is written only when default values are accepted;
            // otherwise the setter does nothing.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) this.proxyState.row;
            if (value == null) {
                // A null value clears the cell instead of storing a string.
                row.getTable().setNull(this.columnInfo.bodyPlaintext, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.bodyPlaintext, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            // Outside construction, null likewise clears the column rather than writing a string.
            if (value == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.bodyPlaintext);
            } else {
                ((Row) this.proxyState.row).setString(this.columnInfo.bodyPlaintext, value);
            }
        }
    }

    /**
     * Returns a managed copy of object in realm. With update set, an existing row with the same id
     * is overwritten; otherwise a new row is created. cache maps source objects to the proxies
     * already produced for them in this copy, so objects reached more than once are copied only
     * once. flags is handed to each OsObjectBuilder and to the linked types' copyOrUpdate.
     */
    public static MessageModels$MessageDb copyOrUpdate(Realm realm, MessageDbColumnInfo columnInfo, MessageModels$MessageDb object, boolean update, HashMap cache, Set flags) {
        // Only live (non-frozen) managed objects can be returned as they are; frozen ones fall
        // through and are copied like plain objects.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy object2 = (RealmObjectProxy) object;
            if (((BaseRealm) object2.realmGet$proxyState().realm) != null) {
                BaseRealm otherRealm = (BaseRealm) object2.realmGet$proxyState().realm;
                // Managed objects are bound to their own thread, so copying one from another
                // thread's realm fails at once with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same canonical path is already
                // stored here, so it is returned unchanged.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        ObjectContext objectContext = (ObjectContext) objectContextLocal.get();
        // A hit means this source object was already copied earlier in the same operation, for
        // example as a linked object, so that proxy is reused.
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (MessageModels$MessageDb) realmObject;
        }
        // only an existing row with the same primary key is updated in place
        boolean canUpdate;
        MessageModels$MessageDb copyFromRealm;
        if (update) {
            Table table = realm.schema.getTable(MessageModels$MessageDb.class);
            long pkColumnKey = columnInfo.id;
            long id = object.getId();
            // Looks up the row whose id column equals object's id; -1 means no such row exists.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, id);
            if (rowIndex != -1) {
                MessageDbProxy obj;
                try {
                    // The context is set so that the new proxy binds to the existing row; clearing
                    // it in finally keeps a stale row from leaking into later constructions on
                    // this thread, even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    obj = new MessageDbProxy();
                    // The proxy is cached before any links are copied, so a linked object that
                    // refers back to this message gets this same proxy instead of starting another
                    // copy.
                    cache.put(object, obj);
                } finally {
                    objectContext.clear();
                }
                copyFromRealm = obj;
                canUpdate = update;
            } else {
                // With no matching id the update branch is dropped and a new row is created below.
                canUpdate = false;
                copyFromRealm = null;
            }
        } else {
            canUpdate = update;
            copyFromRealm = null;
        }
        if (canUpdate) {
            Table table = realm.schema.getTable(MessageModels$MessageDb.class);
            // Every column, including id and each link, is written through the builder and then
            // applied to the row found above in a single step.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.id, object.getId());
            builder.addString(columnInfo.title, object.getTitle());
            builder.addString(columnInfo.body, object.getBody());
            builder.addString(columnInfo.bodySimplified, object.getBodySimplified());
            builder.addBoolean(columnInfo.viewed, object.getViewed());
            builder.addInteger(columnInfo.timestamp, object.getTimestamp());
            builder.addString(columnInfo.timestampFormatted, object.getTimestampFormatted());
            MessageModels$MessageSenderDb sender = object.getSender();
            RealmSchema schema = realm.schema;
            if (sender == null) {
                builder.addNull(columnInfo.sender);
            } else {
                // A linked object already copied in this operation is linked directly; otherwise
                // it is copied (or updated) first through its own proxy type.
                MessageModels$MessageSenderDb cachesender = (MessageModels$MessageSenderDb) cache.get(sender);
                if (cachesender != null) {
                    builder.addObject(columnInfo.sender, cachesender);
                } else {
                    builder.addObject(columnInfo.sender, MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbColumnInfo) schema.getColumnInfo(MessageModels$MessageSenderDb.class), sender, cache, flags));
                }
            }
            MessageRecipientModels$MessageRecipientsDb recipients = object.getRecipients();
            if (recipients == null) {
                builder.addNull(columnInfo.recipients);
            } else {
                MessageRecipientModels$MessageRecipientsDb cacherecipients = (MessageRecipientModels$MessageRecipientsDb) cache.get(recipients);
                if (cacherecipients != null) {
                    builder.addObject(columnInfo.recipients, cacherecipients);
                } else {
                    builder.addObject(columnInfo.recipients, MessageRecipientsDbRealmProxy.copyOrUpdate(realm, (MessageRecipientsDbColumnInfo) schema.getColumnInfo(MessageRecipientModels$MessageRecipientsDb.class), recipients, cache, flags));
                }
            }
            AttachmentModels$AttachmentDb attachment = object.getAttachment();
            if (attachment == null) {
                builder.addNull(columnInfo.attachment);
            } else {
                AttachmentModels$AttachmentDb cacheattachment = (AttachmentModels$AttachmentDb) cache.get(attachment);
                if (cacheattachment != null) {
                    builder.addObject(columnInfo.attachment, cacheattachment);
                } else {
                    builder.addObject(columnInfo.attachment, AttachmentDbProxy.copyOrUpdate(realm, (AttachmentDbColumnInfo) schema.getColumnInfo(AttachmentModels$AttachmentDb.class), attachment, true, cache, flags));
                }
            }
            builder.addString(columnInfo.folder, object.getFolder());
            builder.addString(columnInfo.bodyPlaintext, object.getBodyPlaintext());
            // Overwrites the existing row with all the values collected above, including nulls for
            // absent links.
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again here; for this source object it was already checked at
            // the top of the method, so only the update branch could have filled it since.
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                copyFromRealm = (MessageModels$MessageDb) cachedObject;
            } else {
                Table table = realm.schema.getTable(MessageModels$MessageDb.class);
                // Only the scalar columns go into the builder here; links are set afterwards
                // through the proxy's setters, because the linked objects may need to be created
                // first.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.id, object.getId());
                builder.addString(columnInfo.title, object.getTitle());
                builder.addString(columnInfo.body, object.getBody());
                builder.addString(columnInfo.bodySimplified, object.getBodySimplified());
                builder.addBoolean(columnInfo.viewed, object.getViewed());
                builder.addInteger(columnInfo.timestamp, object.getTimestamp());
                builder.addString(columnInfo.timestampFormatted, object.getTimestampFormatted());
                builder.addString(columnInfo.folder, object.getFolder());
                builder.addString(columnInfo.bodyPlaintext, object.getBodyPlaintext());
                // Creates the new row; object's id becomes its primary key value.
                UncheckedRow row = builder.createNewObject();
                ObjectContext context = (ObjectContext) objectContextLocal.get();
                RealmSchema schema = realm.schema;
                // Binds the fresh row to the thread-local context so the proxy built next picks it
                // up; the context is cleared as soon as the proxy exists.
                context.set(realm, row, schema.getColumnInfo(MessageModels$MessageDb.class), false, Collections.emptyList());
                MessageDbProxy proxy = new MessageDbProxy();
                copyFromRealm = proxy;
                context.clear();
                // The new proxy is cached before its links are resolved, so any path through
                // sender, recipients or attachment that leads back to this message reuses it.
                cache.put(object, copyFromRealm);
                MessageModels$MessageSenderDb sender = object.getSender();
                if (sender == null) {
                    // Links go through the proxy's setters, which clear the link for null and
                    // otherwise check the linked object and store its row key.
                    proxy.setSender(null);
                } else {
                    MessageModels$MessageSenderDb cachesender = (MessageModels$MessageSenderDb) cache.get(sender);
                    if (cachesender != null) {
                        proxy.setSender(cachesender);
                    } else {
                        // An uncached sender is copied recursively with the same cache and flags,
                        // and the resulting managed object becomes the link target.
                        proxy.setSender(MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbColumnInfo) schema.getColumnInfo(MessageModels$MessageSenderDb.class), sender, cache, flags));
                    }
                }
                MessageRecipientModels$MessageRecipientsDb recipients = object.getRecipients();
                if (recipients == null) {
                    proxy.setRecipients(null);
                } else {
                    MessageRecipientModels$MessageRecipientsDb cacherecipients = (MessageRecipientModels$MessageRecipientsDb) cache.get(recipients);
                    if (cacherecipients != null) {
                        proxy.setRecipients(cacherecipients);
                    } else {
                        proxy.setRecipients(MessageRecipientsDbRealmProxy.copyOrUpdate(realm, (MessageRecipientsDbColumnInfo) schema.getColumnInfo(MessageRecipientModels$MessageRecipientsDb.class), recipients, cache, flags));
                    }
                }
                AttachmentModels$AttachmentDb attachment = object.getAttachment();
                if (attachment == null) {
                    proxy.setAttachment(null);
                } else {
                    AttachmentModels$AttachmentDb cacheattachment = (AttachmentModels$AttachmentDb) cache.get(attachment);
                    if (cacheattachment != null) {
                        proxy.setAttachment(cacheattachment);
                    } else {
                        proxy.setAttachment(AttachmentDbProxy.copyOrUpdate(realm, (AttachmentDbColumnInfo) schema.getColumnInfo(AttachmentModels$AttachmentDb.class), attachment, update, cache, flags));
                    }
                }
            }
        }
        // Holds either the proxy for the existing row that was updated or the proxy for the newly
        // created one.
        return copyFromRealm;
    }

    /**
     * Writes object into realm's MessageDb table and returns the object key of its row. A row with
     * the same id is reused and overwritten; otherwise one is created. cache maps each written
     * object to its row key as a Long, a different value type from the cache of copyOrUpdate.
     */
    public static long insert(Realm realm, MessageModels$MessageDb object, HashMap cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            // A live object managed by a realm with the same path is already stored, so only its
            // row key is returned and nothing is written.
            if (((BaseRealm) realmProxy.realmGet$proxyState().realm) != null && ((BaseRealm) realmProxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((Row) realmProxy.realmGet$proxyState().row).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(MessageModels$MessageDb.class);
        long tableNativePtr = table.nativeTableRefPtr;
        MessageDbColumnInfo columnInfo = (MessageDbColumnInfo) realm.schema.getColumnInfo(MessageModels$MessageDb.class);
        long pkColumnKey = columnInfo.id;
        object.getId();
        // Searches the id column for object's id; with id 42 and no such row the result is -1, and
        // a row with primary key 42 is then created.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long) object.getId());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.getId()));
        }
        long rowIndex2 = rowIndex;
        // The key is cached before links are followed, so a linked object that leads back to this
        // message finds the key and does not insert it again.
        cache.put(object, Long.valueOf(rowIndex2));
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            // Null strings are written as explicit nulls, so an existing row reused by id loses
            // any old value instead of keeping it.
            Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.title, rowIndex2, false);
        }
        String realmGet$body = object.getBody();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.body, rowIndex2, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.body, rowIndex2, false);
        }
        String realmGet$bodySimplified = object.getBodySimplified();
        if (realmGet$bodySimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodySimplified, rowIndex2, realmGet$bodySimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplified, rowIndex2, false);
        }
        Boolean realmGet$viewed = object.getViewed();
        if (realmGet$viewed != null) {
            // A null Boolean clears the cell; otherwise the unboxed value is stored.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.viewed, rowIndex2, realmGet$viewed.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewed, rowIndex2, false);
        }
        Long realmGet$timestamp = object.getTimestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestamp, rowIndex2, realmGet$timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestamp, rowIndex2, false);
        }
        String realmGet$timestampFormatted = object.getTimestampFormatted();
        if (realmGet$timestampFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampFormatted, rowIndex2, realmGet$timestampFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormatted, rowIndex2, false);
        }
        MessageModels$MessageSenderDb realmGet$sender = object.getSender();
        if (realmGet$sender != null) {
            // A linked sender already written in this operation is linked by its cached key;
            // otherwise it is inserted first through its own proxy type and its returned key is
            // used.
            Long l = (Long) cache.get(realmGet$sender);
            if (l == null) {
                l = Long.valueOf(MessageSenderDbRealmProxy.insert(realm, realmGet$sender, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sender, rowIndex2, l.longValue(), false);
        } else {
            // With no sender the link is cleared, which also removes a link left on a row reused
            // by id.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sender, rowIndex2);
        }
        MessageRecipientModels$MessageRecipientsDb realmGet$recipients = object.getRecipients();
        if (realmGet$recipients != null) {
            Long l2 = (Long) cache.get(realmGet$recipients);
            if (l2 == null) {
                l2 = Long.valueOf(MessageRecipientsDbRealmProxy.insert(realm, realmGet$recipients, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recipients, rowIndex2, l2.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recipients, rowIndex2);
        }
        AttachmentModels$AttachmentDb realmGet$attachment = object.getAttachment();
        if (realmGet$attachment != null) {
            Long l3 = (Long) cache.get(realmGet$attachment);
            if (l3 == null) {
                // Attachments go through the same cached-key or recursive-insert lookup as sender
                // and recipients.
                l3 = Long.valueOf(AttachmentDbProxy.insert(realm, realmGet$attachment, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachment, rowIndex2, l3.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachment, rowIndex2);
        }
        String realmGet$folder = object.getFolder();
        if (realmGet$folder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.folder, rowIndex2, realmGet$folder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.folder, rowIndex2, false);
        }
        String realmGet$bodyPlaintext = object.getBodyPlaintext();
        if (realmGet$bodyPlaintext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPlaintext, rowIndex2, realmGet$bodyPlaintext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlaintext, rowIndex2, false);
        }
        // This is the object key of the written row, the same value stored in cache for object.
        return rowIndex2;
    }

    @Override
    public final String toString() {
        // An invalid object (a deleted row or a closed realm) cannot be read, so no getter is
        // called for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("MessageDb = proxy[");
        builder.append("{id:");
        builder.append(getId());
        builder.append("}");
        builder.append(",");
        builder.append("{title:");
        builder.append(getTitle() != null ? getTitle() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{body:");
        builder.append(getBody() != null ? getBody() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{body_simplified:");
        builder.append(getBodySimplified() != null ? getBodySimplified() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{viewed:");
        builder.append(getViewed() != null ? getViewed() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{timestamp:");
        builder.append(getTimestamp() != null ? getTimestamp() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{timestamp_formatted:");
        builder.append(getTimestampFormatted() != null ? getTimestampFormatted() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{_sender:");
        // Linked objects are shown only by their type name, or "null", so printing never walks
        // into the linked rows.
        builder.append(getSender() != null ? "MessageSenderDb" : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{_recipients:");
        builder.append(getRecipients() != null ? "MessageRecipientsDb" : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{_attachment:");
        builder.append(getAttachment() != null ? "AttachmentDb" : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{_folder:");
        builder.append(getFolder() != null ? getFolder() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{body_plaintext:");
        // The last field and the closing brackets are passed to StringBuilders.finish together
        // with the builder to produce the final string.
        return StringBuilders.finish(builder, getBodyPlaintext() != null ? getBodyPlaintext() : "null", "}]");
    }

    @Override
    public final int hashCode() {
        // The hash combines realm path, table name and row key, the same identity that equals
        // compares apart from version and frozen state, so objects that are equal hash alike.
        String path = ((BaseRealm) this.proxyState.realm).configuration.canonicalPath;
        String tableName = ((Row) this.proxyState.row).getTable().getClassName();
        long rowIndex = ((Row) this.proxyState.row).getObjectKey();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, which narrows to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another MessageDbProxy can be equal; a plain unmanaged message is never equal to a
        // proxy.
        if (o == null || MessageDbProxy.class != o.getClass()) {
            return false;
        }
        MessageDbProxy aMessageDb = (MessageDbProxy) o;
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) aMessageDb.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies read at different realm versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = ((Row) this.proxyState.row).getTable().getClassName();
        String otherTableName = ((Row) aMessageDb.proxyState.row).getTable().getClassName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // With path, state, version and table already matching, two proxies are equal exactly when
        // they share an object key.
        if (((Row) this.proxyState.row).getObjectKey() != ((Row) aMessageDb.proxyState.row).getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Links the attachment row, or clears the link for null. During construction the link is
     * skipped when default values are not accepted or when "_attachment" is in excludeFields.
     */
    public final void setAttachment(AttachmentModels$AttachmentDb value) {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        Realm realm2 = (Realm) realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (((List) this.proxyState.excludeFields).contains("_attachment")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // A plain, unmanaged attachment is first stored with copyToRealmOrUpdate, so an
                // existing attachment row is reused or updated before being linked.
                value = (AttachmentModels$AttachmentDb) realm2.copyToRealmOrUpdate(value);
            }
            Row row2 = (Row) this.proxyState.row;
            if (value == null) {
                row2.nullifyLink(this.columnInfo.attachment);
                return;
            }
            // checkValidObject checks the value before its row key is read and stored as the link
            // target.
            this.proxyState.checkValidObject(value);
            row2.getTable().setLink(this.columnInfo.attachment, row2.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        } else {
            // Outside construction the realm must still be usable before the link is changed.
            realm.checkIfValid();
            if (value == null) {
                ((Row) this.proxyState.row).nullifyLink(this.columnInfo.attachment);
                return;
            }
            this.proxyState.checkValidObject(value);
            ((Row) this.proxyState.row).setLink(this.columnInfo.attachment, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        }
    }

    /**
     * Same flow as setAttachment for the recipients link, with "_recipients" as the exclusion
     * name. A plain value is stored with copyToRealm, which creates a new row rather than updating
     * an existing one.
     */
    public final void setRecipients(MessageRecipientModels$MessageRecipientsDb value) {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        Realm realm2 = (Realm) realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (((List) this.proxyState.excludeFields).contains("_recipients")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (MessageRecipientModels$MessageRecipientsDb) realm2.copyToRealm(value);
            }
            Row row2 = (Row) this.proxyState.row;
            if (value == null) {
                row2.nullifyLink(this.columnInfo.recipients);
                return;
            }
            this.proxyState.checkValidObject(value);
            row2.getTable().setLink(this.columnInfo.recipients, row2.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        } else {
            realm.checkIfValid();
            if (value == null) {
                ((Row) this.proxyState.row).nullifyLink(this.columnInfo.recipients);
                return;
            }
            this.proxyState.checkValidObject(value);
            ((Row) this.proxyState.row).setLink(this.columnInfo.recipients, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        }
    }

    /**
     * Same flow as setRecipients for the sender link, with "_sender" as the exclusion name and
     * copyToRealm for plain values.
     */
    public final void setSender(MessageModels$MessageSenderDb value) {
        BaseRealm realm = (BaseRealm) this.proxyState.realm;
        Realm realm2 = (Realm) realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (((List) this.proxyState.excludeFields).contains("_sender")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (MessageModels$MessageSenderDb) realm2.copyToRealm(value);
            }
            Row row2 = (Row) this.proxyState.row;
            if (value == null) {
                row2.nullifyLink(this.columnInfo.sender);
                return;
            }
            this.proxyState.checkValidObject(value);
            row2.getTable().setLink(this.columnInfo.sender, row2.getObjectKey(), ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        } else {
            realm.checkIfValid();
            if (value == null) {
                ((Row) this.proxyState.row).nullifyLink(this.columnInfo.sender);
                return;
            }
            this.proxyState.checkValidObject(value);
            ((Row) this.proxyState.row).setLink(this.columnInfo.sender, ((Row) ((RealmObjectProxy) value).realmGet$proxyState().row).getObjectKey());
        }
    }

    /**
     * Applies the insert logic to every MessageDb the iterator yields, sharing one map of object
     * to row key across the whole batch. Table, native pointer and column keys are looked up once
     * before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator it, HashMap hashMap) {
        Iterator iterator = it;
        HashMap hashMap2 = hashMap;
        Table table = realm.schema.getTable(MessageModels$MessageDb.class);
        long tableNativePtr = table.nativeTableRefPtr;
        MessageDbColumnInfo columnInfo = (MessageDbColumnInfo) realm.schema.getColumnInfo(MessageModels$MessageDb.class);
        long pkColumnKey = columnInfo.id;
        while (iterator.hasNext()) {
            MessageModels$MessageDb object = (MessageModels$MessageDb) iterator.next();
            // Objects already in the map are skipped, so a message that appears twice, or was
            // already written as a link, is stored only once.
            if (!hashMap2.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                    // A live object already managed by a realm with this path is only recorded
                    // with its existing row key; none of its columns are rewritten.
                    if (((BaseRealm) realmProxy.realmGet$proxyState().realm) != null && ((BaseRealm) realmProxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        hashMap2.put(object, Long.valueOf(((Row) realmProxy.realmGet$proxyState().row).getObjectKey()));
                        continue;
                    }
                }
                object.getId();
                // As in insert, the id decides whether an existing row is overwritten or a new one
                // is created with that primary key.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long) object.getId());
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.getId()));
                }
                long rowIndex2 = rowIndex;
                // The key is recorded before links are followed, so a cycle back to this message
                // resolves to this row.
                hashMap2.put(object, Long.valueOf(rowIndex2));
                String realmGet$title = object.getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.title, rowIndex2, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.title, rowIndex2, false);
                }
                String realmGet$body = object.getBody();
                if (realmGet$body != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.body, rowIndex2, realmGet$body, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.body, rowIndex2, false);
                }
                String realmGet$bodySimplified = object.getBodySimplified();
                if (realmGet$bodySimplified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodySimplified, rowIndex2, realmGet$bodySimplified, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplified, rowIndex2, false);
                }
                Boolean realmGet$viewed = object.getViewed();
                if (realmGet$viewed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.viewed, rowIndex2, realmGet$viewed.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewed, rowIndex2, false);
                }
                Long realmGet$timestamp = object.getTimestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestamp, rowIndex2, realmGet$timestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestamp, rowIndex2, false);
                }
                String realmGet$timestampFormatted = object.getTimestampFormatted();
                if (realmGet$timestampFormatted != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampFormatted, rowIndex2, realmGet$timestampFormatted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormatted, rowIndex2, false);
                }
                MessageModels$MessageSenderDb realmGet$sender = object.getSender();
                if (realmGet$sender != null) {
                    Long l = (Long) hashMap2.get(realmGet$sender);
                    if (l == null) {
                        // Linked objects not yet in the map are written with their type's insert,
                        // so the same map also deduplicates them across the batch.
                        l = Long.valueOf(MessageSenderDbRealmProxy.insert(realm, realmGet$sender, hashMap2));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sender, rowIndex2, l.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sender, rowIndex2);
                }
                MessageRecipientModels$MessageRecipientsDb realmGet$recipients = object.getRecipients();
                if (realmGet$recipients != null) {
                    Long l2 = (Long) hashMap2.get(realmGet$recipients);
                    if (l2 == null) {
                        l2 = Long.valueOf(MessageRecipientsDbRealmProxy.insert(realm, realmGet$recipients, hashMap2));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recipients, rowIndex2, l2.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recipients, rowIndex2);
                }
                AttachmentModels$AttachmentDb realmGet$attachment = object.getAttachment();
                if (realmGet$attachment != null) {
                    Long l3 = (Long) hashMap2.get(realmGet$attachment);
                    if (l3 == null) {
                        l3 = Long.valueOf(AttachmentDbProxy.insert(realm, realmGet$attachment, hashMap2));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.attachment, rowIndex2, l3.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.attachment, rowIndex2);
                }
                String realmGet$folder = object.getFolder();
                if (realmGet$folder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.folder, rowIndex2, realmGet$folder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.folder, rowIndex2, false);
                }
                String realmGet$bodyPlaintext = object.getBodyPlaintext();
                if (realmGet$bodyPlaintext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPlaintext, rowIndex2, realmGet$bodyPlaintext, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlaintext, rowIndex2, false);
                }
            }
        }
    }
}
