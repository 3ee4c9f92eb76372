package sso

import android.app.Application
import android.webkit.WebView
import app.base.BaseViewModel
import app.callback.Router
import app.core.bridge.DownloadRequest
import app.navigation.NavigationController
import app.sso.SsoSavedState
import app.sso.WebClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import messages.StringProvider

/**
 * The SSO web view's state. The WebView lives here, so it outlives the screen's views; the page it
 * opens is [SsoSavedState.sso], which the screen's factory sets. When the school's page hands back
 * a token, or an error code, the result goes to the login screen under [RESULT_KEY] and this
 * screen closes.
 */
class SsoLoginViewModel(
    @JvmField val router: Router,
    @JvmField val deepLinker: NavigationController,
    @JvmField val strings: StringProvider,
    application: Application,
) : BaseViewModel() {

    @JvmField
    val savedState = SsoSavedState()

    @JvmField
    val webClient = WebClient(this)

    private val errors = PublishSubject.create<DownloadRequest>()

    /** Page errors that came while the screen had no view to show them. */
    val requireErrorGet: Observable<DownloadRequest> get() = errors

    init {
        savedState.webView = WebView(application)
    }

    /** Keeps a page error for the screen's next view, which shows [SsoSavedState.error]. */
    fun onPageError(error: DownloadRequest) {
        savedState.error = error
        errors.onNext(error)
    }

    fun onResult(result: SsoLoginResult) {
        router.setResult(result, RESULT_KEY)
        router.navigateBack()
    }

    /** Answers the page's HTTP authentication request with what the user typed in the sheet. */
    fun authenticate(email: String, password: String) {
        savedState.handler?.proceed(email, password)
        savedState.handler = null
    }

    override fun onCleared() {
        savedState.webView?.destroy()
        savedState.webView = null
        super.onCleared()
    }

    companion object {
        const val RESULT_KEY = "sso.result"
    }
}
