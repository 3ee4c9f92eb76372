package fileviewer

/** What the file viewer shows, found again by [id] (the viewer's fragment tag is made from it). */
open class ViewerSource(@JvmField val id: Any?)
