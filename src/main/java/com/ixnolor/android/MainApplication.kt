/*
 * Process start-up sequence: it initialises Realm, starts two Koin containers, copies services
 * from the second into the AppDependencies globals, and applies the saved night mode. It then
 * connects the network monitor to the sync manager, restores persisted crash data and finally
 * starts the bootstrap runtime. The global container holds StartupModules and is kept on the
 * runtime. A separate, non-global container holds AppModules and is kept in AppDependencies.
 */
package com.ixnolor.android

import schedulers.SchedulerProvider
import analytics.AnalyticsTracker
import android.app.Application
import android.content.ContentResolver
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.wiring.SettingsManager
import app.di.AppDependencies
import app.di.KoinLazyProvider
import app.messages.NetworkMonitor
import bootstrap.Bootstrap
import cache.CacheStore
import config.AppConfigImpl
import keyvalue.KeyValueStore
import logging.CrashLogger
import logging.AppLogger
import app.di.AppModules
import io.realm.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import startup.StartupModules
import storage.FileDataSource
import storage.PersistentCrashLogger
import storage.Storage
import app.sync.KoinLazy
import reachability.NotReachable
import app.sync.UnitSyncManager

open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The Realm database every repository opens with Realm.getDefaultInstance()
        Realm.init(this)

        val runtime = Bootstrap.runtime
        val configuration = AppConfigImpl()
        runtime.configuration = configuration
        // startKoin makes this the global Koin context, which can be started only once per
        // process; a second call throws.
        runtime.koinApplication = startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MainApplication)
            modules(StartupModules.modules)
        }
        AppDependencies.config = configuration
        // koinApplication builds a container that is not registered globally, so it is reached
        // only through AppDependencies.koinInstance.
        AppDependencies.koinInstance = koinApplication {
            androidLogger(Level.ERROR)
            androidContext(this@MainApplication)
            modules(AppModules.module)
        }
        // Each service is resolved eagerly through lazyValue.value and cast. A resolved object of
        // another type throws ClassCastException and aborts start-up.
        AppDependencies.crashLogger = KoinLazyProvider(0).lazyValue.value as CrashLogger
        AppDependencies.logger = KoinLazyProvider(1).lazyValue.value as AppLogger
        AppDependencies.schedulers = KoinLazyProvider(2).lazyValue.value as SchedulerProvider
        AppDependencies.contentResolver = KoinLazyProvider(3).lazyValue.value as ContentResolver
        AppDependencies.storage = KoinLazyProvider(4).lazyValue.value as Storage
        AppDependencies.fileDataSource = KoinLazyProvider(5).lazyValue.value as FileDataSource
        AppDependencies.cacheStore = KoinLazyProvider(6).lazyValue.value as CacheStore
        AppDependencies.analyticsTracker = KoinLazyProvider(7).lazyValue.value as AnalyticsTracker
        AppDependencies.keyValueStore = KoinLazyProvider(8).lazyValue.value as KeyValueStore
        // The appearance chosen in the profile (light, dark or the system's) holds from the start.
        AppCompatDelegate.setDefaultNightMode(runtime.koinApplication!!.koin.get<SettingsManager>().appearanceMode.nightMode())

        // The sync manager's reachabilityManager must be a NetworkMonitor, or the cast below
        // throws.
        val syncManager = KoinLazy(29).koinLazy.value as UnitSyncManager
        // the default network callback is registered only once
        val networkMonitor = syncManager.reachabilityManager as NetworkMonitor
        if (!networkMonitor.registered) {
            val manager = networkMonitor.connectivityManager
            // registerDefaultNetworkCallback exists only from API 24. On older devices, or without
            // a ConnectivityManager, nothing is registered, yet registered is still set so the
            // attempt is not repeated.
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(networkMonitor.networkCallback)
            }
            networkMonitor.registered = true
        }
        // Only reachable statuses reach the sync manager. The returned disposable is dropped, so the
        // subscription lasts as long as the process.
        networkMonitor.statusObservable
                .filter { it !is NotReachable }
                .subscribe { syncManager.onReachabilityChanged(it) }

        // CrashLogger.instance must be a PersistentCrashLogger. Its stored data is read back and
        // restored before the runtime starts.
        val crashLogger = CrashLogger.instance as PersistentCrashLogger
        crashLogger.restore(crashLogger.storage.read())
        // Runs last, once the configuration, both containers and every AppDependencies field are
        // set.
        runtime.start(this)
    }
}
