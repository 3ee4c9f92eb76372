package app.login

import com.ixnolor.android.core.application.ui.login.LoginType
import io.reactivex.rxjava3.functions.Function
import login.ApiFailure
import login.LoginFailure
import login.LoginResult
import login.LoginResultIdle

/**
 * The login screen's statics: how it is made for each way in, and the steps that turn the session
 * manager's answers into [LoginResult]s. [LoginFragment.Companion] is one.
 */
open class LoginFragmentCompanion {

    companion object {
        /** A failed request of a step, as the form shows it. */
        @JvmField
        val domainCheckResult: Function<Throwable, LoginResult> = Function { LoginFailure(ApiFailure(it)) }

        @JvmField
        val loginResult: Function<Throwable, LoginResult> = domainCheckResult

        @JvmField
        val branchSwitchResult: Function<Throwable, LoginResult> = domainCheckResult

        @JvmField
        val accountAddResult: Function<Throwable, LoginResult> = domainCheckResult

        /** A domain, branch or SSO sign-in that went through leaves the user signed in. */
        @JvmField
        val branchSwitchStep: Function<Any, LoginResult> = Function { LoginResultIdle }

        @JvmField
        val branchLoginStep: Function<Any, LoginResult> = branchSwitchStep

        @JvmField
        val ssoBranchLoginStep: Function<Any, LoginResult> = branchSwitchStep

        /**
         * The login screen for [loginType], filled with [domain], telling [forceSignOutReason] (one of
         * InvalidDomainURL, TermsOfServiceRejected, SignedOutByServer, DomainError) when it opens.
         * Bits of [mask] leave the arguments at their defaults: 1 the type (Normal), 2 the domain
         * and 4 the reason (both empty).
         */
        @JvmStatic
        fun newInstance(
            companion: LoginFragmentCompanion,
            loginType: LoginType?,
            domain: String?,
            forceSignOutReason: String?,
            mask: Int,
        ): LoginFragment {
            val type = if (mask and 1 != 0 || loginType == null) LoginType.Normal else loginType
            val domainValue = if (mask and 2 != 0 || domain == null) "" else domain
            val reason = if (mask and 4 != 0 || forceSignOutReason == null) "" else forceSignOutReason
            val fragment = LoginFragment()
            fragment.argumentsSetup = LoginDataUpdater(fragment, type, domainValue, reason, 0)
            return fragment
        }
    }
}
