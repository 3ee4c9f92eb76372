package app.useragent

import android.os.Build

/** The user agent of the web pages that ask for a phone's browser (UserAgentFragment, and web views set up with isMobileWebsiteName). */
object UserAgentProvider {

    @JvmField
    val userAgent: Lazy<String> = lazy {
        "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36"
    }
}
