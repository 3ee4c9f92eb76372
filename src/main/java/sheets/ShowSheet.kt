/*
 * Two overloads show a bottom sheet. The first passes every argument on to
 * DatabaseMigrations.obtainSheetView, turning a background color int into a ColorDrawable, while a
 * null color stays null. The second builds a view from a lambda, wraps it as a SheetView and calls
 * the first. Both return whatever obtainSheetView returns, null included. The mask bits reach
 * obtainSheetView unchanged, so that call decides what they mean.
 */
package sheets

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.attachments.LazyViewModelHolder
import app.database.migrations.DatabaseMigrations
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetHeader
import sheet.SheetState
import sheet.SheetView
import ui.sheet.SheetAnimator

/**
 * Shows [content] under [header] in a bottom sheet through the app's sheet presenter
 * ([DatabaseMigrations.obtainSheetView]); a [backgroundColor] fills the sheet's background, and
 * [mask] tells which arguments take their defaults there.
 */
fun showSheet(
    contract: LazyViewModelHolder,
    content: SheetView,
    header: SheetHeader?,
    backgroundColor: Int?,
    backgroundTint: Int?,
    overlayOpacity: Float,
    bottomPaddingOverride: Int?,
    margin: Float,
    maxWidth: Float?,
    sheet: DefaultSheetView?,
    state: SheetState?,
    fullWidth: Boolean,
    forceFullHeight: Boolean,
    animator: SheetAnimator?,
    closeButtonEnabled: Boolean,
    forceDisallowTouchEvents: Boolean,
    isDefaultBackground: Boolean,
    mask: Int,
): DefaultSheetView? = DatabaseMigrations.obtainSheetView(
    contract, content, header, backgroundColor?.let(::ColorDrawable), backgroundTint, overlayOpacity,
    bottomPaddingOverride, margin, maxWidth, sheet, state, fullWidth, forceFullHeight, animator,
    closeButtonEnabled, forceDisallowTouchEvents, isDefaultBackground, mask
)

/** Shows the view that [content] builds as a sheet's content, as [showSheet] above. */
fun showSheet(
    contract: LazyViewModelHolder,
    content: () -> View,
    header: SheetHeader?,
    backgroundColor: Int?,
    backgroundTint: Int?,
    overlayOpacity: Float,
    bottomPaddingOverride: Int?,
    margin: Float,
    maxWidth: Float?,
    sheet: DefaultSheetView?,
    state: SheetState?,
    fullWidth: Boolean,
    forceFullHeight: Boolean,
    animator: SheetAnimator?,
    closeButtonEnabled: Boolean,
    forceDisallowTouchEvents: Boolean,
    isDefaultBackground: Boolean,
    mask: Int,
): DefaultSheetView? {
    // The lambda runs once, right away and before anything is shown, so this one view instance is
    // the one placed in the sheet.
    val view = content()
    // Wraps the view with callbacks that do nothing when it is placed in the sheet or when the
    // sheet shows or hides.
    val viewContent = object : SheetView {
        override fun getView(): View = view
        override fun bindView(sheet: DefaultSheetView) = Unit
        override fun onStateChanged(sheet: DefaultSheetView) = Unit
    }
    // Every other argument, mask included, passes through unchanged; only the content becomes the
    // wrapper.
    return showSheet(
        contract, viewContent, header, backgroundColor, backgroundTint, overlayOpacity, bottomPaddingOverride,
        margin, maxWidth, sheet, state, fullWidth, forceFullHeight, animator, closeButtonEnabled,
        forceDisallowTouchEvents, isDefaultBackground, mask
    )
}
