/*
 * Turns an int chosen at construction into one Koin definition body: each instance keeps a fixed
 * kind, and invoke switches on it to build and return one object for the given Scope. Most
 * branches fetch their collaborators from the scope by type. Some instead read static holders,
 * either Dependencies.holder or the lateinit-style fields of AppDependencies, and some read a
 * fresh KoinLazy. The branches that read static fields need those fields set before the definition
 * is first resolved. The image branch also changes global state, because it installs Picasso's
 * singleton and registers a sign-out receiver on the broadcaster.
 */
package app.di;

import schedulers.SchedulerProvider;
import android.app.Application;
import android.content.Context;
import app.attachments.ArticleHtmlRenderer;
import attachments.DomainMapper;
import app.attachments.HtmlTextRenderer;
import app.attachments.ImageLoader;
import app.attachments.LazyViewModelHolder;
import app.attachments.MediaCaptureFactory;
import app.attachments.MediaServiceConnector;
import app.attachments.UnitUpdateHandlerFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import com.squareup.picasso.Picasso;
import config.AppConfig;
import app.content.AccountSessionSource;
import app.content.ContentSyncFacade;
import app.content.CoursesRepositoryHolder;
import app.content.MessageSender;
import app.content.TestScoringUseCase;
import app.content.UnitDownloadUseCase;
import app.content.UserSessionHolder;
import app.content.UserSessionManager;
import app.units.CourseViewModel;
import app.craft.webview.CraftViewModel;
import app.wiring.SettingsManager;
import kotlin.Lazy;
import dependencies.DependencyHolder;
import app.dialog.AlertDialogState;
import com.squareup.picasso.OkHttp3Downloader;
import app.core.LocalBroadcaster;
import webview.WebViewUtil;
import app.core.FileUtil;
import analytics.AnalyticsTracker;
import kotlin.jvm.functions.Function2;
import java.io.File;
import localserver.LocalWebServerManager;
import logging.CrashLogger;
import logging.AppLogger;
import app.login.LoginViewModel;
import login.LoginPopupViewModel;
import main.MainViewModel;
import ui.ErrorMessages;
import mood.MoodManager;
import messages.StringProvider;
import app.navigation.NavigationController;
import app.notifications.NotificationPresenter;
import org.koin.core.parameter.ParametersHolder;
import passwordreset.PasswordResetViewModel;
import placeholder.PlaceholderViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import providers.ProvidersViewModel;
import app.callback.Router;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.scorm.ScormUnitViewModel;
import app.ui.events.SingleUnitViewModel;
import sso.SsoLoginViewModel;
import cache.CacheStore;
import sync.IndexedCallback;
import app.sync.KoinLazy;
import units.EventsViewModel;
import uploads.AttachmentUploader;

/**
 * Implements Kotlin's two-argument function type, so one class can stand in as the factory lambda
 * for many definitions. The only state is the kind, so two instances with the same kind behave the
 * same, and which object comes out depends only on that number.
 */
public final class KoinDefinitionFactory implements Function2 {
    /**
     * Set once in the constructor. Values 0 to 28 but 1, 16, 20 have their own case; every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;

    /**
     * Takes any int without checking it. A value with no matching case is not rejected; it
     * silently builds the default branch's view model.
     */
    public KoinDefinitionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Casts the raw arguments to Scope and ParametersHolder, so other types fail with
     * ClassCastException before any branch runs. Every branch rejects null for both arguments, yet
     * none reads anything from the parameters, so their contents never affect the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        // Kinds 1, 16 and 20 have no case label, so like any other unlisted value they reach
        // default. Inside a branch, collaborators are fetched in the order written, and if one
        // lookup fails, the later lookups and the constructor never run.
        switch (kind) {
            case 0: {
                // The label string only names the argument in the NullPointerException message.
                // Branches use either "$this$single" or "$this$viewModel", but the check itself is
                // the same in both.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Context here comes from the Android context registered with Koin through
                // ModuleExtKt, not from a plain type lookup, so this branch relies on that
                // registration having been made.
                Context context = ModuleExtKt.androidContext(scope);
                return new MediaServiceConnector(context);
            }
            case 2: {
                // Java evaluates the constructor arguments left to right, so the Android context
                // is fetched before the SchedulerProvider lookup.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // This branch takes its Context from ModuleExtKt.androidContext. Case 3 instead
                // resolves Context through scope.get.
                return new DomainMapper(ModuleExtKt.androidContext(scope), (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null));
            }
            case 3: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both collaborators come from the scope by type with no qualifier. The explicit
                // null checks that follow name the argument in the exception if either lookup
                // yields null, and they run before any file or network object is built.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                LocalBroadcaster eventBus = (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(eventBus, "eventBus");
                // The ImageLoader is built with no arguments and never used again in this branch.
                // Everything after it configures Picasso's global state and the sign-out hook, not
                // the returned object.
                ImageLoader imageLoader = new ImageLoader();
                // The disk cache and the downloader both point at the same "images" folder inside
                // the app cache directory: the downloader's client writes through the disk cache.
                File cacheDir = context.getCacheDir();
                // The folder is a child of the app cache directory, so the system may clear it
                // along with the rest of that directory. OkHttp creates it when it first writes.
                File imagesDir = new File(cacheDir, "images");
                // 10485760 bytes is 10 × 1024 × 1024, so the OkHttp cache holds up to 10 MiB
                // before it evicts least-recently-used entries.
                Cache diskCache = new Cache(imagesDir, 10485760L);
                // The client starts from a new builder rather than from another client's settings.
                // It therefore gets its own connection pool and only the disk cache set here.
                OkHttp3Downloader downloader = new OkHttp3Downloader(new OkHttpClient.Builder().cache(diskCache).build());
                // Only the downloader is set on the builder, so every other Picasso option keeps
                // its library default.
                Picasso.Builder builder = new Picasso.Builder(context);
                builder.downloader(downloader);
                Picasso picasso = builder.build();
                synchronized (Picasso.class) {
                    // A second run of this branch in the same process throws here, because the
                    // first run already set the singleton. This branch must therefore be resolved
                    // at most once, which the single definition relies on.
                    // From here on, the global Picasso instance uses the downloader bound to the
                    // images folder above.
                    Picasso.setSingletonInstance(picasso);
                }
                // the image cache is dropped when the user signs out
                eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT", new IndexedCallback(23, diskCache));
                // The disk cache stays reachable only through the downloader and the receiver. The
                // returned ImageLoader holds no reference to it.
                return imageLoader;
            }
            // Returns a value held in a static field of AppDependencies instead of building one.
            // The branch therefore depends on that field being assigned before it runs, and it
            // hands back the same object each time.
            case 4: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AnalyticsTracker fillGapsHelperFactory = AppDependencies.INSTANCE.analyticsTracker;
                // A null field means it was never set. The Kotlin helper then throws
                // UninitializedPropertyAccessException naming the property, and the throw null
                // below only satisfies the compiler, because the helper never returns.
                if (fillGapsHelperFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fillGapsHelperFactory");
                    throw null;
                }
                return fillGapsHelperFactory;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both lookups are by type with no qualifier, so whichever definition supplies
                // ImageLoader and AppLogger in this scope is what the renderer receives.
                ImageLoader imageLoader = (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                return new HtmlTextRenderer(imageLoader, logger2);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The dialog state needs only the error messages. Koin's get fails if no
                // ErrorMessages definition is reachable from this scope.
                ErrorMessages errorMessages = (ErrorMessages) scope.get(Reflection.getOrCreateKotlinClass(ErrorMessages.class), null, null);
                return new AlertDialogState(errorMessages);
            }
            case 7:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Needs nothing from the scope; the null checks are the only work besides the
                // constructor call.
                return new LazyViewModelHolder();
            case 8:
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new NotificationPresenter();
            case 9: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The first three collaborators come from Koin, but the sync facade comes from the
                // static Dependencies.holder. That holder must be set up before this branch runs,
                // or the call fails with a NullPointerException after the three lookups.
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                AppConfig appConfig = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                ContentSyncFacade contentSyncFacade = Dependencies.holder.getContentSyncFacade();
                return new NavigationController(router, appConfig, crashLogger, contentSyncFacade);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                LocalBroadcaster localBroadcaster = (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
                NavigationController navigationController = (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
                // The result of getClass() is discarded. The call only dereferences the holder, so
                // a null Dependencies.holder fails here with a NullPointerException before the
                // session lookup.
                Dependencies.holder.getClass();
                // Each call builds a fresh KoinLazy and reads its value at once, so nothing is
                // deferred. The value is cast to UserSessionHolder and throws ClassCastException
                // if it has another type.
                UserSessionHolder userSessionHolder = (UserSessionHolder) new KoinLazy(16).koinLazy.getValue();
                return new ProvidersViewModel(router, localBroadcaster, navigationController, userSessionHolder);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                AppConfig appConfig = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                NavigationController navigationController = (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
                // The download use case comes from the static holder while the rest come from the
                // scope, so this branch needs both Koin and Dependencies.holder ready.
                UnitDownloadUseCase unitDownloadUseCase = Dependencies.holder.getUnitDownloadUseCase();
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                SettingsManager settingsManager = (SettingsManager) scope.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
                // The argument order differs from the lookup order. Only the constructor's
                // parameter order matters, so match it when adding or moving an argument.
                return new CourseViewModel(crashLogger, router, schedulerProvider, unitDownloadUseCase, settingsManager);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                NavigationController navigationController = (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
                LocalBroadcaster localBroadcaster = (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                // All four collaborators are scope lookups. This branch does not touch
                // Dependencies.holder or AppDependencies.
                return new MainViewModel(crashLogger, navigationController, localBroadcaster, router);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The four arguments are resolved inline, left to right as Java evaluates them. A
                // failing Router lookup stops the others from being tried.
                return new SsoLoginViewModel((Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                        (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null),
                        (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null),
                        (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            }
            case 14: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                AppConfig appConfig = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                NavigationController navigationController = (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
                // The session source is read through a fresh KoinLazy at once. The user session
                // manager comes from the static holder inside the constructor call, so it is
                // fetched after every lookup above.
                AccountSessionSource accountSessionSource = (AccountSessionSource) new KoinLazy(26).koinLazy.getValue();
                return new LoginViewModel(crashLogger, appConfig, router, navigationController, Dependencies.holder.userSessionManager(), accountSessionSource);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Follows the same pattern as kind 4: it returns the shared static logger, or
                // throws UninitializedPropertyAccessException if the logger was never assigned.
                AppLogger log = AppDependencies.logger;
                if (log == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("log");
                    throw null;
                }
                return log;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                ImageLoader imageLoader = (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                SettingsManager settingsManager = (SettingsManager) scope.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
                // Reads the holder once into a local and null-checks it through getClass(). Both
                // holder uses below therefore see the same reference, even if the static field
                // changes in between.
                DependencyHolder holder = Dependencies.holder;
                holder.getClass();
                // The courses repository comes through a fresh KoinLazy read at once and cast to
                // CoursesRepositoryHolder. Only the unit download use case is taken from the
                // holder itself.
                CoursesRepositoryHolder coursesRepositoryHolder = (CoursesRepositoryHolder) new KoinLazy(17).koinLazy.getValue();
                UnitDownloadUseCase unitDownloadUseCase = holder.getUnitDownloadUseCase();
                // Takes seven arguments: five from scope lookups, one through KoinLazy and one
                // from the holder, passed in the constructor's own order.
                return new app.courselist.CourseListViewModel(crashLogger, schedulerProvider, imageLoader, router, settingsManager, coursesRepositoryHolder, unitDownloadUseCase);
            }
            case 18:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Like kind 13, it resolves all four arguments inline and left to right, so no
                // local variables are kept.
                return new LoginPopupViewModel((CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
                        (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null),
                        (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null),
                        (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null));
            case 19: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                // A null holder fails here with a NullPointerException, after the crash logger,
                // router and scheduler lookups have already run.
                UserSessionManager userSessionManager = Dependencies.holder.getUserSessionManager();
                SettingsManager settingsManager = (SettingsManager) scope.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
                return new PasswordResetViewModel(crashLogger, router, schedulerProvider, userSessionManager, settingsManager);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Returns the shared static crash logger. The null path always throws, so this
                // branch only ever returns a non-null value.
                CrashLogger crashLog = AppDependencies.crashLogger;
                if (crashLog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crashLog");
                    throw null;
                }
                return crashLog;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Takes nine collaborators: eight scope lookups by type, then the test scoring use
                // case from the static holder. Because the holder is read last, a null holder
                // shows up only after every scope lookup has succeeded.
                CrashLogger crashLogger = (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                AppConfig appConfig = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                LocalWebServerManager localWebServerManager = (LocalWebServerManager) scope.get(Reflection.getOrCreateKotlinClass(LocalWebServerManager.class), null, null);
                UnitUpdateHandlerFactory unitUpdateHandlerFactory = (UnitUpdateHandlerFactory) scope.get(Reflection.getOrCreateKotlinClass(UnitUpdateHandlerFactory.class), null, null);
                MoodManager moodManager = (MoodManager) scope.get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                TestScoringUseCase testScoringUseCase = Dependencies.holder.getTestScoringUseCase();
                return new SingleUnitViewModel(crashLogger, logger2, appConfig, schedulerProvider, localWebServerManager, unitUpdateHandlerFactory, router, moodManager, testScoringUseCase);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The only dependency comes from the static holder. The scope is null-checked but
                // never queried.
                TestScoringUseCase testScoringUseCase = Dependencies.holder.getTestScoringUseCase();
                return new EventsViewModel(testScoringUseCase);
            }
            case 24: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The handler's constructor receives the logger, uploader, update-handler factory
                // and Application, in that order. It takes its Application from a scope lookup
                // rather than from ModuleExtKt.
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                LocalBroadcaster localBroadcaster = (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
                AttachmentUploader attachmentUploader = (AttachmentUploader) scope.get(Reflection.getOrCreateKotlinClass(AttachmentUploader.class), null, null);
                ArticleHtmlRenderer articleHtmlRenderer = (ArticleHtmlRenderer) scope.get(Reflection.getOrCreateKotlinClass(ArticleHtmlRenderer.class), null, null);
                UnitUpdateHandlerFactory unitUpdateHandlerFactory = (UnitUpdateHandlerFactory) scope.get(Reflection.getOrCreateKotlinClass(UnitUpdateHandlerFactory.class), null, null);
                StringProvider stringProvider = (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null);
                Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                return new app.unit.UnitFileHandler(logger2, attachmentUploader, unitUpdateHandlerFactory, application);
            }
            case 25:
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Has no collaborators; like kinds 7 and 8, it only null-checks its arguments
                // before constructing.
                return new PlaceholderViewModel();
            case 26: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Builds the local web server manager from the config, the logger and the file
                // utilities, all looked up in the scope by type.
                AppConfig appConfig = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                FileUtil fileUtil = (FileUtil) scope.get(Reflection.getOrCreateKotlinClass(FileUtil.class), null, null);
                return new LocalWebServerManager(appConfig, logger2, fileUtil);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                StringProvider stringProvider = (StringProvider) scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null);
                // The media capture factory and Application are plain type lookups, so a missing
                // definition for either fails before the view model is constructed.
                MediaCaptureFactory mediaCaptureFactory = (MediaCaptureFactory) scope.get(Reflection.getOrCreateKotlinClass(MediaCaptureFactory.class), null, null);
                Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                return new testunit.UnitTestViewModel(logger2, schedulerProvider, stringProvider, mediaCaptureFactory, application);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                UnitUpdateHandlerFactory unitUpdateHandlerFactory = (UnitUpdateHandlerFactory) scope.get(Reflection.getOrCreateKotlinClass(UnitUpdateHandlerFactory.class), null, null);
                // WebViewUtil and ArticleHtmlRenderer are resolved inline inside the constructor
                // call, so they are looked up only after the four locals, this cache store
                // included, have succeeded.
                CacheStore cacheStore = (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
                return new CraftViewModel(logger2, cacheStore, schedulerProvider, (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null), (ArticleHtmlRenderer) scope.get(Reflection.getOrCreateKotlinClass(ArticleHtmlRenderer.class), null, null), application, unitUpdateHandlerFactory);
            }
            // Reached by kinds 1, 16 and 20 and by every other value without a case, including
            // negatives and numbers above 28. An unexpected kind therefore yields a
            // ScormUnitViewModel rather than an error.
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                // The Application here comes from ModuleExtKt.androidApplication. Cases 13, 24,
                // 27 and 28 resolve it through scope.get instead.
                Application application = ModuleExtKt.androidApplication(scope);
                // The cache store and update-handler factory are plain type lookups and come after
                // the Android application call, so a missing Android application stops the branch
                // before them.
                CacheStore cacheStore = (CacheStore) scope.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
                UnitUpdateHandlerFactory unitUpdateHandlerFactory = (UnitUpdateHandlerFactory) scope.get(Reflection.getOrCreateKotlinClass(UnitUpdateHandlerFactory.class), null, null);
                SchedulerProvider schedulerProvider = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                // WebViewUtil is resolved inline as the fifth argument, after the four locals
                // above. The scheduler goes last, matching the constructor's parameter order.
                return new ScormUnitViewModel(logger2, application, cacheStore, unitUpdateHandlerFactory, (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null), schedulerProvider);
            }
        }
    }
}
