package app.sync.tasks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.realm.RealmUnitDownload
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum
import database.RealmExecutor
import io.realm.Realm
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
        Realm.init(ApplicationProvider.getApplicationContext<Context>())
    }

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

        RealmExecutor.execute(DownloadStatusUpdater(DownloadRepository(), arrayListOf(1, 2, 3), counter, false))

        val stored = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(RealmUnitDownload::class.java).sort("unitId").findAll())
        }
        assertEquals(
            listOf(UnitDownloadStatusEnum.queued, UnitDownloadStatusEnum.queued,
                UnitDownloadStatusEnum.completed, UnitDownloadStatusEnum.not_downloaded),
            stored.map { it.getStatus() })
        assertEquals(listOf(0, 1, 2, null), stored.map { it.getRetryCount() })
        assertEquals(3, counter.element)
    }
}
