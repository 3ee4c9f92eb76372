package testunit

import android.os.Looper
import app.di.Dependencies
import io.reactivex.rxjava3.core.Observable
import org.robolectric.Shadows.shadowOf

/** The tests part's tests: the learner signs in through the app's own sign-in (domain, then credentials); bounded waits. */
object SignedIn {
    fun learner() {
        val sessions = Dependencies.holder.userSessionManager()
        await(sessions.validateDomain("demo"))
        await(sessions.userSession.signInWithCredentials("learner", "learner123", false))
    }

    /** Stops both Koin containers and the broadcast manager, as the session tests do. */
    fun stopKoin() = app.sync.SignedIn.stopKoin()

    /** Idles the main looper until [done] holds or 20 s pass (the suite runs on a busy machine). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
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
