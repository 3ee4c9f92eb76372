package handlers;

import api.ApiResult;
import app.content.UserSessionManager;
import app.messages.DomainManager;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainMapJson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import session.SessionCallback;

/**
 * Steps of a domain sign-in. Kind 3 (apply): the domain the map gives for the typed address; an
 * address the map does not know is kept as it is when keepUnmapped is set (a custom domain), else
 * the map's error goes on. The session kind (accept): a failed sign-in puts the session of before
 * back.
 */
public final class SessionHandler implements Function, Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public SessionHandler(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public SessionHandler(SessionCallback session, UserSessionManager manager, boolean wasOffline) {
        this(0, session, manager, wasOffline);
    }

    @Override
    public Object apply(Object obj) {
        ApiResult result = (ApiResult) obj;
        DomainMapJson map = (DomainMapJson) result.value;
        if (map != null && map.domain != null) {
            return Observable.just(map.domain);
        }
        return flag || result.error == null ? Observable.just((String) first) : Observable.error(result.error);
    }

    @Override
    public void accept(Object error) {
        UserSessionManager manager = (UserSessionManager) second;
        ((SessionCallback) first).onSessionFailed(manager.domainManager, manager.userCredentials);
    }
}
