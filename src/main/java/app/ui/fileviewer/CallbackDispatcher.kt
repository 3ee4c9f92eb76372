package app.ui.fileviewer

import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import java.lang.ref.WeakReference

/**
 * What the file viewer does with its streams' values, chosen by [kind]: 0 the video viewer's
 * subtitles were switched, so its container is laid out again; 1 a viewer is shown; 2 the download
 * button is enabled or not; 3 the storage permission was granted, so the download starts. The
 * fragment is held weakly, and nothing happens once it is gone.
 */
class CallbackDispatcher(fragment: UnifiedFileViewerFragment, private val kind: Int) : (Any) -> Unit {
    private val target = WeakReference(fragment)

    override fun invoke(value: Any) {
        val fragment = target.get() ?: return
        when (kind) {
            0 -> fragment.binding.viewerContainer.requestLayout()
            1 -> fragment.showViewer(value as AbstractUnitFragment)
            2 -> fragment.setDownloadEnabled(value as Boolean)
            else -> fragment.downloadFile()
        }
    }
}
