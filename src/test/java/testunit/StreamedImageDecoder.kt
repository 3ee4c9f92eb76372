package testunit

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * Robolectric's ImageDecoder (its legacy graphics) has no decoder for a file descriptor on SDK 31 and later, the
 * one ImageView.setImageURI takes for a content or file URI: the file is read as a stream instead.
 */
@Implements(ImageDecoder::class)
class StreamedImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 31)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ShadowImageDecoder.nCreate(FileInputStream(fd), ByteArray(8192), preferAnimation, source)
    }
}
