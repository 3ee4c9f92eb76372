package sso

import com.ixnolor.android.core.domain.entities.server.LoginSSOError

/** What the SSO web view hands back to the login screen. */
sealed class SsoLoginResult

/** [token] is the server's token joined to the user name by "/username/". */
data class SsoLoginSuccess(@JvmField val token: String) : SsoLoginResult()

data class SsoLoginFailure(@JvmField val error: LoginSSOError) : SsoLoginResult()
