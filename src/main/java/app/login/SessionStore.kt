package app.login

import app.messages.DomainSettings
import io.reactivex.rxjava3.core.Observable

/** What the sign-in screen finds of an earlier sign-in: the school's domain it was for. */
class SessionStore(private val settings: DomainSettings) {

    /** The stored domain, "" when there is none, read when the stream is first asked for. */
    val savedDomain: Lazy<Observable<String>> = lazy {
        Observable.fromCallable { settings.getDomain() ?: "" }
    }
}
