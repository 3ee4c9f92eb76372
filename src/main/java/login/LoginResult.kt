package login

import com.ixnolor.android.core.domain.entities.server.LoginSSOError
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson
import errors.LoginError

/** The outcome of one step of signing in: the domain, the credentials, SSO or an account switch. */
sealed class LoginResult {
    /** The domain answered; its info tells whether credentials, SSO or a branch come next. */
    data class DomainValidated(@JvmField val domainInfo: DomainInfoJson?) : LoginResult()

    /** The domain info of an earlier visit, or of a branch that was picked. */
    data class DomainInfoLoaded(@JvmField val domainInfo: DomainInfoJson?) : LoginResult()
}

/** Signed in and ready: the step is over and the main screen may open. */
object LoginResultIdle : LoginResult()

/** No step has run yet. */
object LoginResultNone : LoginResult()

object LoginResultCancelled : LoginResult()

/** The credentials were accepted; the stored domain of the form is no longer needed. */
object LoginResultSuccess : LoginResult()

/** Signed in, but a step after it (such as the first sync) did not finish. */
object LoginResultPartialSuccess : LoginResult()

object LoginResultRetry : LoginResult()

data class LoginFailure(@JvmField val error: LoginError) : LoginResult()

/** A request that failed with [cause] (an api.ApiException or any other throwable). */
data class ApiFailure(@JvmField val cause: Throwable) : LoginError()

object NetworkFailure : LoginError()

object CredentialsFailure : LoginError()

object AccountFailure : LoginError()

object GenericFailure : LoginError()

data class SsoFailure(@JvmField val error: LoginSSOError?) : LoginError()

/** A step needed a stored domain and there was none. */
object MissingDomainError : LoginError()

/** The user closed what the step had opened. */
object DismissedFailure : LoginError()

/** A failure that is not shown. */
object SilentFailure : LoginError()
