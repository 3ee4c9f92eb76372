package messages

import android.content.Context

/** The app's string resources, for view models that hold no context of their own. */
class StringProvider(private val context: Context) {

    fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
