package passwordreset

import api.ApiResult
import api.IxnoLorApi
import app.base.BaseViewModel
import app.callback.Router
import app.content.UserSessionManager
import app.wiring.SettingsManager
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.PasswordResetResponseJson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.CrashLogger
import schedulers.SchedulerProvider

/**
 * Asks the school (the domain the login screen checked) to send password-reset instructions for
 * an e-mail address or a user name, and tells how it went.
 */
class PasswordResetViewModel(
    crashLogger: CrashLogger,
    @JvmField val router: Router,
    private val schedulers: SchedulerProvider,
    private val loginUseCase: UserSessionManager,
    @JvmField val settings: SettingsManager,
) : BaseViewModel() {

    /** What a reset came to: the server's message, or why it failed. */
    sealed class ResetResult {
        data class Sent(val message: String?) : ResetResult()
        data class Failed(val error: Throwable) : ResetResult()
    }

    private val loading = BehaviorSubject.createDefault(false)

    val showLoading: Observable<Boolean> get() = loading

    init {
        crashLogger.logInfo("SCREEN: Password Reset")
    }

    /** The address or user name to send, as typed without the spaces around it. */
    fun buildSubmitPlan(emailOrUsername: CharSequence): String = emailOrUsername.toString().trim()

    /** A screen opened anew does not wait for a reset sent before. */
    fun cancelPreviousSubmit(unit: Unit) {
        loading.onNext(false)
    }

    fun execute(emailOrUsername: String): Observable<Any> =
        loginUseCase.domainManager.requestWith({ api: Any -> (api as IxnoLorApi).resetPassword(emailOrUsername) }, true)
            .observeOn(schedulers.main())
            .doOnSubscribe { loading.onNext(true) }
            .doFinally { loading.onNext(false) }
            .onErrorReturn { it }

    fun mapResetResult(result: Any): ResetResult = when (result) {
        // The call's outcome as the domain's requests give it: its answer, or why it failed.
        is ApiResult -> result.error?.let { ResetResult.Failed(it) } ?: mapResetResult(result.value ?: Unit)
        is PasswordResetResponseJson -> ResetResult.Sent(result.message)
        is Throwable -> ResetResult.Failed(result)
        else -> ResetResult.Sent(null)
    }
}
