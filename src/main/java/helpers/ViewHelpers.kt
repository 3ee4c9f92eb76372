/*
 * Gives screens two helpers that hand their work to DatabaseMigrations. progressPercentages calls
 * its toProgressPercentages extension on the given stats. showSheet passes its eighteen arguments
 * on unchanged and in the same order to obtainSheetView, and returns that call's sheet, which may
 * be null. Neither helper keeps any state of its own.
 */
package helpers

import android.graphics.drawable.Drawable
import app.attachments.LazyViewModelHolder
import app.course.progress.CourseProgressData
import app.database.migrations.DatabaseMigrations
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import sheet.SheetHeader
import sheet.SheetState
import sheet.SheetView
import ui.sheet.SheetAnimator

object ViewHelpers {
    /** Each state's share of the courses, in percent. */
    @JvmStatic
    fun progressPercentages(stats: CourseProgressData): Map<CourseProgressKeys, Int> =
        with(DatabaseMigrations) { stats.toProgressPercentages() }

    /** Shows [content] under [header] in [sheet] (or the activity's shared sheet). */
    @JvmStatic
    @Suppress("LongParameterList")
    fun showSheet(
        container: LazyViewModelHolder, content: SheetView, header: SheetHeader?, background: Drawable?,
        backgroundTint: Int?, overlayOpacity: Float, bottomPadding: Int?, margin: Float, maxWidth: Float?,
        sheet: DefaultSheetView?, state: SheetState?, fullWidth: Boolean, forceFullHeight: Boolean,
        animator: SheetAnimator?, closeButton: Boolean, disallowTouch: Boolean, defaultBackground: Boolean,
        defaults: Int,
    ): DefaultSheetView? = DatabaseMigrations.obtainSheetView(
        container, content, header, background, backgroundTint, overlayOpacity, bottomPadding, margin,
        maxWidth, sheet, state, fullWidth, forceFullHeight, animator, closeButton, disallowTouch,
        defaultBackground, defaults
    )
}
