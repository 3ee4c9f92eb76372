/*
 * Dispatcher is one class that serves as both an RxJava Function and Consumer, and the kind fixed
 * at construction picks which branch of apply or accept runs. The owner and payload fields hold
 * the two captured objects, and each branch casts them to the types it expects, so a kind paired
 * with the wrong objects throws ClassCastException when that branch runs. Kind 13 is the main
 * path: it turns a request and result pair into the unchanged result, a fresh sign-in through
 * signInAgain, an empty stream, or a reported error. The other branches cover access checks,
 * database writes and reads, network error mapping, progress percentages, login step routing and
 * score checks.
 */
package app.sync;

import adapter.LoggerConfig;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.content.UserSessionManager;
import app.login.LoginStepFunction;
import app.messages.DomainManager;
import app.model.AccessActive;
import app.model.AccessDeniedPrerequisitesRule;
import app.model.AccessStatus;
import app.model.CourseCompletionSettings;
import app.model.UnitEntity;
import app.model.UnitMetrics;
import app.network.NetworkErrorMapper;
import app.quiz.MessageRepository;
import app.quiz.QuizRepository;
import app.sync.tasks.ProgressRepository;
import app.unit.viewmodel.CourseTimerViewModel;
import schedulers.AppSchedulers;
import courses.Course;
import app.units.CourseViewModel;
import app.util.ViewUtilsBase;

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Shared implementation of many callbacks; "kind" selects which behaviour the multi-purpose members use.
public final class Dispatcher implements Function, Consumer {
    /**
     * Read by both apply and accept; a value with no case of its own in a method runs that
     * method's default branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Unlike kind and owner this field is not final, but no method here reassigns it.
     */
    public Object payload;

    /**
     * Takes owner before payload; the boolean argument is not read.
     */
    public Dispatcher(int i, Object obj, Object obj2, boolean ignored) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public void accept(Object obj) {
        // Kind 19 handles a failure, and any other kind runs the once-only download trigger.
        switch (this.kind) {
            // Tells the session callback about the failure, passing the manager's domain manager
            // and credentials.
            case 19: {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                UserSessionManager userSessionManager = (UserSessionManager) this.owner;
                ((session.SessionCallback) this.payload).onSessionFailed(userSessionManager.domainManager, userSessionManager.userCredentials);
                // Cleared only after onSessionFailed returns, so if the callback throws,
                // pendingCall stays set.
                userSessionManager.pendingCall = null;
                return;
            }
            // The BooleanRef in payload works as a once-only latch: the first Unit starts a
            // download for the course id, and later emissions find the flag already true and do
            // nothing.
            default: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.payload;
                if (!booleanRef.element) {
                    booleanRef.element = true;
                    CourseViewModel courseViewModel = (CourseViewModel) this.owner;
                    app.content.UnitDownloadUseCase unitDownloadUseCase = courseViewModel.useCase;
                    int courseId = courseViewModel.course.id;
                    com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader downloader = unitDownloadUseCase.unitContentDownloader;
                    ((AppSchedulers) downloader.schedulers).io().scheduleDirect(new runnables.DownloadUnitTask(downloader, courseId, 2));
                }
                return;
            }
        }
    }

    /**
     * Signs in again with the stored credentials (a password, or a single sign-on token) and makes the
     * request again; the Integer.MAX_VALUE argument puts no cap on concurrent inner sources. A sign-in
     * the school refuses (401) ends the session with its notice (reportError, DispatchAction 24).
     */
    static Observable signInAgain(SessionManager tokenRefresher, DomainManager domainManager, kotlin.jvm.functions.Function1 onRefreshed) {
        // Each value from autoSignIn starts requestWith(onRefreshed, false), and errors other than
        // a 401 ApiErrorException are passed on unchanged through Observable.error.
        return tokenRefresher.autoSignIn(false)
                .flatMap(refreshed -> domainManager.requestWith(onRefreshed, false), Integer.MAX_VALUE)
                .onErrorResumeNext(error -> error instanceof api.ApiErrorException && ((api.ApiErrorException) error).code == 401
                        ? domainManager.reportError(api.AuthError.INSTANCE) : Observable.error((Throwable) error));
    }

    @Override
    public Object apply(Object obj) {
        // Each case first checks its argument for null through Intrinsics, then returns the value
        // or stream for its kind.
        switch (this.kind) {
            // Works out course access from the completion settings and a list of progress entries,
            // where access needs one group of metrics that are all satisfied. Example: with groups
            // [[A, B], [C]], A completed, B not completed and C completed, the first group fails
            // at B, the second passes, and the result is ACTIVE.
            case 0: {
                List courseProgressList = (List) obj;
                Intrinsics.checkNotNullParameter(courseProgressList, "it");
                CourseCompletionSettings settings = ((Course) this.owner).getRules();
                Intrinsics.checkNotNull(settings);
                ((CourseAccessChecker) this.payload).getClass();
                ArrayList unitMetricsList = ViewUtilsBase.groupItemsByIndex(settings);
                AccessStatus accessStatus = AccessActive.ACTIVE;
                // With no groups at all, access stays ACTIVE.
                if (!unitMetricsList.isEmpty()) {
                    Iterator iterator = unitMetricsList.iterator();
                    // access is granted as soon as one group has all of its units completed
                    groups:
                    while (iterator.hasNext()) {
                        for (UnitMetrics metrics : (List<UnitMetrics>) iterator.next()) {
                            // This value is matched against getId of each progress entry; a null
                            // value puts no condition on the group, so a group whose metrics are
                            // all null grants access.
                            Integer unitId = metrics.getCompletionCount();
                            if (unitId != null) {
                                int unitIdValue = unitId;
                                Course courseProgress = null;
                                // A linear search in which the first entry with a matching id
                                // wins, so duplicate ids after it are ignored.
                                for (Object candidate : courseProgressList) {
                                    if (((Course) candidate).getId() == unitIdValue) {
                                        courseProgress = (Course) candidate;
                                        break;
                                    }
                                }
                                CourseCompletionStatus status = courseProgress != null ? courseProgress.getCompletionStatus() : null;
                                // A missing entry, a null status or any status other than
                                // completed abandons this group and moves to the next one.
                                if (courseProgress == null || status == null || status != CourseCompletionStatus.completed) {
                                    continue groups;
                                }
                            }
                        }
                        // Reached only when every metric in the current group passed.
                        return accessStatus;
                    }
                    // No group passed, so the denial carries every group for the caller to show.
                    accessStatus = new AccessDeniedPrerequisitesRule(unitMetricsList);
                }
                return accessStatus;
            }
            case 10:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Runs on a Unit signal and returns whatever saveAll returns for the owner's list.
                return ((QuizRepository) this.payload).dbCourses.saveAll((ArrayList) this.owner);
            case 11: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ProgressRepository progressRepository = ((MessageRepository) this.payload).dbMessages;
                progressRepository.getClass();
                MessageFolder folder = (MessageFolder) this.owner;
                Intrinsics.checkNotNullParameter(folder, "folder");
                // The folder comes from owner, and the second argument of getMessages is passed as
                // null.
                return progressRepository.getMessages(folder, null);
            }
            // Only errors of type ApiErrorException are examined; any other result, and any case
            // that breaks out of the switch, ends at the final Observable.just, which re-emits the
            // original result.
            case 13: {
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                DomainManager domainManager = (DomainManager) this.payload;
                domainManager.getClass();
                okhttp3.Request request = (okhttp3.Request) pair2.getFirst();
                api.ApiResult apiResult = (api.ApiResult) pair2.getSecond();
                Throwable apiError = apiResult.error;
                if (apiError instanceof api.ApiErrorException) {
                    api.ApiErrorException apiErrorException = (api.ApiErrorException) apiError;
                    int code = apiErrorException.code;
                    ApiErrorJson apiErrorJson = apiErrorException.body;
                    Object username = null;
                    // A 401 with no error body skips the switch and passes the result through
                    // unchanged.
                    if (code == 401) {
                        if (apiErrorJson != null) {
                            ApiErrorCategory category = apiErrorJson.category;
                            int ordinal = category.ordinal();
                            kotlin.jvm.functions.Function1 onRefreshed = (kotlin.jvm.functions.Function1) this.owner;
                            // The session signs in again with its stored credentials.
                            SessionManager tokenRefresher = domainManager.userSession;
                            // Ordinals 4 and 5 get special handling, and the listed ordinals pass
                            // the result through unchanged. Any other ordinal throws, so a new
                            // ApiErrorCategory constant must be added to this switch or every 401
                            // with that category will throw.
                            switch (ordinal) {
                                case 4:
                                    // Refreshes the token and then makes the request again with
                                    // onRefreshed (signInAgain).
                                    return signInAgain(tokenRefresher, domainManager, onRefreshed);
                                // A failing request whose encoded path contains "login", in any
                                // letter case, passes through unchanged, so a failed sign-in does
                                // not start another sign-in.
                                case 5:
                                    if (request != null) {
                                        okhttp3.HttpUrl requestUrl = request.url();
                                        if (requestUrl != null && StringsKt.contains(requestUrl.encodedPath(), "login", true)) {
                                            break;
                                        }
                                    }
                                    // A request carrying exactly this fixed Authorization value is
                                    // retried through signInAgain and never reaches the username
                                    // comparison.
                                    if (Intrinsics.areEqual(request != null ? request.header("Authorization") : null, "Basic bGVnYWN5Og==")) {
                                        return signInAgain(tokenRefresher, domainManager, onRefreshed);
                                    }
                                    if (request != null) {
                                        String authorization = request.header("Authorization");
                                        if (authorization != null) {
                                            // Takes the text after "Basic " (or the whole header
                                            // if that prefix is missing) and Base64-decodes it
                                            // with NO_WRAP. The username is the part before the
                                            // first colon, so a decoded value of the form
                                            // name:secret gives name, and a value with no colon is
                                            // used whole. A malformed value makes decode throw
                                            // IllegalArgumentException.
                                            String decoded = new String(android.util.Base64.decode(StringsKt.substringAfter(authorization, "Basic ", authorization), android.util.Base64.NO_WRAP));
                                            username = StringsKt.substringBefore(decoded, ":", decoded);
                                        }
                                    }
                                    // If the failing request was made for a different user than
                                    // the current credentials, an empty stream is returned and
                                    // handleError is not reached. A null decoded name or a null
                                    // current username falls through to handleError.
                                    if (username != null) {
                                        String currentUsername = domainManager.userCredentials.username;
                                        if (currentUsername != null && !username.equals(currentUsername)) {
                                            return Observable.empty();
                                        }
                                    }
                                    return domainManager.reportError(api.AuthError.INSTANCE);
                                // These categories leave a 401 as it is, so it ends at the final
                                // pass-through.
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    } else if (code == 403 && (apiErrorJson != null ? apiErrorJson.category : null) != null) {
                        ApiErrorCategory category = apiErrorJson.category;
                        if (category == ApiErrorCategory.client_too_old) {
                            // client_too_old only broadcasts an event; the result is then still
                            // passed through unchanged.
                            domainManager.eventBus.sendEvent("com.epignosishq.action.CLIENT_TOO_OLD", null);
                        } else if (category == ApiErrorCategory.security_error) {
                            api.ApiErrorException securityError = (api.ApiErrorException) apiResult.error;
                            int securityCode = securityError.code;
                            // username is always null in the 403 branch, so a null request gives
                            // the text "null" here.
                            String urlText = String.valueOf(request != null ? request.url() : username);
                            ApiErrorJson securityBody = securityError.body;
                            // Builds a new error with the same code and body, using the request
                            // URL as its text, and reports that error instead of passing the
                            // result through.
                            return domainManager.reportError(new api.ApiErrorException(securityCode, securityBody, urlText));
                        }
                    }
                }
                return Observable.just(apiResult);
            }
            // Maps a throwable from the owner's Retrofit call into a result, using that call's
            // request, and logs it through errorHandler at priority 6. The stream then ends with
            // the mapped value as its error.
            case 16: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                LoggerConfig loggerConfig = (LoggerConfig) this.payload;
                NetworkErrorMapper networkErrorMapper = loggerConfig.errorMapper;
                okhttp3.Request request = ((retrofit2.Call) this.owner).request();
                Intrinsics.checkNotNullExpressionValue(request, "request(...)");
                api.ApiResult appError = networkErrorMapper.mapError(th, request);
                com.google.common.reflect.Outlines.logAtPriority(loggerConfig.errorHandler, appError, 6);
                return Observable.error(appError);
            }
            case 21: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                int total = ((Ref.IntRef) this.payload).element;
                // Gives owner as a percentage of payload; for example 3 of 4 gives 75.0. A total
                // of zero or less gives 0.0, which avoids a division by zero.
                return total > 0 ? ((Ref.IntRef) this.owner).element * 100.0F / total : 0.0F;
            }
            case 23: {
                // Routes one login step: a value goes to the payload function, and an error or
                // completion goes to the owner function.
                io.reactivex.rxjava3.core.Notification notification = (io.reactivex.rxjava3.core.Notification) obj;
                Intrinsics.checkNotNullParameter(notification, "it");
                boolean isOnNext = notification.isOnNext();
                LoginStepFunction onFailure = (LoginStepFunction) this.owner;
                io.reactivex.rxjava3.core.ObservableSource source;
                if (isOnNext) {
                    try {
                        source = (io.reactivex.rxjava3.core.ObservableSource) ((LoginStepFunction) this.payload).invoke(notification.getValue());
                    } catch (Throwable th) {
                        // If the payload function throws, the owner function turns that throwable
                        // into the next source.
                        source = (io.reactivex.rxjava3.core.ObservableSource) onFailure.invoke(th);
                    }
                } else {
                    Throwable error = notification.getError();
                    // A completion notification has no error, so a new empty Throwable stands in
                    // for it and the owner function still runs.
                    source = (io.reactivex.rxjava3.core.ObservableSource) onFailure.invoke(error == null ? new Throwable() : error);
                }
                return source;
            }
            // Passes when the maximum reachable score is at least the unit's sort index, and 100
            // is used when that index is null. Example: a maximum of 80 against an index of 90
            // emits Unit on sessionEvents and returns FALSE, while a null index with a maximum of
            // 100 returns TRUE.
            default: {
                Float maxScoreThatCanBeAchieved = (Float) obj;
                Intrinsics.checkNotNullParameter(maxScoreThatCanBeAchieved, "maxScoreThatCanBeAchieved");
                float floatValue = maxScoreThatCanBeAchieved.floatValue();
                Integer rnd = ((UnitEntity) this.payload).getSortIndex();
                Boolean passed;
                if (floatValue < (rnd != null ? rnd.intValue() : 100)) {
                    ((CourseTimerViewModel) this.owner).sessionEvents.onNext(Unit.INSTANCE);
                    passed = Boolean.FALSE;
                } else {
                    passed = Boolean.TRUE;
                }
                return passed;
            }
        }
    }

    /**
     * Takes payload first and owner last, the reverse of the other constructor, so mixing up the
     * two constructors swaps the objects each branch casts.
     */
    public Dispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
    }

}
