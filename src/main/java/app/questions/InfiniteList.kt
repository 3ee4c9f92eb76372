package app.questions

import app.ui.fileviewer.FileDetails
import app.ui.units.ExternalUnitFragment
import io.reactivex.rxjava3.core.Observable

/**
 * Steps of the file viewer's streams that need no view model, chosen by [kind]: 13 a callback that
 * ignores what it is given, 14 a file as a stream, 15 the viewer page for a file, 16, 17 and 24 a
 * value passed on as it is.
 */
class InfiniteList(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        13 -> Unit
        14 -> Observable.just(value)
        15 -> ExternalUnitFragment.newInstance(value as FileDetails)
        else -> value
    }
}
