package discussion.reply

import app.attachments.AndroidUtilImpl
import app.ui.fileviewer.UnifiedFileViewerFragment
import fileviewer.FileViewerActionsViewModel
import org.koin.android.ext.android.getKoin

/** The file viewer's members that its permission dialog's buttons reach (CallbackDispatcher kind 13). */
internal fun UnifiedFileViewerFragment.getViewModel(): FileViewerActionsViewModel = viewModel

/** The storage permission request: whether the user was sent to the app's settings. */
internal val FileViewerActionsViewModel.permissionRequest: FileViewerActionsViewModel.State get() = state

internal var FileViewerActionsViewModel.State.openedSettings: Boolean
    get() = permissionPending
    set(value) {
        permissionPending = value
    }

/** The helper that opens the app's settings page. */
internal val UnifiedFileViewerFragment.linkChecker: Lazy<AndroidUtilImpl>
    get() = lazyOf(getKoin().get<AndroidUtilImpl>())
