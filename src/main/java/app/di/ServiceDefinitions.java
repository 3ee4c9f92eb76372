/*
 * Builds objects for a dependency-injection container, one per call: each instance carries a fixed
 * index, and invoke switches on it to choose which of thirty kinds of object to construct. Every
 * branch first checks that the Koin scope and parameter holder are non-null. It then pulls its
 * constructor arguments from the scope by class and returns the new object. Many branches ask the
 * scope for types that other branches build, such as BadgeService, QuizRepository,
 * MessageRepository and ProgressRepository, so the container must be able to supply those when a
 * branch runs. One branch opens encrypted preferences and wipes and recreates them if the first
 * open fails.
 */
package app.di;

import schedulers.SchedulerProvider;
import app.sync.ErrorMapper;
import app.sync.SessionManager;

import app.sync.tasks.CourseRepository;
import app.sync.tasks.ProfileRepository;
import app.sync.tasks.ProgressRepository;
import app.sync.tasks.UnitRepository;

import app.quiz.QuizRepository;
import app.quiz.DiscussionRepository;
import app.quiz.RecentSearchRepository;
import app.quiz.BadgeService;

import android.content.ContentResolver;
import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;

import app.messages.DomainManager;
import app.messages.MessageRepository;

import app.content.AccountSessionSource;
import app.content.ApiClientHolder;
import app.content.ContentSyncFacade;
import app.content.CourseSearchUseCase;
import app.content.CoursesRepositoryHolder;
import app.content.ForumRepositories;
import app.content.MessageSender;
import app.content.TestScoringUseCase;
import app.content.UnitDownloadUseCase;
import app.content.UserSessionHolder;
import app.content.UserSessionManager;

import logging.AppLogger;
import app.core.AppInfo;
import app.platform.PlatformState;
import keyvalue.KeyValueStore;

import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;

import java.io.File;
import java.security.KeyStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import logging.CrashLogger;
import cache.CacheStore;
import config.AppConfig;
import credentials.ScoreFormatter;
import credentials.ScoreSummary;
import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;

/**
 * Implements Kotlin's two-argument function type, so an instance can be handed to the container as
 * a definition lambda. Both arguments arrive as Object and are cast inside invoke. One class
 * serves many definitions, and the only thing that tells them apart is the index.
 */
public final class ServiceDefinitions implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to their own cases, and every other value,
     * including negatives, falls to the ZipExtractor default.
     */
    public final int index;

    /**
     * Accepts any int without checking it. Because the field is final, the value is fixed for the
     * life of the instance, so a given instance builds the same type on every call.
     */
    public ServiceDefinitions(int index) {
        this.index = index;
    }

    /**
     * Casts the first argument to Scope and the second to ParametersHolder, so any other argument
     * types throw ClassCastException before the switch. No branch reads a value from the parameter
     * holder; each branch only checks it for null. The strings in the null checks are the Kotlin
     * receiver and lambda-argument names, and they appear only in the message of the exception
     * that Intrinsics throws.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // The local copy shadows the field inside this method, and the switch reads only this
        // copy.
        int index = this.index;
        Scope scope_ = (Scope) scope;
        ParametersHolder params_ = (ParametersHolder) params;
        switch (index) {
            case 0:
                // The pair of null checks opens every branch, so a null scope or holder fails here
                // rather than inside a lookup. UnitRepository needs no dependencies and is built
                // with its no-argument constructor.
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                return new UnitRepository();
            case 1: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // Each lookup passes the Kotlin class, a null qualifier and null parameters. It
                // therefore resolves the unqualified definition of that type and hands that
                // definition nothing extra.
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                return new ProgressRepository(schedulers);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                // CourseRepository is the type that case 8 later asks the scope for.
                return new CourseRepository(logger, schedulers);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                // This MessageRepository is the app.messages type from the imports, not
                // app.quiz.MessageRepository, which case 7 builds.
                MessageRepository messageRepository = (MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
                // The local named unitRepository2 holds a LocalCourseRepository, which is a
                // different type from the UnitRepository built in case 0.
                app.sync.tasks.LocalCourseRepository unitRepository2 = (app.sync.tasks.LocalCourseRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.LocalCourseRepository.class), null, null);
                CacheStore cacheStore = (CacheStore) scope_.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
                app.crypto.CryptoHelper cryptoHelper = (app.crypto.CryptoHelper) scope_.get(Reflection.getOrCreateKotlinClass(app.crypto.CryptoHelper.class), null, null);
                // The arguments follow QuizRepository's constructor order: logger, schedulers,
                // message repository, local course repository, cache store, crypto helper. The
                // crypto helper is the same type that case 9 constructs, and QuizRepository itself
                // is requested by cases 11, 19, 20 and 22.
                return new QuizRepository(logger, schedulers, messageRepository, unitRepository2, cacheStore, cryptoHelper);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // The Context comes from the scope's Android extension rather than from a lookup
                // by class. Cases 21, 23, 24, 25 and 26 fetch it the same way.
                Context context = ModuleExtKt.androidContext(scope_);
                AppConfig config = (AppConfig) scope_.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                ScoreSummary scoreSummary = (ScoreSummary) scope_.get(Reflection.getOrCreateKotlinClass(ScoreSummary.class), null, null);
                // Builds the HttpHeadersProvider that case 15 later asks the scope for, from the
                // Context, config and score summary.
                return new HttpHeadersProvider(context, config, scoreSummary);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                ProfileRepository profileRepository = (ProfileRepository) scope_.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                // RecentSearchRepository depends only on ProfileRepository and is the type that
                // case 22 requests.
                return new RecentSearchRepository(profileRepository);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                UnitRepository unitRepository = (UnitRepository) scope_.get(Reflection.getOrCreateKotlinClass(UnitRepository.class), null, null);
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                SessionManager sessionManager = (SessionManager) scope_.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                MessageRepository messageRepository = (MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
                // BadgeService is a shared dependency: cases 12, 13, 14 and 16 each request it
                // from the scope. It in turn needs UnitRepository, the type case 0 builds.
                return new BadgeService(unitRepository, schedulers, sessionManager, messageRepository);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                MessageRepository messageRepository = (MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
                ProgressRepository progressRepository = (ProgressRepository) scope_.get(Reflection.getOrCreateKotlinClass(ProgressRepository.class), null, null);
                // Builds the app.quiz MessageRepository from the app.messages MessageRepository
                // and from ProgressRepository, the type case 1 builds. The two repositories share
                // a simple name, so the fully qualified name is what keeps them apart.
                return new app.quiz.MessageRepository(messageRepository, progressRepository);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                MessageRepository messageRepository = (MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
                CourseRepository courseRepository = (CourseRepository) scope_.get(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null);
                // DiscussionRepository is the type case 14 requests, and its CourseRepository
                // comes from case 2's type.
                return new DiscussionRepository(schedulers, messageRepository, courseRepository);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                ScoreSummary scoreSummary = (ScoreSummary) scope_.get(Reflection.getOrCreateKotlinClass(ScoreSummary.class), null, null);
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                // ScoreSummary is also requested by cases 4 and 12, and the resulting CryptoHelper
                // is requested by case 3.
                return new app.crypto.CryptoHelper(scoreSummary, logger);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SessionManager sessionManager = (SessionManager) scope_.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                // UserSessionHolder depends on nothing but the SessionManager that cases 6, 12 and
                // 16 also request.
                return new UserSessionHolder(sessionManager);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                QuizRepository quizRepository = (QuizRepository) scope_.get(Reflection.getOrCreateKotlinClass(QuizRepository.class), null, null);
                // CoursesRepositoryHolder depends only on QuizRepository, the type built in case
                // 3.
                return new CoursesRepositoryHolder(quizRepository);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SessionManager sessionManager = (SessionManager) scope_.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                ScoreSummary scoreSummary = (ScoreSummary) scope_.get(Reflection.getOrCreateKotlinClass(ScoreSummary.class), null, null);
                DomainManager domainManager = (DomainManager) scope_.get(Reflection.getOrCreateKotlinClass(DomainManager.class), null, null);
                BadgeService badgeService = (BadgeService) scope_.get(Reflection.getOrCreateKotlinClass(BadgeService.class), null, null);
                ScoreFormatter scoreFormatter = (ScoreFormatter) scope_.get(Reflection.getOrCreateKotlinClass(ScoreFormatter.class), null, null);
                app.sync.UnitSyncManager unitSyncManager = (app.sync.UnitSyncManager) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.UnitSyncManager.class), null, null);
                CrashLogger crashLogger = (CrashLogger) scope_.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
                // Needs seven dependencies, and the constructor arguments follow the order of the
                // lookups above. UnitSyncManager and CrashLogger are requested only here and, for
                // UnitSyncManager, in case 16.
                return new UserSessionManager(sessionManager, scoreSummary, domainManager, badgeService, scoreFormatter, unitSyncManager, crashLogger);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                app.network.ApiCache apiCache = (app.network.ApiCache) scope_.get(Reflection.getOrCreateKotlinClass(app.network.ApiCache.class), null, null);
                BadgeService badgeService = (BadgeService) scope_.get(Reflection.getOrCreateKotlinClass(BadgeService.class), null, null);
                app.quiz.MessageRepository quizMessageRepository = (app.quiz.MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.quiz.MessageRepository.class), null, null);
                // Takes the app.quiz MessageRepository that case 7 builds, not the app.messages
                // one used by cases 3, 6, 8 and 18.
                return new MessageSender(apiCache, badgeService, quizMessageRepository);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                app.network.ApiCache apiCache = (app.network.ApiCache) scope_.get(Reflection.getOrCreateKotlinClass(app.network.ApiCache.class), null, null);
                BadgeService badgeService = (BadgeService) scope_.get(Reflection.getOrCreateKotlinClass(BadgeService.class), null, null);
                DiscussionRepository discussionRepository = (DiscussionRepository) scope_.get(Reflection.getOrCreateKotlinClass(DiscussionRepository.class), null, null);
                // Mirrors case 13, with DiscussionRepository in place of the app.quiz
                // MessageRepository.
                return new ForumRepositories(apiCache, badgeService, discussionRepository);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                AppConfig config = (AppConfig) scope_.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                // The local named downloadManager holds an HttpHeadersProvider, and the local
                // named messageStore holds a DomainSettings. The names do not match the types, so
                // go by the casts.
                HttpHeadersProvider downloadManager = (HttpHeadersProvider) scope_.get(Reflection.getOrCreateKotlinClass(HttpHeadersProvider.class), null, null);
                app.messages.DomainSettings messageStore = (app.messages.DomainSettings) scope_.get(Reflection.getOrCreateKotlinClass(app.messages.DomainSettings.class), null, null);
                return new app.network.NetworkErrorMapper(logger, config, downloadManager, messageStore);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                DomainManager domainManager = (DomainManager) scope_.get(Reflection.getOrCreateKotlinClass(DomainManager.class), null, null);
                SessionManager sessionManager = (SessionManager) scope_.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                BadgeService badgeService = (BadgeService) scope_.get(Reflection.getOrCreateKotlinClass(BadgeService.class), null, null);
                app.network.ApiCache apiCache = (app.network.ApiCache) scope_.get(Reflection.getOrCreateKotlinClass(app.network.ApiCache.class), null, null);
                app.sync.UnitSyncManager unitSyncManager = (app.sync.UnitSyncManager) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.UnitSyncManager.class), null, null);
                AppInfo appInfo = (AppInfo) scope_.get(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null);
                // Passes six dependencies in lookup order. AppInfo is the type that case 23
                // constructs from the Context.
                return new ContentSyncFacade(domainManager, sessionManager, badgeService, apiCache, unitSyncManager, appInfo);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                ScoreFormatter scoreFormatter = (ScoreFormatter) scope_.get(Reflection.getOrCreateKotlinClass(ScoreFormatter.class), null, null);
                // AccountSessionSource depends only on ScoreFormatter, which case 12 also
                // requests.
                return new AccountSessionSource(scoreFormatter);
            }
            case 18: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                MessageRepository messageRepository = (MessageRepository) scope_.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
                // Takes the app.messages MessageRepository, not the app.quiz one.
                return new ApiClientHolder(messageRepository);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                app.network.ApiCache apiCache = (app.network.ApiCache) scope_.get(Reflection.getOrCreateKotlinClass(app.network.ApiCache.class), null, null);
                QuizRepository quizRepository = (QuizRepository) scope_.get(Reflection.getOrCreateKotlinClass(QuizRepository.class), null, null);
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) scope_.get(Reflection.getOrCreateKotlinClass(UnitContentDownloader.class), null, null);
                app.sync.tasks.LocalCourseRepository unitRepository2 = (app.sync.tasks.LocalCourseRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.LocalCourseRepository.class), null, null);
                app.sync.tasks.DownloadRepository downloadRepository = (app.sync.tasks.DownloadRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.DownloadRepository.class), null, null);
                app.sync.CourseAccessChecker courseAccessChecker = (app.sync.CourseAccessChecker) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.CourseAccessChecker.class), null, null);
                // Cases 19 and 20 resolve the same seven dependencies in the same order. Case 20
                // adds ValidatorHolder and ErrorMapper at the end, so a change to a shared
                // constructor has to be made in both lists.
                return new UnitDownloadUseCase(schedulers, apiCache, quizRepository, unitContentDownloader, unitRepository2, downloadRepository, courseAccessChecker);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                app.network.ApiCache apiCache = (app.network.ApiCache) scope_.get(Reflection.getOrCreateKotlinClass(app.network.ApiCache.class), null, null);
                QuizRepository quizRepository = (QuizRepository) scope_.get(Reflection.getOrCreateKotlinClass(QuizRepository.class), null, null);
                UnitContentDownloader unitContentDownloader = (UnitContentDownloader) scope_.get(Reflection.getOrCreateKotlinClass(UnitContentDownloader.class), null, null);
                app.sync.tasks.LocalCourseRepository unitRepository2 = (app.sync.tasks.LocalCourseRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.LocalCourseRepository.class), null, null);
                app.sync.tasks.DownloadRepository downloadRepository = (app.sync.tasks.DownloadRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.DownloadRepository.class), null, null);
                app.sync.CourseAccessChecker courseAccessChecker = (app.sync.CourseAccessChecker) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.CourseAccessChecker.class), null, null);
                app.core.ValidatorHolder validatorHolder = (app.core.ValidatorHolder) scope_.get(Reflection.getOrCreateKotlinClass(app.core.ValidatorHolder.class), null, null);
                ErrorMapper errorMapper = (ErrorMapper) scope_.get(Reflection.getOrCreateKotlinClass(ErrorMapper.class), null, null);
                // Passes nine arguments. The first seven match case 19 position by position, and
                // the validator holder and error mapper come last.
                return new TestScoringUseCase(schedulers, apiCache, quizRepository, unitContentDownloader, unitRepository2, downloadRepository, courseAccessChecker, validatorHolder, errorMapper);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                Context context = ModuleExtKt.androidContext(scope_);
                // The Context is checked for null once more before use, so a missing Context fails
                // here rather than deep inside the preferences setup.
                Intrinsics.checkNotNullParameter(context, "context");
                // The store is created empty and receives its preferences only after they have
                // been opened below.
                KeyValueStore keyValueStore = new KeyValueStore();
                EncryptedSharedPreferences preferences;
                try {
                    // Only an Exception from this first attempt sends control to the recovery
                    // path. An Error is not caught and leaves invoke directly.
                    preferences = KeyValueStore.createPreferences(context);
                } catch (Exception unused) {
                    // Stored preferences can no longer be opened: wipe them and the master key, then create them again.
                    try {
                        // Opens the Android key store by its provider name. The store must be
                        // loaded with a null parameter before any entry can be deleted from it.
                        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                        File filesDir = context.getFilesDir();
                        // If the files directory or its parent is null, the cleanup is skipped
                        // entirely, but the second attempt below still runs.
                        if (filesDir != null) {
                            String parent = filesDir.getParent();
                            if (parent != null) {
                                // Rebuilds the path from the parent of the files directory. For
                                // example, a files directory of /data/data/pkg/files has the
                                // parent /data/data/pkg, and the path becomes
                                // /data/data/pkg/shared_prefs/preferences.xml. That is where
                                // Android keeps the preferences named "preferences", the name used
                                // on the next line.
                                String prefsPath = parent.concat("/shared_prefs/preferences.xml");
                                File file = new File(prefsPath);
                                // commit writes the cleared state synchronously, so the stored
                                // values are emptied before the key and the file are removed.
                                context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().commit();
                                instance.load(null);
                                // Deletes the key entry under this alias. Anything still encrypted
                                // with that key can no longer be decrypted afterwards.
                                instance.deleteEntry("_androidx_security_master_key_");
                                // File.delete returns false instead of throwing when it fails, and
                                // that result is ignored here.
                                file.delete();
                            }
                        }
                    } catch (Throwable unused2) {
                    }
                    // Any failure during the cleanup is swallowed, so control reaches this second
                    // attempt in every case. If the second attempt also throws, nothing catches
                    // the exception: it leaves invoke and no KeyValueStore is returned.
                    preferences = KeyValueStore.createPreferences(context);
                }
                // The field is assigned directly after construction, so the store is returned only
                // once its preferences are open.
                keyValueStore.preferences = preferences;
                return keyValueStore;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                SchedulerProvider schedulers = (SchedulerProvider) scope_.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                app.sync.tasks.LocalCourseRepository unitRepository2 = (app.sync.tasks.LocalCourseRepository) scope_.get(Reflection.getOrCreateKotlinClass(app.sync.tasks.LocalCourseRepository.class), null, null);
                QuizRepository quizRepository = (QuizRepository) scope_.get(Reflection.getOrCreateKotlinClass(QuizRepository.class), null, null);
                RecentSearchRepository recentSearchRepository = (RecentSearchRepository) scope_.get(Reflection.getOrCreateKotlinClass(RecentSearchRepository.class), null, null);
                return new CourseSearchUseCase(schedulers, unitRepository2, quizRepository, recentSearchRepository);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                Context context = ModuleExtKt.androidContext(scope_);
                // AppInfo needs only the Context and is requested by case 16.
                return new AppInfo(context);
            }
            case 24: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                Context context = ModuleExtKt.androidContext(scope_);
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                // FileUtil needs the Context and the logger.
                return new app.core.FileUtil(context, logger);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // Returns an object the platform already provides rather than building a new one.
                ContentResolver contentResolver = ModuleExtKt.androidContext(scope_).getContentResolver();
                // Throws if getContentResolver returns null, so this branch never hands back a
                // null resolver.
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                return contentResolver;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                Context context = ModuleExtKt.androidContext(scope_);
                AppConfig config = (AppConfig) scope_.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                // FileStorage is built from the Context and the config, the same config object
                // that cases 4 and 15 request.
                return new app.download.FileStorage(context, config);
            }
            case 27:
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // DeviceInfo needs no dependencies from the scope.
                return new app.logging.DeviceInfo();
            case 28:
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // PlatformState is built with no arguments, like the objects in cases 0 and 27.
                return new PlatformState();
            // Catches every index not listed above. A new case must be added before this default,
            // or its index will silently build a ZipExtractor.
            default: {
                Intrinsics.checkNotNullParameter(scope_, "$this$single");
                Intrinsics.checkNotNullParameter(params_, "it");
                // The logger is the only dependency that the ZipExtractor takes from the scope.
                AppLogger logger = (AppLogger) scope_.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                return new app.core.ZipExtractor(logger);
            }
        }
    }
}
