package app.sync;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Ends a sign-in once the user's account is looked up: saves it as the current account of this
 * device and broadcasts sign-in success, which starts the sync's repeating job. Every sign-in does,
 * the login screen's too (it passes false); one that renews a running session starts a second job,
 * and of two jobs less than an interval apart PeriodicFlushTask lets one go on.
 */
public final class SignInCompletion implements Consumer {
    public final boolean signInOptional;
    public final SessionManager session;
    public final String username;
    public final UserProfileJson userProfile;
    public final String token;

    public SignInCompletion(boolean signInOptional, SessionManager session, String username, UserProfileJson userProfile,
                            String username2, String password, String token) {
        this.signInOptional = signInOptional;
        this.session = session;
        this.username = username;
        this.userProfile = userProfile;
        this.token = token;
    }

    @Override
    public final void accept(Object ignored) {
        session.log.logInfo("User Session - Signed in as " + username + ".", null);
        if (userProfile != null) {
            UserAccountJson account = new UserAccountJson();
            account.id = userProfile.id;
            account.userId = userProfile.id;
            account.login = username;
            String domain = session.networkParameters.getDisplayDomain();
            account.url = domain != null ? domain : "";
            account.name = userProfile.name;
            account.email = userProfile.email;
            account.avatarUrl = userProfile.avatar;
            account.isAdmin = Boolean.TRUE.equals(userProfile.isAdmin);
            account.token = token;
            session.userAccountStore.saveAccount(account);
        }
        session.eventBus.sendEvent("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS", null);
    }
}
