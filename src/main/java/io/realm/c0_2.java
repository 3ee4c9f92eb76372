/*
 * Maps CourseDb objects onto rows of a 37-column Realm table named "CourseDb", keyed by the
 * integer id. createExpectedObjectSchemaInfo and createColumnInfo list the same property name
 * pairs in the same order, and every other method reads columns through the b0_2 column keys.
 * Objects are written in three ways: copyOrUpdate builds or rewrites a row and returns a proxy,
 * while insert and insertOrUpdate write straight to the native table and record row keys in a
 * cache. Each proxy keeps its realm and row in proxyState, which O4 fills from the context held in
 * BaseRealm.t; copyOrUpdate calls objectContext.b with the realm, row and column info before each
 * new c0_2() and calls objectContext.a afterwards. Getters and setters then read or write single
 * columns of that row, and linked units, rules and availability objects are copied or inserted
 * first so that their keys can be stored.
 */
package io.realm;

import CourseModels.AvailabilityDb;
import CourseModels.CourseDb;
import UnitModels.CourseUnitDb;
import UnitModels.UnitRulesDb;
import app.sync.CourseAccessMapper;
import helpers.ListKeyHelper;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Proxy subclass of CourseDb whose overridden getters read, and setters write, the Row held in
 * proxyState.c, using column keys from columnInfo. Because both fields are dereferenced on every
 * access, an instance can only be used once columnInfo and proxyState have been filled by O4.
 */
public final class c0_2 extends CourseModels.CourseDb
    implements RealmObjectProxy {

    /**
     * Built once when the class initialises. It declares the same 37 properties, with the same
     * name pairs, that createColumnInfo resolves against the live schema, so adding or renaming a
     * property means editing both lists together.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares each persisted property in table order through a CourseAccessMapper named
     * "CourseDb". The count of 37 passed to its constructor equals the number of add calls below:
     * 34 scalar properties and 3 links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        CourseAccessMapper CourseAccessMapper = new CourseAccessMapper("CourseDb", 37);

        // id is the only property whose first flag is true. It is the value insert, insertOrUpdate
        // and copyOrUpdate use to look up rows, and getId returns it as a primitive int with no
        // null check.
        CourseAccessMapper.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        CourseAccessMapper.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "category_id", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "category_name", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "price", RealmFieldType.FLOAT, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "time_limit", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "time_limit_retain_access", RealmFieldType.BOOLEAN, false, false, false);
        // Apart from id, description is the only property whose last flag is true. setDescription
        // is likewise the only setter that throws on null instead of writing a null.
        CourseAccessMapper.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        CourseAccessMapper.addPersistedProperty("", "description_stripped", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "level", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "shared", RealmFieldType.BOOLEAN, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "big_avatar", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "bigger_avatar", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "certification", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "enrolled_on", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "enrolled_on_timestamp", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "expiration_date", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "course_progress_id", RealmFieldType.INTEGER, false, false, false);
        // For most properties the first argument is empty. completion_status, units, rules and
        // availability pass an underscore-prefixed name here instead; the same pairs appear in
        // createColumnInfo, and toString uses the prefixed names as labels.
        CourseAccessMapper.addPersistedProperty("_completion_status", "completion_status", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "completion_percentage", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "unavailable", RealmFieldType.BOOLEAN, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "score", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "total_time", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "has_course", RealmFieldType.BOOLEAN, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "user_to_course_status", RealmFieldType.STRING, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "licenses", RealmFieldType.STRING, false, false, false);
        // units is the only list link, holding CourseUnitDb rows. rules and availability are
        // single-object links, which is why the copy and insert paths loop over units but store a
        // single key for each of the other two.
        CourseAccessMapper.addPersistedLinkProperty("_units", "units", RealmFieldType.LIST, "CourseUnitDb");
        CourseAccessMapper.addPersistedLinkProperty("_rules", "rules", RealmFieldType.OBJECT, "UnitRulesDb");
        CourseAccessMapper.addPersistedProperty("", "last_update_on", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "last_progress_on", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "files_count", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedProperty("", "last_unit_viewed", RealmFieldType.INTEGER, false, false, false);
        CourseAccessMapper.addPersistedLinkProperty("_availability", "availability", RealmFieldType.OBJECT, "AvailabilityDb");
        CourseAccessMapper.addPersistedProperty("", "intro_video_url", RealmFieldType.STRING, false, false, false);
        return CourseAccessMapper.build();
    }

    /**
     * Column keys for each property. O4 assigns this from the context's c field, cast to b0_2, and
     * every getter and setter indexes the row through it.
     */
    public b0_2 columnInfo;
    /**
     * Per-instance state. The code casts its d field to BaseRealm and its c field to Row, reads a
     * and b as booleans to pick the setter paths, and casts e to a List of names. It stays null
     * until O4 runs, and O4 does nothing once it is set.
     */
    public com.instabug.library.m_2 proxyState;

    /**
     * Cached wrapper for the units column. getUnits creates it on the first call and returns the
     * same instance afterwards.
     */
    public RealmList unitsRealmList;

    public c0_2() {
        proxyState.e();
    }

    /**
     * Returns a CourseDb backed by a row in realm. A proxy already attached to a realm with the
     * same c.c is returned unchanged, and one whose realm has a different b field throws. map
     * records, for each source object, the copy made earlier in this pass. When update is true and
     * a row already holds the id, every column and link of that row is rewritten through an
     * OsObjectBuilder. Otherwise a new row is built from the scalar columns, and the three links
     * are set through the new proxy's setters. set is passed to each builder and to every nested
     * copy.
     */
    public static CourseDb copyOrUpdate(Realm realm, b0_2 courseDbColumnInfo, CourseDb object, boolean update, HashMap map, Set set) {

        boolean isProxy = object instanceof RealmObjectProxy;


        // Only RealmObjectProxy instances for which RealmObject.d5 returns false are checked here.
        // Anything else always goes through the copy below.
        if (isProxy && !RealmObject.d5(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;

            // A proxy whose state holds no realm in d skips both checks and is copied like an
            // unmanaged object.
            if (realmObjectProxy.s3().d != null) {
                BaseRealm baseRealm = (BaseRealm) realmObjectProxy.s3().d;

                // The b fields of the two realms are compared by reference. A mismatch stops the
                // copy with the message shown, before any row is touched.
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else {

                    // When both realms have equal c.c strings, the object already belongs to the
                    // target and is returned as is; map is not updated in this case.
                    if (baseRealm.c.c.equals(realm.c.c)) {
                        return object;
                    }
                }
            }
        }


        // Context object taken from BaseRealm.t. It is used only in the update branch, to hand the
        // realm, the found row and the column info to the proxy about to be created.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // A source object already copied earlier in this pass returns that earlier copy. This way
        // an object reached twice produces one row and one proxy.
        RealmObjectProxy realmObjectProxy1 = (RealmObjectProxy) map.get(object);


        if (realmObjectProxy1 != null) {
            return (CourseDb) realmObjectProxy1;

        }


        // updateExisting starts equal to update and is cleared below when no row holds the id. So
        // update=true with an unknown id falls through to the create path.
        boolean updateExisting = update;
        c0_2 courseDbRealmProxy = null;
        if (update) {
            // The lookup runs only when update is true. With update false, a course whose id
            // already exists goes straight to the create branch.
            Table table = realm.u.f(CourseDb.class);
            long idIndex = courseDbColumnInfo.idIndex;

            long getId = object.getId();


            // nativeFindFirstInt returns the key of the first row whose id column equals getId, or
            // -1 when none does. Example: with rows holding ids 3 and 7, an object with id 7 finds
            // that row, while id 9 gives -1 and clears updateExisting.
            long findFirstInt = Table.nativeFindFirstInt(table.a, idIndex, getId);

            if (findFirstInt != -1) {
                // The proxy is created while the context holds the found row. objectContext.a() is
                // placed in finally so it runs even if construction throws.
                try {
                    objectContext.b(realm, table.o(findFirstInt), courseDbColumnInfo, false, Collections.emptyList());
                    courseDbRealmProxy = new c0_2();
                    // The proxy is recorded in map before any column is written, so a later
                    // reference to the same source object in this pass reuses it.
                    map.put(object, courseDbRealmProxy);
                } finally {
                    objectContext.a();
                }
            } else {

                updateExisting = false;
            }
        }



        // Holds whichever CourseDb the branches below settle on; it is the method's result.
        CourseDb courseDb;


        // Update branch. The existing row is rebuilt through one builder, with the columns in the
        // schema's declared order, and courseDbRealmProxy, already bound to that row, becomes the
        // result.
        if (updateExisting) {
            Table table3 = realm.u.f(CourseDb.class);


            // The builder targets the CourseDb table. set is whatever the caller passed, and the
            // same set is forwarded to every nested copyOrUpdate.
            OsObjectBuilder osObjectBuilder3 = new OsObjectBuilder(table3, set);


            // The id column is written with the same value the row was found by, so the row keeps
            // its key.
            osObjectBuilder3.g(courseDbColumnInfo.idIndex, object.getId());
            osObjectBuilder3.A(courseDbColumnInfo.nameIndex, object.getName());
            osObjectBuilder3.A(courseDbColumnInfo.codeIndex, object.getCode());
            osObjectBuilder3.g(courseDbColumnInfo.categoryIdIndex, object.getCategoryId());
            osObjectBuilder3.A(courseDbColumnInfo.categoryNameIndex, object.getCategoryName());
            // price is the only Float property and goes through the builder's d method. Boolean
            // columns go through a, Integer columns through g, and the Long timestamp through k.
            osObjectBuilder3.d(courseDbColumnInfo.priceIndex, object.getPrice());
            osObjectBuilder3.A(courseDbColumnInfo.statusIndex, object.getStatus());
            osObjectBuilder3.g(courseDbColumnInfo.timeLimitIndex, object.getTimeLimit());
            osObjectBuilder3.a(courseDbColumnInfo.timeLimitRetainAccessIndex, object.getTimeLimitRetainAccess());
            osObjectBuilder3.A(courseDbColumnInfo.descriptionIndex, object.getDescription());
            osObjectBuilder3.A(courseDbColumnInfo.descriptionStrippedIndex, object.getDescriptionStripped());
            osObjectBuilder3.g(courseDbColumnInfo.levelIndex, object.getLevel());
            osObjectBuilder3.a(courseDbColumnInfo.sharedIndex, object.getShared());
            osObjectBuilder3.A(courseDbColumnInfo.avatarIndex, object.getAvatar());
            osObjectBuilder3.A(courseDbColumnInfo.bigAvatarIndex, object.getBigAvatar());
            osObjectBuilder3.A(courseDbColumnInfo.biggerAvatarIndex, object.getBiggerAvatar());
            osObjectBuilder3.A(courseDbColumnInfo.certificationIndex, object.getCertification());
            osObjectBuilder3.A(courseDbColumnInfo.enrolledOnIndex, object.getEnrolledOn());
            osObjectBuilder3.k(courseDbColumnInfo.enrolledOnTimestampIndex, object.getEnrolledOnTimestamp());
            osObjectBuilder3.A(courseDbColumnInfo.expirationDateIndex, object.getExpirationDate());
            osObjectBuilder3.g(courseDbColumnInfo.courseProgressIdIndex, object.getCourseProgressId());
            osObjectBuilder3.A(courseDbColumnInfo.completionStatusIndex, object.getCompletionStatus());
            osObjectBuilder3.g(courseDbColumnInfo.completionPercentageIndex, object.getCompletionPercentage());
            osObjectBuilder3.a(courseDbColumnInfo.unavailableIndex, object.getUnavailable());
            osObjectBuilder3.A(courseDbColumnInfo.scoreIndex, object.getScore());
            osObjectBuilder3.g(courseDbColumnInfo.totalTimeIndex, object.getTotalTime());
            osObjectBuilder3.a(courseDbColumnInfo.hasCourseIndex, object.getHasCourse());
            osObjectBuilder3.A(courseDbColumnInfo.userToCourseStatusIndex, object.getUserToCourseStatus());
            osObjectBuilder3.A(courseDbColumnInfo.licensesIndex, object.getLicenses());
            // Units are collected into a new RealmList. Each element reuses its copy from map when
            // one exists; otherwise it is copied with update fixed to true, whatever flag this
            // call received.
            RealmList units = object.getUnits();
            // The schema is read once here and then used to fetch each linked class's column info
            // for the nested copies.
            RealmSchema realmSchema9 = realm.u;
            if (units != null) {
                RealmList realmList = new RealmList();
                // Order is kept: element i of the source is added at position i of the new list.
                for (int i2 = 0; i2 < units.size(); i2++) {
                    CourseUnitDb courseUnitDb = (CourseUnitDb) units.get(i2);
                    CourseUnitDb courseUnitDb2 = (CourseUnitDb) map.get(courseUnitDb);
                    if (courseUnitDb2 != null) {
                        realmList.add(courseUnitDb2);
                    } else {
                        realmList.add(O0_2.copyOrUpdate(realm, (N0_2) realmSchema9.c(CourseUnitDb.class), courseUnitDb, true, map, set));
                    }
                }
                // The assembled list is handed to the builder's s for the units column.
                osObjectBuilder3.s(courseDbColumnInfo.unitsIndex, realmList);
            } else {
                // A null units list is written as an empty list. Updating with no units therefore
                // clears the stored ones rather than keeping them.
                osObjectBuilder3.s(courseDbColumnInfo.unitsIndex, new RealmList());
            }
            // A null rules object goes to l, the same call used below for a null availability. A
            // non-null one is taken from map or copied, then written with m.
            UnitRulesDb rules = object.getRules();
            if (rules == null) {
                osObjectBuilder3.l(courseDbColumnInfo.rulesIndex);
            } else {
                UnitRulesDb unitRulesDb = (UnitRulesDb) map.get(rules);
                if (unitRulesDb != null) {
                    osObjectBuilder3.m(courseDbColumnInfo.rulesIndex, unitRulesDb);
                } else {
                    // Rules are also copied with update fixed to true.
                    osObjectBuilder3.m(courseDbColumnInfo.rulesIndex, K1_2.copyOrUpdate(realm, (J1_2) realmSchema9.c(UnitRulesDb.class), rules, true, map, set));
                }
            }
            // Written in the declared column order, between the rules and availability links.
            osObjectBuilder3.g(courseDbColumnInfo.lastUpdateOnIndex, object.getLastUpdateOn());
            osObjectBuilder3.g(courseDbColumnInfo.lastProgressOnIndex, object.getLastProgressOn());
            osObjectBuilder3.g(courseDbColumnInfo.filesCountIndex, object.getFilesCount());
            osObjectBuilder3.g(courseDbColumnInfo.lastUnitViewedIndex, object.getLastUnitViewed());


            // Availability goes through the same three cases as rules: null, already mapped, or
            // copied now.
            AvailabilityDb availability = object.getAvailability();
            if (availability == null) {
                osObjectBuilder3.l(courseDbColumnInfo.availabilityIndex);
            } else {
                AvailabilityDb availabilityDb = (AvailabilityDb) map.get(availability);
                if (availabilityDb != null) {
                    osObjectBuilder3.m(courseDbColumnInfo.availabilityIndex, availabilityDb);
                } else {
                    // Unlike the calls for units and rules, this copy call takes no update flag.
                    osObjectBuilder3.m(courseDbColumnInfo.availabilityIndex, Z_2.copyOrUpdate(realm, (Y_2) realmSchema9.c(AvailabilityDb.class), availability, map, set));
                }
            }
            osObjectBuilder3.A(courseDbColumnInfo.introVideoUrlIndex, object.getIntroVideoUrl());
            // D is called once, after every column has been set on the builder. The proxy created
            // earlier for this row is then returned.
            osObjectBuilder3.D();
            courseDb = courseDbRealmProxy;

        } else {
            // Create branch, reached when update is false or no row had the id. map is checked
            // again before any row is built.
            RealmObjectProxy realmObjectProxy12 = (RealmObjectProxy) map.get(object);
            if (realmObjectProxy12 != null) {
                courseDb = (CourseDb) realmObjectProxy12;
            } else {
                RealmSchema realmSchema10 = realm.u;
                // The row is created from the scalar columns only. The list and the two object
                // links are filled afterwards through the new proxy, because they need the proxy's
                // own row.
                Table table4 = realmSchema10.f(CourseDb.class);


                OsObjectBuilder osObjectBuilder4 = new OsObjectBuilder(table4, set);


                // Same scalar writes as the update branch and in the same order, but with no
                // builder calls for units, rules or availability.
                osObjectBuilder4.g(courseDbColumnInfo.idIndex, object.getId());
                osObjectBuilder4.A(courseDbColumnInfo.nameIndex, object.getName());
                osObjectBuilder4.A(courseDbColumnInfo.codeIndex, object.getCode());
                osObjectBuilder4.g(courseDbColumnInfo.categoryIdIndex, object.getCategoryId());
                osObjectBuilder4.A(courseDbColumnInfo.categoryNameIndex, object.getCategoryName());
                osObjectBuilder4.d(courseDbColumnInfo.priceIndex, object.getPrice());
                osObjectBuilder4.A(courseDbColumnInfo.statusIndex, object.getStatus());
                osObjectBuilder4.g(courseDbColumnInfo.timeLimitIndex, object.getTimeLimit());
                osObjectBuilder4.a(courseDbColumnInfo.timeLimitRetainAccessIndex, object.getTimeLimitRetainAccess());
                osObjectBuilder4.A(courseDbColumnInfo.descriptionIndex, object.getDescription());
                osObjectBuilder4.A(courseDbColumnInfo.descriptionStrippedIndex, object.getDescriptionStripped());
                osObjectBuilder4.g(courseDbColumnInfo.levelIndex, object.getLevel());
                osObjectBuilder4.a(courseDbColumnInfo.sharedIndex, object.getShared());
                osObjectBuilder4.A(courseDbColumnInfo.avatarIndex, object.getAvatar());
                osObjectBuilder4.A(courseDbColumnInfo.bigAvatarIndex, object.getBigAvatar());
                osObjectBuilder4.A(courseDbColumnInfo.biggerAvatarIndex, object.getBiggerAvatar());
                osObjectBuilder4.A(courseDbColumnInfo.certificationIndex, object.getCertification());
                osObjectBuilder4.A(courseDbColumnInfo.enrolledOnIndex, object.getEnrolledOn());
                osObjectBuilder4.k(courseDbColumnInfo.enrolledOnTimestampIndex, object.getEnrolledOnTimestamp());
                osObjectBuilder4.A(courseDbColumnInfo.expirationDateIndex, object.getExpirationDate());
                osObjectBuilder4.g(courseDbColumnInfo.courseProgressIdIndex, object.getCourseProgressId());
                osObjectBuilder4.A(courseDbColumnInfo.completionStatusIndex, object.getCompletionStatus());
                osObjectBuilder4.g(courseDbColumnInfo.completionPercentageIndex, object.getCompletionPercentage());
                osObjectBuilder4.a(courseDbColumnInfo.unavailableIndex, object.getUnavailable());
                osObjectBuilder4.A(courseDbColumnInfo.scoreIndex, object.getScore());
                osObjectBuilder4.g(courseDbColumnInfo.totalTimeIndex, object.getTotalTime());
                osObjectBuilder4.a(courseDbColumnInfo.hasCourseIndex, object.getHasCourse());
                osObjectBuilder4.A(courseDbColumnInfo.userToCourseStatusIndex, object.getUserToCourseStatus());
                osObjectBuilder4.A(courseDbColumnInfo.licensesIndex, object.getLicenses());
                // last_update_on through intro_video_url follow directly here, since this branch
                // skips the three link columns.
                osObjectBuilder4.g(courseDbColumnInfo.lastUpdateOnIndex, object.getLastUpdateOn());
                osObjectBuilder4.g(courseDbColumnInfo.lastProgressOnIndex, object.getLastProgressOn());
                osObjectBuilder4.g(courseDbColumnInfo.filesCountIndex, object.getFilesCount());
                osObjectBuilder4.g(courseDbColumnInfo.lastUnitViewedIndex, object.getLastUnitViewed());
                osObjectBuilder4.A(courseDbColumnInfo.introVideoUrlIndex, object.getIntroVideoUrl());
                // C builds the row from the collected values and returns it; that row is what the
                // new proxy wraps.
                UncheckedRow row = osObjectBuilder4.C();

                BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                // Just before the proxy is constructed, the context is given the realm, the new
                // row and the CourseDb column info from the schema. a() is called on the context
                // right after.
                objectContext2.b(realm, row, realmSchema10.c(CourseDb.class), false, Collections.emptyList());
                c0_2 newProxy = new c0_2();
                courseDb = newProxy;
                BaseRealm.RealmObjectContext objectContext3 = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                objectContext3.a();
                // Registered in map before the linked objects are copied, so any later reference
                // to this source in the same pass returns this proxy.
                map.put(object, courseDb);
                // When the source list is not null, the proxy's stored units are cleared and
                // refilled in source order, and each unit not yet in map is copied with this
                // call's own update flag. A null source list leaves the units column as the
                // builder created it.
                RealmList units3 = object.getUnits();
                if (units3 != null) {
                    // The target is the new proxy's own getUnits list, so each add goes through
                    // the managed list of the new row.
                    RealmList units4 = newProxy.getUnits();
                    // Cleared first so that the stored list ends up with exactly the source's
                    // elements, in the source's order.
                    units4.clear();
                    RealmSchema realmSchema11 = realm.u;
                    for (int i3 = 0; i3 < units3.size(); i3++) {
                        CourseUnitDb courseUnitDb4 = (CourseUnitDb) units3.get(i3);
                        CourseUnitDb courseUnitDb5 = (CourseUnitDb) map.get(courseUnitDb4);
                        if (courseUnitDb5 != null) {
                            units4.add(courseUnitDb5);
                        } else {
                            units4.add(O0_2.copyOrUpdate(realm, (N0_2) realmSchema11.c(CourseUnitDb.class), courseUnitDb4, update, map, set));
                        }
                    }
                }
                // setRules receives null, the mapped copy, or a fresh copy made with this call's
                // update flag. Availability below follows the same three cases, except that its
                // copy call takes no update flag.
                UnitRulesDb rules2 = object.getRules();

                if (rules2 == null) {
                    // The empty rules link is set explicitly through the proxy's setter.
                    newProxy.setRules(null);
                } else {
                    UnitRulesDb unitRulesDb3 = (UnitRulesDb) map.get(rules2);
                    if (unitRulesDb3 != null) {
                        newProxy.setRules(unitRulesDb3);
                    } else {
                        RealmSchema realmSchema12 = realm.u;
                        newProxy.setRules(K1_2.copyOrUpdate(realm, (J1_2) realmSchema12.c(UnitRulesDb.class), rules2, update, map, set));
                    }
                }
                AvailabilityDb availability3 = object.getAvailability();
                if (availability3 == null) {
                    newProxy.setAvailability(null);
                } else {
                    AvailabilityDb availabilityDb3 = (AvailabilityDb) map.get(availability3);
                    if (availabilityDb3 != null) {
                        newProxy.setAvailability(availabilityDb3);
                    } else {
                        RealmSchema realmSchema13 = realm.u;
                        newProxy.setAvailability(Z_2.copyOrUpdate(realm, (Y_2) realmSchema13.c(AvailabilityDb.class), availability3, map, set));
                    }
                }

            }


        }
        // The result is the existing object, a mapped copy, the updated proxy, or the newly
        // created proxy.
        return courseDb;
    }

    /**
     * Builds the column lookup for CourseDb from the realm's schema. b0_2 is sized for 37 columns,
     * and each index field is set by resolving the property's name pair against the "CourseDb"
     * object schema. The pairs repeat those in createExpectedObjectSchemaInfo, and the index
     * fields set here are the ones that the accessors, insert and copyOrUpdate read from a b0_2.
     */
    public static b0_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        b0_2 columnInfo = new b0_2(37, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("CourseDb");
        columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.codeIndex = columnInfo.a("code", "code", objectSchemaInfo);
        columnInfo.categoryIdIndex = columnInfo.a("category_id", "category_id", objectSchemaInfo);
        columnInfo.categoryNameIndex = columnInfo.a("category_name", "category_name", objectSchemaInfo);
        columnInfo.priceIndex = columnInfo.a("price", "price", objectSchemaInfo);
        columnInfo.statusIndex = columnInfo.a("status", "status", objectSchemaInfo);
        columnInfo.timeLimitIndex = columnInfo.a("time_limit", "time_limit", objectSchemaInfo);
        columnInfo.timeLimitRetainAccessIndex = columnInfo.a("time_limit_retain_access", "time_limit_retain_access", objectSchemaInfo);
        columnInfo.descriptionIndex = columnInfo.a("description", "description", objectSchemaInfo);
        columnInfo.descriptionStrippedIndex = columnInfo.a("description_stripped", "description_stripped", objectSchemaInfo);
        columnInfo.levelIndex = columnInfo.a("level", "level", objectSchemaInfo);
        columnInfo.sharedIndex = columnInfo.a("shared", "shared", objectSchemaInfo);
        columnInfo.avatarIndex = columnInfo.a("avatar", "avatar", objectSchemaInfo);
        columnInfo.bigAvatarIndex = columnInfo.a("big_avatar", "big_avatar", objectSchemaInfo);
        columnInfo.biggerAvatarIndex = columnInfo.a("bigger_avatar", "bigger_avatar", objectSchemaInfo);
        columnInfo.certificationIndex = columnInfo.a("certification", "certification", objectSchemaInfo);
        columnInfo.enrolledOnIndex = columnInfo.a("enrolled_on", "enrolled_on", objectSchemaInfo);
        columnInfo.enrolledOnTimestampIndex = columnInfo.a("enrolled_on_timestamp", "enrolled_on_timestamp", objectSchemaInfo);
        columnInfo.expirationDateIndex = columnInfo.a("expiration_date", "expiration_date", objectSchemaInfo);
        columnInfo.courseProgressIdIndex = columnInfo.a("course_progress_id", "course_progress_id", objectSchemaInfo);
        // Looked up with the underscore name first, matching the schema declaration. Units, rules
        // and availability below follow the same pattern.
        columnInfo.completionStatusIndex = columnInfo.a("_completion_status", "completion_status", objectSchemaInfo);
        columnInfo.completionPercentageIndex = columnInfo.a("completion_percentage", "completion_percentage", objectSchemaInfo);
        columnInfo.unavailableIndex = columnInfo.a("unavailable", "unavailable", objectSchemaInfo);
        columnInfo.scoreIndex = columnInfo.a("score", "score", objectSchemaInfo);
        columnInfo.totalTimeIndex = columnInfo.a("total_time", "total_time", objectSchemaInfo);
        columnInfo.hasCourseIndex = columnInfo.a("has_course", "has_course", objectSchemaInfo);
        columnInfo.userToCourseStatusIndex = columnInfo.a("user_to_course_status", "user_to_course_status", objectSchemaInfo);
        columnInfo.licensesIndex = columnInfo.a("licenses", "licenses", objectSchemaInfo);
        columnInfo.unitsIndex = columnInfo.a("_units", "units", objectSchemaInfo);
        columnInfo.rulesIndex = columnInfo.a("_rules", "rules", objectSchemaInfo);
        columnInfo.lastUpdateOnIndex = columnInfo.a("last_update_on", "last_update_on", objectSchemaInfo);
        columnInfo.lastProgressOnIndex = columnInfo.a("last_progress_on", "last_progress_on", objectSchemaInfo);
        columnInfo.filesCountIndex = columnInfo.a("files_count", "files_count", objectSchemaInfo);
        columnInfo.lastUnitViewedIndex = columnInfo.a("last_unit_viewed", "last_unit_viewed", objectSchemaInfo);
        columnInfo.availabilityIndex = columnInfo.a("_availability", "availability", objectSchemaInfo);
        columnInfo.introVideoUrlIndex = columnInfo.a("intro_video_url", "intro_video_url", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Writes one CourseDb straight into the native table and returns its row key. A proxy already
     * in a realm with the same c.c only yields its existing key. Otherwise the row with the same
     * id is reused or created, every column is overwritten, and null values are written as nulls.
     * Linked objects are inserted first, through cache, so that each source object maps to a
     * single key.
     */
    public static long insert(Realm realm, CourseDb object, HashMap cache) {

        // Same shortcut as in copyOrUpdate, except that nothing is written and the object's
        // current row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.d5(object)) {
            RealmObjectProxy aliasedObject = (RealmObjectProxy) object;
            if (aliasedObject.s3().d != null && ((BaseRealm) aliasedObject.s3().d).c.c.equals(realm.c.c)) {
                return ((Row) aliasedObject.s3().c).getObjectKey();
            }
        }
        // The table, native pointer and column info are fetched on every call here; insertOrUpdate
        // fetches them once for a whole batch.
        Table table = realm.u.f(CourseDb.class);
        long tableNativePtr = table.a;
        b0_2 columnInfo = (b0_2) realm.u.c(CourseDb.class);
        long primaryKey = columnInfo.idIndex;
        // The boxed id, used only if a new row has to be created.
        Object primaryKeyValue = object.getId();


        // An existing row with the same id is found here and its columns are overwritten below.
        // Inserting two objects with id 5 therefore leaves one row holding the second object's
        // values.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKey, object.getId());

        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, primaryKeyValue);
        }
        // The key is cached before any links are written. A later lookup of this object during the
        // same pass then gets the key without writing the row again.
        cache.put(object, rowIndex);
        String realmGet = object.getName();
        // Every nullable column follows this pattern: a non-null value goes to the typed native
        // setter and a null to nativeSetNull. A null in the source therefore clears any earlier
        // value in a reused row.
        if (realmGet != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet1 = object.getCode();
        if (realmGet1 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet1, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        // Integer values are widened to long for nativeSetLong; category_id, time_limit, level and
        // the other Integer columns all take this path.
        Integer realmGet2 = object.getCategoryId();
        if (realmGet2 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGet2, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, false);
        }
        String realmGet3 = object.getCategoryName();
        if (realmGet3 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet3, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, false);
        }

        // The Float price is written with nativeSetFloat. A null price clears the column like any
        // other.
        Float realmGet4 = object.getPrice();
        if (realmGet4 != null) {

            Table.nativeSetFloat(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet4, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet5 = object.getStatus();
        if (realmGet5 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet5, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Integer realmGet6 = object.getTimeLimit();
        if (realmGet6 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet6, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, false);
        }

        // Boolean columns use nativeSetBoolean and likewise store null when the getter returns
        // null.
        Boolean realmGet7 = object.getTimeLimitRetainAccess();
        if (realmGet7 != null) {

            Table.nativeSetBoolean(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, rowIndex, realmGet7, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, rowIndex, false);
        }


        String realmGet8 = object.getDescription();
        if (realmGet8 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet8, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        String realmGet9 = object.getDescriptionStripped();

        if (realmGet9 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.descriptionStrippedIndex, rowIndex, realmGet9, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionStrippedIndex, rowIndex, false);
        }


        Integer realmGet11 = object.getLevel();
        if (realmGet11 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, realmGet11, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.levelIndex, rowIndex, false);
        }


        Boolean realmGet12 = object.getShared();
        if (realmGet12 != null) {

            Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedIndex, rowIndex, realmGet12, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.sharedIndex, rowIndex, false);
        }


        String realmGet13 = object.getAvatar();
        if (realmGet13 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet13, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }


        String realmGet14 = object.getBigAvatar();
        if (realmGet14 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.bigAvatarIndex, rowIndex, realmGet14, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.bigAvatarIndex, rowIndex, false);
        }


        String realmGet15 = object.getBiggerAvatar();
        if (realmGet15 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.biggerAvatarIndex, rowIndex, realmGet15, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.biggerAvatarIndex, rowIndex, false);
        }


        String realmGet16 = object.getCertification();
        if (realmGet16 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.certificationIndex, rowIndex, realmGet16, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.certificationIndex, rowIndex, false);
        }


        String realmGet17 = object.getEnrolledOn();
        if (realmGet17 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.enrolledOnIndex, rowIndex, realmGet17, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnIndex, rowIndex, false);
        }


        // enrolled_on_timestamp is the only Long property, and its value reaches nativeSetLong
        // without any narrowing.
        Long realmGet18 = object.getEnrolledOnTimestamp();

        if (realmGet18 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.enrolledOnTimestampIndex, rowIndex, realmGet18, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnTimestampIndex, rowIndex, false);
        }


        String realmGet19 = object.getExpirationDate();
        if (realmGet19 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet19, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, false);
        }

        Integer realmGet20 = object.getCourseProgressId();
        if (realmGet20 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.courseProgressIdIndex, rowIndex, realmGet20, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.courseProgressIdIndex, rowIndex, false);
        }

        String realmGet21 = object.getCompletionStatus();
        if (realmGet21 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.completionStatusIndex, rowIndex, realmGet21, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.completionStatusIndex, rowIndex, false);
        }


        Integer realmGet22 = object.getCompletionPercentage();
        if (realmGet22 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.completionPercentageIndex, rowIndex, realmGet22, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.completionPercentageIndex, rowIndex, false);
        }

        Boolean realmGet23 = object.getUnavailable();
        if (realmGet23 != null) {

            Table.nativeSetBoolean(tableNativePtr, columnInfo.unavailableIndex, rowIndex, realmGet23, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.unavailableIndex, rowIndex, false);
        }



        String realmGet74 = object.getScore();
        if (realmGet74 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet74, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, rowIndex, false);
        }

        Integer realmGet24 = object.getTotalTime();
        if (realmGet24 != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, realmGet24, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, false);
        }

        Boolean realmGet25 = object.getHasCourse();
        if (realmGet25 != null) {

            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasCourseIndex, rowIndex, realmGet25, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.hasCourseIndex, rowIndex, false);
        }

        String realmGet26 = object.getUserToCourseStatus();
        if (realmGet26 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.userToCourseStatusIndex, rowIndex, realmGet26, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.userToCourseStatusIndex, rowIndex, false);
        }


        String realmGet75 = object.getLicenses();
        if (realmGet75 != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.licensesIndex, rowIndex, realmGet75, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.licensesIndex, rowIndex, false);
        }
        // From here on the same key is used, under the name rowKey, for the list and link columns.
        long rowKey = rowIndex;
        // OsList over this row's units column. It is both what the source list is compared against
        // and what it is written into.
        OsList osList30 = new OsList(table.o(rowKey), columnInfo.unitsIndex);
        RealmList units = object.getUnits();
        // There are two cases. When the source list is null or its size differs from osList30.V(),
        // H() is called and each unit's key is passed to k in source order. When the sizes match,
        // each position is written in place by the helper. Example: a source of 2 units against a
        // V() of 3 takes the first case and passes 2 keys to k.
        if (units == null || units.size() != osList30.V()) {
            osList30.H();
            if (units != null) {
                Iterator it = units.iterator();
                while (it.hasNext()) {
                    CourseUnitDb courseUnitDb = (CourseUnitDb) it.next();
                    // A unit's key comes from cache if that unit was already written in this pass;
                    // otherwise O0_2.insert writes the unit and returns its key.
                    Long valueOf = (Long) cache.get(courseUnitDb);
                    if (valueOf == null) {
                        valueOf = O0_2.insert(realm, courseUnitDb, cache);
                    }
                    osList30.k(valueOf.longValue());
                }
            }
        } else {
            // Same-size case: positions 0 to size-1 are each visited once, with the index advanced
            // by the helper's return value.
            int size6 = units.size();
            for (int i4 = 0; i4 < size6; ) {
                CourseUnitDb courseUnitDb3 = (CourseUnitDb) units.get(i4);
                Long valueOf3 = (Long) cache.get(courseUnitDb3);
                if (valueOf3 == null) {
                    valueOf3 = O0_2.insert(realm, courseUnitDb3, cache);
                }
                // the helper writes the key at this position and returns the next index
                i4 = ListKeyHelper.setKeyAndAdvance(valueOf3, osList30, i4, i4, 1);
            }
        }


        // A non-null rules object is linked by its key, after being inserted if it is not yet in
        // cache. A null rules object removes the link with nativeNullifyLink.
        UnitRulesDb rules = object.getRules();
        if (rules != null) {
            Long rulesKey = (Long) cache.get(rules);
            if (rulesKey == null) {
                rulesKey = K1_2.insert(realm, rules, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.rulesIndex, rowKey, rulesKey, false);
        } else {

            Table.nativeNullifyLink(tableNativePtr, columnInfo.rulesIndex, rowKey);
        }


        // These four Integer columns are written after the rules link, in schema order, with the
        // same null handling as the earlier columns.
        Integer lastUpdateOn = object.getLastUpdateOn();
        if (lastUpdateOn != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateOnIndex, rowKey, lastUpdateOn, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateOnIndex, rowKey, false);
        }


        Integer lastProgressOn = object.getLastProgressOn();
        if (lastProgressOn != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.lastProgressOnIndex, rowKey, lastProgressOn, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.lastProgressOnIndex, rowKey, false);
        }


        Integer filesCount = object.getFilesCount();
        if (filesCount != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, rowKey, filesCount, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.filesCountIndex, rowKey, false);
        }


        Integer lastUnitViewed = object.getLastUnitViewed();
        if (lastUnitViewed != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.lastUnitViewedIndex, rowKey, lastUnitViewed, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.lastUnitViewedIndex, rowKey, false);
        }


        // availability is handled like rules, with Z_2.insert producing the key for an object not
        // yet in cache.
        AvailabilityDb availability = object.getAvailability();
        if (availability != null) {
            Long availabilityKey = (Long) cache.get(availability);
            if (availabilityKey == null) {
                availabilityKey = Z_2.insert(realm, availability, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.availabilityIndex, rowKey, availabilityKey, false);
        } else {

            Table.nativeNullifyLink(tableNativePtr, columnInfo.availabilityIndex, rowKey);
        }


        String introVideoUrl = object.getIntroVideoUrl();
        if (introVideoUrl != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlIndex, rowKey, introVideoUrl, false);
        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.introVideoUrlIndex, rowKey, false);
        }
        // The returned key is the same value stored in cache for this object.
        return rowKey;
    }

    /**
     * Writes a batch of CourseDb objects from iterator2 using the same per-column rules as insert.
     * The table, native pointer and column info are fetched once for the whole batch, nothing is
     * returned, and the row keys are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator iterator2, HashMap cache) {

        Table table2 = realm.u.f(CourseDb.class);
        long tableNativePtr2 = table2.a;
        b0_2 columnInfo2 = (b0_2) realm.u.c(CourseDb.class);
        long primaryKey2 = columnInfo2.idIndex;
        while (iterator2.hasNext()) {
            CourseDb object2 = (CourseDb) iterator2.next();
            // An object already in cache is skipped entirely. Example: an iterator yielding A, B,
            // A writes A and B once each, and the second A does nothing.
            if (!cache.containsKey(object2)) {
                if (object2 instanceof RealmObjectProxy && !RealmObject.d5(object2)) {
                    RealmObjectProxy aliasedObject2 = (RealmObjectProxy) object2;
                    // For a proxy already in this realm, judged by c.c, only its existing key is
                    // recorded; none of its columns are rewritten.
                    if (aliasedObject2.s3().d != null && ((BaseRealm) aliasedObject2.s3().d).c.c.equals(realm.c.c)) {
                        cache.put(object2, ((Row) aliasedObject2.s3().c).getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue2 = object2.getId();


                // Rows are matched by id, so two distinct objects with the same id both land on
                // one row. The later object's values overwrite the earlier one's, and both map to
                // the same key in cache.
                long nativeFindFirstInt2 = Table.nativeFindFirstInt(tableNativePtr2, primaryKey2, object2.getId());
                if (nativeFindFirstInt2 == -1) {
                    nativeFindFirstInt2 = OsObject.createRowWithPrimaryKey(table2, primaryKey2, primaryKeyValue2);
                }
                // Cached before the links are written, as in insert.
                cache.put(object2, nativeFindFirstInt2);
                String realmGet2 = object2.getName();
                if (realmGet2 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.nameIndex, nativeFindFirstInt2, realmGet2, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.nameIndex, nativeFindFirstInt2, false);
                }
                String realmGet3 = object2.getCode();
                if (realmGet3 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.codeIndex, nativeFindFirstInt2, realmGet3, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.codeIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet4 = object2.getCategoryId();
                if (realmGet4 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.categoryIdIndex, nativeFindFirstInt2, realmGet4, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.categoryIdIndex, nativeFindFirstInt2, false);
                }
                String realmGet5 = object2.getCategoryName();
                if (realmGet5 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.categoryNameIndex, nativeFindFirstInt2, realmGet5, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.categoryNameIndex, nativeFindFirstInt2, false);
                }
                Float realmGet6 = object2.getPrice();
                if (realmGet6 != null) {

                    Table.nativeSetFloat(tableNativePtr2, columnInfo2.priceIndex, nativeFindFirstInt2, realmGet6, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.priceIndex, nativeFindFirstInt2, false);
                }
                String realmGet7 = object2.getStatus();
                if (realmGet7 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.statusIndex, nativeFindFirstInt2, realmGet7, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.statusIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet8 = object2.getTimeLimit();
                if (realmGet8 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.timeLimitIndex, nativeFindFirstInt2, realmGet8, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.timeLimitIndex, nativeFindFirstInt2, false);
                }
                Boolean realmGet9 = object2.getTimeLimitRetainAccess();
                if (realmGet9 != null) {

                    Table.nativeSetBoolean(tableNativePtr2, columnInfo2.timeLimitRetainAccessIndex, nativeFindFirstInt2, realmGet9, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.timeLimitRetainAccessIndex, nativeFindFirstInt2, false);
                }
                String realmGet10 = object2.getDescription();
                if (realmGet10 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.descriptionIndex, nativeFindFirstInt2, realmGet10, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.descriptionIndex, nativeFindFirstInt2, false);
                }
                String realmGet11 = object2.getDescriptionStripped();
                if (realmGet11 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.descriptionStrippedIndex, nativeFindFirstInt2, realmGet11, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.descriptionStrippedIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet12 = object2.getLevel();
                if (realmGet12 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.levelIndex, nativeFindFirstInt2, realmGet12, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.levelIndex, nativeFindFirstInt2, false);
                }
                Boolean realmGet13 = object2.getShared();
                if (realmGet13 != null) {

                    Table.nativeSetBoolean(tableNativePtr2, columnInfo2.sharedIndex, nativeFindFirstInt2, realmGet13, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.sharedIndex, nativeFindFirstInt2, false);
                }
                String realmGet14 = object2.getAvatar();
                if (realmGet14 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.avatarIndex, nativeFindFirstInt2, realmGet14, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.avatarIndex, nativeFindFirstInt2, false);
                }
                String realmGet15 = object2.getBigAvatar();
                if (realmGet15 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.bigAvatarIndex, nativeFindFirstInt2, realmGet15, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.bigAvatarIndex, nativeFindFirstInt2, false);
                }
                String realmGet16 = object2.getBiggerAvatar();
                if (realmGet16 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.biggerAvatarIndex, nativeFindFirstInt2, realmGet16, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.biggerAvatarIndex, nativeFindFirstInt2, false);
                }
                String realmGet17 = object2.getCertification();
                if (realmGet17 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.certificationIndex, nativeFindFirstInt2, realmGet17, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.certificationIndex, nativeFindFirstInt2, false);
                }
                String realmGet18 = object2.getEnrolledOn();
                if (realmGet18 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.enrolledOnIndex, nativeFindFirstInt2, realmGet18, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.enrolledOnIndex, nativeFindFirstInt2, false);
                }
                Long realmGet19 = object2.getEnrolledOnTimestamp();
                if (realmGet19 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.enrolledOnTimestampIndex, nativeFindFirstInt2, realmGet19, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.enrolledOnTimestampIndex, nativeFindFirstInt2, false);
                }
                String realmGet20 = object2.getExpirationDate();
                if (realmGet20 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.expirationDateIndex, nativeFindFirstInt2, realmGet20, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.expirationDateIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet21 = object2.getCourseProgressId();
                if (realmGet21 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.courseProgressIdIndex, nativeFindFirstInt2, realmGet21, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.courseProgressIdIndex, nativeFindFirstInt2, false);
                }
                String realmGet22 = object2.getCompletionStatus();
                if (realmGet22 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.completionStatusIndex, nativeFindFirstInt2, realmGet22, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.completionStatusIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet23 = object2.getCompletionPercentage();
                if (realmGet23 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.completionPercentageIndex, nativeFindFirstInt2, realmGet23, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.completionPercentageIndex, nativeFindFirstInt2, false);
                }
                Boolean realmGet24 = object2.getUnavailable();
                if (realmGet24 != null) {

                    Table.nativeSetBoolean(tableNativePtr2, columnInfo2.unavailableIndex, nativeFindFirstInt2, realmGet24, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.unavailableIndex, nativeFindFirstInt2, false);
                }
                String realmGet25 = object2.getScore();
                if (realmGet25 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.scoreIndex, nativeFindFirstInt2, realmGet25, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.scoreIndex, nativeFindFirstInt2, false);
                }
                Integer realmGet26 = object2.getTotalTime();
                if (realmGet26 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.totalTimeIndex, nativeFindFirstInt2, realmGet26, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.totalTimeIndex, nativeFindFirstInt2, false);
                }
                Boolean realmGet27 = object2.getHasCourse();
                if (realmGet27 != null) {

                    Table.nativeSetBoolean(tableNativePtr2, columnInfo2.hasCourseIndex, nativeFindFirstInt2, realmGet27, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.hasCourseIndex, nativeFindFirstInt2, false);
                }
                String realmGet28 = object2.getUserToCourseStatus();
                if (realmGet28 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.userToCourseStatusIndex, nativeFindFirstInt2, realmGet28, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.userToCourseStatusIndex, nativeFindFirstInt2, false);
                }
                String realmGet29 = object2.getLicenses();
                if (realmGet29 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.licensesIndex, nativeFindFirstInt2, realmGet29, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.licensesIndex, nativeFindFirstInt2, false);
                }
                long rowKey2 = nativeFindFirstInt2;
                // The units list is brought in line with the source using the same two cases as
                // insert: H and k when the source is null or the sizes differ, in-place writes
                // when they match.
                OsList osList7 = new OsList(table2.o(rowKey2), columnInfo2.unitsIndex);
                RealmList units2 = object2.getUnits();
                if (units2 == null || units2.size() != osList7.V()) {
                    osList7.H();
                    if (units2 != null) {
                        Iterator it2 = units2.iterator();
                        while (it2.hasNext()) {
                            CourseUnitDb courseUnitDb2 = (CourseUnitDb) it2.next();
                            Long valueOf2 = (Long) cache.get(courseUnitDb2);
                            if (valueOf2 == null) {
                                valueOf2 = O0_2.insert(realm, courseUnitDb2, cache);
                            }
                            osList7.k(valueOf2.longValue());
                        }
                    }
                } else {
                    int size11 = units2.size();
                    for (int i7 = 0; i7 < size11; ) {
                        CourseUnitDb courseUnitDb4 = (CourseUnitDb) units2.get(i7);
                        Long valueOf4 = (Long) cache.get(courseUnitDb4);
                        if (valueOf4 == null) {
                            valueOf4 = O0_2.insert(realm, courseUnitDb4, cache);
                        }
                        // the helper writes the key at this position and returns the next index
                        i7 = ListKeyHelper.setKeyAndAdvance(valueOf4, osList7, i7, i7, 1);
                    }
                }
                // The rules and availability links follow insert exactly. Because cache is shared
                // across the batch, a linked object written for an earlier course keeps its key.
                UnitRulesDb rules2 = object2.getRules();
                if (rules2 != null) {
                    Long rulesKey2 = (Long) cache.get(rules2);
                    if (rulesKey2 == null) {
                        rulesKey2 = K1_2.insert(realm, rules2, cache);
                    }
                    Table.nativeSetLink(tableNativePtr2, columnInfo2.rulesIndex, rowKey2, rulesKey2, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr2, columnInfo2.rulesIndex, rowKey2);
                }

                Integer lastUpdateOn2 = object2.getLastUpdateOn();
                if (lastUpdateOn2 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.lastUpdateOnIndex, rowKey2, lastUpdateOn2, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.lastUpdateOnIndex, rowKey2, false);
                }


                Integer lastProgressOn2 = object2.getLastProgressOn();
                if (lastProgressOn2 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.lastProgressOnIndex, rowKey2, lastProgressOn2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr2, columnInfo2.lastProgressOnIndex, rowKey2, false);
                }


                Integer filesCount2 = object2.getFilesCount();
                if (filesCount2 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.filesCountIndex, rowKey2, filesCount2, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.filesCountIndex, rowKey2, false);
                }


                Integer lastUnitViewed2 = object2.getLastUnitViewed();
                if (lastUnitViewed2 != null) {

                    Table.nativeSetLong(tableNativePtr2, columnInfo2.lastUnitViewedIndex, rowKey2, lastUnitViewed2, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.lastUnitViewedIndex, rowKey2, false);
                }


                AvailabilityDb availability2 = object2.getAvailability();
                if (availability2 != null) {
                    Long availabilityKey2 = (Long) cache.get(availability2);
                    if (availabilityKey2 == null) {
                        availabilityKey2 = Z_2.insert(realm, availability2, cache);
                    }

                    Table.nativeSetLink(tableNativePtr2, columnInfo2.availabilityIndex, rowKey2, availabilityKey2, false);
                } else {

                    Table.nativeNullifyLink(tableNativePtr2, columnInfo2.availabilityIndex, rowKey2);
                }


                // intro_video_url is the last column written for each object before the loop moves
                // to the next one.
                String introVideoUrl2 = object2.getIntroVideoUrl();
                if (introVideoUrl2 != null) {

                    Table.nativeSetString(tableNativePtr2, columnInfo2.introVideoUrlIndex, rowKey2, introVideoUrl2, false);
                } else {

                    Table.nativeSetNull(tableNativePtr2, columnInfo2.introVideoUrlIndex, rowKey2, false);
                }
            }
        }
    }

    /**
     * Each getter first calls d() on the realm held in proxyState.d, then reads one column of the
     * row in proxyState.c. String getters return getString's result directly, with no separate
     * null check.
     */
    @Override
    public final String getIntroVideoUrl() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.introVideoUrlIndex);
    }

    @Override
    public final Integer getLastProgressOn() {
        ((BaseRealm) this.proxyState.d).d();

        // Integer columns are checked with isNull first, so a null column comes back as null
        // rather than a number. The stored long is narrowed with an int cast, so a value outside
        // the int range wraps; for example, 2147483648 would come back as -2147483648.
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.lastProgressOnIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.lastProgressOnIndex);
        }
        return null;
    }

    /**
     * last_unit_viewed uses the same null check and int narrowing as the other Integer getters.
     */
    @Override
    public final Integer getLastUnitViewed() {
        ((BaseRealm) this.proxyState.d).d();

        if (!((Row) this.proxyState.c).isNull(this.columnInfo.lastUnitViewedIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.lastUnitViewedIndex);
        }
        return null;
    }

    /**
     * Values written through setLastUpdateOn or insert start as Integer, so they always fit in int
     * and the cast returns them unchanged.
     */
    @Override
    public final Integer getLastUpdateOn() {
        ((BaseRealm) this.proxyState.d).d();

        if (!((Row) this.proxyState.c).isNull(this.columnInfo.lastUpdateOnIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.lastUpdateOnIndex);
        }
        return null;
    }


    @Override
    public final Integer getLevel() {

        ((BaseRealm) this.proxyState.d).d();

        // level follows the same null check and int narrowing.
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.levelIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.levelIndex);
        }

        return null;

    }


    /**
     * licenses is read as a single string; this getter does no splitting or parsing.
     */
    @Override
    public final String getLicenses() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.licensesIndex);
    }


    /**
     * name is returned exactly as stored, including null.
     */
    @Override
    public final String getName() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.nameIndex);
    }


    /**
     * The float is read with getFloat after the same null check, and is boxed on return.
     */
    @Override
    public final Float getPrice() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.priceIndex)) {
            return ((Row) this.proxyState.c).getFloat(this.columnInfo.priceIndex);
        }
        return null;
    }


    /**
     * score is stored as a String, so it is returned as text with no numeric conversion.
     */
    @Override
    public final String getScore() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.scoreIndex);
    }


    /**
     * Boolean columns return null when isNull is true; otherwise they return the stored value,
     * boxed.
     */
    @Override
    public final Boolean getShared() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.sharedIndex)) {
            return ((Row) this.proxyState.c).getBoolean(this.columnInfo.sharedIndex);
        }
        return null;
    }


    /**
     * status is returned as stored; this class does not check it against any set of values.
     */
    @Override
    public final String getStatus() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.statusIndex);
    }


    /**
     * time_limit uses the Integer pattern: null when the column is null, otherwise the long
     * narrowed to int.
     */
    @Override
    public final Integer getTimeLimit() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.timeLimitIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.timeLimitIndex);
        }
        return null;
    }


    /**
     * A three-state value: null, true or false, depending on the column.
     */
    @Override
    public final Boolean getTimeLimitRetainAccess() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.timeLimitRetainAccessIndex)) {
            return ((Row) this.proxyState.c).getBoolean(this.columnInfo.timeLimitRetainAccessIndex);
        }
        return null;
    }


    /**
     * total_time is stored as a long and narrowed to int on the way out; setTotalTime writes
     * intValue, so values set through this class always fit.
     */
    @Override
    public final Integer getTotalTime() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.totalTimeIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.totalTimeIndex);
        }
        return null;
    }

    /**
     * Fills the instance's state on the first call and does nothing on later calls, because
     * proxyState is then non-null. columnInfo comes from the context's c field. A new m_2(2)
     * receives the context's a as its d, b as its c, d as its b and e as its e, and the getters
     * rely on those d and c values.
     */
    @Override
    public final void O4() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        this.columnInfo = (b0_2) objectContext.c;
        com.instabug.library.m_2 proxyState = new com.instabug.library.m_2(2);
        this.proxyState = proxyState;
        proxyState.d = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.b = objectContext.d;
        proxyState.e = objectContext.e;
    }

    /**
     * Exposes proxyState. Other code in this file reaches another proxy's row through s3().c and
     * its realm through s3().d.
     */
    @Override
    public final com.instabug.library.m_2 s3() {
        return this.proxyState;
    }

    /**
     * unavailable follows the Boolean pattern and keeps a null column as null.
     */
    @Override
    public final Boolean getUnavailable() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.unavailableIndex)) {
            return ((Row) this.proxyState.c).getBoolean(this.columnInfo.unavailableIndex);
        }
        return null;
    }


    /**
     * Returned as stored, like the other String columns.
     */
    @Override
    public final String getUserToCourseStatus() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.userToCourseStatusIndex);
    }


    /**
     * The path is chosen by proxyState.a. When it is set, the call does nothing unless
     * proxyState.b is true and the list in proxyState.e lacks "_availability"; a non-proxy
     * argument is first passed through D on the realm, then the link is written on the row's table
     * with x, or removed when the argument is null. When proxyState.a is false, d() is called on
     * the realm and the row's link is set or nullified directly.
     */
    @Override
    public final void setAvailability(AvailabilityDb availabilityDb) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.d;
        Realm baseRealm2 = (Realm) baseRealm;
        if (this.proxyState.a) {
            if (!this.proxyState.b || ((List) this.proxyState.e).contains("_availability")) {
                return;
            }
            // Only an argument that is not already a RealmObjectProxy is converted. A proxy is
            // used as given, and its row's key becomes the link target.
            if (availabilityDb != null && !(availabilityDb instanceof RealmObjectProxy)) {
                availabilityDb = (AvailabilityDb) baseRealm2.D(availabilityDb);
            }
            Row realmGet$row = (Row) this.proxyState.c;
            if (availabilityDb == null) {

                realmGet$row.nullifyLink(this.columnInfo.availabilityIndex);
                return;
            } else {
                // proxyState.a is called with the target before the target's key is read from
                // s3().c; the direct path below does the same.
                this.proxyState.a(availabilityDb);
                Table table = realmGet$row.getTable();
                long objectKey = realmGet$row.getObjectKey();
                long targetKey = ((Row) ((RealmObjectProxy) availabilityDb).s3().c).getObjectKey();
                table.x(this.columnInfo.availabilityIndex, objectKey, targetKey);
                return;
            }
        }


        baseRealm.d();
        if (availabilityDb == null) {
            ((Row) this.proxyState.c).nullifyLink(this.columnInfo.availabilityIndex);
        } else {
            // On the direct path the target must already be a RealmObjectProxy, because its row
            // key is read through s3() with no conversion step.
            this.proxyState.a(availabilityDb);
            Row row = (Row) this.proxyState.c;
            row.setLink(this.columnInfo.availabilityIndex, ((Row) ((RealmObjectProxy) availabilityDb).s3().c).getObjectKey());
        }
    }


    /**
     * Unlike the other String setters there is no separate null branch: str is passed as given to
     * A on the first path and to setString on the second.
     */
    @Override
    public final void setCompletionStatus(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            row.getTable().A(this.columnInfo.completionStatusIndex, row.getObjectKey(), str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            ((Row) this.proxyState.c).setString(this.columnInfo.completionStatusIndex, str);
        }
    }


    /**
     * Replaces the course's units. Passing null is treated as an empty list and clears the
     * stored units.
     */
    @Override
    public final void setUnits(RealmList realmList) {

        com.instabug.library.m_2 proxyState = this.proxyState;
        if (realmList == null) {
            realmList = new RealmList();
        }
        // When proxyState.a is set, the call returns without writing if proxyState.b is false or
        // the list in proxyState.e contains "_units".
        if (proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            if (((List) this.proxyState.e).contains("_units")) {
                return;
            }
            // If realmList.n() is false, a new list is built in which each element that is
            // non-null and not a RealmObjectProxy is replaced by realm.E(element). Proxies and
            // nulls are carried over unchanged, and order is kept.
            if (!realmList.n()) {
                Realm realm = (Realm) this.proxyState.d;
                RealmList realmList2 = new RealmList();

                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    CourseUnitDb courseUnitDb = (CourseUnitDb) it.next();
                    if (courseUnitDb != null && !(courseUnitDb instanceof RealmObjectProxy)) {
                        realmList2.add((CourseUnitDb) realm.E(courseUnitDb));
                    } else {
                        realmList2.add(courseUnitDb);
                    }
                }
                realmList = realmList2;
            }
        }
        ((BaseRealm) this.proxyState.d).d();
        // Both modes write into the row's model list for the units column; the size comparison
        // below chooses between rewriting positions and rebuilding.
        OsList modelList = ((Row) this.proxyState.c).getModelList(this.columnInfo.unitsIndex);
        // With equal sizes, each position i is overwritten with element i's row through the
        // helper, and the method returns. Example: 3 stored units and a new list of 3 rewrites all
        // three slots; a new list of 2 takes the H-then-append path instead.
        if (realmList.size() == modelList.V()) {
            int size = realmList.size();
            for (int i2 = 0; i2 < size; ) {
                CourseUnitDb realmModel = (CourseUnitDb) realmList.get(i2);
                // In both loops, each element is passed to proxyState.a before its row is read
                // through s3().c.
                this.proxyState.a(realmModel);
                // the helper writes the row at this position and returns the next index
                i2 = a0_2.setRowAndAdvance((Row) ((RealmObjectProxy) realmModel).s3().c, modelList, i2, i2, 1);
            }
            return;
        }
        // Sizes differ: H is called on the model list, then every element's row is appended in
        // order.
        modelList.H();
        int size2 = realmList.size();
        for (int i3 = 0; i3 < size2; ) {
            CourseUnitDb realmModel2 = (CourseUnitDb) realmList.get(i3);
            this.proxyState.a(realmModel2);
            // the helper appends the row and returns the next index
            i3 = a0_2.addRowAndAdvance((Row) ((RealmObjectProxy) realmModel2).s3().c, modelList, i3, 1);
        }
    }


    /**
     * The nullable String setters below share this shape. With proxyState.a set, they return early
     * when proxyState.b is false; otherwise they call z on the row's table for null and A for a
     * value, passing the column and the object key. With proxyState.a unset, they call d() on the
     * realm and use the row's setNull or setString. Unlike setUnits and the link setters, they do
     * not consult the list in proxyState.e.
     */
    @Override
    public final void setAvatar(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;



            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.avatarIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.avatarIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.avatarIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.avatarIndex, str);
                return;
            }
        }
    }


    /**
     * Same shape as setAvatar, writing to the big_avatar column.
     */
    @Override
    public final void setBigAvatar(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.bigAvatarIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.bigAvatarIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.bigAvatarIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.bigAvatarIndex, str);
                return;
            }
        }
    }


    /**
     * Same shape again, for bigger_avatar. Each avatar column is set on its own, and none of these
     * setters updates the others.
     */
    @Override
    public final void setBiggerAvatar(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.biggerAvatarIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.biggerAvatarIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.biggerAvatarIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.biggerAvatarIndex, str);
                return;
            }
        }
    }


    /**
     * Integer setters call y with intValue on the first path and setLong on the second. null goes
     * to z or setNull, as with strings.
     */
    @Override
    public final void setCategoryId(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.categoryIdIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.categoryIdIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, num.intValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.categoryIdIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.categoryIdIndex, num.intValue());
                return;
            }
        }
    }


    /**
     * Nullable String setter for category_name; it does not touch category_id.
     */
    @Override
    public final void setCategoryName(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.categoryNameIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.categoryNameIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.categoryNameIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.categoryNameIndex, str);
                return;
            }
        }
    }


    /**
     * Nullable String setter for code; null clears the column rather than being refused.
     */
    @Override
    public final void setCode(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.codeIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.codeIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.codeIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.codeIndex, str);
                return;
            }
        }
    }


    /**
     * The Integer is written as given. This class applies no range check, so 150 would be stored
     * as 150.
     */
    @Override
    public final void setCompletionPercentage(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.completionPercentageIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.completionPercentageIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, num.intValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.completionPercentageIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.completionPercentageIndex, num.intValue());
                return;
            }
        }
    }


    /**
     * Both paths throw IllegalArgumentException on null before anything is written. On the first
     * path, the null check runs only after the proxyState.b early return, so when b is false a
     * null returns without an exception.
     */
    @Override
    public final void setDescription(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            Table table = row.getTable();
            long index = this.columnInfo.descriptionIndex;
            long objectKey = row.getObjectKey();
            table.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            ((Row) this.proxyState.c).setString(this.columnInfo.descriptionIndex, str);
        }
    }


    /**
     * Takes a Long and writes longValue, so unlike the Integer setters no int range applies on the
     * way in.
     */
    @Override
    public final void setEnrolledOnTimestamp(Long timestamp) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (timestamp == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.enrolledOnTimestampIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.enrolledOnTimestampIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, timestamp.longValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (timestamp == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.enrolledOnTimestampIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.enrolledOnTimestampIndex, timestamp.longValue());
                return;
            }
        }
    }


    /**
     * Nullable String setter for intro_video_url, the last column in the schema.
     */
    @Override
    public final void setIntroVideoUrl(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.introVideoUrlIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.introVideoUrlIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.introVideoUrlIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.introVideoUrlIndex, str);
                return;
            }
        }
    }


    /**
     * Integer setter with the same null handling as setLastUpdateOn.
     */
    @Override
    public final void setLastProgressOn(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.lastProgressOnIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.lastProgressOnIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, num.intValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.lastProgressOnIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.lastProgressOnIndex, num.intValue());
                return;
            }
        }
    }


    /**
     * Same behaviour as the other Integer setters, with the table and object key fetched inline.
     */
    @Override
    public final void setLastUnitViewed(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                table.z(this.columnInfo.lastUnitViewedIndex, row.getObjectKey());
                return;
            }
            row.getTable().y(this.columnInfo.lastUnitViewedIndex, row.getObjectKey(), num.intValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.lastUnitViewedIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.lastUnitViewedIndex, num.intValue());
                return;
            }
        }
    }

    /**
     * Equality requires the exact class c0_2. The checks then run in order: equal c.c strings on
     * both realms (two nulls count as equal), equal s() results, equal e.getVersionID() values,
     * equal table m() strings, and finally the same object key. Example: two proxies for key 5 in
     * the same table are unequal if their realms' version IDs differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // The exact class comparison means an unmanaged CourseDb or any other subclass is never
        // equal to a proxy, even with the same id.
        if (c0_2.class != cls) {
            return false;
        }
        c0_2 covariant = (c0_2) obj;
        BaseRealm realm = (BaseRealm) this.proxyState.d;
        BaseRealm realm2 = (BaseRealm) covariant.proxyState.d;
        String path = realm.c.c;
        String path2 = realm2.c.c;
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        if (realm.s() != realm2.s()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(realm2.e.getVersionID())) {
            return false;
        }
        String name = ((Row) this.proxyState.c).getTable().m();
        String name2 = ((Row) covariant.proxyState.c).getTable().m();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        // Reached only when the realm and table checks all match; the row's object key decides the
        // result.
        return ((Row) this.proxyState.c).getObjectKey() == ((Row) covariant.proxyState.c).getObjectKey();
    }

    /**
     * Returns null when the link is empty. Otherwise the target key from getLink is passed, with
     * AvailabilityDb.class, to g on the realm; unlike getUnits, this class caches nothing for the
     * link.
     */
    @Override
    public final AvailabilityDb getAvailability() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(this.columnInfo.availabilityIndex)) {
            return null;
        }
        return (AvailabilityDb) ((BaseRealm) this.proxyState.d).g(AvailabilityDb.class, ((Row) this.proxyState.c).getLink(this.columnInfo.availabilityIndex), Collections.emptyList());
    }

    /**
     * Reads the column registered under "_completion_status"; like setCompletionStatus, it has no
     * null branch of its own.
     */
    @Override
    public final String getCompletionStatus() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.completionStatusIndex);
    }


    /**
     * Nullable String setter for name; a null clears the stored name.
     */
    @Override
    public final void setName(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.nameIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.nameIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.nameIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.nameIndex, str);
                return;
            }
        }
    }

    /**
     * Same shape as getAvailability, for the rules link and UnitRulesDb.class.
     */
    @Override
    public final UnitRulesDb getRules() {
        ((BaseRealm) this.proxyState.d).d();
        if (((Row) this.proxyState.c).isNullLink(this.columnInfo.rulesIndex)) {
            return null;
        }
        return (UnitRulesDb) ((BaseRealm) this.proxyState.d).g(UnitRulesDb.class, ((Row) this.proxyState.c).getLink(this.columnInfo.rulesIndex), Collections.emptyList());
    }


    /**
     * score is written as text; null clears it.
     */
    @Override
    public final void setScore(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.scoreIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.scoreIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.scoreIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.scoreIndex, str);
                return;
            }
        }
    }


    /**
     * Combines the realm's c.c, the table's m() and the object key using the 31 multiplier,
     * folding the 64-bit key into an int by XORing its two halves. Example: with both strings null
     * and key 5, the result is (527*31)*31 + 5 = 506452. The version ID that equals compares is
     * left out, so objects that are equal always hash alike.
     */
    @Override
    public final int hashCode() {
        String path = ((BaseRealm) this.proxyState.d).c.c;
        String name = ((Row) this.proxyState.c).getTable().m();
        long objectKey = ((Row) this.proxyState.c).getObjectKey();
        int hashCode = path != null ? path.hashCode() : 0;
        int hashCode2 = name != null ? name.hashCode() : 0;
        return ((((hashCode + 527) * 31) + hashCode2) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }


    /**
     * The RealmList over the units model list is created on the first call and stored in
     * unitsRealmList. Later calls skip that construction and return the same object, after the
     * realm's d() call.
     */
    @Override
    public final RealmList getUnits() {
        ((BaseRealm) this.proxyState.d).d();
        RealmList realmList = this.unitsRealmList;
        if (realmList == null) {
            this.unitsRealmList = new RealmList((BaseRealm) this.proxyState.d, ((Row) this.proxyState.c).getModelList(this.columnInfo.unitsIndex), CourseUnitDb.class);
            realmList = this.unitsRealmList;
        }
        return realmList;
    }


    /**
     * Integer setter: y or setLong with intValue, and z or setNull for null.
     */
    @Override
    public final void setLastUpdateOn(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.lastUpdateOnIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.lastUpdateOnIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, num.intValue());
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (num == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.lastUpdateOnIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setLong(this.columnInfo.lastUpdateOnIndex, num.intValue());
                return;
            }
        }
    }


    /**
     * Nullable String setter for status. No value check is made, so any string is stored.
     */
    @Override
    public final void setStatus(String str) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (str == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.statusIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.statusIndex;
            long objectKey = row.getObjectKey();
            table2.A(index, objectKey, str);
        } else {

            ((BaseRealm) this.proxyState.d).d();
            if (str == null) {
                ((Row) this.proxyState.c).setNull(this.columnInfo.statusIndex);
                return;
            } else {
                ((Row) this.proxyState.c).setString(this.columnInfo.statusIndex, str);
                return;
            }
        }
    }


    /**
     * Same as the other Integer setters, except that the first path ends with an explicit return
     * instead of an else block.
     */
    @Override
    public final void setTotalTime(Integer num) {
        if (this.proxyState.a) {
            if (!this.proxyState.b) {
                return;
            }
            Row row = (Row) this.proxyState.c;
            if (num == null) {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.z(this.columnInfo.totalTimeIndex, objectKey);
                return;
            }
            Table table2 = row.getTable();
            long index = this.columnInfo.totalTimeIndex;
            long objectKey = row.getObjectKey();
            table2.y(index, objectKey, num.intValue());
            return;
        }

        ((BaseRealm) this.proxyState.d).d();
        if (num == null) {
            ((Row) this.proxyState.c).setNull(this.columnInfo.totalTimeIndex);
            return;
        } else {
            ((Row) this.proxyState.c).setLong(this.columnInfo.totalTimeIndex, num.intValue());
            return;
        }
    }

    /**
     * avatar, big_avatar and bigger_avatar each have their own getter and column, and are read
     * independently.
     */
    @Override
    public final String getAvatar() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.avatarIndex);
    }

    @Override
    public final String getBigAvatar() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.bigAvatarIndex);
    }

    @Override
    public final String getBiggerAvatar() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.biggerAvatarIndex);
    }

    /**
     * Integer pattern: null when the column is null, otherwise narrowed to int.
     */
    @Override
    public final Integer getCategoryId() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.categoryIdIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.categoryIdIndex);
        }
        return null;
    }

    @Override
    public final String getCategoryName() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.categoryNameIndex);
    }

    /**
     * certification is returned as stored text.
     */
    @Override
    public final String getCertification() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.certificationIndex);
    }

    @Override
    public final String getCode() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.codeIndex);
    }

    /**
     * Returns what was stored; this class does not limit the percentage to 0..100.
     */
    @Override
    public final Integer getCompletionPercentage() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.completionPercentageIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.completionPercentageIndex);
        }
        return null;
    }

    /**
     * Integer pattern for course_progress_id; a null column gives null.
     */
    @Override
    public final Integer getCourseProgressId() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.courseProgressIdIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.courseProgressIdIndex);
        }
        return null;
    }

    /**
     * No null check here. This is the column declared with the last flag set, and setDescription
     * refuses null.
     */
    @Override
    public final String getDescription() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.descriptionIndex);
    }


    public final void setRules(UnitRulesDb unitRulesDb) {
        BaseRealm baseRealm = (BaseRealm) this.proxyState.d;
        Realm baseRealm2 = (Realm) baseRealm;
        if (this.proxyState.a) {
            if (!this.proxyState.b || ((List) this.proxyState.e).contains("_rules")) {
                return;
            }
            if (unitRulesDb != null && !(unitRulesDb instanceof RealmObjectProxy)) {
                unitRulesDb = (UnitRulesDb) baseRealm2.D(unitRulesDb);
            }
            Row realmGet$row = (Row) this.proxyState.c;
            if (unitRulesDb == null) {
                realmGet$row.nullifyLink(this.columnInfo.rulesIndex);
            } else {
                this.proxyState.a(unitRulesDb);
                Table table = realmGet$row.getTable();
                long objectKey = realmGet$row.getObjectKey();
                long targetKey = ((Row) ((RealmObjectProxy) unitRulesDb).s3().c).getObjectKey();
                table.x(this.columnInfo.rulesIndex, objectKey, targetKey);
            }
        } else {

            baseRealm.d();
            if (unitRulesDb == null) {
                ((Row) this.proxyState.c).nullifyLink(this.columnInfo.rulesIndex);
            } else {
                this.proxyState.a(unitRulesDb);
                ((Row) this.proxyState.c).setLink(this.columnInfo.rulesIndex, ((Row) ((RealmObjectProxy) unitRulesDb).s3().c).getObjectKey());
            }
        }
    }

    /**
     * Read from its own column and returned as stored; nothing here derives it from description.
     */
    @Override
    public final String getDescriptionStripped() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.descriptionStrippedIndex);
    }

    @Override
    public final String getEnrolledOn() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.enrolledOnIndex);
    }

    /**
     * The only getter that keeps the full long, boxed with Long.valueOf.
     */
    @Override
    public final Long getEnrolledOnTimestamp() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.enrolledOnTimestampIndex)) {
            return Long.valueOf(((Row) this.proxyState.c).getLong(this.columnInfo.enrolledOnTimestampIndex));
        }
        return null;
    }

    @Override
    public final String getExpirationDate() {
        ((BaseRealm) this.proxyState.d).d();
        return ((Row) this.proxyState.c).getString(this.columnInfo.expirationDateIndex);
    }

    /**
     * files_count follows the Integer pattern, with null kept as null.
     */
    @Override
    public final Integer getFilesCount() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.filesCountIndex)) {
            return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.filesCountIndex);
        }
        return null;
    }

    /**
     * Boolean pattern: null, true or false, depending on the column.
     */
    @Override
    public final Boolean getHasCourse() {
        ((BaseRealm) this.proxyState.d).d();
        if (!((Row) this.proxyState.c).isNull(this.columnInfo.hasCourseIndex)) {
            return ((Row) this.proxyState.c).getBoolean(this.columnInfo.hasCourseIndex);
        }
        return null;
    }

    /**
     * Unlike the other numeric getters, there is no isNull check: id is returned as a primitive
     * int narrowed from the stored long.
     */
    @Override
    public final int getId() {
        ((BaseRealm) this.proxyState.d).d();

        return (int) ((Row) this.proxyState.c).getLong(this.columnInfo.idIndex);
    }


    /**
     * Returns "Invalid object" when RealmObject.e5 is false. Otherwise every property is listed as
     * {name:value} in schema order, with the prefixed names used for the four underscore
     * properties. Null values print as "null", the units list prints only its size, and rules and
     * availability print only their type name. Most getters are called twice, once for the null
     * test and once for the value.
     */
    @Override
    public final String toString() {

        if (!RealmObject.e5(this)) {
            return "Invalid object";
        }
        StringBuilder sb2 = new StringBuilder("CourseDb = proxy[");
        sb2.append("{id:");
        sb2.append(getId());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{name:");
        sb2.append(getName() != null ? getName() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{code:");
        sb2.append(getCode() != null ? getCode() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{category_id:");
        sb2.append(getCategoryId() != null ? getCategoryId() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{category_name:");
        sb2.append(getCategoryName() != null ? getCategoryName() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{price:");
        sb2.append(getPrice() != null ? getPrice() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{status:");
        sb2.append(getStatus() != null ? getStatus() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{time_limit:");
        sb2.append(getTimeLimit() != null ? getTimeLimit() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{time_limit_retain_access:");
        sb2.append(getTimeLimitRetainAccess() != null ? getTimeLimitRetainAccess() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{description:");
        // description is appended without the null test. StringBuilder.append prints a null String
        // as "null", so the output matches the other fields.
        sb2.append(getDescription());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{description_stripped:");
        sb2.append(getDescriptionStripped() != null ? getDescriptionStripped() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{level:");
        sb2.append(getLevel() != null ? getLevel() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{shared:");
        sb2.append(getShared() != null ? getShared() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{avatar:");
        sb2.append(getAvatar() != null ? getAvatar() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{big_avatar:");
        sb2.append(getBigAvatar() != null ? getBigAvatar() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{bigger_avatar:");
        sb2.append(getBiggerAvatar() != null ? getBiggerAvatar() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{certification:");
        sb2.append(getCertification() != null ? getCertification() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{enrolled_on:");
        sb2.append(getEnrolledOn() != null ? getEnrolledOn() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{enrolled_on_timestamp:");
        sb2.append(getEnrolledOnTimestamp() != null ? getEnrolledOnTimestamp() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{expiration_date:");
        sb2.append(getExpirationDate() != null ? getExpirationDate() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{course_progress_id:");
        sb2.append(getCourseProgressId() != null ? getCourseProgressId() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{_completion_status:");
        sb2.append(getCompletionStatus() != null ? getCompletionStatus() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{completion_percentage:");
        sb2.append(getCompletionPercentage() != null ? getCompletionPercentage() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{unavailable:");
        sb2.append(getUnavailable() != null ? getUnavailable() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{score:");
        sb2.append(getScore() != null ? getScore() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{total_time:");
        sb2.append(getTotalTime() != null ? getTotalTime() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{has_course:");
        sb2.append(getHasCourse() != null ? getHasCourse() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{user_to_course_status:");
        sb2.append(getUserToCourseStatus() != null ? getUserToCourseStatus() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{licenses:");
        sb2.append(getLicenses() != null ? getLicenses() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{_units:");
        sb2.append("RealmList<CourseUnitDb>[");
        // Only the size of the units list is shown. Calling getUnits here creates the cached list
        // if it does not exist yet.
        sb2.append(getUnits().size());
        sb2.append("]");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{_rules:");
        sb2.append(getRules() != null ? "UnitRulesDb" : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{last_update_on:");
        sb2.append(getLastUpdateOn() != null ? getLastUpdateOn() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{last_progress_on:");
        sb2.append(getLastProgressOn() != null ? getLastProgressOn() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{files_count:");
        sb2.append(getFilesCount() != null ? getFilesCount() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{last_unit_viewed:");
        sb2.append(getLastUnitViewed() != null ? getLastUnitViewed() : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{_availability:");
        sb2.append(getAvailability() != null ? "AvailabilityDb" : "null");
        sb2.append("}");
        sb2.append(",");
        sb2.append("{intro_video_url:");
        // The final value and the closing "}]" are passed to a0_2.appendAndBuild, and its result
        // is returned.
        return a0_2.appendAndBuild(sb2, getIntroVideoUrl() != null ? getIntroVideoUrl() : "null", "}]");
    }
}
