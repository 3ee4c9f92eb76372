/*
 * Library branches of app.tasks.SharedTaskHandler (an R8-merged class), moved here unchanged. Out of the build:
 * the real libraries are built. Instabug feature-request/announcement callbacks, SDK state (accept else), ANR
 * thread blocks, screenshot uri, feature-request pager; AndroidX ContentInfoCompat; Google Tink EngineFactory;
 * Retrofit await callback; kotlin-reflect type table; and their constructors and singleton.
 */
package app.tasks

import android.content.ClipData
import android.content.ContentResolver
import android.net.Uri
import android.view.ContentInfo
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.accounts.Account
import app.accounts.Profile
import app.alerts.showAlert
import app.announcements.AnnouncementSender
import app.attachments.Attachment
import app.attachments.UploadCompleted
import app.attachments.UploadError
import app.attachments.UploadFailed
import app.attachments.UploadProgress
import app.callbacks.RequestCallbacks
import app.capture.UriListener
import app.content.ContentInfoDelegate
import app.crypto.EngineFactory
import app.crypto.EnginePolicy
import app.data.LoginRequests
import app.discussion.DiscussionViewModel
import app.discussion.model.DiscussionItem
import app.errors.ApiException
import app.errors.HttpStatusException
import app.events.ScreenEvent
import app.features.FeatureRequestSender
import app.files.ContentNames
import app.functions.ValueConsumer
import app.functions.ValueMapper
import app.http.HttpRequest
import app.http.calls.HttpCall
import app.io.IoListener
import app.logging.Logs
import app.login.LoginController
import app.login.LoginFragment
import app.metadata.TypeProto
import app.metadata.TypeTableProto
import app.parsing.ParsedTextPresenter
import app.profile.ProfileFetcher
import app.proto.MissingFieldsException
import app.relay.EventRelay
import app.requests.HttpRequestBuilder
import app.rest.RestCall
import app.rest.RestCallback
import app.rest.RestContinuation
import app.rest.RestHttpException
import app.rest.RestResponse
import app.rest.RestResults
import app.results.ResultEnvelope
import app.screens.ScreenViewModel
import app.support.ErrorListener
import app.support.RequestTags
import app.text.ResponseLogs
import app.topics.NewTopicFragment
import app.topics.model.NewTopicRequest
import app.topics.model.TopicAudience
import app.upload.AttachmentUpload
import app.util.OptionalValue
import app.util.Strings
import app.viewmodels.PageViewModel
import com.instabug.apm.APMPlugin
import com.instabug.bug.n_2
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.featuresrequest.ui.custom.c_2
import com.instabug.featuresrequest.ui.custom.o_2
import com.instabug.library.Feature
import com.instabug.library.InstabugState
import com.instabug.library.networkv2.RequestResponse
import com.ixnolor.android.core.application.ui.login.LoginViewModel
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.UUID
import javax.crypto.NoSuchPaddingException

/**
 * Bundles unrelated callback bodies behind a kind field and a target field: each constructor below
 * fixes both, and every method casts target to the type its kind expects. Calling a method that
 * does not match the constructed kind therefore fails with a ClassCastException on a non-null
 * target.
 */
class SharedTaskHandlerLibrary {

    /** Yields the collected thread block once a blank line is reached, then clears the builder. */
    suspend fun SequenceScope<String>.flushThreadBlock(line: String) {
        // Only a blank line ends a block. The text is yielded first and the builder is emptied
        // afterwards, so the next block starts fresh. Two blank lines in a row yield an empty
        // string for the second one. target must be the StringBuilder set up by the no-argument
        // constructor (kind 10).
        if (line.isBlank()) {
            yield((target as StringBuilder).toString())
            (target as StringBuilder).setLength(0)
        }
    }

    private fun onOpen() {}

    private fun onClose() {}

    private fun onReadFailure(e: IOException) {}

    private fun onWriteFailure(e: IOException) {}

    override fun onUriReady(uri: Uri?) {
        n_2.e()
        n_2.g(target as ReportingContainerActivity)
    }

    /**
     * Kind 12 reports to a FeatureRequestSender; any other kind reports to an AnnouncementSender.
     * This matches the split in onFailed.
     */
    override fun onSucceeded(result: Any) {
        val response = result as RequestResponse
        when (kind) {
            12 -> {
                Logs.debug(
                    "IBG-FR",
                    ResponseLogs.appendCode(
                        response,
                        StringBuilder("sendFeatureRequest request Succeeded, Response code: "), "IBG-FR",
                        "Sending feature request Response body: "
                    ).append(response.responseBody).toString()
                )
                // Success for a feature request needs both code 200 and a non-null body. For
                // example, 200 with a null body reports false, and 201 with a body also reports
                // false.
                val responseCode = response.responseCode
                (target as FeatureRequestSender)
                    .onSucceeded(responseCode == 200 && response.responseBody != null)
            }
            else -> {
                Logs.debug(
                    "IBG-Surveys",
                    ResponseLogs.appendCode(
                        response,
                        StringBuilder("submittingAnnouncementRequest succeeded, Response code: "),
                        "IBG-Surveys", "submittingAnnouncementRequest Response body: "
                    )
                        .append(if (response.responseBody != null) response.responseBody else "body is null")
                        .toString()
                )
                val responseCode = response.responseCode
                val sender = target as AnnouncementSender
                // Announcements count only code 200 as success and do not check the body. Any
                // other code reports false and then also calls onFailed with the code appended to
                // the message; for example, 500 gives "...response code:500".
                if (responseCode == 200) {
                    sender.onSucceeded(true)
                } else {
                    sender.onSucceeded(false)
                    sender.onFailed(
                        Throwable(
                            "submittingAnnouncementRequest got error with response code:" + response.responseCode
                        )
                    )
                }
            }
        }
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun c(view: View): Boolean {
        // The index is one past the current item of the view passed in, for example 2 becomes 3.
        // It is applied to the pager reached through target, not to that view. True is returned
        // whether or not the move was made.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as o_2).e as ViewPager2
        if (pager.B) {
            pager.c(nextItem, true)
        }
        return true
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Transport failures resume the waiting continuation with the throwable itself, unwrapped.
     */
    override fun onFailure(call: RestCall<Any?>, t: Throwable) {
        RestResults.resumeWithThrowable(target as RestContinuation, t)
    }

    /**
     * The tag and the receiver follow the same kind split as onSucceeded. The announcement log
     * also adds the throwable's message to its text.
     */
    override fun onFailed(failure: Any) {
        val error = failure as Throwable
        when (kind) {
            12 -> {
                Logs.error("IBG-FR", "sendFeatureRequest request got error: ", error)
                (target as FeatureRequestSender).onFailed(error)
            }
            else -> {
                Logs.error("IBG-Surveys", "submittingAnnouncementRequest got error: " + error.message, error)
                (target as AnnouncementSender).onFailed(error)
            }
        }
    }

    override fun onResponse(call: RestCall<Any?>, response: RestResponse<Any?>) {
        val rawResponse = response.rawResponse
        val continuation = target as RestContinuation
        // Only a successful raw response yields the body, which may itself be null. Any other
        // status resumes with a RestHttpException built from the whole response, so the caller can
        // still read its code.
        if (rawResponse.successful) {
            RestResults.resumeWithBody(continuation, response.body)
        } else {
            RestResults.resumeWithHttpError(continuation, RestHttpException(response))
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getEngine(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        // The fixed count of 2 matches the name array. Providers that are not installed are
        // skipped, so the list may hold zero, one or two entries, in preference order.
        for (index in 0 until 2) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val factory = target as EngineFactory
        var firstError: Exception? = null
        // The first provider whose create call succeeds wins. An exception from one provider only
        // moves the loop to the next. With an empty list the loop is skipped and the call below
        // runs directly.
        for (provider in providers) {
            try {
                return factory.create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // No preferred provider worked; fall back to the default one.
        return factory.create(algorithm, null)
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Reads the list built by the TypeTableProto constructor. An index outside it throws
     * IndexOutOfBoundsException.
     */
    fun typeAt(index: Int): TypeProto {
        return (target as List<*>)[index] as TypeProto
    }

    override fun onError(e: Throwable) {}

    override fun onFinished() {}

    override fun onIoError(e: IOException) {}

    override fun toString(): String {
        return when (kind) {
            // Only kind 14 prints the wrapped ContentInfo; every other kind uses the default text.
            14 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    constructor() {
        // Kind 10 starts with an empty buffer, the one flushThreadBlock yields and clears.
        kind = 10
        target = StringBuilder()
    }

    constructor(typeTable: TypeTableProto) {
        kind = 29
        target = run {
            val originalTypes = typeTable.typeList
            // Bit 1 of bitField says firstNullable is present. Without it the type list is kept
            // exactly as given.
            if ((typeTable.bitField and 1) == 1) {
                val firstNullable = typeTable.firstNullable
                // Types from index firstNullable onwards are stored as nullable.
                originalTypes.mapIndexed { index, type ->
                    if (index >= firstNullable) {
                        // Example: with four types and firstNullable 2, entries 2 and 3 are
                        // rebuilt with bit 2 and nullable set, while entries 0 and 1 are kept. A
                        // firstNullable at or beyond the list size changes nothing.
                        val builder = TypeProto.newBuilder(type)
                        builder.bitField = builder.bitField or 2
                        builder.nullable = true
                        val nullableType = builder.buildPartial()
                        // buildPartial skips the required-field check, so it is done here. An
                        // incomplete type aborts the whole constructor with
                        // MissingFieldsException.
                        if (!nullableType.isInitialized()) {
                            throw MissingFieldsException()
                        }
                        nullableType
                    } else {
                        type
                    }
                }
            } else {
                originalTypes
            }
        }
    }

    constructor(viewModel: PageViewModel) {
        kind = 5
        // Held weakly, so this handler does not keep the view model alive.
        target = WeakReference(viewModel)
    }

    constructor(id: UUID, version: Int, payload: ByteArray) {
        kind = 24
        target = id
    }

    constructor(info: ContentInfo) {
        kind = 14
        target = info
    }

    companion object {

        @JvmField
        var instance: SharedTaskHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SharedTaskHandler {
            // Creates the handler lazily and returns the same one on every later call.
            // @Synchronized prevents two threads from both seeing null and creating two handlers.
            if (instance == null) {
                val handler = SharedTaskHandler(0)
                val state = Feature.State.ENABLED
                val options = ReportingOptions()
                options.enabled = true
                options.shown = true
                options.active = true
                handler.target = options
                instance = handler
            }
            return instance!!
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            else -> {
                // Only DISABLED acts; any other state is ignored. Metrics are stopped and the
                // session ended before the data is purged.
                if (value as InstabugState == InstabugState.DISABLED) {
                    val plugin = target as APMPlugin
                    plugin.apmLogger.f("Instabug is disabled, purging APM data\u2026")
                    plugin.stopRunningMetrics()
                    plugin.endSession()
                    plugin.purgeData()
                }
            }
        }
    }
}
