package sheet

import androidx.annotation.DrawableRes

/** The drawable of a sheet's close button. */
data class SheetIcon(@DrawableRes val drawable: Int)
