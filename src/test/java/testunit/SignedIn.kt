package testunit

import android.os.Looper
import app.di2.Dependencies
import app.di4.AppDependencies
import io.reactivex.rxjava3.core.Observable
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The tests part's tests: the learner signs in through the app's own sign-in (domain, then credentials); bounded waits. */
object SignedIn {
    fun learner() {
        val sessions = Dependencies.holder.userSessionManager()
        await(sessions.validateDomain("demo"))
        await(sessions.userSession.signInWithCredentials("learner", "learner123", false))
    }

    /**
     * Stops both Koin containers: the app container's module is built once per process, so its
     * singletons (the stored session among them) outlive a test unless the container is closed.
     */
    fun stopKoin() {
        GlobalContext.stopKoin()
        AppDependencies.koinInstance.close()
    }

    /** Idles the main looper until [done] holds or 10 s pass. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The first item of [source] (its error thrown), waiting as [until] does. */
    fun <T : Any> await(source: Observable<T>): T {
        var value: Any? = null
        var error: Throwable? = null
        source.subscribe({ value = it }, { error = it })
        until { value != null || error != null }
        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
