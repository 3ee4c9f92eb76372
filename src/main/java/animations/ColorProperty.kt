package animations

import android.content.res.ColorStateList
import android.util.Property
import android.widget.ProgressBar

/** The indeterminate tint of a progress bar, as a property an animator can change. */
class ColorProperty(type: Class<ColorStateList>, name: String) : Property<ProgressBar, ColorStateList>(type, name) {

    override fun get(view: ProgressBar): ColorStateList? = view.indeterminateTintList

    override fun set(view: ProgressBar, value: ColorStateList?) {
        view.indeterminateTintList = value
    }
}
