package app.core.bridge;

import schedulers.SchedulerProvider;
import kotlin.NoWhenBranchMatchedException;

import app.util.StringExtensions;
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

import app.tasks.SharedTaskHandler;
import app.scorm.ScormUnitViewModel;
import app.callback.Router;
import app.search.ConfigMap;
import app.quiz.QuizRepository;
import app.sync.CookieHeaderBuilder;
import app.sync.Dispatcher;
import app.sync.DispatchingTask;
import app.courselist.AccessStatusAndCourse;
import course.CourseItem;
import app.course.UnitNavigationResult;
import app.ui.events.UnitContainerTask;
import app.ui.events.UnitContainerFragment;
import app.ui.events.UnitMappers;
import app.ui.events.RefreshParams;
import app.discussion3.DiscussionSingleCompanion;
import app.discussion3.DiscussionSingleFragment;
import app.messages2.MessageRepository;
import app.content.ApiClientHolder;
import app.content.ContentMappers;
import app.model.AccessActive;
import app.model.AccessStatus;
import app.dispatch4.MultiDispatcher;

import android.net.Uri;

import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionSingleViewModel$DiscussionPostsSort;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;


import java.util.Objects;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import widget.Single;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;
import results.ErrorResult;
import kotlin.jvm.functions.Function1;
import id.SearchState;
import schedulers.AppSchedulers;
import routing.PrerequisiteMapper;
import screens.ClosableScreen;
import app.wiring.SettingsManager;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;
import handlers.EventHandler;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * One object serves many callback roles; `type` picks the branch in accept and apply, and each
 * constructor fixes it. The target must match the type, or the casts throw ClassCastException.
 */
public final class OperationHolder implements Function, Consumer, Predicate {

    /**
     * Its runtime class depends on `type`; every branch casts it without checking.
     */
    public final Object target;
    public final int type;

    public OperationHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Types 2, 13 and 17 have their own branches; every other type falls to default, which expects
     * a ClosableScreen target.
     */
    @Override
    public void accept(Object it) {
        switch (this.type) {
            case 2:
                {
                    Boolean isAvailable = (Boolean) it;
                    // A null value throws here, before the emitter sees anything.
                    Intrinsics.checkNotNullParameter(isAvailable, "it");
                    // Passes the availability value on to the target's onNext unchanged.
                    ObservableEmitter emitter = (ObservableEmitter) this.target;
                    emitter.onNext(isAvailable);
                    return;
                }
            case 13:
                {
                    // The Unit value is only a trigger; the branch just sets the download flag on
                    // the view model state.
                    Unit signal = (Unit) it;
                    ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.target;
                    scormUnitViewModel.state.downloadRequested = true;
                    return;
                }
            case 17:
                {
                    Unit signal = (Unit) it;
                    Router router = (Router) this.target;
                    PrerequisiteMapper.route(router);
                    return;
                }
            default:
                {
                    // Any type without its own case ends here, including unexpected ones, so the
                    // target must be a ClosableScreen.
                    Object target = this.target;
                    Unit it2 = (Unit) it;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    ClosableScreen screen = (ClosableScreen) target;
                    screen.closeScreen();
                    return;
                }
        }
    }

    @Override
    public Object apply(Object t) {
        // Holds a lowercased copy of the URL used only for the scheme check; the original `url` is
        // what gets passed on.
        String string = null;
        switch (this.type) {
            case 1:
                {
                    Object targetValue = this.target;
                    SearchState state = (SearchState) t;
                    String url = (String) state.value;
                    if (url != null) {
                        // Locale.ROOT keeps the lowercasing the same on every device, so for
                        // example a Turkish locale cannot change "HTTP" into a different string.
                        Locale locale = Locale.ROOT;
                        string = url.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
                    }
                    Observable result;
                    // Relative paths need the session cookie before they can be resolved.
                    if (string != null && !StringExtensions.startsWith(string, "http://", false) && !StringExtensions.startsWith(string, "https://", false)) {
                        CookieHeaderBuilder buildOriginalUrlHeader = (CookieHeaderBuilder) targetValue;
                        // A cookie already held is reused; an empty one triggers a user fetch, and
                        // the handler derives the cookie from that result.
                        int length = buildOriginalUrlHeader.sessionCookie.length();
                        SchedulerProvider schedulerProvider = buildOriginalUrlHeader.schedulers;
                        Observable sessionCookie = length > 0
                                ? Observable.just(new SearchState(buildOriginalUrlHeader.sessionCookie))
                                : buildOriginalUrlHeader.usersRepository.refreshUser(true).observeOn(((AppSchedulers) schedulerProvider).io()).map(new SharedTaskHandler(1,
                                buildOriginalUrlHeader));
                        AppSchedulers schedulers = (AppSchedulers) schedulerProvider;
                        // Integer.MAX_VALUE puts no cap on concurrent inner streams in flatMap;
                        // the original-case URL goes to the dispatcher.
                        result = sessionCookie.subscribeOn(schedulers.io()).observeOn(schedulers.io()).flatMap(
                                new MultiDispatcher(buildOriginalUrlHeader, 1, url), Integer.MAX_VALUE);
                    } else {
                        result = Observable.just(new SearchState(url));
                    }
                    return result;
                }
            case 3:
                {
                    UnitNavigationResult arg = (UnitNavigationResult) t;
                    Object targetValue = this.target;
                    Intrinsics.checkNotNullParameter(arg, "navigationResult");
                    AccessActive active = AccessActive.ACTIVE;
                    AccessStatus accessStatus = arg.accessStatus;
                    // Navigation runs only for ACTIVE access; the status and course are returned
                    // for every status.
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
                    // Three outcomes: success logs only when the body is null or not successful,
                    // ApiError logs its error, and any other result type throws
                    // IllegalCategory(12).
                    boolean succeeded = a2 instanceof TypeResolver;
                    Logger2 logger = ((UnitFileHandler) targetValue).logger;
                    if (succeeded) {
                        UnitUpdateResponseJson response = (UnitUpdateResponseJson) a2.value;
                        if (response == null || !response.success) {
                            String message = response == null ? null : response.message;
                            if (message == null) {
                                // Keeps the log line readable when the server sent no message.
                                message = "null";
                            }
                            com.google.common.reflect.e_2.q(logger,
                                    "API error while trying to submit assignment reply!\nResponse message: " + message);
                        }
                    } else if (a2 instanceof ApiError) {
                        com.google.common.reflect.e_2.q(logger,
                                "Error while trying to submit assignment reply: "
                                        + ((ApiError) a2).error);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Always emits Unit after a logged error, so a failed reply does not end the
                    // stream.
                    return Observable.just(Unit.INSTANCE);
                }
            case 10:
                {
                    Object targetValue = this.target;
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    ActionModeCompatCompanion companion = ActionModeCompat.Companion;
                    ActionModeCompat actionModeCompat = (ActionModeCompat) targetValue;
                    ViewConfig arg = actionModeCompat.getViewConfig();
                    // No view config yields t_2.a in place of a value; otherwise the config is
                    // emitted once.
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

                    // The overlay is toggled and the refresh indicator hidden before the new sort
                    // is requested.
                    discussionSingleFragment.toggleOverlay();

                    RefreshViewModel refreshViewModel = discussionSingleFragment.viewsHandler;
                    if (refreshViewModel == null) {
                        // Reaching here means viewsHandler was read before it was set; this throws
                        // rather than continuing with null.
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    refreshViewModel.hideRefreshing();

                    return discussionSingleFragment.updateSort(false, false, selectedSort);
                }
            case 16:
                {
                    Object targetValue = this.target;
                    String autoDomain = (String) t;
                    Intrinsics.checkNotNullParameter(autoDomain, "it");
                    LoginViewModel loginViewModel = (LoginViewModel) targetValue;
                    LoginState loginUiState = loginViewModel.uiState;
                    // The domain typed by the user wins only for AutoValidateDomain logins with a
                    // valid form; otherwise the auto-detected domain is used.
                    String domain = loginUiState.loginType ==
                            LoginType.AutoValidateDomain
                            && loginViewModel.isFormValid
                            ? loginUiState.credentials.domain : autoDomain;
                    return domain;
                }
            case 18:
                {
                    // The Unit value is only checked for null; the target list itself is returned.
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    Object targetValue = this.target;
                    return (ArrayList) targetValue;
                }
            case 19:
                {
                    Object targetValue = this.target;
                    // The Boolean value is only checked for null and then ignored.
                    Intrinsics.checkNotNullParameter((Boolean) t, "it");

                    Single holder = (Single) targetValue;
                    Uri uri = (Uri) holder.source;
                    // The Uri is turned into a string and parsed back, so a fresh Uri reaches the
                    // repository.
                    String str = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(str, "toString(...)");

                    ApiClientHolder apiClientHolder = (ApiClientHolder) holder.owner;
                    // getClass() on a null reference throws NullPointerException, so this fails
                    // fast when the holder has no client.
                    apiClientHolder.getClass();
                    AttachmentCategory attachmentCategory = (AttachmentCategory) holder.category;
                    Intrinsics.checkNotNullParameter(attachmentCategory, "category");
                    Uri parse = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    MessageRepository messageRepository = apiClientHolder.serverApi;

                    messageRepository.getClass();

                    DispatchingTask dispatch = new DispatchingTask(messageRepository, parse, attachmentCategory, 10);
                    Observable source = Observable.create(dispatch);

                    Supplier supplier = io.reactivex.rxjava3.internal.functions.b_2.a();
                    // Fails with "collectionSupplier is null" before the collecting stream is
                    // built.
                    Objects.requireNonNull(supplier, "collectionSupplier is null");

                    return new io.reactivex.rxjava3.internal.operators.observable.m_2(source, supplier, 0)
                            .j(ContentMappers.RESULT_MAPPER);
                }
            case 20:
                {
                    Object targetValue = this.target;
                    Map unitUpdateResponse = (Map) t;
                    Intrinsics.checkNotNullParameter(unitUpdateResponse, "unitUpdateResponse");

                    Iterable unitIdsList = unitUpdateResponse.keySet();
                    ArrayList arrayList = new ArrayList();

                    // Keep only the keys that parse as unit ids.
                    for (String key : (Iterable<String>) unitIdsList) {
                        Integer unitId = StringsKt.toIntOrNull(key);
                        if (unitId != null) arrayList.add(unitId);
                    }

                    QuizRepository quizRepository = (QuizRepository) targetValue;
                    // Units are saved first, then the parsed ids go to the dispatcher, and the
                    // result is mapped together with the original response.
                    return quizRepository.dbCourses.saveUnits(unitUpdateResponse).flatMap(
                            new Dispatcher(quizRepository, 10, arrayList), Integer.MAX_VALUE)
                            .map(new ConfigMap(19, unitUpdateResponse));
                }
            case 21:
                {
                    // The Unit value is ignored; the branch returns the success flag of the stored
                    // response.
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    Object targetValue = this.target;
                    return ((SimpleSuccessResponseJson) targetValue).success;
                }
            case 23:
                {
                    Object targetValue = this.target;
                    Throwable e = (Throwable) t;
                    Intrinsics.checkNotNullParameter(e, "it");
                    // The target function classifies the error; only its reload-cache decision is
                    // returned.
                    ErrorResult errorResult = (ErrorResult) ((Function1) targetValue).invoke(e);

                    return errorResult.getShouldReloadCache();
                }
            default:
                {
                    // Every type not listed above ends here, so the target must be a
                    // UnitContainerTask.
                    Object instance = this.target;
                    Intrinsics.checkNotNullParameter(t, "it");
                    ErrorResult result =
                            (ErrorResult) ((UnitContainerTask) instance).invoke(t);
                    return result.errorMessage;
                }
        }
    }

    /**
     * A user-triggered refresh always passes; other refreshes pass only when the unit state asks
     * for a forced refresh.
     */
    @Override
    public boolean test(Object reloadConfirmed) {
        RefreshParams refreshParams = (RefreshParams) reloadConfirmed;
        boolean shouldFetchAlsoFromServer = refreshParams.triggeredByUser;
        boolean result;

        if (shouldFetchAlsoFromServer) {
            result = true;
        } else {
            UnitMappers mappers = UnitContainerFragment.companion;
            UnitContainerFragment fragment = (UnitContainerFragment) this.target;
            result = fragment.getUnitViewModel().state.forceRefresh;
        }

        return result;
    }

    public OperationHolder(SettingsManager settings, EventHandler handler) {
        this.type = 7;
        this.target = handler;
    }

}
