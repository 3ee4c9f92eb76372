/*
 * Builds the app container's core singletons. One NetworkModule instance exists per index, and
 * invoke switches on that index to construct one type. Each case fetches its collaborators from
 * the same scope at call time, so everything it needs must already be registered. For example, 20
 * needs the downloader from 17, which needs the task from 19, which needs the queue from 18.
 */
package app.di;

import schedulers.SchedulerProvider;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import analytics.AnalyticsTracker;
import api.CourseProfileSource;
import app.core.FileUtil;
import app.core.LocalBroadcaster;
import app.core.ValidatorHolder;
import app.download.FileStorage;
import app.messages.DomainManager;
import app.messages.DomainSettings;
import app.network.ApiCache;
import app.quiz.QuizRepository;
import app.support.ActionDispatcher;
import app.sync.CourseAccessChecker;
import app.sync.ErrorMapper;
import app.sync.tasks.ProfileRepository;
import app.sync.SessionManager;
import app.sync.UnitSyncManager;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.UnitRepository;
import app.sync.tasks.LocalCourseRepository;
import app.sync.tasks.UserRepository;
import cache.CacheStore;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadQueue;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadTask;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;
import config.AppConfigImpl;
import credentials.ScoreFormatter;
import credentials.ScoreSummary;
import keyvalue.KeyValueStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logging.CrashLogger;
import logging.AppLogger;
import schedulers.AppSchedulers;

/**
 * The definitions of the app container's core singletons (AppModules registers them by index,
 * 13 to 29): each builds its type from the others in the container.
 */
public final class NetworkModule implements Function2 {

    /**
     * Picks the switch case and is fixed when the instance is made; every invoke on one instance
     * builds the same type.
     */
    public final int index;

    public NetworkModule(int index) {
        this.index = index;
    }

    /**
     * Looks up the unqualified definition of type, with no parameters; Koin fails the lookup if
     * none is registered.
     */
    private static Object get(Scope scope, Class type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Both arguments must be non-null, or the check throws; the parameters are not used past
        // this.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        switch (this.index) {
            case 13:
                // Takes the context from the Android Koin setup alongside the stored key-value
                // settings.
                return new ScoreSummary((KeyValueStore) get(scope, KeyValueStore.class), ModuleExtKt.androidContext(scope));
            case 14: {
                // The ActionDispatcher is created here rather than fetched, so each SessionManager
                // built gets its own.
                Context context = ModuleExtKt.androidContext(scope);
                return new SessionManager((CrashLogger) get(scope, CrashLogger.class), (AppLogger) get(scope, AppLogger.class),
                        (ScoreSummary) get(scope, ScoreSummary.class), (UserRepository) get(scope, UserRepository.class),
                        (UnitRepository) get(scope, UnitRepository.class), (LocalCourseRepository) get(scope, LocalCourseRepository.class),
                        (LocalBroadcaster) get(scope, LocalBroadcaster.class), (SchedulerProvider) get(scope, SchedulerProvider.class),
                        (CourseProfileSource) get(scope, CourseProfileSource.class), (HttpHeadersProvider) get(scope, HttpHeadersProvider.class),
                        (FileStorage) get(scope, FileStorage.class), (ScoreFormatter) get(scope, ScoreFormatter.class),
                        (DomainSettings) get(scope, DomainSettings.class), new ActionDispatcher(context));
            }
            case 15:
                return new LocalBroadcaster(ModuleExtKt.androidContext(scope));
            case 16:
                // The AppConfig from the container is cast to AppConfigImpl, so this case needs
                // that to be the registered implementation.
                return new UnitSyncManager((AppLogger) get(scope, AppLogger.class), (AppConfigImpl) get(scope, config.AppConfig.class),
                        (CrashLogger) get(scope, CrashLogger.class), (SchedulerProvider) get(scope, SchedulerProvider.class),
                        (ApiCache) get(scope, ApiCache.class), (LocalBroadcaster) get(scope, LocalBroadcaster.class),
                        (DomainManager) get(scope, DomainManager.class), (app.quiz.MessageRepository) get(scope, app.quiz.MessageRepository.class),
                        (QuizRepository) get(scope, QuizRepository.class), (app.quiz.BadgeService) get(scope, app.quiz.BadgeService.class),
                        (ScoreSummary) get(scope, ScoreSummary.class), (UnitContentDownloader) get(scope, UnitContentDownloader.class),
                        (app.sync.ChatFragment) get(scope, app.sync.SessionManager.class), (FileUtil) get(scope, FileUtil.class),
                        (app.logging.DeviceInfo) get(scope, app.logging.DeviceInfo.class));
            case 17: {
                // Units are downloaded under the local web server's root, where the unit player looks.
                UnitContentDownloader downloader = new UnitContentDownloader(((AppConfigImpl) get(scope, config.AppConfig.class)).localServerPath, 0, 0,
                        (AppLogger) get(scope, AppLogger.class), (FileUtil) get(scope, FileUtil.class),
                        (SchedulerProvider) get(scope, SchedulerProvider.class), (ApiCache) get(scope, ApiCache.class),
                        (LocalCourseRepository) get(scope, LocalCourseRepository.class), (DownloadRepository) get(scope, DownloadRepository.class),
                        (DownloadTask) get(scope, DownloadTask.class), (CacheStore) get(scope, CacheStore.class));
                // At most this many units download at once; the others wait in the queue.
                downloader.maxActiveDownloads = 3;
                // The cap is set before the downloader is returned, so the first caller already
                // sees it.
                return downloader;
            }
            case 18:
                return new DownloadQueue();
            case 19:
                return new DownloadTask((app.crypto.CryptoHelper) get(scope, app.crypto.CryptoHelper.class), (CacheStore) get(scope, CacheStore.class),
                        (AppLogger) get(scope, AppLogger.class), (config.AppConfig) get(scope, config.AppConfig.class), (FileUtil) get(scope, FileUtil.class),
                        (app.core.ZipExtractor) get(scope, app.core.ZipExtractor.class), (app.core.CacheReader) get(scope, app.core.CacheReader.class),
                        (DomainSettings) get(scope, DomainSettings.class), (SchedulerProvider) get(scope, SchedulerProvider.class),
                        (LocalCourseRepository) get(scope, LocalCourseRepository.class), (QuizRepository) get(scope, QuizRepository.class),
                        (DownloadQueue) get(scope, DownloadQueue.class));
            case 20:
                // Needs the downloader from 17, so building this also builds the download chain if
                // it is not built yet.
                return new CourseAccessChecker((SchedulerProvider) get(scope, SchedulerProvider.class), (ApiCache) get(scope, ApiCache.class),
                        (LocalCourseRepository) get(scope, LocalCourseRepository.class), (QuizRepository) get(scope, QuizRepository.class),
                        (UnitContentDownloader) get(scope, UnitContentDownloader.class));
            case 21:
                return new AnalyticsTracker();
            case 22:
                return new ErrorMapper();
            case 23:
                // These cases take nothing from the scope, so they can be built in any order.
                return new AppConfigImpl();
            case 24:
                return new ValidatorHolder((ErrorMapper) get(scope, ErrorMapper.class));
            case 25:
                return new UserRepository();
            case 26:
                // The course store depends on the logger, schedulers, cache store and crypto
                // helper, all of which must resolve first.
                return new LocalCourseRepository((AppLogger) get(scope, AppLogger.class), (SchedulerProvider) get(scope, SchedulerProvider.class),
                        (CacheStore) get(scope, CacheStore.class), (app.crypto.CryptoHelper) get(scope, app.crypto.CryptoHelper.class));
            case 27:
                return new AppSchedulers();
            case 28:
                return new ProfileRepository();
            // Any index outside 13 to 28 lands here, so a wrong index silently yields a
            // DownloadRepository.
            default:
                return new DownloadRepository();
        }
    }
}
