/*
 * Applies the provider's user agent to the embedded web view before the base fragment's view setup
 * runs; a null web view or null settings skip the assignment.
 */
package app.web

import android.os.Bundle
import android.view.View
import ixtador.IxtaDorFragment
import app.useragent.UserAgentProvider

class UserAgentFragment : IxtaDorFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().webViewContainer.webView?.settings?.userAgentString = UserAgentProvider.userAgent.value
        super.onViewCreated(view, savedInstanceState)
    }
}
