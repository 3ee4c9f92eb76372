/*
 * Runs one of four Realm and login callbacks, picked by the kind value, with the input passed to
 * invoke and the owner and payload values set at construction. For a login result, it stores the
 * domain info on the owning LoginViewModel and either opens the SSO web view or returns an error
 * stream. For a Realm transaction, it either merges a server course into its stored copy, keeping
 * local unit progress, or applies per-unit completion updates. For a download state, it copies
 * captured file paths into it. Each call stands alone; the only state kept between calls is the
 * three final fields.
 */
package app.search;

import app.util.AppUtils;
import kotlin.text.StringsKt;

import android.webkit.URLUtil;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.domain.entities.domain.SSOIntegrationType;
import com.ixnolor.android.core.domain.entities.server.LoginSSOError;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitServerType;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainSSOJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import app.login.LoginViewModel;
import login.LoginResult;
import login.LoginResult.DomainValidated;
import login.LoginResult.DomainInfoLoaded;
import login.LoginFailure;
import login.SsoFailure;

import results.ErrorResult;

import app.common.ref.ValueHolder;

import courses.CourseDb;
import app.mapping.CourseMappers;
import app.db.dao.CourseDao;
import app.db.sync.CourseSync;
import app.db.units.UnitDb;

import app.unit.UnitTypes;

import app.dates.DateFormatter;
import app.formats.DateFormats;
import app.flavor.Flavor;

import config.AppConfig;

import navigation.NavigationRequest;

import app.main.ScreenArgs;

import common.Clock;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmObject;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.UnitEntity;
import app.model.UnitDownloadState;
import app.model.QuestionSettings;

import io.reactivex.rxjava3.core.Observable;

/**
 * Each instance runs one of several unrelated callbacks, picked by kind. The types of owner and
 * payload depend on kind, and each branch casts them, so a wrong pairing fails with
 * ClassCastException. Kind 27 and above, or any unlisted value, falls through to the
 * branch of kind 22. Only kinds 11, 12, 13 and 22 are created in this version; the other kinds'
 * branches went to ActionDispatcherVersion.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Picks the branch in invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int kind;
    /**
     * Per kind: the LoginViewModel (11), the CourseJson to merge (12), the map of unit id strings
     * to updates (13), or the ValueHolder with the file path (22).
     */
    public final Object owner;
    /**
     * Per kind: the ErrorResult returned after SSO navigation (11), a CourseDao (12 and 13), or
     * the ValueHolder with the extracted path (22).
     */
    public final Object payload;

    /**
     * The parameter order is owner, kind, payload, which differs from the field order, so callers
     * must pass kind second.
     */
    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The type of obj depends on kind: a LoginResult, a Realm, or a UnitDownloadState. The return
     * value is an ErrorResult for kind 11 and Unit for every other kind.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 11:
                {
                    LoginResult loginResult = (LoginResult) obj;
                    // A null result throws here before any state on the view model changes.
                    Intrinsics.checkNotNullParameter(loginResult, "domainSubmitResult");
                    DomainInfoJson domainInfoJson;
                    // Only these two result types carry domain info; any other result leaves
                    // domainInfo null and ends in the unknown SSO error.
                    if (loginResult instanceof DomainValidated) {
                        domainInfoJson = ((DomainValidated) loginResult).domainInfo;
                    } else if (loginResult instanceof DomainInfoLoaded) {
                        domainInfoJson = ((DomainInfoLoaded) loginResult).domainInfo;
                    } else {
                        domainInfoJson = null;
                    }
                    LoginViewModel loginViewModel = (LoginViewModel) this.owner;
                    // The domain info is stored on the view model before any check, so even a
                    // failing result replaces the previous value, possibly with null.
                    loginViewModel.domainInfo = domainInfoJson;
                    ErrorResult result;
                    // The checks run in a fixed order, and the first one that fails picks the
                    // error. A missing SSO block gives unknown, a null or NONE type gives
                    // unknown_integration_type, and a missing or invalid URL gives
                    // no_integration_url.
                    if ((domainInfoJson != null ? domainInfoJson.getSso() : null) == null) {
                        Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.unknown)));
                        result = new ErrorResult(error);
                    } else {
                        DomainSSOJson sso = domainInfoJson.getSso();
                        SSOIntegrationType integrationType;
                        if (sso != null) {
                            integrationType = sso.type;
                        } else {
                            integrationType = null;
                        }
                        if (integrationType != null && integrationType != SSOIntegrationType.NONE) {
                            DomainSSOJson sso2 = domainInfoJson.getSso();
                            String url = null;
                            if (sso2 != null) {
                                url = sso2.url;
                            }
                            // URLUtil.isValidUrl only accepts strings with a recognised scheme
                            // prefix, so a bare host name counts as invalid here.
                            if (url != null && URLUtil.isValidUrl(url)) {
                                NavigationScreens.Ids ids = NavigationScreens.Ids.SSO_WEBVIEW;
                                ScreenArgs screenArgs = new ScreenArgs(url, 1);
                                NavigationRequest navigationRequest = new NavigationRequest(ids, screenArgs);
                                // On success, the web view request is pushed to the navigation
                                // stream and the deep linker is flagged as handled. The caller
                                // then gets the prebuilt payload instead of a new error.
                                loginViewModel.navigationEvents.onNext(navigationRequest);
                                loginViewModel.deepLinker.handled = true;
                                result = (ErrorResult) this.payload;
                            } else {
                                Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.com_ixnolor_android_no_integration_url)));
                                result = new ErrorResult(error);
                            }
                        } else {
                            Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.com_ixnolor_android_unknown_integration_type)));
                            result = new ErrorResult(error);
                        }
                    }
                    return result;
                }
            case 12:
                {
                    Realm realm = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    CourseJson courseJson = (CourseJson) this.owner;
                    Intrinsics.checkNotNullParameter(courseJson, "<this>");
                    // Maps the JSON to a fresh CourseDb whose units come from the server, then
                    // looks up the stored course with the same id.
                    CourseDb course = CourseMappers.toCourseDb(courseJson, null);
                    Integer courseId = course.getId();
                    ((CourseDao) this.payload).getClass();
                    CourseDb stored = (CourseDb) CourseDao.queryCourse(realm, courseId).findFirst();
                    // With no stored copy, the mapped course is written as it is and no merging
                    // happens.
                    if (stored == null) {
                        realm.insertOrUpdate(course);
                    } else if (RealmObject.isValid(stored) && RealmObject.isValid(course) && stored.getRealmUnits().isValid() && course.getRealmUnits().isValid()) {
                        CourseSync.updateFrom(stored, courseJson);
                        RealmList units = stored.getRealmUnits();
                        // A stored course without units takes the incoming fields. Each incoming
                        // unit that is a UnitDb is inserted and linked to it, and other UnitEntity
                        // kinds are skipped.
                        if (units.isEmpty()) {
                            CourseSync.copyFields(course, stored);
                            for (UnitEntity details : course.getUnits()) {
                                UnitDb unitDb;
                                if (details instanceof UnitDb) {
                                    unitDb = (UnitDb) details;
                                } else {
                                    unitDb = null;
                                }
                                if (unitDb == null) {
                                    continue;
                                }
                                realm.insertOrUpdate(unitDb);
                                stored.getUnits().add(unitDb);
                            }
                        } else {
                            // Pairs every incoming unit with its stored counterpart, if any
                            ArrayList pairs = new ArrayList<>();
                            // Each incoming unit is paired with the first stored unit that has the
                            // same id, or with null. For example, stored ids 1, 2, 3 and incoming
                            // ids 2, 3, 4 give the pairs (2,2), (3,3) and (null,4).
                            for (UnitEntity preview : course.getUnits()) {
                                Iterator iterator = units.iterator();
                                while (true) {
                                    UnitDb match;
                                    if (iterator.hasNext()) {
                                        match = (UnitDb) iterator.next();
                                        if (match.getUnitId() != preview.getId()) {
                                            continue;
                                        }
                                    } else {
                                        match = null;
                                    }
                                    pairs.add(new Pair(match, preview));
                                    break;
                                }
                            }
                            ArrayList removedUnits = new ArrayList<>();
                            // Collects the stored units whose id matches no incoming unit. With
                            // the ids above, only unit 1 is collected, and it is deleted after the
                            // merge.
                            storedUnits: for (UnitEntity existing : (Iterable<UnitEntity>) units) {
                                for (UnitEntity preview : course.getUnits()) {
                                    if (existing.getId() == preview.getId()) {
                                        continue storedUnits;
                                    }
                                }
                                removedUnits.add(existing);
                            }
                            if (RealmObject.isValid(stored) && RealmObject.isValid(course)) {
                                ArrayList mergedUnits = new ArrayList<>();
                                for (Pair pair : (ArrayList<Pair>) pairs) {
                                    UnitDb local = (UnitDb) pair.getFirst();
                                    UnitDb preview = (UnitDb) pair.getSecond();
                                    UnitDb unitDb;
                                    // A unit already stored keeps its own data, such as score and
                                    // attempts. It takes name, kind and completion status from the
                                    // server. Server type is only filled in when unknown, and
                                    // completedOn only when the server sends a non-empty value.
                                    if (local != null) {
                                        unitDb = com.google.common.reflect.Outlines.detachedCopy(local, null);
                                        // Units for which Realm reports the copy invalid are
                                        // dropped from the merged list altogether.
                                        if (!RealmObject.isValid(unitDb)) {
                                            continue;
                                        }
                                        List allTypes = UnitTypes.allUnitTypes;
                                        Intrinsics.checkNotNullParameter(preview, "preview");
                                        unitDb.setName(preview.getName());
                                        unitDb.setKind(preview.getKind());
                                        if (unitDb.getServerType() == null || unitDb.getServerType() == UnitServerType.Unknown) {
                                            unitDb.setServerType(String.valueOf(preview.getServerType()));
                                        }
                                        unitDb.setCompletionStatus(preview.getCompletionStatus());
                                        String completedOn = preview.getCompletedOn();
                                        if (completedOn != null && completedOn.length() > 0) {
                                            unitDb.setCompletedOn(preview.getCompletedOn());
                                        }
                                    } else {
                                        // A new unit is written through a separate default Realm
                                        // instance, which is opened and closed here, not through
                                        // the transaction's realm.
                                        unitDb = com.google.common.reflect.Outlines.detachedCopy(preview, null);
                                        Realm defaultRealm = Realm.getDefaultInstance();
                                        Intrinsics.checkNotNull(defaultRealm);
                                        defaultRealm.insertOrUpdate(unitDb);
                                        defaultRealm.close();
                                    }
                                    if (RealmObject.isValid(unitDb)) {
                                        mergedUnits.add(unitDb);
                                    }
                                }
                                // The stored course is unlinked from its units and deleted. The
                                // mapped course, holding the merged units, is then written in its
                                // place under the same id.
                                CourseSync.copyFields(course, stored);
                                stored.setUnits(null);
                                RealmObject.deleteFromRealm(stored);
                                course.setUnits(CollectionsKt.toMutableList(mergedUnits));
                                realm.insertOrUpdate(course);
                                // collectionSizeOrDefault only sets the initial capacity; with a
                                // collection argument it uses the list's size, not 10.
                                int size = CollectionsKt.collectionSizeOrDefault(removedUnits, 10);
                                ArrayList removedIds = new ArrayList<>(size);
                                for (UnitEntity removed : (ArrayList<UnitEntity>) removedUnits) {
                                    removedIds.add(Integer.valueOf(removed.getId()));
                                }
                                // Skips the delete query when no stored unit was dropped from the
                                // course.
                                if (!removedIds.isEmpty()) {
                                    AppUtils.deleteRealmList(CourseDao.queryUnits(realm, removedIds).findAll());
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Realm realm2 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm2, "realm");
                    // Keys that do not parse as integers, such as "abc", are skipped both here and
                    // in the update loop below. So keys "12" and "abc" query and update only unit
                    // 12.
                    ArrayList unitIds = new ArrayList<>();
                    Map updates = (Map) this.owner;
                    for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
                        Integer unitId = StringsKt.toIntOrNull((String) entry.getKey());
                        if (unitId != null) {
                            unitIds.add(unitId);
                        }
                    }
                    ((CourseDao) this.payload).getClass();
                    // One query loads all the affected units. Each map entry then scans these
                    // results for a matching unit id, and entries with no stored unit change
                    // nothing.
                    RealmResults storedUnits = CourseDao.queryUnits(realm2, unitIds).findAll();
                    for (Map.Entry entry2 : (Set<Map.Entry>) updates.entrySet()) {
                        String key = (String) entry2.getKey();
                        UnitUpdateResponseJson unitUpdateResponseJson = (UnitUpdateResponseJson) entry2.getValue();
                        Integer parsedId = StringsKt.toIntOrNull(key);
                        if (parsedId != null) {
                            int unitId = parsedId;
                            Iterator iterator = storedUnits.iterator();
                            while (iterator.hasNext()) {
                                UnitDb unitDb = (UnitDb) iterator.next();
                                if (unitDb.getUnitId() != unitId) {
                                    continue;
                                }
                                List allTypes = UnitTypes.allUnitTypes;
                                Intrinsics.checkNotNullParameter(unitUpdateResponseJson, "unitUpdateResponse");
                                unitDb.setCompletionStatus(unitUpdateResponseJson.completionStatus);
                                // An unknown status on a SCORM unit is stored as incomplete.
                                if (unitDb.getCompletionStatus() == UnitCompletionStatus.unknown && UnitTypes.getType(unitDb) == UnitType.scorm) {
                                    unitDb.setCompletionStatus(UnitCompletionStatus.incomplete);
                                }
                                unitDb.setScore(unitUpdateResponseJson.score);
                                Long completedTimestamp = unitUpdateResponseJson.completedTimestamp;
                                long timestamp;
                                // Without a server timestamp, the current time in seconds is used.
                                // It is multiplied by 1000 for Date, so 1,000 seconds becomes
                                // Date(1,000,000 ms).
                                if (completedTimestamp != null) {
                                    timestamp = completedTimestamp;
                                } else {
                                    timestamp = Clock.nowSeconds();
                                }
                                String completedOn = unitUpdateResponseJson.completedOn;
                                if (completedOn == null) {
                                    // completedOn is built from the timestamp with the
                                    // DateFormats(4) formatter only when the server sends no
                                    // string.
                                    completedOn = ((DateFormatter) new DateFormats(4).formatter.getValue()).dateFormat
                                            .format(new Date(timestamp * 1000L)).toString();
                                }
                                Integer attempts = unitUpdateResponseJson.attempts;
                                if (attempts == null) {
                                    // An update counts as an attempt when the status is failed, or
                                    // when it is completed and scoring is enabled in the current
                                    // flavor's config. Any other status gives 0, and attempts then
                                    // stays null.
                                    int countsAsAttempt = unitDb.getCompletionStatus() != UnitCompletionStatus.failed
                                            && (unitDb.getCompletionStatus() != UnitCompletionStatus.completed
                                                    || !((AppConfig) Flavor.current.config).scoringEnabled)
                                            ? 0 : 1;
                                    // For a counted test attempt, attempts first takes the test's
                                    // max attempts. It is replaced by attempts taken plus one
                                    // unless the server message is the attempts-limit text and the
                                    // max is known. For example, 2 attempts taken gives 3, and a
                                    // null count gives 1.
                                    if (UnitTypes.getType(unitDb) == UnitType.test && countsAsAttempt != 0) {
                                        QuestionSettings questionSettings = unitDb.getTestSettings();
                                        if (questionSettings != null) {
                                            attempts = questionSettings.getMaxAttempts();
                                        } else {
                                            attempts = null;
                                        }
                                        if (!Intrinsics.areEqual(unitUpdateResponseJson.message, "You have reached the attempts limit") || attempts == null) {
                                            if (unitDb.getAttemptsTaken() == null) {
                                                attempts = 1;
                                            } else {
                                                Integer currentAttempts = unitDb.getAttemptsTaken();
                                                attempts = (currentAttempts != null ? currentAttempts.intValue() : 0) + 1;
                                            }
                                        }
                                    }
                                }
                                // These three values are written even when no attempt counted, so
                                // a null attempts value clears the stored count.
                                unitDb.setCompletedTimestamp(timestamp);
                                unitDb.setCompletedOn(completedOn);
                                unitDb.setAttemptsTaken(attempts);
                                // A failed test has its questions reshuffled after the new values
                                // are stored.
                                if (UnitTypes.getType(unitDb) == UnitType.test && unitDb.getCompletionStatus() == UnitCompletionStatus.failed) {
                                    UnitTypes.shuffleQuestions(unitDb);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 22:
            default:
                {
                    UnitDownloadState unitDownloadState = (UnitDownloadState) obj;
                    Intrinsics.checkNotNullParameter(unitDownloadState, "unitDownloadStatus");
                    // A null value in either holder leaves that field of the download state
                    // unchanged.
                    String filePath = (String) ((ValueHolder) this.owner).value;
                    if (filePath != null) {
                        unitDownloadState.setFilePath(filePath);
                    }
                    String extractedPath = (String) ((ValueHolder) this.payload).value;
                    if (extractedPath != null) {
                        // The extracted flag is only ever set to true here, and only together with
                        // a non-null extracted path.
                        unitDownloadState.setExtractedPath(extractedPath);
                        unitDownloadState.setExtracted(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
