package fileviewer

import app.core.LocalBroadcaster
import app.ui.events.CallbackDispatcher
import app.ui.fileviewer.FileDetails
import app.ui.fileviewer.FileViewerPermissionHandler
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference

/**
 * The file viewer's model: the file shown and how its viewer is laid out, kept across the views,
 * and the answer to the storage permission, which arrives as a broadcast on [fileEvent].
 */
class FileViewerActionsViewModel(private val broadcaster: LocalBroadcaster) : FileViewerPermissionHandler() {

    class ViewerLayout(var fullscreen: Boolean, var height: Int?)

    class State {
        var file: FileDetails? = null
        var viewerLayout: ViewerLayout? = null
        /** Set when the user is sent to the app's settings; the download is tried again on return. */
        var permissionPending = false
        var downloadDisabled = false
    }

    val state = State()

    class Source {
        @JvmField
        var value: ViewerSource? = null
    }

    /** The file shown, once the viewer has it. */
    @JvmField
    val source = Source()

    val fileEvent = "FILE_VIEWER_STORAGE_PERMISSION"

    /** A granted storage permission: the download the user asked for can start. */
    val viewerEvents: Observable<Boolean> = resultSubject.filter { it }

    private val receiver = broadcaster.registerReceiver(fileEvent, CallbackDispatcher(WeakReference(this), 25))

    fun setSource(file: FileDetails) {
        state.file = file
    }

    override fun onCleared() {
        broadcaster.unregisterReceiver(receiver)
    }
}
