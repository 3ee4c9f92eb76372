package ilt.unit

import app.content.TestScoringUseCase
import app.util.AppUtils
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.application.ui.units.types.ilt.Error
import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import results.ErrorResult
import schedulers.SchedulerProvider

/**
 * The instructor-led unit's view model (ServiceDefinitions 4): the unit's session cards as loaded
 * last, registering to a session or leaving it (RegistrationFlowHandler 0), reloading (1).
 */
class LoginViewModel(@JvmField val schedulers: SchedulerProvider, @JvmField val useCase: TestScoringUseCase) : BaseUnitViewModel() {

    /** The unit as loaded last; the registration steps read its course and unit from [SessionState.current]. */
    @JvmField val registerSubject = SessionState()

    /** Failed registrations, by the error the server named. */
    val errors: PublishSubject<Error> = PublishSubject.create()

    /** Whether a registration is under way. */
    val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Shows the unit the unit container handed over, for the course it belongs to. */
    fun start() {
        val unit = getUnit() ?: return
        show(AppUtils.toSelectedSession(unit.presentation, helper?.id ?: 0, unit.id, unit.completionStatus))
    }

    /** Registers to the session [sessionId] of the unit [unitId], or leaves it. */
    fun register(sessionId: Int?, unitId: Int?, action: ILTRegistrationAction) {
        isLoading.onNext(true)
        @Suppress("UNCHECKED_CAST")
        val results = RegistrationFlowHandler(this, 0).invoke(RegistrationActionInfo(sessionId, unitId, action)) as Observable<Any>
        disposables.add(results.doFinally { isLoading.onNext(false) }.subscribe(::onResult) { errors.onNext(Error.UNKNOWN) })
    }

    /** Loads the unit again from the server. */
    fun reload() {
        @Suppress("UNCHECKED_CAST")
        val result = RegistrationFlowHandler(this, 1).invoke(Unit) as ErrorResult<Any>
        val handler = RegistrationFlowHandler(this, 2)
        disposables.add(result.source.map<Any> { handler.invoke(it)!! }.subscribe(::onResult) { errors.onNext(Error.UNKNOWN) })
    }

    private fun onResult(result: Any) {
        when (result) {
            is MediaItem -> errors.onNext(result.error)
            is SearchState -> (result.value as? UnitResult)?.let { show(it.session) }
        }
    }

    /** Keeps [loaded] as the unit shown, its cards naming the unit they belong to. */
    private fun show(loaded: SelectedSession) {
        val screen = loaded.screen
        val cards = screen.items.map { withUnit(it as ViewConfig, loaded.unitId) }
        val session = SelectedSession(loaded.courseId, loaded.unitId,
            UnitScreenState(cards, screen.progress, screen.maxProgress, screen.buttonState, screen.selection?.let { withUnit(it, loaded.unitId) }))
        registerSubject.current = session
        registerSubject.subject.onNext(session)
    }

    private fun withUnit(card: ViewConfig, unitId: Int) = ViewConfig(card.position, card.sessionId, unitId.toString(), card.title,
        card.details, card.meetingUrl, card.imageUrl, card.registered, card.buttonState)

    /** The unit as loaded last ([current]), and each one as it comes ([subject]). */
    class SessionState {
        @JvmField var current: SelectedSession? = null
        @JvmField val subject: BehaviorSubject<SelectedSession> = BehaviorSubject.create()
    }
}
