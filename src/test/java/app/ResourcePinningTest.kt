package app

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.databinding.NotificationViewBinding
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

    @Test
    fun numberedLayoutInflatesWithItsBinding() {
        // NotificationView inflates its layout by number and binds the views it looks up
        val view = LayoutInflater.from(context).inflate(2131558760, FrameLayout(context), false)
        val binding = NotificationViewBinding.bind(view)
        assertEquals(view, binding.root)
        assertEquals(2131362856, binding.text.id)
    }
}
