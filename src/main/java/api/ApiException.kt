package api

import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson
import okhttp3.Request

/** Why an API call failed, in the app's error categories (mapped by NetworkErrorMapper). */
abstract class ApiException : RuntimeException()

/** The server answered with an error status; [body] is its error object, when it sent one. */
class ApiErrorException(@JvmField val code: Int, @JvmField val body: ApiErrorJson?, @JvmField val url: String?) : ApiException() {
    override val message: String get() = "HTTP $code ${body?.category} ${body?.message.orEmpty()} ($url)"
}

/** The server refused the session's credentials. */
object AuthError : ApiException()

/** The device has no network. */
object OfflineError : ApiException()

/** The call failed on the way (connection, I/O). */
class ExceptionError(@JvmField val exception: Throwable) : ApiException() {
    override val message: String? get() = exception.toString()
}

/** The answer could not be read. */
class ParseError : ApiException()

object UnknownError : ApiException()

/** The call took too long. */
object TimeoutError : ApiException()

/**
 * One API call's outcome: the [value] it gave, or the [error] it ended with. On its way from the
 * call adapter it travels as the stream's error, carrying the [request] that failed.
 */
class ApiResult @JvmOverloads constructor(
    @JvmField val value: Any?,
    @JvmField val error: Throwable?,
    @JvmField val request: Request? = null,
) : RuntimeException(error)
