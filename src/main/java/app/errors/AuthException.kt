package app.errors

/** A sign-in that could not start; [reason] tells why. */
class AuthException(@JvmField val reason: Any) : RuntimeException(reason.toString())

/** No stored credentials to sign in again with. */
object NoCredentialsError

/** A single sign-on token that is not "token/username/user". */
object InvalidTokenError
