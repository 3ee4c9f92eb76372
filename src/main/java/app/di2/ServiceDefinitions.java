package app.di2;

import app.discussion.DiscussionListViewModel;

import ilt.unit.LoginViewModel;

import unit.pdf.PdfUnitViewModel;

import infinite.InfiniteAdapter;

import courses.CourseListViewModel;

import valtebex.SessionViewModel;

import core.AppRepository;
import core.MoodManager;

import messages.DomainMapper;
import messages.InfiniteListAction;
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

import message.MessageViewModel;

import app.content.MessageSender;
import app.content.CourseSearchUseCase;
import app.content.UnitDownloadUseCase;

import questions.ProgressViewHolder;

import screens.DefaultViewModel;

import app.unit.viewmodel.CourseTimerViewModel;

import routing.Router;

import logging.Logger;
import logging.CrashLogger;

import scheduling.SchedulerProvider;

import app.core3.LocalBroadcaster;

import provider.UseCaseProvider;

import app.sync.KoinLazy;

import storage.CacheStore;

import analytics.AnalyticsTracker;

import localserver.LocalWebServerManager;

import content.ContentInitializer;

import upload.AttachmentUploader;

import attachment.AttachmentViewModel;

import question.ExpandableHtmlViewModel;
import question.QuestionViewFactory;

import app.discussion.edit.NavigationViewModel;

import app.wiring.SettingsManager;

import search.ui.UnifiedSearchViewModel;

import messagesend.MessageSendViewModel;

import app.messages.recipients.RecipientsViewModel;

import app.question2.FreeTextAnswerState;

import app.question.FillGapsBridge;

import answer.AnswerViewModel;

import common.SimpleViewModel;

import yf.k_2;
import yf.y_2;

import app.util4.w_2;

// Koin definition factories, one per kind.
public final class ServiceDefinitions implements xf.c_2 {
    /**
     * Chooses the branch in l. It is final and set only in the constructor, so an instance builds
     * the same type on every call; renumbering the cases changes what every existing kind
     * produces.
     */
    public final int kind;
    public ServiceDefinitions(final int value) {
        super();
        this.kind = value;
    }

    /**
     * Both arguments are cast before anything else, so arguments of another type fail with
     * ClassCastException. The parameters holder is passed only to k_2.e and is never read by any
     * constructor, so no case takes per-call parameters.
     */
    @Override
    public final Object l(final Object o, final Object o2) {
        // Kinds 0 to 28 each have a branch. Any other value, negatives included, reaches default
        // and builds a QuestionViewFactory, so an unknown kind does not fail here.
        switch (kind) {
            case 0: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                // The cast on each scope.a result is checked only at run time; a type that does
                // not match fails with ClassCastException while the object is being created.
                final CourseListViewModel viewModel = new CourseListViewModel(
                  (MediaServiceConnector) scope.a(y_2.a.b(MediaServiceConnector.class), null, null)
                );
                return viewModel;
            }
            case 1: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                // The Application comes from w_2.g(scope), while case 7 uses w_2.h(scope) held as
                // a plain Context.
                final Application application = w_2.g(scope);
                final SessionViewModel viewModel = new SessionViewModel(
                  application,
                  (AppRepository) scope.a(y_2.a.b(AppRepository.class), null, null)
                );
                return viewModel;
            }
            case 2: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final PdfUnitViewModel viewModel = new PdfUnitViewModel();
                return viewModel;
            }
            case 3: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");

                // Hands out the object held in AppDependencies.instance instead of constructing
                // one, so every call returns that same reference while the field is unchanged. The
                // field must be set before this branch runs.
                final SchedulerProvider schedulers = app.di4.AppDependencies.instance.schedulers;
                if (schedulers == null) {
                    // When the field is null, k_2.k receives its name; should that call return,
                    // throw null raises a NullPointerException, so this branch never returns null.
                    k_2.k("schedulers");
                    throw null;
                }
                return schedulers;
            }
            //LoginViewModel
            case 4: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                // The use case comes from Dependencies.holder directly rather than through scope,
                // so it follows whatever that holder returns.
                final LoginViewModel viewModel = new LoginViewModel(
                  (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //InfiniteAdapter
            case 5: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final InfiniteAdapter viewModel = new InfiniteAdapter(
                  (Logger) scope.a(y_2.a.b(Logger.class), null, null),
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  (MediaCaptureFactory) scope.a(y_2.a.b(MediaCaptureFactory.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //CourseTimerViewModel
            case 6: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final CourseTimerViewModel viewModel = new CourseTimerViewModel(
                  (CrashLogger) scope.a(y_2.a.b(CrashLogger.class), null, null),
                  (UnitUpdateHandlerFactory) scope.a(y_2.a.b(UnitUpdateHandlerFactory.class), null, null),
                  (MoodManager) scope.a(y_2.a.b(MoodManager.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //AccessStatusFormatter
            case 7: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");
                final Context context = w_2.h(scope);
                final AccessStatusFormatter accessStatusFormatter = new AccessStatusFormatter(
                  context
                );
                return accessStatusFormatter;
            }
            //app.testreport.TestReportViewModel
            case 8: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final app.testreport.TestReportViewModel viewModel = new app.testreport.TestReportViewModel(
                  (AnswerAnalysisRenderer) scope.a(y_2.a.b(AnswerAnalysisRenderer.class), null, null),
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  (AppRepository) scope.a(y_2.a.b(AppRepository.class), null, null),
                  w_2.g(scope)
                );
                return viewModel;
            }
            case 9: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final DefaultViewModel defaultViewModel = new screens.DefaultViewModel(
                );
                return defaultViewModel;
            }
            //ProgressViewHolder
            case 10: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final ProgressViewHolder progressViewHolder = new questions.ProgressViewHolder(
                );
                return progressViewHolder;
            }
            //AnswerViewModel
            case 11: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final AnswerViewModel answerViewModel = new answer.AnswerViewModel(
                  (Logger) scope.a(y_2.a.b(Logger.class), null, null),
                  (CacheStore) scope.a(y_2.a.b(CacheStore.class), null, null),
                  (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null)
                );
                return answerViewModel;
            }
            //FreeTextAnswerState
            case 12: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final FreeTextAnswerState viewModel = new app.question2.FreeTextAnswerState();
                return viewModel;
            }
            //FillGapsBridge
            case 13: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final FillGapsBridge viewModel = new FillGapsBridge(
                  (Logger) scope.a(y_2.a.b(Logger.class), null, null),
                  (CacheStore) scope.a(y_2.a.b(CacheStore.class), null, null),
                  (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null),
                  (AnalyticsTracker) scope.a(y_2.a.b(AnalyticsTracker.class), null, null),
                  (ArticleHtmlRenderer) scope.a(y_2.a.b(ArticleHtmlRenderer.class), null, null),
                  w_2.g(scope)
                );
                return viewModel;
            }
            case 14: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final SimpleViewModel viewModel = new common.SimpleViewModel(
                );
                return viewModel;
            }
            //LocalBroadcaster
            case 15: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");

                // Same pattern as the schedulers branch: the shared eventBus field is returned as
                // is, and a null field ends in k_2.k followed by a NullPointerException.
                final LocalBroadcaster localBroadcaster = app.di4.AppDependencies.instance.eventBus;
                if (localBroadcaster == null) {
                    k_2.k("eventBus");
                    throw null;
                }
                return localBroadcaster;
            }
            case 16: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                // Every input is fetched into a local before the constructor runs, so a failure in
                // any lookup stops the branch before construction starts.
                final CrashLogger crashLogger = (CrashLogger) scope.a(y_2.a.b(CrashLogger.class), null, null);
                final Router router = (Router) scope.a(y_2.a.b(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null);
                final UseCaseProvider useCases = Dependencies.holder;
                // A new KoinLazy(22) is created on each call and its value is cast to
                // CourseSearchUseCase; any other type fails here with ClassCastException.
                final CourseSearchUseCase searchUseCase = (CourseSearchUseCase) ((kf.e_2) new KoinLazy(22).lazy).getValue();
                final UnitDownloadUseCase downloadUseCase = useCases.unitDownloadUseCase();
                // The download use case is passed before the search use case, the reverse of the
                // order in which they were obtained.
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
                // The scope is cast again for each lookup instead of being kept in a local; the
                // casts are the same as in the other branches, so behaviour matches.
                k_2.e((wh.a_2) o, "$this$viewModel");
                k_2.e((th.a_2) o2, "it");
                final MessageConstants viewModel = new MessageConstants(
                  (CrashLogger) ((wh.a_2) o).a(y_2.a.b(CrashLogger.class), null, null),
                  (Router) ((wh.a_2) o).a(y_2.a.b(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return viewModel;
            }
            //ContentInitializer
            case 18: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");
                final android.content.Context context = w_2.h(scope);
                // ContentInitializer takes a CacheStore, FileUtil, LocalWebServerManager and
                // AccessStatusFormatter from the same scope, so building it needs all four to be
                // obtainable there.
                final ContentInitializer contentInitializer = new content.ContentInitializer(
                  context,
                  (CacheStore) scope.a(y_2.a.b(CacheStore.class), null, null),
                  (app.core3.FileUtil) scope.a(y_2.a.b(app.core3.FileUtil.class), null, null),
                  (LocalWebServerManager) scope.a(y_2.a.b(LocalWebServerManager.class), null, null),
                  (AccessStatusFormatter) scope.a(y_2.a.b(AccessStatusFormatter.class), null, null),
                  Dependencies.holder.contentSyncFacade()
                );
                return contentInitializer;
            }
            //attachment.AttachmentViewModel
            case 19: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final AttachmentViewModel attachmentViewModel = new attachment.AttachmentViewModel(
                  (LocalBroadcaster) scope.a(y_2.a.b(LocalBroadcaster.class), null, null),
                  (AttachmentUploader) scope.a(y_2.a.b(AttachmentUploader.class), null, null)
                );
                return attachmentViewModel;
            }
            //ExpandableHtmlViewModel
            case 20: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final ExpandableHtmlViewModel expandableHtmlViewModel = new question.ExpandableHtmlViewModel(
                  (AppRepository) scope.a(y_2.a.b(AppRepository.class), null, null)
                );
                return expandableHtmlViewModel;
            }
            //InfiniteListAction
            case 21: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final Router router = (Router) scope.a(y_2.a.b(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null);
                final MessageSender useCase = Dependencies.holder.messageSender();
                // Case 22 repeats this exact sequence for DomainMapper with the same three inputs
                // in the same order; a change to these inputs has to be made in both branches.
                k_2.e(router, "router");
                k_2.e(schedulers, "schedulers");
                k_2.e(useCase, "useCase");
                final InfiniteListAction viewModel = new messages.InfiniteListAction(
                  router,
                  schedulers,
                  useCase
                );
                return viewModel;
            }
            //DomainMapper
            case 22: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final Router router = (Router) scope.a(y_2.a.b(Router.class), null, null);
                final SchedulerProvider schedulers = (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null);
                final MessageSender useCase = Dependencies.holder.messageSender();
                k_2.e(router, "router");
                k_2.e(schedulers, "schedulers");
                k_2.e(useCase, "useCase");
                final DomainMapper viewModel = new messages.DomainMapper(
                  router,
                  schedulers,
                  useCase
                );
                return viewModel;
            }
            //MessageViewModel
            case 23: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final MessageViewModel messageViewModel = new message.MessageViewModel(
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return messageViewModel;
            }
            //MessageSendViewModel
            case 24: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final MessageSendViewModel messageSendViewModel = new messagesend.MessageSendViewModel(
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return messageSendViewModel;
            }
            //RecipientsViewModel
            case 25: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final RecipientsViewModel recipientsViewModel = new app.messages.recipients.RecipientsViewModel(
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null),
                  Dependencies.holder.messageSender()
                );
                return recipientsViewModel;
            }
            //DiscussionListViewModel
            case 26: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final DiscussionListViewModel viewModel = new DiscussionListViewModel(
                  (CrashLogger) scope.a(y_2.a.b(CrashLogger.class), null, null),
                  (SchedulerProvider) scope.a(y_2.a.b(SchedulerProvider.class), null, null),
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  (SettingsManager) scope.a(y_2.a.b(SettingsManager.class), null, null),
                  Dependencies.holder.forumRepositories()
                );
                return viewModel;
            }
            //contentResolver
            case 27: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");

                // The shared contentResolver field is returned as is; a null field goes to k_2.k
                // and then throw null, so null is never returned.
                final ContentResolver contentResolver = app.di4.AppDependencies.instance.contentResolver;
                if (contentResolver == null) {
                    k_2.k("contentResolver");
                    throw null;
                }
                return contentResolver;
            }
            //NavigationViewModel
            case 28: {
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$viewModel");
                k_2.e(parametersHolder, "it");
                final NavigationViewModel accountViewModel = new app.discussion.edit.NavigationViewModel(
                  (Router) scope.a(y_2.a.b(Router.class), null, null),
                  Dependencies.holder.forumRepositories()
                );
                return accountViewModel;
            }
            //QuestionViewFactory
            default: {
                // Reached for kind 29 and for every value not listed above.
                wh.a_2 scope = (wh.a_2) o;
                th.a_2 parametersHolder = (th.a_2) o2;
                k_2.e(scope, "$this$single");
                k_2.e(parametersHolder, "it");
                final QuestionViewFactory questionViewFactory = new question.QuestionViewFactory();
                return questionViewFactory;
            }
        }
    }
}
