package app.ui.fileviewer

/** The file viewer's model under the name its fragment uses. */
typealias UnifiedFileViewerViewModel = fileviewer.FileViewerActionsViewModel
