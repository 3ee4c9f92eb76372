package app.sync;

import api.ApiResult;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import login.LoginResultIdle;

/**
 * The answer to the profile request made with a single sign-on token: a failure drops the token
 * and is passed on; a success keeps the user name with the token, completes the sign-in and gives
 * LoginResultIdle (signed in: the main tabs open).
 */
public final class TokenSignInFlow implements Function {
    public final SessionManager session;
    public final String token;
    public final String username;
    public final String cookie;
    public final boolean signInOptional;

    public TokenSignInFlow(SessionManager session, String token, String username, String cookie, boolean signInOptional) {
        this.session = session;
        this.token = token;
        this.username = username;
        this.cookie = cookie;
        this.signInOptional = signInOptional;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult result = (ApiResult) ((Pair) obj).getSecond();
        if (result.error != null) {
            session.userCredentials.setAuthMethod(null);
            return Observable.error(result.error);
        }
        session.userCredentials.setCredentials(username, null);
        session.completeSignIn(username, (UserProfileJson) result.value, username, null, token, signInOptional);
        return Observable.just(LoginResultIdle.INSTANCE);
    }
}
