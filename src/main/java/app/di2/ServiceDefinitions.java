/*
 * Supplies objects for a Koin container, with the branch chosen by the kind number given at
 * construction. Every branch casts its arguments to a Scope and a ParametersHolder, null-checks
 * both, then returns either a new object or a value already stored on AppDependencies. New objects
 * are wired from scope lookups by class with no qualifier, use cases on Dependencies.holder, and
 * the Android Application or Context obtained through ModuleExtKt. One branch also uses a KoinLazy
 * value. The branches that return AppDependencies fields need those fields assigned before the
 * container first asks for them, and they throw instead of returning null.
 */
package app.di2;

import app.di.Dependencies;
import schedulers.SchedulerProvider;
import app.discussion.DiscussionListViewModel;

import ilt.unit.LoginViewModel;

import unit.pdf.PdfUnitViewModel;



import valtebex.SessionViewModel;

import webview.WebViewUtil;
import mood.MoodManager;

import messages.MessagesViewModel;
import messages.InboxViewModel;
import messages.MessageConstants;

import app.attachments.MediaServiceConnector;
import app.attachments.MediaCaptureFactory;
import app.attachments.AnswerAnalysisRenderer;
import app.attachments.UnitUpdateHandlerFactory;
import app.attachments.ArticleHtmlRenderer;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import app.navigation.AccessStatusFormatter;

import app.message.MessageSingleViewModel;

import app.content.MessageSender;
import app.content.CourseSearchUseCase;
import app.content.UnitDownloadUseCase;

import questions.ProgressViewHolder;

import screens.DefaultViewModel;

import app.unit.viewmodel.CourseTimerViewModel;

import app.callback.Router;

import logging.AppLogger;
import logging.CrashLogger;


import app.core.LocalBroadcaster;

import provider.UseCaseProvider;

import app.sync.KoinLazy;

import cache.CacheStore;

import analytics.AnalyticsTracker;

import localserver.LocalWebServerManager;

import content.ContentInitializer;

import uploads.AttachmentUploader;


import question.ExpandableHtmlViewModel;
import question.QuestionViewFactory;

import app.discussion.edit.NavigationViewModel;

import app.wiring.SettingsManager;

import search.ui.UnifiedSearchViewModel;

import app.messagesend.MessageSendViewModel;

import app.messages.recipients.RecipientsViewModel;

import app.question.FreeTextAnswerState;

import app.question.FillGapsBridge;

import answer.AnswerViewModel;

import common.SimpleViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Koin definition factories, one per kind.
public final class ServiceDefinitions implements Function2 {
    /**
     * Chooses the branch invoke runs. It is final and set only in the constructor, so each
     * instance always produces the same kind of object.
     */
    public final int kind;
    public ServiceDefinitions(final int value) {
        super();
        this.kind = value;
    }

    /**
     * Both arguments are cast before anything else, so arguments of another type fail with
     * ClassCastException. The parameters holder is passed only to Intrinsics.checkNotNullParameter and is never read by any
     * constructor, so no case takes per-call parameters.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kinds 1 to 28 but 5 and 19 each have a branch. Any other value, negatives included, reaches default
        // and builds a QuestionViewFactory, so an unknown kind does not fail here.
        switch (kind) {
            case 1: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                // The names $this$viewModel and $this$single only label the exception raised for a
                // null argument; they do not change what a branch returns.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The Application comes from ModuleExtKt.androidApplication(scope), while case 7 uses ModuleExtKt.androidContext(scope) held as
                // a plain Context.
                final Application application = ModuleExtKt.androidApplication(scope);
                // The WebViewUtil is the only dependency resolved by class here; the Application
                // arrives through the Koin Android extension instead.
                final SessionViewModel viewModel = new SessionViewModel(
                  application,
                  (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null)
                );
                return viewModel;
            }
            case 2: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // No constructor arguments, so the scope and holder are only null-checked. Kinds
                // 9, 10, 12, 14 and the default branch have the same shape.
                final PdfUnitViewModel viewModel = new PdfUnitViewModel();
                return viewModel;
            }
            case 3: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                // Reads the static schedulers field directly instead of asking the scope, so the
                // value is whatever was stored on AppDependencies before this branch first runs.
                final SchedulerProvider schedulers = app.di.AppDependencies.schedulers;
                if (schedulers == null) {
                    // When the field is null, Intrinsics.throwUninitializedPropertyAccessException receives its name; should that call return,
                    // throw null raises a NullPointerException, so this branch never returns null.
                    Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                    throw null;
                }
                return schedulers;
            }
            //LoginViewModel
            case 4: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes the scheduler provider from the scope and the test scoring use case from
                // Dependencies.holder; kind 6 uses the same use case.
                final LoginViewModel viewModel = new LoginViewModel(
                  (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //CourseTimerViewModel
            case 6: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Three collaborators come from the scope and the scoring use case comes from the
                // holder. A missing scope definition makes its lookup throw before the constructor
                // is reached.
                final CourseTimerViewModel viewModel = new CourseTimerViewModel(
                  (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
                  (UnitUpdateHandlerFactory) scope.get(Reflection.getOrCreateKotlinClass(UnitUpdateHandlerFactory.class), null, null),
                  (MoodManager) scope.get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //AccessStatusFormatter
            case 7: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes the plain Context rather than the Application. Kind 18 resolves an
                // AccessStatusFormatter by class, so that branch needs a definition of this type
                // in the container.
                final Context context = ModuleExtKt.androidContext(scope);
                final AccessStatusFormatter accessStatusFormatter = new AccessStatusFormatter(
                  context
                );
                return accessStatusFormatter;
            }
            //app.testreport.TestReportViewModel
            case 8: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The three collaborators are looked up by class, and the Application comes last
                // through ModuleExtKt, matching the constructor's argument order.
                final app.testreport.TestReportViewModel viewModel = new app.testreport.TestReportViewModel(
                  (AnswerAnalysisRenderer) scope.get(Reflection.getOrCreateKotlinClass(AnswerAnalysisRenderer.class), null, null),
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null),
                  ModuleExtKt.androidApplication(scope)
                );
                return viewModel;
            }
            case 9: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final DefaultViewModel defaultViewModel = new screens.DefaultViewModel(
                );
                return defaultViewModel;
            }
            //ProgressViewHolder
            case 10: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final ProgressViewHolder progressViewHolder = new questions.ProgressViewHolder(
                );
                return progressViewHolder;
            }
            //AnswerViewModel
            case 11: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Kind 13 repeats these three lookups in the same order (logger, cache store,
                // scheduler provider) and adds three more inputs.
                final AnswerViewModel answerViewModel = new answer.AnswerViewModel(
                  (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null),
                  (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null),
                  (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null)
                );
                return answerViewModel;
            }
            //FreeTextAnswerState
            case 12: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final FreeTextAnswerState viewModel = new app.question.FreeTextAnswerState();
                return viewModel;
            }
            //FillGapsBridge
            case 13: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes six inputs: five scope lookups by class followed by the Application. The
                // constructor takes them in exactly this order.
                final FillGapsBridge viewModel = new FillGapsBridge(
                  (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null),
                  (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null),
                  (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null),
                  (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                  (ArticleHtmlRenderer) scope.get(Reflection.getOrCreateKotlinClass(ArticleHtmlRenderer.class), null, null),
                  ModuleExtKt.androidApplication(scope)
                );
                return viewModel;
            }
            case 14: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final SimpleViewModel viewModel = new common.SimpleViewModel(
                );
                return viewModel;
            }
            //LocalBroadcaster
            case 15: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                // Same pattern as the schedulers branch: the shared eventBus field is returned as
                // is, and a null field ends in Intrinsics.throwUninitializedPropertyAccessException followed by a NullPointerException.
                final LocalBroadcaster localBroadcaster = (LocalBroadcaster) app.di.AppDependencies.storage;
                // The cast runs before this check. A stored object that is not a LocalBroadcaster
                // throws ClassCastException, while a null passes the cast and is caught here.
                if (localBroadcaster == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventBus");
                    throw null;
                }
                return localBroadcaster;
            }
            case 16: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The logger, router and scheduler provider are resolved in this order before any
                // use case is fetched, so a missing definition throws before the use cases are
                // touched.
                final CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                // Dependencies.holder is held through its UseCaseProvider type, and only the
                // download use case is taken from it here.
                final UseCaseProvider useCases = Dependencies.holder;
                // The search use case is the koinLazy value of a KoinLazy of kind 22 created on
                // each call. It is cast to CourseSearchUseCase, so a value of another type throws
                // ClassCastException.
                final CourseSearchUseCase searchUseCase = (CourseSearchUseCase) new KoinLazy(22).koinLazy.getValue();
                final UnitDownloadUseCase downloadUseCase = useCases.unitDownloadUseCase();
                // The constructor takes the download use case before the search use case, the
                // reverse of the order they were fetched in.
                final UnifiedSearchViewModel viewModel = new search.ui.UnifiedSearchViewModel(
                  crashLogger,
                  router,
                  schedulers,
                  downloadUseCase,
                  searchUseCase
                );
                return viewModel;
            }
            //messages.MessageConstants
            case 17: {
                // The Scope cast is repeated at each use instead of kept in a local; the outcome
                // matches the other branches.
                Intrinsics.checkNotNullParameter((Scope) o, "$this$viewModel");
                Intrinsics.checkNotNullParameter((ParametersHolder) o2, "it");
                // Built from the logger and router in the scope plus the message sender from the
                // holder. Kinds 21 to 25 use the same sender.
                final MessageConstants viewModel = new MessageConstants(
                  (CrashLogger) ((Scope) o).get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
                  (Router) ((Scope) o).get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return viewModel;
            }
            //ContentInitializer
            case 18: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Uses the plain Context, as kind 7 does, rather than the Application.
                final android.content.Context context = ModuleExtKt.androidContext(scope);
                // Four collaborators are resolved from the scope by class, including the
                // AccessStatusFormatter type that kind 7 builds. The content sync facade comes
                // from Dependencies.holder. Any missing definition throws before construction.
                final ContentInitializer contentInitializer = new content.ContentInitializer(
                  context,
                  (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null),
                  (app.core.FileUtil) scope.get(Reflection.getOrCreateKotlinClass(app.core.FileUtil.class), null, null),
                  (LocalWebServerManager) scope.get(Reflection.getOrCreateKotlinClass(LocalWebServerManager.class), null, null),
                  (AccessStatusFormatter) scope.get(Reflection.getOrCreateKotlinClass(AccessStatusFormatter.class), null, null),
                  Dependencies.holder.contentSyncFacade()
                );
                return contentInitializer;
            }
            //ExpandableHtmlViewModel
            case 20: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final ExpandableHtmlViewModel expandableHtmlViewModel = new question.ExpandableHtmlViewModel(
                  (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null)
                );
                return expandableHtmlViewModel;
            }
            //InfiniteListAction
            case 21: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                final MessageSender useCase = Dependencies.holder.messageSender();
                // These checks reject a null router, scheduler provider or sender before the view
                // model is built. Kind 22 performs the same lookups and checks for
                // MessagesViewModel.
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Intrinsics.checkNotNullParameter(useCase, "useCase");
                final InboxViewModel viewModel = new InboxViewModel(
                  router,
                  schedulers,
                  useCase
                );
                return viewModel;
            }
            //DomainMapper
            case 22: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                final MessageSender useCase = Dependencies.holder.messageSender();
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Intrinsics.checkNotNullParameter(useCase, "useCase");
                // Takes the same inputs as kind 21, in the same order, but returns a
                // MessagesViewModel.
                final MessagesViewModel viewModel = new MessagesViewModel(
                  router,
                  schedulers,
                  useCase
                );
                return viewModel;
            }
            //MessageViewModel
            case 23: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Kinds 23 and 24 take the same two inputs, a router from the scope and the
                // message sender from the holder, and differ only in the view model they create.
                final MessageSingleViewModel messageViewModel = new MessageSingleViewModel(
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return messageViewModel;
            }
            //MessageSendViewModel
            case 24: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                final MessageSendViewModel messageSendViewModel = new MessageSendViewModel(
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return messageSendViewModel;
            }
            //RecipientsViewModel
            case 25: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Adds the scheduler provider from the scope to the router and sender that kinds
                // 23 and 24 take.
                final RecipientsViewModel recipientsViewModel = new app.messages.recipients.RecipientsViewModel(
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return recipientsViewModel;
            }
            //DiscussionListViewModel
            case 26: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Takes five inputs: four resolved from the scope, including a SettingsManager,
                // plus the forum repositories from the holder, which kind 28 also uses.
                final DiscussionListViewModel viewModel = new DiscussionListViewModel(
                  (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
                  (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null),
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  (SettingsManager) scope.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null),
                  Dependencies.holder.forumRepositories()
                );
                return viewModel;
            }
            //contentResolver
            case 27: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                // The shared contentResolver field is returned as is; a null field goes to Intrinsics.throwUninitializedPropertyAccessException
                // and then throw null, so null is never returned.
                final ContentResolver contentResolver = app.di.AppDependencies.contentResolver;
                if (contentResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentResolver");
                    throw null;
                }
                return contentResolver;
            }
            //NavigationViewModel
            case 28: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Gets the router from the scope and the forum repositories from the holder, the
                // same inputs FeatureDefinitions kind 1 passes to DiscussionReplyViewModel.
                final NavigationViewModel accountViewModel = new app.discussion.edit.NavigationViewModel(
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  Dependencies.holder.forumRepositories()
                );
                return accountViewModel;
            }
            //QuestionViewFactory
            default: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // A new QuestionViewFactory is made on every call; this branch holds no instance
                // of its own.
                final QuestionViewFactory questionViewFactory = new question.QuestionViewFactory();
                return questionViewFactory;
            }
        }
    }
}
