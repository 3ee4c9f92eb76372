package app.graphics

import android.graphics.Color

/** Colours mixed channel by channel. */
object ColorBlend {

    /** [from] at fraction 0, [to] at fraction 1, each channel in between by [fraction]. */
    @JvmStatic
    fun blend(from: Int, fraction: Float, to: Int): Int {
        fun mix(a: Int, b: Int) = (a + (b - a) * fraction).toInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)), mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)), mix(Color.blue(from), Color.blue(to)),
        )
    }
}
