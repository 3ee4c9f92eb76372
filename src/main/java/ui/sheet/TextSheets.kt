package ui.sheet

import android.content.Context

/**
 * A sheet that shows the page at [url] as a link, under the names the test screen gives; [id] and
 * [hidePadding] take the sheet's defaults.
 */
fun TextSheetView(url: String, context: Context, id: String?, hidePadding: Boolean): TextSheetView =
    TextSheetView(url, context, "", true, 0)
