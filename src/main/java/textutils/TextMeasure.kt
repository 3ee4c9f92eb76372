package textutils

import android.view.ContextThemeWrapper
import app.helpers.AppHelpers

/** The width [text] takes on one line in this context's text style (0 for no text). */
fun ContextThemeWrapper.measureTextWidth(text: String?): Int =
    if (text == null) 0 else AppHelpers.measureTextWidth(this, text)
