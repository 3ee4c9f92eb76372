package streams

import events.EventRelay
import io.reactivex.rxjava3.core.Observable

/** The events a screen reacts to. */
class EventStream<T : Any>(val events: Observable<T>)

fun EventRelay.asEventStream(): EventStream<Any> = EventStream(asObservable())
