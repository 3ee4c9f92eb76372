package unitplayer

import io.reactivex.rxjava3.subjects.PublishSubject
import unitext.UnitEvent

/** A test unit player that tells its page, through [subject], why a test could not be started. */
interface Controller {
    val subject: PublishSubject<UnitEvent>
}
