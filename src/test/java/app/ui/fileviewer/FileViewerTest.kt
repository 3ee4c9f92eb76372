/*
 * Signs in a learner, fetches a course's shared files through the message repository, and builds a
 * file request from the first one. That request is opened in a UnifiedFileViewerFragment hosted by
 * a bare AppCompatActivity, and then the download button is clicked. The test checks that
 * Robolectric's DownloadManager shadow got a request for the file's URL. One server serves the
 * whole class, while Koin is stopped after each test.
 */
package app.ui.fileviewer

import android.app.DownloadManager
import android.content.Context
import app.database.migrations.DatabaseMigrations
import app.messages.MessageRepository
import app.providers.ScreenProvider
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import testunit.SignedIn

/** A course's shared file opens in the unified file viewer, whose download button hands it to the phone's downloads. */
@RunWith(RobolectricTestRunner::class)
class FileViewerTest {
    companion object {
        private val server = SchoolServer()
        /**
         * Port 0 picks a free port; routes are set only after the server has started.
         */
        @BeforeClass @JvmStatic fun startServer() = server.start(0).let { server.route() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun opensASharedFileAndDownloadsIt() {
        SignedIn.learner()
        val repository = app.di.AppDependencies.koinInstance.koin.get<MessageRepository>()
        @Suppress("UNCHECKED_CAST")
        val files = SignedIn.await(repository.request(app.messages.IntArgFunction(1, 5)) as io.reactivex.rxjava3.core.Observable<Any>) as CourseSharedFilesResponseJson
        val file = files.files!![0]
        // parseRequest returns a nullable value, so an unrecognised URL or name fails the test
        // here.
        val request = DatabaseMigrations.parseRequest(file.url, file.name)!!
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val fragment = ScreenProvider(2, request).invoke() as UnifiedFileViewerFragment
        // commitNow runs the transaction at once, so the fragment's view and binding exist before
        // the click.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.downloadButton.performClick()
        // Index 0 is the first request enqueued; the call fails if the click enqueued none.
        val download = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getRequest(0)
        assertEquals(file.url, shadowOf(download).uri.toString())
        assertFalse(fragment.binding.downloadButton.isEnabled)
    }
}
