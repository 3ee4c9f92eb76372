/*
 * Builds a toolbar strip that offers an attach button or, once a file is chosen, a label showing
 * that file's name. Construction inflates the layout and reads an optional category index from
 * styled attributes. Attaching to a window copies that category into the view model state, wires
 * the click handlers and subscribes to the view model's error and change streams, which detaching
 * disposes. The view model state holds at most one upload task, and updateViews derives which
 * controls are visible from that task and allowAttachments.
 */
package com.ixnolor.android.core.application.ui.toolbar_attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.helpers.AppHelpers
import app.content.ApiClientHolder as AttachmentUploader
import app.attachments.UploadTask
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import databinding.ToolbarAttachmentBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.styleables.AttrIds
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import com.ixnolor.android.core.application.util.AndroidUtil
import com.ixnolor.android.core.application.R

class ToolbarAttachment(
    context: Context, set: AttributeSet?
) : FrameLayout(
    context,
    set,
    0
), KoinComponent {

    private val binding: ToolbarAttachmentBinding

    private val viewModel by viewModels<ToolbarAttachmentViewModel>()
    private val androidUtil: AndroidUtil by inject()
    private val attachmentUploader: AttachmentUploader by inject()

    // Resolved eagerly at construction.
    private val uploader: AttachmentUploader = attachmentUploader
    private var compositeDisposable = a_2()

    /**
     * Holds the category read from XML until the first attach, when it is copied into the view
     * model state.
     */
    private var initialAttachmentCategory: AttachmentCategory? = null

    private val buttonAttach get() = binding.attachButton
    val buttonSend get() = binding.sendButton

    var attachmentCategory: AttachmentCategory?
        get() {
            return viewModel?.state?.category
        }
        set(value) {
            viewModel?.state?.category = value
        }

    var attachments: List<UploadTask>
        get() {
            // Yields an empty list when the view model, its state or the attachment is null,
            // otherwise a one-element list.
            return viewModel?.state?.attachment?.let { listOf(it) } ?: emptyList()
        }
        set(value) {
            // Only the first task is stored, so setting [a, b] and reading back gives [a]; an
            // empty list clears the attachment.
            viewModel?.state?.attachment = value.firstOrNull()
            updateViews()
        }

    var allowAttachments: Boolean = true
        set(value) {
            field = value
            updateViews()
        }

    // region View callbacks
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initialAttachmentCategory?.apply {
            attachmentCategory = this
        }

        updateViews()

        binding.attachButton.setOnClickListener {
            openAttachmentPicker()
        }

        binding.attachmentIcon.setOnClickListener {
            // Going through the attachments setter also refreshes the views.
            attachments = emptyList()
        }

        viewModel?.errorResult?.subscribe {
            AppHelpers.showErrorMessage(this.context, it)
        }?.let { compositeDisposable.add(it) }
        // A picked file (or one whose upload failed) changes what the toolbar shows.
        viewModel?.changes?.subscribe { updateViews() }?.let { compositeDisposable.add(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.dispose()
        // A new instance replaces the old one after each detach, since a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        compositeDisposable = a_2()
    }
    // endregion

    // region Logic
    private fun openAttachmentPicker() {
        viewModel?.let {
            androidUtil.pickMedia(
                it.requestTag,
                "application/mspowerpoint",
                "application/powerpoint",
                "application/vnd.ms-powerpoint",
                "application/x-mspowerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/msword",
                "application/ms-doc",
                "application/doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "image/*",
                "video/*",
                "audio/*"
            )
        }
    }

    fun updateViews() {
        // Without a parent the views are left untouched; onAttachedToWindow calls this again.
        if (this.parent == null)
            return

        // Example: with no attachment and attachments allowed, the attach button shows and the
        // group hides; with one attachment, the button hides and the group shows with its file
        // name; with allowAttachments false, both hide.
        buttonAttach.visibility = (if (attachments.isEmpty() && allowAttachments) View.VISIBLE else View.GONE)

        binding.groupAttachment.visibility = when {
            buttonAttach.visibility == View.VISIBLE || !allowAttachments -> View.GONE
            else -> View.VISIBLE
        }

        binding.attachmentLabel.apply {
            text = attachments.firstOrNull()?.fileName
            setBackgroundColor(ContextCompat.getColor(this@ToolbarAttachment.context, R.color.background))
        }
    }
    // endregion

    init {
        binding = ToolbarAttachmentBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.toolbar_attachment, this, false).also {
                addView(it)
            }
        )

        context.theme.obtainStyledAttributes(
            set,
            AttrIds.dividerAttrs,
            0, 0
        ).apply {
            try {
                // Reads index 0 of the attribute set, defaulting to -1 when absent; with N
                // categories only 0 through N-1 select a category, and any other value is ignored.
                getInt(0, -1).takeIf {
                    it > -1 && it < AttachmentCategory.values().size
                }?.also {
                    initialAttachmentCategory = AttachmentCategory.values()[it]
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws.
                recycle()
            }
        }
    }

    /** An attached file still has no server id: its upload has not finished. */
    val isUploading: Boolean
        get() = attachments.any { it.attachmentId == null }

    /** Opens the system picker for a file of [mimeTypes] to attach. */
    fun pickAttachment(vararg mimeTypes: String) {
        // Does nothing when no view model is available.
        viewModel?.let { androidUtil.pickMedia(it.requestTag, *mimeTypes) }
    }
}
