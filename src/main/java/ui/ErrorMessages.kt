/*
 * Turns a thrown failure into the title and message of an error dialog, reading strings through
 * the held context. Every result carries the error_title string; only the message depends on the
 * failure's type.
 */
package ui

import android.content.Context
import api.ApiErrorException
import api.AuthError
import api.ExceptionError
import api.OfflineError
import com.ixnolor.android.core.application.R

/** The title and text an error dialog shows. */
class ErrorMessage(@JvmField val title: String?, @JvmField val message: String)

/** Words a failure for the user: the server's own message where it sent one. */
class ErrorMessages(private val context: Context) {

    /**
     * Branches are tried in order and the first matching type wins. An ExceptionError is unwrapped
     * by recursing on its wrapped exception. An API error without a body message falls back to
     * error_unexpected, as does any unmatched type.
     */
    fun map(error: Throwable): ErrorMessage {
        val title = context.getString(R.string.error_title)
        return when (error) {
            is OfflineError -> ErrorMessage(title, context.getString(R.string.error_no_connection))
            is AuthError -> ErrorMessage(title, context.getString(R.string.error_signed_out))
            is ApiErrorException -> ErrorMessage(title, error.body?.message ?: context.getString(R.string.error_unexpected))
            is ExceptionError -> map(error.exception)
            is java.io.IOException -> ErrorMessage(title, context.getString(R.string.error_no_connection))
            is app.messagesend.MessageSendViewModel.NoRecipientsException -> ErrorMessage(title, error.message!!)
            else -> ErrorMessage(title, context.getString(R.string.error_unexpected))
        }
    }
}
