package app.ui.fileviewer

/** A file the viewer opens: its address and the name shown on the toolbar. */
data class FileViewerRequest(@JvmField val url: String, @JvmField val name: String)
