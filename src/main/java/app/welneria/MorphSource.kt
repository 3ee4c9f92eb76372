package app.welneria

import com.ixnolor.android.core.application.R

/** A button's own look to morph back to: its label, no icon, taps taken. */
class MorphSource(textRes: Int) : MorphTarget(textRes, 0, true) {

    companion object {
        @JvmField
        val CONTINUE = MorphSource(R.string.login_continue)

        @JvmField
        val SIGN_IN = MorphSource(R.string.login_sign_in)
    }
}
