/*
 * Stores and loads CourseUnitDb objects as rows of a Realm table. The static block describes the
 * table's 39 properties. copyOrUpdate, insert and insertOrUpdate write an in-memory CourseUnitDb
 * into a Realm, together with its two question lists and each non-null options, compatibility,
 * delay-availability, video, extra-params, assignment, ILT and craft object. copyOrUpdate returns
 * a live proxy, while insert and insertOrUpdate use native Table calls and deal only in row keys.
 * All three share a cache keyed by source object, so a child reached twice is written once and a
 * cycle ends at the cached result. Each instance reads and writes its row through proxyState and
 * columnInfo, which realm$injectObjectContext fills from the thread-local BaseRealm.objectContext
 * that copyOrUpdate sets just before it constructs a proxy and clears just after.
 */
package io.realm;

import com.instabug.library.ProxyState;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.sync.CourseAccessMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends the model class, so every overridden getter and setter reads or writes the backing row
 * instead of a Java field. Because it implements RealmObjectProxy, the static copy and insert
 * methods can tell a live instance from a plain model object with instanceof.
 */
public final class CourseUnitDbRealmProxy extends UnitModels.CourseUnitDb implements RealmObjectProxy {
    /**
     * The table layout built once in the static block below. It is final and static, so one
     * property list serves every instance for the life of the class.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys used by every accessor to find its cell in the row. It stays null until
     * realm$injectObjectContext casts the context's columnInfo into it, so no getter or setter can
     * run before that.
     */
    public CourseUnitDbColumnInfo columnInfo;
    /**
     * Holds this instance's realm, row, managed and valid flags, and excluded field names. It is
     * null until realm$injectObjectContext assigns it, and that null check is also what keeps the
     * injection from running twice.
     */
    public ProxyState proxyState;
    /**
     * Cached list view returned by getQuestionsDecrypted. It is created on the first call and
     * handed back unchanged afterwards, so every caller shares one instance.
     */
    public RealmList questionsDecryptedList;
    /**
     * Cached list view for the plaintext questions. It follows the same lazy, create-once rule as
     * questionsDecryptedList.
     */
    public RealmList questionsPlaintextList;

    static {
        // The 39 given here equals the number of properties added below. Each call's first string
        // is either empty or an underscored name. Those underscored names are the ones the link
        // and list setters look up in excludeFields, and the ones toString prints as labels.
        CourseAccessMapper mapper = new CourseAccessMapper("CourseUnitDb", 39);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Of all the properties, only id is registered with both its first and last flags set.
        // Apart from id, only hasBeenShuffled sets the last flag, and these two are the only
        // properties whose getters return a primitive without an isNull check. The id column is
        // also the one searched with nativeFindFirstInt in copyOrUpdate, insert and
        // insertOrUpdate.
        mapper.addPersistedProperty("", "id", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        mapper.addPersistedProperty("", "name", stringType, false, false, false);
        mapper.addPersistedProperty("_typeInternal", "typeInternal", stringType, false, false, false);
        mapper.addPersistedProperty("_typeActual", "typeActual", stringType, false, false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // A list link names its element class as the last argument. Both question lists point at
        // QuestionDb, so copyOrUpdate and insert send their elements to QuestionDbProxy.
        mapper.addPersistedLinkProperty("__questionsDecrypted", "_questionsDecrypted", listType, "QuestionDb");
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        mapper.addPersistedProperty("", "hasBeenShuffled", booleanType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // A single link of type OBJECT names its target class in the same way. Each such link gets
        // its own proxy call when the object is copied or inserted.
        mapper.addPersistedLinkProperty("_options", "options", objectType, "UnitOptionsDb");
        mapper.addPersistedProperty("", "sequental", booleanType, false, false, false);
        mapper.addPersistedProperty("_completion", "completion", stringType, false, false, false);
        mapper.addPersistedProperty("", "mobile_compatible", booleanType, false, false, false);
        mapper.addPersistedProperty("", "offline_compatible", booleanType, false, false, false);
        mapper.addPersistedProperty("", "status", stringType, false, false, false);
        mapper.addPersistedLinkProperty("_compatibility", "compatibility", objectType, "UnitCompatibilityDb");
        mapper.addPersistedProperty("", "maxtimeallowed", integerType, false, false, false);
        mapper.addPersistedProperty("", "timelimitaction", stringType, false, false, false);
        mapper.addPersistedProperty("", "completion_threshold", integerType, false, false, false);
        mapper.addPersistedProperty("", "unit_content_id", integerType, false, false, false);
        mapper.addPersistedProperty("", "temporary", integerType, false, false, false);
        mapper.addPersistedProperty("", "divider", booleanType, false, false, false);
        mapper.addPersistedProperty("", "divider_id", integerType, false, false, false);
        mapper.addPersistedLinkProperty("_delay_availability", "delay_availability", objectType, "UnitDelayAvailabilityDb");
        mapper.addPersistedProperty("", "sample", booleanType, false, false, false);
        mapper.addPersistedProperty("", "dataInternal", stringType, false, false, false);
        mapper.addPersistedProperty("_completion_status", "completion_status", stringType, false, false, false);
        mapper.addPersistedProperty("", "completion_date", stringType, false, false, false);
        mapper.addPersistedProperty("", "completion_timestamp", integerType, false, false, false);
        // completion_score is the only FLOAT property. Its getter, setter and insert path use the
        // float row and table calls instead of the long ones.
        mapper.addPersistedProperty("", "completion_score", RealmFieldType.FLOAT, false, false, false);
        mapper.addPersistedProperty("", "attempts_so_far", integerType, false, false, false);
        mapper.addPersistedProperty("", "questions", stringType, false, false, false);
        mapper.addPersistedProperty("", "marketplace_course", booleanType, false, false, false);
        mapper.addPersistedProperty("", "file", stringType, false, false, false);
        mapper.addPersistedLinkProperty("_video", "video", objectType, "UnitVideoDb");
        mapper.addPersistedLinkProperty("_questions_plaintext", "questions_plaintext", listType, "QuestionDb");
        mapper.addPersistedLinkProperty("_extra_params", "extra_params", objectType, "ExtraParamsDb");
        mapper.addPersistedLinkProperty("_assignment", "assignment", objectType, "AssignmentDb");
        mapper.addPersistedLinkProperty("_ilt", "ilt", objectType, "ILTDb");
        mapper.addPersistedLinkProperty("_craft", "craft", objectType, "CraftDb");
        mapper.addPersistedProperty("", "requires_initialization", booleanType, false, false, false);
        mapper.addPersistedProperty("", "always_requires_initialization", booleanType, false, false, false);
        // Built once when the class loads. Adding a property means adding it here, in columnInfo,
        // in the copy and insert paths, and in toString.
        expectedObjectSchemaInfo = mapper.build();
    }

    /**
     * The body dereferences proxyState, so proxyState must already be assigned when this runs. In
     * this class the only place that assigns it is realm$injectObjectContext, which reads the
     * thread-local context that copyOrUpdate sets right before each new proxy is created.
     */
    public CourseUnitDbRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed CourseUnitDb for object. A live, unfrozen proxy already in a realm on the
     * same path is returned unchanged, and one owned by another thread throws. With update set and
     * a row holding the same id, that row is rewritten through one OsObjectBuilder and its new
     * proxy is returned. Otherwise a row is built from the scalar fields, wrapped in a new proxy,
     * and the lists and links are then assigned through that proxy's setters. cache maps each
     * source object to its result across the whole recursive call tree.
     */
    public static UnitModels.CourseUnitDb copyOrUpdate(Realm realm, CourseUnitDbColumnInfo columnInfo, UnitModels.CourseUnitDb object, boolean update, HashMap cache, Set excludeFields) {
        boolean updateExisting;
        UnitModels.CourseUnitDb result;
        CourseUnitDbRealmProxy newObj;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only live proxies are checked here. A frozen object, or a proxy with no realm, skips
            // the checks and is copied field by field like a plain model object.
            if (!RealmObject.isFrozen(object) && (BaseRealm) proxy.realmGet$proxyState().realm != null) {
                BaseRealm realm2 = (BaseRealm) proxy.realmGet$proxyState().realm;
                // The thread is compared before the path, so an object from another thread is
                // rejected even if its realm points at the same file.
                if (realm2.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realm2.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // Same thread and same canonical path means the object already lives in this
                    // realm, so it is returned without copying. Same thread but a different path
                    // falls through and is copied into this realm.
                    return object;
                }
            }
        }
        // threadLocal is kept in a local variable because the create branch reads the same context
        // again after the new row exists.
        ThreadLocal threadLocal = BaseRealm.objectContext;
        RealmObjectContext context = (RealmObjectContext) threadLocal.get();
        // A source object already copied earlier in this call tree returns its earlier result.
        // This is what ends the recursion when links form a cycle.
        RealmObjectProxy proxy2 = (RealmObjectProxy) cache.get(object);
        if (proxy2 != null) {
            return (UnitModels.CourseUnitDb) proxy2;
        }
        // Only update mode searches for an existing row by primary key. With update false, a new
        // row is always built.
        if (update) {
            Table table = realm.schema.getTable(UnitModels.CourseUnitDb.class);
            long idColumn = columnInfo.id;
            long key = object.getId();
            // nativeFindFirstInt yields -1 when no row holds this id. For example, copying an
            // object with id 42 into a table that has no row 42 gives -1, so updateExisting is set
            // to false and the create branch runs even though update was true.
            long pkRowIndex = Table.nativeFindFirstInt(table.a, idColumn, key);
            if (pkRowIndex != -1) {
                try {
                    // The context must be set before the proxy is constructed, because the proxy's
                    // state is taken from this thread-local. The finally block clears it even if
                    // construction throws, so a later proxy on this thread cannot pick up this
                    // row.
                    context.set(realm, table.o(pkRowIndex), columnInfo, false, Collections.emptyList());
                    newObj = new CourseUnitDbRealmProxy();
                    // The new proxy is cached before any child is copied. A child whose links lead
                    // back to this object then gets this proxy from cache instead of recursing
                    // again.
                    cache.put(object, newObj);
                } finally {
                    context.clear();
                }
                // updateExisting is copied from update, which is true on this path, so the builder
                // branch below runs only when a matching row was found.
                updateExisting = update;
            } else {
                updateExisting = false;
                newObj = null;
            }
        } else {
            updateExisting = update;
            newObj = null;
        }
        // Update branch. Every column, including links and lists, is staged in one builder against
        // the found row, and the proxy created above is returned. Nested objects are resolved
        // before they are staged, so the builder only ever receives managed targets.
        if (updateExisting) {
            Table table = realm.schema.getTable(UnitModels.CourseUnitDb.class);
            // excludeFields goes to the builder and to every nested copy call, so the same
            // exclusions apply at each level of the object graph.
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.g(columnInfo.id, object.getId());
            builder.A(columnInfo.name, object.getName());
            builder.A(columnInfo.typeInternal, object.getTypeInternal());
            builder.A(columnInfo.typeActual, object.getTypeActual());
            // Each question is replaced by its cached copy or copied with update forced to true.
            // The builder receives the rebuilt list of managed questions, not the caller's list.
            RealmList questionsDecrypted = object.getQuestionsDecrypted();
            RealmSchema schema = realm.schema;
            if (questionsDecrypted != null) {
                RealmList questionsDecrypted2 = new RealmList();
                for (int i = 0; i < questionsDecrypted.size(); i++) {
                    UnitModels.QuestionDb newObj0 = (UnitModels.QuestionDb) questionsDecrypted.get(i);
                    UnitModels.QuestionDb newObj1 = (UnitModels.QuestionDb) cache.get(newObj0);
                    if (newObj1 != null) {
                        questionsDecrypted2.add(newObj1);
                    } else {
                        questionsDecrypted2.add(QuestionDbProxy.copyOrUpdate(realm, (QuestionDbColumnInfo) schema.getColumnInfo(UnitModels.QuestionDb.class), newObj0, true, cache, excludeFields));
                    }
                }
                builder.s(columnInfo.questionsDecrypted, questionsDecrypted2);
            } else {
                // A null source list is staged as a new empty RealmList rather than left out of
                // the builder.
                builder.s(columnInfo.questionsDecrypted, new RealmList());
            }
            builder.a(columnInfo.hasBeenShuffled, object.getHasBeenShuffled());
            UnitModels.UnitOptionsDb options = object.getOptions();
            // A null link takes a separate builder call that receives only the column. A non-null
            // link is staged with its cached copy or a freshly copied target.
            if (options == null) {
                builder.l(columnInfo.options);
            } else {
                UnitModels.UnitOptionsDb newObj2 = (UnitModels.UnitOptionsDb) cache.get(options);
                if (newObj2 != null) {
                    builder.m(columnInfo.options, newObj2);
                } else {
                    // UnitOptionsDb is copied with update forced to true here. The create branch
                    // below passes the caller's update flag instead.
                    builder.m(columnInfo.options, UnitOptionsDbProxy.copyOrUpdate(realm, (LargeModelColumnInfo2) schema.getColumnInfo(UnitModels.UnitOptionsDb.class), options, true, cache, excludeFields));
                }
            }
            builder.a(columnInfo.sequental, object.getSequental());
            builder.A(columnInfo.completion, object.getCompletion());
            builder.a(columnInfo.mobileCompatible, object.getMobileCompatible());
            builder.a(columnInfo.offlineCompatible, object.getOfflineCompatible());
            builder.A(columnInfo.status, object.getStatus());
            UnitModels.UnitCompatibilityDb compatibility = object.getCompatibility();
            if (compatibility == null) {
                builder.l(columnInfo.compatibility);
            } else {
                UnitModels.UnitCompatibilityDb newObj3 = (UnitModels.UnitCompatibilityDb) cache.get(compatibility);
                if (newObj3 != null) {
                    builder.m(columnInfo.compatibility, newObj3);
                } else {
                    // This copyOrUpdate overload takes no update flag, unlike the options and
                    // question copies. The same is true for delay availability and craft.
                    builder.m(columnInfo.compatibility, UnitCompatibilityDbProxy.copyOrUpdate(realm, (UnitCompatibilityDbColumnInfo) schema.getColumnInfo(UnitModels.UnitCompatibilityDb.class), compatibility, cache, excludeFields));
                }
            }
            builder.g(columnInfo.maxtimeallowed, object.getMaxtimeallowed());
            builder.A(columnInfo.timelimitaction, object.getTimelimitaction());
            builder.g(columnInfo.completionThreshold, object.getCompletionThreshold());
            builder.g(columnInfo.unitContentId, object.getUnitContentId());
            builder.g(columnInfo.temporary, object.getTemporary());
            builder.a(columnInfo.divider, object.getDivider());
            builder.g(columnInfo.dividerId, object.getDividerId());
            UnitModels.UnitDelayAvailabilityDb delayAvailability = object.getDelayAvailability();
            if (delayAvailability == null) {
                builder.l(columnInfo.delayAvailability);
            } else {
                UnitModels.UnitDelayAvailabilityDb newObj4 = (UnitModels.UnitDelayAvailabilityDb) cache.get(delayAvailability);
                if (newObj4 != null) {
                    builder.m(columnInfo.delayAvailability, newObj4);
                } else {
                    builder.m(columnInfo.delayAvailability, UnitDelayAvailabilityDbProxy.copyOrUpdate(realm, (UnitDelayAvailabilityDbColumnInfo) schema.getColumnInfo(UnitModels.UnitDelayAvailabilityDb.class), delayAvailability, cache, excludeFields));
                }
            }
            builder.a(columnInfo.sample, object.getSample());
            builder.A(columnInfo.dataInternal, object.getDataInternal());
            builder.A(columnInfo.completionStatus, object.getCompletionStatus());
            builder.A(columnInfo.completionDate, object.getCompletionDate());
            builder.k(columnInfo.completionTimestamp, object.getCompletionTimestamp());
            builder.d(columnInfo.completionScore, object.getCompletionScore());
            builder.g(columnInfo.attemptsSoFar, object.getAttemptsSoFar());
            builder.A(columnInfo.questions, object.getQuestions());
            builder.a(columnInfo.marketplaceCourse, object.getMarketplaceCourse());
            builder.A(columnInfo.file, object.getFile());
            UnitModels.UnitVideoDb video = object.getVideo();
            if (video == null) {
                builder.l(columnInfo.video);
            } else {
                UnitModels.UnitVideoDb newObj5 = (UnitModels.UnitVideoDb) cache.get(video);
                if (newObj5 != null) {
                    builder.m(columnInfo.video, newObj5);
                } else {
                    // In the update branch, video, extra params and ILT are copied through
                    // overloads that take no columnInfo argument.
                    long videoColumn = columnInfo.video;
                    UnitVideoDbColumnInfo videoColumnInfo = (UnitVideoDbColumnInfo) schema.getColumnInfo(UnitModels.UnitVideoDb.class);
                    builder.m(videoColumn, UnitVideoDbProxy.copyOrUpdate(realm, video, true, cache, excludeFields));
                }
            }
            // The plaintext list follows the same rules as the decrypted list: cached or copied
            // elements with update true, and an empty RealmList when the source is null.
            RealmList questionsPlaintext = object.getQuestionsPlaintext();
            if (questionsPlaintext != null) {
                RealmList questionsPlaintext2 = new RealmList();
                for (int i = 0; i < questionsPlaintext.size(); i++) {
                    UnitModels.QuestionDb newObj01 = (UnitModels.QuestionDb) questionsPlaintext.get(i);
                    UnitModels.QuestionDb newObj11 = (UnitModels.QuestionDb) cache.get(newObj01);
                    if (newObj11 != null) {
                        questionsPlaintext2.add(newObj11);
                    } else {
                        questionsPlaintext2.add(QuestionDbProxy.copyOrUpdate(realm, (QuestionDbColumnInfo) schema.getColumnInfo(UnitModels.QuestionDb.class), newObj01, true, cache, excludeFields));
                    }
                }
                builder.s(columnInfo.questionsPlaintext, questionsPlaintext2);
            } else {
                builder.s(columnInfo.questionsPlaintext, new RealmList());
            }
            UnitModels.ExtraParamsDb extraParams = object.getExtraParams();
            if (extraParams == null) {
                builder.l(columnInfo.extraParams);
            } else {
                UnitModels.ExtraParamsDb newObj6 = (UnitModels.ExtraParamsDb) cache.get(extraParams);
                if (newObj6 != null) {
                    builder.m(columnInfo.extraParams, newObj6);
                } else {
                    long extraParamsColumn = columnInfo.extraParams;
                    ExtraParamsDbColumnInfo extraParamsColumnInfo = (ExtraParamsDbColumnInfo) schema.getColumnInfo(UnitModels.ExtraParamsDb.class);
                    builder.m(extraParamsColumn, ExtraParamsDbProxy.copyOrUpdate(realm, extraParams, true, cache, excludeFields));
                }
            }
            UnitModels.AssignmentDb assignment = object.getAssignment();
            if (assignment == null) {
                builder.l(columnInfo.assignment);
            } else {
                UnitModels.AssignmentDb newObj7 = (UnitModels.AssignmentDb) cache.get(assignment);
                if (newObj7 != null) {
                    builder.m(columnInfo.assignment, newObj7);
                } else {
                    builder.m(columnInfo.assignment, AssignmentDbProxy.copyOrUpdate(realm, (AssignmentDbColumnInfo) schema.getColumnInfo(UnitModels.AssignmentDb.class), assignment, true, cache, excludeFields));
                }
            }
            UnitModels.ILTDb ilt = object.getIlt();
            if (ilt == null) {
                builder.l(columnInfo.ilt);
            } else {
                UnitModels.ILTDb newObj8 = (UnitModels.ILTDb) cache.get(ilt);
                if (newObj8 != null) {
                    builder.m(columnInfo.ilt, newObj8);
                } else {
                    long iltColumn = columnInfo.ilt;
                    ILTDbColumnInfo iltColumnInfo = (ILTDbColumnInfo) schema.getColumnInfo(UnitModels.ILTDb.class);
                    builder.m(iltColumn, ILTDbProxy.copyOrUpdate(realm, ilt, true, cache, excludeFields));
                }
            }
            UnitModels.CraftDb craft = object.getCraft();
            if (craft == null) {
                builder.l(columnInfo.craft);
            } else {
                UnitModels.CraftDb newObj9 = (UnitModels.CraftDb) cache.get(craft);
                if (newObj9 != null) {
                    builder.m(columnInfo.craft, newObj9);
                } else {
                    builder.m(columnInfo.craft, CraftDbProxy.copyOrUpdate(realm, (CraftDbColumnInfo) schema.getColumnInfo(UnitModels.CraftDb.class), craft, cache, excludeFields));
                }
            }
            builder.a(columnInfo.requiresInitialization, object.getRequiresInitialization());
            builder.a(columnInfo.alwaysRequiresInitialization, object.getAlwaysRequiresInitialization());
            // Every column has been staged by this point. Any new property must be staged before
            // this call in this branch, and also written in the create branch.
            builder.D();
            // The returned proxy was created for the found row before the builder ran. Its getters
            // read the row on every call instead of holding copies of the values.
            result = newObj;
        } else {
            // Create branch, taken when update is false or when no row matched the id.
            RealmObjectProxy proxy3 = (RealmObjectProxy) cache.get(object);
            if (proxy3 != null) {
                return (UnitModels.CourseUnitDb) proxy3;
            }
            Table table2 = realm.schema.getTable(UnitModels.CourseUnitDb.class);
            // Only scalar columns are staged here. List and link columns are filled afterwards
            // through the new proxy, because their targets may first need copying, and this object
            // must already be in the cache before that recursion starts.
            OsObjectBuilder builder2 = new OsObjectBuilder(table2, excludeFields);
            // id is staged first, together with the other scalars, so the new row carries its
            // primary key from the moment it is created.
            builder2.g(columnInfo.id, object.getId());
            builder2.A(columnInfo.name, object.getName());
            builder2.A(columnInfo.typeInternal, object.getTypeInternal());
            builder2.A(columnInfo.typeActual, object.getTypeActual());
            builder2.a(columnInfo.hasBeenShuffled, object.getHasBeenShuffled());
            builder2.a(columnInfo.sequental, object.getSequental());
            builder2.A(columnInfo.completion, object.getCompletion());
            builder2.a(columnInfo.mobileCompatible, object.getMobileCompatible());
            builder2.a(columnInfo.offlineCompatible, object.getOfflineCompatible());
            builder2.A(columnInfo.status, object.getStatus());
            builder2.g(columnInfo.maxtimeallowed, object.getMaxtimeallowed());
            builder2.A(columnInfo.timelimitaction, object.getTimelimitaction());
            builder2.g(columnInfo.completionThreshold, object.getCompletionThreshold());
            builder2.g(columnInfo.unitContentId, object.getUnitContentId());
            builder2.g(columnInfo.temporary, object.getTemporary());
            builder2.a(columnInfo.divider, object.getDivider());
            builder2.g(columnInfo.dividerId, object.getDividerId());
            builder2.a(columnInfo.sample, object.getSample());
            builder2.A(columnInfo.dataInternal, object.getDataInternal());
            builder2.A(columnInfo.completionStatus, object.getCompletionStatus());
            builder2.A(columnInfo.completionDate, object.getCompletionDate());
            builder2.k(columnInfo.completionTimestamp, object.getCompletionTimestamp());
            builder2.d(columnInfo.completionScore, object.getCompletionScore());
            builder2.g(columnInfo.attemptsSoFar, object.getAttemptsSoFar());
            builder2.A(columnInfo.questions, object.getQuestions());
            builder2.a(columnInfo.marketplaceCourse, object.getMarketplaceCourse());
            builder2.A(columnInfo.file, object.getFile());
            builder2.a(columnInfo.requiresInitialization, object.getRequiresInitialization());
            builder2.a(columnInfo.alwaysRequiresInitialization, object.getAlwaysRequiresInitialization());
            // The UncheckedRow returned here is the row the context hands to the new proxy on the
            // next lines.
            UncheckedRow row = builder2.C();
            RealmObjectContext context2 = (RealmObjectContext) threadLocal.get();
            RealmSchema schema2 = realm.schema;
            // Uses the same set, construct, clear order as the update branch, with columnInfo
            // looked up again from the schema. The proxy takes its row from this context, so the
            // context must be set before new runs.
            context2.set(realm, row, schema2.getColumnInfo(UnitModels.CourseUnitDb.class), false, Collections.emptyList());
            CourseUnitDbRealmProxy newObj10 = new CourseUnitDbRealmProxy();
            context2.clear();
            // The proxy is cached before any list or link is resolved. A nested object that links
            // back to this one then receives newObj10 from cache instead of creating a second row.
            cache.put(object, newObj10);
            RealmList questionsDecrypted3 = object.getQuestionsDecrypted();
            // A null source list leaves the new row's list as it was created. A non-null list is
            // copied element by element.
            if (questionsDecrypted3 != null) {
                // The target list is cleared and then refilled in source order. Each element is
                // either a cached copy or a fresh one made with the caller's update flag, so an
                // existing QuestionDb row can still be updated while this row is new.
                RealmList target = newObj10.getQuestionsDecrypted();
                target.clear();
                for (int i = 0; i < questionsDecrypted3.size(); i++) {
                    UnitModels.QuestionDb source = (UnitModels.QuestionDb) questionsDecrypted3.get(i);
                    UnitModels.QuestionDb cached = (UnitModels.QuestionDb) cache.get(source);
                    if (cached != null) {
                        target.add(cached);
                    } else {
                        target.add(QuestionDbProxy.copyOrUpdate(realm, (QuestionDbColumnInfo) schema2.getColumnInfo(UnitModels.QuestionDb.class), source, update, cache, excludeFields));
                    }
                }
            }
            UnitModels.UnitOptionsDb options2 = object.getOptions();
            if (options2 == null) {
                // A null link is assigned explicitly through the setter, which reaches the proxy's
                // link-clearing path.
                newObj10.setOptions(null);
            } else {
                UnitModels.UnitOptionsDb cached$1 = (UnitModels.UnitOptionsDb) cache.get(options2);
                if (cached$1 != null) {
                    newObj10.setOptions(cached$1);
                } else {
                    // The setter receives an object that is already managed. Its conversion step
                    // is therefore skipped and it goes straight to the dependency and link write.
                    newObj10.setOptions(UnitOptionsDbProxy.copyOrUpdate(realm, (LargeModelColumnInfo2) schema2.getColumnInfo(UnitModels.UnitOptionsDb.class), options2, update, cache, excludeFields));
                }
            }
            UnitModels.UnitCompatibilityDb compatibility2 = object.getCompatibility();
            if (compatibility2 == null) {
                newObj10.setCompatibility(null);
            } else {
                UnitModels.UnitCompatibilityDb cached$2 = (UnitModels.UnitCompatibilityDb) cache.get(compatibility2);
                if (cached$2 != null) {
                    newObj10.setCompatibility(cached$2);
                } else {
                    newObj10.setCompatibility(UnitCompatibilityDbProxy.copyOrUpdate(realm, (UnitCompatibilityDbColumnInfo) schema2.getColumnInfo(UnitModels.UnitCompatibilityDb.class), compatibility2, cache, excludeFields));
                }
            }
            UnitModels.UnitDelayAvailabilityDb delayAvailability2 = object.getDelayAvailability();
            if (delayAvailability2 == null) {
                newObj10.setDelayAvailability(null);
            } else {
                UnitModels.UnitDelayAvailabilityDb cached$3 = (UnitModels.UnitDelayAvailabilityDb) cache.get(delayAvailability2);
                if (cached$3 != null) {
                    newObj10.setDelayAvailability(cached$3);
                } else {
                    newObj10.setDelayAvailability(UnitDelayAvailabilityDbProxy.copyOrUpdate(realm, (UnitDelayAvailabilityDbColumnInfo) schema2.getColumnInfo(UnitModels.UnitDelayAvailabilityDb.class), delayAvailability2, cache, excludeFields));
                }
            }
            // The video, extra-params and ILT copies take the update flag but no columnInfo. The
            // looked-up column info is not passed on.
            UnitModels.UnitVideoDb video2 = object.getVideo();
            if (video2 == null) {
                newObj10.setVideo(null);
            } else {
                UnitModels.UnitVideoDb cached$4 = (UnitModels.UnitVideoDb) cache.get(video2);
                if (cached$4 != null) {
                    newObj10.setVideo(cached$4);
                } else {
                    UnitVideoDbColumnInfo videoColumnInfo2 = (UnitVideoDbColumnInfo) schema2.getColumnInfo(UnitModels.UnitVideoDb.class);
                    newObj10.setVideo(UnitVideoDbProxy.copyOrUpdate(realm, video2, update, cache, excludeFields));
                }
            }
            // The plaintext questions reuse the decrypted-list logic: clear the new proxy's list,
            // then add the cached or freshly copied elements in source order.
            RealmList questionsPlaintext2 = object.getQuestionsPlaintext();
            if (questionsPlaintext2 != null) {
                RealmList target2 = newObj10.getQuestionsPlaintext();
                target2.clear();
                for (int i = 0; i < questionsPlaintext2.size(); i++) {
                    UnitModels.QuestionDb source2 = (UnitModels.QuestionDb) questionsPlaintext2.get(i);
                    UnitModels.QuestionDb cached2 = (UnitModels.QuestionDb) cache.get(source2);
                    if (cached2 != null) {
                        target2.add(cached2);
                    } else {
                        target2.add(QuestionDbProxy.copyOrUpdate(realm, (QuestionDbColumnInfo) schema2.getColumnInfo(UnitModels.QuestionDb.class), source2, update, cache, excludeFields));
                    }
                }
            }
            UnitModels.ExtraParamsDb extraParams2 = object.getExtraParams();
            if (extraParams2 == null) {
                newObj10.setExtraParams(null);
            } else {
                UnitModels.ExtraParamsDb cached$5 = (UnitModels.ExtraParamsDb) cache.get(extraParams2);
                if (cached$5 != null) {
                    newObj10.setExtraParams(cached$5);
                } else {
                    ExtraParamsDbColumnInfo extraParamsColumnInfo2 = (ExtraParamsDbColumnInfo) schema2.getColumnInfo(UnitModels.ExtraParamsDb.class);
                    newObj10.setExtraParams(ExtraParamsDbProxy.copyOrUpdate(realm, extraParams2, update, cache, excludeFields));
                }
            }
            UnitModels.AssignmentDb assignment2 = object.getAssignment();
            if (assignment2 == null) {
                newObj10.setAssignment(null);
            } else {
                UnitModels.AssignmentDb cached$6 = (UnitModels.AssignmentDb) cache.get(assignment2);
                if (cached$6 != null) {
                    newObj10.setAssignment(cached$6);
                } else {
                    newObj10.setAssignment(AssignmentDbProxy.copyOrUpdate(realm, (AssignmentDbColumnInfo) schema2.getColumnInfo(UnitModels.AssignmentDb.class), assignment2, update, cache, excludeFields));
                }
            }
            UnitModels.ILTDb ilt2 = object.getIlt();
            if (ilt2 == null) {
                newObj10.setIlt(null);
            } else {
                UnitModels.ILTDb cached$7 = (UnitModels.ILTDb) cache.get(ilt2);
                if (cached$7 != null) {
                    newObj10.setIlt(cached$7);
                } else {
                    ILTDbColumnInfo iltColumnInfo2 = (ILTDbColumnInfo) schema2.getColumnInfo(UnitModels.ILTDb.class);
                    newObj10.setIlt(ILTDbProxy.copyOrUpdate(realm, ilt2, update, cache, excludeFields));
                }
            }
            // Craft is copied through the overload that takes no update flag, the same as in the
            // update branch.
            UnitModels.CraftDb craft2 = object.getCraft();
            if (craft2 == null) {
                newObj10.setCraft(null);
            } else {
                UnitModels.CraftDb cached$8 = (UnitModels.CraftDb) cache.get(craft2);
                if (cached$8 != null) {
                    newObj10.setCraft(cached$8);
                } else {
                    newObj10.setCraft(CraftDbProxy.copyOrUpdate(realm, (CraftDbColumnInfo) schema2.getColumnInfo(UnitModels.CraftDb.class), craft2, cache, excludeFields));
                }
            }
            // result is the new proxy, now holding every scalar, list and link taken from object.
            result = newObj10;
        }
        return result;
    }

    /**
     * Writes object and everything it links to with native Table calls, and returns the row's
     * object key rather than a proxy. A live, unfrozen object already in a realm with the same
     * path is not written again, and its existing key is returned. Otherwise the row is found by
     * id or created, so an existing row with the same id is overwritten field by field. A child is
     * inserted recursively only when cache does not already map it to a key.
     */
    public static long insert(Realm realm, UnitModels.CourseUnitDb object, HashMap cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, this method checks only the canonical path and not the thread
            // before treating the object as already stored.
            if (!RealmObject.isFrozen(object) && (BaseRealm) proxy.realmGet$proxyState().realm != null && ((BaseRealm) proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((Row) proxy.realmGet$proxyState().row).getObjectKey();
            }
        }
        Table table = realm.schema.getTable(UnitModels.CourseUnitDb.class);
        long tableNativePtr = table.a;
        CourseUnitDbColumnInfo columnInfo = (CourseUnitDbColumnInfo) realm.schema.getColumnInfo(UnitModels.CourseUnitDb.class);
        long idColumn = columnInfo.id;
        object.getId();
        // rowIndex is the key of the row holding this id, or -1 when there is none. That -1 sends
        // the object to createRowWithPrimaryKey on the next step.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumn, object.getId());
        if (rowIndex == -1) {
            // The created row's key replaces -1, so every write below targets a real row whether
            // it was found or made here.
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumn, Integer.valueOf(object.getId()));
        }
        // The key is cached before any child insert. A child that links back to this object gets
        // this key from cache instead of inserting the object again.
        cache.put(object, rowIndex);
        // Each nullable column is written as its value or explicitly as null. A null field in
        // object therefore clears whatever an existing row held in that column, rather than
        // leaving it alone.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name, rowIndex, false);
        }
        String realmGet$typeInternal = object.getTypeInternal();
        if (realmGet$typeInternal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeInternal, rowIndex, realmGet$typeInternal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeInternal, rowIndex, false);
        }
        String realmGet$typeActual = object.getTypeActual();
        if (realmGet$typeActual != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeActual, rowIndex, realmGet$typeActual, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeActual, rowIndex, false);
        }
        long objectKey = rowIndex;
        // The stored list for this row is opened before the source list is read, so the two can be
        // compared before anything is written.
        OsList osListQuestionsDecrypted = new OsList(table.o(objectKey), columnInfo.questionsDecrypted);
        RealmList questionsDecrypted = object.getQuestionsDecrypted();
        // A null source list, or a size that differs from V() on the stored list, takes the first
        // branch: H() is called and then k() for each child key in source order. Equal sizes take
        // the second branch, which writes each index in place. For example, a source of 3
        // questions against a V() of 3 rewrites positions 0, 1 and 2, while a V() of 5 takes the
        // first branch.
        if (questionsDecrypted == null || questionsDecrypted.size() != osListQuestionsDecrypted.V()) {
            osListQuestionsDecrypted.H();
            if (questionsDecrypted != null) {
                Iterator<UnitModels.QuestionDb> it = questionsDecrypted.iterator();
                while (it.hasNext()) {
                    UnitModels.QuestionDb questionDb = it.next();
                    // Questions already inserted in this call tree reuse their cached key.
                    // Otherwise QuestionDbProxy.insert is called, and it adds its own entries to
                    // the same cache.
                    Long childKey = (Long) cache.get(questionDb);
                    if (childKey == null) {
                        childKey = Long.valueOf(QuestionDbProxy.insert(realm, questionDb, cache));
                    }
                    osListQuestionsDecrypted.k(childKey);
                }
            }
        } else {
            int objects = questionsDecrypted.size();
            for (int i = 0; i < objects; ) {
                UnitModels.QuestionDb questionDb2 = (UnitModels.QuestionDb) questionsDecrypted.get(i);
                Long childKey2 = (Long) cache.get(questionDb2);
                if (childKey2 == null) {
                    childKey2 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb2, cache));
                }
                // The value returned by setValueAndNext is the loop's only increment, so the loop
                // reaches objects only through that return value.
                i = ToStringUtils.ListHelper.setValueAndNext(childKey2, osListQuestionsDecrypted, i, i, 1);
            }
        }
        // hasBeenShuffled is a primitive, so it is written directly with no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenShuffled, objectKey, object.getHasBeenShuffled(), false);
        UnitModels.UnitOptionsDb options = object.getOptions();
        // For each single link, the target's key comes from cache or from inserting the target,
        // and then the link is set. A null link is nullified, so a link left on an existing row
        // does not survive the overwrite.
        if (options != null) {
            Long optionsKey = (Long) cache.get(options);
            if (optionsKey == null) {
                optionsKey = Long.valueOf(UnitOptionsDbProxy.insert(realm, options, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.options, objectKey, optionsKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.options, objectKey);
        }
        Boolean realmGet$sequental = object.getSequental();
        if (realmGet$sequental != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sequental, objectKey, realmGet$sequental.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sequental, objectKey, false);
        }
        String realmGet$completion = object.getCompletion();
        if (realmGet$completion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completion, objectKey, realmGet$completion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completion, objectKey, false);
        }
        Boolean realmGet$mobileCompatible = object.getMobileCompatible();
        if (realmGet$mobileCompatible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileCompatible, objectKey, realmGet$mobileCompatible.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileCompatible, objectKey, false);
        }
        Boolean realmGet$offlineCompatible = object.getOfflineCompatible();
        if (realmGet$offlineCompatible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineCompatible, objectKey, realmGet$offlineCompatible.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineCompatible, objectKey, false);
        }
        String realmGet$status = object.getStatus();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status, objectKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status, objectKey, false);
        }
        UnitModels.UnitCompatibilityDb compatibility = object.getCompatibility();
        if (compatibility != null) {
            Long compatibilityKey = (Long) cache.get(compatibility);
            if (compatibilityKey == null) {
                compatibilityKey = Long.valueOf(UnitCompatibilityDbProxy.insert(realm, compatibility, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.compatibility, objectKey, compatibilityKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.compatibility, objectKey);
        }
        // Integer-valued properties arrive as Number, and each is widened with longValue before
        // the long write.
        Number realmGet$maxtimeallowed = object.getMaxtimeallowed();
        if (realmGet$maxtimeallowed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxtimeallowed, objectKey, realmGet$maxtimeallowed.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxtimeallowed, objectKey, false);
        }
        String realmGet$timelimitaction = object.getTimelimitaction();
        if (realmGet$timelimitaction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timelimitaction, objectKey, realmGet$timelimitaction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timelimitaction, objectKey, false);
        }
        Number realmGet$completionThreshold = object.getCompletionThreshold();
        if (realmGet$completionThreshold != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completionThreshold, objectKey, realmGet$completionThreshold.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionThreshold, objectKey, false);
        }
        Number realmGet$unitContentId = object.getUnitContentId();
        if (realmGet$unitContentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitContentId, objectKey, realmGet$unitContentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitContentId, objectKey, false);
        }
        Number realmGet$temporary = object.getTemporary();
        if (realmGet$temporary != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.temporary, objectKey, realmGet$temporary.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temporary, objectKey, false);
        }
        Boolean realmGet$divider = object.getDivider();
        if (realmGet$divider != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.divider, objectKey, realmGet$divider.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.divider, objectKey, false);
        }
        Number realmGet$dividerId = object.getDividerId();
        if (realmGet$dividerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dividerId, objectKey, realmGet$dividerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dividerId, objectKey, false);
        }
        UnitModels.UnitDelayAvailabilityDb delayAvailability = object.getDelayAvailability();
        if (delayAvailability != null) {
            Long delayAvailabilityKey = (Long) cache.get(delayAvailability);
            if (delayAvailabilityKey == null) {
                delayAvailabilityKey = Long.valueOf(UnitDelayAvailabilityDbProxy.insert(realm, delayAvailability, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.delayAvailability, objectKey, delayAvailabilityKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.delayAvailability, objectKey);
        }
        Boolean realmGet$sample = object.getSample();
        if (realmGet$sample != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sample, objectKey, realmGet$sample.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sample, objectKey, false);
        }
        String realmGet$dataInternal = object.getDataInternal();
        if (realmGet$dataInternal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataInternal, objectKey, realmGet$dataInternal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInternal, objectKey, false);
        }
        String realmGet$completionStatus = object.getCompletionStatus();
        if (realmGet$completionStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionStatus, objectKey, realmGet$completionStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionStatus, objectKey, false);
        }
        String realmGet$completionDate = object.getCompletionDate();
        if (realmGet$completionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionDate, objectKey, realmGet$completionDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionDate, objectKey, false);
        }
        Number realmGet$completionTimestamp = object.getCompletionTimestamp();
        if (realmGet$completionTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completionTimestamp, objectKey, realmGet$completionTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionTimestamp, objectKey, false);
        }
        // completionScore is the only property written with nativeSetFloat, which matches its
        // FLOAT schema type.
        Float realmGet$completionScore = object.getCompletionScore();
        if (realmGet$completionScore != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.completionScore, objectKey, realmGet$completionScore.floatValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionScore, objectKey, false);
        }
        Number realmGet$attemptsSoFar = object.getAttemptsSoFar();
        if (realmGet$attemptsSoFar != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attemptsSoFar, objectKey, realmGet$attemptsSoFar.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attemptsSoFar, objectKey, false);
        }
        String realmGet$questions = object.getQuestions();
        if (realmGet$questions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questions, objectKey, realmGet$questions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questions, objectKey, false);
        }
        Boolean realmGet$marketplaceCourse = object.getMarketplaceCourse();
        if (realmGet$marketplaceCourse != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.marketplaceCourse, objectKey, realmGet$marketplaceCourse.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketplaceCourse, objectKey, false);
        }
        String realmGet$file = object.getFile();
        if (realmGet$file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file, objectKey, realmGet$file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file, objectKey, false);
        }
        UnitModels.UnitVideoDb video = object.getVideo();
        if (video != null) {
            Long videoKey = (Long) cache.get(video);
            if (videoKey == null) {
                videoKey = Long.valueOf(UnitVideoDbProxy.insert(realm, video, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.video, objectKey, videoKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.video, objectKey);
        }
        // rowKey and objectKey both hold the same row key as rowIndex. Every write from here to
        // the end targets that one row.
        long rowKey = objectKey;
        OsList osListQuestionsPlaintext = new OsList(table.o(rowKey), columnInfo.questionsPlaintext);
        RealmList questionsPlaintext = object.getQuestionsPlaintext();
        // The plaintext list uses the same rebuild-or-overwrite choice as the decrypted list,
        // again decided by a null source or a size that differs from V().
        if (questionsPlaintext == null || questionsPlaintext.size() != osListQuestionsPlaintext.V()) {
            osListQuestionsPlaintext.H();
            if (questionsPlaintext != null) {
                Iterator<UnitModels.QuestionDb> it2 = questionsPlaintext.iterator();
                while (it2.hasNext()) {
                    UnitModels.QuestionDb questionDb3 = it2.next();
                    Long childKey3 = (Long) cache.get(questionDb3);
                    if (childKey3 == null) {
                        childKey3 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb3, cache));
                    }
                    osListQuestionsPlaintext.k(childKey3);
                }
            }
        } else {
            int objects2 = questionsPlaintext.size();
            for (int i = 0; i < objects2; ) {
                UnitModels.QuestionDb questionDb4 = (UnitModels.QuestionDb) questionsPlaintext.get(i);
                Long childKey4 = (Long) cache.get(questionDb4);
                if (childKey4 == null) {
                    childKey4 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb4, cache));
                }
                i = ToStringUtils.ListHelper.setValueAndNext(childKey4, osListQuestionsPlaintext, i, i, 1);
            }
        }
        UnitModels.ExtraParamsDb extraParams = object.getExtraParams();
        if (extraParams != null) {
            Long extraParamsKey = (Long) cache.get(extraParams);
            if (extraParamsKey == null) {
                extraParamsKey = Long.valueOf(ExtraParamsDbProxy.insert(realm, extraParams, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraParams, rowKey, extraParamsKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraParams, rowKey);
        }
        UnitModels.AssignmentDb assignment = object.getAssignment();
        if (assignment != null) {
            Long assignmentKey = (Long) cache.get(assignment);
            if (assignmentKey == null) {
                assignmentKey = Long.valueOf(AssignmentDbProxy.insert(realm, assignment, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assignment, rowKey, assignmentKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assignment, rowKey);
        }
        UnitModels.ILTDb ilt = object.getIlt();
        if (ilt != null) {
            Long iltKey = (Long) cache.get(ilt);
            if (iltKey == null) {
                iltKey = Long.valueOf(ILTDbProxy.insert(realm, ilt, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ilt, rowKey, iltKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ilt, rowKey);
        }
        UnitModels.CraftDb craft = object.getCraft();
        if (craft != null) {
            Long craftKey = (Long) cache.get(craft);
            if (craftKey == null) {
                craftKey = Long.valueOf(CraftDbProxy.insert(realm, craft, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.craft, rowKey, craftKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.craft, rowKey);
        }
        Boolean realmGet$requiresInitialization = object.getRequiresInitialization();
        if (realmGet$requiresInitialization != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresInitialization, rowKey, realmGet$requiresInitialization.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiresInitialization, rowKey, false);
        }
        Boolean realmGet$alwaysRequiresInitialization = object.getAlwaysRequiresInitialization();
        if (realmGet$alwaysRequiresInitialization != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysRequiresInitialization, rowKey, realmGet$alwaysRequiresInitialization.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alwaysRequiresInitialization, rowKey, false);
        }
        // The key returned here is what a parent's insert stores as its link value for this
        // object.
        return rowKey;
    }

    /**
     * Applies the same per-object writes as insert to every object the iterator yields. An object
     * already in cache is skipped, so a duplicate in the iterator is written once. A live,
     * unfrozen proxy on this realm's path is not rewritten, and only its key is cached. Nothing is
     * returned, and each object's key is left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator iterator, HashMap cache) {
        Table table = realm.schema.getTable(UnitModels.CourseUnitDb.class);
        long tableNativePtr = table.a;
        CourseUnitDbColumnInfo columnInfo = (CourseUnitDbColumnInfo) realm.schema.getColumnInfo(UnitModels.CourseUnitDb.class);
        // primaryKeyValue holds the id column key from columnInfo. It is the column searched for
        // each object's id, not an id value itself.
        long primaryKeyValue = columnInfo.id;
        while (iterator.hasNext()) {
            UnitModels.CourseUnitDb object = (UnitModels.CourseUnitDb) iterator.next();
            // The cache check is per object, so an object already inserted as a child of an
            // earlier item is not written a second time.
            if (!cache.containsKey(object)) {
                // Objects that are not proxies, are frozen, have no realm, or belong to a realm on
                // another path are written here. The else branch only records the existing key of
                // a proxy already stored in this realm.
                if (!(object instanceof RealmObjectProxy) || RealmObject.isFrozen(object) || (BaseRealm) ((RealmObjectProxy) object).realmGet$proxyState().realm == null || !((BaseRealm) ((RealmObjectProxy) object).realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    object.getId();
                    // Despite its name, iteratorNativePtr is the row key for this object: the row
                    // holding its id, or a new row when the search yields -1.
                    long iteratorNativePtr = Table.nativeFindFirstInt(tableNativePtr, primaryKeyValue, object.getId());
                    if (iteratorNativePtr == -1) {
                        iteratorNativePtr = OsObject.createRowWithPrimaryKey(table, primaryKeyValue, object.getId());
                    }
                    // As in insert, the key is cached before any child insert, so links that lead
                    // back to this object resolve to it.
                    cache.put(object, iteratorNativePtr);
                    long objectKey = iteratorNativePtr;
                    String realmGet$name = object.getName();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.name, objectKey, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.name, objectKey, false);
                    }
                    String realmGet$typeInternal = object.getTypeInternal();
                    if (realmGet$typeInternal != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeInternal, objectKey, realmGet$typeInternal, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeInternal, objectKey, false);
                    }
                    String realmGet$typeActual = object.getTypeActual();
                    if (realmGet$typeActual != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeActual, objectKey, realmGet$typeActual, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeActual, objectKey, false);
                    }
                    long rowKey = iteratorNativePtr;
                    OsList osListQuestionsDecrypted = new OsList(table.o(rowKey), columnInfo.questionsDecrypted);
                    RealmList questionsDecrypted = object.getQuestionsDecrypted();
                    // The rebuild-or-overwrite choice is made per object from its own source size
                    // and the stored V(), so two objects in one batch can take different branches.
                    if (questionsDecrypted == null || questionsDecrypted.size() != osListQuestionsDecrypted.V()) {
                        osListQuestionsDecrypted.H();
                        if (questionsDecrypted != null) {
                            Iterator<UnitModels.QuestionDb> it = questionsDecrypted.iterator();
                            while (it.hasNext()) {
                                UnitModels.QuestionDb questionDb = it.next();
                                Long childKey = (Long) cache.get(questionDb);
                                if (childKey == null) {
                                    childKey = Long.valueOf(QuestionDbProxy.insert(realm, questionDb, cache));
                                }
                                osListQuestionsDecrypted.k(childKey);
                            }
                        }
                    } else {
                        int objects = questionsDecrypted.size();
                        for (int i = 0; i < objects; ) {
                            UnitModels.QuestionDb questionDb2 = (UnitModels.QuestionDb) questionsDecrypted.get(i);
                            Long childKey2 = (Long) cache.get(questionDb2);
                            if (childKey2 == null) {
                                childKey2 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb2, cache));
                            }
                            i = ToStringUtils.ListHelper.setValueAndNext(childKey2, osListQuestionsDecrypted, i, i, 1);
                        }
                    }
                    // hasBeenShuffled is written with no null branch because its getter returns a
                    // primitive boolean.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenShuffled, rowKey, object.getHasBeenShuffled(), false);
                    UnitModels.UnitOptionsDb options = object.getOptions();
                    if (options != null) {
                        Long optionsKey = (Long) cache.get(options);
                        if (optionsKey == null) {
                            optionsKey = Long.valueOf(UnitOptionsDbProxy.insert(realm, options, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.options, rowKey, optionsKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.options, rowKey);
                    }
                    Boolean realmGet$sequental = object.getSequental();
                    if (realmGet$sequental != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.sequental, rowKey, realmGet$sequental.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sequental, rowKey, false);
                    }
                    String realmGet$completion = object.getCompletion();
                    if (realmGet$completion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.completion, rowKey, realmGet$completion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completion, rowKey, false);
                    }
                    Boolean realmGet$mobileCompatible = object.getMobileCompatible();
                    if (realmGet$mobileCompatible != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileCompatible, rowKey, realmGet$mobileCompatible.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mobileCompatible, rowKey, false);
                    }
                    Boolean realmGet$offlineCompatible = object.getOfflineCompatible();
                    if (realmGet$offlineCompatible != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineCompatible, rowKey, realmGet$offlineCompatible.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.offlineCompatible, rowKey, false);
                    }
                    String realmGet$status = object.getStatus();
                    if (realmGet$status != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.status, rowKey, realmGet$status, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.status, rowKey, false);
                    }
                    UnitModels.UnitCompatibilityDb compatibility = object.getCompatibility();
                    if (compatibility != null) {
                        Long compatibilityKey = (Long) cache.get(compatibility);
                        if (compatibilityKey == null) {
                            compatibilityKey = Long.valueOf(UnitCompatibilityDbProxy.insert(realm, compatibility, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.compatibility, rowKey, compatibilityKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.compatibility, rowKey);
                    }
                    Number realmGet$maxtimeallowed = object.getMaxtimeallowed();
                    if (realmGet$maxtimeallowed != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.maxtimeallowed, rowKey, realmGet$maxtimeallowed.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.maxtimeallowed, rowKey, false);
                    }
                    String realmGet$timelimitaction = object.getTimelimitaction();
                    if (realmGet$timelimitaction != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timelimitaction, rowKey, realmGet$timelimitaction, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timelimitaction, rowKey, false);
                    }
                    Number realmGet$completionThreshold = object.getCompletionThreshold();
                    if (realmGet$completionThreshold != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.completionThreshold, rowKey, realmGet$completionThreshold.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionThreshold, rowKey, false);
                    }
                    Number realmGet$unitContentId = object.getUnitContentId();
                    if (realmGet$unitContentId != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.unitContentId, rowKey, realmGet$unitContentId.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.unitContentId, rowKey, false);
                    }
                    Number realmGet$temporary = object.getTemporary();
                    if (realmGet$temporary != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.temporary, rowKey, realmGet$temporary.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.temporary, rowKey, false);
                    }
                    Boolean realmGet$divider = object.getDivider();
                    if (realmGet$divider != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.divider, rowKey, realmGet$divider.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.divider, rowKey, false);
                    }
                    Number realmGet$dividerId = object.getDividerId();
                    if (realmGet$dividerId != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.dividerId, rowKey, realmGet$dividerId.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dividerId, rowKey, false);
                    }
                    UnitModels.UnitDelayAvailabilityDb delayAvailability = object.getDelayAvailability();
                    if (delayAvailability != null) {
                        Long delayAvailabilityKey = (Long) cache.get(delayAvailability);
                        if (delayAvailabilityKey == null) {
                            delayAvailabilityKey = Long.valueOf(UnitDelayAvailabilityDbProxy.insert(realm, delayAvailability, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.delayAvailability, rowKey, delayAvailabilityKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.delayAvailability, rowKey);
                    }
                    Boolean realmGet$sample = object.getSample();
                    if (realmGet$sample != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.sample, rowKey, realmGet$sample.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sample, rowKey, false);
                    }
                    String realmGet$dataInternal = object.getDataInternal();
                    if (realmGet$dataInternal != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dataInternal, rowKey, realmGet$dataInternal, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dataInternal, rowKey, false);
                    }
                    String realmGet$completionStatus = object.getCompletionStatus();
                    if (realmGet$completionStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.completionStatus, rowKey, realmGet$completionStatus, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionStatus, rowKey, false);
                    }
                    String realmGet$completionDate = object.getCompletionDate();
                    if (realmGet$completionDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.completionDate, rowKey, realmGet$completionDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionDate, rowKey, false);
                    }
                    Number realmGet$completionTimestamp = object.getCompletionTimestamp();
                    if (realmGet$completionTimestamp != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.completionTimestamp, rowKey, realmGet$completionTimestamp.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionTimestamp, rowKey, false);
                    }
                    Float realmGet$completionScore = object.getCompletionScore();
                    if (realmGet$completionScore != null) {
                        Table.nativeSetFloat(tableNativePtr, columnInfo.completionScore, rowKey, realmGet$completionScore.floatValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.completionScore, rowKey, false);
                    }
                    Number realmGet$attemptsSoFar = object.getAttemptsSoFar();
                    if (realmGet$attemptsSoFar != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.attemptsSoFar, rowKey, realmGet$attemptsSoFar.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.attemptsSoFar, rowKey, false);
                    }
                    String realmGet$questions = object.getQuestions();
                    if (realmGet$questions != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.questions, rowKey, realmGet$questions, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.questions, rowKey, false);
                    }
                    Boolean realmGet$marketplaceCourse = object.getMarketplaceCourse();
                    if (realmGet$marketplaceCourse != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.marketplaceCourse, rowKey, realmGet$marketplaceCourse.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.marketplaceCourse, rowKey, false);
                    }
                    String realmGet$file = object.getFile();
                    if (realmGet$file != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.file, rowKey, realmGet$file, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.file, rowKey, false);
                    }
                    UnitModels.UnitVideoDb video = object.getVideo();
                    if (video != null) {
                        Long videoKey = (Long) cache.get(video);
                        if (videoKey == null) {
                            videoKey = Long.valueOf(UnitVideoDbProxy.insert(realm, video, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.video, rowKey, videoKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.video, rowKey);
                    }
                    // linkRowKey is the same row key again. The remaining list, link and flag
                    // writes all target it.
                    long linkRowKey = rowKey;
                    OsList osListQuestionsPlaintext = new OsList(table.o(linkRowKey), columnInfo.questionsPlaintext);
                    RealmList questionsPlaintext = object.getQuestionsPlaintext();
                    if (questionsPlaintext == null || questionsPlaintext.size() != osListQuestionsPlaintext.V()) {
                        osListQuestionsPlaintext.H();
                        if (questionsPlaintext != null) {
                            Iterator<UnitModels.QuestionDb> it2 = questionsPlaintext.iterator();
                            while (it2.hasNext()) {
                                UnitModels.QuestionDb questionDb3 = it2.next();
                                Long childKey3 = (Long) cache.get(questionDb3);
                                if (childKey3 == null) {
                                    childKey3 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb3, cache));
                                }
                                osListQuestionsPlaintext.k(childKey3);
                            }
                        }
                    } else {
                        int objects2 = questionsPlaintext.size();
                        for (int i = 0; i < objects2; ) {
                            UnitModels.QuestionDb questionDb4 = (UnitModels.QuestionDb) questionsPlaintext.get(i);
                            Long childKey4 = (Long) cache.get(questionDb4);
                            if (childKey4 == null) {
                                childKey4 = Long.valueOf(QuestionDbProxy.insert(realm, questionDb4, cache));
                            }
                            i = ToStringUtils.ListHelper.setValueAndNext(childKey4, osListQuestionsPlaintext, i, i, 1);
                        }
                    }
                    UnitModels.ExtraParamsDb extraParams = object.getExtraParams();
                    if (extraParams != null) {
                        Long extraParamsKey = (Long) cache.get(extraParams);
                        if (extraParamsKey == null) {
                            extraParamsKey = Long.valueOf(ExtraParamsDbProxy.insert(realm, extraParams, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.extraParams, linkRowKey, extraParamsKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.extraParams, linkRowKey);
                    }
                    UnitModels.AssignmentDb assignment = object.getAssignment();
                    if (assignment != null) {
                        Long assignmentKey = (Long) cache.get(assignment);
                        if (assignmentKey == null) {
                            assignmentKey = Long.valueOf(AssignmentDbProxy.insert(realm, assignment, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.assignment, linkRowKey, assignmentKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.assignment, linkRowKey);
                    }
                    UnitModels.ILTDb ilt = object.getIlt();
                    if (ilt != null) {
                        Long iltKey = (Long) cache.get(ilt);
                        if (iltKey == null) {
                            iltKey = Long.valueOf(ILTDbProxy.insert(realm, ilt, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.ilt, linkRowKey, iltKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.ilt, linkRowKey);
                    }
                    UnitModels.CraftDb craft = object.getCraft();
                    if (craft != null) {
                        Long craftKey = (Long) cache.get(craft);
                        if (craftKey == null) {
                            craftKey = Long.valueOf(CraftDbProxy.insert(realm, craft, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.craft, linkRowKey, craftKey.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.craft, linkRowKey);
                    }
                    Boolean realmGet$requiresInitialization = object.getRequiresInitialization();
                    if (realmGet$requiresInitialization != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresInitialization, linkRowKey, realmGet$requiresInitialization.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.requiresInitialization, linkRowKey, false);
                    }
                    Boolean realmGet$alwaysRequiresInitialization = object.getAlwaysRequiresInitialization();
                    if (realmGet$alwaysRequiresInitialization != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysRequiresInitialization, linkRowKey, realmGet$alwaysRequiresInitialization.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.alwaysRequiresInitialization, linkRowKey, false);
                    }
                } else {
                    // A live proxy on this path already has a row. Its key is cached so that later
                    // objects in the batch can link to it without writing it again.
                    cache.put(object, ((Row) ((RealmObjectProxy) object).realmGet$proxyState().row).getObjectKey());
                }
            }
        }
    }

    /**
     * Like every accessor here, this calls checkIfValid on the realm before touching the row. The
     * isNull check comes first, so a null cell returns null instead of a Boolean.
     */
    @Override
    public final Boolean getDivider() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.divider)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.divider));
    }

    /**
     * The stored long is narrowed to int, so only values within int range come back unchanged. A
     * null cell returns null.
     */
    @Override
    public final Integer getDividerId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.dividerId)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.dividerId));
    }

    /**
     * String columns have no separate isNull check. The row's getString result is returned as is.
     */
    @Override
    public final String getFile() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.file);
    }

    /**
     * Returned as a primitive with no null check, matching the schema flag that hasBeenShuffled
     * shares only with id.
     */
    @Override
    public final boolean getHasBeenShuffled() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getBoolean(this.columnInfo.hasBeenShuffled);
    }

    /**
     * id is read as a long and narrowed to int. This matches the int that copyOrUpdate and insert
     * search for in the id column.
     */
    @Override
    public final int getId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return (int) ((Row) this.proxyState.row).getLong(this.columnInfo.id);
    }

    @Override
    public final Boolean getMarketplaceCourse() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.marketplaceCourse)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.marketplaceCourse));
    }

    /**
     * Same nullable int pattern as dividerId: a null cell returns null, and any other value is
     * narrowed from long to int.
     */
    @Override
    public final Integer getMaxtimeallowed() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.maxtimeallowed)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.maxtimeallowed));
    }

    @Override
    public final Boolean getMobileCompatible() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.mobileCompatible)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.mobileCompatible));
    }

    @Override
    public final String getName() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.name);
    }

    @Override
    public final Boolean getOfflineCompatible() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.offlineCompatible)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.offlineCompatible));
    }

    @Override
    public final String getQuestions() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.questions);
    }

    @Override
    public final Boolean getRequiresInitialization() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.requiresInitialization)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.requiresInitialization));
    }

    @Override
    public final Boolean getSample() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.sample)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.sample));
    }

    @Override
    public final Boolean getSequental() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.sequental)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.sequental));
    }

    /**
     * Copies the thread-local context into a new ProxyState, and does so at most once per instance
     * because it returns as soon as proxyState exists. It must run while copyOrUpdate's context is
     * set. Otherwise columnInfo, realm and row come from whatever context this thread currently
     * holds.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info, which is what
        // copyOrUpdate passes in both of its branches.
        this.columnInfo = (CourseUnitDbColumnInfo) objectContext.columnInfo;
        // The 2 is passed to ProxyState unchanged. The fields below are then assigned directly.
        ProxyState proxyState = new ProxyState(2);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        // ProxyState.valid is taken from the context's acceptDefaultValue. In the managed setters
        // it is the flag that lets a write through; when it is false the write is skipped
        // silently.
        proxyState.valid = objectContext.acceptDefaultValue;
        // excludeFields is later cast to List and searched by name in the list and link setters.
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final String getStatus() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.status);
    }

    /**
     * A null cell returns null. Any other value is narrowed from long to int, as in the other
     * nullable integer getters.
     */
    @Override
    public final Integer getTemporary() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.temporary)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.temporary));
    }

    @Override
    public final Integer getUnitContentId() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.unitContentId)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.unitContentId));
    }

    @Override
    public final String getTimelimitaction() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.timelimitaction);
    }

    /**
     * Replaces the stored decrypted-question list with list. When the state is managed, it returns
     * without writing if valid is false or if "__questionsDecrypted" is in excludeFields, and an
     * unmanaged RealmList is first rebuilt with each non-null, non-proxy item passed through
     * realm.E. The stored list is then written in place when sizes match V(), or H() is called and
     * rows are appended. Each element is recorded as a dependency of this proxy.
     */
    @Override
    public final void setQuestionsDecrypted(RealmList list) {
        ProxyState state = this.proxyState;
        boolean managed = state.managed;
        int index = 0;
        if (managed) {
            if (!state.valid) {
                return;
            }
            if (((List) state.excludeFields).contains("__questionsDecrypted")) {
                return;
            }
            // null items and items that are already proxies are kept as they are. Only other items
            // go through realm.E, and the rebuilt list replaces the argument.
            if (!list.isManaged()) {
                Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
                RealmList managedList = new RealmList();
                for (UnitModels.QuestionDb item : (Iterable<UnitModels.QuestionDb>) list) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add((UnitModels.QuestionDb) realm.E(item));
                        continue;
                    }
                    managedList.add(item);
                }
                list = managedList;
            }
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.questionsDecrypted);
        // Equal sizes overwrite position by position. Any other size takes the second loop after
        // H(). For example, a 2-item list against a stored V() of 2 writes indexes 0 and 1 in
        // place.
        if (list.size() == osList.V()) {
            int objects = list.size();
            UnitModels.QuestionDb linkedObject;
            // The body records the dependency, and then the update clause writes that element's
            // row at index i and returns the next index. By this point every element must be a
            // proxy, because its row is read through a RealmObjectProxy cast.
            for (int i = 0; i < objects; i = StringUtils.setRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (UnitModels.QuestionDb) list.get(i);
                this.proxyState.addDependency(linkedObject);
            }
        } else {
            osList.H();
            int size = list.size();
            UnitModels.QuestionDb linkedObject;
            // addRowAndNext's return value is the only thing that advances index, so the loop ends
            // when it reaches size.
            for (; index < size; index = StringUtils.addRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, index, 1)) {
                linkedObject = (UnitModels.QuestionDb) list.get(index);
                this.proxyState.addDependency(linkedObject);
            }
        }
    }

    /**
     * When managed, the string is written through the row's table only if valid is true, and the
     * method otherwise returns without writing. When not managed, it checks the realm and sets the
     * string on the row. A null str goes to that same string write, because this setter has no
     * setNull branch, unlike setName.
     */
    @Override
    public final void setCompletionStatus(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                objectRow.getTable().A(this.columnInfo.completionStatus, objectRow.getObjectKey(), str);
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((Row) this.proxyState.row).setString(this.columnInfo.completionStatus, str);
        }
    }

    /**
     * Same flow as setQuestionsDecrypted, for the plaintext list, with "_questions_plaintext" as
     * the excluded-field name that turns it into a no-op.
     */
    @Override
    public final void setQuestionsPlaintext(RealmList list) {
        ProxyState state = this.proxyState;
        boolean managed = state.managed;
        int index = 0;
        if (managed) {
            if (!state.valid) {
                return;
            }
            if (((List) state.excludeFields).contains("_questions_plaintext")) {
                return;
            }
            if (!list.isManaged()) {
                Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
                RealmList managedList = new RealmList();
                for (UnitModels.QuestionDb item : (Iterable<UnitModels.QuestionDb>) list) {
                    // Only non-null items that are not proxies are sent through realm.E. null
                    // items and existing proxies are added unchanged.
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add((UnitModels.QuestionDb) realm.E(item));
                        continue;
                    }
                    managedList.add(item);
                }
                list = managedList;
            }
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.questionsPlaintext);
        // The size match against V() picks an in-place overwrite. A mismatch calls H() and appends
        // every element in list order.
        if (list.size() == osList.V()) {
            int objects = list.size();
            UnitModels.QuestionDb linkedObject;
            for (int i = 0; i < objects; i = StringUtils.setRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1)) {
                linkedObject = (UnitModels.QuestionDb) list.get(i);
                this.proxyState.addDependency(linkedObject);
            }
        } else {
            osList.H();
            int size = list.size();
            UnitModels.QuestionDb linkedObject;
            for (; index < size; index = StringUtils.addRowAndNext((Row) ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, index, 1)) {
                linkedObject = (UnitModels.QuestionDb) list.get(index);
                this.proxyState.addDependency(linkedObject);
            }
        }
    }

    /**
     * Like setCompletionStatus, this has no null branch: str is passed to the string write whether
     * or not it is null.
     */
    @Override
    public final void setTypeActual(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                objectRow.getTable().A(this.columnInfo.typeActual, objectRow.getObjectKey(), str);
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((Row) this.proxyState.row).setString(this.columnInfo.typeActual, str);
        }
    }

    /**
     * Follows the same managed and valid gating as setTypeActual. A managed but invalid state
     * returns without writing.
     */
    @Override
    public final void setTypeInternal(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                objectRow.getTable().A(this.columnInfo.typeInternal, objectRow.getObjectKey(), str);
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((Row) this.proxyState.row).setString(this.columnInfo.typeInternal, str);
        }
    }

    /**
     * A null value takes z in the managed path and setNull otherwise. A non-null value is written
     * as the long widened from intValue.
     */
    @Override
    public final void setAttemptsSoFar(Integer num) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (num == null) {
                    objectRow.getTable().z(this.columnInfo.attemptsSoFar, objectRow.getObjectKey());
                } else {
                    objectRow.getTable().y(this.columnInfo.attemptsSoFar, objectRow.getObjectKey(), num.intValue());
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (num == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.attemptsSoFar);
            } else {
                ((Row) this.proxyState.row).setLong(this.columnInfo.attemptsSoFar, num.intValue());
            }
        }
    }

    /**
     * Unlike typeActual and typeInternal, a null str is routed to z or setNull instead of to the
     * string write.
     */
    @Override
    public final void setCompletionDate(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (str == null) {
                    objectRow.getTable().z(this.columnInfo.completionDate, objectRow.getObjectKey());
                } else {
                    objectRow.getTable().A(this.columnInfo.completionDate, objectRow.getObjectKey(), str);
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.completionDate);
            } else {
                ((Row) this.proxyState.row).setString(this.columnInfo.completionDate, str);
            }
        }
    }

    /**
     * The managed float write calls table.d() and then nativeSetFloat directly with true as the
     * final argument, instead of the single table call the other setters use. A null score takes z
     * or setNull.
     */
    @Override
    public final void setCompletionScore(Float f) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (f == null) {
                    objectRow.getTable().z(this.columnInfo.completionScore, objectRow.getObjectKey());
                } else {
                    Table table = objectRow.getTable();
                    long columnKey = this.columnInfo.completionScore;
                    long objectKey = objectRow.getObjectKey();
                    float floatValue = f.floatValue();
                    table.d();
                    Table.nativeSetFloat(table.a, columnKey, objectKey, floatValue, true);
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (f == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.completionScore);
            } else {
                ((Row) this.proxyState.row).setFloat(this.columnInfo.completionScore, f.floatValue());
            }
        }
    }

    /**
     * The whole long value is stored with no narrowing, unlike the int-typed columns. null takes z
     * or setNull.
     */
    @Override
    public final void setCompletionTimestamp(Long l) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (l == null) {
                    objectRow.getTable().z(this.columnInfo.completionTimestamp, objectRow.getObjectKey());
                } else {
                    objectRow.getTable().y(this.columnInfo.completionTimestamp, objectRow.getObjectKey(), l.longValue());
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (l == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.completionTimestamp);
            } else {
                ((Row) this.proxyState.row).setLong(this.columnInfo.completionTimestamp, l.longValue());
            }
        }
    }

    /**
     * hasBeenShuffled is a primitive, so there is no null case. A managed write goes through w on
     * the table, and an unmanaged one through setBoolean on the row.
     */
    @Override
    public final void setHasBeenShuffled(boolean hasBeenShuffled) {
        // the stored value is the given flag
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                objectRow.getTable().w(this.columnInfo.hasBeenShuffled, objectRow.getObjectKey(), hasBeenShuffled);
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            ((Row) this.proxyState.row).setBoolean(this.columnInfo.hasBeenShuffled, hasBeenShuffled);
        }
    }

    /**
     * A null name is stored as null through z or setNull. Any other value goes through the string
     * write.
     */
    @Override
    public final void setName(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (str == null) {
                    objectRow.getTable().z(this.columnInfo.name, objectRow.getObjectKey());
                } else {
                    objectRow.getTable().A(this.columnInfo.name, objectRow.getObjectKey(), str);
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.name);
            } else {
                ((Row) this.proxyState.row).setString(this.columnInfo.name, str);
            }
        }
    }

    /**
     * Same null handling as setName. The managed path writes only while valid is true.
     */
    @Override
    public final void setStatus(String str) {
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                Row objectRow = (Row) this.proxyState.row;
                if (str == null) {
                    objectRow.getTable().z(this.columnInfo.status, objectRow.getObjectKey());
                } else {
                    objectRow.getTable().A(this.columnInfo.status, objectRow.getObjectKey(), str);
                }
            } else {
                return;
            }
        } else {
            ((BaseRealm) this.proxyState.realm).checkIfValid();
            if (str == null) {
                ((Row) this.proxyState.row).setNull(this.columnInfo.status);
            } else {
                ((Row) this.proxyState.row).setString(this.columnInfo.status, str);
            }
        }
    }

    /**
     * Two proxies are equal only when all of these match: the canonical path (two nulls count as a
     * match), the result of s() and the version ID of their shared realms, the table name from
     * m(), and the object key. Any other class, including a plain CourseUnitDb, is unequal because
     * getClass must be exactly this proxy class.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared exactly, so a subclass or a plain model object with the same fields
        // never equals a proxy.
        if (o == null || CourseUnitDbRealmProxy.class != o.getClass()) {
            return false;
        }
        CourseUnitDbRealmProxy aCourseUnitDb = (CourseUnitDbRealmProxy) o;
        BaseRealm baseRealm = (BaseRealm) this.proxyState.realm;
        BaseRealm baseRealm2 = (BaseRealm) aCourseUnitDb.proxyState.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        // Because of the version check, the same row seen through two realms at different versions
        // is not equal.
        if (baseRealm.s() != baseRealm2.s() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = ((Row) this.proxyState.row).getTable().m();
        String tableName2 = ((Row) aCourseUnitDb.proxyState.row).getTable().m();
        if (tableName != null) {
            if (!tableName.equals(tableName2)) {
                return false;
            }
        } else if (tableName2 != null) {
            return false;
        }
        // With realm and table already matched, the object key alone decides equality.
        return ((Row) this.proxyState.row).getObjectKey() == ((Row) aCourseUnitDb.proxyState.row).getObjectKey();
    }

    /**
     * Builds the RealmList view over the stored column once and keeps it in
     * questionsDecryptedList. Later calls return that same instance without reading the column
     * again.
     */
    @Override
    public final RealmList getQuestionsDecrypted() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (this.questionsDecryptedList != null) {
            return this.questionsDecryptedList;
        }
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.questionsDecrypted);
        RealmList list = new RealmList((BaseRealm) this.proxyState.realm, osList, UnitModels.QuestionDb.class);
        this.questionsDecryptedList = list;
        return list;
    }

    /**
     * A null link returns null. Otherwise the link key read from the row is passed to g on the
     * realm, along with an empty excluded-field list.
     */
    @Override
    public final UnitModels.AssignmentDb getAssignment() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.assignment)) {
            return null;
        }
        return (UnitModels.AssignmentDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.AssignmentDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.assignment), Collections.emptyList());
    }

    @Override
    public final UnitModels.UnitCompatibilityDb getCompatibility() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.compatibility)) {
            return null;
        }
        return (UnitModels.UnitCompatibilityDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.UnitCompatibilityDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.compatibility), Collections.emptyList());
    }

    /**
     * Combines path, table name and object key, the same three things equals compares, so equal
     * proxies hash the same. The version is not part of the hash.
     */
    @Override
    public final int hashCode() {
        String realmPath = ((BaseRealm) this.proxyState.realm).configuration.canonicalPath;
        String tableName = ((Row) this.proxyState.row).getTable().m();
        long key = ((Row) this.proxyState.row).getObjectKey();
        // The hash starts from 527 (17 times 31), and the key is folded with its upper 32 bits.
        // For example, with a null path and a null table name and key 5: (0 + 527) * 31 = 16337,
        // then (0 + 16337) * 31 = 506447, plus 5 gives 506452.
        return ((((tableName != null ? tableName.hashCode() : 0) + (((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31)) * 31) + ((int) ((key >>> 32) ^ key)));
    }

    @Override
    public final String getCompletion() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.completion);
    }

    /**
     * Sets or clears the assignment link. When managed, it returns without writing if valid is
     * false or "_assignment" is excluded, and a non-proxy argument is first passed through
     * realm.D. A null argument nullifies the link. Otherwise the target becomes a dependency, and
     * its object key is written through x on the table.
     */
    public final void setAssignment(UnitModels.AssignmentDb assignmentDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_assignment")) {
                    // Only a non-null object that is not a proxy goes through D. A proxy is linked
                    // as it is.
                    if (assignmentDb != null && !(assignmentDb instanceof RealmObjectProxy)) {
                        assignmentDb = (UnitModels.AssignmentDb) realm.D(assignmentDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (assignmentDb == null) {
                        objectRow.nullifyLink(this.columnInfo.assignment);
                        return;
                    }
                    proxyState.addDependency(assignmentDb);
                    objectRow.getTable().x(this.columnInfo.assignment, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) assignmentDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        // In the unmanaged path a null argument clears the link. A non-null argument must already
        // be a proxy, because it is cast directly to read its row key.
        if (assignmentDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.assignment);
            return;
        }
        // The dependency is recorded before the link is written, in the same order as the managed
        // path.
        this.proxyState.addDependency(assignmentDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.assignment, ((Row) ((RealmObjectProxy) assignmentDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final String getTypeActual() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.typeActual);
    }

    /**
     * Same flow as setAssignment, with "_compatibility" as the excluded-field name. A null
     * argument nullifies the link, and a non-proxy is first passed through realm.D.
     */
    public final void setCompatibility(UnitModels.UnitCompatibilityDb unitCompatibilityDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_compatibility")) {
                    if (unitCompatibilityDb != null && !(unitCompatibilityDb instanceof RealmObjectProxy)) {
                        unitCompatibilityDb = (UnitModels.UnitCompatibilityDb) realm.D(unitCompatibilityDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (unitCompatibilityDb == null) {
                        objectRow.nullifyLink(this.columnInfo.compatibility);
                        return;
                    }
                    proxyState.addDependency(unitCompatibilityDb);
                    objectRow.getTable().x(this.columnInfo.compatibility, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) unitCompatibilityDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (unitCompatibilityDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.compatibility);
            return;
        }
        this.proxyState.addDependency(unitCompatibilityDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.compatibility, ((Row) ((RealmObjectProxy) unitCompatibilityDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final String getCompletionStatus() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.completionStatus);
    }

    /**
     * A null link returns null. Otherwise the linked CraftDb is looked up through g by the stored
     * link key.
     */
    @Override
    public final UnitModels.CraftDb getCraft() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.craft)) {
            return null;
        }
        return (UnitModels.CraftDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.CraftDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.craft), Collections.emptyList());
    }

    /**
     * Same gating as the other link setters: managed and valid, and "_craft" not excluded. In the
     * unmanaged path the argument must already be a proxy, because its row key is read through a
     * direct cast.
     */
    public final void setCraft(UnitModels.CraftDb craftDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_craft")) {
                    if (craftDb != null && !(craftDb instanceof RealmObjectProxy)) {
                        craftDb = (UnitModels.CraftDb) realm.D(craftDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (craftDb == null) {
                        objectRow.nullifyLink(this.columnInfo.craft);
                        return;
                    }
                    proxyState.addDependency(craftDb);
                    objectRow.getTable().x(this.columnInfo.craft, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) craftDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (craftDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.craft);
            return;
        }
        this.proxyState.addDependency(craftDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.craft, ((Row) ((RealmObjectProxy) craftDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final UnitModels.UnitDelayAvailabilityDb getDelayAvailability() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.delayAvailability)) {
            return null;
        }
        return (UnitModels.UnitDelayAvailabilityDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.UnitDelayAvailabilityDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.delayAvailability), Collections.emptyList());
    }

    /**
     * Follows the shared link-setter pattern, with "_delay_availability" as the excluded-field
     * name. The dependency is recorded before x writes the link.
     */
    public final void setDelayAvailability(UnitModels.UnitDelayAvailabilityDb unitDelayAvailabilityDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_delay_availability")) {
                    if (unitDelayAvailabilityDb != null && !(unitDelayAvailabilityDb instanceof RealmObjectProxy)) {
                        unitDelayAvailabilityDb = (UnitModels.UnitDelayAvailabilityDb) realm.D(unitDelayAvailabilityDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (unitDelayAvailabilityDb == null) {
                        objectRow.nullifyLink(this.columnInfo.delayAvailability);
                        return;
                    }
                    proxyState.addDependency(unitDelayAvailabilityDb);
                    objectRow.getTable().x(this.columnInfo.delayAvailability, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) unitDelayAvailabilityDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (unitDelayAvailabilityDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.delayAvailability);
            return;
        }
        this.proxyState.addDependency(unitDelayAvailabilityDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.delayAvailability, ((Row) ((RealmObjectProxy) unitDelayAvailabilityDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final UnitModels.ExtraParamsDb getExtraParams() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.extraParams)) {
            return null;
        }
        return (UnitModels.ExtraParamsDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.ExtraParamsDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.extraParams), Collections.emptyList());
    }

    /**
     * Same link-setter pattern, with "_extra_params" as the excluded-field name. A null argument
     * nullifies the link in both the managed and unmanaged paths.
     */
    public final void setExtraParams(UnitModels.ExtraParamsDb extraParamsDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_extra_params")) {
                    if (extraParamsDb != null && !(extraParamsDb instanceof RealmObjectProxy)) {
                        extraParamsDb = (UnitModels.ExtraParamsDb) realm.D(extraParamsDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (extraParamsDb == null) {
                        objectRow.nullifyLink(this.columnInfo.extraParams);
                        return;
                    }
                    proxyState.addDependency(extraParamsDb);
                    objectRow.getTable().x(this.columnInfo.extraParams, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) extraParamsDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (extraParamsDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.extraParams);
            return;
        }
        this.proxyState.addDependency(extraParamsDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.extraParams, ((Row) ((RealmObjectProxy) extraParamsDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final UnitModels.ILTDb getIlt() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.ilt)) {
            return null;
        }
        return (UnitModels.ILTDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.ILTDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.ilt), Collections.emptyList());
    }

    /**
     * Same link-setter pattern, with "_ilt" as the excluded-field name. A non-proxy argument in
     * the managed path is converted through realm.D before it is linked.
     */
    public final void setIlt(UnitModels.ILTDb iLTDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_ilt")) {
                    if (iLTDb != null && !(iLTDb instanceof RealmObjectProxy)) {
                        iLTDb = (UnitModels.ILTDb) realm.D(iLTDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (iLTDb == null) {
                        objectRow.nullifyLink(this.columnInfo.ilt);
                        return;
                    }
                    proxyState.addDependency(iLTDb);
                    objectRow.getTable().x(this.columnInfo.ilt, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) iLTDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (iLTDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.ilt);
            return;
        }
        this.proxyState.addDependency(iLTDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.ilt, ((Row) ((RealmObjectProxy) iLTDb).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Returns null for an empty link. Otherwise it returns the UnitOptionsDb resolved through g
     * from the link key.
     */
    @Override
    public final UnitModels.UnitOptionsDb getOptions() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.options)) {
            return null;
        }
        return (UnitModels.UnitOptionsDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.UnitOptionsDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.options), Collections.emptyList());
    }

    /**
     * Same link-setter pattern, with "_options" as the excluded-field name. copyOrUpdate's create
     * branch relies on this setter to attach the copied options.
     */
    public final void setOptions(UnitModels.UnitOptionsDb unitOptionsDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_options")) {
                    if (unitOptionsDb != null && !(unitOptionsDb instanceof RealmObjectProxy)) {
                        unitOptionsDb = (UnitModels.UnitOptionsDb) realm.D(unitOptionsDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (unitOptionsDb == null) {
                        objectRow.nullifyLink(this.columnInfo.options);
                        return;
                    }
                    proxyState.addDependency(unitOptionsDb);
                    objectRow.getTable().x(this.columnInfo.options, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) unitOptionsDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (unitOptionsDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.options);
            return;
        }
        this.proxyState.addDependency(unitOptionsDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.options, ((Row) ((RealmObjectProxy) unitOptionsDb).realmGet$proxyState().row).getObjectKey());
    }

    /**
     * Lazily builds and caches the plaintext list view in the same way as getQuestionsDecrypted.
     * Repeated calls return the one cached instance.
     */
    @Override
    public final RealmList getQuestionsPlaintext() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (this.questionsPlaintextList != null) {
            return this.questionsPlaintextList;
        }
        OsList osList = ((Row) this.proxyState.row).getModelList(this.columnInfo.questionsPlaintext);
        RealmList list = new RealmList((BaseRealm) this.proxyState.realm, osList, UnitModels.QuestionDb.class);
        this.questionsPlaintextList = list;
        return list;
    }

    /**
     * Same link-setter pattern, with "_video" as the excluded-field name. A managed but invalid
     * state returns without writing.
     */
    public final void setVideo(UnitModels.UnitVideoDb unitVideoDb) {
        Realm realm = (Realm) ((BaseRealm) this.proxyState.realm);
        if (this.proxyState.managed) {
            if (this.proxyState.valid) {
                if (!((List) this.proxyState.excludeFields).contains("_video")) {
                    if (unitVideoDb != null && !(unitVideoDb instanceof RealmObjectProxy)) {
                        unitVideoDb = (UnitModels.UnitVideoDb) realm.D(unitVideoDb);
                    }
                    ProxyState proxyState = this.proxyState;
                    Row objectRow = (Row) proxyState.row;
                    if (unitVideoDb == null) {
                        objectRow.nullifyLink(this.columnInfo.video);
                        return;
                    }
                    proxyState.addDependency(unitVideoDb);
                    objectRow.getTable().x(this.columnInfo.video, objectRow.getObjectKey(), ((Row) ((RealmObjectProxy) unitVideoDb).realmGet$proxyState().row).getObjectKey());
                    return;
                }
                return;
            }
            return;
        }
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (unitVideoDb == null) {
            ((Row) this.proxyState.row).nullifyLink(this.columnInfo.video);
            return;
        }
        this.proxyState.addDependency(unitVideoDb);
        ((Row) this.proxyState.row).setLink(this.columnInfo.video, ((Row) ((RealmObjectProxy) unitVideoDb).realmGet$proxyState().row).getObjectKey());
    }

    @Override
    public final String getTypeInternal() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.typeInternal);
    }

    /**
     * The static methods read .realm and .row from this state to decide whether an object already
     * lives in the target realm and what its key is.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final UnitModels.UnitVideoDb getVideo() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNullLink(this.columnInfo.video)) {
            return null;
        }
        return (UnitModels.UnitVideoDb) ((BaseRealm) this.proxyState.realm).g(UnitModels.UnitVideoDb.class, ((Row) this.proxyState.row).getLink(this.columnInfo.video), Collections.emptyList());
    }

    @Override
    public final Boolean getAlwaysRequiresInitialization() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.alwaysRequiresInitialization)) {
            return null;
        }
        return Boolean.valueOf(((Row) this.proxyState.row).getBoolean(this.columnInfo.alwaysRequiresInitialization));
    }

    @Override
    public final Integer getAttemptsSoFar() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.attemptsSoFar)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.attemptsSoFar));
    }

    @Override
    public final String getCompletionDate() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.completionDate);
    }

    /**
     * FLOAT column: a null cell returns null. Otherwise the float is read directly, with no
     * narrowing.
     */
    @Override
    public final Float getCompletionScore() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.completionScore)) {
            return null;
        }
        return Float.valueOf(((Row) this.proxyState.row).getFloat(this.columnInfo.completionScore));
    }

    @Override
    public final Integer getCompletionThreshold() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.completionThreshold)) {
            return null;
        }
        return Integer.valueOf((int) ((Row) this.proxyState.row).getLong(this.columnInfo.completionThreshold));
    }

    /**
     * The only nullable integer getter that returns the full long without narrowing to int.
     */
    @Override
    public final Long getCompletionTimestamp() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        if (((Row) this.proxyState.row).isNull(this.columnInfo.completionTimestamp)) {
            return null;
        }
        return Long.valueOf(((Row) this.proxyState.row).getLong(this.columnInfo.completionTimestamp));
    }

    @Override
    public final String getDataInternal() {
        ((BaseRealm) this.proxyState.realm).checkIfValid();
        return ((Row) this.proxyState.row).getString(this.columnInfo.dataInternal);
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. Otherwise
     * it prints each property under its schema label. Lists show only their element count, and
     * links show only the target type name or "null", so nested objects are never expanded.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CourseUnitDb = proxy[");
        sb.append("{id:");
        sb.append(getId());
        sb.append("},{name:");
        sb.append(getName() != null ? getName() : "null");
        sb.append("},{_typeInternal:");
        sb.append(getTypeInternal() != null ? getTypeInternal() : "null");
        sb.append("},{_typeActual:");
        sb.append(getTypeActual() != null ? getTypeActual() : "null");
        sb.append("},{__questionsDecrypted:");
        sb.append("RealmList<QuestionDb>[");
        // Only the size is printed, and getting it creates and caches questionsDecryptedList if it
        // did not exist yet.
        sb.append(getQuestionsDecrypted().size());
        sb.append("]");
        sb.append("},{hasBeenShuffled:");
        sb.append(getHasBeenShuffled());
        sb.append("},{_options:");
        // A present link prints its class name, not its contents, so printing stays shallow even
        // when links form a cycle.
        sb.append(getOptions() != null ? "UnitOptionsDb" : "null");
        sb.append("},{sequental:");
        sb.append(getSequental() != null ? getSequental() : "null");
        sb.append("},{_completion:");
        sb.append(getCompletion() != null ? getCompletion() : "null");
        sb.append("},{mobile_compatible:");
        sb.append(getMobileCompatible() != null ? getMobileCompatible() : "null");
        sb.append("},{offline_compatible:");
        sb.append(getOfflineCompatible() != null ? getOfflineCompatible() : "null");
        sb.append("},{status:");
        sb.append(getStatus() != null ? getStatus() : "null");
        sb.append("},{_compatibility:");
        sb.append(getCompatibility() != null ? "UnitCompatibilityDb" : "null");
        sb.append("},{maxtimeallowed:");
        sb.append(getMaxtimeallowed() != null ? getMaxtimeallowed() : "null");
        sb.append("},{timelimitaction:");
        sb.append(getTimelimitaction() != null ? getTimelimitaction() : "null");
        sb.append("},{completion_threshold:");
        sb.append(getCompletionThreshold() != null ? getCompletionThreshold() : "null");
        sb.append("},{unit_content_id:");
        sb.append(getUnitContentId() != null ? getUnitContentId() : "null");
        sb.append("},{temporary:");
        sb.append(getTemporary() != null ? getTemporary() : "null");
        sb.append("},{divider:");
        sb.append(getDivider() != null ? getDivider() : "null");
        sb.append("},{divider_id:");
        sb.append(getDividerId() != null ? getDividerId() : "null");
        sb.append("},{_delay_availability:");
        sb.append(getDelayAvailability() != null ? "UnitDelayAvailabilityDb" : "null");
        sb.append("},{sample:");
        sb.append(getSample() != null ? getSample() : "null");
        sb.append("},{dataInternal:");
        sb.append(getDataInternal() != null ? getDataInternal() : "null");
        sb.append("},{_completion_status:");
        sb.append(getCompletionStatus() != null ? getCompletionStatus() : "null");
        sb.append("},{completion_date:");
        sb.append(getCompletionDate() != null ? getCompletionDate() : "null");
        sb.append("},{completion_timestamp:");
        sb.append(getCompletionTimestamp() != null ? getCompletionTimestamp() : "null");
        sb.append("},{completion_score:");
        sb.append(getCompletionScore() != null ? getCompletionScore() : "null");
        sb.append("},{attempts_so_far:");
        sb.append(getAttemptsSoFar() != null ? getAttemptsSoFar() : "null");
        sb.append("},{questions:");
        sb.append(getQuestions() != null ? getQuestions() : "null");
        sb.append("},{marketplace_course:");
        sb.append(getMarketplaceCourse() != null ? getMarketplaceCourse() : "null");
        sb.append("},{file:");
        sb.append(getFile() != null ? getFile() : "null");
        sb.append("},{_video:");
        sb.append(getVideo() != null ? "UnitVideoDb" : "null");
        sb.append("},{_questions_plaintext:");
        sb.append("RealmList<QuestionDb>[");
        sb.append(getQuestionsPlaintext().size());
        sb.append("]");
        sb.append("},{_extra_params:");
        sb.append(getExtraParams() != null ? "ExtraParamsDb" : "null");
        sb.append("},{_assignment:");
        sb.append(getAssignment() != null ? "AssignmentDb" : "null");
        sb.append("},{_ilt:");
        sb.append(getIlt() != null ? "ILTDb" : "null");
        sb.append("},{_craft:");
        sb.append(getCraft() != null ? "CraftDb" : "null");
        sb.append("},{requires_initialization:");
        sb.append(getRequiresInitialization() != null ? getRequiresInitialization() : "null");
        sb.append("},{always_requires_initialization:");
        // The last value and the closing "}]" are handed to appendAndBuild, whose result is the
        // returned string.
        return ToStringUtils.ListHelper.appendAndBuild(sb, getAlwaysRequiresInitialization() != null ? getAlwaysRequiresInitialization() : "null", "}]");
    }
}
