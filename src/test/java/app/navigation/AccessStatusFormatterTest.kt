/*
 * Builds AccessStatusFormatter on the test application context and checks the text it returns for
 * each access state. Refusals give fixed string resources and open access gives an empty string. A
 * pending start gives a countdown from the start date to the current time, or the not-available
 * text when no date is set.
 */
package app.navigation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.AccessActive
import app.model.AccessDeniedPrerequisitesRule
import app.model.CourseAccessExpired
import app.model.CourseAccessPendingStart
import app.model.ServerFailure
import com.ixnolor.android.core.application.R
import common.Clock
import course.CourseAvailability
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runs here with the plain Android Application instead of the app's own, so none of
 * the app's startup code runs; only resources are needed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessStatusFormatterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val formatter = AccessStatusFormatter(context)

    @Test
    fun eachRefusalIsExplainedAndOpenAccessNeedsNoWords() {
        // Open access is the one state here that yields no words.
        assertEquals("", formatter.getAccessStatusText(AccessActive.ACTIVE))
        assertEquals(context.getString(R.string.access_locked_str), formatter.getAccessStatusText(AccessActive.LOCKED))
        assertEquals(context.getString(R.string.will_be_available_at_str), formatter.getAccessStatusText(AccessActive.SCHEDULED))
        assertEquals(context.getString(R.string.expired_at_str), formatter.getAccessStatusText(AccessActive.EXPIRED))
        assertEquals(context.getString(R.string.course_not_started_msg), formatter.getAccessStatusText(AccessActive.NOT_STARTED))
        // Refusals built with null details still give their fixed messages.
        assertEquals(context.getString(R.string.course_forbidden_prereqs_msg), formatter.getAccessStatusText(AccessDeniedPrerequisitesRule(null)))
        assertEquals(context.getString(R.string.access_expired), formatter.getAccessStatusText(CourseAccessExpired(null)))
        assertEquals(context.getString(R.string.currently_not_available), formatter.getAccessStatusText(ServerFailure))
    }

    @Test
    fun aPendingStartCountsDownToTheStartAndWithoutADateSaysNotAvailable() {
        // The start lies 2·86400 + 3·3600 + 5·60 + 30 = 183930 seconds ahead, which is 2 days, 3
        // hours, 5 minutes and 30 seconds.
        val availability = CourseAvailability().apply { startDate = Clock.nowSeconds() + 2L * 86400 + 3 * 3600 + 5 * 60 + 30 }
        // Days, hours and minutes are shown; the seconds only when under an hour is left.
        assertEquals("Available in 2d 3h 5m", formatter.getAccessStatusText(CourseAccessPendingStart(availability)))
        // A CourseAvailability without a start date gives the same text as a server failure.
        assertEquals(context.getString(R.string.currently_not_available), formatter.getAccessStatusText(CourseAccessPendingStart(CourseAvailability())))
    }
}
