package app.sso

import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.tap
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SignedIn
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.TextView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SSO button of a school with SSO on opens its page in the SSO web view, and the token the page hands back
 * signs in; a sign-in the page refuses shows the screen's message, whose Retry shows the page again.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLoginFragmentTest {
    private var server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    /** The campus school's SSO page, opened from the login screen's SSO button, in the screen's web view. */
    private fun ssoPage(app: ActivityController<MainActivity>): URL {
        assertTrue(enterDomain(app.get(), "campus"))
        assertTrue(view(app.get(), "ssoButton").isShown)
        tap(view(app.get(), "ssoButton"))
        assertTrue(waitUntil { screen(app.get()) is SsoLoginFragment })
        val webView = webView(app)
        assertTrue(waitUntil { shadowOf(webView).lastLoadedUrl != null })
        return URL(shadowOf(webView).lastLoadedUrl).also { assertEquals("/sso/login", it.path) }
    }

    private fun webView(app: ActivityController<MainActivity>) = (screen(app.get()) as SsoLoginFragment).viewModel.savedState.webView!!

    /**
     * Robolectric's WebView has no engine: the test posts the page's form as the browser would, and
     * returns the school's answer.
     */
    private fun post(page: URL, form: String) = (page.openConnection() as HttpURLConnection).apply {
        instanceFollowRedirects = false
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(form.toByteArray()) }
    }

    /** The web view's client is told the address the school sends it on to. */
    private fun signedIn(app: ActivityController<MainActivity>, page: URL, answer: HttpURLConnection): Boolean {
        assertEquals(302, answer.responseCode)
        val next = URL(page, answer.getHeaderField("Location")).toString()
        shadowOf(webView(app)).webViewClient.onPageStarted(webView(app), next, null)
        return waitUntil { screen(app.get()) is MainTabsFragment }
    }

    @Test
    fun theSsoPagesTokenSignsIn() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = ssoPage(app)
        assertTrue(signedIn(app, page, post(page, "login=sam&password=sam123")))
    }

    @Test
    fun aRefusedSignInShowsTheScreensMessageAndRetryShowsThePageAgain() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = ssoPage(app)
        val refused = post(page, "login=sam&password=wrong")
        assertEquals(401, refused.responseCode)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page.toString())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val response = WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", emptyMap(), refused.errorStream)
        shadowOf(webView(app)).webViewClient.onReceivedHttpError(webView(app), request, response)
        assertTrue(waitUntil { shown(app.get(), app.get().getString(R.string.sso_page_error, 401)) != null })

        tap(shown(app.get(), app.get().getString(R.string.retry))!!)
        assertTrue(waitUntil { screen(app.get()) is SsoLoginFragment && webView(app).isShown })
        assertNull(shown(app.get(), app.get().getString(R.string.sso_page_error, 401)))
        assertTrue(signedIn(app, page, post(page, "login=sam&password=sam123")))
    }

    @Test
    fun anSsoSessionTheSchoolEndedSignsOutWithItsNotice() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = ssoPage(app)
        assertTrue(signedIn(app, page, post(page, "login=sam&password=sam123")))
        // The school starts again, its sessions ended: Messages gets a 401, and signing in again with the token is refused
        val port = server.port
        server.stop()
        server = SchoolServer().also { it.start(port); it.route() }
        tap(view(app.get(), "programsTab"))
        assertTrue(waitUntil { screen(app.get()) is app.login.LoginFragment && shown(app.get(), app.get().getString(R.string.login_signed_out_by_server)) != null })
    }

    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    private fun shown(activity: MainActivity, text: String): View? =
        views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
}
