package app.sso

import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.net.HttpURLConnection
import java.net.URL

/** Job 3: the SSO button of a school with SSO on opens its page in the SSO web view, and the token the page hands back signs in. */
@RunWith(RobolectricTestRunner::class)
class SsoLoginFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun theSsoPagesTokenSignsIn() {
        val activity = start()
        assertTrue(enterDomain(activity, "campus"))
        assertTrue(view(activity, "ssoButton").isShown)
        view(activity, "ssoButton").performClick()
        assertTrue(waitUntil { screen(activity) is SsoLoginFragment })
        val webView = (screen(activity) as SsoLoginFragment).viewModel.savedState.webView!!
        assertTrue(waitUntil { shadowOf(webView).lastLoadedUrl != null })
        val page = URL(shadowOf(webView).lastLoadedUrl)
        assertEquals("/sso/login", page.path)

        // Robolectric's WebView has no engine: the test posts the page's form as the browser would,
        // and tells the web view's client the address the school sends it on to.
        val post = page.openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("login=sam&password=sam123".toByteArray()) }
        assertEquals(302, post.responseCode)
        val next = URL(page, post.getHeaderField("Location")).toString()
        shadowOf(webView).webViewClient.onPageStarted(webView, next, null)

        assertTrue(waitUntil { screen(activity) is MainTabsFragment })
    }
}
