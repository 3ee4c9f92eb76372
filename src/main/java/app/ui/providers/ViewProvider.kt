package app.ui.providers

import android.view.View
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetView

/** A sheet's content that is a ready view ([kind] 1). */
class ViewProvider(private val kind: Int, private val content: View) : SheetView {
    override fun getView(): View = content

    override fun bindView(sheet: DefaultSheetView) = Unit

    override fun onStateChanged(sheet: DefaultSheetView) = Unit
}
