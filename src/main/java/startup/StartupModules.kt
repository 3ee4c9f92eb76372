/*
 * Declares the one Koin module the app's global container is built from, mapping each type that
 * screens and services ask for to a lambda that builds it. Most entries construct nothing
 * themselves: they create a KoinDefinitionFactory, ServiceDefinitions, FeatureDefinitions or
 * SingleDefinitions with an index, invoke it with the resolving Scope and the caller's parameters,
 * and cast the result to the registered type. The rest construct objects directly or read them
 * from AppDependencies. Every definition is a lambda, so nothing is built when the module is
 * declared; each object is made when something resolves its type, and the order of entries does
 * not affect resolution.
 */
package startup

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import navigation.Navigators
import org.koin.dsl.bind
import app.di.AppDependencies
import app.ui.events.UnitContainerViewModel
import app.wiring.SettingsManager
import com.ixnolor.android.core.application.util.AndroidUtil
import config.AppConfig
import ixtador.IxtaDorViewModel
import mood.MoodManager
import services.ConfigHolder
import services.DataSync
import ui.ErrorMessages
import ui.units.video.VideoUnitViewModel
import webview.WebViewUtil
import app.alvonix.AlvoNixViewModel
import android.content.ContentResolver
import answer.AnswerViewModel
import app.admin.DomainStatisticsViewModel
import app.attachments.AndroidUtilImpl
import app.attachments.AnswerAnalysisRenderer
import app.attachments.ArticleHtmlRenderer
import app.attachments.DeviceConfig
import app.attachments.HtmlTextRenderer
import app.attachments.LazyViewModelHolder
import app.attachments.MediaCaptureFactory
import app.attachments.MediaServiceConnector
import app.attachments.RatingPrompter
import app.attachments.RelativeTimeFormatter
import app.attachments.UnitUpdateHandlerFactory
import app.attachments.UpdatePromptState
import app.attachments.ViewRef
import app.callback.Router
import app.core.FileUtil
import app.core.LocalBroadcaster
import app.craft.webview.CraftViewModel
import app.di.SingleDefinitions
import app.di.FeatureDefinitions
import app.di.KoinDefinitionFactory
import schedulers.SchedulerProvider
import app.di2.ServiceDefinitions
import app.dialog.AlertDialogState
import app.discussion.DiscussionListViewModel
import app.discussion.edit.NavigationViewModel
import app.fileviewer.FileViewerViewModel
import app.messages.recipients.RecipientsViewModel
import app.navigation.AccessStatusFormatter
import app.navigation.NavigationController
import app.navigation.SettingsStore
import app.notifications.NotificationPresenter
import app.question.FillGapsBridge
import app.question.FreeTextAnswerState
import app.scorm.ScormUnitViewModel
import app.terms.TermsViewModel
import app.testreport.TestReportViewModel
import app.ui.events.SingleUnitViewModel
import app.unit.viewmodel.CourseTimerViewModel
import app.units.CourseViewModel
import app.attachments.ImageLoader
import bootstrap.LocalServerBootstrap
import cache.CacheStore
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileViewModel
import com.ixnolor.android.core.application.util.view.RecorderController
import common.SimpleViewModel
import content.ContentInitializer
import discussion.reply.DiscussionReplyViewModel
import fileviewer.FileViewerActionsViewModel
import helpers.UiHelper
import keyvalue.KeyValueStore
import localserver.LocalWebServerManager
import logging.CrashLogger
import logging.AppLogger
import login.LoginPopupViewModel
import main.MainViewModel
import app.message.MessageSingleViewModel
import messages.InboxViewModel
import messages.MessageConstants
import app.messagesend.MessageSendViewModel
import passwordreset.PasswordResetViewModel
import placeholder.PlaceholderViewModel
import profile.ProfileViewModel
import providers.ProvidersViewModel
import question.ExpandableHtmlViewModel
import question.QuestionViewFactory
import questions.ProgressViewHolder
import repository.AttachmentRepository
import screens.DefaultViewModel
import search.ui.UnifiedSearchViewModel
import server.LocalServerController
import sso.SsoLoginViewModel
import app.discussion.DiscussionViewModel
import unit.pdf.PdfUnitViewModel
import units.EventsViewModel
import util.ResourceLoader
import valtebex.SessionViewModel
import workers.WorkerPool

/**
 * The global Koin container that MainApplication starts: the screens' view models and the
 * services the activities and fragments get, each built by its definition in the di2 and di
 * definition classes (the indices are theirs).
 */
object StartupModules {

    /**
     * A list of one module; the module block only records definitions, so reading this property
     * constructs none of the objects below, and every read returns the same Module because the
     * property is initialised once with the object.
     */
    val modules: List<Module> = listOf(module {
        // A single is created on its first resolution, and that instance is returned to every
        // later get() for the container's lifetime.
        single { Navigators() }
        // What the start keeps in AppDependencies, and the holders MainActivity sets up, which no
        // definition class builds; the screens the unit player opens.
        single<AppConfig> { AppDependencies.INSTANCE.config }
        // get() with no type argument resolves ErrorMessages' constructor parameter by its
        // inferred type; Koin throws at that moment if no definition matches, not when the module
        // is loaded.
        single { ErrorMessages(get()) }
        single { ConfigHolder() }
        single { app.main.MainTabs() }
        single { DataSync() }
        single { WebViewUtil() }
        single { providers.ActivityProvider() }
        single { core.AudioRecorder() }
        // The Application is requested by explicit type, so RecorderSettings can only be built if
        // the container holds an Application definition when it is first requested.
        single { core.RecorderSettings(get<android.app.Application>()) }
        // Registered with single rather than viewModel, so one instance serves every caller and
        // Koin never ties it to any screen's ViewModelStore.
        single { app.webview.SelfContainedWebViewModel(get<android.app.Application>(), get()) }
        // The assignment page's upload queue, page head and sheets.
        single { app.upload.UploadQueue() }
        single { app.common.HtmlBuilder(get(), get<android.app.Application>()) }
        single { app.attachments.LazyViewModelHolder() }
        // The SSO screen's error texts and its HTTP authentication sheet.
        single { app.sso.MessageFactory(get<android.app.Application>()) }
        single { app.sso.SheetConfig() }
        // StringProvider is one of SsoLoginViewModel's constructor types; as a single, one
        // instance serves the whole app.
        single { messages.StringProvider(get<android.app.Application>()) }
        // The profile tab's links, appearance setting and main toolbar.
        single<social.SocialLinksProvider> { config.RemoteConfiguration() }
        single<app.settings.AppSettings> { settings.DefaultAppSettings(get()) }
        single<components.ToolbarController> { host.MainToolbarController() }
        // Not registered: definitions that build a class no file has and nothing injects (another
        // version's): KoinDefinitionFactory 1 (util.impl.UserPreferences, read only by the left-out
        // RecorderFunction), 16 (courselist.CourseListViewModel; this version's list is 17), 20
        // (adapters.InfiniteAdapter); ServiceDefinitions 0 (courses.CourseListViewModel), 5
        // (infinite.InfiniteAdapter), 19 (attachment.AttachmentViewModel); FeatureDefinitions 2
        // (recipients.RecipientsListViewModel; this version's is RecipientsViewModel, 25), 7
        // (webview.WebViewViewModel; the self-contained page's is SelfContainedWebViewModel above).
        viewModel { UnitContainerViewModel(dependencies.DependencyHolder().unitDownloadUseCase(), get(), get(), get()) }
        // factory builds a new IxtaDorViewModel on every resolution and keeps no reference, unlike
        // viewModel, which reuses the instance held in the requesting owner's ViewModelStore until
        // that store is cleared.
        factory { IxtaDorViewModel(get(), get()) }
        factory { app.coursedetails.CourseDetailsStateHolder() }
        // Each spinner counts its own wait (SpinnerWithMessage asks Koin for one)
        factory { viewmodel.SpinnerViewModel() }
        viewModel { VideoUnitViewModel() }
        // Each index-based entry builds a new definition object with its index, invokes it with
        // the resolving Scope and the ParametersHolder passed to get() (it), and casts the result;
        // a result of another type throws ClassCastException only when the entry is first
        // resolved. With single this runs once; with viewModel it runs whenever an owner has no
        // instance yet.
        single { KoinDefinitionFactory(0).invoke(this, it) as MediaServiceConnector }
        single { KoinDefinitionFactory(2).invoke(this, it) as attachments.DomainMapper }
        single { KoinDefinitionFactory(3).invoke(this, it) as ImageLoader }
        single { KoinDefinitionFactory(4).invoke(this, it) as analytics.AnalyticsTracker }
        single { KoinDefinitionFactory(5).invoke(this, it) as HtmlTextRenderer }
        single { KoinDefinitionFactory(6).invoke(this, it) as AlertDialogState }
        single { KoinDefinitionFactory(7).invoke(this, it) as LazyViewModelHolder }
        single { KoinDefinitionFactory(8).invoke(this, it) as NotificationPresenter }
        single { KoinDefinitionFactory(9).invoke(this, it) as NavigationController }
        viewModel { KoinDefinitionFactory(10).invoke(this, it) as ProvidersViewModel }
        viewModel { KoinDefinitionFactory(11).invoke(this, it) as CourseViewModel }
        viewModel { KoinDefinitionFactory(12).invoke(this, it) as MainViewModel }
        // Registered with viewModel so the instance lives in its screen's ViewModelStore:
        // SsoLoginViewModel's onCleared destroys the WebView it creates, and onCleared is called
        // only when that store is cleared, which a single never is. Its Router,
        // NavigationController and StringProvider constructor types are all singles in this
        // module.
        viewModel { KoinDefinitionFactory(13).invoke(this, it) as SsoLoginViewModel }
        viewModel { KoinDefinitionFactory(14).invoke(this, it) as app.login.LoginViewModel }
        single { KoinDefinitionFactory(15).invoke(this, it) as AppLogger }
        // The app container's message repository, for what the global container builds (MainViewModel, the message screens).
        single { AppDependencies.koinInstance.koin.get<app.messages.MessageRepository>() }
        // And its attachment uploader, for the attachment toolbar of the editors and the compose screen.
        single { AppDependencies.koinInstance.koin.get<app.content.ApiClientHolder>() }
        viewModel { KoinDefinitionFactory(17).invoke(this, it) as app.courselist.CourseListViewModel }
        viewModel { KoinDefinitionFactory(18).invoke(this, it) as LoginPopupViewModel }
        viewModel { KoinDefinitionFactory(19).invoke(this, it) as PasswordResetViewModel }
        single { KoinDefinitionFactory(21).invoke(this, it) as CrashLogger }
        viewModel { KoinDefinitionFactory(22).invoke(this, it) as SingleUnitViewModel }
        viewModel { KoinDefinitionFactory(23).invoke(this, it) as EventsViewModel }
        viewModel { KoinDefinitionFactory(24).invoke(this, it) as app.unit.UnitFileHandler }
        viewModel { KoinDefinitionFactory(25).invoke(this, it) as PlaceholderViewModel }
        single { KoinDefinitionFactory(26).invoke(this, it) as LocalWebServerManager }
        viewModel { KoinDefinitionFactory(27).invoke(this, it) as testunit.UnitTestViewModel }
        viewModel { KoinDefinitionFactory(28).invoke(this, it) as CraftViewModel }
        viewModel { KoinDefinitionFactory(99).invoke(this, it) as ScormUnitViewModel }
        // The index selects within ServiceDefinitions only, so the same number on another
        // definition class yields a different type: ServiceDefinitions(2) gives PdfUnitViewModel,
        // while KoinDefinitionFactory(2) gives attachments.DomainMapper.
        viewModel { ServiceDefinitions(1).invoke(this, it) as SessionViewModel }
        viewModel { ServiceDefinitions(2).invoke(this, it) as PdfUnitViewModel }
        // The instructor-led unit's view model, which its page (ilt.unit.ActionModeCompat) takes through DependencyProvider 3.
        viewModel { ServiceDefinitions(4).invoke(this, it) as ilt.unit.LoginViewModel }
        // Index 3 is declared after index 4; entry order carries no meaning, because Koin resolves
        // by type when asked, so a definition that needs SchedulerProvider finds it wherever this
        // line sits.
        single { ServiceDefinitions(3).invoke(this, it) as SchedulerProvider }
        viewModel { ServiceDefinitions(6).invoke(this, it) as CourseTimerViewModel }
        single { ServiceDefinitions(7).invoke(this, it) as AccessStatusFormatter }
        viewModel { ServiceDefinitions(8).invoke(this, it) as TestReportViewModel }
        viewModel { ServiceDefinitions(9).invoke(this, it) as DefaultViewModel }
        single { ServiceDefinitions(10).invoke(this, it) as ProgressViewHolder }
        viewModel { ServiceDefinitions(11).invoke(this, it) as AnswerViewModel }
        single { ServiceDefinitions(12).invoke(this, it) as FreeTextAnswerState }
        single { ServiceDefinitions(13).invoke(this, it) as FillGapsBridge }
        viewModel { ServiceDefinitions(14).invoke(this, it) as SimpleViewModel }
        single { ServiceDefinitions(15).invoke(this, it) as LocalBroadcaster }
        viewModel { ServiceDefinitions(16).invoke(this, it) as UnifiedSearchViewModel }
        viewModel { ServiceDefinitions(17).invoke(this, it) as MessageConstants }
        single { ServiceDefinitions(18).invoke(this, it) as ContentInitializer }
        viewModel { ServiceDefinitions(20).invoke(this, it) as ExpandableHtmlViewModel }
        viewModel { ServiceDefinitions(21).invoke(this, it) as InboxViewModel }
        viewModel { ServiceDefinitions(22).invoke(this, it) as messages.MessagesViewModel }
        viewModel { ServiceDefinitions(23).invoke(this, it) as MessageSingleViewModel }
        viewModel { ServiceDefinitions(24).invoke(this, it) as MessageSendViewModel }
        viewModel { ServiceDefinitions(25).invoke(this, it) as RecipientsViewModel }
        viewModel { ServiceDefinitions(26).invoke(this, it) as DiscussionListViewModel }
        // Every class that asks this container for a ContentResolver receives this one instance.
        single { ServiceDefinitions(27).invoke(this, it) as ContentResolver }
        viewModel { ServiceDefinitions(28).invoke(this, it) as NavigationViewModel }
        single { ServiceDefinitions(99).invoke(this, it) as QuestionViewFactory }
        viewModel { FeatureDefinitions(0).invoke(this, it) as DiscussionViewModel }
        viewModel { FeatureDefinitions(1).invoke(this, it) as DiscussionReplyViewModel }
        viewModel { FeatureDefinitions(3).invoke(this, it) as ProfileViewModel }
        viewModel { FeatureDefinitions(4).invoke(this, it) as DomainStatisticsViewModel }
        viewModel { FeatureDefinitions(5).invoke(this, it) as AlvoNixViewModel }
        viewModel { FeatureDefinitions(6).invoke(this, it) as DomainUserProfileViewModel }
        single { FeatureDefinitions(8).invoke(this, it) as RecorderController }
        single { FeatureDefinitions(9).invoke(this, it) as KeyValueStore }
        single { FeatureDefinitions(10).invoke(this, it) as LocalServerBootstrap }
        viewModel { FeatureDefinitions(11).invoke(this, it) as TermsViewModel }
        viewModel { FeatureDefinitions(12).invoke(this, it) as FileViewerActionsViewModel }
        viewModel { FeatureDefinitions(13).invoke(this, it) as FileViewerViewModel }
        viewModel { FeatureDefinitions(14).invoke(this, it) as UiHelper }
        single { FeatureDefinitions(15).invoke(this, it) as CacheStore }
        // bind adds a second type key to the same definition: get<AndroidUtil>() and
        // get<AndroidUtilImpl>() return one shared instance, and the cast must produce an
        // AndroidUtilImpl for either request to succeed.
        single { FeatureDefinitions(16).invoke(this, it) as AndroidUtilImpl } bind AndroidUtil::class
        // Every SingleDefinitions entry here is registered as a single, several with an extra
        // bind; their indices start at 13, run to 28 and end with 99.
        single { SingleDefinitions(13).invoke(this, it) as ArticleHtmlRenderer }
        single { SingleDefinitions(14).invoke(this, it) as AnswerAnalysisRenderer }
        single { SingleDefinitions(16).invoke(this, it) as ResourceLoader }
        // As with AndroidUtil above, one RelativeTimeFormatter also answers requests for
        // display.TimeFormatter; each bind below works the same way.
        single { SingleDefinitions(17).invoke(this, it) as RelativeTimeFormatter } bind display.TimeFormatter::class
        single { SingleDefinitions(18).invoke(this, it) as DeviceConfig } bind app.common.ConfigSource::class
        single { SingleDefinitions(19).invoke(this, it) as FileUtil }
        single { SingleDefinitions(20).invoke(this, it) as LocalServerController }
        // Code that asks for SettingsManager gets the same SettingsStore object, so state kept on
        // it is seen under both types.
        single { SingleDefinitions(21).invoke(this, it) as SettingsStore } bind SettingsManager::class
        single { SingleDefinitions(22).invoke(this, it) as UnitUpdateHandlerFactory }
        single { SingleDefinitions(23).invoke(this, it) as WorkerPool }
        single { SingleDefinitions(24).invoke(this, it) as AttachmentRepository } bind uploads.AttachmentUploader::class
        single { SingleDefinitions(25).invoke(this, it) as MediaCaptureFactory }
        single { SingleDefinitions(26).invoke(this, it) as RatingPrompter } bind MoodManager::class
        // One Router serves the whole app: SsoLoginViewModel's setResult under RESULT_KEY and its
        // navigateBack act on this same object, which every other holder of a Router also uses.
        single { SingleDefinitions(27).invoke(this, it) as Router }
        single { SingleDefinitions(28).invoke(this, it) as ViewRef }
        // UpdatePromptState is a single, so whatever state it holds is shared by every caller for
        // the container's lifetime.
        single { SingleDefinitions(99).invoke(this, it) as UpdatePromptState }
    })
}
