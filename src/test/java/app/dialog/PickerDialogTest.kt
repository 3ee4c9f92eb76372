/*
 * Drives the picker dialog through a running activity under Robolectric. Each test starts a school
 * server and stops it afterwards together with Koin. The test shows a two-option picker through
 * the AlertDialogState held in Koin and finds the row whose label matches. It clicks that row,
 * then checks that the result callback got that option and that the dialog fragment is gone.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.login.SignInTestSupport
import app.sync.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class PickerDialogTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val server = SchoolServer()

    @Before fun up() { server.start(0); server.route() }

    @After fun down() { SignedIn.stopKoin(); server.stop() }

    @Test
    fun thePickedOptionReachesTheScreenAndClosesThePicker() {
        val activity = SignInTestSupport.start()
        val dialogs = GlobalContext.get().get<AlertDialogState>()
        val picked = ArrayList<Any?>()
        // Replaces the result handler so that every picked option is recorded; its first argument
        // is ignored.
        dialogs.onResult = { _: Any?, option: Any? -> picked.add(option) }
        // The label lambda turns "South" into "Branch South", the text searched for below. The
        // fragment tag looked up next ends with this title.
        dialogs.showPicker(listOf("North", "South"), { option, _ -> "Branch $option" }, 0, "Branch")
        // Runs the queued fragment transaction so the picker fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-Branch") as PickerDialogFragment<*>
        val rows = app.databinding.DialogPickerDefaultBinding.bind(picker.requireView()).buttonsList
        // Forces a measure and layout pass so the RecyclerView creates its row views; childCount
        // would otherwise stay zero.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        // single fails if no row, or more than one row, holds the label.
        var south: View = (0 until rows.childCount).map { rows.getChildAt(it) }.single { row -> row.findText("Branch South") }
        // The click listener may sit on an inner view rather than the row, so this descends
        // through first children until it finds one.
        while (!south.hasOnClickListeners()) south = (south as android.view.ViewGroup).getChildAt(0)
        south.performClick()
        // Lets the click's result and the dismissal run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("South"), picked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-Branch"))
    }

    /**
     * True when this view, or any view under it, is a TextView with exactly this text.
     */
    private fun View.findText(text: String): Boolean = when (this) {
        is android.widget.TextView -> this.text.toString() == text
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }
}
