package app.ui.fileviewer

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/** A view model that asks for a permission and hears the answer (true when it was granted). */
abstract class FileViewerPermissionHandler : ViewModel() {
    @JvmField
    val resultSubject: PublishSubject<Boolean> = PublishSubject.create()
}
