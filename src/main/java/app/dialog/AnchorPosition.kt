package app.dialog

/**
 * Where a picker opens: the top-left corner of the view it belongs to, relative to the activity's
 * content view, and that view's width.
 */
data class AnchorPosition(val x: Int, val y: Int, val width: Int)
