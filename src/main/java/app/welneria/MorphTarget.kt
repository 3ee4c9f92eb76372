package app.welneria

import com.ixnolor.android.core.application.R

/**
 * A look a WelneriaButton morphs to: a label ([textRes], 0 for none), an icon ([iconRes], 0 for
 * none), and whether it takes taps.
 */
open class MorphTarget(@JvmField val textRes: Int, @JvmField val iconRes: Int, @JvmField val clickable: Boolean) {

    companion object {
        /** Waiting for an answer. */
        @JvmField
        val LOADING = MorphTarget(0, R.drawable.ic_checking_password, false)

        /** Done. */
        @JvmField
        val DONE = MorphTarget(0, R.drawable.ic_download_done, false)
    }
}
