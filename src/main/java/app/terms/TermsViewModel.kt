package app.terms

import android.app.Application
import api.IxnoLorApi
import app.base.BaseViewModel
import app.content.UserSessionManager
import app.messages.ResponseMapper
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsAcceptanceResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsResponseJson
import webview.WebViewUtil as AppRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The school's terms of service: their text, and the user's answer. Accepting tells the school
 * and runs [pendingAction]; declining signs the user out.
 */
class TermsViewModel(
    @JvmField val repository: AppRepository,
    @JvmField val application: Application,
    @JvmField val loginUseCase: UserSessionManager,
) : BaseViewModel() {

    /** What to do once the terms are accepted (set by the screen that asked for them). */
    class PendingAction {
        @JvmField
        var value: Function0<*>? = null
    }

    @JvmField
    val pendingAction = PendingAction()

    /** The terms' text (HTML). */
    fun loadTerms(): Observable<String> =
        (loginUseCase.domainManager.requestWith({ api: Any? -> (api as IxnoLorApi).getTerms() }, true) as Observable<Any>)
            .map(ResponseMapper.unwrapValue)
            .map { (it as TermsResponseJson).terms.orEmpty() }

    /** Tells the school the terms are accepted; emits once it has taken note. */
    fun accept(): Observable<Unit> =
        (loginUseCase.domainManager.requestWith({ api: Any? -> (api as IxnoLorApi).acceptTerms() }, true) as Observable<Any>)
            .map(ResponseMapper.unwrapValue)
            .map { if (!(it as TermsAcceptanceResponseJson).success) throw IllegalStateException("Terms acceptance was not confirmed"); it }
            .map { pendingAction.value?.invoke(); Unit }

    /** Signs the user out: without the terms there is no access. */
    fun reject() {
        loginUseCase.userSession.signOut(false, false)
    }
}
