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
 * Shared handler whose behaviour is selected by [kind]; [target] holds the object the selected
 * behaviour works on.
 */
class SharedTaskHandler : ValueConsumer<Any>, ValueMapper<Any, Any?>, RestCallback<Any?>, ContentInfoDelegate,
    RequestCallbacks<Any, Any>, IoListener, UriListener, EnginePolicy, ErrorListener, c_2 {

    /**
     * The value of kind decides which branch each method takes and what type target is cast to. A
     * target that does not fit its kind throws ClassCastException on first use.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /** Yields the collected thread block once a blank line is reached, then clears the builder. */
    suspend fun SequenceScope<String>.flushThreadBlock(line: String) {
        // A blank line ends a block and is not added itself. The builder is cleared so it can be
        // reused, which means two blank lines in a row yield an empty string.
        if (line.isBlank()) {
            yield((target as StringBuilder).toString())
            (target as StringBuilder).setLength(0)
        }
    }

    companion object {

        @JvmField
        var instance: SharedTaskHandler? = null

        /**
         * The method is synchronized, so callers racing on first use still share a single
         * instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): SharedTaskHandler {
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

    private fun onOpen() {}

    private fun onClose() {}

    private fun onReadFailure(e: IOException) {}

    private fun onWriteFailure(e: IOException) {}

    override fun onUriReady(uri: Uri?) {
        n_2.e()
        n_2.g(target as ReportingContainerActivity)
    }

    override fun onSucceeded(result: Any) {
        val response = result as RequestResponse
        // Kind 12 reports feature requests and every other kind reports announcements. Feature
        // requests succeed only on code 200 with a non-null body.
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
                // Only exactly 200 counts as success. Any other code reports onSucceeded(false)
                // first and then onFailed.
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

    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val error = value as Throwable
                (target as ObservableEmitter).b(error)
            }
            3 -> {
                val event = value as ScreenEvent
                (target as ScreenViewModel).events.onNext(event)
            }
            11 -> {
                val item = value as DiscussionItem
                (target as DiscussionViewModel).selections.onNext(OptionalValue(item))
            }
            13 -> {
                val text = value as String
                val presenter = target as ParsedTextPresenter
                val entry = ParsedTextPresenter.parse(text)
                presenter.current = entry
                if (entry != null) {
                    presenter.show(entry)
                }
            }
            // The pair holds an upload progress value and an optional server response. Progress is
            // emitted until both the response and its attachment are present.
            19 -> {
                val pair = value as Pair<*, *>
                val progress = pair.first as Int?
                val response = pair.second as UploadedAttachmentResponseJson?
                val attachment = response?.attachment as? UploadedAttachmentJson
                val upload = target as AttachmentUpload
                val events = upload.events as EventRelay
                if (response == null || attachment == null) {
                    // A progress of 42 is emitted as UploadProgress(42.0f). A null progress is
                    // emitted as 0.
                    val percent = progress?.toFloat() ?: 0.0f
                    events.onNext(UploadProgress(percent))
                } else if (response.success != true) {
                    events.onNext(UploadFailed(UploadError.REJECTED))
                } else {
                    val uploaded = response.attachment as? UploadedAttachmentJson
                    val attachmentId = uploaded?.id
                    val json = response.attachment as? UploadedAttachmentJson
                    val uri = upload.uri as Uri
                    // The name comes from the server first, then from the content display name,
                    // and falls back to an empty string.
                    val name = json?.name
                        ?: ContentNames.displayName(upload.contentResolver as ContentResolver, uri)
                        ?: ""
                    events.onNext(UploadCompleted(Attachment(attachmentId, uri, name)))
                }
            }
            else -> {
                // Only the DISABLED state purges anything. Metrics are stopped and the session
                // ended before the data is purged.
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

    override fun apply(value: Any): Any? {
        return when (kind) {
            1 -> {
                val profile = value as Profile
                val fetcher = target as ProfileFetcher
                val url = profile.resourceUrl
                // A profile without a resource URL yields an empty optional and sends no request.
                if (url == null) {
                    OptionalValue(null)
                } else {
                    val builder = HttpRequestBuilder()
                    RequestTags.tag(builder, Any::class, "SKIP_REQUEST_AUTH")
                    builder.url(url)
                    val request = HttpRequest(builder)
                    val client = fetcher.client.value
                    val response = HttpCall(client, request).execute()
                    try {
                        val result = ProfileFetcher.readResult(fetcher, response)
                        fetcher.lastResult = result
                        OptionalValue(result)
                    } finally {
                        response.body?.close()
                    }
                }
            }
            8 -> {
                val companion = NewTopicFragment.Companion
                val fragment = target as NewTopicFragment
                val settings = fragment.requireViewModel().form.settings
                val isCreating = fragment.isCreatingTopic()
                val selection = settings.audience
                val topicAudience: TopicAudience? = if (selection != null) {
                    // This mapping depends on the declaration order of the enum: ordinal 1 means a
                    // group and 2 means a branch. Any other ordinal gives no audience, so
                    // reordering the enum changes the request.
                    val typeIndex = selection.type.ordinal
                    val id = selection.id
                    when (typeIndex) {
                        1 -> TopicAudience(groupId = id)
                        2 -> TopicAudience(branchId = id)
                        else -> null
                    }
                } else {
                    null
                }
                val text = fragment.requireBinding().bodyInput.editableText.toString()
                val attachments: List<Attachment> = fragment.requireBinding().attachmentsView.attachments
                val title = fragment.requireBinding().titleInput.editableText.toString()
                var visibility = settings.visibility
                val request: NewTopicRequest? = run {
                    // These checks run only when creating a topic, in this order: missing
                    // visibility, blank title, then audience visibility without a selection. Each
                    // failing check shows UI and yields an empty optional.
                    if (isCreating) {
                        if (visibility == null) {
                            fragment.showAudiencePicker(null)
                            return@run null
                        }
                        // A title that is empty after Strings.stripWhitespace counts as missing.
                        if (Strings.stripWhitespace(title).length == 0) {
                            val dialogs = fragment.dialogs.value
                            val message = fragment.getString(2131886893)
                            val dialogTitle = fragment.getString(2131886910)
                            dialogs.showAlert(dialogTitle, message)
                            if (fragment.P()) {
                                fragment.requireBinding().titleInput.requestFocus()
                            }
                            return@run null
                        }
                        if (visibility == DiscussionTopicVisibility.audience && selection == null) {
                            fragment.showAudiencePicker(null)
                            return@run null
                        }
                    }
                    // When no visibility is set at this point, the request falls back to audience
                    // visibility.
                    if (visibility == null) {
                        visibility = DiscussionTopicVisibility.audience
                    }
                    val topicRequest = NewTopicRequest()
                    topicRequest.title = title
                    topicRequest.visibility = visibility
                    topicRequest.audience = topicAudience
                    topicRequest.body = text
                    // Only the first attachment's id is sent. With no attachments it is null.
                    topicRequest.attachmentId = attachments.firstOrNull()?.id
                    topicRequest
                }
                OptionalValue(request)
            }
            15 -> {
                val fragment = target as LoginFragment
                fragment.loginStarted = true
                LoginRequests.create(fragment.requireViewModel().session, fragment.credentials)
            }
            16 -> {
                var accounts = value as List<*>
                val state = (target as LoginController).state
                // The list is narrowed to the current selection only when switching domain or
                // branch.
                if (state.loginType == LoginViewModel.LoginType.SwitchDomainOrBranch) {
                    accounts = accounts.filter { item ->
                        val account = item as Account
                        val branchName = account.branchName
                        val branch = state.selection.branch
                        branchName == branch?.name && account.domain == state.selection.domain ||
                            account.alternateDomain == state.selection.domain
                    }
                }
                state.accounts = accounts
                // The result reports whether any account is left. The state keeps the list even
                // when it is empty.
                !accounts.isEmpty()
            }
            20 -> target as Map<*, *>
            21 -> {
                val error = value as Throwable
                val apiError = error as? ApiException
                val json = SimpleSuccessResponseJson()
                // An HTTP 404 is reported as success. Every other error, including non-HTTP ones,
                // is reported as failure.
                json.success = apiError is HttpStatusException && apiError.statusCode == 404
                json
            }
            22 -> target
            else -> ((target as (Any) -> Any?)(value) as ResultEnvelope).value
        }
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun c(view: View): Boolean {
        // The pager held by target moves to one past the view's current item, with smooth
        // scrolling, only when B is true. The click is always reported as handled.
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

    override fun onFailure(call: RestCall<Any?>, t: Throwable) {
        RestResults.resumeWithThrowable(target as RestContinuation, t)
    }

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
        // Unsuccessful responses resume with a RestHttpException that wraps the response. A
        // successful body is passed on as is, even when it is null.
        if (rawResponse.successful) {
            RestResults.resumeWithBody(continuation, response.body)
        } else {
            RestResults.resumeWithHttpError(continuation, RestHttpException(response))
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getEngine(algorithm: String): Any? {
        // Providers are tried in this order. Security.getProvider returns null for one that is not
        // installed, and that provider is skipped.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (index in 0 until 2) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val factory = target as EngineFactory
        var firstError: Exception? = null
        // The first provider whose factory call succeeds is used. An exception from a provider
        // only moves on to the next one.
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
     * This is valid only for the kind built from a TypeTableProto, and index must lie within the
     * type list.
     */
    fun typeAt(index: Int): TypeProto {
        return (target as List<*>)[index] as TypeProto
    }

    override fun onError(e: Throwable) {}

    override fun onFinished() {}

    override fun onIoError(e: IOException) {}

    override fun toString(): String {
        return when (kind) {
            14 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 10 keeps a StringBuilder that flushThreadBlock fills and clears.
     */
    constructor() {
        kind = 10
        target = StringBuilder()
    }

    constructor(typeTable: TypeTableProto) {
        kind = 29
        target = run {
            val originalTypes = typeTable.typeList
            // Bit 1 of bitField shows that firstNullable is set. Without it the types are kept
            // unchanged. For example, with four types and firstNullable 2, the types at index 2
            // and 3 become nullable.
            if ((typeTable.bitField and 1) == 1) {
                val firstNullable = typeTable.firstNullable
                // Types from index firstNullable onwards are stored as nullable.
                originalTypes.mapIndexed { index, type ->
                    if (index >= firstNullable) {
                        val builder = TypeProto.newBuilder(type)
                        // Bit 2 is set together with nullable so that the field counts as present
                        // in the built type.
                        builder.bitField = builder.bitField or 2
                        builder.nullable = true
                        val nullableType = builder.buildPartial()
                        // buildPartial does not check required fields, so this checks them and
                        // throws if any are missing.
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
        // WeakReference does not keep the view model reachable, so the handler does not stop it
        // from being collected.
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
}
