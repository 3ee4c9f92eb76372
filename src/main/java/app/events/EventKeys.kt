package app.events

/** Names of the app-wide events sent on the local event bus. */
object EventKeys {
    /** The signed-in session ended (signed out by the user or the server). */
    const val SESSION_CHANGED = "com.epignosishq.action.USER_SESSION.SIGN_OUT"
}
