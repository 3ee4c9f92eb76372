package app.ui.fileviewer

import androidx.activity.result.ActivityResultLauncher
import app.attachments.AndroidUtilImpl
import app.base.BaseFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.units.video.UnitVideoAndAudioFragment

/** The screen's subscriptions, ended with its view. */
val BaseFragment.disposables: CompositeDisposable
    get() = compositeDisposable

/** Asks for one permission through the launcher MainActivity registers. */
class PermissionLauncher(private val launcher: ActivityResultLauncher<Array<String>>) {
    fun launch(permission: String) = launcher.launch(arrayOf(permission))
}

/** Null until MainActivity has registered its permission launcher. */
val AndroidUtilImpl.permissionLauncher: PermissionLauncher?
    get() = permissionsLauncher?.let(::PermissionLauncher)

/** A file viewer screen for [file], as links and search results open it. */
fun UnifiedFileViewerFragment.Companion.newInstance(file: FileDetails) = UnifiedFileViewerFragment().apply {
    argumentsSetup = { viewModel.setSource(file) }
}

/** Tells the file viewer when the video viewer's subtitles are switched. */
var UnitVideoAndAudioFragment.subtitleSubject: (Any) -> Unit
    get() = subtitleListener ?: {}
    set(value) { subtitleListener = value }
