package app.sync;

import api.ApiResult;
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.SignInResponseJson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import login.LoginResultIdle;

/**
 * The answer to a sign-in with user name and password: a failure is passed on; a success stores
 * the credentials and the session token at once, completes the sign-in and gives LoginResultIdle (signed in: the main tabs open).
 */
public final class SignInFlow implements Function {
    public final SessionManager session;
    public final String username;
    public final String password;
    public final boolean signInOptional;

    public SignInFlow(SessionManager session, String username, String password, boolean signInOptional) {
        this.session = session;
        this.username = username;
        this.password = password;
        this.signInOptional = signInOptional;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult result = (ApiResult) ((Pair) obj).getSecond();
        if (result.error != null) {
            return Observable.error(result.error);
        }
        SignInResponseJson response = (SignInResponseJson) result.value;
        session.userCredentials.setCredentials(username, password);
        session.userCredentials.setAuthMethod(response.token);
        session.completeSignIn(username, response.user, username, password, response.token, signInOptional);
        return Observable.just(LoginResultIdle.INSTANCE);
    }
}
