package app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The numbers the code names resources by resolve to resources of the kind the code reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcePinningTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun numericIdsResolveToTheirResources() {
        val res = context.resources
        // CourseDetailsFragment: tab titles; StringResourceWithArgument: a format with an argument
        assertEquals("string/course_tab_units", res.getResourceName(2131887223).substringAfter(':'))
        assertEquals("Cancel", res.getString(2131886270))
        assertEquals("Ends in 5 h", res.getString(2131886235, 5))
        // MessageAdapter: regular and bold fonts; CourseListAdapter rows; drag-and-drop pair colours
        assertEquals("font/bold", res.getResourceName(2131296259).substringAfter(':'))
        assertEquals("id/swipeRefreshLayout", res.getResourceName(2131363160).substringAfter(':'))
        assertEquals(6, res.getStringArray(2130903042).size)
        assertEquals(300, res.getInteger(2131427346))
        assertEquals("style/AppTheme.Dialog", res.getResourceName(2131952124).substringAfter(':'))
    }
}
