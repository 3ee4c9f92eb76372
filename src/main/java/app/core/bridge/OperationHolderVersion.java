/*
 * Parts of app.core.bridge.OperationHolder (an R8-merged callback) that belong to another version of the app, moved here
 * unchanged: nothing in this version creates the holder with these types (accept 13, 17 and the default: a SCORM
 * download flag, a prerequisite route, a ClosableScreen; apply 3 to 20, 23 and the default; the SettingsManager and
 * EventHandler constructor); this version creates types 1, 2 and 21. Out of the build.
 */
package app.core.bridge;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import app.unit.UnitFileHandler;
import ilt.unit.ActionModeCompat;
import ilt.unit.ActionModeCompatCompanion;
import ilt.unit.ViewConfig;
import app.login.LoginState;
import app.login.LoginViewModel;
import response.ApiError;
import response.ApiResult;
import response.TypeResolver;
import app.attachments.RefreshViewModel;
import app.scorm.ScormUnitViewModel;
import app.callback.Router;
import app.search.ConfigMap;
import app.quiz.QuizRepository;
import app.sync.Dispatcher;
import app.sync.DispatchingTask;
import app.courselist.AccessStatusAndCourse;
import course.CourseItem;
import app.course.UnitNavigationResult;
import app.ui.events.UnitContainerTask;
import app.discussion3.DiscussionSingleCompanion;
import app.discussion.DiscussionSingleFragment;
import app.messages.MessageRepository;
import app.content.ApiClientHolder;
import app.content.ContentMappers;
import app.model.AccessActive;
import app.model.AccessStatus;
import android.net.Uri;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionSingleViewModel$DiscussionPostsSort;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import java.util.Objects;
import java.util.ArrayList;
import java.util.Map;
import widget.Single;
import logging.AppLogger;
import results.ErrorResult;
import kotlin.jvm.functions.Function1;
import routing.PrerequisiteMapper;
import app.wiring.SettingsManager;
import io.reactivex.rxjava3.functions.Supplier;
import handlers.EventHandler;

/**
 * A tagged callback. The type field picks the branch that accept and apply run, and target is the
 * one object that every branch casts to its own type. If type and target don't match, the failure
 * shows only when that branch runs, as a ClassCastException.
 */
final class OperationHolderVersion {
    public int type;
    public Object target;

    /**
     * Each branch takes the signal as a kotlin Unit and acts on the target. Only the default
     * branch checks the signal for null; cases 13 and 17 cast it and nothing more.
     */
    public void accept(Object it) {
        switch (this.type) {
            case 13:
                {
                    Unit signal = (Unit) it;
                    ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.target;
                    // This only raises a flag on the view model's state. Whatever reads
                    // downloadRequested starts the download.
                    scormUnitViewModel.state.downloadRequested = true;
                    return;
                }
            case 17:
                {
                    Unit signal = (Unit) it;
                    Router router = (Router) this.target;
                    // The routing itself belongs to PrerequisiteMapper. This case only hands it
                    // the router.
                    PrerequisiteMapper.route(router);
                    return;
                }
            default:
                {
                    Object target = this.target;
                    Unit it2 = (Unit) it;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // Any type other than 13 or 17 lands here, so the target must be a
                    // ClosableScreen.
                    ClosableScreen screen = (ClosableScreen) target;
                    screen.closeScreen();
                    return;
                }
        }
    }

    /**
     * Each case maps one input to one result. Some cases return plain values and others return
     * Observables, so the caller has to know which type it built the holder with.
     */
    public Object apply(Object t) {
        String string = null;
        switch (this.type) {
            case 3:
                {
                    UnitNavigationResult arg = (UnitNavigationResult) t;
                    Object targetValue = this.target;
                    Intrinsics.checkNotNullParameter(arg, "navigationResult");
                    AccessActive active = AccessActive.ACTIVE;
                    AccessStatus accessStatus = arg.accessStatus;
                    // Navigation runs only when the status equals ACTIVE, but the status is passed
                    // on either way, paired with the target course. For example, a locked status
                    // yields the pair without navigating.
                    if (Intrinsics.areEqual(accessStatus, active)) {
                        arg.navigate.run();
                    }
                    return new AccessStatusAndCourse(accessStatus, (CourseItem) targetValue);
                }
            case 8:
                {
                    Object targetValue = this.target;
                    ApiResult a2 = (ApiResult) t;
                    Intrinsics.checkNotNullParameter(a2, "result");
                    // A TypeResolver result counts as success and an ApiError counts as failure.
                    // Any other ApiResult subtype throws NoWhenBranchMatchedException.
                    boolean succeeded = a2 instanceof TypeResolver;
                    AppLogger logger = ((UnitFileHandler) targetValue).logger;
                    if (succeeded) {
                        UnitUpdateResponseJson response = (UnitUpdateResponseJson) a2.value;
                        // A successful call with a null body or with success false is still logged
                        // as an API error. A missing message is logged as the text "null".
                        if (response == null || !response.success) {
                            String message = response == null ? null : response.message;
                            if (message == null) {
                                message = "null";
                            }
                            com.google.common.reflect.Outlines.logError(logger,
                                    "API error while trying to submit assignment reply!\nResponse message: " + message);
                        }
                    } else if (a2 instanceof ApiError) {
                        com.google.common.reflect.Outlines.logError(logger,
                                "Error while trying to submit assignment reply: "
                                        + ((ApiError) a2).error);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Both the success path and the error path emit a single Unit, so the stream
                    // goes on after an error has been logged.
                    return Observable.just(Unit.INSTANCE);
                }
            case 10:
                {
                    Object targetValue = this.target;
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    ActionModeCompatCompanion companion = ActionModeCompat.Companion;
                    ActionModeCompat actionModeCompat = (ActionModeCompat) targetValue;
                    ViewConfig arg = actionModeCompat.getViewConfig();
                    // A missing view config becomes an empty Observable, because RxJava does not
                    // accept a null item. Downstream then receives nothing.
                    return arg == null ? Observable.empty() : Observable.just(arg);
                }
            case 11:
                {
                    Object targetValue = this.target;
                    DiscussionSingleViewModel$DiscussionPostsSort selectedSort =
                            (DiscussionSingleViewModel$DiscussionPostsSort) t;
                    Intrinsics.checkNotNullParameter(selectedSort, "it");
                    DiscussionSingleCompanion companion = DiscussionSingleFragment.Companion;
                    DiscussionSingleFragment discussionSingleFragment = (DiscussionSingleFragment) targetValue;

                    // The overlay is toggled and the refresh spinner hidden before the sort is
                    // applied.
                    discussionSingleFragment.toggleOverlay();

                    RefreshViewModel refreshViewModel = discussionSingleFragment.viewsHandler;
                    if (refreshViewModel == null) {
                        // viewsHandler is a lateinit property. Reaching it before it is set throws
                        // UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    refreshViewModel.hideRefreshing();

                    // Whatever updateSort returns for the chosen sort, with both flags false,
                    // becomes the mapped value.
                    return discussionSingleFragment.updateSort(false, false, selectedSort);
                }
            case 16:
                {
                    Object targetValue = this.target;
                    String autoDomain = (String) t;
                    Intrinsics.checkNotNullParameter(autoDomain, "it");
                    LoginViewModel loginViewModel = (LoginViewModel) targetValue;
                    LoginState loginUiState = loginViewModel.uiState;
                    // If the login type is AutoValidateDomain and the form is valid, the domain
                    // the user typed wins. Otherwise the auto-detected domain passes through. For
                    // example, an invalid form returns autoDomain unchanged.
                    String domain = loginUiState.loginType ==
                            LoginType.AutoValidateDomain
                            && loginViewModel.isFormValid
                            ? loginUiState.credentials.domain : autoDomain;
                    return domain;
                }
            case 18:
                {
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    Object targetValue = this.target;
                    // The Unit input is discarded, and every call returns the same list instance
                    // held as the target.
                    return (ArrayList) targetValue;
                }
            case 19:
                {
                    Object targetValue = this.target;
                    // The Boolean is only checked for null; its value plays no part in the result.
                    Intrinsics.checkNotNullParameter((Boolean) t, "it");

                    Single holder = (Single) targetValue;
                    Uri uri = (Uri) holder.source;
                    // The target holds the URI, the ApiClientHolder and the attachment category.
                    // The URI is turned into a string and parsed again before the request.
                    String str = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(str, "toString(...)");

                    ApiClientHolder apiClientHolder = (ApiClientHolder) holder.owner;
                    apiClientHolder.getClass();
                    AttachmentCategory attachmentCategory = (AttachmentCategory) holder.category;
                    Intrinsics.checkNotNullParameter(attachmentCategory, "category");
                    Uri parse = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    MessageRepository messageRepository = apiClientHolder.serverApi;

                    messageRepository.getClass();

                    DispatchingTask dispatch = new DispatchingTask(messageRepository, parse, attachmentCategory, 10);
                    // Observable.create defers the request, so nothing is sent until the result is
                    // subscribed to.
                    Observable source = Observable.create(dispatch);

                    Supplier supplier = io.reactivex.rxjava3.internal.functions.b_2.a();
                    Objects.requireNonNull(supplier, "collectionSupplier is null");

                    return new io.reactivex.rxjava3.internal.operators.observable.m_2(source, supplier, 0)
                            .j(ContentMappers.RESULT_MAPPER);
                }
            case 20:
                {
                    Object targetValue = this.target;
                    Map unitUpdateResponse = (Map) t;
                    Intrinsics.checkNotNullParameter(unitUpdateResponse, "unitUpdateResponse");

                    // The map's keys are the unit ids in string form.
                    Iterable unitIdsList = unitUpdateResponse.keySet();
                    ArrayList arrayList = new ArrayList();

                    // Keep only the keys that parse as unit ids.
                    for (String key : (Iterable<String>) unitIdsList) {
                        // Keys that are not integers are dropped from the id list but stay in the
                        // map. For example, keys "12" and "abc" give the list [12], while
                        // saveUnits still receives both entries.
                        Integer unitId = StringsKt.toIntOrNull(key);
                        if (unitId != null) arrayList.add(unitId);
                    }

                    QuizRepository quizRepository = (QuizRepository) targetValue;
                    // The whole map is saved first. Each save result is then flat-mapped through a
                    // Dispatcher that carries the parsed ids, with concurrency capped at
                    // Integer.MAX_VALUE (in effect unbounded), and finally mapped with the
                    // original map.
                    return quizRepository.dbCourses.saveUnits(unitUpdateResponse).flatMap(
                            new Dispatcher(quizRepository, 10, arrayList), Integer.MAX_VALUE)
                            .map(new ConfigMap(19, unitUpdateResponse));
                }
            case 23:
                {
                    Object targetValue = this.target;
                    Throwable e = (Throwable) t;
                    Intrinsics.checkNotNullParameter(e, "it");
                    // The target function turns the throwable into an ErrorResult, and only that
                    // result's shouldReloadCache flag is returned.
                    ErrorResult errorResult = (ErrorResult) ((Function1) targetValue).invoke(e);

                    return errorResult.getShouldReloadCache();
                }
            default:
                {
                    Object instance = this.target;
                    Intrinsics.checkNotNullParameter(t, "it");
                    // Every type not named above comes here, so the target must be a
                    // UnitContainerTask. Only the error message of its result is returned.
                    ErrorResult result =
                            (ErrorResult) ((UnitContainerTask) instance).invoke(t);
                    return result.errorMessage;
                }
        }
        return null;
    }

    /**
     * The settings argument is not stored. Type 7 appears in neither switch, so a holder built
     * here takes both default branches: accept treats the handler as a ClosableScreen and apply
     * treats it as a UnitContainerTask.
     */
    OperationHolderVersion(SettingsManager settings, EventHandler handler) {
        this.type = 7;
        this.target = handler;
    }
}
