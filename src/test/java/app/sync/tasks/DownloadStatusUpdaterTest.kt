/*
 * Runs a DownloadStatusUpdater against Realm alone, under the plain Android Application instead of
 * the app's own, and checks the status and retry count it leaves on each stored download.
 */
package app.sync.tasks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.realm.RealmUnitDownload
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum
import database.RealmExecutor
import io.realm.Realm
import io.realm.Sort
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadStatusUpdaterTest {

    @Before
    fun openRealm() {
        // Realm is initialised by hand because the plain Application set by @Config has no code of
        // its own that does it.
        Realm.init(ApplicationProvider.getApplicationContext<Context>())
    }

    /**
     * Builds a row whose rank is the given unitId and whose priority is the given order, with the
     * given status.
     */
    private fun download(unitId: Int, order: Int, status: UnitDownloadStatusEnum) =
        RealmUnitDownload().apply {
            rank = unitId
            priority = order
            setStatus(status)
        }

    @Test
    fun requeuesTheGivenDownloadsAndNumbersThemInCourseOrder() {
        RealmExecutor.execute<Unit> { realm ->
            realm.insertOrUpdate(listOf(
                download(1, 2, UnitDownloadStatusEnum.not_downloaded),
                download(2, 1, UnitDownloadStatusEnum.paused_with_error_will_retry),
                download(3, 0, UnitDownloadStatusEnum.completed),
                download(4, 3, UnitDownloadStatusEnum.not_downloaded)))
        }
        val counter = Ref.IntRef()

        // Ids 1, 2 and 3 are passed; row 4 is not.
        RealmExecutor.execute(DownloadStatusUpdater(DownloadRepository(), arrayListOf(1, 2, 3), counter, false))

        val stored = RealmExecutor.execute { realm ->
            realm.where(RealmUnitDownload::class.java).sort("unitId", Sort.ASCENDING).findAll()
                .map { it.getStatus() to it.getRetryCount() }
        }
        // Ids 1, 2 and 3 end up with getRetryCount values 0, 1 and 2. Rows 1 and 2 become queued,
        // row 3 keeps completed, and row 4 keeps not_downloaded with a null count.
        assertEquals(
            listOf(UnitDownloadStatusEnum.queued to 0, UnitDownloadStatusEnum.queued to 1,
                UnitDownloadStatusEnum.completed to 2, UnitDownloadStatusEnum.not_downloaded to null),
            stored)
        // The counter ends at 3, the number of ids passed.
        assertEquals(3, counter.element)
    }
}
