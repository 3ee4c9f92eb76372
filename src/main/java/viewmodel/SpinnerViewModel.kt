package viewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/** A message a spinner shows, for [duration] seconds. */
class MessageItem(val text: String, val duration: Int)

/**
 * Counts the seconds a [com.ixnolor.android.core.application.util.view.SpinnerWithMessage] has
 * been loading, so it can change its message as the wait grows.
 */
class SpinnerViewModel {

    var isLoading = false

    val ticker = Ticker()

    /** The seconds counted so far, the current count first. */
    val elapsedSeconds: Observable<Int>
        get() = ticker.seconds

    /** Counts seconds while started; a stop keeps the count, a reset sets it back to zero. */
    class Ticker {

        private val count = BehaviorSubject.createDefault(0)

        private var timer: Disposable? = null

        val seconds: Observable<Int>
            get() = count.hide()

        fun start() {
            if (timer != null) return
            timer = Observable.interval(1, TimeUnit.SECONDS).subscribe { count.onNext((count.value ?: 0) + 1) }
        }

        fun stop() {
            timer?.dispose()
            timer = null
        }

        fun reset() {
            stop()
            count.onNext(0)
        }
    }
}
