package app.ui.fileviewer

/** A file to open in the viewer, as a link or a search result gives it (see DatabaseMigrations.parseRequest). */
class FileViewerRequest(url: String, name: String) : FileDetails(url, name)
