/*
 * Shows two sheets in the activity's shared SheetContainer through ViewHelpers.showSheet. A menu
 * sheet with two rows is shown and one row is tapped to see that only its action runs; then the
 * sheet is hidden. A text sheet is then given HTML, and its one TextView is checked for the
 * rendered text and its link. pass lets the main looper run on between showing, hiding and
 * checking.
 */
package ui.sheet

import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.SignInTestSupport
import app.login.SignInTestSupport.waitUntil
import app.sync.SignedIn
import helpers.ViewHelpers
import host.SheetContainer
import menu.MenuSheetContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    private val server = SchoolServer()

    /**
     * A fresh server is started and routed before each test.
     */
    @Before fun up() { server.start(0); server.route() }

    /**
     * Koin is stopped before the server it talked to.
     */
    @After fun down() { SignedIn.stopKoin(); server.stop() }

    /**
     * Runs main-looper work due within the next 600 ms of Robolectric's clock, so the sheet's
     * state settles before isShowing is read.
     */
    private fun pass() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Collects TextViews depth first; TextView is tested before ViewGroup, and any other view adds
     * nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aMenuSheetRunsTheTappedRowAndATextSheetShowsItsHtmlWithItsLinks() {
        val activity = SignInTestSupport.start()
        val container = GlobalContext.get().get<SheetContainer>()
        // The activity's shared sheet, with the defaults the screens take and no header.
        val defaults = 260604 or 0x2 or 0x200
        val tapped = ArrayList<String>()
        val menu = MenuSheetContent(activity, listOf(
            SheetItem("Download", false, false, { tapped.add("Download") }, 0),
            SheetItemGroup(SheetItem("Share", false, false, { tapped.add("Share") }, 0), null),
        ))
        val sheet = ViewHelpers.showSheet(container, menu, null, null, null, 0f, null, 0f, null, null, null,
            false, false, null, false, false, false, defaults)!!
        pass()
        assertTrue(sheet.isShowing())
        // single fails unless exactly one view reads Share; tapped then holding only Share shows
        // that the Download row's action did not run.
        texts(menu.getView()).single { it.text == "Share" }.performClick()
        assertEquals(listOf("Share"), tapped)
        sheet.hide(false, null)
        pass()
        assertFalse(sheet.isShowing())

        // The HTML holds one paragraph with one link.
        val text = TextSheetView("<p>Read the <a href=\"https://help.portal.example/rules\">rules</a></p>", activity, "", true, 0)
        ViewHelpers.showSheet(container, text, null, null, null, 0f, null, 0f, null, null, null,
            false, false, null, false, false, false, defaults)!!
        val content = texts(text.getView()).single()
        // trim drops the blank lines the paragraph adds around its text once rendered.
        assertTrue(waitUntil { content.text.toString().trim() == "Read the rules" })
        // single fails unless the rendered text carries exactly one URLSpan.
        val link = (content.text as Spanned).getSpans(0, content.text.length, URLSpan::class.java).single()
        assertEquals("https://help.portal.example/rules", link.url)
    }
}
