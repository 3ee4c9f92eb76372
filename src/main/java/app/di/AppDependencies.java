/*
 * Process-wide registry of static service references: configuration, logging, schedulers, storage,
 * file access, caching, analytics and key-value access, plus a Koin application handle. This class
 * assigns none of these fields itself, and only the config has a checked accessor.
 */
package app.di;

import schedulers.SchedulerProvider;
import org.koin.core.KoinApplication;

import android.content.ContentResolver;

import analytics.AnalyticsTracker;

import config.AppConfigImpl;

import cache.CacheStore;

import config.AppConfig;

import keyvalue.KeyValueStore;


import storage.FileDataSource;
import storage.Storage;

import logging.CrashLogger;
import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies {
    public static final AppDependencies INSTANCE = new AppDependencies();
    public static KoinApplication koinInstance;
    public static AppConfigImpl config;
    public static CrashLogger crashLogger;
    public static AppLogger logger;
    public static SchedulerProvider schedulers;
    public static Storage storage;
    public static ContentResolver contentResolver;
    public static FileDataSource fileDataSource;
    public static CacheStore cacheStore;
    public static AnalyticsTracker analyticsTracker;
    public static KeyValueStore keyValueStore;

    /**
     * Never returns null. An unassigned config makes this fail, with the field name passed to
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final AppConfig getConfig() {
        // Reads the static field once into a local, so the null check and the return see the same
        // value.
        AppConfigImpl appConfig = config;
        if (appConfig != null) {
            return appConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        // Never runs, because the call above always throws; it lets the method end without a
        // return statement.
        throw null;
    }
}
