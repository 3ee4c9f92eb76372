package bootstrap

import android.app.Application
import config.AppConfigImpl
import org.koin.core.KoinApplication
import timber.log.Timber

/** What the start sets up once per process: the configuration, the global Koin application, logging. */
object Bootstrap {

    @JvmField
    val runtime = Runtime()

    class Runtime {
        var configuration: AppConfigImpl? = null
        var koinApplication: KoinApplication? = null

        /** Runs once the containers are set up: the app's log (LogAdapter) goes to logcat. */
        fun start(application: Application) {
            if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        }
    }
}
