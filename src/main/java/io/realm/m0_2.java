/*
 * Maps DiscussionDb objects onto rows of the DiscussionDb table of a Realm database and back. The
 * static block declares the 19-column schema, createColumnInfo resolves its column keys, and O4
 * binds an instance to one row and those keys through the thread-local BaseRealm.t, which every
 * accessor then relies on. copyOrUpdate turns an unmanaged object graph into managed proxies,
 * while insert and insertAll write straight to the native table by id and return row keys. All
 * three follow the sender, recipients, attachment, audience options and replies links through the
 * helpers of those types, sharing one cache map so each source object is handled once per call.
 */
package io.realm;

import attachments.AttachmentDb;
import discussions.DiscussionAudienceOptionsDb;
import discussions.DiscussionDb;
import discussions.DiscussionReplyDb;
import helpers.ListHelper;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.sync.CourseAccessMapper;
import recipients.MessageRecipientsDb;
import senders.MessageSenderDb;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Subclass of the model type, so code holding a DiscussionDb can be handed one of these; its
 * getters and setters go to the bound row instead of Java fields.
 */
public final class m0_2 extends DiscussionDb implements RealmObjectProxy {
    /**
     * Set once, when the class loads, by the static block below, and never reassigned.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys for this table, taken from the thread-local value in O4; every accessor reads
     * its key from here, so it must be set before the first getter or setter runs.
     */
    public l0_2 columnInfo;
    /**
     * Per-instance state: the code here reads its c as the bound Row, its d as the owning
     * BaseRealm and its e as a list of column names; it stays null until O4 runs.
     */
    public com.instabug.library.m_2 proxyState;
    /**
     * Holds the RealmList that getReplies builds on its first call, so later calls return the same
     * list.
     */
    public RealmList replies;

    // Schema of the DiscussionDb table: 19 columns, "id" is the primary key.
    static {
        // The 19 passed here matches the properties added below one for one; a new column must
        // raise it here and in the l0_2 constructor in createColumnInfo.
        CourseAccessMapper builder = new CourseAccessMapper("DiscussionDb", 19);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Among all properties, id alone passes true as its fourth and sixth arguments; every
        // other plain property passes false for all three flags.
        builder.addPersistedProperty("", "id", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "title", stringType, false, false, false);
        builder.addPersistedProperty("", "body_simplified", stringType, false, false, false);
        builder.addPersistedProperty("", "body", stringType, false, false, false);
        builder.addPersistedProperty("", "viewed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "timestamp", integerType, false, false, false);
        builder.addPersistedProperty("", "timestamp_formatted", stringType, false, false, false);
        builder.addPersistedProperty("", "last_reply_timestamp", integerType, false, false, false);
        builder.addPersistedProperty("", "last_reply_timestamp_formatted", stringType, false, false, false);
        builder.addPersistedProperty("", "last_reply_from_formatted", stringType, false, false, false);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Link properties name their target table by class name; the first argument is the
        // internal name that createColumnInfo later looks up (for example _sender), the second the
        // public one.
        builder.addPersistedLinkProperty("_sender", "sender", objectType, "MessageSenderDb");
        builder.addPersistedLinkProperty("_recipients", "recipients", objectType, "MessageRecipientsDb");
        builder.addPersistedLinkProperty("_attachment", "attachment", objectType, "AttachmentDb");
        builder.addPersistedLinkProperty("_audience_options", "audience_options", objectType, "DiscussionAudienceOptionsDb");
        // A plain string column, though like the links it carries an underscore internal name,
        // _visibility_options.
        builder.addPersistedProperty("_visibility_options", "visibility_options", stringType, false, false, false);
        builder.addPersistedProperty("", "total_replies", integerType, false, false, false);
        // The only LIST property: an ordered collection of links to DiscussionReplyDb rows, read
        // through getModelList in getReplies and setReplies.
        builder.addPersistedLinkProperty("_replies", "replies", RealmFieldType.LIST, "DiscussionReplyDb");
        builder.addPersistedProperty("", "bodyPlainText", stringType, false, false, false);
        builder.addPersistedProperty("", "can_be_modified_before_timestamp", integerType, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    public m0_2() {
        proxyState.e();
    }

    /**
     * Returns a managed DiscussionDb for object. Objects already managed by a realm with the same
     * path come back as they are. Otherwise, with update set and a row with the same id present,
     * every column of that row is overwritten and its proxy returned; in all other cases a new row
     * is created. cache maps each source object to the proxy made for it and is shared with the
     * nested helper calls, so an object reached twice in the graph is copied once.
     */
    public static DiscussionDb copyOrUpdate(Realm realm, l0_2 columnInfo, DiscussionDb object,
                                            boolean update, HashMap cache, Set excludeFields) {
        // Only managed proxies reach the checks below; for objects that are not proxies, or for
        // which d5 returns true, the method goes on to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if ((BaseRealm) realmObject.s3().d != null) {
                BaseRealm existingRealm = (BaseRealm) realmObject.s3().d;
                // Mixing objects across differing b values of the two realms is refused with an
                // exception rather than copied.
                if (existingRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same c.c on both realms: the object already lives here, so nothing is written.
                if (existingRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // BaseRealm.t is a ThreadLocal, so the value read here belongs to the calling thread
        // alone.
        ThreadLocal objectContexts = BaseRealm.t;
        d_2 objectContext = (d_2) objectContexts.get();
        // A source object copied earlier in this same call yields the proxy already made, which
        // keeps shared or cyclic references pointing at one row.
        RealmObjectProxy cached = (RealmObjectProxy) cache.get(object);
        if (cached != null) return (DiscussionDb) cached;
        boolean updateExisting;
        m0_2 copy;
        // Only in update mode is the table searched by primary key; without it a new row is always
        // built.
        if (update) {
            Table table = realm.u.f(DiscussionDb.class);
            long idKey = columnInfo.e;
            long primaryKey = object.getId();
            // A result of -1 means no row carries this id.
            long existingRowIndex = Table.nativeFindFirstInt(table.a, idKey, primaryKey);
            if (existingRowIndex != -1L) {
                try {
                    // The row is handed to the thread-local value before the constructor runs, and
                    // the finally clause calls a() on it even if construction throws.
                    objectContext.b(realm, table.o(existingRowIndex), columnInfo, false, Collections.emptyList());
                    copy = new m0_2();
                    cache.put(object, copy);
                } finally {
                    objectContext.a();
                }
                // updateExisting is true only when update was requested and the id search found a
                // row.
                updateExisting = update;
            } else {
                // Example: update is true but no row has id 42, so updateExisting becomes false
                // and the code falls through to building a new row.
                updateExisting = false;
                copy = null;
            }
        } else {
            updateExisting = update;
            copy = null;
        }
        DiscussionDb result;
        // Update path: every column, links included, is given to one builder, and nothing reaches
        // the table until D() runs at the end.
        if (updateExisting) {
            Table table = realm.u.f(DiscussionDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // Columns are passed by the keys createColumnInfo resolved: e for id, f for title and
            // so on in schema order, with g, A, a and k chosen by value type.
            builder.g(columnInfo.e, object.getId());
            builder.A(columnInfo.f, object.getTitle());
            builder.A(columnInfo.g, object.getBodySimplified());
            builder.A(columnInfo.h, object.getBody());
            builder.a(columnInfo.i, object.getViewed());
            builder.k(columnInfo.j, object.getTimestamp());
            builder.A(columnInfo.k, object.getTimestampFormatted());
            builder.k(columnInfo.l, object.getLastReplyTimestamp());
            builder.A(columnInfo.m, object.getLastReplyTimestampFormatted());
            builder.A(columnInfo.n, object.getLastReplyFromFormatted());
            MessageSenderDb sender = object.getSender();
            RealmSchema schema = realm.u;
            // Each link follows one pattern: a null target clears the column through l, a target
            // already in cache reuses its proxy, and any other target is copied first by the
            // helper of its own type.
            if (sender == null) {
                builder.l(columnInfo.o);
            } else {
                MessageSenderDb cachedSender = (MessageSenderDb) cache.get(sender);
                if (cachedSender != null) {
                    builder.m(columnInfo.o, cachedSender);
                } else {
                    builder.m(columnInfo.o, s0_2.k5(realm, (r0_2) schema.c(MessageSenderDb.class), sender, cache, excludeFields));
                }
            }
            MessageRecipientsDb recipients = object.getRecipients();
            if (recipients == null) {
                builder.l(columnInfo.p);
            } else {
                MessageRecipientsDb cachedRecipients = (MessageRecipientsDb) cache.get(recipients);
                if (cachedRecipients != null) {
                    builder.m(columnInfo.p, cachedRecipients);
                } else {
                    builder.m(columnInfo.p, w0_2.r5(realm, (v0_2) schema.c(MessageRecipientsDb.class), recipients, cache, excludeFields));
                }
            }
            AttachmentDb attachment = object.getAttachment();
            if (attachment == null) {
                builder.l(columnInfo.q);
            } else {
                AttachmentDb cachedAttachment = (AttachmentDb) cache.get(attachment);
                if (cachedAttachment != null) {
                    builder.m(columnInfo.q, cachedAttachment);
                } else {
                    // The attachment and audience options copies, and each reply copy below,
                    // receive true as their update argument here, whatever the caller passed.
                    builder.m(columnInfo.q, X_2.i5(realm, (W_2) schema.c(AttachmentDb.class), attachment, true, cache, excludeFields));
                }
            }
            DiscussionAudienceOptionsDb audienceOptions = object.getAudienceOptions();
            if (audienceOptions == null) {
                builder.l(columnInfo.r);
            } else {
                DiscussionAudienceOptionsDb cachedAudienceOptions = (DiscussionAudienceOptionsDb) cache.get(audienceOptions);
                if (cachedAudienceOptions != null) {
                    builder.m(columnInfo.r, cachedAudienceOptions);
                } else {
                    long audienceOptionsKey = columnInfo.r;
                    j0_2 audienceOptionsColumnInfo = (j0_2) schema.c(DiscussionAudienceOptionsDb.class);
                    builder.m(audienceOptionsKey, k0_2.j5(realm, audienceOptions, true, cache, excludeFields));
                }
            }
            builder.A(columnInfo.s, object.getVisibilityOptions());
            builder.g(columnInfo.t, object.getTotalReplies());
            // A null replies list is passed to the builder as an empty RealmList rather than
            // skipped; reply order is kept because the loop walks the list by index.
            RealmList replies = object.getReplies();
            if (replies != null) {
                RealmList newReplies = new RealmList();
                for (int i = 0; i < replies.size(); i++) {
                    DiscussionReplyDb reply = (DiscussionReplyDb) replies.get(i);
                    DiscussionReplyDb cachedReply = (DiscussionReplyDb) cache.get(reply);
                    if (cachedReply != null) {
                        newReplies.add(cachedReply);
                    } else {
                        newReplies.add(o0_2.y5(realm, (n0_2) schema.c(DiscussionReplyDb.class), reply, true, cache, excludeFields));
                    }
                }
                builder.s(columnInfo.u, newReplies);
            } else {
                builder.s(columnInfo.u, new RealmList());
            }
            builder.A(columnInfo.v, object.getBodyPlainText());
            builder.k(columnInfo.w, object.getCanBeModifiedBeforeTimestamp());
            // D() runs only after every column has been handed to the builder; the proxy made for
            // the found row is then returned.
            builder.D();
            result = copy;
        } else {
            // The same cache lookup made at the start of the method; a hit returns that proxy
            // without building a row.
            RealmObjectProxy existing = (RealmObjectProxy) cache.get(object);
            if (existing != null) {
                result = (DiscussionDb) existing;
            } else {
                // Create path: scalar columns go through the builder first, and links are set
                // afterwards through the new proxy's setters.
                Table table = realm.u.f(DiscussionDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.g(columnInfo.e, object.getId());
                builder.A(columnInfo.f, object.getTitle());
                builder.A(columnInfo.g, object.getBodySimplified());
                builder.A(columnInfo.h, object.getBody());
                builder.a(columnInfo.i, object.getViewed());
                builder.k(columnInfo.j, object.getTimestamp());
                builder.A(columnInfo.k, object.getTimestampFormatted());
                builder.k(columnInfo.l, object.getLastReplyTimestamp());
                builder.A(columnInfo.m, object.getLastReplyTimestampFormatted());
                builder.A(columnInfo.n, object.getLastReplyFromFormatted());
                builder.A(columnInfo.s, object.getVisibilityOptions());
                builder.g(columnInfo.t, object.getTotalReplies());
                builder.A(columnInfo.v, object.getBodyPlainText());
                builder.k(columnInfo.w, object.getCanBeModifiedBeforeTimestamp());
                // C() hands back the row the builder produced, which the new proxy is then bound
                // to.
                UncheckedRow row = builder.C();
                d_2 objectContext1 = (d_2) objectContexts.get();
                RealmSchema schema = realm.u;
                // Column info for the new proxy is fetched from the schema, not taken from the
                // columnInfo argument.
                objectContext1.b(realm, row, schema.c(DiscussionDb.class), false, Collections.emptyList());
                m0_2 newCopy = new m0_2();
                objectContext1.a();
                // The new proxy enters cache before any link is copied, so a nested copy that
                // leads back to this object gets this proxy instead of copying it again.
                cache.put(object, newCopy);
                // Each link setter runs on the new proxy; a target missing from cache is first
                // copied by its own helper, which receives the same cache and excludeFields.
                MessageSenderDb sender = object.getSender();
                if (sender == null) {
                    newCopy.setSender(null);
                } else {
                    MessageSenderDb cachedSender = (MessageSenderDb) cache.get(sender);
                    if (cachedSender != null) {
                        newCopy.setSender(cachedSender);
                    } else {
                        newCopy.setSender(s0_2.k5(realm, (r0_2) schema.c(MessageSenderDb.class), sender, cache, excludeFields));
                    }
                }
                MessageRecipientsDb recipients = object.getRecipients();
                if (recipients == null) {
                    newCopy.setRecipients(null);
                } else {
                    MessageRecipientsDb cachedRecipients = (MessageRecipientsDb) cache.get(recipients);
                    if (cachedRecipients != null) {
                        newCopy.setRecipients(cachedRecipients);
                    } else {
                        newCopy.setRecipients(w0_2.r5(realm, (v0_2) schema.c(MessageRecipientsDb.class), recipients, cache, excludeFields));
                    }
                }
                AttachmentDb attachment = object.getAttachment();
                if (attachment == null) {
                    newCopy.setAttachment(null);
                } else {
                    AttachmentDb cachedAttachment = (AttachmentDb) cache.get(attachment);
                    if (cachedAttachment != null) {
                        newCopy.setAttachment(cachedAttachment);
                    } else {
                        // On this path the caller's update flag is passed on to the nested copies.
                        newCopy.setAttachment(X_2.i5(realm, (W_2) schema.c(AttachmentDb.class), attachment, update, cache, excludeFields));
                    }
                }
                DiscussionAudienceOptionsDb audienceOptions = object.getAudienceOptions();
                if (audienceOptions == null) {
                    newCopy.setAudienceOptions(null);
                } else {
                    DiscussionAudienceOptionsDb cachedAudienceOptions = (DiscussionAudienceOptionsDb) cache.get(audienceOptions);
                    if (cachedAudienceOptions != null) {
                        newCopy.setAudienceOptions(cachedAudienceOptions);
                    } else {
                        j0_2 audienceOptionsColumnInfo = (j0_2) schema.c(DiscussionAudienceOptionsDb.class);
                        newCopy.setAudienceOptions(k0_2.j5(realm, audienceOptions, update, cache, excludeFields));
                    }
                }
                // The new row's reply list is cleared and refilled in source order; a null source
                // list leaves it as the row was created.
                RealmList replies = object.getReplies();
                if (replies != null) {
                    RealmList proxyReplies = newCopy.getReplies();
                    proxyReplies.clear();
                    for (int i = 0; i < replies.size(); i++) {
                        DiscussionReplyDb reply = (DiscussionReplyDb) replies.get(i);
                        DiscussionReplyDb cachedReply = (DiscussionReplyDb) cache.get(reply);
                        if (cachedReply != null) {
                            proxyReplies.add(cachedReply);
                        } else {
                            proxyReplies.add(o0_2.y5(realm, (n0_2) schema.c(DiscussionReplyDb.class), reply, update, cache, excludeFields));
                        }
                    }
                }
                result = newCopy;
            }
        }
        return result;
    }

    /**
     * Looks up each of the 19 DiscussionDb columns in schemaInfo and stores its key in fields e
     * through w of the returned object; every accessor and writer in this class relies on these
     * keys.
     */
    public static l0_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count must stay equal to the number of properties declared in the static block.
        l0_2 columnInfo = new l0_2(19, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DiscussionDb");
        // Field order follows the schema: e id, f title, g body_simplified, h body, i viewed, j
        // timestamp, k timestamp_formatted, l last_reply_timestamp, m
        // last_reply_timestamp_formatted, n last_reply_from_formatted.
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("title", "title", objectSchemaInfo);
        columnInfo.g = columnInfo.a("body_simplified", "body_simplified", objectSchemaInfo);
        columnInfo.h = columnInfo.a("body", "body", objectSchemaInfo);
        columnInfo.i = columnInfo.a("viewed", "viewed", objectSchemaInfo);
        columnInfo.j = columnInfo.a("timestamp", "timestamp", objectSchemaInfo);
        columnInfo.k = columnInfo.a("timestamp_formatted", "timestamp_formatted", objectSchemaInfo);
        columnInfo.l = columnInfo.a("last_reply_timestamp", "last_reply_timestamp", objectSchemaInfo);
        columnInfo.m = columnInfo.a("last_reply_timestamp_formatted", "last_reply_timestamp_formatted", objectSchemaInfo);
        columnInfo.n = columnInfo.a("last_reply_from_formatted", "last_reply_from_formatted", objectSchemaInfo);
        // Links and visibility options are looked up by their underscore internal name first, then
        // the public one: o sender, p recipients, q attachment, r audience options, s visibility
        // options, t total_replies, u replies, v bodyPlainText, w
        // can_be_modified_before_timestamp.
        columnInfo.o = columnInfo.a("_sender", "sender", objectSchemaInfo);
        columnInfo.p = columnInfo.a("_recipients", "recipients", objectSchemaInfo);
        columnInfo.q = columnInfo.a("_attachment", "attachment", objectSchemaInfo);
        columnInfo.r = columnInfo.a("_audience_options", "audience_options", objectSchemaInfo);
        columnInfo.s = columnInfo.a("_visibility_options", "visibility_options", objectSchemaInfo);
        columnInfo.t = columnInfo.a("total_replies", "total_replies", objectSchemaInfo);
        columnInfo.u = columnInfo.a("_replies", "replies", objectSchemaInfo);
        columnInfo.v = columnInfo.a("bodyPlainText", "bodyPlainText", objectSchemaInfo);
        columnInfo.w = columnInfo.a("can_be_modified_before_timestamp", "can_be_modified_before_timestamp", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Writes object straight to the native table without building proxies and returns its row key.
     * The row with the same id is reused if present, otherwise created, and every column is then
     * overwritten, with nulls written where a field is null, so no earlier value survives. cache
     * here maps source objects to Long row keys, unlike the proxy map of copyOrUpdate.
     */
    public static long insert(Realm realm, DiscussionDb object, HashMap cache) {
        // A managed object whose realm has the same c.c is not written again; its existing row key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if ((BaseRealm) realmObject.s3().d != null && ((BaseRealm) realmObject.s3().d).c.c.equals(realm.c.c)) {
                return ((Row) realmObject.s3().c).getObjectKey();
            }
        }
        // Native table pointer and column keys are fetched once and used for every write below.
        Table table = realm.u.f(DiscussionDb.class);
        long nativePtr = table.a;
        l0_2 columnInfo = (l0_2) realm.u.c(DiscussionDb.class);
        long primaryKeyColumn = columnInfo.e;
        object.getId();
        // Looks the row up by id; -1 means it is absent and a row must be made.
        long existingRowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, object.getId());
        // The id is boxed as an Integer for row creation; an existing row is reused, which turns
        // insert into an upsert by primary key.
        long rowIndex = existingRowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, Integer.valueOf(object.getId())) : existingRowIndex;
        // Recorded before any link is followed, so a nested insert that comes back to this object
        // finds its row key instead of recursing.
        cache.put(object, rowIndex);
        // Each nullable column gets either its value or an explicit null, so a field cleared on
        // the object is also cleared in the row.
        String title = object.getTitle();
        if (title != null) {
            Table.nativeSetString(nativePtr, columnInfo.f, rowIndex, title, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.f, rowIndex, false);
        }
        String bodySimplified = object.getBodySimplified();
        if (bodySimplified != null) {
            Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, bodySimplified, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
        }
        String body = object.getBody();
        if (body != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, body, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
        }
        Boolean viewed = object.getViewed();
        if (viewed != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.i, rowIndex, viewed, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.i, rowIndex, false);
        }
        // Numeric fields arrive as Number and are stored through longValue.
        Number timestamp = object.getTimestamp();
        if (timestamp != null) {
            Table.nativeSetLong(nativePtr, columnInfo.j, rowIndex, timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.j, rowIndex, false);
        }
        String timestampFormatted = object.getTimestampFormatted();
        if (timestampFormatted != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, timestampFormatted, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k, rowIndex, false);
        }
        Number lastReplyTimestamp = object.getLastReplyTimestamp();
        if (lastReplyTimestamp != null) {
            Table.nativeSetLong(nativePtr, columnInfo.l, rowIndex, lastReplyTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.l, rowIndex, false);
        }
        String lastReplyTimestampFormatted = object.getLastReplyTimestampFormatted();
        if (lastReplyTimestampFormatted != null) {
            Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, lastReplyTimestampFormatted, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.m, rowIndex, false);
        }
        String lastReplyFromFormatted = object.getLastReplyFromFormatted();
        if (lastReplyFromFormatted != null) {
            Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, lastReplyFromFormatted, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.n, rowIndex, false);
        }
        // A link uses the target's cached row key when present; otherwise the target's own helper
        // inserts it first and returns its key. A null target clears the link.
        MessageSenderDb sender = object.getSender();
        if (sender != null) {
            Long cachedRow = (Long) cache.get(sender);
            Long senderRow = cachedRow == null ? Long.valueOf(s0_2.l5(realm, sender, cache)) : cachedRow;
            Table.nativeSetLink(nativePtr, columnInfo.o, rowIndex, senderRow, false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.o, rowIndex);
        }
        MessageRecipientsDb recipients = object.getRecipients();
        if (recipients != null) {
            Long cachedRow = (Long) cache.get(recipients);
            Long recipientsRow = cachedRow == null ? Long.valueOf(w0_2.s5(realm, recipients, cache)) : cachedRow;
            Table.nativeSetLink(nativePtr, columnInfo.p, rowIndex, recipientsRow, false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.p, rowIndex);
        }
        AttachmentDb attachment = object.getAttachment();
        if (attachment != null) {
            Long cachedRow = (Long) cache.get(attachment);
            Long attachmentRow = cachedRow == null ? Long.valueOf(X_2.k5(realm, attachment, cache)) : cachedRow;
            Table.nativeSetLink(nativePtr, columnInfo.q, rowIndex, attachmentRow, false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.q, rowIndex);
        }
        DiscussionAudienceOptionsDb audienceOptions = object.getAudienceOptions();
        if (audienceOptions != null) {
            Long cachedRow = (Long) cache.get(audienceOptions);
            Long audienceOptionsRow = cachedRow == null ? Long.valueOf(k0_2.k5(realm, audienceOptions, cache)) : cachedRow;
            Table.nativeSetLink(nativePtr, columnInfo.r, rowIndex, audienceOptionsRow, false);
        } else {
            Table.nativeNullifyLink(nativePtr, columnInfo.r, rowIndex);
        }
        String visibilityOptions = object.getVisibilityOptions();
        if (visibilityOptions != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, visibilityOptions, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.s, rowIndex, false);
        }
        Number totalReplies = object.getTotalReplies();
        if (totalReplies != null) {
            Table.nativeSetLong(nativePtr, columnInfo.t, rowIndex, totalReplies.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.t, rowIndex, false);
        }
        long rowIndex1;
        // The reply list is reached through the row at rowIndex and the replies column key u.
        OsList list = new OsList(table.o(rowIndex1 = rowIndex), columnInfo.u);
        RealmList replies = object.getReplies();
        // Same size: overwrite the stored row keys in place; otherwise rebuild the list.
        if (replies != null && replies.size() == list.V()) {
            int size = replies.size();
            DiscussionReplyDb reply;
            Long replyRow;
            // The loop index is taken from the value setAndAdvance returns, so that return must
            // move i forward or the loop never ends; each reply uses its cached row key or is
            // inserted through o0_2.z5 first.
            for (int i = 0; i < size; i = ListHelper.setAndAdvance(replyRow == null ? Long.valueOf(o0_2.z5(realm, reply, cache)) : replyRow, list, i, i, 1)) {
                reply = (DiscussionReplyDb) replies.get(i);
                replyRow = (Long) cache.get(reply);
            }
        } else {
            // When sizes differ or replies is null, H() is called on the stored list and then each
            // reply key is passed to k in source order; a null source list gets no k calls.
            list.H();
            if (replies != null) {
                for (DiscussionReplyDb reply : (Iterable<DiscussionReplyDb>) replies) {
                    Long replyRow = (Long) cache.get(reply);
                    if (replyRow == null) {
                        replyRow = o0_2.z5(realm, reply, cache);
                    }
                    list.k(replyRow);
                }
            }
        }
        // The last two scalar columns are written after the list, by the same row key.
        String bodyPlainText = object.getBodyPlainText();
        if (bodyPlainText != null) {
            Table.nativeSetString(nativePtr, columnInfo.v, rowIndex1, bodyPlainText, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.v, rowIndex1, false);
        }
        Number canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
        if (canBeModifiedBeforeTimestamp != null) {
            Table.nativeSetLong(nativePtr, columnInfo.w, rowIndex1, canBeModifiedBeforeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.w, rowIndex1, false);
        }
        // The value returned is the row key the cache also holds for object.
        return rowIndex1;
    }

    /**
     * Same per-object writes as insert, over every object the iterator yields, sharing one cache
     * across the batch. Nothing is returned; callers find each row key in cache.
     */
    public static void insertAll(Realm realm, Iterator iterator, HashMap cache) {
        // Table, native pointer and column info are resolved once for the whole batch rather than
        // per object.
        Table table = realm.u.f(DiscussionDb.class);
        long nativePtr = table.a;
        l0_2 columnInfo = (l0_2) realm.u.c(DiscussionDb.class);
        long primaryKeyColumn = columnInfo.e;
        while (iterator.hasNext()) {
            DiscussionDb object = (DiscussionDb) iterator.next();
            // An object already in cache, whether repeated in the iterator or written earlier as a
            // link target, is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of a realm with the same c.c only have their existing row key
            // recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
                RealmObjectProxy realmObject = (RealmObjectProxy) object;
                if ((BaseRealm) realmObject.s3().d != null && ((BaseRealm) realmObject.s3().d).c.c.equals(realm.c.c)) {
                    cache.put(object, ((Row) realmObject.s3().c).getObjectKey());
                    continue;
                }
            }
            object.getId();
            // Same upsert by id as insert: find the row, and create it with that primary key only
            // when the search returns -1.
            long existingRowIndex = Table.nativeFindFirstInt(nativePtr, primaryKeyColumn, object.getId());
            if (existingRowIndex == -1L) {
                existingRowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, object.getId());
            }
            long rowIndex = existingRowIndex;
            // Entered before links are followed, so cycles through links end at this row.
            cache.put(object, rowIndex);
            String title = object.getTitle();
            if (title != null) {
                Table.nativeSetString(nativePtr, columnInfo.f, rowIndex, title, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.f, rowIndex, false);
            }
            String bodySimplified = object.getBodySimplified();
            if (bodySimplified != null) {
                Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, bodySimplified, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
            }
            String body = object.getBody();
            if (body != null) {
                Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, body, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
            }
            Boolean viewed = object.getViewed();
            if (viewed != null) {
                Table.nativeSetBoolean(nativePtr, columnInfo.i, rowIndex, viewed, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.i, rowIndex, false);
            }
            Number timestamp = object.getTimestamp();
            if (timestamp != null) {
                Table.nativeSetLong(nativePtr, columnInfo.j, rowIndex, timestamp.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.j, rowIndex, false);
            }
            String timestampFormatted = object.getTimestampFormatted();
            if (timestampFormatted != null) {
                Table.nativeSetString(nativePtr, columnInfo.k, rowIndex, timestampFormatted, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.k, rowIndex, false);
            }
            Number lastReplyTimestamp = object.getLastReplyTimestamp();
            if (lastReplyTimestamp != null) {
                Table.nativeSetLong(nativePtr, columnInfo.l, rowIndex, lastReplyTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.l, rowIndex, false);
            }
            String lastReplyTimestampFormatted = object.getLastReplyTimestampFormatted();
            if (lastReplyTimestampFormatted != null) {
                Table.nativeSetString(nativePtr, columnInfo.m, rowIndex, lastReplyTimestampFormatted, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.m, rowIndex, false);
            }
            String lastReplyFromFormatted = object.getLastReplyFromFormatted();
            if (lastReplyFromFormatted != null) {
                Table.nativeSetString(nativePtr, columnInfo.n, rowIndex, lastReplyFromFormatted, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.n, rowIndex, false);
            }
            // Links follow the insert rules: cached key, else nested insert, and a null target
            // clears the link.
            MessageSenderDb sender = object.getSender();
            if (sender != null) {
                Long senderRow = (Long) cache.get(sender);
                if (senderRow == null) {
                    senderRow = s0_2.l5(realm, sender, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.o, rowIndex, senderRow, false);
            } else {
                Table.nativeNullifyLink(nativePtr, columnInfo.o, rowIndex);
            }
            MessageRecipientsDb recipients = object.getRecipients();
            if (recipients != null) {
                Long recipientsRow = (Long) cache.get(recipients);
                if (recipientsRow == null) {
                    recipientsRow = w0_2.s5(realm, recipients, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.p, rowIndex, recipientsRow, false);
            } else {
                Table.nativeNullifyLink(nativePtr, columnInfo.p, rowIndex);
            }
            AttachmentDb attachment = object.getAttachment();
            if (attachment != null) {
                Long attachmentRow = (Long) cache.get(attachment);
                if (attachmentRow == null) {
                    attachmentRow = X_2.k5(realm, attachment, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.q, rowIndex, attachmentRow, false);
            } else {
                Table.nativeNullifyLink(nativePtr, columnInfo.q, rowIndex);
            }
            DiscussionAudienceOptionsDb audienceOptions = object.getAudienceOptions();
            if (audienceOptions != null) {
                Long audienceOptionsRow = (Long) cache.get(audienceOptions);
                if (audienceOptionsRow == null) {
                    audienceOptionsRow = k0_2.k5(realm, audienceOptions, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.r, rowIndex, audienceOptionsRow, false);
            } else {
                Table.nativeNullifyLink(nativePtr, columnInfo.r, rowIndex);
            }
            String visibilityOptions = object.getVisibilityOptions();
            if (visibilityOptions != null) {
                Table.nativeSetString(nativePtr, columnInfo.s, rowIndex, visibilityOptions, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.s, rowIndex, false);
            }
            Number totalReplies = object.getTotalReplies();
            if (totalReplies != null) {
                Table.nativeSetLong(nativePtr, columnInfo.t, rowIndex, totalReplies.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.t, rowIndex, false);
            }
            long rowIndex1;
            // The reply list of the row just written is reached by the replies column key u.
            OsList list = new OsList(table.o(rowIndex1 = rowIndex), columnInfo.u);
            RealmList replies = object.getReplies();
            // Equal sizes: each position is overwritten in place through setAndAdvance; otherwise
            // H() then k for each reply, as in insert.
            if (replies != null && replies.size() == list.V()) {
                int size = replies.size();
                DiscussionReplyDb reply;
                Long replyRow;
                for (int i = 0; i < size; i = ListHelper.setAndAdvance(replyRow == null ? Long.valueOf(o0_2.z5(realm, reply, cache)) : replyRow, list, i, i, 1)) {
                    reply = (DiscussionReplyDb) replies.get(i);
                    replyRow = (Long) cache.get(reply);
                }
            } else {
                list.H();
                if (replies != null) {
                    for (DiscussionReplyDb reply : (Iterable<DiscussionReplyDb>) replies) {
                        Long replyRow = (Long) cache.get(reply);
                        if (replyRow == null) {
                            replyRow = o0_2.z5(realm, reply, cache);
                        }
                        list.k(replyRow);
                    }
                }
            }
            // Written after the list like in insert, so both upsert paths leave the row in the
            // same state.
            String bodyPlainText = object.getBodyPlainText();
            if (bodyPlainText != null) {
                Table.nativeSetString(nativePtr, columnInfo.v, rowIndex1, bodyPlainText, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.v, rowIndex1, false);
            }
            Number canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
            if (canBeModifiedBeforeTimestamp != null) {
                Table.nativeSetLong(nativePtr, columnInfo.w, rowIndex1, canBeModifiedBeforeTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.w, rowIndex1, false);
            }
        }
    }

    /**
     * Writes bodyPlainText into column v. When proxyState.a is set, the write goes through the
     * row's table by object key, and is dropped when proxyState.b is false; otherwise d() is
     * called on the realm and the Row is written directly. A null argument stores null in both
     * paths.
     */
    @Override
    public final void setBodyPlainText(String bodyPlainText) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (bodyPlainText == null) {
                // In the table path, z writes null and A writes a string, both keyed by the row's
                // object key.
                row.getTable().z(columnInfo.v, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.v, row.getObjectKey(), bodyPlainText);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        // The direct path uses the Row's own setNull and setString.
        if (bodyPlainText == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.v);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.v, bodyPlainText);
    }

    /**
     * Same two-path write as setBodyPlainText, on column g; null stores null.
     */
    @Override
    public final void setBodySimplified(String bodySimplified) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (bodySimplified == null) {
                row.getTable().z(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.g, row.getObjectKey(), bodySimplified);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (bodySimplified == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.g);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.g, bodySimplified);
    }

    /**
     * Long column l: the table path uses y for a value and z for null, the direct path setLong and
     * setNull.
     */
    @Override
    public final void setLastReplyTimestamp(Long lastReplyTimestamp) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (lastReplyTimestamp == null) {
                row.getTable().z(columnInfo.l, row.getObjectKey());
                return;
            }
            row.getTable().y(columnInfo.l, row.getObjectKey(), lastReplyTimestamp);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (lastReplyTimestamp == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.l);
            return;
        }
        ((Row) this.proxyState.c).setLong(columnInfo.l, lastReplyTimestamp);
    }

    /**
     * String column m, written by the same two paths as the other string setters.
     */
    @Override
    public final void setLastReplyTimestampFormatted(String lastReplyTimestampFormatted) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (lastReplyTimestampFormatted == null) {
                row.getTable().z(columnInfo.m, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.m, row.getObjectKey(), lastReplyTimestampFormatted);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (lastReplyTimestampFormatted == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.m);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.m, lastReplyTimestampFormatted);
    }

    /**
     * Long column j, written like setLastReplyTimestamp.
     */
    @Override
    public final void setTimestamp(Long timestamp) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (timestamp == null) {
                row.getTable().z(columnInfo.j, row.getObjectKey());
                return;
            }
            row.getTable().y(columnInfo.j, row.getObjectKey(), timestamp);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (timestamp == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.j);
            return;
        }
        ((Row) this.proxyState.c).setLong(columnInfo.j, timestamp);
    }

    /**
     * String column k; null stores null in either path.
     */
    @Override
    public final void setTimestampFormatted(String timestampFormatted) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (timestampFormatted == null) {
                row.getTable().z(columnInfo.k, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.k, row.getObjectKey(), timestampFormatted);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (timestampFormatted == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.k);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.k, timestampFormatted);
    }

    /**
     * String column f, the same two-path pattern as the other string setters.
     */
    @Override
    public final void setTitle(String title) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (title == null) {
                row.getTable().z(columnInfo.f, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.f, row.getObjectKey(), title);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (title == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.f);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.f, title);
    }

    /**
     * Integer column t; the value is stored through intValue, and null writes null in either path.
     */
    @Override
    public final void setTotalReplies(Integer totalReplies) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (totalReplies == null) {
                row.getTable().z(columnInfo.t, row.getObjectKey());
                return;
            }
            row.getTable().y(columnInfo.t, row.getObjectKey(), totalReplies.intValue());
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (totalReplies == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.t);
            return;
        }
        ((Row) this.proxyState.c).setLong(columnInfo.t, totalReplies.intValue());
    }

    /**
     * Boolean column i: the table path writes it with w, the direct path with setBoolean; null
     * becomes a null cell.
     */
    @Override
    public final void setViewed(Boolean viewed) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (viewed == null) {
                row.getTable().z(columnInfo.i, row.getObjectKey());
                return;
            }
            row.getTable().w(columnInfo.i, row.getObjectKey(), viewed);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (viewed == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.i);
            return;
        }
        ((Row) this.proxyState.c).setBoolean(columnInfo.i, viewed);
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public final void O4() {
        // A proxy already bound keeps its first state, so a second call changes nothing.
        if (proxyState != null) return;
        d_2 objectContext = (d_2) BaseRealm.t.get();
        columnInfo = (l0_2) objectContext.c;
        com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        proxyState = state;
        // Realm, row and the other fields are copied from the thread-local value, so that value
        // must be prepared before this runs, as copyOrUpdate does before it constructs a proxy.
        state.d = objectContext.a;
        state.c = objectContext.b;
        state.b = objectContext.d;
        state.e = objectContext.e;
    }

    /**
     * Sets or clears the attachment link in column q. When proxyState.a is set, the call is
     * dropped if proxyState.b is false or the list in proxyState.e contains _attachment, and an
     * object that is not a RealmObjectProxy is first passed through realm.E. Otherwise d() is
     * called on the realm and the link is set on the Row directly.
     */
    public final void setAttachment(AttachmentDb attachment) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        BaseRealm baseRealm;
        BaseRealm baseRealm1 = baseRealm = (BaseRealm) proxyState.d;
        Realm realm = (Realm) baseRealm;
        if (proxyState.a) {
            if (!proxyState.b) return;
            if (((List) proxyState.e).contains("_attachment")) return;
            // Only here can a non-proxy argument be replaced; on the direct path the argument must
            // already be a RealmObjectProxy or the cast below fails.
            if (attachment != null && !(attachment instanceof RealmObjectProxy)) {
                attachment = (AttachmentDb) realm.E(attachment);
            }
            com.instabug.library.m_2 proxyState1 = this.proxyState;
            Row row = (Row) proxyState1.c;
            if (attachment == null) {
                row.nullifyLink(columnInfo.q);
                return;
            }
            // The target goes to proxyState.a before its object key is stored through x.
            proxyState1.a(attachment);
            row.getTable().x(columnInfo.q, row.getObjectKey(), ((Row) ((RealmObjectProxy) attachment).s3().c).getObjectKey());
            return;
        }
        // Direct path: null clears the link, any other value is passed to proxyState.a and linked
        // by its row's object key.
        baseRealm1.d();
        if (attachment == null) {
            ((Row) this.proxyState.c).nullifyLink(columnInfo.q);
            return;
        }
        this.proxyState.a(attachment);
        ((Row) this.proxyState.c).setLink(columnInfo.q, ((Row) ((RealmObjectProxy) attachment).s3().c).getObjectKey());
    }

    /**
     * Same pattern as setAttachment for column r, skipped when the list in proxyState.e names
     * _audience_options, with non-proxy arguments passed through realm.D instead of realm.E.
     */
    public final void setAudienceOptions(DiscussionAudienceOptionsDb audienceOptions) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        BaseRealm baseRealm;
        BaseRealm baseRealm1 = baseRealm = (BaseRealm) proxyState.d;
        Realm realm = (Realm) baseRealm;
        if (proxyState.a) {
            if (!proxyState.b) return;
            if (((List) proxyState.e).contains("_audience_options")) return;
            if (audienceOptions != null && !(audienceOptions instanceof RealmObjectProxy)) {
                audienceOptions = (DiscussionAudienceOptionsDb) realm.D(audienceOptions);
            }
            com.instabug.library.m_2 proxyState1 = this.proxyState;
            Row row = (Row) proxyState1.c;
            if (audienceOptions == null) {
                row.nullifyLink(columnInfo.r);
                return;
            }
            proxyState1.a(audienceOptions);
            row.getTable().x(columnInfo.r, row.getObjectKey(), ((Row) ((RealmObjectProxy) audienceOptions).s3().c).getObjectKey());
            return;
        }
        baseRealm1.d();
        if (audienceOptions == null) {
            ((Row) this.proxyState.c).nullifyLink(columnInfo.r);
            return;
        }
        this.proxyState.a(audienceOptions);
        ((Row) this.proxyState.c).setLink(columnInfo.r, ((Row) ((RealmObjectProxy) audienceOptions).s3().c).getObjectKey());
    }

    /**
     * Link column p, skipped when the list in proxyState.e names _recipients; non-proxy arguments
     * go through realm.D.
     */
    public final void setRecipients(MessageRecipientsDb recipients) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        BaseRealm baseRealm;
        BaseRealm baseRealm1 = baseRealm = (BaseRealm) proxyState.d;
        Realm realm = (Realm) baseRealm;
        if (proxyState.a) {
            if (!proxyState.b) return;
            if (((List) proxyState.e).contains("_recipients")) return;
            if (recipients != null && !(recipients instanceof RealmObjectProxy)) {
                recipients = (MessageRecipientsDb) realm.D(recipients);
            }
            com.instabug.library.m_2 proxyState1 = this.proxyState;
            Row row = (Row) proxyState1.c;
            if (recipients == null) {
                row.nullifyLink(columnInfo.p);
                return;
            }
            proxyState1.a(recipients);
            row.getTable().x(columnInfo.p, row.getObjectKey(), ((Row) ((RealmObjectProxy) recipients).s3().c).getObjectKey());
            return;
        }
        baseRealm1.d();
        if (recipients == null) {
            ((Row) this.proxyState.c).nullifyLink(columnInfo.p);
            return;
        }
        this.proxyState.a(recipients);
        ((Row) this.proxyState.c).setLink(columnInfo.p, ((Row) ((RealmObjectProxy) recipients).s3().c).getObjectKey());
    }

    /**
     * Link column o, skipped when the list in proxyState.e names _sender; non-proxy arguments go
     * through realm.D.
     */
    public final void setSender(MessageSenderDb sender) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        BaseRealm baseRealm;
        BaseRealm baseRealm1 = baseRealm = (BaseRealm) proxyState.d;
        Realm realm = (Realm) baseRealm;
        if (proxyState.a) {
            if (!proxyState.b) return;
            if (((List) proxyState.e).contains("_sender")) return;
            if (sender != null && !(sender instanceof RealmObjectProxy)) {
                sender = (MessageSenderDb) realm.D(sender);
            }
            com.instabug.library.m_2 proxyState1 = this.proxyState;
            Row row = (Row) proxyState1.c;
            if (sender == null) {
                row.nullifyLink(columnInfo.o);
                return;
            }
            proxyState1.a(sender);
            row.getTable().x(columnInfo.o, row.getObjectKey(), ((Row) ((RealmObjectProxy) sender).s3().c).getObjectKey());
            return;
        }
        baseRealm1.d();
        if (sender == null) {
            ((Row) this.proxyState.c).nullifyLink(columnInfo.o);
            return;
        }
        this.proxyState.a(sender);
        ((Row) this.proxyState.c).setLink(columnInfo.o, ((Row) ((RealmObjectProxy) sender).s3().c).getObjectKey());
    }

    /**
     * Two proxies are equal only when both are this exact class and agree on the realm's c.c, on
     * s(), on the shared version ID, on table name and on row object key; any other class, null
     * included, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null) {
            Class objectClass = obj.getClass();
            if (m0_2.class == objectClass) {
                m0_2 other = (m0_2) obj;
                BaseRealm realm = (BaseRealm) this.proxyState.d;
                BaseRealm otherRealm = (BaseRealm) other.proxyState.d;
                String path = realm.c.c;
                String otherPath = otherRealm.c.c;
                // Two null c.c values count as equal.
                if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
                if (realm.s() != otherRealm.s()) return false;
                // The same row seen at different version IDs compares unequal.
                if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;
                String tableName = ((Row) this.proxyState.c).getTable().m();
                String otherTableName = ((Row) other.proxyState.c).getTable().m();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
                return ((Row) this.proxyState.c).getObjectKey() == ((Row) other.proxyState.c).getObjectKey();
            }
        }
        return false;
    }

    /**
     * Null when the link in column q is empty; otherwise g on the realm returns the AttachmentDb
     * for the stored link key.
     */
    @Override
    public final AttachmentDb getAttachment() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(columnInfo.q)) return null;
        com.instabug.library.m_2 proxyState = this.proxyState;
        return (AttachmentDb) ((BaseRealm) proxyState.d).g(AttachmentDb.class, ((Row) proxyState.c).getLink(columnInfo.q), Collections.emptyList());
    }

    @Override
    public final DiscussionAudienceOptionsDb getAudienceOptions() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(columnInfo.r)) return null;
        com.instabug.library.m_2 proxyState = this.proxyState;
        return (DiscussionAudienceOptionsDb) ((BaseRealm) proxyState.d).g(DiscussionAudienceOptionsDb.class, ((Row) proxyState.c).getLink(columnInfo.r), Collections.emptyList());
    }

    @Override
    public final MessageRecipientsDb getRecipients() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(columnInfo.p)) return null;
        com.instabug.library.m_2 proxyState = this.proxyState;
        return (MessageRecipientsDb) ((BaseRealm) proxyState.d).g(MessageRecipientsDb.class, ((Row) proxyState.c).getLink(columnInfo.p), Collections.emptyList());
    }

    /**
     * Combines c.c, table name and object key the same way equals compares them. Example: null
     * path, null table name and key 5 give (527 * 31) * 31 + 5 = 506452; keys above 32 bits are
     * folded by XOR of their two halves.
     */
    @Override
    public final int hashCode() {
        com.instabug.library.m_2 proxyState = this.proxyState;
        String path = ((BaseRealm) proxyState.d).c.c;
        String tableName = ((Row) proxyState.c).getTable().m();
        long objectKey = ((Row) this.proxyState.c).getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * The list object is created on the first call and kept in the replies field; later calls
     * return it without asking the row again.
     */
    @Override
    public final RealmList getReplies() {
        ((BaseRealm) proxyState.d).d();
        RealmList replies = this.replies;
        if (replies != null) return replies;
        OsList modelList = ((Row) proxyState.c).getModelList(columnInfo.u);
        return this.replies = new RealmList((BaseRealm) proxyState.d, modelList, DiscussionReplyDb.class);
    }

    /**
     * Link column o, read like getAttachment: an empty link yields null.
     */
    @Override
    public final MessageSenderDb getSender() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(columnInfo.o)) return null;
        com.instabug.library.m_2 proxyState = this.proxyState;
        return (MessageSenderDb) ((BaseRealm) proxyState.d).g(MessageSenderDb.class, ((Row) proxyState.c).getLink(columnInfo.o), Collections.emptyList());
    }

    /**
     * String getters return whatever the row holds, null included, without their own null check.
     */
    @Override
    public final String getVisibilityOptions() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.s);
    }

    @Override
    public final String getBody() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.h);
    }

    @Override
    public final String getBodyPlainText() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.v);
    }

    @Override
    public final String getBodySimplified() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.g);
    }

    /**
     * isNull is checked first because getLong returns a primitive and could not express a missing
     * value.
     */
    @Override
    public final Long getCanBeModifiedBeforeTimestamp() {
        ((BaseRealm) proxyState.d).d();
        if (((Row) proxyState.c).isNull(columnInfo.w)) return null;
        return ((Row) proxyState.c).getLong(columnInfo.w);
    }

    /**
     * The stored long is narrowed to int, so a value outside int range wraps: 4294967297 reads
     * back as 1.
     */
    @Override
    public final int getId() {
        ((BaseRealm) proxyState.d).d();
        return (int) ((Row) proxyState.c).getLong(columnInfo.e);
    }

    @Override
    public final String getLastReplyFromFormatted() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.n);
    }

    @Override
    public final Long getLastReplyTimestamp() {
        ((BaseRealm) proxyState.d).d();
        if (((Row) proxyState.c).isNull(columnInfo.l)) return null;
        return ((Row) proxyState.c).getLong(columnInfo.l);
    }

    /**
     * Gives other proxies and the static methods access to this object's realm and row, as
     * copyOrUpdate and insert do through s3().
     */
    @Override
    public final com.instabug.library.m_2 s3() {
        return proxyState;
    }

    @Override
    public final String getLastReplyTimestampFormatted() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.m);
    }

    @Override
    public final Long getTimestamp() {
        ((BaseRealm) proxyState.d).d();
        if (((Row) proxyState.c).isNull(columnInfo.j)) return null;
        return ((Row) proxyState.c).getLong(columnInfo.j);
    }

    /**
     * An object for which e5 returns false prints as "Invalid object". Links print only their type
     * name or null, and replies print their count, for example
     * {_replies:RealmList<DiscussionReplyDb>[2]} for two replies.
     */
    @Override
    public final String toString() {
        if (!RealmObject.e5(this)) return "Invalid object";
        return ListHelper.appendAndBuild(new StringBuilder("DiscussionDb = proxy[{id:").append(getId()).append("},{title:").append(getTitle() != null ? getTitle() : "null").append("},{body_simplified:").append(getBodySimplified() != null ? getBodySimplified() : "null").append("},{body:").append(getBody() != null ? getBody() : "null").append("},{viewed:").append(getViewed() != null ? (Object) getViewed() : "null").append("},{timestamp:").append(getTimestamp() != null ? (Object) getTimestamp() : "null").append("},{timestamp_formatted:").append(getTimestampFormatted() != null ? getTimestampFormatted() : "null").append("},{last_reply_timestamp:").append(getLastReplyTimestamp() != null ? (Object) getLastReplyTimestamp() : "null").append("},{last_reply_timestamp_formatted:").append(getLastReplyTimestampFormatted() != null ? getLastReplyTimestampFormatted() : "null").append("},{last_reply_from_formatted:").append(getLastReplyFromFormatted() != null ? getLastReplyFromFormatted() : "null").append("},{_sender:").append(getSender() != null ? "MessageSenderDb" : "null").append("},{_recipients:").append(getRecipients() != null ? "MessageRecipientsDb" : "null").append("},{_attachment:").append(getAttachment() != null ? "AttachmentDb" : "null").append("},{_audience_options:").append(getAudienceOptions() != null ? "DiscussionAudienceOptionsDb" : "null").append("},{_visibility_options:").append(getVisibilityOptions() != null ? getVisibilityOptions() : "null").append("},{total_replies:").append(getTotalReplies() != null ? (Object) getTotalReplies() : "null").append("},{_replies:RealmList<DiscussionReplyDb>[").append(getReplies().size()).append("]").append("},{bodyPlainText:").append(getBodyPlainText() != null ? getBodyPlainText() : "null").append("},{can_be_modified_before_timestamp:"), getCanBeModifiedBeforeTimestamp() != null ? getCanBeModifiedBeforeTimestamp() : "null", "}]");
    }

    @Override
    public final String getTimestampFormatted() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.k);
    }

    @Override
    public final String getTitle() {
        ((BaseRealm) proxyState.d).d();
        return ((Row) proxyState.c).getString(columnInfo.f);
    }

    /**
     * Nullable int column t: null when unset, otherwise the stored long narrowed to int.
     */
    @Override
    public final Integer getTotalReplies() {
        ((BaseRealm) proxyState.d).d();
        if (((Row) proxyState.c).isNull(columnInfo.t)) return null;
        return (int) ((Row) proxyState.c).getLong(columnInfo.t);
    }

    /**
     * Nullable boolean column i, checked with isNull before getBoolean.
     */
    @Override
    public final Boolean getViewed() {
        ((BaseRealm) proxyState.d).d();
        if (((Row) proxyState.c).isNull(columnInfo.i)) return null;
        return ((Row) proxyState.c).getBoolean(columnInfo.i);
    }

    /**
     * Replaces the contents of the reply list in column u. When proxyState.a is set, the call is
     * dropped if proxyState.b is false or the list in proxyState.e contains _replies. replies must
     * not be null, since its size is read on every path that gets past those checks.
     */
    @Override
    public final void setReplies(RealmList replies) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        boolean underConstruction = proxyState.a;
        int i = 0;
        if (underConstruction) {
            if (!proxyState.b) return;
            if (((List) proxyState.e).contains("_replies")) return;
            // Unmanaged list: copy unmanaged replies into the realm first.
            if (!replies.n()) {
                Realm realm = (Realm) (BaseRealm) this.proxyState.d;
                RealmList newReplies = new RealmList();
                for (DiscussionReplyDb reply : (Iterable<DiscussionReplyDb>) replies) {
                    if (reply != null && !(reply instanceof RealmObjectProxy)) {
                        newReplies.add((DiscussionReplyDb) realm.E(reply));
                        continue;
                    }
                    newReplies.add(reply);
                }
                replies = newReplies;
            }
        }
        ((BaseRealm) this.proxyState.d).d();
        OsList modelList = ((Row) this.proxyState.c).getModelList(columnInfo.u);
        // Equal sizes overwrite each position in place through a0_2.h; each reply is first passed
        // to proxyState.a and must be a RealmObjectProxy for the row cast to work.
        if (replies.size() == modelList.V()) {
            int size = replies.size();
            DiscussionReplyDb reply;
            // The loop body fetches the reply before the update step uses it, and the index comes
            // from a0_2.h's return value.
            for (int i1 = 0; i1 < size; i1 = a0_2.h((Row) ((RealmObjectProxy) reply).s3().c, modelList, i1, i1, 1)) {
                reply = (DiscussionReplyDb) replies.get(i1);
                this.proxyState.a(reply);
            }
        } else {
            // Different sizes: H() is called on the list, then each reply's row is passed to
            // a0_2.g in source order, which also returns the next index.
            modelList.H();
            int size = replies.size();
            DiscussionReplyDb reply;
            for (; i < size; i = a0_2.g((Row) ((RealmObjectProxy) reply).s3().c, modelList, i, 1)) {
                reply = (DiscussionReplyDb) replies.get(i);
                this.proxyState.a(reply);
            }
        }
    }

    /**
     * String column h, written by the same two paths as the other string setters; null stores
     * null.
     */
    @Override
    public final void setBody(String body) {
        com.instabug.library.m_2 proxyState = this.proxyState;
        if (proxyState.a) {
            if (!proxyState.b) return;
            Row row = (Row) proxyState.c;
            if (body == null) {
                row.getTable().z(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.h, row.getObjectKey(), body);
            return;
        }
        ((BaseRealm) proxyState.d).d();
        if (body == null) {
            ((Row) this.proxyState.c).setNull(columnInfo.h);
            return;
        }
        ((Row) this.proxyState.c).setString(columnInfo.h, body);
    }
}
