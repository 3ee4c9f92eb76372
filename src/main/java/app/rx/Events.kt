package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/** The subject's values as a stream its subscribers can't push into. */
fun <T : Any> Subject<T>.asEvents(): Observable<T> = hide()
