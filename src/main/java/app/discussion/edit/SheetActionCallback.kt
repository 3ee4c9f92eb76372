package app.discussion.edit

/**
 * The attachment sheet's sources by [kind]: 1 the camera, 2 an audio file, 3 any file, 4 a picture
 * or video from the gallery. The sheet closes and the picked file is attached.
 */
class SheetActionCallback(private val fragment: DiscussionEditFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissSheet()
        val mimeTypes = when (kind) {
            1 -> arrayOf("image/*")
            2 -> arrayOf("audio/*")
            3 -> arrayOf("*/*")
            else -> arrayOf("image/*", "video/*")
        }
        fragment.pickAttachment(*mimeTypes)
    }
}
