/*
 * Branches of app.tasks.SharedTaskHandler (an R8-merged class) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the handler with these kinds (3 screen events, 13 parsed text,
 * the attachment-upload progress default, 8 new-topic request, 15 and 16 login). Their screens and models
 * (NewTopicFragment, LoginController, AttachmentUpload, ...) stand nowhere in this version. Out of the build.
 */
package app.tasks

import android.content.ContentResolver
import android.net.Uri
import app.accounts.Account
import app.alerts.showAlert
import app.attachments.Attachment
import app.attachments.UploadCompleted
import app.attachments.UploadError
import app.attachments.UploadFailed
import app.attachments.UploadProgress
import app.data.LoginRequests
import app.ui.events.ScreenEvent
import app.files.ContentNames
import app.login.LoginController
import app.login.LoginFragment
import app.parsing.ParsedTextPresenter
import app.relay.EventRelay
import app.screens.ScreenViewModel
import app.topics.NewTopicFragment
import app.topics.model.NewTopicRequest
import app.topics.model.TopicAudience
import app.upload.AttachmentUpload
import app.util.Strings
import com.ixnolor.android.core.application.ui.login.LoginType
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson

/**
 * Holds per-kind bodies for accept and apply, with kind chosen at construction and target cast per
 * branch. A kind that neither method lists falls to accept's upload branch, while apply returns
 * null for it.
 */
class SharedTaskHandlerVersion(val kind: Int, var target: Any?) {

    fun accept(value: Any) {
        when (kind) {
            // Kind 3 only forwards the event to the view model's events stream.
            3 -> {
                val event = value as ScreenEvent
                (target as ScreenViewModel).events.onNext(event)
            }
            13 -> {
                val text = value as String
                val presenter = target as ParsedTextPresenter
                // The parse result is stored even when it is null, so unparsable text clears
                // current. show runs only for a non-null entry.
                val entry = ParsedTextPresenter.parse(text)
                presenter.current = entry
                if (entry != null) {
                    presenter.show(entry)
                }
            }
            else -> {
                // The pair is (progress, response). A missing response or attachment means the
                // upload is still running: (40, null) emits UploadProgress(40.0), and a null
                // progress emits 0.0. A response whose success is false or null emits REJECTED;
                // otherwise the upload completes.
                val pair = value as Pair<*, *>
                val progress = pair.first as Int?
                val response = pair.second as UploadedAttachmentResponseJson?
                val attachment = response?.attachment as? UploadedAttachmentJson
                val upload = target as AttachmentUpload
                val events = upload.events as EventRelay
                if (response == null || attachment == null) {
                    val percent = progress?.toFloat() ?: 0.0f
                    events.onNext(UploadProgress(percent))
                } else if (response.success != true) {
                    events.onNext(UploadFailed(UploadError.REJECTED))
                } else {
                    val uploaded = response.attachment as? UploadedAttachmentJson
                    val attachmentId = uploaded?.id
                    val json = response.attachment as? UploadedAttachmentJson
                    val uri = upload.uri as Uri
                    // The name comes from the server first, then from the content resolver's
                    // display name for the uri, and falls back to an empty string.
                    val name = json?.name
                        ?: ContentNames.displayName(upload.contentResolver as ContentResolver, uri)
                        ?: ""
                    events.onNext(UploadCompleted(Attachment(attachmentId, uri, name)))
                }
            }
        }
    }

    fun apply(value: Any): Any? {
        return when (kind) {
            8 -> {
                val companion = NewTopicFragment.Companion
                val fragment = target as NewTopicFragment
                val settings = fragment.requireViewModel().form.settings
                val isCreating = fragment.isCreatingTopic()
                val selection = settings.audience
                // Maps by ordinal: 1 gives a group audience, 2 gives a branch audience, and any
                // other ordinal, including 0, gives no audience.
                val topicAudience: TopicAudience? = if (selection != null) {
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
                    // Checks run only while creating, in this order: missing visibility, blank
                    // title, then audience visibility without a selection. The first check that
                    // fails shows a picker or an alert and wraps null, so no request is sent.
                    if (isCreating) {
                        if (visibility == null) {
                            fragment.showAudiencePicker(null)
                            return@run null
                        }
                        // A title whose stripped length is zero counts as empty.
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
                    // When not creating, a missing visibility defaults to audience instead of
                    // asking.
                    if (visibility == null) {
                        visibility = DiscussionTopicVisibility.audience
                    }
                    val topicRequest = NewTopicRequest()
                    topicRequest.title = title
                    topicRequest.visibility = visibility
                    topicRequest.audience = topicAudience
                    topicRequest.body = text
                    // Only the first attachment's id is sent; with no attachments it is null.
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
                // Filtering applies only when switching domain or branch. Because && binds tighter
                // than ||, an account is kept when its branch name and domain both match the
                // selection, or when its alternateDomain alone matches.
                if (state.loginType == LoginType.SwitchDomainOrBranch) {
                    accounts = accounts.filter { item ->
                        val account = item as Account
                        val branchName = account.branchName
                        val branch = state.selection.branch
                        branchName == branch?.name && account.domain == state.selection.domain ||
                            account.alternateDomain == state.selection.domain
                    }
                }
                state.accounts = accounts
                // The accounts are stored even when none remain. The result tells the caller
                // whether at least one remains.
                !accounts.isEmpty()
            }
            else -> null
        }
    }
}
