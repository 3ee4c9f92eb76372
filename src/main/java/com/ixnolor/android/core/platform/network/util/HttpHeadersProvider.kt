package com.ixnolor.android.core.platform.network.util

import android.content.Context
import android.support.v4.media.session.CredentialsOutlines
import app.content.UsernamePasswordCredentials
import config.AppConfig
import credentials.ScoreSummary
import okhttp3.Credentials

/** The headers that sign the app's requests in: Authorization and the session cookie. */
class HttpHeadersProvider(context: Context, @JvmField val config: AppConfig, @JvmField val userCredentials: ScoreSummary) {

    enum class Header { Authorization, Cookie }

    /**
     * The headers for [credentials] (Basic user name and password) or, without them, for the stored
     * session: its token as the Basic user, with an empty password.
     */
    @JvmOverloads
    fun buildHeaders(credentials: CredentialsOutlines? = null): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        val token = userCredentials.token
        when {
            credentials is UsernamePasswordCredentials ->
                headers[Header.Authorization.name] = Credentials.basic(credentials.username, credentials.password)
            !token.isNullOrEmpty() -> headers[Header.Authorization.name] = Credentials.basic(token, "")
        }
        val cookie = userCredentials.cookieValue
        if (!config.cookiesDisabled && !cookie.isNullOrEmpty()) headers[Header.Cookie.name] = "PHPSESSID=$cookie"
        return headers
    }
}
