package app.ui.fileviewer

import io.reactivex.rxjava3.core.Observable

/**
 * The steps of the file viewer's streams that read or change its view model, chosen by [kind]:
 * 0 a refresh gives the state, 1 the state gives its file (none when there is no file), 2 the file
 * is recorded as the one shown, 3 a refresh gives whether there is a file, 4 a change gives whether
 * the file may be downloaded now, 5 that answer is kept in the state.
 */
class FileViewerActions(private val viewModel: UnifiedFileViewerViewModel, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> viewModel.state
        1 -> Observable.fromIterable(listOfNotNull(viewModel.state.file))
        2 -> viewModel.source.value = value as FileDetails
        3 -> Observable.just(viewModel.state.file != null)
        4 -> Observable.just(value == true && viewModel.state.file != null && !viewModel.state.downloadDisabled)
        else -> viewModel.state.downloadDisabled = value != true
    }
}
