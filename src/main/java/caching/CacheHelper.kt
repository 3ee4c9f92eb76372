package caching

import io.reactivex.rxjava3.core.Observable
import session.SessionCache

object CacheHelper {

    /** [source], counted as running in [cache] from its subscription to its end or disposal. */
    @JvmStatic
    fun <T : Any> cache(source: Observable<T>, cache: SessionCache): Observable<T> =
        source.doOnSubscribe { cache.started() }.doFinally { cache.ended() }
}
