package app.net.callbacks

import app.messages.MessageRepository
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The answer to an attachment upload: the server's response is emitted and the stream completes;
 * an error status or a failed call ends it with the error in the app's categories.
 */
class UploadResponseCallback(
    private val uploader: MessageRepository,
    private val emitter: ObservableEmitter<Any>,
    private val request: Request,
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                emitter.tryOnError(uploader.okHttpProvider.buildErrorResponse(it.body, it.code, request).error!!)
                return
            }
            val json = try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(UploadedAttachmentResponseJson::class.java).fromJson(it.body!!.string())!!
            } catch (e: Exception) {
                emitter.tryOnError(uploader.okHttpProvider.mapError(e, request).error!!)
                return
            }
            emitter.onNext(json)
            emitter.onComplete()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        emitter.tryOnError(uploader.okHttpProvider.mapError(e, request).error!!)
    }
}
