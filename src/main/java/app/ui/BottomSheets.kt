@file:JvmName("BottomSheets")

package app.ui

import android.graphics.drawable.Drawable
import app.attachments.LazyViewModelHolder
import app.database.migrations.DatabaseMigrations
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetHeader
import sheet.SheetState
import sheet.SheetView
import ui.sheet.SheetAnimator

/** Shows [content] under [header] in a bottom sheet, each setting as given (no defaults applied). */
fun showBottomSheet(
    presenter: LazyViewModelHolder,
    content: SheetView,
    header: SheetHeader?,
    background: Drawable?,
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
): DefaultSheetView? = DatabaseMigrations.obtainSheetView(
    presenter, content, header, background, backgroundTint, overlayOpacity, bottomPaddingOverride, margin,
    maxWidth, sheet, state, fullWidth, forceFullHeight, animator, closeButtonEnabled, forceDisallowTouchEvents,
    isDefaultBackground, 0
)
