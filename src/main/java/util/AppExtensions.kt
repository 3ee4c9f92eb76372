@file:JvmName("AppExtensions")

package util

import app.sync.SessionManager
import com.ixnolor.android.core.domain.network.ForceSignOutReason

/**
 * Signs the user out without asking: broadcasts FORCE_SIGN_OUT, which the session answers by
 * signing out of this account (or of all) and passing [reason] on to the login screen.
 */
fun forceSignOut(session: SessionManager, signOutAll: Boolean, reason: ForceSignOutReason) {
    session.eventBus.sendEvent(
        "com.epignosishq.action.USER_SESSION.FORCE_SIGN_OUT",
        hashMapOf("signOutAll" to signOutAll, "reason" to reason.name),
    )
}

/** [color] as a CSS colour, `#RRGGBB`. */
fun toHexColor(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
