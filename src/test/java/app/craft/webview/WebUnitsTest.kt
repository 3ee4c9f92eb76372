/*
 * Opens a craft unit through UnitScreens after signing in against a local SchoolServer, then finds
 * the CraftIxtaDorFragment two fragment levels below the UnitFragment. The first test calls the
 * JavaScript interface the page registers as "Android", as the page's script would. It then checks
 * three results: the view model's status, the unit's status fetched again from the repository, and
 * the state code stored in the server's data. The second test checks that a load event loads the
 * page's last URL again.
 */
package app.craft.webview

import app.login.SignInTestSupport
import app.ui.events.UnitScreens
import app.model.UnitEntity
import app.ui.events.UnitFragment
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import common.SearchState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import testunit.SignedIn

/** The craft unit from the start: its page's progress call through the JavaScript bridge the page registers completes the unit at the school, which keeps the page's state. */
@RunWith(RobolectricTestRunner::class)
class WebUnitsTest {
    /**
     * The server starts and gets its routes when the test instance is constructed, so each test
     * has its own running server.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        UnitScreens.close()
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun craftProgressThroughTheBridgeCompletesTheUnit() {
        val activity = UnitScreens.signedIn()
        UnitScreens.open(3, 33)
        var page: CraftIxtaDorFragment? = null
        assertTrue(SignInTestSupport.waitUntil {
            // The craft page sits inside a child fragment of the unit fragment, hence the flatMap
            // over each child's own fragments.
            page = (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CraftIxtaDorFragment>().firstOrNull()
            // The wait ends once the view model has loaded its unit, not just once the fragment
            // exists.
            page?.viewModel?.getUnit() != null
        })
        assertEquals(CraftViewModel.CompletionStatus.INCOMPLETE, page!!.viewModel.state.completionStatus)
        // What the page's script calls: window.Android.updateCraftProgress(json).
        val bridge = shadowOf(page!!.viewModel.state.webView).getJavascriptInterface("Android")
        // Invoked by reflection with a completed status and the state code "step-3".
        bridge.javaClass.getMethod("updateCraftProgress", String::class.java).invoke(bridge, "{\"status\":\"completed\",\"stateCode\":\"step-3\"}")
        // The view model's status is already COMPLETE when the call returns.
        assertEquals(CraftViewModel.CompletionStatus.COMPLETE, page!!.viewModel.state.completionStatus)
        val repository = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2
        // Fetches the unit again on each call, so the wait sees the server's latest status.
        val status = { ((SignedIn.await(repository.fetchUnit(3, 33, true, false)) as SearchState).value as UnitEntity).completionStatus }
        // The wait's result is not asserted here. The next line reports the failure instead.
        SignInTestSupport.waitUntil { status() == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status())
        // The school keeps the page's state (its extra) with the learner's progress in the unit.
        @Suppress("UNCHECKED_CAST")
        val progress = ((server.data.javaClass.getDeclaredField("domains").apply { isAccessible = true }.get(server.data) as List<Map<String, Any?>>)[0]["progress"] as Map<String, Map<String, Any?>>).values.single()["33"] as Map<*, *>
        assertEquals("step-3", ((progress["extra"] as Map<*, *>)["craft"] as Map<*, *>)["stateCode"])
    }

    @Test
    fun aLoadEventOpensTheCraftPageAgain() {
        val activity = UnitScreens.signedIn()
        UnitScreens.open(3, 33)
        var page: CraftIxtaDorFragment? = null
        assertTrue(SignInTestSupport.waitUntil {
            page = (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CraftIxtaDorFragment>().firstOrNull { it.view != null }
            page != null
        })
        val webView = page!!.viewModel.state.webView!!
        val url = shadowOf(webView).lastLoadedUrl
        // Blanking the page shows whether the load event really loads the URL again.
        webView.loadUrl("about:blank")
        page!!.loadSubject.onNext(Unit)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
