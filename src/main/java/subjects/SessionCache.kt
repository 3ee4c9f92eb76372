package subjects

import io.reactivex.rxjava3.subjects.BehaviorSubject
import results.ErrorResult

/** Whether a screen's load bound to it (see rx.bindTo) is running; false until one starts. */
class SessionCache {

    @JvmField
    val running: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun fromObservable(): ErrorResult<Boolean> = ErrorResult(running)
}
