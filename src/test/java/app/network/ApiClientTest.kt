/*
 * Signs in through the SignedIn helpers and calls the API through the app's DomainManager, against
 * one server shared by the whole class. The tests change that server's token lifetime and minimum
 * app version. One test checks that an expired token is refreshed and the call retried. The other
 * checks that a too-old client gets a 403 that suspends syncing, and that a reported domain error
 * broadcasts a sign-out.
 */
package app.network

import api.ApiErrorException
import api.ApiResult
import app.di.ModuleLambda
import app.messages.DomainManager
import app.sync.SessionManager
import app.sync.SignedIn
import app.sync.SignedIn.get
import app.sync.SignedIn.result
import app.sync.SignedIn.signIn
import app.sync.SignedIn.waitFor
import app.sync.UnitSyncManager
import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import errors.DomainInactiveError
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The API client as the program builds it (DomainManager's requests on Retrofit and OkHttp, with the app's interceptor and answer handling). */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * One server serves every test in the class; it is started once before them all and stopped
     * once after them.
     */
    companion object {
        val server = SchoolServer()
        @JvmStatic @BeforeClass fun up() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @After fun tearDown() {
        // Tests change the shared server's data, so it is reset after each one to keep the tests
        // independent of their order.
        server.data.tokenTtlSeconds = 86400
        server.data.minAppVersion = null
        SignedIn.stopKoin()
    }

    /**
     * Waits for requestWith's answer through result and casts it to ApiResult; the first test
     * reads its value as a UserProfileJson.
     */
    private fun profile(domains: DomainManager) = result(domains.requestWith(ModuleLambda(10), false)) as ApiResult

    @Test fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        // With a negative lifetime, the token issued at sign-in is already expired. The lifetime
        // is restored before the request so the refreshed token stays valid.
        server.data.tokenTtlSeconds = -1
        signIn()
        server.data.tokenTtlSeconds = 86400
        val session = get(SessionManager::class.java)
        val expired = session.userCredentials.token

        val answer = profile(get(DomainManager::class.java))
        assertEquals("learner", (answer.value as UserProfileJson).login)
        // A token different from the expired one shows that a refresh happened, not only that the
        // request succeeded.
        assertNotEquals(expired, session.userCredentials.token)
    }

    @Test fun clientTooOldIsBroadcastAndDomainErrorsSignOut() {
        signIn()
        val domains = get(DomainManager::class.java)
        // A minimum version above the app's own makes the server refuse the next call with a
        // client_too_old error.
        server.data.minAppVersion = "999"
        val error = profile(domains).error as ApiErrorException
        assertEquals(403, error.code)
        assertEquals(ApiErrorCategory.client_too_old, error.body!!.category)
        // The broadcast suspends the sync and its downloads.
        waitFor { get(UnitSyncManager::class.java).suspended }

        val reasons = ArrayList<Any?>()
        // A receiver on the session sign-out action records the reason from each broadcast's map.
        domains.eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT") { reasons.add((it as Map<*, *>)["reason"]) }
        // reportError gives back the same error it was handed, and it is also expected to
        // broadcast a sign-out with the reason DomainError.
        assertEquals(DomainInactiveError, (result(domains.reportError(DomainInactiveError)) as ApiResult).error)
        waitFor { reasons.isNotEmpty() }
        assertEquals("DomainError", reasons.single().toString())
        assertFalse(get(SessionManager::class.java).isSignedIn)
    }
}
