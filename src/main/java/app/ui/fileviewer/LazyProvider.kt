package app.ui.fileviewer

import app.attachments.AndroidUtilImpl
import app.callback.Router
import app.dialog.AlertDialogState
import app.notifications.NotificationPresenter
import localserver.LocalWebServerManager
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The file viewer's dependencies, made on first use, chosen by [kind]: 0 the router, 1 the local
 * web server, 2 the dialogs, 3 the platform helper, 4 the notifications, 5 the view model.
 */
class LazyProvider(private val fragment: UnifiedFileViewerFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoin().get<Router>()
        1 -> fragment.getKoin().get<LocalWebServerManager>()
        2 -> fragment.getKoin().get<AlertDialogState>()
        3 -> fragment.getKoin().get<AndroidUtilImpl>()
        4 -> fragment.getKoin().get<NotificationPresenter>()
        else -> fragment.getViewModel<UnifiedFileViewerViewModel>()
    }
}
