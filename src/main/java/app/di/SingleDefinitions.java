/*
 * Builds the object for one Koin definition, chosen by an id fixed at construction: invoke
 * switches on definitionId and returns one value per branch. Most branches treat the two arguments
 * as the resolving Scope and its ParametersHolder, reject nulls, pull each constructor dependency
 * from the scope by Kotlin class with no qualifier and no parameters, and construct one object.
 * Several branches read static holders (AppDependencies, AppConfigHolder, Dependencies.holder)
 * instead of the scope, so those holders must be filled before such a definition is resolved. Id
 * 12 instead treats the arguments as two ActiveDownload values and returns a comparison result.
 * Ids 0 to 28 have their own case, and every other id falls through to the default branch.
 */
package app.di;

import schedulers.SchedulerProvider;
import kotlin.LazyKt;
import app.navigation.SettingsStore;

import app.sync.ChatFragment;
import app.sync.SyncCoordinator;
import app.sync.CookieHeaderBuilder;
import app.sync.ServiceFactory;
import app.sync.KoinLazy;

import app.sync.tasks.UnitRepository;

import app.attachments.ArticleHtmlRenderer;
import app.attachments.RatingPrompter;
import app.attachments.AnswerAnalysisRenderer;
import app.attachments.UnitUpdateHandlerFactory;
import app.attachments.DeviceConfig;
import app.attachments.UpdatePromptState;
import app.attachments.RelativeTimeFormatter;
import app.attachments.ViewRef;

import app.dialog.AlertDialogState;

import app.quiz.BadgeService;

import app.messages.DomainManager;
import app.messages.DomainSettings;
import app.messages.NetworkMonitor;
import app.messages.MessageRepository;

import app.content.ApiClientHolder;

import app.callback.Router;

import app.network.NetworkErrorMapper;

import api.CourseProfileSource;

import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;

import app.core.AppInfo;
import app.core.FileUtil;
import app.core.InstabugBridge;
import app.core.LocalBroadcaster;
import app.core.LogAdapter;

import localserver.LocalWebServerManager;

import config.AppConfig;

import logging.CrashLogger;
import logging.AppLogger;

import kotlin.Lazy;

import com.ixnolor.android.core.application.util.AndroidUtil;
import util.ResourceLoader;





import server.LocalServerController;

import workers.WorkerPool;

import json.JsonParser;

import cache.CacheStore;

import credentials.ScoreSummary;
import credentials.ScoreFormatter;
import keyvalue.KeyValueStore;

import repository.AttachmentRepository;

import notifications.NotificationItem;

import uploads.AttachmentUploader;

import app.wiring.SettingsManager;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import analytics.AnalyticsTracker;



import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import java.lang.ref.WeakReference;

// Koin "single" definitions; definitionId selects which instance this lambda builds.
// Id 12 is a comparator for active downloads that shares the same class.
public final class SingleDefinitions implements Function2 {

    /**
     * Chooses the invoke branch: 0 to 28 each select a case, and any other value, negative ones
     * included, selects the default branch that builds UpdatePromptState.
     */
    public final int definitionId;

    /**
     * The id cannot change after construction, so one instance always builds the same kind of
     * object.
     */
    public SingleDefinitions(int definitionId) {
        this.definitionId = definitionId;
    }


    /**
     * For every id except 12, obj must be a Scope and obj2 a ParametersHolder; other types fail
     * the cast with ClassCastException. For id 12 the int result comes back boxed as an Integer.
     */
    @Override // xf.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch ( definitionId) {
            case 0:
                Scope $this$single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // Each checkNotNullParameter call throws when its argument is null, naming the
                // parameter in the message, before any dependency is resolved.
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");

                // The null, null arguments ask for the unqualified binding with no parameters.
                // CookieHeaderBuilder is the type that id 1 constructs, so resolving it here can
                // in turn resolve BadgeService, DomainSettings and SchedulerProvider.
                return new SyncCoordinator((AppLogger) $this$single.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null), (DomainSettings) $this$single.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (CookieHeaderBuilder) $this$single.get(Reflection.getOrCreateKotlinClass(CookieHeaderBuilder.class), null, null));
            case 1:
                Scope $this$single2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single2, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");

                // All three dependencies come from the scope. DomainSettings is the type that id 7
                // builds.
                return new CookieHeaderBuilder((BadgeService) $this$single2.get(Reflection.getOrCreateKotlinClass(BadgeService.class), null, null), (DomainSettings) $this$single2.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (SchedulerProvider) $this$single2.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null));
            case 2:
                Scope $this$single3 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single3, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");

                // Six dependencies are resolved in constructor argument order. If any of them has
                // no binding in the scope, the get call fails before ScoreFormatter is created.
                return new ScoreFormatter((KeyValueStore) $this$single3.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null), (CacheStore) $this$single3.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null), (ScoreSummary) $this$single3.get(Reflection.getOrCreateKotlinClass(ScoreSummary.class), null, null), (SchedulerProvider) $this$single3.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null), (DomainSettings) $this$single3.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (UnitRepository) $this$single3.get(Reflection.getOrCreateKotlinClass(UnitRepository.class), null, null));
            case 3:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Needs nothing from the scope: the scope and parameters are only checked for
                // null.
                JsonParser jsonParser = new JsonParser();

                LazyKt.lazy(new ServiceFactory(3));
                return jsonParser;
            case 4:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Reading INSTANCE initialises AppDependencies before the LogAdapter is constructed, so it
                // is set up first whenever this definition is resolved.
                AppDependencies.INSTANCE.getClass();
                return new LogAdapter();
            case 5:
                Scope $this$single4 = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single4, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                // The Application comes from the Koin Android context rather than from a typed
                // get, so Koin must have been started with an Android context.
                Application resolveApplication = ModuleExtKt.androidApplication($this$single4);

                return new InstabugBridge(resolveApplication, (AppConfig) $this$single4.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (AppInfo) $this$single4.get(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null), (AppLogger) $this$single4.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null));
            case 6:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Uses the Android context registered with Koin, not a Context resolved by type as
                // in id 10.
                return new NetworkMonitor(ModuleExtKt.androidContext((Scope) obj));
            case 7:
                Scope $this$single5 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single5, "$this$single");
                Intrinsics.checkNotNullParameter(it5, "it");

                // AppConfig here is the value that id 15 returns, so that holder must already be
                // set when DomainSettings is first resolved.
                return new DomainSettings((AppConfig) $this$single5.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (KeyValueStore) $this$single5.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null));
            case 8:
                Scope $this$single6 = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single6, "$this$single");
                Intrinsics.checkNotNullParameter(it6, "it");

                // CourseProfileSource is itself a dependency of DomainManager in id 9, so
                // resolving DomainManager also runs this definition's dependencies.
                return new CourseProfileSource((AppLogger) $this$single6.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null), (AppConfig) $this$single6.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (DomainSettings) $this$single6.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (NetworkErrorMapper) $this$single6.get(Reflection.getOrCreateKotlinClass(NetworkErrorMapper.class), null, null), (SchedulerProvider) $this$single6.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null), (LocalBroadcaster) $this$single6.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null));
            case 9:
                Scope $this$single7 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single7, "$this$single");
                Intrinsics.checkNotNullParameter(it7, "it");

                // SessionManager is written with its full package name, while everything else uses
                // the imports. This definition depends on the results of ids 7 and 8.
                return new DomainManager((AppConfig) $this$single7.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (DomainSettings) $this$single7.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (CourseProfileSource) $this$single7.get(Reflection.getOrCreateKotlinClass(CourseProfileSource.class), null, null), (app.sync.SessionManager) $this$single7.get(Reflection.getOrCreateKotlinClass(app.sync.SessionManager.class), null, null), (ScoreSummary) $this$single7.get(Reflection.getOrCreateKotlinClass(ScoreSummary.class), null, null), (LocalBroadcaster) $this$single7.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null));
            case 10:
                Scope $this$single8 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single8, "$this$single");
                Intrinsics.checkNotNullParameter(it8, "it");

                // Context is resolved by type with get, unlike most branches that call
                // androidContext, so a Context binding must exist in the scope. DomainManager is
                // the type that id 9 builds.
                return new MessageRepository((AppLogger) $this$single8.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null), (SchedulerProvider) $this$single8.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null), (NetworkErrorMapper) $this$single8.get(Reflection.getOrCreateKotlinClass(NetworkErrorMapper.class), null, null), (DomainSettings) $this$single8.get(Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null), (Context) $this$single8.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (DomainManager) $this$single8.get(Reflection.getOrCreateKotlinClass(DomainManager.class), null, null), (HttpHeadersProvider) $this$single8.get(Reflection.getOrCreateKotlinClass(HttpHeadersProvider.class), null, null), (CacheStore) $this$single8.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null));
            case 11:
                Scope $this$single9 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single9, "$this$single");
                Intrinsics.checkNotNullParameter(it9, "it");
                // The Android context comes from Koin, which must have been started with one.
                Context resolveContext = ModuleExtKt.androidContext($this$single9);

                return new NotificationItem(resolveContext);
            case 12:

                // Comparator for active downloads: a positive result places a after b. It returns
                // 0 when both are finished, or both unfinished with equal priority.
                com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload a=(com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload)obj;
                // Neither argument is checked for null, so a null download fails with a
                // NullPointerException on the first field read. Priorities are compared with > and
                // < instead of by subtraction, so large or negative values cannot wrap the sign of
                // the result.
                com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload b=(com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload)obj2;
                // Finished downloads sort after unfinished ones, and among unfinished ones a
                // higher priority sorts later. Example: a done, b not done gives 1. Neither done,
                // with a.priority 5 and b.priority 3, gives 1. a not done and b done gives -1.
                return a.done != b.done ? (a.done ? 1 : -1) : a.done ? 0 : a.priority>b.priority ? 1 : a.priority<b.priority ? -1 : 0;
            case 13:

                 // ArticleHtmlRenderer is later resolved by type in ids 14 and 20, so they depend
                 // on this definition.
                 Scope $this$single13=(Scope)obj;
                 ParametersHolder it13=(ParametersHolder)obj2;
                Intrinsics.checkNotNullParameter($this$single13, "$this$single");
                Intrinsics.checkNotNullParameter(it13, "it");
                Context context13=ModuleExtKt.androidContext($this$single13);

                return new ArticleHtmlRenderer(context13);

            case 14:
                Scope $this$single14 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single14, "$this$single");
                Intrinsics.checkNotNullParameter(it14, "it");
                // The context comes from androidContext, while the renderer, scheduler and tracker
                // are resolved by type from the same scope.
                Context resolveContext3 = ModuleExtKt.androidContext($this$single14);

                // The scoring use case comes from Dependencies.holder, not from the scope, so
                // it must be available there before this definition resolves.
                return new AnswerAnalysisRenderer(resolveContext3, (ArticleHtmlRenderer) $this$single14.get(Reflection.getOrCreateKotlinClass(ArticleHtmlRenderer.class), null, null), (SchedulerProvider) $this$single14.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null), Dependencies.holder.getTestScoringUseCase(), (AnalyticsTracker) $this$single14.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
            case 15:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Reading AppConfigHolder.INSTANCE first makes sure the holder class is
                // initialised before its config field is read.
                AppConfigHolder.INSTANCE.getClass();
                AppConfig config = AppConfigHolder.INSTANCE.config;
                // A null config means the holder was never filled.
                // throwUninitializedPropertyAccessException throws, naming "_config", and the
                // throw null after it is never reached; it only ends the branch for Java's flow
                // rules.
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_config");
                    throw null;
                }
                return config;
            case 16:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");

                // ResourceLoader is the type that id 24 resolves for AttachmentRepository.
                return new ResourceLoader(ModuleExtKt.androidContext((Scope) obj));

            case 17:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Built only from the Koin Android context.
                return new RelativeTimeFormatter(ModuleExtKt.androidContext((Scope) obj));

            case 18:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");

                // Built only from the Koin Android context.
                return new DeviceConfig(ModuleExtKt.androidContext((Scope) obj));

            case 19:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // FileUtil is read from the static AppDependencies.fileDataSource, so it must be
                // set before this resolves. A value of another type fails the cast here, and a
                // null reaches the throw below, which names "fileUtil".
                FileUtil fileUtil = (FileUtil) AppDependencies.fileDataSource;
                if (fileUtil != null) {
                    return fileUtil;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileUtil");
                throw null;
            case 20:
                Scope $this$single20 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single20, "$this$single");
                Intrinsics.checkNotNullParameter(it20, "it");

                // Five dependencies, including the ArticleHtmlRenderer from id 13, are resolved
                // before LocalServerController is built.
                return new LocalServerController((AppLogger) $this$single20.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null), (ArticleHtmlRenderer) $this$single20.get(Reflection.getOrCreateKotlinClass(ArticleHtmlRenderer.class), null, null), (LocalWebServerManager) $this$single20.get(Reflection.getOrCreateKotlinClass(LocalWebServerManager.class), null, null), (LocalBroadcaster) $this$single20.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null), (AndroidUtil) $this$single20.get(Reflection.getOrCreateKotlinClass(AndroidUtil.class), null, null));
            case 21:
                Scope $this$single21 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single21, "$this$single");
                Intrinsics.checkNotNullParameter(it21, "it");

                // Needs a KeyValueStore and a LocalBroadcaster from the scope.
                return new SettingsStore((KeyValueStore) $this$single21.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null), (LocalBroadcaster) $this$single21.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null));
            case 22:
                Scope $this$single22 = (Scope) obj;
                ParametersHolder it22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single22, "$this$single");
                Intrinsics.checkNotNullParameter(it22, "it");

                // The logger is resolved from the scope first. The scoring use case is then read
                // from Dependencies.holder, which must already hold it.
                AppLogger logger = (AppLogger) $this$single22.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                return new UnitUpdateHandlerFactory(logger, Dependencies.holder.getTestScoringUseCase());

            case 23:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");

                // Built with the fixed argument 2 and nothing from the scope.
                return new WorkerPool(2);
            case 24:
                Scope $this$single23 = (Scope) obj;
                ParametersHolder it23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single23, "$this$single");
                Intrinsics.checkNotNullParameter(it23, "it");

                // Four dependencies come from the scope. ApiClientHolder comes from a new KoinLazy
                // created on every call, whose koinLazy value is read at once, so the holder is
                // obtained while this repository is built instead of later.
                return new AttachmentRepository((Context) $this$single23.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AlertDialogState) $this$single23.get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null), (ContentResolver) $this$single23.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null), (ResourceLoader) $this$single23.get(Reflection.getOrCreateKotlinClass(ResourceLoader.class), null, null), (ApiClientHolder) new KoinLazy(25).koinLazy.getValue());
            case 25:
                Scope $this$single24 = (Scope) obj;
                ParametersHolder it24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single24, "$this$single");
                Intrinsics.checkNotNullParameter(it24, "it");

                // FileUtil is resolved by type here, and id 19 supplies it from AppDependencies.
                return new app.attachments.MediaCaptureFactory((AppLogger) $this$single24.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null), (LocalBroadcaster) $this$single24.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null), (FileUtil) $this$single24.get(Reflection.getOrCreateKotlinClass(FileUtil.class), null, null), (AndroidUtil) $this$single24.get(Reflection.getOrCreateKotlinClass(AndroidUtil.class), null, null), (AttachmentUploader) $this$single24.get(Reflection.getOrCreateKotlinClass(AttachmentUploader.class), null, null));
            case 26:
                Scope $this$single25 = (Scope) obj;
                ParametersHolder it25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single25, "$this$single");
                Intrinsics.checkNotNullParameter(it25, "it");

                // The unit download use case comes from Dependencies.holder, not from the scope,
                // so it must be set before the first resolution.
                return new RatingPrompter((AlertDialogState) $this$single25.get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null), (AppConfig) $this$single25.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (KeyValueStore) $this$single25.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null), (CrashLogger) $this$single25.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null), Dependencies.holder.getUnitDownloadUseCase(), (LocalBroadcaster) $this$single25.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null));
            case 27:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");

                // Router takes no constructor arguments.
                return new Router();
            case 28:
                Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");

                // ref starts as a WeakReference to null instead of a null field, so callers can
                // call ref.get() without a null check on ref and get null until a view is stored.
                ViewRef viewRef=new ViewRef();
                viewRef.ref = new WeakReference<>(null);
                return viewRef;
            // Handles id 29 and every id outside 0 to 28, so an unexpected id builds
            // UpdatePromptState instead of failing.
            default:
                Scope $this$single27 = (Scope) obj;
                ParametersHolder it27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$single27, "$this$single");
                Intrinsics.checkNotNullParameter(it27, "it");

                // Needs a SettingsManager and an AlertDialogState from the scope.
                return new UpdatePromptState((SettingsManager) $this$single27.get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null), (AlertDialogState) $this$single27.get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null));
        }
    }
}
