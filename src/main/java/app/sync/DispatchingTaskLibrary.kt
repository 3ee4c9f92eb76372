/*
 * Library branches of app.sync.DispatchingTask (an R8-merged class), moved here unchanged. Out of the build: the
 * real libraries are built. Instabug bug-report draft, screenshot capture chain and view masking, encrypted
 * SharedPreferences tasks and task execution (execute), event logging (run 1), bug-reporting call (run 11);
 * Media3 AnalyticsListener onLoadError dispatch; and their constructors.
 */
package app.sync

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Pair
import android.view.View
import app.audio.WaveformRepository
import app.bug.BugReportDraft
import app.bug.steps.UserStepsRecording
import app.capture.AttachmentFiles
import app.capture.PrivateViewMasker
import app.data.remote.AttachmentUploader
import app.data.remote.UnitStateTransform
import app.data.store.CallCanceller
import app.data.store.MessageStore
import app.data.store.RealmTaskWrapper
import app.data.store.RealmWriteTask
import app.data.store.RecentSearchStore
import app.data.realm.exec.RealmExecutor
import app.data.upload.UriRequestBody
import app.diagnostics.ExecutionDiagnostics
import app.executor.Executable
import app.executor.ExecutionAbortedException
import app.executor.ExecutionSkippedException
import app.executor.ReturnableExecutable
import app.files.AttachmentDirectories
import app.logging.actions.LoggedAction
import app.logging.events.EventLogger
import app.logging.file.FileLogger
import app.logging.tasks.LogEventTask
import app.media.analytics.PlaybackAnalyticsListener
import app.media.analytics.PlaybackEventTime
import app.media.source.LoadEventDetails
import app.media.source.MediaLoadInfo
import app.media.util.ListenerEvent
import app.model.LearningUnit
import app.net.HttpRequests
import app.net.callbacks.UploadResponseCallback
import app.prefs.EncryptedEditor
import app.prefs.EncryptedPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.disposables.ActionDisposable
import app.rx.functions.TaskAction
import app.rx.functions.ValueConsumer
import app.rx.mapping.ValueMapper
import app.rx.operators.CreateSingle
import app.rx.operators.MappedSingle
import app.rx.operators.ScheduledSingle
import app.rx.operators.SingleEmitterImpl
import app.rx.schedulers.BackgroundSchedulers
import app.rx.single.SingleSource
import app.rx.single.SingleSubscriber
import app.rx.single.TaskScheduler
import app.screenshot.ScreenshotCaptor
import app.screenshot.ViewRenderer
import app.screenshot.bitmap.BitmapMapper
import app.screenshot.steps.CaptorMapper
import app.security.PreferenceCipher
import app.settings.SettingsManager
import app.settings.SettingsStore
import app.stream.EventStream
import app.stream.ObservableSubscriber
import app.text.RegexFinder
import app.util.content.ContentResolvers
import app.util.threads.ThreadAsserts
import app.video.VideoEmbedResult
import com.instabug.bug.BugReporting
import com.instabug.bug.n_2
import com.instabug.library.Feature
import com.instabug.library.x_2
import com.instabug.library.model.Attachment
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadCompleted
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadTask
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloaderImpl
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Action
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.LinkedHashSet
import java.util.regex.Pattern
import kotlin.text.RegexOption
import linc.com.amplituda.AmplitudaResult
import linc.com.amplituda.callback.AmplitudaSuccessListener
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Packs several unrelated callbacks into one class whose behavior is picked by an integer mode and
 * three untyped slots, first, second and third, that each branch casts to the types it needs. The
 * screenshot path starts in apply with mode 7, which chains a mode 8 instance (subscribe,
 * preparing a Canvas over the bitmap and recording view visibilities) and a mode 9 instance
 * (apply's other branch, drawing the root view and masking private views), handing each stage a
 * scheduler. execute serves encrypted preference writes and reads in modes 14 to 16 and its
 * default branch, plus a guarded task run in mode 6. run logs an event or calls BugReporting,
 * accept attaches recorded user steps to a report, and dispatch forwards a playback load error;
 * whichever entry point is called, the slots must hold what that branch casts, or a
 * ClassCastException is thrown.
 */
class DispatchingTaskLibrary : ValueConsumer, ValueMapper, ListenerEvent, ReturnableExecutable, Action, SingleOnSubscribe<Any> {
    /**
     * Selects the branch inside apply, execute and run; accept, dispatch and subscribe ignore it
     * and always read the slots the same way.
     */
    val mode: Int
    /**
     * The meaning of first, second and third changes with mode, so the constructors must fill them
     * in the order the matching branch reads them.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    override fun accept(value: Any?) {
        val reporter = first as n_2
        val report = second as BugReportDraft
        val context = third as Context
        val recording = value as UserStepsRecording
        val uri = recording.uri
        // With no recording URI nothing happens: no attachment is added and the reporter is not
        // given the report.
        if (uri != null) {
            // The recording is first copied into the report's own attachment directory, and the
            // path returned by the copy is parsed back into a Uri, so the attachment points at the
            // copy rather than the original file.
            report.addAttachment(
                Uri.parse(AttachmentFiles.copy(context, uri.path, AttachmentDirectories.forReport(context, report.id))),
                Attachment.Type.VISUAL_USER_STEPS,
                recording.isEncrypted
            )
            reporter.a_3 = report
        }
    }

    /**
     * Mode 7 builds the whole capture pipeline; every other mode is treated as the rendering stage
     * created here with mode 9.
     */
    override fun apply(value: Any?): Any? {
        when (mode) {
            7 -> {
                val captor = value as ScreenshotCaptor
                val viewIds = second as IntArray?
                val bitmap = first as Bitmap?
                val drawTask = DispatchingTaskLibrary(captor, bitmap, viewIds, 8)
                // The Canvas preparation is paired with the main-thread scheduler because it reads
                // the captor's root view.
                val created: ScheduledSingle = CreateSingle(0, drawTask).moveTo(AndroidSchedulers.mainThread())
                val captorMapper = CaptorMapper(21, captor)
                val mapped: SingleSource = MappedSingle(created, captorMapper, 1)
                val background: TaskScheduler = BackgroundSchedulers.shared
                val movedToBackground: ScheduledSingle = mapped.moveTo(background)
                // Mode 9 makes this instance reach the else branch below, with the Activity in
                // second and the bitmap in third.
                val renderTask = DispatchingTaskLibrary(captor, third as Activity?, bitmap, 9)
                val backOnMain: ScheduledSingle =
                    MappedSingle(movedToBackground, renderTask, 1).moveTo(AndroidSchedulers.mainThread())
                val bitmapMapper = BitmapMapper(22, bitmap)
                // The chain is returned unsubscribed; nothing is drawn until a caller subscribes
                // to it.
                return MappedSingle(backOnMain, bitmapMapper, 1).startOn(background)
            }

            else -> {
                // Expects a Pair of a Canvas and a HashMap, the shape subscribe emits.
                val pair = value as Pair<*, *>
                ViewRenderer.draw((first as ScreenshotCaptor).rootView, pair.first as Canvas)
                SettingsManager.getInstance()
                // Masking runs after the root view is drawn, so masked regions are painted over
                // the finished render in the bitmap.
                if (SettingsStore.get().maskingEnabled) {
                    PrivateViewMasker.mask(second as Activity, third as Bitmap)
                }
                // Returns the visibility map instead of the bitmap, so the next stage receives the
                // views' recorded visibility values.
                return pair.second as HashMap<*, *>
            }
        }
    }

    /**
     * Casts the slots without checking mode, so it only works on an instance built by the
     * five-argument constructor or with the same slot types.
     */
    override fun dispatch(listener: Any?) {
        (listener as PlaybackAnalyticsListener).onLoadError(
            first as PlaybackEventTime,
            second as MediaLoadInfo,
            third as IOException
        )
    }

    override fun execute(): Any? {
        when (this.mode) {
            // Runs the wrapped task and, on any exception, reports it under the given name and
            // returns the fallback value held in third instead.
            6 -> {
                val task = second as ReturnableExecutable
                val name = first as String
                try {
                    ExecutionDiagnostics.prepare()
                    ExecutionDiagnostics.begin()
                    return task.execute()
                } catch (e: ExecutionAbortedException) {
                    ExecutionDiagnostics.reportAborted(name)
                } catch (e: ExecutionSkippedException) {
                    ExecutionDiagnostics.reportSkipped(name)
                } catch (e: Exception) {
                    ExecutionDiagnostics.reportFailure(name, e)
                }
                return third as Serializable?
            }

            14 -> {
                val prefs = third as EncryptedEditor
                x_2.h()
                val state = x_2.e()
                val enabled = Feature.State.ENABLED
                val editor = prefs.editor
                val value = first as String?
                val key = second as String?
                if (state == enabled) {
                    val encrypted = PreferenceCipher.encrypt(1, value)
                    if (encrypted != null) {
                        editor.putString(key, encrypted)
                    } else {
                        editor.putString(key, value)
                    }
                } else {
                    editor.putString(key, value)
                }
                // Returns the wrapper itself rather than the inner editor, so callers keep working
                // through EncryptedEditor.
                return prefs
            }

            15 -> {
                val prefs = third as EncryptedEditor
                x_2.h()
                val state = x_2.e()
                val enabled = Feature.State.ENABLED
                val editor = prefs.editor
                val values = second as Set<String>?
                val key = first as String?
                if (state == enabled) {
                    // LinkedHashSet keeps the input order, and each value whose encryption returns
                    // null is added unencrypted.
                    val encryptedValues: MutableSet<String> = LinkedHashSet()
                    if (values != null) {
                        for (value in values) {
                            val encrypted = PreferenceCipher.encrypt(1, value)
                            if (encrypted != null) {
                                encryptedValues.add(encrypted)
                                continue
                            }
                            encryptedValues.add(value)
                        }
                    }
                    // With encryption enabled a null input set is stored as an empty set; with it
                    // disabled the given set, null included, is passed through unchanged.
                    editor.putStringSet(key, encryptedValues)
                } else {
                    editor.putStringSet(key, values)
                }
                return prefs
            }

            16 -> {
                val prefs = third as EncryptedPreferences
                // The default value is also passed through decryption when the key is missing, and
                // a null decryption result leaves the stored text as it was.
                var stored = prefs.preferences.getString(first as String?, second as String?)
                x_2.h()
                if (x_2.e() == Feature.State.ENABLED) {
                    val decrypted = PreferenceCipher.decrypt(1, stored)
                    if (decrypted != null) {
                        stored = decrypted
                    }
                }
                return stored
            }

            else -> {
                val prefs = second as EncryptedPreferences
                var stored: Iterable<String>? =
                    prefs.preferences.getStringSet(first as String?, third as Set<String>?)
                val decryptedValues = LinkedHashSet<String>()
                x_2.h()
                // When the state is ENABLED a missing set comes back as an empty set rather than
                // null; otherwise the stored set, or the default, is returned as read.
                if (x_2.e() == Feature.State.ENABLED) {
                    if (stored != null) {
                        for (value in stored) {
                            val decrypted = PreferenceCipher.decrypt(1, value)
                            if (decrypted != null) {
                                decryptedValues.add(decrypted)
                                continue
                            }
                            decryptedValues.add(value)
                        }
                    }
                    stored = decryptedValues
                }
                return stored
            }
        }
    }

    /**
     * General constructor used by the modes that have no dedicated constructor; the caller is
     * responsible for putting each argument in the slot its mode reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a mode 15 string-set write, with the key in first, the values in second and the
     * editor in third.
     */
    constructor(values: Set<*>?, editor: EncryptedEditor?, key: String?) {
        this.mode = 15
        this.second = values
        this.third = editor
        this.first = key
    }

    /**
     * Builds a mode 16 string read, with the key in first, the default in second and the
     * preferences in third.
     */
    constructor(preferences: EncryptedPreferences?, key: String?, defaultValue: String?) {
        this.mode = 16
        this.third = preferences
        this.first = key
        this.second = defaultValue
    }

    /**
     * Builds a mode 18 instance whose slots match dispatch: event time, load info and error, in
     * that order.
     */
    constructor(
        eventTime: PlaybackEventTime?,
        loadEventDetails: LoadEventDetails?,
        mediaLoadInfo: MediaLoadInfo?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        this.mode = 18
        this.first = eventTime
        this.second = mediaLoadInfo
        this.third = error
    }

    override fun run() {
        // Only modes 1 and 11 do anything here; any other mode returns without effect.
        when (mode) {
            1 -> {
                val key = first as String
                val logger = second as EventLogger
                val logTask = LogEventTask(key, 1)
                val loggedAction = LoggedAction(logger, logTask, 0)
                // The stack trace held in third is passed along with the logEvent() label, so the
                // log entry records the call site captured when this instance was built.
                EventLogger.logWithTrace(third as Array<StackTraceElement>, "logEvent()", logTask, loggedAction)
                return
            }

            11 -> {
                val message = third as String
                BugReporting.l(first as String, second as String, message)
                return
            }

        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val captor = first as ScreenshotCaptor
        // 2 is the window's dim-behind flag
        val dimFlag = captor.windowParams.flags and 2
        val bitmap = second as Bitmap
        if (dimFlag == 2) {
            Canvas(bitmap).drawARGB((captor.windowParams.dimAmount * 255.0f).toInt(), 0, 0, 0)
        }
        val canvas = Canvas(bitmap)
        // The translation shifts later drawing by the window's left and top offsets, so the root
        // view lands where the window sits inside the bitmap.
        canvas.translate(captor.left.toFloat(), captor.top.toFloat())
        val visibilities = HashMap<View, Int>()
        val viewIds = third as IntArray?
        if (viewIds != null) {
            for (viewId in viewIds) {
                val view: View? = captor.rootView.findViewById(viewId)
                if (view != null) {
                    visibilities[view] = view.visibility
                }
            }
        }
        emitter.onSuccess(Pair(canvas, visibilities))
    }
}
