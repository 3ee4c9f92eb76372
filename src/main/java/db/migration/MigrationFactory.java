/*
 * Resolves one dependency on demand, chosen by kind and read from owner. Kinds 13 and 25 resolve a
 * view model for a fragment owner. Kinds 14 to 24 each fetch one type from the Koin root scope
 * reached through the owner. Every other kind fetches MoodManager from the Koin scope tied to the
 * owner as an Android component. The owner is cast in each branch, so it must match the type that
 * branch expects.
 */
package db.migration;

import schedulers.SchedulerProvider;
import app.sync.KoinLazy;

import app.sync.UnitSyncManager;

import mood.MoodManager;

import android.content.ContentResolver;

import app.core.LocalBroadcaster;

import app.core.FileUtil;

import search.ui.UnifiedSearchViewModel;

import search.ui.SearchBaseFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import app.fileviewer.FileViewerViewModel;

import app.ui.fileviewer.UnifiedFileViewerFragment;

import viewmodel.ViewModelResolver;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import android.content.ComponentCallbacks;

import org.koin.core.component.KoinComponent;

import org.koin.core.scope.Scope;

import cache.CacheStore;

import analytics.AnalyticsTracker;

import keyvalue.KeyValueStore;

import config.AppConfig;

import logging.CrashLogger;

import logging.AppLogger;


public final class MigrationFactory extends Lambda implements Function0 {
    /**
     * Values 13 to 25 have their own branches; any other value, including 0 to 12, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Typed as Object; each branch casts it, and a mismatch throws ClassCastException when invoke
     * runs, not at construction.
     */
    public final Object owner;

    public MigrationFactory(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                // ViewModelResolver gets the fragment as owner, the KClass to resolve, and null
                // for its two other arguments.
                KClass clazz = Reflection.getOrCreateKotlinClass(FileViewerViewModel.class);
                UnifiedFileViewerFragment host = (UnifiedFileViewerFragment) owner;
                return ViewModelResolver.resolve(host, null, clazz, null);
            case 14:
                // Each root-scope lookup passes a null qualifier and null parameters, so it asks
                // for the unqualified definition of that type.
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
            case 15:
                // Kind 15 alone reaches Koin through KoinLazy instead of KoinComponent.
                return ((KoinLazy) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UnitSyncManager.class), null, null);
            case 16:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 17:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
            case 18:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null);
            case 19:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
            case 20:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FileUtil.class), null, null);
            case 21:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
            case 22:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            case 23:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null);
            case 24:
                return ((KoinComponent) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 25:
                // Kind 25 mirrors kind 13 for the search fragment and its view model.
                KClass clazz2 = Reflection.getOrCreateKotlinClass(UnifiedSearchViewModel.class);
                SearchBaseFragment searchFragmentBase = (SearchBaseFragment) owner;
                return ViewModelResolver.resolve(searchFragmentBase, null, clazz2, null);
            default:
                // Unlike kinds 14 to 24, this lookup uses the scope Koin links to the owner as a
                // ComponentCallbacks, rather than going to the root scope directly.
                return AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) owner).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
        }
    }
}
