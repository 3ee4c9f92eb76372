package unit.pdf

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
import server.SchoolServer
import testunit.SignedIn

/** The PDF unit from the start: the handbook is downloaded and opened; its checkbox completes it at the school. */
@RunWith(RobolectricTestRunner::class)
class PdfUnitTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        UnitScreens.close()
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun opensTheHandbookAndItsCheckboxCompletesTheUnit() {
        val activity = UnitScreens.signedIn()
        var page: PdfUnit? = null
        val seen = mutableSetOf<PdfUnit>()
        // The school answers nothing until the page is open (the courses stored): it is opened before its download ends
        assertTrue(SignInTestSupport.waitUntil { io.realm.Realm.getDefaultInstance().where(courses.CourseDb::class.java).findAll().isNotEmpty() })
        synchronized(server.data) {
            UnitScreens.open(1, 15)
            SignInTestSupport.waitUntil { UnitScreens.pages(activity).filterIsInstance<PdfUnit>().also { seen += it }.isNotEmpty() }
        }
        SignInTestSupport.waitUntil {
            seen += UnitScreens.pages(activity).filterIsInstance<PdfUnit>()
            page = seen.lastOrNull { it.viewModel.state.unitInfo != null }
            page?.viewModel?.state?.unitInfo?.pdfPath?.startsWith("/") == true
        }
        // Opened before its download ends, the page waits with no file (no error, no address for a path); it is shown anew on the file.
        assertTrue(seen.size > 1 && seen.first().viewModel.state.unitInfo == null)
        assertTrue(seen.none { it.viewModel.state.error is java.io.FileNotFoundException })
        // The downloaded handbook is what the page opens (Android's PdfRenderer itself doesn't run on the JVM: ParcelFileDescriptor needs libcore).
        assertTrue(java.io.File(page!!.viewModel.state.unitInfo.pdfPath).readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        // Past that point the page's spinner waits on the page, in sight.
        val indicator = page!!.requireView().findViewById<android.view.View>(com.ixnolor.android.R.id.indeterminateIndicator)
        assertTrue(indicator.isShown && indicator.getGlobalVisibleRect(android.graphics.Rect()))
        SignInTestSupport.tap((SignInTestSupport.screen(activity) as UnitFragment).unitActionBar!!.getActionButton())
        val repository = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2
        val status = { ((SignedIn.await(repository.fetchUnit(1, 15, true, false)) as SearchState).value as UnitEntity).completionStatus }
        SignInTestSupport.waitUntil { status() == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status())
    }
}
