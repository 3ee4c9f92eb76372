/*
 * Manages which school domain and branch the app talks to, and checks a candidate before keeping
 * it. DomainManager reads and writes the persisted values through DomainSettings and sends
 * requests through CourseProfileSource. During a check, the candidate domain and branch are
 * written into the shared DomainSettings first, so the request goes to the candidate. DomainSaver
 * then restores the old pair if the request errors, or stores the accepted domain once the
 * validation result is mapped. Because DomainSettings holds this shared state, every request made
 * while a check is running sees the candidate values.
 */
package app.messages;

import api.CourseProfileSource;

import android.os.Handler;
import android.os.Looper;

import api.ApiException;
import api.ApiResult;
import app.core.LocalBroadcaster;
import app.courselist.DispatchAction;
import app.di.ModuleLambda;
import app.sync.Dispatcher;
import app.sync.SessionManager;

import config.AppConfig;

import config.AppConfigImpl;

import credentials.ScoreSummary;
import io.realm.StringOutlines;

import lambdas.BranchResultMapper;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DomainManager {
    public final AppConfig config;
    public final DomainSettings networkParameters;
    public final CourseProfileSource networkManager;
    public final SessionManager userSession;
    public final ScoreSummary userCredentials;
    public final LocalBroadcaster eventBus;

    public DomainManager(AppConfig appConfig, DomainSettings domainSettings, CourseProfileSource courseProfileSource, SessionManager sessionManager, ScoreSummary scoreSummary, LocalBroadcaster localBroadcaster) {
        Intrinsics.checkNotNullParameter(appConfig, "config");
        Intrinsics.checkNotNullParameter(domainSettings, "networkParameters");
        Intrinsics.checkNotNullParameter(courseProfileSource, "networkManager");
        Intrinsics.checkNotNullParameter(sessionManager, "userSession");
        Intrinsics.checkNotNullParameter(scoreSummary, "userCredentials");
        Intrinsics.checkNotNullParameter(localBroadcaster, "eventBus");
        this.config = appConfig;
        this.networkParameters = domainSettings;
        this.networkManager = courseProfileSource;
        this.userSession = sessionManager;
        this.userCredentials = scoreSummary;
        this.eventBus = localBroadcaster;
    }

    /**
     * Applies a domain without checking it against the server, and clears any branch.
     */
    public final void setDomain(String str) {
        Intrinsics.checkNotNullParameter(str, "domainToSet");
        AppConfig appConfig = this.config;
        // The input is turned into a domain string using the configured root domain. That result
        // is used both as the domain and as its display form.
        String k = android.support.v4.media.session.CredentialsOutlines.domainFromInput(((AppConfigImpl) appConfig).rootDomain, str);
        // Input under the root domain is stored at once. The code below then still runs and stores
        // the domain a second time.
        if (android.support.v4.media.session.CredentialsOutlines.isUnderRootDomain(((AppConfigImpl) appConfig).rootDomain, str)) {
            storeDomain(k, k);
        }
        // A bare name is completed with the root domain
        if (!StringsKt.contains(k, ".", false)) {
            k = StringOutlines.concat(k, ".", ((AppConfigImpl) appConfig).rootDomain);
        }
        // The branch is cleared before the domain is stored, so a branch chosen for an earlier
        // domain is never combined with the new one.
        this.networkParameters.setBranch(null);
        storeDomain(k, k);
    }

    /**
     * Checks a domain and branch pair with a live request. The candidate pair is written into
     * DomainSettings before the request is built, so the request is sent to it. The previous
     * domain and branch are captured first and passed on: the error handler and the result mapper
     * can then put them back.
     */
    public final Observable validateBranch(String str, String str2) {
        DomainSettings domainSettings = this.networkParameters;
        String domain = domainSettings.getDomain();
        domainSettings.setDomain(str);
        String branch = domainSettings.getBranch();
        domainSettings.setBranch(str2);
        // Passing false to requestWith sends the response through the Dispatcher flatMap rather
        // than the Pair mapping. On error, DomainSaver.accept restores the captured domain and
        // branch before the error travels downstream.
        Observable j10 = requestWith(new ModuleLambda(4), false).doOnError(new DomainSaver(this, domain, branch)).map(
                new BranchResultMapper(this, domain, branch, 22));
        return j10;
    }

    /** The host of the school the session belongs to ("" before one is chosen); deep links are checked against it. */
    public final String getDefaultHost() {
        String domain = this.networkParameters.getDomain();
        return domain != null ? domain : "";
    }

    /**
     * Returns an empty string instead of null when no display domain is known.
     */
    public final String getDisplayDomain() {
        String displayDomain = this.networkParameters.getDisplayDomain();
        String str = displayDomain != null ? displayDomain : "";
        return str;
    }

    /**
     * Sign-out handling is posted to the main thread's looper, so this can be called from any
     * thread. The caller still gets a failed ApiResult with a null value at once, without waiting
     * for that work to run.
     */
    public final Observable reportError(ApiException apiException) {
        DispatchAction forceSignOut = new DispatchAction(this, 24, apiException);
        new Handler(Looper.getMainLooper()).post(forceSignOut::invoke);
        Observable result = Observable.just(new ApiResult(null, apiException));
        return result;
    }

    /**
     * With z10 true, each Pair from the network layer is reduced to its second element, the
     * ApiResult. With z10 false, every response is handed to a Dispatcher built with the same
     * request function.
     */
    public final Observable requestWith(Function1 function1, boolean z10) {
        Observable d = this.networkManager.request(function1);
        if (!z10) {
            // Integer.MAX_VALUE removes flatMap's concurrency limit, so the inner streams of all
            // responses are subscribed at the same time.
            Observable f = d.flatMap(new Dispatcher(this, 13, function1), Integer.MAX_VALUE);
            return f;
        }
        return d.map(ResponseMapper.extractData);
    }

    /**
     * The first argument goes through DomainSettings.setDomain, which normalizes it against the
     * root domain. The second argument is cached and persisted unchanged as the display domain.
     */
    public final void storeDomain(String str, String str2) {
        DomainSettings domainSettings = this.networkParameters;
        domainSettings.setDomain(str);
        domainSettings.displayDomain = str2;
        domainSettings.store.putString(str2, "display_domain");
    }

    /**
     * Keeps the current branch and uses an empty string when none is set. Afterwards,
     * DomainSaver.apply decides whether the domain is stored. Here the saver's second field
     * carries the display domain, not a branch.
     */
    public final Observable validateDomain(String str, String str2) {
        String branch = this.networkParameters.getBranch();
        return validateBranch(str, branch == null ? "" : branch)
                .map(new DomainSaver(this, str, str2));
    }

    /** The domain's setting as its callers name it: the domain is set and checked (its domaininfo). */
    public final Observable applyDomain(String domain, String displayDomain) {
        return validateDomain(domain, displayDomain);
    }
}
