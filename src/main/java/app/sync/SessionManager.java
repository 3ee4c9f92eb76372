/*
 * Keeps the user's session. The constructor either reports an existing session at once or migrates
 * legacy stored credentials, and it registers the force sign-out receiver. autoSignIn picks the
 * token route or the username and password route from the stored ScoreSummary, and each route
 * sends a request through networkManager and hands the response to a flow object. completeSignIn
 * updates the stored account before SignInCompletion finishes the sign-in. signOut clears web view
 * cookies, broadcasts the offline-data clear and runs SignOutStep in the background, while
 * signed-in state is read only from the stored token.
 */
package app.sync;

import schedulers.SchedulerProvider;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.ui.events.UnitSubscriber;
import api.CourseProfileSource;
import app.content.UsernamePasswordCredentials;
import app.di.ModuleLambda;
import kotlin.collections.CollectionsKt;
import app.core.LocalBroadcaster;
import credentials.ScoreFormatter;
import credentials.ScoreSummary;
import app.sync.tasks.UnitRepository;
import app.sync.tasks.LocalCourseRepository;
import app.sync.tasks.UserRepository;
import app.errors.AuthException;
import app.errors.InvalidTokenError;
import app.errors.NoCredentialsError;
import app.handlers.SignInErrorHandler;
import app.download.FileStorage;
import logging.CrashLogger;
import logging.AppLogger;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import schedulers.AppSchedulers;
import app.messages.DomainSettings;
import app.support.ActionDispatcher;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class SessionManager implements ChatFragment {
    public final AppLogger log;
    public final ScoreSummary userCredentials;
    public final UserRepository db;
    public final UnitRepository dbUsers;
    public final LocalCourseRepository dbCourses;
    public final LocalBroadcaster eventBus;
    public final SchedulerProvider schedulers;
    public final CourseProfileSource networkManager;
    public final HttpHeadersProvider headersProvider;
    public final FileStorage networkUtil;
    public final ScoreFormatter userAccountStore;
    public final DomainSettings networkParameters;
    /**
     * Created with no value, so a subscriber gets nothing until a value is pushed; after that it
     * replays the latest one.
     */
    public final BehaviorSubject settings;
    /**
     * Coroutines launched in this scope run on the Default dispatcher.
     */
    public final CoroutineScope taskScope;
    /** The reason of a forced sign-out under way, handed on with its SIGN_OUT broadcast. */
    public String forceSignOutReason;

    public SessionManager(
            final CrashLogger crashLog,
            final AppLogger log,
            final ScoreSummary userCredentials,
            final UserRepository db,
            final UnitRepository dbUsers,
            final LocalCourseRepository dbCourses,
            LocalBroadcaster eventBus,
            SchedulerProvider schedulers,
            final CourseProfileSource networkManager,
            final HttpHeadersProvider headersProvider,
            final FileStorage networkUtil,
            final ScoreFormatter userAccountStore,
            DomainSettings networkParameters,
            ActionDispatcher legacyStorage
    ) {
        this.log = log;
        this.userCredentials = userCredentials;
        this.db = db;
        this.dbUsers = dbUsers;
        this.dbCourses = dbCourses;
        this.eventBus = eventBus;
        this.schedulers = schedulers;
        this.networkManager = networkManager;
        this.headersProvider = headersProvider;
        this.networkUtil = networkUtil;
        this.userAccountStore = userAccountStore;
        this.networkParameters = networkParameters;
        settings = BehaviorSubject.create();
        taskScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

        final String token = userCredentials.token;
        final String domain = networkParameters.getDomain();
        // A stored non-empty token and domain count as a live session, and the legacy branch is
        // then skipped even when hasLegacy is set.
        if (token != null && token.length() > 0 && domain != null && domain.length() > 0) {
            eventBus.sendEvent("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS", null);
        } else if (userCredentials.hasLegacy) {
            final ActionDispatcher legacyPrefs = legacyStorage;
            final String displayDomain = legacyPrefs.getDecryptedString("display_domain");
            final String username = legacyPrefs.getDecryptedString("session.username");
            // The password is read only for a non-empty username; otherwise it stays null and the
            // migration check below fails.
            final String password = username.length() > 0
                    ? legacyPrefs.getDecryptedString("session.password")
                    : null;
            ((SharedPreferences) legacyPrefs.first).edit().clear().apply();

            // If all legacy credentials are in place,
            // migrate them and send a sign-in success broadcast.
            if (displayDomain.length() > 0 && username.length() > 0 &&
                    password != null && password.length() > 0) {
                crashLog.logInfo("User Session - Migrating legacy credentials.");
                networkParameters.setDomain(displayDomain);
                userCredentials.setCredentials(username, password);
                userCredentials.setAuthMethod("legacy");
                eventBus.sendEvent("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS", null);
            } else {
                crashLog.logInfo("User Session - Could not migrate legacy credentials.");
            }
        }

        // Add force sign out handler.
        eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.FORCE_SIGN_OUT",
                new ForceSignOutHandler(0, this));
    }

    /**
     * Attempts a sign-in using the stored username and password, or the stored authorization
     * token. If no such credentials exist, it fails.
     */
    public final Observable autoSignIn(boolean signInOptional) {
        final ScoreSummary credentials = userCredentials;
        final String username = credentials.username;
        final String password = credentials.password;
        final String token = credentials.token;

        // The token route is taken when a username and token exist and the password is null or
        // empty. Username "ann", password "" and token "T" give "T/username/ann". An empty token
        // still comes here and then fails in signInWithToken with InvalidTokenError.
        if (username != null && (password == null ? "" : password).length() == 0 && token != null) {
            // Configure token parameter.
            final String tokenAndUsername = token + "/username/" + username;
            return signInWithToken(tokenAndUsername, credentials.cookieValue, signInOptional);
        }

        // An empty password reaches this line only when no token is stored, so username "ann",
        // password "" and no token still try a password sign-in.
        if (username != null && password != null) {
            return signInWithCredentials(username, password, signInOptional);
        }

        log.logError("Attempted automatic sign-in but stored credentials were not found.", null);
        // The failure is delivered as the Observable's error rather than thrown, so callers see it
        // only by subscribing.
        return Observable.error(new AuthException(NoCredentialsError.INSTANCE));
    }

    /**
     * Clears the web view cookies and the user's offline data,
     * then runs the sign-out step in the background.
     */
    public final void signOut(boolean signOutOptional, boolean sessionOptional) {
        // From API 22 the CookieManager removes cookies by itself, and flush writes the removal to
        // storage at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            //noinspection deprecation
            CookieSyncManager cookieSyncManager =
                    CookieSyncManager.createInstance(networkUtil.context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            //noinspection deprecation
            cookieManager.removeAllCookie();
            //noinspection deprecation
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }

        // Clear user-specific offline data.
        eventBus.sendEvent("com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA", null);

        // The sign-out step runs after the broadcast, on the background scheduler, and signOut
        // returns without waiting for it. Both callbacks are SubscriberCallbacks instances whose
        // accept ignores its argument, so the step's items and errors end here.
        Observable.create(new SignOutStep(signOutOptional, this, sessionOptional))
                .subscribeOn(((AppSchedulers) schedulers).background())
                .subscribe(new LambdaObserver(SubscriberCallbacks.unitHandler, SubscriberCallbacks.boolToState, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * @return {@code true} if the user is signed in, {@code false} otherwise.
     */
    @Override
    public final boolean isSignedIn() {
        CharSequence token = userCredentials.token;
        // Only the token counts: a stored username and password without a token give false.
        return !(token == null || token.length() == 0);
    }

    /**
     * Sign-in with username and password.
     *
     * @param username username.
     * @param password password.
     */
    public final Observable signInWithCredentials(
            String username, String password, boolean signInOptional) {
        final UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(username, password);
        final HttpHeadersProvider.Header header = HttpHeadersProvider.Header.Authorization;
        // The Authorization entry is looked up by the enum constant's name. If the provider
        // returns none, an empty header value is sent.
        final String value = headersProvider
                .buildHeaders(credentials).get(header.name());
        AuthorizationRequest request = new AuthorizationRequest(value != null ? value : "", 0);

        return networkManager.request(request)
                .flatMap(new SignInFlow(this, username, password, signInOptional));
    }

    /**
     * Makes a sign in call with only the authorization token and the requesting
     * username. It stores the given cookie value before doing the call.
     *
     * @param tokenAndUsername the token and the username, joined by "/username/".
     * @param cookie cookie value to be stored.
     */
    public final Observable signInWithToken(
            String tokenAndUsername, String cookie, boolean signInOptional) {

        final ScoreSummary credentialsContainer = userCredentials;
        // The stored credentials are cleared first, so even the InvalidTokenError path below
        // leaves them empty except for the cookie value written next.
        credentialsContainer.clear();

        // Separate username and token value.
        final Sequence matches = new Regex("(.*)/username/(.*)").findAll(tokenAndUsername, 0);
        String token = null;
        String username = null;
        MatchResult result = (MatchResult) SequencesKt.firstOrNull(matches);
        if (result != null) {
            token = CollectionsKt.getOrNull(result.getGroupValues(), 1);
        }
        result = (MatchResult) SequencesKt.firstOrNull(matches);
        if (result != null) {
            username = CollectionsKt.getOrNull(result.getGroupValues(), 2);
        }

        // The cookie is stored in memory and in preferences before the check, whatever its
        // outcome.
        credentialsContainer.cookieValue = cookie;
        credentialsContainer.prefs.putString(cookie, "session.phpSessionCookieValue");

        // Both parts must be non-empty: "/username/ann" yields an empty token and ends in
        // InvalidTokenError without a network call.
        if (token != null && token.length() != 0 && username != null && username.length() != 0) {
            credentialsContainer.setAuthMethod(token);
            ModuleLambda request = new ModuleLambda(10);
            return networkManager.request(request)
                    .flatMap(new TokenSignInFlow(this, token, username, cookie, signInOptional));
        } else {
            return Observable.error(new AuthException(InvalidTokenError.INSTANCE));
        }
    }

    /**
     * Called at the end of a successful sign-in. Updates the stored account of the user
     * that has just signed in, then completes the sign-in.
     */
    public final void completeSignIn(
            String username,
            UserProfileJson userProfile,
            String username2,
            String password,
            String token,
            boolean signInOptional) {
        int userId = userProfile.id;
        String displayDomain = networkParameters.getDisplayDomain();
        // A missing display domain becomes "", so the account update always gets a string.
        if (displayDomain == null) {
            displayDomain = "";
        }
        final ScoreFormatter accountStore = this.userAccountStore;
        UnitSubscriber accountUpdate = new UnitSubscriber(accountStore, userId, displayDomain);
        Observable updateSource = Observable.create(accountUpdate);
        AppSchedulers accountSchedulers = (AppSchedulers) accountStore.schedulers;
        // Uses the account store's own schedulers: the update runs on io and its result is
        // delivered on main.
        Observable scheduledUpdate = updateSource.subscribeOn(accountSchedulers.io())
                .observeOn(accountSchedulers.main());
        // The method returns nothing; the outcome shows only through SignInCompletion on success
        // and SignInErrorHandler on error.
        SignInCompletion completion = new SignInCompletion(
                signInOptional, this, username2, userProfile, username, password, token);
        SignInErrorHandler errorHandler = new SignInErrorHandler(3, this);
        scheduledUpdate.subscribe(new LambdaObserver(completion, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
