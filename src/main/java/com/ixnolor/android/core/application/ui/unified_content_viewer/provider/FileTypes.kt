package com.ixnolor.android.core.application.ui.unified_content_viewer.provider

/** File extensions by kind of content, as UriType tells them apart. */
object FileTypes {
    val picturesFileTypes = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "svg")
    val videosFileTypes = listOf("mp4", "m4v", "mov", "webm", "mkv", "3gp", "avi")
    val audiosFileTypes = listOf("mp3", "m4a", "aac", "wav", "ogg", "oga", "flac")
    val pdfFileTypes = listOf("pdf")
    val msDocFileTypes = listOf("doc", "docx", "xls", "xlsx", "ppt", "pptx")

    /** True when the file the URL links to (query and fragment left aside) has one of the extensions. */
    fun listFrom(url: String, types: List<String>): Boolean {
        val path = url.substringBefore('?').substringBefore('#')
        val name = path.substringAfterLast('/')
        if (!name.contains('.')) return false
        return types.contains(name.substringAfterLast('.').lowercase())
    }
}
