/*
 * Runs one of several jobs chosen by an integer mode, using three untyped argument slots whose
 * meaning changes per mode. As an ObservableOnSubscribe it can find an embedded player URL in HTML
 * and fetch its config, write a message folder or recent searches through Realm, or upload an
 * attachment as multipart form data. As an Amplituda success listener it normalizes waveform
 * amplitudes, caches them and emits them. As an Action it records a finished unit download and
 * starts the next one.
 */
package app.sync

import app.messages.MessageRepository
import app.network.AttachmentUploadBody
import app.util.BaseUtils.Companion.findRegexGroup
import files.FileUtils
import common.SearchState
import io.reactivex.rxjava3.disposables.Disposable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Pair
import android.view.View
import attachments.DomainMapper as WaveformRepository
import app.messages.DispatchFunction as UnitStateTransform
import app.sync.tasks.ActionModeCompat as MessageStore
import database.UnitWriteTask as RealmTaskWrapper
import app.sync.tasks.SyncRealmAction as RealmWriteTask
import app.sync.tasks.ProfileRepository as RecentSearchStore
import app.net.callbacks.UploadResponseCallback
import database.RealmExecutor
import logging.AppLogger
import app.core.LogAdapter as FileLogger
import app.data.realm.RealmUnitDownload as LearningUnit
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import threading.ThreadGuard as ThreadAsserts
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadCompleted
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload as DownloadTask
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader as UnitContentDownloaderImpl
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File
import java.util.regex.Pattern
import kotlin.text.RegexOption
import linc.com.amplituda.AmplitudaResult
import linc.com.amplituda.callback.AmplitudaSuccessListener
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Multi-purpose task; [mode] selects which job the callbacks perform on the stored arguments.
 */
class DispatchingTask : ObservableOnSubscribe<Any>, AmplitudaSuccessListener<Any>, Action {
    /**
     * Branch selector: subscribe handles 0, 2, 3 and everything else as an upload, onSuccess
     * handles 4 and everything else, and run ignores it.
     */
    val mode: Int
    /**
     * The three argument slots hold different types per mode and are cast at use, so a wrong
     * combination fails with ClassCastException only when the callback runs.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(mode: Int, third: Any?, first: String?, second: String?) {
        // Fields are set by name, so each constructor's parameter order only changes the call-site
        // order, not which slot gets which value.
        this.mode = mode
        this.first = first
        this.third = third
        this.second = second
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val extra = third
        val secondArg = second
        val firstArg = first
        when (mode) {
            0 -> {
                val html = firstArg as String
                val host = Pattern.quote("vimeo.com")
                // Captures group 1, the src attribute value containing the quoted host, allowing
                // backslash-escaped quotes around it, ignoring case and letting dots match
                // newlines.
                var src = html.findRegexGroup(
                    "src\\s*=\\s*\\\\?[\"']([^\"']*?" + host + "[^\"']*?)\\\\?[\"']",
                    1,
                    setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
                )
                // A missing match is treated like an empty match.
                if (src == null) {
                    src = ""
                }
                if (src.length == 0) {
                    // No player URL: emit a SearchState with null and complete at once.
                    emitter.onNext(SearchState(null))
                    emitter.onComplete()
                } else {
                    val resolver = extra as SyncCoordinator
                    val configUrl = SyncCoordinator.configUrlFor(src)
                    val referrer = resolver.settings.referrer()
                    val videoId = secondArg as String
                    val request = Request.Builder().url(configUrl).header("Referer", referrer).build()
                    // The emitter goes to the callback, so this branch does not emit or complete
                    // here.
                    resolver.client.newCall(request).enqueue(VideoConfigCallback(videoId, resolver, referrer, emitter))
                }
                return
            }

            2 -> {
                val folderId = secondArg as Int?
                val folder = extra as MessageFolder
                val store = firstArg as MessageStore
                // The folder id may be null; the trailing 1 is passed through to the write task
                // unchanged.
                RealmExecutor.execute(RealmWriteTask(store, folderId, folder, emitter, 1))
                return
            }

            3 -> {
                val searches = extra as List<*>
                val store = firstArg as RecentSearchStore
                val searchContext = secondArg as RecentSearchContext
                val writeTask = RealmWriteTask(store, searchContext, emitter, searches, 2)
                // The check runs before the write is scheduled, so a call from the main thread
                // fails before any work is queued.
                ThreadAsserts.notOnMainThread("Tried to perform Realm write on the Main Thread!")
                RealmExecutor.execute(RealmTaskWrapper(writeTask, 0))
                return
            }

            else -> {
                val uploader = firstArg as MessageRepository
                val context = uploader.context
                val contentResolver = context.contentResolver
                val uri = secondArg as Uri
                val fileName = FileUtils.getFileName(contentResolver, uri)
                // The request body is given the emitter, so it can report to the same subscriber
                // while the upload is streamed.
                val requestBody = AttachmentUploadBody(uri, context, emitter)
                val part = MultipartBody.Part.createFormData("attachment", fileName, requestBody)
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(part)
                    .build()
                // Appends the endpoint to the base URL, for example base "api/" and category text
                // "IMAGE" give "api/uploadattachment/type:IMAGE".
                val url = (
                    uploader.networkParameters.url +
                    "uploadattachment/type:{category}".replace(
                        "{category}",
                        (extra as AttachmentCategory).toString(),
                        false
                    )
                )
                val request = Request.Builder()
                    .post(body)
                    .url(url)
                    .build()
                val client = uploader.okHttpProvider.lazyJson.value as OkHttpClient
                val call = client.newCall(request)
                // The callback completes the request asynchronously, and the disposable below lets
                // disposal cancel it.
                call.enqueue(UploadResponseCallback(uploader, emitter, request))
                // Cancel the HTTP call when the subscriber disposes
                emitter.setDisposable(Disposable.fromAction(call::cancel))
                return
            }
        }
    }

    /**
     * Both branches normalize the list in place, cache it and emit that same list object; they
     * differ only in which slot holds the repository and which gives the cache key, and neither
     * completes the emitter.
     */
    override fun onSuccess(result: AmplitudaResult<Any>) {
        when (mode) {
            4 -> {
                val amplitudes = result.amplitudesAsList() as MutableList<Int>
                val repository = first as WaveformRepository
                WaveformRepository.normalize(amplitudes)
                // Mode 4 keys the cache by the File's path.
                repository.cache.put((second as File).path, amplitudes)
                (third as ObservableEmitter<Any>).onNext(amplitudes)
                return
            }

            else -> {
                val amplitudes = result.amplitudesAsList() as MutableList<Int>
                val repository = second as WaveformRepository
                WaveformRepository.normalize(amplitudes)
                // Other modes key the cache by the string in the first slot.
                repository.cache.put(first as String, amplitudes)
                (third as ObservableEmitter<Any>).onNext(amplitudes)
                return
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(second: Any?, first: String?, third: Any?, mode: Int) {
        this.mode = mode
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * The single else branch means every mode performs the download-completion steps.
     */
    override fun run() {
        when (mode) {
            else -> {
                val downloader = first as UnitContentDownloaderImpl
                val logger: AppLogger = downloader.logger
                val task = second as DownloadTask
                val message = "\u2705 COMPLETED -> " + task
                (logger as FileLogger).debug(message, "UnitContentDownloader")
                // Unit state is changed through a transform built with code 3 and the task before
                // any event is sent.
                val stateTransform = UnitStateTransform(3, task)
                val unit = third as LearningUnit
                downloader.updateUnit(unit, stateTransform)
                val events = downloader.events
                // With no event stream the completion event is skipped, but finishing and starting
                // the next download still happen.
                if (events != null) {
                    events.onNext(DownloadCompleted(unit, task))
                }
                // The unit's download key is finished before the downloader is asked to begin
                // another download.
                downloader.finish(unit.downloadKey())
                downloader.startNext()
                return
            }
        }
    }
}
