package app.search

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/** The results the user taps in a result list. */
fun <T : Any> Subject<T>.results(): Observable<T> = hide()
