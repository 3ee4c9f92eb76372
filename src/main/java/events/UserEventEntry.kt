package events

import app.unit.TestReportUnit
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventJson

/** One user event of a test report, with the report's unit. */
class UserEventEntry(@JvmField val event: UserEventJson, @JvmField val unit: TestReportUnit)
