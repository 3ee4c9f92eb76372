/*
 * Stores DiscussionReplyDb values as rows of a twelve-column database table and gives managed
 * objects field access to their row. The static block declares the schema. insert and insertList
 * write plain objects into rows keyed by id, overwriting any row that already has that id.
 * copyOrUpdate instead returns a managed proxy, either bound to the existing row or to a newly
 * created one. All three pass a caller-owned HashMap through recursive calls, so each source
 * object, including linked senders and attachments, is written once. Getters and setters on an
 * instance act on the row stored in proxyState by realm$injectObjectContext.
 */
package io.realm;

import attachment.AttachmentDb;
import com.instabug.library.m_2;
import discussion.DiscussionReplyDb;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import message.MessageSenderDb;
import app.sync.CourseAccessMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each instance stands for one table row, held in proxyState together with its realm, while
 * columnInfo supplies the column indexes. Reads go straight to that row. Equality and hashing use
 * the realm file path, the table name and the row's object key, so two proxies of the same row
 * compare equal.
 */
public final class DiscussionReplyDbRealmProxy extends DiscussionReplyDb implements RealmObjectProxy {
    /**
     * Built once in the static block. It lists the properties in declaration order under the class
     * name "DiscussionReplyDb".
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indexes used by every accessor and setter. realm$injectObjectContext takes them from
     * the thread's object context, and copyOrUpdate uses an instance passed in by the caller.
     */
    public DiscussionReplyDbColumnInfo columnInfo;
    /**
     * realm$injectObjectContext fills d with the realm, c with the row, b with acceptDefaultValue
     * and e with the excluded field names. Accessors cast d to BaseRealm and c to Row.
     */
    public m_2 proxyState;

    static {
        // Exactly twelve properties follow: ten scalars plus one link each to MessageSenderDb and
        // AttachmentDb.
        CourseAccessMapper builder = new CourseAccessMapper("DiscussionReplyDb", 12);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // id is the only property declared with true flags, and its column is the one insert and
        // copyOrUpdate search when looking for an existing row.
        builder.addPersistedProperty("", "id", realmFieldType, true, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        builder.addPersistedProperty("", "body_simplified", realmFieldType2, false, false, false);
        builder.addPersistedProperty("", "body", realmFieldType2, false, false, false);
        RealmFieldType realmFieldType3 = RealmFieldType.OBJECT;
        // Link properties are registered under an underscored internal name plus the target class
        // name. The link setters check these underscored names, "_sender" and "_attachment",
        // against the excluded-field list.
        builder.addPersistedLinkProperty("_sender", "sender", realmFieldType3, "MessageSenderDb");
        // INTEGER columns hold id, parent_id, both timestamps and votes_count. The getters narrow
        // id, parent_id and votes_count to int but return the timestamps as Long.
        builder.addPersistedProperty("", "parent_id", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "timestamp", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "timestamp_formatted", realmFieldType2, false, false, false);
        builder.addPersistedProperty("", "can_be_modified_before_timestamp", realmFieldType, false, false, false);
        builder.addPersistedLinkProperty("_attachment", "attachment", realmFieldType3, "AttachmentDb");
        builder.addPersistedProperty("", "votes_count", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "voted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "bodyPlainText", realmFieldType2, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * This body needs proxyState to be set already. Before every construction, copyOrUpdate sets
     * the thread-local object context that realm$injectObjectContext reads to build proxyState.
     */
    public DiscussionReplyDbRealmProxy() {
        this.proxyState.e();
    }

    /**
     * Writes every object from the iterator in the same way insert handles one object, but looks
     * up the table, its native pointer and the column info once for the whole batch. It returns
     * nothing: each written object's row key is left in hashMap, which maps source objects to Long
     * keys.
     */
    public static void insertList(Realm realm, Iterator it, HashMap hashMap) {
        Table table = realm.schema.getTable(DiscussionReplyDb.class);
        long tableNativePtr = table.a;
        DiscussionReplyDbColumnInfo columnInfo = (DiscussionReplyDbColumnInfo) realm.schema.getColumnInfo(DiscussionReplyDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (it.hasNext()) {
            DiscussionReplyDb discussionReplyDb = (DiscussionReplyDb) it.next();
            // Objects already in the map are skipped. This covers repeats within the iterator and
            // objects that an earlier element already wrote as a sender or attachment link.
            if (!hashMap.containsKey(discussionReplyDb)) {
                // A live managed object from the same realm file already has a row, so only its
                // existing key is recorded and no column is rewritten.
                if (discussionReplyDb instanceof RealmObjectProxy && !RealmObject.isFrozen(discussionReplyDb)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) discussionReplyDb;
                    if (((BaseRealm) realmObjectProxy.realmGet$proxyState().d) != null && ((BaseRealm) realmObjectProxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        hashMap.put(discussionReplyDb, ((Row) realmObjectProxy.realmGet$proxyState().c).getObjectKey());
                        continue;
                    }
                }
                discussionReplyDb.getId();
                // Upsert by primary key: -1 means no row has this id, so a row is created with it.
                // Otherwise the found row is reused and every column below is overwritten. For
                // example, if id 42 already sits at key 7, rowKey becomes 7 and that row's fields
                // are replaced.
                long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, discussionReplyDb.getId());
                if (rowKey == -1) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, discussionReplyDb.getId());
                }
                // The key is recorded before the links are written, so a link that leads back to
                // this reply finds its key in the map instead of inserting it again.
                hashMap.put(discussionReplyDb, Long.valueOf(rowKey));
                // A null string clears the column rather than keeping the old value. Re-inserting
                // an object whose body_simplified is null therefore erases previously stored text.
                String bodySimplified = discussionReplyDb.getBodySimplified();
                if (bodySimplified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowKey, bodySimplified, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowKey, false);
                }
                String body = discussionReplyDb.getBody();
                if (body != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowKey, body, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowKey, false);
                }
                // The sender's key comes from the map if it was already written. Otherwise the
                // sender is inserted first and the link points at the key that call returns. A
                // null sender clears the link.
                MessageSenderDb sender = discussionReplyDb.getSender();
                if (sender != null) {
                    Long senderKey = (Long) hashMap.get(sender);
                    if (senderKey == null) {
                        senderKey = Long.valueOf(MessageSenderDbRealmProxy.insert(realm, sender, hashMap));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowKey, senderKey.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowKey);
                }
                // Number values are stored via longValue, so an Integer parent id such as 5 is
                // written as the long 5. Null values store null.
                Number parentId = discussionReplyDb.getParentId();
                if (parentId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowKey, parentId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowKey, false);
                }
                Number timestamp = discussionReplyDb.getTimestamp();
                if (timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowKey, timestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowKey, false);
                }
                String timestampFormatted = discussionReplyDb.getTimestampFormatted();
                if (timestampFormatted != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampFormattedIndex, rowKey, timestampFormatted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormattedIndex, rowKey, false);
                }
                Number canBeModifiedBeforeTimestamp = discussionReplyDb.getCanBeModifiedBeforeTimestamp();
                if (canBeModifiedBeforeTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowKey, canBeModifiedBeforeTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowKey, false);
                }
                // The attachment link follows the same steps as the sender: reuse the mapped key
                // or insert through AttachmentDbProxy first, and clear the link when null.
                AttachmentDb attachment = discussionReplyDb.getAttachment();
                if (attachment != null) {
                    Long attachmentKey = (Long) hashMap.get(attachment);
                    if (attachmentKey == null) {
                        attachmentKey = Long.valueOf(AttachmentDbProxy.insert(realm, attachment, hashMap));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowKey, attachmentKey.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowKey);
                }
                Number votesCount = discussionReplyDb.getVotesCount();
                if (votesCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.votesCountIndex, rowKey, votesCount.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.votesCountIndex, rowKey, false);
                }
                // Null stores a null boolean. Otherwise the unboxed value is written.
                Boolean voted = discussionReplyDb.getVoted();
                if (voted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.votedIndex, rowKey, voted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.votedIndex, rowKey, false);
                }
                // bodyPlainText is the last column, and once it is written the row holds every
                // field of the source object.
                String bodyPlainText = discussionReplyDb.getBodyPlainText();
                if (bodyPlainText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyPlainTextIndex, rowKey, bodyPlainText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlainTextIndex, rowKey, false);
                }
            }
        }
    }

    /**
     * Returns a managed DiscussionReplyDb for the given object, checking cases in this order. A
     * live proxy of the same file is returned as it is. An object already copied in this pass
     * comes back from hashMap. With update true and a row holding the same id, a proxy is bound to
     * that row and every column is overwritten. Otherwise a new row and proxy are created. Here
     * hashMap maps source objects to proxies, unlike insert, which stores Long keys, so one map
     * must not be shared between the two.
     */
    public static DiscussionReplyDb copyOrUpdate(Realm realm, DiscussionReplyDbColumnInfo discussionReplyDbColumnInfo, DiscussionReplyDb discussionReplyDb, boolean update, HashMap hashMap, Set set) {
        DiscussionReplyDb realmModel;
        if (discussionReplyDb instanceof RealmObjectProxy && !RealmObject.isFrozen(discussionReplyDb)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) discussionReplyDb;
            if (((BaseRealm) realmObjectProxy.realmGet$proxyState().d) != null) {
                BaseRealm baseRealm = (BaseRealm) realmObjectProxy.realmGet$proxyState().d;
                // A proxy owned by a realm on another thread throws IllegalArgumentException. One
                // from the same thread but a different file falls through and is copied.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return discussionReplyDb;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        // Returning the proxy already made for this object stops cycles through links and prevents
        // a second row for the same source.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(discussionReplyDb);
        if (realmObjectProxy2 != null) {
            return (DiscussionReplyDb) realmObjectProxy2;
        }
        DiscussionReplyDbRealmProxy discussionReplyDbRealmProxy = null;
        boolean updateExisting = update;
        // Only with update true is the id column searched. For example, id 42 found at key 7 binds
        // the new proxy to key 7.
        if (update) {
            Table table = realm.schema.getTable(DiscussionReplyDb.class);
            long pkColumnIndex = discussionReplyDbColumnInfo.idIndex;
            long id = discussionReplyDb.getId();
            long rowKey = Table.nativeFindFirstInt(table.a, pkColumnIndex, id);
            if (rowKey != -1) {
                try {
                    // The context is set before the proxy is constructed so that
                    // realm$injectObjectContext, which reads this thread-local, can pick up the
                    // row and column info. It is cleared in finally so that a failure leaves no
                    // stale context on the thread.
                    objectContext.set(realm, table.o(rowKey), discussionReplyDbColumnInfo, false, Collections.emptyList());
                    DiscussionReplyDbRealmProxy discussionReplyDbRealmProxy2 = new DiscussionReplyDbRealmProxy();
                    // Mapping before the links are copied lets a link back to this reply resolve
                    // to this proxy.
                    hashMap.put(discussionReplyDb, discussionReplyDbRealmProxy2);
                    discussionReplyDbRealmProxy = discussionReplyDbRealmProxy2;
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the create branch below runs even though update was
                // requested.
                updateExisting = false;
            }
        }
        // Reached only when update is true and a row with the same id was found. Every column is
        // written again from the source object, including nulls.
        if (updateExisting) {
            // Overwrite the stored row of the already managed object.
            Table table2 = realm.schema.getTable(DiscussionReplyDb.class);
            // The set is handed to the builder and also to the nested copies of the sender and
            // attachment.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.g(discussionReplyDbColumnInfo.idIndex, discussionReplyDb.getId());
            osObjectBuilder.A(discussionReplyDbColumnInfo.bodySimplifiedIndex, discussionReplyDb.getBodySimplified());
            osObjectBuilder.A(discussionReplyDbColumnInfo.bodyIndex, discussionReplyDb.getBody());
            MessageSenderDb sender = discussionReplyDb.getSender();
            RealmSchema schema = realm.schema;
            // A null sender clears the link. Otherwise the link targets the proxy already in the
            // map or the result of copying the sender now.
            if (sender == null) {
                osObjectBuilder.l(discussionReplyDbColumnInfo.senderIndex);
            } else {
                MessageSenderDb messageSenderDb = (MessageSenderDb) hashMap.get(sender);
                if (messageSenderDb != null) {
                    osObjectBuilder.m(discussionReplyDbColumnInfo.senderIndex, messageSenderDb);
                } else {
                    osObjectBuilder.m(discussionReplyDbColumnInfo.senderIndex, MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbColumnInfo) schema.getColumnInfo(MessageSenderDb.class), sender, hashMap, set));
                }
            }
            osObjectBuilder.g(discussionReplyDbColumnInfo.parentIdIndex, discussionReplyDb.getParentId());
            osObjectBuilder.k(discussionReplyDbColumnInfo.timestampIndex, discussionReplyDb.getTimestamp());
            osObjectBuilder.A(discussionReplyDbColumnInfo.timestampFormattedIndex, discussionReplyDb.getTimestampFormatted());
            osObjectBuilder.k(discussionReplyDbColumnInfo.canBeModifiedBeforeTimestampIndex, discussionReplyDb.getCanBeModifiedBeforeTimestamp());
            AttachmentDb attachment = discussionReplyDb.getAttachment();
            if (attachment == null) {
                osObjectBuilder.l(discussionReplyDbColumnInfo.attachmentIndex);
            } else {
                AttachmentDb attachmentDb = (AttachmentDb) hashMap.get(attachment);
                if (attachmentDb != null) {
                    osObjectBuilder.m(discussionReplyDbColumnInfo.attachmentIndex, attachmentDb);
                } else {
                    // true is passed as the update flag, which equals update here, because this
                    // branch runs only when update is true.
                    osObjectBuilder.m(discussionReplyDbColumnInfo.attachmentIndex, AttachmentDbProxy.copyOrUpdate(realm, (AttachmentDbColumnInfo) schema.getColumnInfo(AttachmentDb.class), attachment, true, hashMap, set));
                }
            }
            osObjectBuilder.g(discussionReplyDbColumnInfo.votesCountIndex, discussionReplyDb.getVotesCount());
            osObjectBuilder.a(discussionReplyDbColumnInfo.votedIndex, discussionReplyDb.getVoted());
            osObjectBuilder.A(discussionReplyDbColumnInfo.bodyPlainTextIndex, discussionReplyDb.getBodyPlainText());
            // Called once after every column has been staged. The reply returned is the proxy
            // bound to the found row earlier.
            osObjectBuilder.D();
            realmModel = discussionReplyDbRealmProxy;
        } else {
            RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(discussionReplyDb);
            if (realmObjectProxy3 != null) {
                realmModel = (DiscussionReplyDb) realmObjectProxy3;
            } else {
                // Create branch: scalar columns are staged first, the row is created, and the
                // links are set afterwards through the new proxy's setters. Their targets may need
                // copying, which can recurse back into this reply.
                Table table3 = realm.schema.getTable(DiscussionReplyDb.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
                osObjectBuilder2.g(discussionReplyDbColumnInfo.idIndex, discussionReplyDb.getId());
                osObjectBuilder2.A(discussionReplyDbColumnInfo.bodySimplifiedIndex, discussionReplyDb.getBodySimplified());
                osObjectBuilder2.A(discussionReplyDbColumnInfo.bodyIndex, discussionReplyDb.getBody());
                osObjectBuilder2.g(discussionReplyDbColumnInfo.parentIdIndex, discussionReplyDb.getParentId());
                osObjectBuilder2.k(discussionReplyDbColumnInfo.timestampIndex, discussionReplyDb.getTimestamp());
                osObjectBuilder2.A(discussionReplyDbColumnInfo.timestampFormattedIndex, discussionReplyDb.getTimestampFormatted());
                osObjectBuilder2.k(discussionReplyDbColumnInfo.canBeModifiedBeforeTimestampIndex, discussionReplyDb.getCanBeModifiedBeforeTimestamp());
                osObjectBuilder2.g(discussionReplyDbColumnInfo.votesCountIndex, discussionReplyDb.getVotesCount());
                osObjectBuilder2.a(discussionReplyDbColumnInfo.votedIndex, discussionReplyDb.getVoted());
                osObjectBuilder2.A(discussionReplyDbColumnInfo.bodyPlainTextIndex, discussionReplyDb.getBodyPlainText());
                // The row created here becomes the new proxy's row through the context set just
                // below.
                UncheckedRow row = osObjectBuilder2.C();
                BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) threadLocal.get();
                RealmSchema schema2 = realm.schema;
                objectContext2.set(realm, row, schema2.getColumnInfo(DiscussionReplyDb.class), false, Collections.emptyList());
                DiscussionReplyDbRealmProxy discussionReplyDbRealmProxy3 = new DiscussionReplyDbRealmProxy();
                objectContext2.clear();
                // Registered before the links are copied, for the same cycle reason as in the
                // update branch.
                hashMap.put(discussionReplyDb, discussionReplyDbRealmProxy3);
                MessageSenderDb sender2 = discussionReplyDb.getSender();
                if (sender2 == null) {
                    discussionReplyDbRealmProxy3.setSender(null);
                } else {
                    MessageSenderDb messageSenderDb2 = (MessageSenderDb) hashMap.get(sender2);
                    if (messageSenderDb2 != null) {
                        discussionReplyDbRealmProxy3.setSender(messageSenderDb2);
                    } else {
                        // The sender copy takes no update flag. The attachment copy below passes
                        // update through unchanged.
                        discussionReplyDbRealmProxy3.setSender(MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbColumnInfo) schema2.getColumnInfo(MessageSenderDb.class), sender2, hashMap, set));
                    }
                }
                AttachmentDb attachment2 = discussionReplyDb.getAttachment();
                if (attachment2 == null) {
                    discussionReplyDbRealmProxy3.setAttachment(null);
                } else {
                    AttachmentDb attachmentDb2 = (AttachmentDb) hashMap.get(attachment2);
                    if (attachmentDb2 != null) {
                        discussionReplyDbRealmProxy3.setAttachment(attachmentDb2);
                    } else {
                        discussionReplyDbRealmProxy3.setAttachment(AttachmentDbProxy.copyOrUpdate(realm, (AttachmentDbColumnInfo) schema2.getColumnInfo(AttachmentDb.class), attachment2, update, hashMap, set));
                    }
                }
                realmModel = discussionReplyDbRealmProxy3;
            }
        }
        return realmModel;
    }

    /**
     * Writes one object and returns its row key, reusing the row with the same id if there is one.
     * Every column is overwritten, null values included. The key of each written object is added
     * to hashMap so that later calls can link to it without writing it again.
     */
    public static long insert(Realm realm, DiscussionReplyDb discussionReplyDb, HashMap hashMap) {
        boolean isProxy = discussionReplyDb instanceof RealmObjectProxy;
        if (isProxy && !RealmObject.isFrozen(discussionReplyDb)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) discussionReplyDb;
            if (((BaseRealm) realmObjectProxy.realmGet$proxyState().d) != null && ((BaseRealm) realmObjectProxy.realmGet$proxyState().d).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                // A live proxy of this same realm file is not rewritten; its own object key is
                // returned.
                return ((Row) realmObjectProxy.realmGet$proxyState().c).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(DiscussionReplyDb.class);
        long tableNativePtr = table.a;
        DiscussionReplyDbColumnInfo columnInfo = (DiscussionReplyDbColumnInfo) realm.schema.getColumnInfo(DiscussionReplyDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        discussionReplyDb.getId();
        // -1 means no row has this id, so a row is created carrying it. For example, a first
        // insert of id 42 creates a row, and a second insert of id 42 finds that row and
        // overwrites it.
        long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, discussionReplyDb.getId());
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(discussionReplyDb.getId()));
        }
        // Recorded before the links, so a sender or attachment that links back here reuses this
        // key.
        hashMap.put(discussionReplyDb, Long.valueOf(rowKey));
        String bodySimplified = discussionReplyDb.getBodySimplified();
        if (bodySimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowKey, bodySimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowKey, false);
        }
        String body = discussionReplyDb.getBody();
        if (body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowKey, body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowKey, false);
        }
        // A sender not yet written is inserted first so that its row key exists before the link is
        // set.
        MessageSenderDb sender = discussionReplyDb.getSender();
        if (sender != null) {
            Long senderKey = (Long) hashMap.get(sender);
            if (senderKey == null) {
                senderKey = Long.valueOf(MessageSenderDbRealmProxy.insert(realm, sender, hashMap));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowKey, senderKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowKey);
        }
        Number parentId = discussionReplyDb.getParentId();
        if (parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowKey, parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowKey, false);
        }
        Number timestamp = discussionReplyDb.getTimestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowKey, timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowKey, false);
        }
        String timestampFormatted = discussionReplyDb.getTimestampFormatted();
        if (timestampFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampFormattedIndex, rowKey, timestampFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormattedIndex, rowKey, false);
        }
        Number canBeModifiedBeforeTimestamp = discussionReplyDb.getCanBeModifiedBeforeTimestamp();
        if (canBeModifiedBeforeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowKey, canBeModifiedBeforeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowKey, false);
        }
        // Same handling as the sender, through AttachmentDbProxy.insert.
        AttachmentDb attachment = discussionReplyDb.getAttachment();
        if (attachment != null) {
            Long attachmentKey = (Long) hashMap.get(attachment);
            if (attachmentKey == null) {
                attachmentKey = Long.valueOf(AttachmentDbProxy.insert(realm, attachment, hashMap));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowKey, attachmentKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowKey);
        }
        Number votesCount = discussionReplyDb.getVotesCount();
        if (votesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.votesCountIndex, rowKey, votesCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.votesCountIndex, rowKey, false);
        }
        Boolean voted = discussionReplyDb.getVoted();
        if (voted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.votedIndex, rowKey, voted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.votedIndex, rowKey, false);
        }
        String bodyPlainText = discussionReplyDb.getBodyPlainText();
        if (bodyPlainText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPlainTextIndex, rowKey, bodyPlainText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlainTextIndex, rowKey, false);
        }
        // This key is either the found row's or the new row's. It is also stored in hashMap under
        // the source object.
        return rowKey;
    }

    /**
     * When proxyState.a is false, the realm is checked, a null argument clears the link, and
     * otherwise the link is set to the argument's row key. The argument must therefore be a
     * RealmObjectProxy. When a is true, the link is written only if proxyState.b is true and
     * "_sender" is not excluded. In every other case the call changes nothing.
     */
    public final void setSender(MessageSenderDb messageSenderDb) {
        m_2 state = this.proxyState;
        BaseRealm baseRealm = (BaseRealm) state.d;
        Realm realm = (Realm) baseRealm;
        if (!state.a) {
            baseRealm.checkIfValid();
            if (messageSenderDb == null) {
                ((Row) this.proxyState.c).nullifyLink(this.columnInfo.senderIndex);
                return;
            }
            this.proxyState.a(messageSenderDb);
            ((Row) this.proxyState.c).setLink(this.columnInfo.senderIndex, ((Row) ((RealmObjectProxy) messageSenderDb).realmGet$proxyState().c).getObjectKey());
        } else if (state.b && !((List) state.e).contains("_sender")) {
            // A sender that is not already a proxy is replaced by the result of realm.D, because
            // the link written below needs a proxy's row key.
            if (messageSenderDb != null && !(messageSenderDb instanceof RealmObjectProxy)) {
                messageSenderDb = (MessageSenderDb) realm.D(messageSenderDb);
            }
            m_2 state2 = this.proxyState;
            Row row = (Row) state2.c;
            if (messageSenderDb == null) {
                row.nullifyLink(this.columnInfo.senderIndex);
                return;
            }
            state2.a(messageSenderDb);
            // The link is written through the row's table, using this row's key and the sender's
            // key.
            row.getTable().x(this.columnInfo.senderIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) messageSenderDb).realmGet$proxyState().c).getObjectKey());
        }
    }

    /**
     * Runs its body only once: when proxyState is already set, it returns immediately and the
     * first binding stays. It copies the realm, row, column info, acceptDefaultValue and excluded
     * fields from the thread-local context that copyOrUpdate sets before construction.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DiscussionReplyDbColumnInfo) objectContext.columnInfo;
        m_2 state = new m_2(2);
        this.proxyState = state;
        state.d = objectContext.realm;
        state.c = objectContext.row;
        state.b = objectContext.acceptDefaultValue;
        state.e = objectContext.excludedFields;
    }

    /**
     * Two proxies are equal only when their realm path, frozen state, realm version, table name
     * and object key all match. The same row seen at different versions therefore compares
     * unequal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so subclasses and plain DiscussionReplyDb objects never
        // compare equal to a proxy.
        if (obj == null || DiscussionReplyDbRealmProxy.class != obj.getClass()) {
            return false;
        }
        DiscussionReplyDbRealmProxy discussionReplyDbRealmProxy = (DiscussionReplyDbRealmProxy) obj;
        BaseRealm baseRealm = (BaseRealm) this.proxyState.d;
        BaseRealm baseRealm2 = (BaseRealm) discussionReplyDbRealmProxy.proxyState.d;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        // Null paths count as equal only when both are null. The table name comparison below uses
        // the same rule.
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        // The version check runs after the frozen check.
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = ((Row) this.proxyState.c).getTable().m();
        String otherTableName = ((Row) discussionReplyDbRealmProxy.proxyState.c).getTable().m();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // The final test compares the object keys as long values.
        return ((Row) this.proxyState.c).getObjectKey() == ((Row) discussionReplyDbRealmProxy.proxyState.c).getObjectKey();
    }

    /**
     * Returns null when the link is empty. Otherwise the linked key is passed with
     * AttachmentDb.class to the realm's g, whose result is returned.
     */
    @Override
    public final AttachmentDb getAttachment() {
        m_2 state = this.proxyState;
        ((BaseRealm) state.d).checkIfValid();
        if (((Row) state.c).isNullLink(this.columnInfo.attachmentIndex)) {
            return null;
        }
        m_2 state2 = this.proxyState;
        return (AttachmentDb) ((BaseRealm) state2.d).g(AttachmentDb.class, ((Row) state2.c).getLink(this.columnInfo.attachmentIndex), Collections.emptyList());
    }

    /**
     * Works the same way as getAttachment, using the sender column and MessageSenderDb.class.
     */
    @Override
    public final MessageSenderDb getSender() {
        m_2 state = this.proxyState;
        ((BaseRealm) state.d).checkIfValid();
        if (((Row) state.c).isNullLink(this.columnInfo.senderIndex)) {
            return null;
        }
        m_2 state2 = this.proxyState;
        return (MessageSenderDb) ((BaseRealm) state2.d).g(MessageSenderDb.class, ((Row) state2.c).getLink(this.columnInfo.senderIndex), Collections.emptyList());
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final m_2 realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String getBody() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c).getString(this.columnInfo.bodyIndex);
    }

    /**
     * Mixes the path, table name and object key with multiplier 31, starting from 527. It uses a
     * subset of the fields equals compares, so equal proxies get equal hashes. Null strings
     * contribute 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        m_2 state = this.proxyState;
        String str = ((BaseRealm) state.d).configuration.canonicalPath;
        String tableName = ((Row) state.c).getTable().m();
        long objectKey = ((Row) this.proxyState.c).getObjectKey();
        // objectKey ^ (objectKey >>> 32) folds the high half of the key into the low half before
        // the int cast. For example, key 0x1_0000_0003 becomes 0x1_0000_0002, which casts to 2.
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final String getBodyPlainText() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c).getString(this.columnInfo.bodyPlainTextIndex);
    }

    @Override
    public final String getBodySimplified() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c).getString(this.columnInfo.bodySimplifiedIndex);
    }

    /**
     * A null column returns null. Otherwise the stored long is boxed unchanged.
     */
    @Override
    public final Long getCanBeModifiedBeforeTimestamp() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNull(this.columnInfo.canBeModifiedBeforeTimestampIndex)) {
            return null;
        }
        return Long.valueOf(((Row) this.proxyState.c).getLong(this.columnInfo.canBeModifiedBeforeTimestampIndex));
    }

    /**
     * The stored long is narrowed to int, so values outside the int range would wrap.
     */
    @Override
    public final int getId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.idIndex);
    }

    /**
     * A null column returns null. Otherwise the stored long is narrowed to int and boxed.
     */
    @Override
    public final Integer getParentId() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNull(this.columnInfo.parentIdIndex)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.c).getLong(this.columnInfo.parentIdIndex));
    }

    @Override
    public final Long getTimestamp() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNull(this.columnInfo.timestampIndex)) {
            return null;
        }
        return Long.valueOf(((Row) this.proxyState.c).getLong(this.columnInfo.timestampIndex));
    }

    @Override
    public final String getTimestampFormatted() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        return ((Row) this.proxyState.c).getString(this.columnInfo.timestampFormattedIndex);
    }

    /**
     * A null column returns null rather than false.
     */
    @Override
    public final Boolean getVoted() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNull(this.columnInfo.votedIndex)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.c).getBoolean(this.columnInfo.votedIndex));
    }

    /**
     * Same nullable int narrowing as getParentId, applied to the votes_count column.
     */
    @Override
    public final Integer getVotesCount() {
        ((BaseRealm) this.proxyState.d).checkIfValid();
        if (((Row) this.proxyState.c).isNull(this.columnInfo.votesCountIndex)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.c).getLong(this.columnInfo.votesCountIndex));
    }

    /**
     * Mirrors setSender for the attachment column. The excluded name checked is "_attachment", and
     * a non-proxy argument is replaced by the result of realm.E.
     */
    @Override
    public final void setAttachment(AttachmentDb attachmentDb) {
        m_2 state = this.proxyState;
        BaseRealm baseRealm = (BaseRealm) state.d;
        Realm realm = (Realm) baseRealm;
        if (!state.a) {
            baseRealm.checkIfValid();
            if (attachmentDb == null) {
                ((Row) this.proxyState.c).nullifyLink(this.columnInfo.attachmentIndex);
                return;
            }
            this.proxyState.a(attachmentDb);
            ((Row) this.proxyState.c).setLink(this.columnInfo.attachmentIndex, ((Row) ((RealmObjectProxy) attachmentDb).realmGet$proxyState().c).getObjectKey());
        } else if (state.b && !((List) state.e).contains("_attachment")) {
            if (attachmentDb != null && !(attachmentDb instanceof RealmObjectProxy)) {
                attachmentDb = (AttachmentDb) realm.E(attachmentDb);
            }
            m_2 state2 = this.proxyState;
            Row row = (Row) state2.c;
            if (attachmentDb == null) {
                row.nullifyLink(this.columnInfo.attachmentIndex);
                return;
            }
            state2.a(attachmentDb);
            // The link is written through the row's table with both object keys.
            row.getTable().x(this.columnInfo.attachmentIndex, row.getObjectKey(), ((Row) ((RealmObjectProxy) attachmentDb).realmGet$proxyState().c).getObjectKey());
        }
    }

    /**
     * When proxyState.a is false, the realm is checked and the row is written directly. Otherwise
     * the write happens only if proxyState.b is true, and it goes through the row's table with
     * this row's key. Unlike the link setters, no excluded-field check is made. With b false the
     * call does nothing.
     */
    @Override
    public final void setBodyPlainText(String str) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.bodyPlainTextIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.bodyPlainTextIndex, str);
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (str == null) {
                row.getTable().z(this.columnInfo.bodyPlainTextIndex, row.getObjectKey());
            } else {
                row.getTable().A(this.columnInfo.bodyPlainTextIndex, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same two paths as setBodyPlainText, applied to the body_simplified column.
     */
    @Override
    public final void setBodySimplified(String str) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.bodySimplifiedIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.bodySimplifiedIndex, str);
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (str == null) {
                row.getTable().z(this.columnInfo.bodySimplifiedIndex, row.getObjectKey());
            } else {
                row.getTable().A(this.columnInfo.bodySimplifiedIndex, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same two paths as setBodyPlainText. A non-null Long is unboxed and stored, and null stores
     * null.
     */
    @Override
    public final void setTimestamp(Long timestamp) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (timestamp == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.timestampIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.timestampIndex, timestamp.longValue());
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (timestamp == null) {
                row.getTable().z(this.columnInfo.timestampIndex, row.getObjectKey());
            } else {
                row.getTable().y(this.columnInfo.timestampIndex, row.getObjectKey(), timestamp.longValue());
            }
        }
    }

    /**
     * Same two paths as setBodyPlainText, applied to the timestamp_formatted column.
     */
    @Override
    public final void setTimestampFormatted(String str) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.timestampFormattedIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.timestampFormattedIndex, str);
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (str == null) {
                row.getTable().z(this.columnInfo.timestampFormattedIndex, row.getObjectKey());
            } else {
                row.getTable().A(this.columnInfo.timestampFormattedIndex, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same two paths as setBodyPlainText. Null stores a null boolean rather than false.
     */
    @Override
    public final void setVoted(Boolean bool) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (bool == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.votedIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setBoolean(this.columnInfo.votedIndex, bool.booleanValue());
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (bool == null) {
                row.getTable().z(this.columnInfo.votedIndex, row.getObjectKey());
            } else {
                row.getTable().w(this.columnInfo.votedIndex, row.getObjectKey(), bool.booleanValue());
            }
        }
    }

    /**
     * The int value is widened to long when stored. For example, 3 is stored as 3L, and
     * getVotesCount narrows it back.
     */
    @Override
    public final void setVotesCount(Integer num) {
        m_2 state = this.proxyState;
        if (!state.a) {
            ((BaseRealm) state.d).checkIfValid();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.votesCountIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.votesCountIndex, num.intValue());
                return;
            }
        }
        if (state.b) {
            Row row = (Row) state.c;
            if (num == null) {
                row.getTable().z(this.columnInfo.votesCountIndex, row.getObjectKey());
            } else {
                row.getTable().y(this.columnInfo.votesCountIndex, row.getObjectKey(), num.intValue());
            }
        }
    }

    /**
     * An invalid object yields "Invalid object" and nothing else. Otherwise each field appears as
     * {name:value}, separated by commas. Null values print as "null", and the two links print only
     * their target type name, never their contents.
     */
    @Override // java.lang.Object
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("DiscussionReplyDb = proxy[");
        // The output starts like "DiscussionReplyDb = proxy[{id:42},{body_simplified:null},..."
        // for id 42 with no simplified body.
        sb.append("{id:").append(getId()).append("}");
        sb.append(",");
        sb.append("{body_simplified:");
        sb.append(getBodySimplified() != null ? getBodySimplified() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{body:");
        sb.append(getBody() != null ? getBody() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{_sender:");
        sb.append(getSender() != null ? "MessageSenderDb" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{parent_id:");
        sb.append(getParentId() != null ? getParentId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{timestamp:");
        sb.append(getTimestamp() != null ? getTimestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{timestamp_formatted:");
        sb.append(getTimestampFormatted() != null ? getTimestampFormatted() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{can_be_modified_before_timestamp:");
        sb.append(getCanBeModifiedBeforeTimestamp() != null ? getCanBeModifiedBeforeTimestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{_attachment:");
        sb.append(getAttachment() != null ? "AttachmentDb" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{votes_count:");
        sb.append(getVotesCount() != null ? getVotesCount() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{voted:");
        sb.append(getVoted() != null ? getVoted() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{bodyPlainText:");
        // The last field's text and the closing "}]" go to StringOutlines.finish, whose result is
        // returned.
        return StringOutlines.finish(sb, getBodyPlainText() != null ? getBodyPlainText() : "null", "}]");
    }
}
