package com.ixnolor.android.core.application.ui.toolbar_attachment

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.attachments.UploadTask
import app.content.ApiClientHolder
import app.core.LocalBroadcaster
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import files.FileUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * The reply toolbar's attachment, kept by the screen across configuration changes: the category it
 * is uploaded under and the picked file, which is uploaded as soon as it is picked (the message or
 * reply sends the upload's id). [changes] tells the view to redraw; failures go to [errorResult].
 */
class ToolbarAttachmentViewModel : ViewModel(), KoinComponent {

    class State {
        var category: AttachmentCategory? = null
        var attachment: UploadTask? = null
    }

    val state = State()
    val changes: PublishSubject<Unit> = PublishSubject.create()
    val errorResult: PublishSubject<Throwable> = PublishSubject.create()

    /** The event the file picker reports this toolbar's pick under. */
    val requestTag = "toolbar_attachment." + UUID.randomUUID()

    private val context: Context by inject()
    private val eventBus: LocalBroadcaster by inject()
    private val uploader: ApiClientHolder by inject()
    private val receiver = eventBus.registerReceiver(requestTag) { data -> onPicked(data as Map<*, *>?) }
    private var upload: Disposable? = null

    private fun onPicked(data: Map<*, *>?) {
        // A cancelled pick reports no file.
        val uri = (data?.get("result") as String?)?.let(Uri::parse) ?: return
        val picked = UploadTask(null, uri, FileUtils.getFileName(context.contentResolver, uri))
        state.attachment = picked
        changes.onNext(Unit)
        upload?.dispose()
        upload = (uploader.upload(uri, state.category ?: AttachmentCategory.message) as Observable<*>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val id = (answer as UploadedAttachmentResponseJson).id ?: answer.attachment?.id
                // Progress answers carry no id yet; an attachment removed meanwhile stays removed.
                if (id != null && state.attachment === picked) state.attachment = picked.copy(attachmentId = id)
            }, { error ->
                if (state.attachment === picked) state.attachment = null
                changes.onNext(Unit)
                errorResult.onNext(error)
            })
    }

    override fun onCleared() {
        upload?.dispose()
        eventBus.unregisterReceiver(receiver)
    }
}

/**
 * The view model of type [T] that the view's screen (the nearest view-model owner of its tree)
 * keeps; null while the view is in no such tree, and looked up again on the next read.
 */
inline fun <reified T : ViewModel> View.viewModels(): Lazy<T?> = ViewTreeViewModelLazy(this, T::class.java)

class ViewTreeViewModelLazy<T : ViewModel>(private val view: View, private val type: Class<T>) : Lazy<T?> {
    private var cached: T? = null

    override val value: T?
        get() = cached ?: view.findViewTreeViewModelStoreOwner()?.let { ViewModelProvider(it)[type] }?.also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
