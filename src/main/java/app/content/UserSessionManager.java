/*
 * Coordinates domain selection and sign-in over the session, stored credentials, domain manager,
 * account store and content synchronizer, returning RxJava chains. validateDomain turns user input
 * into a domain and applies it, and selectBranch switches the branch. connectDomain wraps
 * validateDomain: it switches offline mode on and clears the stored domain, signs in through a
 * given Function0, and on failure hands the earlier state back to the session callback. login
 * replays a stored account through connectDomain with a token sign-in. saveUserAccount stores an
 * account on a background scheduler and continues on the main one.
 */
package app.content;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlin.LazyKt;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountEntryJson;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import app.login.LoginFragmentCompanion;

import config.AppConfig;

import io.reactivex.rxjava3.functions.Consumer;

import continuations.TaskDispatcher;

import keyvalue.KeyValueStore;
import credentials.ScoreFormatter;
import credentials.ScoreSummary;

import app.support.ActionDispatcher;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import handlers.SessionHandler;

import logging.CrashLogger;

import login.LoginResult;
import login.LoginFailure;
import login.LoginResultIdle;
import login.LoginResultPartialSuccess;
import login.LoginResultSuccess;


import app.messages.DomainManager;
import app.messages.DomainSettings;
import app.messages.ResponseMapper;

import app.quiz.BadgeService;

import restore.SyncStateRestorer;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import schedulers.AppSchedulers;

import app.sync.SessionManager;
import session.SyncFunction;
import app.sync.UnitSyncManager;

import config.AppConfigImpl;


import storage.SaveAccountCallable;

import session.SessionCallback;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class UserSessionManager {
    public final SessionManager userSession;
    public final ScoreSummary userCredentials;
    public final DomainManager domainManager;
    public final BadgeService usersRepository;
    public final ScoreFormatter userAccountStore;
    public final UnitSyncManager contentAndProgressSynchronizer;
    public final CrashLogger crashLog;
    public String domain;
    /**
     * Built by SessionSupplier kind 0 on first access, as a BehaviorSubject seeded with the
     * display domain at that moment.
     */
    public final Lazy lazyHost;
    /** The sign-in under way beside the session, cleared when it fails (Dispatcher kind 19). */
    public Object pendingCall;

    public UserSessionManager(SessionManager userSession,
                              ScoreSummary userCredentials, DomainManager domainManager,
                              BadgeService usersRepository,
                              ScoreFormatter userAccountStore, UnitSyncManager contentAndProgressSynchronizer,
                              CrashLogger crashLog) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(userCredentials, "userCredentials");
        Intrinsics.checkNotNullParameter(domainManager, "domainManager");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(userAccountStore, "userAccountStore");
        Intrinsics.checkNotNullParameter(contentAndProgressSynchronizer, "contentAndProgressSynchronizer");
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        this.userSession = userSession;
        this.userCredentials = userCredentials;
        this.domainManager = domainManager;
        this.usersRepository = usersRepository;

        this.userAccountStore = userAccountStore;
        this.contentAndProgressSynchronizer = contentAndProgressSynchronizer;

        this.crashLog = crashLog;
        this.lazyHost = LazyKt.lazy(new SessionSupplier(this, 0));
    }

    /**
     * Idle, full success and partial success all count as true and only LoginFailure as false; any
     * other subtype throws NoWhenBranchMatchedException. The getClass call only dereferences the
     * manager, so a null manager throws.
     */
    public static final boolean isResultSuccessful(UserSessionManager this$0, LoginResult result) {
        this$0.getClass();
        boolean success;
        if (Intrinsics.areEqual(result, LoginResultIdle.INSTANCE)) {
            success = true;
        } else if (result instanceof LoginResultSuccess) {
            success = true;
        } else if (result instanceof LoginResultPartialSuccess) {
            success = true;
        } else if (result instanceof LoginFailure) {
            success = false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return success;
    }

    /**
     * Writes the new branch into the domain settings before the server checks it, and hands the
     * previous branch to the ActionDispatcher that sees each emitted value. The results are mapped
     * through DomainMappers.RELOADED.
     */
    public final Observable selectBranch(String domain) {
        DomainManager domainManager = this.domainManager;
        domainManager.getClass();
        DomainSettings domainSettings = domainManager.networkParameters;
        String previousBranch = domainSettings.getBranch();
        domainSettings.setBranch(domain);

        String storedDomain = domainSettings.getDomain();
        // When no domain is stored, an empty string is sent as the domain.
        Observable domainRequest = domainManager.validateBranch(storedDomain == null ? "" : storedDomain, domain);

        ActionDispatcher dispatcher = new ActionDispatcher(domainManager, 10, previousBranch);
        Observable observable = domainRequest.doOnNext(dispatcher);

        return observable.map(DomainMappers.RELOADED);
    }

    /**
     * Clears the stored domain, display domain and branch, then derives a domain from the input
     * and applies it in one of three ways. Input under the configured root domain is applied as
     * derived. A derived value with no dot gets the root appended. Any other dotted value is
     * either applied directly or checked by a request first, and then goes through a
     * TaskDispatcher. Every path is mapped by DomainMappers.UPDATED.
     */
    public final Observable validateDomain(String domainToSet) {
        DomainManager domainManager = this.domainManager;
        domainManager.getClass();

        Intrinsics.checkNotNullParameter(domainToSet, "domainToSet");

        DomainSettings domainSettings = domainManager.networkParameters;
        KeyValueStore keyValueStore = domainSettings.store;
        // The three keys are wiped before the new domain is known, and nothing in this method
        // writes them back if the chain later fails.
        keyValueStore.putString(null, "domain");
        keyValueStore.putString(null, "display_domain");
        keyValueStore.putString(null, "branch");
        domainSettings.setBranch(null);


        // A Ref, so the derived domain can be changed below and is shared by reference with the
        // TaskDispatcher built at the end.
        Ref.ObjectRef holder = new Ref.ObjectRef();

        AppConfig config = domainManager.config;
        holder.element = android.support.v4.media.session.CredentialsOutlines.domainFromInput(((AppConfigImpl) config).rootDomain, domainToSet);

        Observable result;
        if (android.support.v4.media.session.CredentialsOutlines.isUnderRootDomain(((AppConfigImpl) config).rootDomain, domainToSet)) {


            String str = (String) holder.element;
            result = domainManager.applyDomain(str, str);
        } else {

            if (!StringsKt.contains((CharSequence) holder.element, ".", false)) {

                // For example, a derived "school" with root R becomes "school.R"; the dot check is
                // made on the derived value, not on the raw input.
                holder.element += "." + ((AppConfigImpl) config).rootDomain;
                String str2 = (String) holder.element;
                result = domainManager.applyDomain(str2, str2);
            } else {
                Observable first;
                if (((AppConfigImpl) config).skipDomainCheck) {
                    String str3 = (String) holder.element;
                    first = domainManager.applyDomain(str3, str3);
                } else {
                    // Without skipDomainCheck, a request checks the host first and SessionHandler
                    // continues from its response; Integer.MAX_VALUE puts no limit on how many
                    // inner sources flatMap runs at once.
                    SyncFunction syncFunction = new SyncFunction((String) holder.element, 1);

                    first = domainManager.requestWith(syncFunction, true);
                    SessionHandler sessionHandler = new SessionHandler(3, (String) holder.element, domainManager, true);
                    first = first.flatMap(sessionHandler, Integer.MAX_VALUE);
                }
                TaskDispatcher taskDispatcher = new TaskDispatcher(domainManager, 13, holder);
                result = first.flatMap(taskDispatcher, Integer.MAX_VALUE);
            }
        }
        return result.map(DomainMappers.UPDATED);
    }

    /**
     * Switches the synchronizer to offline while it signs in against a domain. The stored domain
     * keys are wiped, then validateDomain runs: SessionHandler sees an error, and on success
     * BranchThenSignInStep continues with the login name and the sign-in action. SyncStateRestorer
     * runs on every termination with the earlier offline flag.
     */
    public final Observable connectDomain(String domainName, String loginName, Function0 action) {
        UnitSyncManager synchronizer = this.contentAndProgressSynchronizer;
        // Read before setOffline(true) so the failure and termination handlers get the previous
        // state; read afterwards, it would always be true.
        boolean wasOffline = synchronizer.offline;
        synchronizer.setOffline(true);

        DomainManager domainManager = this.domainManager;
        SessionCallback syncTask = new SessionCallback(domainManager, this.userCredentials);


        KeyValueStore keyValueStore = domainManager.networkParameters.store;
        keyValueStore.putString(null, "domain");

        keyValueStore.putString(null, "display_domain");
        keyValueStore.putString(null, "branch");

        Observable loginChain = this.validateDomain(domainName)
                .doOnError(new SessionHandler(syncTask, this, wasOffline))
                .flatMap(new com.instabug.featuresrequest.ui.custom.BranchThenSignInStep(this, syncTask, loginName,
                        action, 28), Integer.MAX_VALUE);

        // When the chain fails, TaskAction.run puts the session of before back. It clears offline only if
        // the synchronizer was not offline before the login.
        Observable finished = loginChain.doOnError(error -> new TaskAction(0, syncTask, this, wasOffline).run());
        // doAfterTerminate runs after both completion and error, so the earlier offline flag is
        // applied on every path, after TaskAction when the chain failed.
        SyncStateRestorer restorer = new SyncStateRestorer(wasOffline, this);
        return finished.doAfterTerminate(restorer);
    }

    /**
     * Signs in again to a stored account (the account switch of the profile and the login screen):
     * its school becomes the domain, then the token it last signed in with signs in, as an SSO
     * token does. A LoginResult comes out; an account with no token is refused by the token check.
     */
    public final Observable login(app.unit.ScoreSummary account) {
        // Only UserAccountEntryJson accounts are accepted; any other ScoreSummary makes this cast
        // throw ClassCastException.
        UserAccountEntryJson entry = (UserAccountEntryJson) account;
        // For example, token "abc" and login "ann" give "abc/username/ann"; a null token becomes
        // the empty string, giving "/username/ann".
        String tokenAndUsername = (entry.token == null ? "" : entry.token) + "/username/" + entry.login;
        // The login name is null here because the token string alone drives the sign-in through
        // SessionTaskFunction kind 1.
        return connectDomain(entry.url, null, new SessionTaskFunction(this, tokenAndUsername, null, 1))
                .map(LoginFragmentCompanion.ssoBranchLoginStep);
    }

    /**
     * Saves the account through SaveAccountCallable on the store's background scheduler, delivers
     * the result on the main scheduler, and continues in a TaskDispatcher that holds the same
     * account. The store's schedulers must be an AppSchedulers, or the cast throws.
     */
    public final Observable saveUserAccount(UserAccountJson userAccount) {

        Intrinsics.checkNotNullParameter(userAccount, "userAccount");

        ScoreFormatter userAccountStore = this.userAccountStore;
        userAccountStore.getClass();

        SaveAccountCallable saveCallable = new SaveAccountCallable(userAccountStore, 10, userAccount);
        Observable callableSource = Observable.create(saveCallable);

        AppSchedulers schedulers = (AppSchedulers) userAccountStore.schedulers;

        return callableSource.subscribeOn(schedulers.background()).observeOn(schedulers.main())
                .flatMap(new TaskDispatcher(this, 20, userAccount), Integer.MAX_VALUE);
    }
}
