package app.core.bridge;

import kotlin.NoWhenBranchMatchedException;
import service.ValueProvider;

import app.util.StringExtensions;
import app.util.StringNumbers;

import app.unit.UnitFileHandler;

import ilt.unit.ActionModeCompat;
import ilt.unit.ActionModeCompatCompanion;
import ilt.unit.ViewConfig;

import http.HttpCache;
import http.HttpClient;
import http.HttpClientBuilder;

import app.login.LoginUiState;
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
import app.feedback.view.ParsableBytes;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import com.google.common.collect.x0_2;
import com.google.common.collect.y0_2;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.p_2;
import com.squareup.picasso.G_2;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionSingleViewModel$DiscussionPostsSort;
import com.ixnolor.android.core.application.ui.login.LoginViewModel$LoginType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import io.reactivex.rxjava3.internal.operators.observable.t_2;

import j$.util.Objects;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import metadata.Metadata;

import widget.Single;
import widget.TextInput;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import colors.ContextColors;
import styling.ListHelper;
import drafts.DraftDatabase;
import logs.InstabugLog;
import kotlin.collections.CollectionsKt;
import logging.Logger2;
import errors.ErrorResult;
import kotlin.jvm.functions.Function1;
import state.SearchState;
import scheduling.AppSchedulers;
import scheduling.SchedulerProvider;
import routing.PrerequisiteMapper;
import screens.ClosableScreen;
import providers.FeatureRequestService;
import providers.ProviderHolder;
import comments.AddCommentFragment;
import comments.AddCommentPresenter;
import comments.AddCommentView;
import settings.SettingsManager;
import models.Comment;
import prefs.UserPrefs;
import dialogs.ProgressDialog;
import activity.BaseActivity;
import consent.ConsentConfigs;
import extractor.ExtractorInput;
import id3.FramePredicate;
import id3.Id3Decoder;
import fonts.QueryWrapper;
import view.ContentBuilder;
import view.ContentInfoHelper;
import view.ContentPayload;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import functions.Supplier;
import textview.TextViewHelper;
import handlers.EventHandler;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * One object serves many callback roles; `type` picks the branch in accept and apply, and each
 * constructor fixes it. The target must match the type, or the casts throw ClassCastException.
 */
public final class OperationHolder implements ValueProvider, Function, Consumer, Predicate,
        QueryWrapper, ContentBuilder, p_2, com.instabug.featuresrequest.ui.custom.b_2 {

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
                                : buildOriginalUrlHeader.usersRepository.fetchUser(true).observeOn(((AppSchedulers) schedulerProvider).io()).map(new SharedTaskHandler(1,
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
                    return arg == null ? t_2.a : Observable.just(arg);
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
                    LoginUiState loginUiState = loginViewModel.uiState;
                    // The domain typed by the user wins only for AutoValidateDomain logins with a
                    // valid form; otherwise the auto-detected domain is used.
                    String domain = loginUiState.loginType ==
                            LoginViewModel$LoginType.AutoValidateDomain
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
                        Integer unitId = StringNumbers.toIntOrNull(key);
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
     * The target must be a ProviderHolder whose provider is an EmojiInitializer; every call
     * returns a new registry.
     */
    @Override
    public Object get() {
        Context context = ((EmojiInitializer) ((ProviderHolder) this.target).provider).context;
        ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                .concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        UpdateListenerRegistry registry = new UpdateListenerRegistry();
        new HashSet<>();
        context.getApplicationContext();
        return registry;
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

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * The client is null when no provider could be acquired for the URI; in that case there is
     * nothing to release.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Returns null both when no client was acquired and when the provider process fails, so
     * callers must handle a null cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?"; selectionArgs supplies the value bound to it.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Validates the comment form; an empty comment shows an error and focuses the field, otherwise
     * the comment is built and sent.
     */
    @Override
    public void e() {
        AddCommentView commentView = ((AddCommentFragment) this.target).presenter.view;
        if (commentView != null) {
            AddCommentFragment fragment = (AddCommentFragment) commentView;
            View underline = fragment.commentUnderline;
            // Nothing happens when the fragment is detached, because the checks below need a
            // context.
            if (fragment.getContext() != null) {
                TextInput commentInput = fragment.commentInput;
                if (commentInput != null && underline != null) {
                    if (commentInput.getText() != null && TextUtils.isEmpty(fragment.commentInput.getText().toString())) {
                        // The error text is shown and the underline is recolored red, so both
                        // signal the empty comment.
                        fragment.showError(true, fragment.commentLayout, underline,
                                fragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                        View commentLayout = fragment.commentLayout;
                        if (commentLayout != null) {
                            commentLayout.requestFocus();
                        }
                        underline.setBackgroundColor(ContextColors.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        fragment.showError(false, fragment.commentLayout, underline, null);
                        fragment.commentUnderline = underline;
                        fragment.presenter.getClass();
                        SettingsManager.getInstance().getClass();
                        DraftDatabase.getInstance();
                        SettingsManager.getInstance().getClass();
                        DraftDatabase.getInstance();
                        // Nothing is sent unless the full form is valid and all three inputs have
                        // text.
                        if (fragment.isInputValid()) {
                            TextInput input = fragment.commentInput;
                            if (input != null && fragment.nameInput != null && fragment.emailInput != null && input.getText() != null
                                    && fragment.nameInput.getText() != null && fragment.emailInput.getText() != null) {
                                AddCommentPresenter presenter = fragment.presenter;
                                long featureId = fragment.featureId;
                                String body = fragment.commentInput.getText().toString();
                                String name = fragment.nameInput.getText().toString();
                                String email = fragment.emailInput.getText().toString();
                                Comment comment = new Comment();
                                comment.featureId = featureId;
                                // Comment date in seconds.
                                comment.date = System.currentTimeMillis() / 1000L;
                                comment.commenterName = name;
                                comment.commenterEmail = email;
                                comment.body = body;
                                AddCommentView presenterView = presenter.view;
                                if (presenterView != null) {
                                    SettingsManager.getInstance().getClass();
                                    DraftDatabase.getInstance();
                                    AddCommentFragment viewFragment = (AddCommentFragment) presenterView;
                                    // Name and email are saved to user prefs before sending, so
                                    // they are kept even if the send fails.
                                    TextInput nameInput = viewFragment.nameInput;
                                    UserPrefs.setUserName(nameInput != null && nameInput.getText() != null ? viewFragment.nameInput.getText().toString() : "");
                                    TextInput emailInput = viewFragment.emailInput;
                                    UserPrefs.setUserEmail(emailInput != null && emailInput.getText() != null ? viewFragment.emailInput.getText().toString() : "");
                                    ProgressDialog dialog = viewFragment.progressDialog;
                                    // An existing dialog is reused and shown only if hidden; a new
                                    // one is created only while attached to an activity.
                                    if (dialog != null) {
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    } else if (viewFragment.getActivity() != null) {
                                        int style = com.instabug.library.R.style.InstabugDialogStyle;
                                        Integer color = ListHelper.getInstance().primaryColor;
                                        String message = viewFragment.getLocalizedString(R.string.feature_request_str_adding_your_comment);
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        BaseActivity activity = viewFragment.getActivity();
                                        Intrinsics.checkNotNullParameter(activity, "context");
                                        (viewFragment.progressDialog = new ProgressDialog(activity, color, style, message)).show();
                                    }
                                }
                                // The comment is sent only while the presenter holds a session;
                                // any exception from sending is logged and not rethrown.
                                if (presenter.session != null) {
                                    try {
                                        FeatureRequestService.getInstance().addComment(comment, new ConfigMap(12, presenter));
                                    } catch (Exception e) {
                                        InstabugLog.logError("IBG-FR",
                                                e.getMessage() != null ? e.getMessage()
                                                : "something went wrong while trying to add new comment", e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Returns null only when the key is null or blank; otherwise returns the consent with trimmed
     * fields and the key and description cut to their limits.
     */
    public com.instabug.bug.userConsent.a_2 addUserConsent(
            com.instabug.bug.userConsent.a_2 userConsent,
            Set usedKeys) {
        com.instabug.bug.userConsent.a_2 trimmedUserConsent = null;
        String rawKey = userConsent.a;
        if (rawKey == null || StringExtensions.isBlank(rawKey)) {
            userConsent = null;
        }

        // For example a key "  k " becomes "k"; a null description stays null.
        if (userConsent != null) {
            String key = userConsent.a;
            String trimmedKey;
            if (key != null) {
                trimmedKey = StringExtensions.trim(key).toString();
            } else {
                trimmedKey = null;
            }

            String description = userConsent.b;
            String trimmedDescription;
            if (description != null) {
                trimmedDescription = StringExtensions.trim(description).toString();
            } else {
                trimmedDescription = null;
            }

            // The original object is reused when trimming changed nothing; otherwise a copy with
            // the trimmed values replaces it.
            if (Intrinsics.areEqual(key, trimmedKey)
                    && Intrinsics.areEqual(description, trimmedDescription)) {
                trimmedUserConsent = userConsent;
            } else {
                trimmedUserConsent = null;
            }

            if (trimmedUserConsent == null) {
                trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(userConsent,
                        trimmedKey, trimmedDescription, 28);
            }

            ConsentConfigs configs = (ConsentConfigs) this.target;

            String longKey = trimmedUserConsent.a;
            if (longKey != null) {
                int length = longKey.length();
                configs.getClass();
                int maxKeyLength = ConsentConfigs.MAX_KEY_LENGTH;
                // Keys within the limit need no cut, so clearing longKey skips the warning below.
                if (length <= maxKeyLength) {
                    longKey = null;
                }
                if (longKey != null) {
                    InstabugLog.warn("IBG-BR", String.format(
                            "{BugReporting.addUserConsent} User consent key exceeded the maximum character limit (%s) so it will be trimmed."
                            , Arrays.copyOf(new Object[]{Integer.valueOf(maxKeyLength)}, 1)));

                    // A key longer than the limit keeps only its first MAX_KEY_LENGTH characters;
                    // with a limit of 10, a 15-character key keeps 10.
                    String substring = longKey.substring(0, maxKeyLength);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                    trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(trimmedUserConsent,
                            substring, null, 30);
                }
            }

            String longDescription = trimmedUserConsent.b;

            if (longDescription != null) {
                // A blank description is stored as null rather than as whitespace.
                if (StringExtensions.isBlank(longDescription)) {
                    trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(trimmedUserConsent, null, null, 29);
                } else {
                    int length = longDescription.length();
                    configs.getClass();
                    int maxDescriptionLength = ConsentConfigs.MAX_DESCRIPTION_LENGTH;
                    if (length > maxDescriptionLength) {
                        InstabugLog.warn("IBG-BR", String.format(
                                "{BugReporting.addUserConsent} User consent description exceeded the maximum character limit (%s) so it will be trimmed."
                                , Arrays.copyOf(new Object[]{Integer.valueOf(maxDescriptionLength)}, 1)));

                        // The description is cut the same way, keeping its first
                        // MAX_DESCRIPTION_LENGTH characters.
                        String substring = longDescription.substring(0, maxDescriptionLength);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(
                                trimmedUserConsent, null, substring, 29);
                    }
                }
            }

            if (usedKeys.size() >= configs.getMaxConsents()
                    && !CollectionsKt.contains(usedKeys, trimmedUserConsent.a)) {
                InstabugLog.warn("IBG-BR",
                        String.format("{BugReporting.addUserConsent} User consent with key \"%s\" was dropped as max allowed user consents reached. Please note that you can add up to %s user consents."
                                , Arrays.copyOf(new Object[]{
                                        CollectionsKt.last(usedKeys),
                                        Integer.valueOf(configs.getMaxConsents())
                                }, 2))
                );
            }
        }

        // Reached with null only for a null or blank key; the error log tells the caller why
        // nothing was added.
        if (trimmedUserConsent == null) {
            InstabugLog.error("IBG-BR",
                    "{BugReporting.addUserConsent} User consent wasn’t added. key can't be null or empty.");
        }

        return trimmedUserConsent;
    }

    /**
     * The target's map must be empty; any existing entries cause IllegalArgumentException.
     */
    public y0_2 buildMultimap() {
        com.google.common.collect.r_2 mapMaker = (com.google.common.collect.r_2) this.target;
        Map map = mapMaker.d();
        x0_2 valueFactory = new x0_2();
        y0_2 multimap = new y0_2();
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        multimap.d = map;
        multimap.f = valueFactory;
        return multimap;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new SharedTaskHandler(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Reads every ID3 tag at the start of the input but decodes only the first; later tags are
     * skipped over.
     */
    public Metadata parseId3Tag(ExtractorInput input, FramePredicate metadataDecoderFactory) {
        ParsableBytes scratch = (ParsableBytes) this.target;
        Metadata metadata = null;
        int totalSize = 0;

        while (true) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Peeks the 10-byte ID3v2 header; hitting the end of input here ends the loop.
                input.peekFully(
                        scratch.data,
                        0,
                        10,
                        false
                );
            } catch (EOFException endOfInput) {
                break;
            }

            scratch.setPosition(0);
            // 0x494433 is the "ID3" header marker.
            if (scratch.readUnsignedInt24() != 4801587) break;

            // Skips the 2 version bytes and 1 flags byte that follow the 3-byte marker.
            scratch.skipBytes(3);
            // The size is synchsafe, 7 bits per byte, and excludes the header: bytes 00 00 02 01
            // give 2*128+1 = 257, so id3Size is 267.
            int segmentLength = scratch.readSynchSafeInt();
            int id3Size = segmentLength + 10;

            if (metadata == null) {
                byte[] id3Data = new byte[id3Size];
                // The header already peeked is copied in, so only the body needs to be peeked into
                // the buffer.
                System.arraycopy(scratch.data, 0, id3Data, 0, 10);
                input.peekFully(
                        id3Data,
                        10,
                        segmentLength,
                        false
                );
                Id3Decoder id3Decoder = new Id3Decoder(metadataDecoderFactory);
                metadata = id3Decoder.decode(id3Data, id3Size);
            } else {
                input.advancePeekPosition(segmentLength, false);
            }

            // Sums the sizes of all tags so the peek can be placed after the last one.
            totalSize += id3Size;
        }

        // Peek position goes back to the start and then forward past all tags, so later reads
        // begin at the first byte after the ID3 data.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }

    public OperationHolder(ConsentConfigs configs) {
        this.type = 27;
        Intrinsics.checkNotNullParameter(configs, "configs");
        this.target = configs;
    }

    public OperationHolder(SettingsManager settings, EventHandler handler) {
        this.type = 7;
        this.target = handler;
    }

    /**
     * The 10-byte buffer holds exactly one ID3v2 header for parseId3Tag.
     */
    public OperationHolder() {
        this.type = 9;
        this.target = new ParsableBytes(10);
    }

    public OperationHolder(File file) {
        this.type = 29;
        StringBuilder builder = G_2.a;
        // 5 MB fallback, used when the volume size cannot be read.
        long size = 5242880L;
        try {
            StatFs fs = new StatFs(file.getAbsolutePath());
            // Use 2% of the volume for the disk cache.
            size = fs.getBlockCountLong() * fs.getBlockSizeLong() / 50L;
        } catch (IllegalArgumentException e) {
            // Keep the minimum size.
        }
        // Clamp the cache between 5 MB and 50 MB.
        long max = Math.max(Math.min(size, 52428800L), 5242880L);
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        clientBuilder.cache = new HttpCache(file, max);
        HttpClient client = new HttpClient(clientBuilder);
        this.target = client;
    }

    public OperationHolder(TextView view) {
        this.type = 25;
        this.target = new TextViewHelper(view);
    }

    public OperationHolder(Context context, Uri uri) {
        this.type = 12;
        // This can be null when no provider matches the URI; query and close check for it, and
        // close must be called to release the client.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public OperationHolder(ClipData data, int flags) {
        this.type = 14;
        // The setters and build on this object act on this builder, which carries the clip data
        // and flags.
        this.target = ContentInfoHelper.createBuilder(data, flags);
    }
}
