package files

import android.content.Context
import android.text.format.Formatter
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson

/** A file shared with the user that a search found: its name, where it is, and its course. */
class SearchResultItem(private val json: SharedFileJson) {

    @JvmField
    val id: Int = json.id

    @JvmField
    val name: String = json.name.orEmpty()

    /** The title its row shows: the file's name. */
    @JvmField
    val title: String = name

    /** The file's address on the server. */
    @JvmField
    val path: String? = json.url

    /** The file's course and size, as its row shows them. */
    fun getSubtitle(context: Context): String =
        listOfNotNull(json.courseName, json.size?.let { Formatter.formatShortFileSize(context, it) }).joinToString(" · ")
}
