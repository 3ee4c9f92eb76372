package config

/**
 * The app's fixed settings. The school's API is reached at scheme + [branch] + domain + apiPath;
 * scheme defaults to https:// and the system property ixnolor.scheme can change it (the start and
 * the tests set http:// to reach the school server stand-in, after the app has started: so it is read on each use).
 */
abstract class AppConfig : app.settings.AppSettings() {
    val scheme: String get() = System.getProperty("ixnolor.scheme") ?: "https://"
    @JvmField var apiPath: String = "/api/v1/"
    @JvmField var rootDomain: String = "portal.example"
    @JvmField var allowsCustomDomains: Boolean = false
    @JvmField var legacyMode: Boolean = false

    /** Pages opened from the sign-in screens: help on finding one's domain, and creating a new one. */
    @JvmField var helpUrl: String = "https://help.portal.example/"
    @JvmField var signUpUrl: String = "https://www.portal.example/signup"

    /** Least time between two automatic syncs, in seconds. */
    @JvmField var syncInterval: Long = 30
    @JvmField var scoringEnabled: Boolean = true
    @JvmField var pointsHidden: Boolean = false
    @JvmField var isPreview: Boolean = false
    @JvmField var isAnimationDisabled: Boolean = false
    @JvmField var isPowerSaving: Boolean = false
    @JvmField var useFullDescription: Boolean = false

    /** A finished test with no repeat rule is open again when its settings allow it (isLocked): passed too, or with this false only when not passed (UnitTypes.isCompletionRequired). */
    @JvmField var attemptPolicy: Boolean = true

    /** Course list rows without their start/resume button. */
    @JvmField var hideActions: Boolean = false

    /** A domain the user types with a dot in it is taken as it is, without a check with the server. */
    @JvmField var skipDomainCheck: Boolean = false
    @JvmField var branchOptional: Boolean = true

    /** The sign-in form: a fixed school ([fullDomain] with [domain]) or one the user types. */
    @JvmField var fullDomain: Boolean = false
    @JvmField var domain: String = ""
    @JvmField var allowSchoolOrUrl: Boolean = false
    @JvmField var showLoginSelect: Boolean = true
    @JvmField var showForgotPassword: Boolean = true
    @JvmField var branchesHidden: Boolean = false

    /** The sign-in screen's options (showLoginSelect, showForgotPassword), kept on the config itself. */
    val loginOptions: AppConfig
        get() = this

    /** SSO: offered at all, the only way in, and opened at once for a school that has it. */
    @JvmField var ssoEnabled: Boolean = true
    @JvmField var singleSignOnOnly: Boolean = false
    @JvmField var autoLogin: Boolean = false
    @JvmField var active: Boolean = false
    @JvmField var cookiesDisabled: Boolean = false

    /** Folder (in the app's files) and port of the local web server that plays downloaded content. */
    @JvmField var localServerPath: String = "localserver"
    @JvmField var localServerPort: Int = 8089
}
