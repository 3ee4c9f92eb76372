/*
 * Uploads files through the AttachmentRepository registered as the AttachmentUploader and checks
 * the server's answer. One server is started for the whole class and stopped after it, while the
 * container is stopped after each test, and each test signs in first. file creates a file of the
 * requested size in the cache directory by setting its length.
 */
package repository

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.sync.SignedIn
import app.sync.SignedIn.result
import app.sync.SignedIn.signIn
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer
import uploads.AttachmentUploader
import validation.FileTooLarge

/** Attachments uploaded through the app's uploader to the school server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AttachmentRepositoryTest {
    companion object {
        val server = SchoolServer()
        @JvmStatic @BeforeClass fun up() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @After fun tearDown() = SignedIn.stopKoin()

    private fun file(name: String, size: Long) = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, name)
        .apply { RandomAccessFile(this, "rw").use { it.setLength(size) } }

    private val uploader get() = GlobalContext.get().get<AttachmentUploader>() as AttachmentRepository

    @Test fun aFileIsUploadedWithItsProgressAndTheServerKeepsIt() {
        signIn()
        val uri = Uri.fromFile(file("notes.txt", 200_000))
        // Collects every progress value the upload emits, nulls included.
        val progress = java.util.Collections.synchronizedList(ArrayList<Int?>())
        val answer = result(uploader.apiClientHolder.upload(uri, AttachmentCategory.message)
            .doOnNext { progress.add((it as UploadedAttachmentResponseJson).progress) }) as UploadedAttachmentResponseJson
        assertEquals("notes.txt", answer.attachment!!.name)
        // At least one emission must report 100. The full list is given as the failure message.
        assertTrue(progress.toString(), progress.contains(100))
        // The server counted every byte it was sent.
        assertEquals(200_000L, answer.attachment!!.size)
    }

    @Test fun aFileOverItsCategorysLimitIsRefusedBeforeUploading() {
        signIn()
        // 11L shl 20 is 11 × 1,048,576 = 11,534,336 bytes, above the 10 MB limit for message
        // attachments, so result gives a FileTooLarge error rather than an upload answer.
        val error = result(uploader.apiClientHolder.upload(Uri.fromFile(file("big.bin", 11L shl 20)), AttachmentCategory.message))
        assertEquals(10.0, (error as FileTooLarge).maxMegabytes, 0.0)
    }
}
