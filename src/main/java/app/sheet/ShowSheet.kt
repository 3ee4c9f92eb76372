package app.sheet

import android.view.View
import android.view.ViewGroup
import app.attachments.LazyViewModelHolder
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetState

/**
 * Shows [content] in a new sheet over the activity's content, with [header]'s view above it, and
 * opens it again as [state] left it. Returns the sheet, or null when no activity holds the view.
 */
fun LazyViewModelHolder.showSheet(
    content: sheet.SheetView,
    header: (() -> View)? = null,
    state: SheetState? = null,
    isScrollable: Boolean = true,
    backgroundColor: Int? = null,
): DefaultSheetView? {
    val context = content.getView().context
    val root = (android.support.v4.media.session.CredentialsOutlines.activityOf(context) as? android.app.Activity)
        ?.findViewById<ViewGroup>(android.R.id.content) ?: return null
    val sheetView = DefaultSheetView(context)
    sheetView.forceDisallowTouchEvents = !isScrollable
    backgroundColor?.let { sheetView.setSheetBackgroundTint(it) }
    val top = header?.invoke()
    val body = if (top == null) content else ViewSheet(android.widget.LinearLayout(context).apply {
        orientation = android.widget.LinearLayout.VERTICAL
        addView(top)
        (content.getView().parent as? ViewGroup)?.removeView(content.getView())
        addView(content.getView())
    })
    sheetView.setContent(body)
    root.addView(sheetView)
    sheetView.isShowing = true
    sheetView.onShown()
    if (state != null) sheetView.binding.scrollView.let { scroll -> scroll.post { scroll.scrollTo(0, state.scrollY) } }
    return sheetView
}

/** Shows the view [content] makes in a new sheet (see the other [showSheet]). */
fun LazyViewModelHolder.showSheet(
    content: () -> View,
    backgroundColor: Int? = null,
    state: SheetState? = null,
): DefaultSheetView? = showSheet(ViewSheet(content()), null, state, true, backgroundColor)

/** Hides [sheet] when one is shown. */
fun hide(sheet: DefaultSheetView?, animate: Boolean = true): Boolean = sheet?.hide(animate) ?: false

/** A sheet's content that is a ready view. */
class ViewSheet(private val view: View) : sheet.SheetView {
    override fun getView(): View = view

    override fun bindView(sheet: DefaultSheetView) {}

    override fun onStateChanged(sheet: DefaultSheetView) {}
}
