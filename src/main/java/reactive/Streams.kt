/*
 * Wraps an Observable in a Stream, its items unchanged or mapped.
 */
package reactive

import io.reactivex.rxjava3.core.Observable
import stream.Stream

fun <T : Any> Observable<T>.toStream(): Stream = Stream(map<Any> { it })

fun <T : Any> Observable<T>.mapToStream(step: (Any) -> Any): Stream = Stream(map(step))
