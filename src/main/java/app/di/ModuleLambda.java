/*
 * Serves as a single Kotlin-style function object whose behaviour depends on the index it was
 * built with, and which Koin-based dependency wiring and several stream or state callbacks can all
 * share. Index 0 fills a Koin Module with fifty-nine singleton definitions, each keyed by its
 * class and scope qualifier and optionally queued for eager creation. The other indices are small
 * one-argument callbacks: predicates over search, reply and profile data, one-call forwarders to
 * IxnoLorApi, setters that move UnitDownloadState objects between download statuses, regex
 * quoting, and a counter over domain statistics. No state is shared between calls beyond the fixed
 * index, so one instance can be invoked any number of times.
 */
package app.di;

import schedulers.SchedulerProvider;
import app.sync.CookieHeaderBuilder;
import app.sync.CourseAccessChecker;
import app.sync.ErrorMapper;
import app.sync.SessionManager;
import app.sync.UnitSyncManager;

import org.koin.core.definition.BeanDefinitionKt;

import app.crypto.CryptoHelper;


import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;



import cache.CacheStore;

import app.content.ContentItem;
import app.core.bridge.DownloadRequest;

import app.sync.tasks.CourseRepository;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.ProfileRepository;
import app.sync.tasks.ProgressRepository;
import app.sync.tasks.UnitRepository;
import app.sync.tasks.LocalCourseRepository;
import app.sync.tasks.UserRepository;

import keyvalue.KeyValueStore;
import credentials.ScoreFormatter;
import credentials.ScoreSummary;

import notifications.NotificationItem;

import app.attachments.DefaultRefreshParams;

import app.quiz.BadgeService;
import app.quiz.DiscussionRepository;
import app.quiz.QuizRepository;
import app.quiz.RecentSearchRepository;

import results.ErrorResult;

import app.network.ApiCache;

import android.content.ContentResolver;

import app.message.MessageReplyBody;

import app.messages.DomainManager;
import app.messages.DomainSettings;

import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadQueue;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadTask;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson;

import app.network.NetworkErrorMapper;

import profile.ProfileFragment;

import api.CourseProfileSource;
import api.IxnoLorApi;

import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;
import app.download.FileStorage;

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

import common.SearchState;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import config.AppConfig;

import logging.CrashLogger;
import app.logging.DeviceInfo;
import logging.AppLogger;

import app.core.AppInfo;
import app.core.CacheReader;
import app.core.FileUtil;
import app.core.LocalBroadcaster;
import app.core.ValidatorHolder;
import app.core.ZipExtractor;


import app.admin.AdminViewFragment;
import app.admin.ProfileAndStats;


import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import app.model.UnitDownloadState;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

import app.sync.SyncCoordinator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import analytics.AnalyticsTracker;
import kotlin.Unit;

/**
 * Implements the raw Function1, so invoke accepts and returns Object and the caller must pass the
 * argument type that the chosen index casts to; a mismatched type fails with ClassCastException at
 * the cast inside that case.
 */
public final class ModuleLambda implements Function1 {
    /**
     * Chosen once at construction and never changed; it alone decides which switch branch invoke
     * runs, so a given instance always behaves as the same function.
     */
    public final int caseIndex;

    /**
     * Any int is accepted here; indices with no matching case (3, negatives, anything above 28)
     * fall through to the default branch when invoked.
     */
    public ModuleLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Dispatches on caseIndex; every branch first rejects a null argument through the Kotlin
     * intrinsics check, then casts obj to that branch's expected type.
     */
    @Override
    public final Object invoke(final Object obj) { boolean trueResult = true;
// trueResult stays true and total starts at 0 for every call; the boolean branches return
// trueResult as their positive answer, and only case 28 ever changes total.
int total = 0; final Unit unit = Unit.INSTANCE; switch (this.caseIndex) {
case 0: { final Module module = (Module) obj;
// The parameter name mirrors a Kotlin receiver lambda, so this branch is meant to run as the body
// of a module builder against the Module being filled.
Intrinsics.checkNotNullParameter(module, "$this$module");

// Registers every singleton definition of this module.
final NetworkModule definition1 = new NetworkModule(23);
// Every definition registered in this branch uses this same Singleton kind, so each type gets one
// shared instance per Koin container once resolved.
final Kind singleton = Kind.Singleton;
// The KClass is both the primary type of the definition and part of the lookup key, so consumers
// must request exactly this class to receive the instance.
final KClass configClass = Reflection.getOrCreateKotlinClass(AppConfig.class);
// The first twelve registrations use the root scope qualifier fetched here, which places them in
// the container's root scope.
final Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
// The named qualifier is null and the secondary-types list is empty, so the bean is bound only to
// its own class and cannot be resolved through any supertype or interface.
final BeanDefinition beanDefinition = new BeanDefinition(root, configClass, null, definition1, singleton, CollectionsKt.emptyList());
// The index key is built from the same class, null qualifier and scope qualifier as the
// definition, which keeps lookups and the stored mapping in agreement; a mismatch here would leave
// the bean unreachable.
final String scopeKey = BeanDefinitionKt.indexKey(configClass, null, root);
// SingleInstanceFactory builds the instance on first request and then returns the same object on
// every later one.
final SingleInstanceFactory scopedFactory = new SingleInstanceFactory(beanDefinition);
// Stored in the module's mapping table under the key; two definitions producing the same key would
// occupy the same slot, which is why each registration below targets a different class.
module.saveMapping(scopeKey, scopedFactory);
// The flag is read once and reused for the first twelve registrations; the later blocks query the
// module again each time, which gives the same answer unless the flag changes midway.
final boolean createdAtStart = module.get_createdAtStart();
// Only when the module is marked created-at-start does the factory join the eager set, so Koin
// instantiates it during startup; otherwise it is built lazily on first lookup.
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory);
}

// From here on the local variables are reused for each registration, so every block must assign
// kClass, beanDefinition2, scopeKey2 and scopedFactory2 afresh before saving, or it would register
// the previous block's objects.
final NetworkModule definition2 = new NetworkModule(15);
KClass kClass = Reflection.getOrCreateKotlinClass(LocalBroadcaster.class);
BeanDefinition beanDefinition2 = new BeanDefinition(root, kClass, null, definition2, singleton, CollectionsKt.emptyList());
String scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
SingleInstanceFactory scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final NetworkModule definition3 = new NetworkModule(27);
kClass = Reflection.getOrCreateKotlinClass(SchedulerProvider.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition3, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

// Factories now come from ServiceDefinitions instead of NetworkModule, but the key, kind and
// eager-start handling stay the same as in the blocks above.
final ServiceDefinitions definition4 = new ServiceDefinitions(9);
kClass = Reflection.getOrCreateKotlinClass(CryptoHelper.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition4, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final ServiceDefinitions definition5 = new ServiceDefinitions(21);
kClass = Reflection.getOrCreateKotlinClass(KeyValueStore.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition5, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

// SingleDefinitions supplies this and the next four factories, built with the consecutive indices
// 2 through 6.
final SingleDefinitions definition6 = new SingleDefinitions(2);
kClass = Reflection.getOrCreateKotlinClass(ScoreFormatter.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition6, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final SingleDefinitions definition7 = new SingleDefinitions(3);
kClass = Reflection.getOrCreateKotlinClass(CacheStore.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition7, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final SingleDefinitions definition8 = new SingleDefinitions(4);
kClass = Reflection.getOrCreateKotlinClass(AppLogger.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition8, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final SingleDefinitions definition9 = new SingleDefinitions(5);
kClass = Reflection.getOrCreateKotlinClass(CrashLogger.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition9, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final SingleDefinitions definition10 = new SingleDefinitions(6);
// ApiCache is registered in the root scope alongside the logging and storage singletons, so it is
// reachable from any scope that falls back to root.
kClass = Reflection.getOrCreateKotlinClass(ApiCache.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition10, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final ServiceDefinitions definition11 = new ServiceDefinitions(4);
// HttpHeadersProvider and NetworkErrorMapper complete the twelve registrations that call
// module.saveMapping directly.
kClass = Reflection.getOrCreateKotlinClass(HttpHeadersProvider.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition11, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

final ServiceDefinitions definition12 = new ServiceDefinitions(15);
kClass = Reflection.getOrCreateKotlinClass(NetworkErrorMapper.class);
beanDefinition2 = new BeanDefinition(root, kClass, null, definition12, singleton, CollectionsKt.emptyList());
scopeKey2 = BeanDefinitionKt.indexKey(kClass, null, root);
scopedFactory2 = new SingleInstanceFactory(beanDefinition2);
module.saveMapping(scopeKey2, scopedFactory2);
if (createdAtStart) {
    module.getEagerInstances().add(scopedFactory2);
}

// Switches to a fresh set of variables because the remaining registrations hand their definition,
// module and key to ListHelper.createDefinition, which returns the factory that is then checked
// for eager start.
final ServiceDefinitions definition13 = new ServiceDefinitions(26);
KClass kClass2 = Reflection.getOrCreateKotlinClass(FileStorage.class);
final BeanDefinition beanDefinition3 = new BeanDefinition(root, kClass2, null, definition13, singleton, CollectionsKt.emptyList());
final String scopeKey3 = BeanDefinitionKt.indexKey(kClass2, null, root);
// The key passed along was built with the root qualifier, the same one stored in beanDefinition3,
// so the helper receives a key consistent with its definition.
SingleInstanceFactory instanceFactory = ListHelper.createDefinition(beanDefinition3, module, scopeKey3);
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// From this registration onward the scope qualifier comes from AppHelpers.defaultConfig instead of
// the root scope qualifier, and each block fetches it anew.
final SingleDefinitions definition14 = new SingleDefinitions(7);
Qualifier qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DomainSettings.class);
final BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, kClass2, null, definition14, singleton, CollectionsKt.emptyList());
// The key is rebuilt from the definition's own primary type and a second defaultConfig call rather
// than from kClass2 and qualifier; both routes name the same class, and the qualifier must match
// too for the key to line up with the definition.
instanceFactory = ListHelper.createDefinition(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// CourseProfileSource is registered as a singleton, so every consumer resolving it receives one
// shared object once it has been created.
final SingleDefinitions definition15 = new SingleDefinitions(8);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CourseProfileSource.class);
final BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, kClass2, null, definition15, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition5, module, BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final SingleDefinitions definition16 = new SingleDefinitions(9);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DomainManager.class);
final BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, kClass2, null, definition16, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition6, module, BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final SingleDefinitions definition17 = new SingleDefinitions(10);
qualifier = AppHelpers.defaultConfig();
// Written with its full package because a second class named MessageRepository, from app.quiz, is
// registered further down; different packages give different KClass objects and therefore
// different keys.
kClass2 = Reflection.getOrCreateKotlinClass(app.messages.MessageRepository.class);
final BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, kClass2, null, definition17, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition7, module, BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final SingleDefinitions definition18 = new SingleDefinitions(11);
qualifier = AppHelpers.defaultConfig();
// NotificationItem is registered as a singleton like the services around it, so resolving it
// always returns the one shared instance.
kClass2 = Reflection.getOrCreateKotlinClass(NotificationItem.class);
final BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, kClass2, null, definition18, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition8, module, BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// The factory class switches back to NetworkModule for the next run of registrations, with indices
// 13 through 29 except those already used above.
final NetworkModule definition19 = new NetworkModule(13);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ScoreSummary.class);
final BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, kClass2, null, definition19, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition9, module, BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition20 = new NetworkModule(14);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(SessionManager.class);
final BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, kClass2, null, definition20, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition10, module, BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition21 = new NetworkModule(16);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UnitSyncManager.class);
final BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, kClass2, null, definition21, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition11, module, BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition22 = new NetworkModule(17);
qualifier = AppHelpers.defaultConfig();
// UnitContentDownloader, DownloadQueue and DownloadTask are each separate singletons, so any
// pieces that resolve them share one queue object and one task object.
kClass2 = Reflection.getOrCreateKotlinClass(UnitContentDownloader.class);
final BeanDefinition beanDefinition12 = new BeanDefinition(qualifier, kClass2, null, definition22, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition12, module, BeanDefinitionKt.indexKey(beanDefinition12.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition23 = new NetworkModule(18);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DownloadQueue.class);
final BeanDefinition beanDefinition13 = new BeanDefinition(qualifier, kClass2, null, definition23, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition13, module, BeanDefinitionKt.indexKey(beanDefinition13.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition24 = new NetworkModule(19);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DownloadTask.class);
final BeanDefinition beanDefinition14 = new BeanDefinition(qualifier, kClass2, null, definition24, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition14, module, BeanDefinitionKt.indexKey(beanDefinition14.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition25 = new NetworkModule(20);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CourseAccessChecker.class);
final BeanDefinition beanDefinition15 = new BeanDefinition(qualifier, kClass2, null, definition25, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition15, module, BeanDefinitionKt.indexKey(beanDefinition15.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition26 = new NetworkModule(21);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
final BeanDefinition beanDefinition16 = new BeanDefinition(qualifier, kClass2, null, definition26, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition16, module, BeanDefinitionKt.indexKey(beanDefinition16.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition27 = new NetworkModule(22);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ErrorMapper.class);
final BeanDefinition beanDefinition17 = new BeanDefinition(qualifier, kClass2, null, definition27, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition17, module, BeanDefinitionKt.indexKey(beanDefinition17.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition28 = new NetworkModule(24);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ValidatorHolder.class);
final BeanDefinition beanDefinition18 = new BeanDefinition(qualifier, kClass2, null, definition28, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition18, module, BeanDefinitionKt.indexKey(beanDefinition18.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition29 = new NetworkModule(25);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UserRepository.class);
final BeanDefinition beanDefinition19 = new BeanDefinition(qualifier, kClass2, null, definition29, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition19, module, BeanDefinitionKt.indexKey(beanDefinition19.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition30 = new NetworkModule(26);
qualifier = AppHelpers.defaultConfig();
// LocalCourseRepository and UnitRepository, registered below, are separate types with separate keys.
kClass2 = Reflection.getOrCreateKotlinClass(LocalCourseRepository.class);
final BeanDefinition beanDefinition20 = new BeanDefinition(qualifier, kClass2, null, definition30, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition20, module, BeanDefinitionKt.indexKey(beanDefinition20.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition31 = new NetworkModule(28);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ProfileRepository.class);
final BeanDefinition beanDefinition21 = new BeanDefinition(qualifier, kClass2, null, definition31, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition21, module, BeanDefinitionKt.indexKey(beanDefinition21.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final NetworkModule definition32 = new NetworkModule(29);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DownloadRepository.class);
final BeanDefinition beanDefinition22 = new BeanDefinition(qualifier, kClass2, null, definition32, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition22, module, BeanDefinitionKt.indexKey(beanDefinition22.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// UnitRepository follows LocalCourseRepository under its own key, as the earlier comment notes,
// and starts the ServiceDefinitions run at index 0.
final ServiceDefinitions definition33 = new ServiceDefinitions(0);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UnitRepository.class);
final BeanDefinition beanDefinition23 = new BeanDefinition(qualifier, kClass2, null, definition33, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition23, module, BeanDefinitionKt.indexKey(beanDefinition23.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition34 = new ServiceDefinitions(1);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ProgressRepository.class);
final BeanDefinition beanDefinition24 = new BeanDefinition(qualifier, kClass2, null, definition34, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition24, module, BeanDefinitionKt.indexKey(beanDefinition24.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition35 = new ServiceDefinitions(2);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CourseRepository.class);
final BeanDefinition beanDefinition25 = new BeanDefinition(qualifier, kClass2, null, definition35, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition25, module, BeanDefinitionKt.indexKey(beanDefinition25.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition36 = new ServiceDefinitions(3);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(QuizRepository.class);
final BeanDefinition beanDefinition26 = new BeanDefinition(qualifier, kClass2, null, definition36, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition26, module, BeanDefinitionKt.indexKey(beanDefinition26.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition37 = new ServiceDefinitions(5);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(RecentSearchRepository.class);
final BeanDefinition beanDefinition27 = new BeanDefinition(qualifier, kClass2, null, definition37, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition27, module, BeanDefinitionKt.indexKey(beanDefinition27.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition38 = new ServiceDefinitions(6);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(BadgeService.class);
final BeanDefinition beanDefinition28 = new BeanDefinition(qualifier, kClass2, null, definition38, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition28, module, BeanDefinitionKt.indexKey(beanDefinition28.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition39 = new ServiceDefinitions(7);
qualifier = AppHelpers.defaultConfig();
// The second MessageRepository, from the quiz package, has its own key and never replaces the
// messages-package registration made earlier.
kClass2 = Reflection.getOrCreateKotlinClass(app.quiz.MessageRepository.class);
final BeanDefinition beanDefinition29 = new BeanDefinition(qualifier, kClass2, null, definition39, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition29, module, BeanDefinitionKt.indexKey(beanDefinition29.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition40 = new ServiceDefinitions(8);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DiscussionRepository.class);
final BeanDefinition beanDefinition30 = new BeanDefinition(qualifier, kClass2, null, definition40, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition30, module, BeanDefinitionKt.indexKey(beanDefinition30.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition41 = new ServiceDefinitions(10);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UserSessionHolder.class);
final BeanDefinition beanDefinition31 = new BeanDefinition(qualifier, kClass2, null, definition41, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition31, module, BeanDefinitionKt.indexKey(beanDefinition31.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition42 = new ServiceDefinitions(11);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CoursesRepositoryHolder.class);
final BeanDefinition beanDefinition32 = new BeanDefinition(qualifier, kClass2, null, definition42, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition32, module, BeanDefinitionKt.indexKey(beanDefinition32.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition43 = new ServiceDefinitions(12);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UserSessionManager.class);
final BeanDefinition beanDefinition33 = new BeanDefinition(qualifier, kClass2, null, definition43, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition33, module, BeanDefinitionKt.indexKey(beanDefinition33.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition44 = new ServiceDefinitions(13);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(MessageSender.class);
final BeanDefinition beanDefinition34 = new BeanDefinition(qualifier, kClass2, null, definition44, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition34, module, BeanDefinitionKt.indexKey(beanDefinition34.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition45 = new ServiceDefinitions(14);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ForumRepositories.class);
final BeanDefinition beanDefinition35 = new BeanDefinition(qualifier, kClass2, null, definition45, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition35, module, BeanDefinitionKt.indexKey(beanDefinition35.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition46 = new ServiceDefinitions(16);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ContentSyncFacade.class);
final BeanDefinition beanDefinition36 = new BeanDefinition(qualifier, kClass2, null, definition46, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition36, module, BeanDefinitionKt.indexKey(beanDefinition36.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition47 = new ServiceDefinitions(17);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(AccountSessionSource.class);
final BeanDefinition beanDefinition37 = new BeanDefinition(qualifier, kClass2, null, definition47, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition37, module, BeanDefinitionKt.indexKey(beanDefinition37.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition48 = new ServiceDefinitions(18);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ApiClientHolder.class);
final BeanDefinition beanDefinition38 = new BeanDefinition(qualifier, kClass2, null, definition48, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition38, module, BeanDefinitionKt.indexKey(beanDefinition38.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition49 = new ServiceDefinitions(19);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(UnitDownloadUseCase.class);
final BeanDefinition beanDefinition39 = new BeanDefinition(qualifier, kClass2, null, definition49, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition39, module, BeanDefinitionKt.indexKey(beanDefinition39.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition50 = new ServiceDefinitions(20);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(TestScoringUseCase.class);
final BeanDefinition beanDefinition40 = new BeanDefinition(qualifier, kClass2, null, definition50, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition40, module, BeanDefinitionKt.indexKey(beanDefinition40.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition51 = new ServiceDefinitions(22);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CourseSearchUseCase.class);
final BeanDefinition beanDefinition41 = new BeanDefinition(qualifier, kClass2, null, definition51, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition41, module, BeanDefinitionKt.indexKey(beanDefinition41.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition52 = new ServiceDefinitions(23);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(AppInfo.class);
final BeanDefinition beanDefinition42 = new BeanDefinition(qualifier, kClass2, null, definition52, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition42, module, BeanDefinitionKt.indexKey(beanDefinition42.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition53 = new ServiceDefinitions(24);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(FileUtil.class);
final BeanDefinition beanDefinition43 = new BeanDefinition(qualifier, kClass2, null, definition53, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition43, module, BeanDefinitionKt.indexKey(beanDefinition43.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition54 = new ServiceDefinitions(25);
qualifier = AppHelpers.defaultConfig();
// ContentResolver is an Android platform type; registering it here lets other definitions obtain
// it from the container like any other singleton.
kClass2 = Reflection.getOrCreateKotlinClass(ContentResolver.class);
final BeanDefinition beanDefinition44 = new BeanDefinition(qualifier, kClass2, null, definition54, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition44, module, BeanDefinitionKt.indexKey(beanDefinition44.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition55 = new ServiceDefinitions(27);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(DeviceInfo.class);
final BeanDefinition beanDefinition45 = new BeanDefinition(qualifier, kClass2, null, definition55, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition45, module, BeanDefinitionKt.indexKey(beanDefinition45.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition56 = new ServiceDefinitions(28);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CacheReader.class);
final BeanDefinition beanDefinition46 = new BeanDefinition(qualifier, kClass2, null, definition56, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition46, module, BeanDefinitionKt.indexKey(beanDefinition46.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final ServiceDefinitions definition57 = new ServiceDefinitions(29);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(ZipExtractor.class);
final BeanDefinition beanDefinition47 = new BeanDefinition(qualifier, kClass2, null, definition57, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition47, module, BeanDefinitionKt.indexKey(beanDefinition47.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// The last two registrations use SingleDefinitions with indices 0 and 1, completing that class's
// indices 0 through 11 in this branch.
final SingleDefinitions definition58 = new SingleDefinitions(0);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(SyncCoordinator.class);
final BeanDefinition beanDefinition48 = new BeanDefinition(qualifier, kClass2, null, definition58, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition48, module, BeanDefinitionKt.indexKey(beanDefinition48.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

final SingleDefinitions definition59 = new SingleDefinitions(1);
qualifier = AppHelpers.defaultConfig();
kClass2 = Reflection.getOrCreateKotlinClass(CookieHeaderBuilder.class);
final BeanDefinition beanDefinition49 = new BeanDefinition(qualifier, kClass2, null, definition59, singleton, CollectionsKt.emptyList());
instanceFactory = ListHelper.createDefinition(beanDefinition49, module, BeanDefinitionKt.indexKey(beanDefinition49.getPrimaryType(), null, AppHelpers.defaultConfig()));
if (module.get_createdAtStart()) {
    module.getEagerInstances().add(instanceFactory);
}

// The module builder returns Unit; all the work is the side effect of filling the module's
// mappings and eager set.
return unit; }
// Acts as a predicate: true when the state holds a value, false when its value field is null.
case 1: { final SearchState userState = (SearchState) obj;
Intrinsics.checkNotNullParameter(userState, "it");
// The form cond ? false : true equals a plain negation; the result is boxed to Boolean because
// invoke returns Object.
return userState.value == null ? false : trueResult; }
// Acts as a predicate on a reply: true only when the reply text has at least one character.
case 2: { final MessageReplyBody messageReplyBody = (MessageReplyBody) obj;
Intrinsics.checkNotNullParameter(messageReplyBody, "messageAndReplyBody");
// Length is never negative, so the <= 0 test is really an emptiness test: "" gives false, "ok"
// (length 2) gives true; a null text or reply body throws instead.
return messageReplyBody.getReplyBody().text.length() <= 0 ? false : trueResult; }
// Cases 4 to 12 each forward to one IxnoLorApi call and return whatever that call returns, letting
// a caller choose the request by index.
case 4: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
// Result is passed through untouched; no error handling happens here, so any failure surfaces to
// the caller or inside the returned value.
return it2.getDomainInfo(); }
case 5: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getCourses(); }
case 6: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getMessages(); }
case 7: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getSentMessages(); }
case 8: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getTerms(); }
case 9: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getDomainStatistics(); }
case 10: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getProfile(); }
case 11: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
// Unlike its neighbours this forwarder triggers an action on the API rather than a fetch; it is
// still passed through unchanged.
return it2.acceptTerms(); }
case 12: { final IxnoLorApi it2 = (IxnoLorApi) obj;
Intrinsics.checkNotNullParameter(it2, "it");
return it2.getDiscussions(); }
// The Unit argument is only checked for null and then ignored; every call returns a new
// DefaultRefreshParams built with both flags true.
case 13: { final Unit it3 = (Unit) obj;
Intrinsics.checkNotNullParameter(it3, "it");
return new DefaultRefreshParams(true, true); }
// Ignores the content of the state and always returns the boxed integer 0, for any non-null
// SearchState.
case 14: { final SearchState result = (SearchState) obj;
Intrinsics.checkNotNullParameter(result, "it");
return 0; }
// Used as an error handler: whatever the Throwable, the caller receives an ErrorResult rather than
// the error itself.
case 15: { final Throwable it4 = (Throwable) obj;
Intrinsics.checkNotNullParameter(it4, "it");
// Any error is replaced by an empty stream.
final io.reactivex.rxjava3.core.Observable empty = io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE;
// Wrapping the shared empty Observable lets downstream code treat a failure as a stream that
// completes immediately without emitting.
final ErrorResult errorResult = new ErrorResult(empty);
return errorResult; }
// Marks a download as failed for good: status becomes paused with error and no retry, and the
// retry counter is cleared.
case 16: { final UnitDownloadState downloadStatusToUpdate = (UnitDownloadState) obj;
Intrinsics.checkNotNullParameter(downloadStatusToUpdate, "downloadStatusToUpdate");
downloadStatusToUpdate.setStatus(UnitDownloadStatusEnum.paused_with_error_will_not_retry);
// Reset to 0 so that a later manual restart of this unit begins counting retries from the start.
downloadStatusToUpdate.setRetryCount(0);
return unit; }
// Marks a download as failed but retryable; unlike case 16 the retry counter is left unchanged so
// earlier attempts keep counting.
case 17: { final UnitDownloadState downloadStatusToUpdate2 = (UnitDownloadState) obj;
Intrinsics.checkNotNullParameter(downloadStatusToUpdate2, "downloadStatusToUpdate");
downloadStatusToUpdate2.setStatus(UnitDownloadStatusEnum.paused_with_error_will_retry);
return unit; }
// Moves a batch of downloads back to the queued status, mutating the given objects in place.
case 18: { final List list = (List) obj;
Intrinsics.checkNotNullParameter(list, "statusesToUpdate");
final Iterator iterator = list.iterator();
// An empty list changes nothing; every element must be a UnitDownloadState or the cast throws
// ClassCastException partway through, leaving earlier elements already updated.
while (iterator.hasNext()) {
    ((UnitDownloadState) iterator.next()).setStatus(UnitDownloadStatusEnum.queued);
}
return unit; }
// Marks a finished download as being refreshed; the paused flag is set first and then the status,
// so both change on the same object.
case 19: { final UnitDownloadState downloadStatusToUpdate3 = (UnitDownloadState) obj;
Intrinsics.checkNotNullParameter(downloadStatusToUpdate3, "downloadStatusToUpdate");
downloadStatusToUpdate3.setPaused(true);
downloadStatusToUpdate3.setStatus(UnitDownloadStatusEnum.completed_but_refreshing);
return unit; }
// Marks a download as completed without touching its paused flag or retry counter.
case 20: { final UnitDownloadState downloadStatusToUpdate4 = (UnitDownloadState) obj;
Intrinsics.checkNotNullParameter(downloadStatusToUpdate4, "downloadStatusToUpdate");
downloadStatusToUpdate4.setStatus(UnitDownloadStatusEnum.completed);
return unit; }
// Cases 21 to 24 only verify the argument is not null and return Unit, serving as no-op callbacks
// for content items and download requests.
case 21: { final ContentItem item = (ContentItem) obj;
Intrinsics.checkNotNullParameter(item, "it");
return unit; }
case 22: { final ContentItem it5 = (ContentItem) obj;
Intrinsics.checkNotNullParameter(it5, "it");
return unit; }
case 23: { final ContentItem contentItem = (ContentItem) obj;
Intrinsics.checkNotNullParameter(contentItem, "it");
return unit; }
case 24: { final DownloadRequest request = (DownloadRequest) obj;
Intrinsics.checkNotNullParameter(request, "it");
return unit; }
// Turns arbitrary text into a regex that matches it literally: "a.b" becomes \Qa.b\E, so the dot
// no longer matches any character.
case 25: { final String item = (String) obj;
Intrinsics.checkNotNullParameter(item, "it");
final String quote = Pattern.quote(item);
// Pattern.quote returns a non-null string, so this check passes; it enforces the Kotlin non-null
// contract on the returned value.
Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
return quote; }
// Same quoting as case 25, without the extra check on the result.
case 26: { final String str = (String) obj;
Intrinsics.checkNotNullParameter(str, "it");
// Quotes the text literally for use in a regular expression.
return Pattern.quote(str); }
// Acts as a predicate: false only when a profile exists but its statistics are missing; true when
// both are present and also when the profile is null.
case 27: { final ProfileAndStats it6 = (ProfileAndStats) obj;
Intrinsics.checkNotNullParameter(it6, "it");
// Example: profile set and stats null gives false; profile null and stats null gives true; profile
// and stats both set gives true.
return (it6.profile != null && it6.stats == null) ? false : trueResult; }
// Counts the statistics entries across the learner, top and bottom lists, returning a boxed
// Integer.
case 28: { final ProfileAndStats it6 = (ProfileAndStats) obj;
Intrinsics.checkNotNullParameter(it6, "it");
final DomainStatisticsResponseJson stats = it6.stats;
if (stats != null) {
    // Example: 12 learner entries, 5 top and 5 bottom give 22; when stats is null the sum is
    // skipped and the starting 0 is returned.
    total = stats.getLearnerStats().size() + stats.getTopStats().size() + stats.getBottomStats().size();
}
return total; }
// Reached for index 3 and for any index outside 0 to 28.
default: {
    ((Boolean)obj).getClass();
    return unit;
} }
}
}
