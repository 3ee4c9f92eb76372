package app.ui.fileviewer

import fileviewer.ViewerSource

/** A file the viewer shows: its address and the name it is saved under. */
open class FileDetails(val url: String, val name: String) : ViewerSource(url)
