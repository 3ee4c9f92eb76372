package app.ui.dialogs

import androidx.fragment.app.DialogFragment
import app.attachments.AndroidUtilImpl
import app.ui.DialogButton
import app.ui.fileviewer.UnifiedFileViewerFragment
import org.koin.android.ext.android.getKoin

/**
 * Handles a tap on a dialog button (kind 13: the file viewer's storage permission dialog). The
 * dialog closes; "ButtonAppSettings" opens the app's settings, and the download is tried again
 * when the viewer resumes.
 */
class DialogButtonHandler(private val kind: Int, private val fragment: UnifiedFileViewerFragment) : (Any?, Any?) -> Unit {
    override fun invoke(dialog: Any?, button: Any?) {
        (dialog as? DialogFragment)?.dismiss()
        if ((button as? DialogButton)?.tag == "ButtonAppSettings") {
            fragment.viewModel.state.permissionPending = true
            fragment.getKoin().get<AndroidUtilImpl>().openAppSettings()
        }
    }
}
