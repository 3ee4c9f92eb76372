package app.di4;

import injection.KoinHolder;

import android.content.ContentResolver;

import analytics.AnalyticsTracker;

import config.AppConfigImpl;

import cache.CacheStore;

import config.AppConfig;

import keyvalue.KeyValueStore;


import app.core3.FileUtil;
import app.core3.LocalBroadcaster;

import logging.CrashLogger;
import tracking.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies {
    public static final AppDependencies INSTANCE = new AppDependencies();
    /**
     * Static and shared by all providers. It must be assigned before any KoinLazyProvider resolves
     * a value.
     */
    public static KoinHolder koinInstance;
    public AppConfigImpl config;
    public CrashLogger sessionTracker;
    public Logger2 eventTracker;
    public SchedulerProvider storage;
    public LocalBroadcaster repository;
    public ContentResolver contentResolver;
    public FileUtil dataSource;
    public CacheStore preferences;
    public AnalyticsTracker logger;
    public KeyValueStore featureFlags;

    /**
     * Never returns null. An unassigned config makes this fail, with the field name passed to
     * k_2.k.
     */
    public final AppConfig getConfig() {
        AppConfigImpl appConfig = this.config;
        if (appConfig != null) {
            return appConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }
}
