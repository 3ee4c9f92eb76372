package app.sync

import android.os.Looper
import app.content.SessionTaskFunction
import app.content.UserSessionManager
import app.di.AppDependencies
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.SchoolServer

/** What this package's tests share: the app's Koin singletons, a bounded wait, and sign-in through the app's own domain sign-in. */
object SignedIn {
    fun <T : Any> get(type: Class<T>): T = AppDependencies.koinInstance.koin.get(type.kotlin)

    /**
     * Ends the app's two Koin graphs (the app modules keep their singletons until their graph is closed), the sync's
     * repeating job (its coroutine would otherwise ask a later test's school with this test's user, and a refused
     * sign-in again signs out through the process-wide Realm of that later test) and the process-wide broadcast
     * manager with the receivers they registered, as a new process would.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun stopKoin() {
        AppDependencies.koinInstance?.koin?.takeIf { koin ->
            koin.instanceRegistry.instances.values.any { it is org.koin.core.instance.SingleInstanceFactory<*> && it.beanDefinition.primaryType == UnitSyncManager::class && it.isCreated(null) }
        }?.get<UnitSyncManager>()?.scope?.cancel()
        AppDependencies.koinInstance?.close()
        org.koin.core.context.GlobalContext.stopKoin()
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A test's server stand-in and app: the server is started and made the app's route before the test; after it, the
     * user's stored credentials are cleared (the next test starts on a fresh install), the app ends ([stopKoin]) and the server stops.
     */
    class WithServer : org.junit.rules.ExternalResource() {
        val server = SchoolServer()
        override fun before() { server.start(0); server.route() }
        override fun after() {
            AppDependencies.koinInstance.koin.get<app.content.UserSessionHolder>().userSession.userCredentials.clear()
            stopKoin()
            server.stop()
        }
    }

    /** Idles the main looper until [done] holds, for at most twenty seconds (the suite runs on a busy machine). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("condition not met in time", done())
    }

    /** Runs [source] to its end; its last value, or its error. */
    fun result(source: io.reactivex.rxjava3.core.Observable<*>): Any? {
        val seen = java.util.Collections.synchronizedList(ArrayList<Any?>())
        var ended = false
        source.subscribe({ seen.add(it) }, { seen.add(it); ended = true }, { ended = true })
        waitFor { ended }
        return seen.lastOrNull()
    }

    /** The first value of [source], or its error, idling the main looper while the app's threads deliver it (at most twenty seconds). */
    fun <T : Any> first(source: io.reactivex.rxjava3.core.Observable<T>): T {
        val values = java.util.concurrent.CopyOnWriteArrayList<Any>()
        val subscription = source.subscribe({ values.add(it) }, { values.add(it) })
        val deadline = System.currentTimeMillis() + 20_000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        subscription.dispose()
        (values.firstOrNull() as? Throwable)?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return values.first() as T
    }

    /** Signs [user] in to the demo school the way the login screen does; the result the screen gets. */
    fun signIn(user: String = "learner", password: String = "${user}123"): Any? {
        val sessions = get(UserSessionManager::class.java)
        val answer = result(sessions.connectDomain("demo", null, SessionTaskFunction(sessions, user, password, 0)))
        // The sign-in ends by saving the account on the main thread, after the screen has its answer.
        if (answer == login.LoginResultIdle) waitFor { sessions.userAccountStore.items.isNotEmpty() }
        return answer
    }
}
