package fileviewer

import androidx.lifecycle.ViewModel
import app.core3.LocalBroadcaster

/** The view model of the file viewer's actions, on the local event bus. */
class FileViewerActionsViewModel(@JvmField val eventBus: LocalBroadcaster) : ViewModel()
