package app.util

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.core.view.drawToBitmap
import java.util.Locale

/** Layout facts and view snapshots the screens share. */
object UiUtils {

    /** Whether the user's language is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** The view as drawn now (for the reveal animation's still frames). */
    @JvmStatic
    fun toBitmap(view: View): Bitmap = view.drawToBitmap()
}
