/*
 * Maps the ChildQuestionDb model onto a Realm table. It has a static schema of ten properties,
 * three static writers, and a proxy whose getters and link setters read and write one row. q5
 * copies an object graph and returns managed proxies, while r5 and s5 write rows directly and
 * return or record object keys. All three take a cache map, so each source object is written once
 * and link cycles end. Each proxy relies on O4 having set k and l from the thread-local context in
 * e_2.t; getters and setters reach the realm and row through l and column indexes through k.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements x_2, whose s3() returns l; q5, r5 and s5 cast incoming objects to x_2 and read s3().c
 * and s3().d to tell proxies that already have a row from plain model objects.
 */
public final class M0_2 extends UnitModels.ChildQuestionDb implements io.realm.internal.x_2 {
    /**
     * Built once when the class loads, from the ten properties added in the static block below.
     */
    public static final OsObjectSchemaInfo m;
    /**
     * Column indexes set by O4, used as q5 writes them: e id, f text, g text_simplified, h type, i
     * answers, j correct_answers, k user_answers, l user_score, m options, n weight.
     */
    public L0_2 k;
    /**
     * Per-proxy state set by O4. Getters cast l.d to the e_2 realm and l.c to the z_2 row, and
     * setters branch on l.a and read l.b and l.e. It is null until O4 runs.
     */
    public com.instabug.library.m_2 l;

    static {
        // The count 10 equals the properties added below: id, text, text_simplified, type, three
        // AnswersDb links, user_score, the UnitOptionsDb link and weight.
        schema.SchemaInfoBuilder builder = new schema.SchemaInfoBuilder("ChildQuestionDb", 10);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id is the only property passed true in the first boolean, and every writer looks up
        // existing rows through its column (k.e) using getId().
        builder.addProperty("", "id", integerType, true, false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addProperty("", "text", stringType, false, false, false);
        builder.addProperty("", "text_simplified", stringType, false, false, false);
        // The first name _type differs from the public name type; toString prints the underscore
        // form, as it does for the link fields.
        builder.addProperty("_type", "type", stringType, false, false, false);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Each link names its target class. The internal names _answers, _correct_answers,
        // _user_answers and _options are the exact strings t5, u5, setUserAnswers and v5 look for
        // in the list l.e, so renaming one here requires the same change there.
        builder.addLinkProperty("_answers", "answers", objectType, "AnswersDb");
        builder.addLinkProperty("_correct_answers", "correct_answers", objectType, "AnswersDb");
        builder.addLinkProperty("_user_answers", "user_answers", objectType, "AnswersDb");
        builder.addProperty("", "user_score", integerType, false, false, false);
        builder.addLinkProperty("_options", "options", objectType, "UnitOptionsDb");
        builder.addProperty("", "weight", integerType, false, false, false);
        m = builder.build();
    }

    public M0_2() {
        l.e();
    }

    // Copies an object into the Realm; with update set, a row with the same id is updated instead.
    public static UnitModels.ChildQuestionDb q5(v_2 realm, L0_2 columnInfo, UnitModels.ChildQuestionDb object, boolean update, HashMap cache, Set flags) {
        // An object that is already a proxy, and for which N_2.d5 is false, is checked first. A
        // proxy whose realm differs in b from the target is refused with an exception. One whose
        // realm path (c.c) matches is returned unchanged, because its row is already in this
        // realm. Proxies from another path fall through and are copied like plain objects.
        if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
            io.realm.internal.x_2 proxy = (io.realm.internal.x_2) object;
            if (proxy.s3().d != null) {
                e_2 otherRealm = (e_2) proxy.s3().d;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // This is the same thread-local context O4 reads. q5 passes realm, row and column info
        // into it before each new M0_2() and clears it afterwards.
        ThreadLocal objectContexts = e_2.t;
        d_2 objectContext = (d_2) objectContexts.get();
        // The cache maps source objects to proxies already made in this call tree. Returning the
        // cached proxy keeps one row per source object when the same object is reached through
        // several links.
        io.realm.internal.x_2 cachedProxy = (io.realm.internal.x_2) cache.get(object);
        if (cachedProxy != null) {
            return (UnitModels.ChildQuestionDb) cachedProxy;
        }
        boolean updateExisting;
        M0_2 realmObject;
        // With update set, the row is looked up by id in column e. A null id matches the first row
        // whose id is null, and no match gives -1. For example, id 7 with no row holding 7 yields
        // -1, and the object is inserted instead.
        if (update) {
            Table table = realm.u.f(UnitModels.ChildQuestionDb.class);
            long primaryKeyColumn = columnInfo.e;
            Number primaryKey = object.getId();
            long objectKey;
            if (primaryKey == null) {
                objectKey = Table.nativeFindFirstNull(table.a, primaryKeyColumn);
            } else {
                long primaryKeyValue = primaryKey.longValue();
                objectKey = Table.nativeFindFirstInt(table.a, primaryKeyColumn, primaryKeyValue);
            }
            if (objectKey != -1L) {
                // The context is filled with the found row before new M0_2(), so O4 binds the
                // proxy to it. The finally clears the context even if construction throws, so a
                // later proxy on this thread does not pick up this row.
                try {
                    objectContext.b(realm, table.o(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new M0_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // update is true on this path, so the builder branch below writes over the found
                // row.
                updateExisting = update;
            } else {
                // No row with that id exists, so the insert branch runs even though update was
                // requested.
                updateExisting = false;
                realmObject = null;
            }
        } else {
            updateExisting = update;
            realmObject = null;
        }
        UnitModels.ChildQuestionDb result;
        // The update branch sets every column on one OsObjectBuilder and calls D() only after all
        // four links are resolved. Nested AnswersDb and UnitOptionsDb objects are copied with
        // update passed as literal true, and a null link goes to builder.l with its column instead
        // of builder.m.
        if (updateExisting) {
            Table table = realm.u.f(UnitModels.ChildQuestionDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.g(columnInfo.e, object.getId());
            builder.A(columnInfo.f, object.getText());
            builder.A(columnInfo.g, object.getTextSimplified());
            builder.A(columnInfo.h, object.getType());
            UnitModels.AnswersDb answers = object.getAnswers();
            m_2 realmSchema = realm.u;
            // Each link checks the cache first, so a target already copied in this call tree,
            // including one that links back here, is reused rather than copied again.
            if (answers == null) {
                builder.l(columnInfo.i);
            } else {
                UnitModels.AnswersDb cachedAnswers = (UnitModels.AnswersDb) cache.get(answers);
                if (cachedAnswers != null) {
                    builder.m(columnInfo.i, cachedAnswers);
                } else {
                    builder.m(columnInfo.i, A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), answers, true, cache, flags));
                }
            }
            UnitModels.AnswersDb correctAnswers = object.getCorrectAnswers();
            if (correctAnswers == null) {
                builder.l(columnInfo.j);
            } else {
                UnitModels.AnswersDb cachedCorrectAnswers = (UnitModels.AnswersDb) cache.get(correctAnswers);
                if (cachedCorrectAnswers != null) {
                    builder.m(columnInfo.j, cachedCorrectAnswers);
                } else {
                    builder.m(columnInfo.j, A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), correctAnswers, true, cache, flags));
                }
            }
            UnitModels.AnswersDb userAnswers = object.getUserAnswers();
            if (userAnswers == null) {
                builder.l(columnInfo.k);
            } else {
                UnitModels.AnswersDb cachedUserAnswers = (UnitModels.AnswersDb) cache.get(userAnswers);
                if (cachedUserAnswers != null) {
                    builder.m(columnInfo.k, cachedUserAnswers);
                } else {
                    builder.m(columnInfo.k, A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), userAnswers, true, cache, flags));
                }
            }
            builder.g(columnInfo.l, object.getUserScore());
            UnitModels.UnitOptionsDb options = object.getOptions();
            if (options == null) {
                builder.l(columnInfo.m);
            } else {
                UnitModels.UnitOptionsDb cachedOptions = (UnitModels.UnitOptionsDb) cache.get(options);
                if (cachedOptions != null) {
                    builder.m(columnInfo.m, cachedOptions);
                } else {
                    builder.m(columnInfo.m, I1.T5(realm, (H1_2) realmSchema.c(UnitModels.UnitOptionsDb.class), options, true, cache, flags));
                }
            }
            builder.g(columnInfo.n, object.getWeight());
            builder.D();
            // The result is the proxy bound to the existing row before the builder wrote to it.
            result = realmObject;
        } else {
            io.realm.internal.x_2 cachedObject = (io.realm.internal.x_2) cache.get(object);
            if (cachedObject != null) {
                result = (UnitModels.ChildQuestionDb) cachedObject;
            } else {
                // Scalars, including the nullable user_score and weight, go into the builder
                // before C() creates the row. Links are set afterwards through the new proxy's own
                // setters, once the row exists.
                Table table = realm.u.f(UnitModels.ChildQuestionDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.g(columnInfo.e, object.getId());
                builder.A(columnInfo.f, object.getText());
                builder.A(columnInfo.g, object.getTextSimplified());
                builder.A(columnInfo.h, object.getType());
                builder.g(columnInfo.l, object.getUserScore());
                builder.g(columnInfo.n, object.getWeight());
                UncheckedRow row = builder.C();
                d_2 newObjectContext = (d_2) objectContexts.get();
                m_2 realmSchema = realm.u;
                newObjectContext.b(realm, row, realmSchema.c(UnitModels.ChildQuestionDb.class), false, Collections.emptyList());
                M0_2 newObject = new M0_2();
                newObjectContext.a();
                // The new proxy is cached before any link is copied. A linked object whose own
                // links lead back here then finds it in the cache instead of recursing without
                // end.
                cache.put(object, newObject);
                UnitModels.AnswersDb answers = object.getAnswers();
                if (answers == null) {
                    newObject.t5(null);
                } else {
                    UnitModels.AnswersDb cachedAnswers = (UnitModels.AnswersDb) cache.get(answers);
                    if (cachedAnswers != null) {
                        newObject.t5(cachedAnswers);
                    } else {
                        // Nested copies in this branch pass the caller's update flag through,
                        // whereas the update branch always passes true.
                        newObject.t5(A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), answers, update, cache, flags));
                    }
                }
                UnitModels.AnswersDb correctAnswers = object.getCorrectAnswers();
                if (correctAnswers == null) {
                    newObject.u5(null);
                } else {
                    UnitModels.AnswersDb cachedCorrectAnswers = (UnitModels.AnswersDb) cache.get(correctAnswers);
                    if (cachedCorrectAnswers != null) {
                        newObject.u5(cachedCorrectAnswers);
                    } else {
                        newObject.u5(A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), correctAnswers, update, cache, flags));
                    }
                }
                UnitModels.AnswersDb userAnswers = object.getUserAnswers();
                if (userAnswers == null) {
                    newObject.setUserAnswers(null);
                } else {
                    UnitModels.AnswersDb cachedUserAnswers = (UnitModels.AnswersDb) cache.get(userAnswers);
                    if (cachedUserAnswers != null) {
                        newObject.setUserAnswers(cachedUserAnswers);
                    } else {
                        newObject.setUserAnswers(A0_2.k5(realm, (z0_2) realmSchema.c(UnitModels.AnswersDb.class), userAnswers, update, cache, flags));
                    }
                }
                UnitModels.UnitOptionsDb options = object.getOptions();
                if (options == null) {
                    newObject.v5(null);
                } else {
                    UnitModels.UnitOptionsDb cachedOptions = (UnitModels.UnitOptionsDb) cache.get(options);
                    if (cachedOptions != null) {
                        newObject.v5(cachedOptions);
                    } else {
                        newObject.v5(I1.T5(realm, (H1_2) realmSchema.c(UnitModels.UnitOptionsDb.class), options, update, cache, flags));
                    }
                }
                result = newObject;
            }
        }
        return result;
    }

    // Inserts or updates the row for the object and returns its object key.
    public static long r5(v_2 realm, UnitModels.ChildQuestionDb object, HashMap cache) {
        // A proxy already in a realm with the same path needs no write, so its existing object key
        // is returned. Unlike s5, this method does not check the cache for the object itself.
        if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
            io.realm.internal.x_2 proxy = (io.realm.internal.x_2) object;
            if (proxy.s3().d != null && ((e_2) proxy.s3().d).c.c.equals(realm.c.c)) {
                return ((io.realm.internal.z_2) proxy.s3().c).getObjectKey();
            }
        }
        // Looks up the row by id in column e using intValue() of the id. A null id matches the
        // first row with a null id.
        Table table = realm.u.f(UnitModels.ChildQuestionDb.class);
        long tablePointer = table.a;
        L0_2 columnInfo = (L0_2) realm.u.c(UnitModels.ChildQuestionDb.class);
        long primaryKeyColumn = columnInfo.e;
        long foundKey;
        if (object.getId() == null) {
            foundKey = Table.nativeFindFirstNull(tablePointer, primaryKeyColumn);
        } else {
            foundKey = Table.nativeFindFirstInt(tablePointer, primaryKeyColumn, object.getId().intValue());
        }
        // -1 means no row matched, so a new row is created keyed by the id. For example, id 12
        // absent gives a fresh row, id 12 present reuses its key, and the writes below overwrite
        // that row either way.
        long objectKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, object.getId()) : foundKey;
        // The key is cached before any link is written, so a recursive A0_2.l5 or I1.U5 call that
        // reaches this object again reuses the key. This cache holds Long keys, not proxies as in
        // q5.
        cache.put(object, objectKey);
        // Every column is written, and null values are stored as null, so updating an existing row
        // leaves no earlier value behind.
        String text = object.getText();
        if (text != null) {
            Table.nativeSetString(tablePointer, columnInfo.f, objectKey, text, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.f, objectKey, false);
        }
        String textSimplified = object.getTextSimplified();
        if (textSimplified != null) {
            Table.nativeSetString(tablePointer, columnInfo.g, objectKey, textSimplified, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.g, objectKey, false);
        }
        String type = object.getType();
        if (type != null) {
            Table.nativeSetString(tablePointer, columnInfo.h, objectKey, type, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.h, objectKey, false);
        }
        // A link uses the target's cached key if there is one. Otherwise the target is written
        // first through A0_2.l5 and its returned key is used. A null target clears the link.
        UnitModels.AnswersDb answers = object.getAnswers();
        if (answers != null) {
            Long cachedKey = (Long) cache.get(answers);
            Long linkKey = cachedKey == null ? Long.valueOf(A0_2.l5(realm, answers, cache)) : cachedKey;
            Table.nativeSetLink(tablePointer, columnInfo.i, objectKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tablePointer, columnInfo.i, objectKey);
        }
        UnitModels.AnswersDb correctAnswers = object.getCorrectAnswers();
        if (correctAnswers != null) {
            Long cachedKey = (Long) cache.get(correctAnswers);
            Long linkKey = cachedKey == null ? Long.valueOf(A0_2.l5(realm, correctAnswers, cache)) : cachedKey;
            Table.nativeSetLink(tablePointer, columnInfo.j, objectKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tablePointer, columnInfo.j, objectKey);
        }
        UnitModels.AnswersDb userAnswers = object.getUserAnswers();
        if (userAnswers != null) {
            Long cachedKey = (Long) cache.get(userAnswers);
            Long linkKey = cachedKey == null ? Long.valueOf(A0_2.l5(realm, userAnswers, cache)) : cachedKey;
            Table.nativeSetLink(tablePointer, columnInfo.k, objectKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tablePointer, columnInfo.k, objectKey);
        }
        // user_score and weight arrive as boxed Numbers and are stored through longValue(); null
        // is written as a null cell.
        Number userScore = object.getUserScore();
        if (userScore != null) {
            Table.nativeSetLong(tablePointer, columnInfo.l, objectKey, userScore.longValue(), false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.l, objectKey, false);
        }
        UnitModels.UnitOptionsDb options = object.getOptions();
        if (options != null) {
            Long cachedKey = (Long) cache.get(options);
            Long linkKey = cachedKey == null ? Long.valueOf(I1.U5(realm, options, cache)) : cachedKey;
            Table.nativeSetLink(tablePointer, columnInfo.m, objectKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tablePointer, columnInfo.m, objectKey);
        }
        Number weight = object.getWeight();
        if (weight != null) {
            Table.nativeSetLong(tablePointer, columnInfo.n, objectKey, weight.longValue(), false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.n, objectKey, false);
        }
        // The key returned is the same one put in the cache above, so callers linking to this row
        // can use either.
        return objectKey;
    }

    // Inserts or updates the rows for all objects not yet in the cache.
    public static void s5(v_2 realm, Iterator iterator, HashMap cache) {
        // The table, its native pointer and the column info are fetched once and reused for every
        // object, whereas r5 fetches them on each call.
        Table table = realm.u.f(UnitModels.ChildQuestionDb.class);
        long tablePointer = table.a;
        L0_2 columnInfo = (L0_2) realm.u.c(UnitModels.ChildQuestionDb.class);
        long primaryKeyColumn = columnInfo.e;
        while (iterator.hasNext()) {
            UnitModels.ChildQuestionDb object = (UnitModels.ChildQuestionDb) iterator.next();
            // Objects already in the cache, from an earlier item or a recursive link write, are
            // skipped, so an object that appears twice in the iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // For a proxy from a realm with the same path, only the existing key is recorded, so
            // later links to it resolve without a write.
            if (object instanceof io.realm.internal.x_2 && !N_2.d5(object)) {
                io.realm.internal.x_2 proxy = (io.realm.internal.x_2) object;
                if (proxy.s3().d != null && ((e_2) proxy.s3().d).c.c.equals(realm.c.c)) {
                    cache.put(object, ((io.realm.internal.z_2) proxy.s3().c).getObjectKey());
                    continue;
                }
            }
            // From here each object follows the same steps as r5: find or create the row by id,
            // cache its key, then overwrite every column and link.
            long objectKey;
            if (object.getId() == null) {
                objectKey = Table.nativeFindFirstNull(tablePointer, primaryKeyColumn);
            } else {
                objectKey = Table.nativeFindFirstInt(tablePointer, primaryKeyColumn, object.getId().intValue());
            }
            if (objectKey == -1L) {
                objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, object.getId());
            }
            cache.put(object, objectKey);
            String text = object.getText();
            if (text != null) {
                Table.nativeSetString(tablePointer, columnInfo.f, objectKey, text, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.f, objectKey, false);
            }
            String textSimplified = object.getTextSimplified();
            if (textSimplified != null) {
                Table.nativeSetString(tablePointer, columnInfo.g, objectKey, textSimplified, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.g, objectKey, false);
            }
            String type = object.getType();
            if (type != null) {
                Table.nativeSetString(tablePointer, columnInfo.h, objectKey, type, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.h, objectKey, false);
            }
            UnitModels.AnswersDb answers = object.getAnswers();
            if (answers != null) {
                Long linkKey = (Long) cache.get(answers);
                if (linkKey == null) {
                    linkKey = A0_2.l5(realm, answers, cache);
                }
                Table.nativeSetLink(tablePointer, columnInfo.i, objectKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePointer, columnInfo.i, objectKey);
            }
            UnitModels.AnswersDb correctAnswers = object.getCorrectAnswers();
            if (correctAnswers != null) {
                Long linkKey = (Long) cache.get(correctAnswers);
                if (linkKey == null) {
                    linkKey = A0_2.l5(realm, correctAnswers, cache);
                }
                Table.nativeSetLink(tablePointer, columnInfo.j, objectKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePointer, columnInfo.j, objectKey);
            }
            UnitModels.AnswersDb userAnswers = object.getUserAnswers();
            if (userAnswers != null) {
                Long linkKey = (Long) cache.get(userAnswers);
                if (linkKey == null) {
                    linkKey = A0_2.l5(realm, userAnswers, cache);
                }
                Table.nativeSetLink(tablePointer, columnInfo.k, objectKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePointer, columnInfo.k, objectKey);
            }
            Number userScore = object.getUserScore();
            if (userScore != null) {
                Table.nativeSetLong(tablePointer, columnInfo.l, objectKey, userScore.longValue(), false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.l, objectKey, false);
            }
            UnitModels.UnitOptionsDb options = object.getOptions();
            if (options != null) {
                Long linkKey = (Long) cache.get(options);
                if (linkKey == null) {
                    linkKey = I1.U5(realm, options, cache);
                }
                Table.nativeSetLink(tablePointer, columnInfo.m, objectKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePointer, columnInfo.m, objectKey);
            }
            Number weight = object.getWeight();
            if (weight != null) {
                Table.nativeSetLong(tablePointer, columnInfo.n, objectKey, weight.longValue(), false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.n, objectKey, false);
            }
        }
    }

    // Takes the column info and realm state prepared for this proxy in the current object context.
    @Override
    public final void O4() {
        // Returns at once if l is already set, so calling it again keeps the first row and realm.
        if (l != null) {
            return;
        }
        // Reads the same thread-local context that q5 passes realm, row and column info into
        // before each new M0_2(). Context field c becomes k, and the other fields are copied into
        // a fresh state object.
        d_2 objectContext = (d_2) e_2.t.get();
        k = (L0_2) objectContext.c;
        com.instabug.library.m_2 state = new com.instabug.library.m_2(2);
        l = state;
        // Getters later cast l.d to e_2 and l.c to z_2, so context fields a and b must hold
        // objects of those types.
        state.d = objectContext.a;
        state.c = objectContext.b;
        state.b = objectContext.d;
        state.e = objectContext.e;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Only an exact M0_2 class match can be equal, so a subclass or any other model proxy
            // compares unequal.
            Class otherClass = o.getClass();
            if (M0_2.class == otherClass) {
                M0_2 other = (M0_2) o;
                e_2 realm = (e_2) l.d;
                e_2 otherRealm = (e_2) other.l.d;
                // Two proxies are equal only when realm path, s(), version ID, table name and
                // object key all match. The path check counts two null paths as equal. Two proxies
                // on the same row with different version IDs compare unequal.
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
                // Table names are compared null-safely, like the paths, before the object keys are
                // compared.
                String tableName = ((io.realm.internal.z_2) l.c).getTable().m();
                String otherTableName = ((io.realm.internal.z_2) other.l.c).getTable().m();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return ((io.realm.internal.z_2) l.c).getObjectKey() == ((io.realm.internal.z_2) other.l.c).getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final UnitModels.AnswersDb getAnswers() {
        ((e_2) this.l.d).d();
        // A null link returns null. Otherwise the target key from getLink is passed with the
        // AnswersDb class to the realm's g(...), and the result is cast to AnswersDb.
        if (((io.realm.internal.z_2) this.l.c).isNullLink(k.i)) {
            return null;
        }
        com.instabug.library.m_2 state = this.l;
        return (UnitModels.AnswersDb) ((e_2) state.d).g(UnitModels.AnswersDb.class, ((io.realm.internal.z_2) state.c).getLink(k.i), Collections.emptyList());
    }

    @Override
    public final UnitModels.AnswersDb getCorrectAnswers() {
        ((e_2) this.l.d).d();
        // Same pattern as getAnswers, reading column j.
        if (((io.realm.internal.z_2) this.l.c).isNullLink(k.j)) {
            return null;
        }
        com.instabug.library.m_2 state = this.l;
        return (UnitModels.AnswersDb) ((e_2) state.d).g(UnitModels.AnswersDb.class, ((io.realm.internal.z_2) state.c).getLink(k.j), Collections.emptyList());
    }

    @Override
    public final UnitModels.UnitOptionsDb getOptions() {
        ((e_2) this.l.d).d();
        // Same pattern as getAnswers, reading column m and casting to UnitOptionsDb.
        if (((io.realm.internal.z_2) this.l.c).isNullLink(k.m)) {
            return null;
        }
        com.instabug.library.m_2 state = this.l;
        return (UnitModels.UnitOptionsDb) ((e_2) state.d).g(UnitModels.UnitOptionsDb.class, ((io.realm.internal.z_2) state.c).getLink(k.m), Collections.emptyList());
    }

    @Override
    public final int hashCode() {
        // Uses the same path, table name and object key that equals checks, so equal proxies
        // always hash alike. s() and the version are left out, which cannot make equal objects
        // hash differently.
        com.instabug.library.m_2 state = this.l;
        String path = ((e_2) state.d).c.c;
        String tableName = ((io.realm.internal.z_2) state.c).getTable().m();
        long objectKey = ((io.realm.internal.z_2) this.l.c).getObjectKey();
        // 527 is 17 times 31. The key is folded as its high half xor itself. For example, key 5
        // gives 5, while key 4294967297 (2^32 + 1) gives 1 xor 4294967297 = 4294967296, which
        // casts to 0.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String getType() {
        ((e_2) l.d).d();
        // Reads column h, the property stored as _type.
        return ((io.realm.internal.z_2) l.c).getString(k.h);
    }

    @Override
    public final UnitModels.AnswersDb getUserAnswers() {
        ((e_2) this.l.d).d();
        // Same pattern as getAnswers, reading column k.
        if (((io.realm.internal.z_2) this.l.c).isNullLink(k.k)) {
            return null;
        }
        com.instabug.library.m_2 state = this.l;
        return (UnitModels.AnswersDb) ((e_2) state.d).g(UnitModels.AnswersDb.class, ((io.realm.internal.z_2) state.c).getLink(k.k), Collections.emptyList());
    }

    @Override
    public final Integer getId() {
        ((e_2) l.d).d();
        // A null cell maps to null. Otherwise the stored long is narrowed to int, so a stored
        // 4294967303 (2^32 + 7) reads back as 7.
        if (((io.realm.internal.z_2) l.c).isNull(k.e)) {
            return null;
        }
        return (int) ((io.realm.internal.z_2) l.c).getLong(k.e);
    }

    @Override
    public final String getText() {
        ((e_2) l.d).d();
        return ((io.realm.internal.z_2) l.c).getString(k.f);
    }

    @Override
    public final String getTextSimplified() {
        ((e_2) l.d).d();
        return ((io.realm.internal.z_2) l.c).getString(k.g);
    }

    @Override
    public final Integer getUserScore() {
        ((e_2) l.d).d();
        // Like getId, reading column l: null stays null and other values are narrowed to int.
        if (((io.realm.internal.z_2) l.c).isNull(k.l)) {
            return null;
        }
        return (int) ((io.realm.internal.z_2) l.c).getLong(k.l);
    }

    @Override
    public final Integer getWeight() {
        ((e_2) l.d).d();
        // Like getId, reading column n.
        if (((io.realm.internal.z_2) l.c).isNull(k.n)) {
            return null;
        }
        return (int) ((io.realm.internal.z_2) l.c).getLong(k.n);
    }

    @Override
    public final void setUserAnswers(UnitModels.AnswersDb value) {
        // There are two paths. When l.a is true, the link is written through the table's x(...)
        // using this row's key. Otherwise the realm's d() runs, and the link is written with
        // setLink on the row.
        com.instabug.library.m_2 state = this.l;
        e_2 baseRealm = (e_2) state.d;
        v_2 realm = (v_2) baseRealm;
        if (state.a) {
            // With l.a set, nothing is written unless l.b is true, and nothing is written if
            // _user_answers, the internal name from the static block, is in the list l.e.
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_user_answers")) {
                return;
            }
            // A value that is not already a proxy is passed through realm.D. The result is then
            // cast to x_2 so its object key can be read from s3().c.
            if (value != null && !(value instanceof io.realm.internal.x_2)) {
                value = (UnitModels.AnswersDb) realm.D(value);
            }
            com.instabug.library.m_2 currentState = this.l;
            io.realm.internal.z_2 row = (io.realm.internal.z_2) currentState.c;
            if (value == null) {
                row.nullifyLink(k.k);
                return;
            }
            // l.a(value) runs before the link is written, on both paths.
            currentState.a(value);
            row.getTable()
                    .x(k.k, row.getObjectKey(),
                    ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (value == null) {
            ((io.realm.internal.z_2) this.l.c).nullifyLink(k.k);
            return;
        }
        this.l.a(value);
        ((io.realm.internal.z_2) this.l.c)
                .setLink(k.k, ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
    }

    @Override
    public final com.instabug.library.m_2 s3() {
        // Returns l, through which other code reaches this proxy's realm and row as s3().d and
        // s3().c. It is null until O4 has run.
        return l;
    }

    /**
     * Link setter for answers (column i, internal name _answers). It follows the same steps as
     * setUserAnswers, and q5 calls it to link a freshly created proxy.
     */
    public final void t5(UnitModels.AnswersDb value) {
        com.instabug.library.m_2 state = this.l;
        e_2 baseRealm = (e_2) state.d;
        v_2 realm = (v_2) baseRealm;
        if (state.a) {
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_answers")) {
                return;
            }
            if (value != null && !(value instanceof io.realm.internal.x_2)) {
                value = (UnitModels.AnswersDb) realm.D(value);
            }
            com.instabug.library.m_2 currentState = this.l;
            io.realm.internal.z_2 row = (io.realm.internal.z_2) currentState.c;
            if (value == null) {
                row.nullifyLink(k.i);
                return;
            }
            currentState.a(value);
            row.getTable()
                    .x(k.i, row.getObjectKey(),
                    ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (value == null) {
            ((io.realm.internal.z_2) this.l.c).nullifyLink(k.i);
            return;
        }
        this.l.a(value);
        ((io.realm.internal.z_2) this.l.c)
                .setLink(k.i, ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
    }

    @Override
    public final String toString() {
        // An object that N_2.e5 rejects prints only Invalid object, and its row is never read.
        if (!N_2.e5(this)) {
            return "Invalid object";
        }
        // Links print only the target class name or null, not their contents, so a cycle between
        // linked objects cannot recurse here. The weight value and the closing brackets are passed
        // separately to appendAndBuild.
        return ToStringUtils.ListHelper.appendAndBuild(new StringBuilder("ChildQuestionDb = proxy[{id:").append(getId() != null ? (Object) getId() : "null")
                .append("},{text:").append(getText() != null ? getText() : "null").append("},{text_simplified:")
                .append(getTextSimplified() != null ? getTextSimplified() : "null").append("},{_type:").append(getType() != null ? getType() : "null")
                .append("},{_answers:").append(getAnswers() != null ? "AnswersDb" : "null").append("},{_correct_answers:")
                .append(getCorrectAnswers() != null ? "AnswersDb" : "null").append("},{_user_answers:")
                .append(getUserAnswers() == null ? "null" : "AnswersDb").append("},{user_score:")
                .append(getUserScore() != null ? (Object) getUserScore() : "null").append("},{_options:")
                .append(getOptions() != null ? "UnitOptionsDb" : "null").append("},{weight:"), getWeight() != null ? getWeight() : "null",
                "}]");
    }

    /**
     * Link setter for correct_answers (column j, internal name _correct_answers), with the same
     * steps as setUserAnswers. q5 calls it when linking a new proxy.
     */
    public final void u5(UnitModels.AnswersDb value) {
        com.instabug.library.m_2 state = this.l;
        e_2 baseRealm = (e_2) state.d;
        v_2 realm = (v_2) baseRealm;
        if (state.a) {
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_correct_answers")) {
                return;
            }
            if (value != null && !(value instanceof io.realm.internal.x_2)) {
                value = (UnitModels.AnswersDb) realm.D(value);
            }
            com.instabug.library.m_2 currentState = this.l;
            io.realm.internal.z_2 row = (io.realm.internal.z_2) currentState.c;
            if (value == null) {
                row.nullifyLink(k.j);
                return;
            }
            currentState.a(value);
            row.getTable()
                    .x(k.j, row.getObjectKey(),
                    ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (value == null) {
            ((io.realm.internal.z_2) this.l.c).nullifyLink(k.j);
            return;
        }
        this.l.a(value);
        ((io.realm.internal.z_2) this.l.c)
                .setLink(k.j, ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
    }

    /**
     * Link setter for options (column m, internal name _options), with the same steps as
     * setUserAnswers. A value that is not a proxy is passed through realm.D and cast to
     * UnitOptionsDb.
     */
    public final void v5(UnitModels.UnitOptionsDb value) {
        com.instabug.library.m_2 state = this.l;
        e_2 baseRealm = (e_2) state.d;
        v_2 realm = (v_2) baseRealm;
        if (state.a) {
            if (!state.b) {
                return;
            }
            if (((List) state.e).contains("_options")) {
                return;
            }
            if (value != null && !(value instanceof io.realm.internal.x_2)) {
                value = (UnitModels.UnitOptionsDb) realm.D(value);
            }
            com.instabug.library.m_2 currentState = this.l;
            io.realm.internal.z_2 row = (io.realm.internal.z_2) currentState.c;
            if (value == null) {
                row.nullifyLink(k.m);
                return;
            }
            currentState.a(value);
            row.getTable()
                    .x(k.m, row.getObjectKey(),
                    ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
            return;
        }
        baseRealm.d();
        if (value == null) {
            ((io.realm.internal.z_2) this.l.c).nullifyLink(k.m);
            return;
        }
        this.l.a(value);
        ((io.realm.internal.z_2) this.l.c)
                .setLink(k.m, ((io.realm.internal.z_2) ((io.realm.internal.x_2) value).s3().c).getObjectKey());
    }
}
