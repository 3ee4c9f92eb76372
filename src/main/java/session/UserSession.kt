package session

/** A signed-in user's session, as the lambdas that read its profile see it. */
interface UserSession {
    fun getProfile(): Any?
}
