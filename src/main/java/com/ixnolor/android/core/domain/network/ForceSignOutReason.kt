package com.ixnolor.android.core.domain.network

/** Why the app signed the user out by itself; its name is shown on the login screen. */
enum class ForceSignOutReason { None, InvalidDomainURL, TermsOfServiceRejected, SignedOutByServer, DomainError }
