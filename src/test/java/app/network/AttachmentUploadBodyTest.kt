/*
 * Writes a 20000-byte cache file and hands its Uri to AttachmentUploadBody together with an Rx
 * emitter. It checks the body's content type and length, the bytes written into an Okio buffer,
 * and the progress values emitted during the write.
 */
package app.network

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import io.reactivex.rxjava3.core.Observable
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** An attachment's upload body: the file's bytes go out whole, with its type, and progress is reported once per percent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttachmentUploadBodyTest {
    @Test
    fun streamsTheFileAndReportsEachPercent() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val bytes = ByteArray(20000) { (it % 251).toByte() }
        val file = File(context.cacheDir, "notes.pdf").apply { writeBytes(bytes) }
        val sink = Buffer()
        // The body is built inside Observable.create so its progress goes to that emitter.
        // blockingGet runs the whole write and collects every emitted value once onComplete is
        // called.
        val progress = Observable.create<Any> { emitter ->
            val body = AttachmentUploadBody(Uri.fromFile(file), context, emitter)
            assertEquals("application/pdf", body.contentType().toString())
            assertEquals(20000L, body.contentLength())
            body.writeTo(sink)
            emitter.onComplete()
        }.map { (it as UploadedAttachmentResponseJson).progress!! }.toList().blockingGet()

        assertEquals(bytes.toList(), sink.readByteArray().toList())
        // 0, 40, 81 and 100 are the floored percentages of 0, 8192, 16384 and 20000 bytes out of
        // 20000.
        assertEquals(listOf(0, 40, 81, 100), progress)
    }
}
