/*
 * Implements the login screen's callbacks as one Kotlin Function1 whose caseId picks which of 28
 * numbered branches, or a final default, runs on each invoke. The branches read and write the
 * shared LoginViewModel state: uiState with its login type, credentials, result and saved
 * accounts, plus the currentState/pendingState/initialState domain steps and the isDomainValid
 * flag. Several branches build RxJava Observables through UserSessionManager for domain checks,
 * branch selection, credential and SSO sign-in, and turn errors into result items. Others map
 * results to DomainStep values, pick a navigation or back-press outcome, or return a snapshot of
 * state for the stream that called them.
 */
package app.login;

import app.R;
import app.navigation.NavigationController;
import app.messages.DomainManager;
import kotlin.NoWhenBranchMatchedException;
import errors.LoginError;
import navigation.NavigationRequest;
import app.util.common.IgnoreListChecker;
import results.ErrorResult;
import routing.PrerequisiteMapper;
import app.providers.LoginNavigation;
import config.AppConfig;
import sso.SsoLoginFailure;
import sso.SsoLoginResult;
import sso.SsoLoginSuccess;
import common.SearchState;
import keyvalue.KeyValueStore;
import credentials.ScoreFormatter;
import background.tasks.DispatchRunnable;
import io.reactivex.rxjava3.core.Observable;
import login.ApiFailure;
import login.DismissedFailure;
import login.LoginResult.DomainInfoLoaded;
import login.LoginResult.DomainValidated;
import login.LoginFailure;
import login.LoginResult;
import login.LoginResultCancelled;
import login.LoginResultIdle;
import login.MissingDomainError;
import login.NetworkFailure;
import login.SilentFailure;
import login.SsoFailure;
import app.sync.ServiceFactory;
import app.content.AccountSessionSource;
import session.SessionCallback;
import app.content.SessionSupplier;
import app.content.SessionTaskFunction;
import app.content.UserSessionManager;
import app.unit.ScoreSummary;
import profile.SwitchAccountLoginResultWithAccount;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.domain.entities.server.LoginSSOError;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainSSOJson;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Callbacks of the login screen; {@code caseId} selects which one this instance runs.
 */
public final class LoginViewModelLambda implements Function1 {
    /**
     * Fixed at construction and matched on every invoke; a value outside 0 to 27 runs the default
     * branch rather than failing.
     */
    public final int caseId;
    /**
     * The view model whose state every branch reads or mutates in place; instances built over the
     * same view model see each other's writes, such as currentState set by case 27 and read by
     * cases 6, 26 and the default.
     */
    public final LoginViewModel viewModel;

    /**
     * Caller pairs each instance with one view model and one branch number; nothing checks that
     * the number is in range.
     */
    public LoginViewModelLambda(LoginViewModel loginViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = loginViewModel;
    }

    /**
     * Dispatches on caseId; each branch casts obj to the type it expects, so a wrong argument type
     * fails with ClassCastException, and the Intrinsics checks throw on a null argument before any
     * state is touched.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Domain submit: builds the validation Observable for the typed domain, chosen by
                // the login type's ordinal, with every path ending in onErrorReturn so an error
                // becomes a result item instead of terminating the stream.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "domain");
                LoginViewModel viewModel = this.viewModel;
                int ordinal = viewModel.uiState.loginType.ordinal();
                UserSessionManager userSessionManager = viewModel.loginUseCase;
                // Ordinals 0 and 1 validate the typed domain string directly, with no saved state
                // cleared or restored around it.
                if (ordinal == 0 || ordinal == 1) {
                    userSessionManager.getClass();
                    return userSessionManager.validateDomain(str).onErrorReturn(LoginFragmentCompanion.domainCheckResult);
                }
                // Ordinal 2 ignores the typed string and reconnects using the domain and branch
                // already held in credentials.
                if (ordinal == 2) {
                    String str3 = null;
                    LoginInfo loginInfo = viewModel.uiState.credentials;
                    String str2 = loginInfo.domain;
                    BranchJson branchJson = loginInfo.branch;
                    userSessionManager.getClass();
                    Intrinsics.checkNotNullParameter(str2, "fullBranchAndDomainUrl");
                    String customDomain;
                    // Branch name preference: customDomain if the branch has one, else its name,
                    // else null when no branch is set; for example customDomain null and name
                    // "east" gives "east".
                    if (branchJson != null && (customDomain = branchJson.customDomain) != null) {
                        str3 = customDomain;
                    } else if (branchJson != null) {
                        str3 = branchJson.name;
                    }
                    return userSessionManager.connectDomain(str2, str3, new SessionSupplier(userSessionManager, 1)).map(LoginFragmentCompanion.branchSwitchStep).onErrorReturn(LoginFragmentCompanion.branchSwitchResult);
                }
                // Ordinal 3 validates the typed string after clearing the stored domain entries,
                // so the check does not run against the previous ones.
                if (ordinal == 3) {
                    userSessionManager.getClass();
                    DomainManager domainManager = userSessionManager.domainManager;
                    // The signed-in account's school and credentials are kept, and put back once
                    // the new domain has been checked, so the account stays usable meanwhile.
                    SessionCallback sessionCallback = new SessionCallback(domainManager, userSessionManager.userCredentials);
                    KeyValueStore preferences = domainManager.networkParameters.store;
                    // putString is called with null for each of the names domain, display_domain
                    // and branch before the request is built.
                    preferences.putString(null, "domain");
                    preferences.putString(null, "display_domain");
                    preferences.putString(null, "branch");
                    // doFinally runs the restore on completion, error or disposal alike, and sits
                    // before onErrorReturn so it fires when the validation source terminates.
                    return userSessionManager.validateDomain(str)
                            .doFinally(() -> sessionCallback.onSessionFailed(domainManager, userSessionManager.userCredentials))
                            .onErrorReturn(LoginFragmentCompanion.accountAddResult);
                }
                // Any other ordinal throws, so a new login type must be added to this chain.
                throw new NoWhenBranchMatchedException();
            }
            case 1: {
                // Snapshot: returns the live credentials object, not a copy, so later edits to it
                // are visible to whoever received it.
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                return this.viewModel.uiState.credentials;
            }
            // Domain reset: for Normal and AutoValidateDomain the selected branch is cleared by
            // passing an empty name; the other two types leave it alone, and every type then marks
            // the domain invalid.
            case 2: {
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit2, "it");
                LoginViewModel loginViewModel = this.viewModel;
                switch (loginViewModel.uiState.loginType) {
                    case Normal:
                    case AutoValidateDomain: {
                        UserSessionManager userSessionManager = loginViewModel.loginUseCase;
                        userSessionManager.getClass();
                        // The Observable returned by selectBranch is dropped here, so whatever it
                        // does must not depend on being subscribed.
                        userSessionManager.selectBranch("");
                        break;
                    }
                    case SwitchDomainOrBranch:
                    case AddAccount:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Read back by case 20, so after this reset it reports false until something sets
                // the flag again.
                loginViewModel.isDomainValid = false;
                return Unit.INSTANCE;
            }
            case 3: {
                Unit unit3 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit3, "it");
                // Clears branch, username and password on the shared credentials in place while
                // keeping the domain, then returns that same instance.
                LoginInfo loginInfo = this.viewModel.uiState.credentials;
                loginInfo.branch = null;
                loginInfo.username = "";
                loginInfo.password = "";
                return loginInfo;
            }
            case 4: {
                // Opens the forgot-password screen through the router; the input is only
                // null-checked.
                Unit unit4 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit4, "it");
                LoginViewModel loginViewModel2 = this.viewModel;
                PrerequisiteMapper.navigateTo(loginViewModel2.router, new NavigationRequest(NavigationScreens.Ids.FORGOT_PASSWORD, new ServiceFactory(22)));
                return Unit.INSTANCE;
            }
            case 5: {
                // Same pattern as case 4 but for the forgot-domain screen.
                Unit unit5 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit5, "it");
                LoginViewModel loginViewModel3 = this.viewModel;
                PrerequisiteMapper.navigateTo(loginViewModel3.router, new NavigationRequest(NavigationScreens.Ids.FORGOT_DOMAIN, new ServiceFactory(15)));
                return Unit.INSTANCE;
            }
            case 6: {
                // True only right after the step moved from CredentialsEntry to
                // BranchRequiredState, since case 27 stores the previous step in pendingState
                // before replacing currentState.
                Unit unit6 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit6, "it");
                LoginViewModel loginViewModel4 = this.viewModel;
                return Boolean.valueOf((loginViewModel4.pendingState instanceof CredentialsEntry) && (loginViewModel4.currentState instanceof BranchRequiredState));
            }
            case 7: {
                // Accepts any non-null input and resets the deep-link controller with false,
                // discarding the value.
                Intrinsics.checkNotNullParameter(obj, "it");
                LoginViewModel loginViewModel5 = this.viewModel;
                NavigationController navigationController = loginViewModel5.deepLinker;
                navigationController.getClass();
                navigationController.reset(false);
                return Unit.INSTANCE;
            }
            case 8: {
                // Credential sign-in: ordinals 0 and 1 sign in with username and password
                // directly, while 2 and 3 first connect to the stored domain and branch and sign
                // in through that connection.
                LoginInfo loginInfo2 = (LoginInfo) obj;
                Intrinsics.checkNotNullParameter(loginInfo2, "loginInfo");
                LoginViewModel loginViewModel6 = this.viewModel;
                int ordinal3 = loginViewModel6.uiState.loginType.ordinal();
                UserSessionManager userSessionManager2 = loginViewModel6.loginUseCase;
                Observable loginRequest;
                if (ordinal3 == 0 || ordinal3 == 1) {
                    String username = loginInfo2.username;
                    String password = loginInfo2.password;
                    userSessionManager2.getClass();
                    Intrinsics.checkNotNullParameter(username, "username");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // The third argument is passed as false on this path, as it is for the token
                    // sign-in in case 22.
                    loginRequest = userSessionManager2.userSession.signInWithCredentials(username, password, false);
                } else if (ordinal3 == 2 || ordinal3 == 3) {
                    String domain = loginInfo2.domain;
                    BranchJson branchJson2 = loginInfo2.branch;
                    String branchName;
                    // Same branch-name preference as case 0, falling back to null rather than an
                    // empty string when no branch is set.
                    if (branchJson2 == null || (branchName = branchJson2.customDomain) == null) {
                        branchName = branchJson2 != null ? branchJson2.name : null;
                    }
                    String str4 = loginInfo2.username;
                    String str5 = loginInfo2.password;
                    userSessionManager2.getClass();
                    Intrinsics.checkNotNullParameter(domain, "fullDomainUrl");
                    Intrinsics.checkNotNullParameter(str4, "username");
                    Intrinsics.checkNotNullParameter(str5, "password");
                    // The SessionTaskFunction built with 0 here carries username and password;
                    // case 22 builds one with 1 carrying token and session id.
                    loginRequest = userSessionManager2.connectDomain(domain, branchName, new SessionTaskFunction(userSessionManager2, str4, str5, 0)).map(LoginFragmentCompanion.branchLoginStep);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // onErrorReturn is applied to whichever request was chosen, so both paths emit a
                // result item on error instead of failing.
                return loginRequest.onErrorReturn(LoginFragmentCompanion.loginResult);
            }
            case 9: {
                // Returns the same live credentials object as case 1.
                Unit unit7 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit7, "it");
                return this.viewModel.uiState.credentials;
            }
            case 10: {
                // Keeps the account as the pending result; cases 13 and 14 clear it again.
                ScoreSummary userAccount = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(userAccount, "it");
                this.viewModel.uiState.result = userAccount;
                return Unit.INSTANCE;
            }
            case 11: {
                // Hands the account to the account store on the RxJava io scheduler via
                // scheduleDirect, so the work runs off the calling thread and this returns at
                // once.
                ScoreSummary userAccount2 = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(userAccount2, "it");
                AccountSessionSource accountSessionSource = this.viewModel.accountUseCase;
                accountSessionSource.getClass();
                ScoreFormatter scoreFormatter = accountSessionSource.accountStore;
                scoreFormatter.getClass();
                scoreFormatter.schedulers.io().scheduleDirect(new DispatchRunnable(scoreFormatter, 4, userAccount2));
                return Unit.INSTANCE;
            }
            case 12: {
                // Emits whether any saved account exists, storing the list as a side effect on
                // each emission.
                Unit unit8 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit8, "it");
                LoginViewModel loginViewModel7 = this.viewModel;
                return IgnoreListChecker.withFallback(loginViewModel7.accountUseCase.getAccountChanges().map(accounts -> {
                    // The saved accounts are kept for the accounts picker; the button shows when
                    // there is one.
                    loginViewModel7.uiState.domains = (List) accounts;
                    return Boolean.valueOf(!((List) accounts).isEmpty());
                }), Boolean.FALSE);
            }
            case 13: {
                // The throwable is not inspected; any error clears the pending account result.
                Throwable th = (Throwable) obj;
                this.viewModel.uiState.result = null;
                return Unit.INSTANCE;
            }
            case 14:
                // Only a false input clears the result; true leaves it untouched.
                if (!((Boolean) obj).booleanValue()) {
                    this.viewModel.uiState.result = null;
                }
                return Unit.INSTANCE;
            case 15: {
                // Maps the last sign-out reason string to a notification message id; any unlisted
                // string, including the empty string set by case 17, yields an empty SearchState.
                Unit unit9 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit9, "it");
                String str8 = this.viewModel.uiState.lastDomain;
                int messageId;
                switch (str8) {
                    case "InvalidDomainURL":
                        messageId = R.string.login_invalid_domain;
                        break;
                    case "TermsOfServiceRejected":
                        messageId = R.string.login_terms_rejected;
                        break;
                    case "SignedOutByServer":
                        messageId = R.string.login_signed_out_by_server;
                        break;
                    case "DomainError":
                        messageId = R.string.login_domain_error;
                        break;
                    default:
                        // Returns inside the switch, so messageId is only assigned on the four
                        // listed reasons.
                        return new SearchState(null);
                }
                // For example lastDomain "DomainError" gives a SearchState holding a
                // ForceSignOutNotification with R.string.login_domain_error.
                return new SearchState(new ForceSignOutNotification(messageId));
            }
            case 16: {
                // Switch-account sign-in: wraps both success and failure with the account so the
                // caller always knows which account the result belongs to.
                ScoreSummary userAccount3 = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(userAccount3, "userAccount");
                // The result carries the account, so a failure is shown for it.
                return this.viewModel.loginUseCase.login(userAccount3)
                        .map(result -> new SwitchAccountLoginResultWithAccount((LoginResult) result, userAccount3))
                        .onErrorReturn(error -> new SwitchAccountLoginResultWithAccount(new LoginFailure(new ApiFailure((Throwable) error)), userAccount3));
            }
            case 17: {
                // After a notification is shown the reason is cleared, so the next run of case 15
                // produces an empty SearchState and the message is not repeated.
                Intrinsics.checkNotNullParameter((ForceSignOutNotification) obj, "it");
                LoginState loginState = this.viewModel.uiState;
                loginState.getClass();
                loginState.lastDomain = "";
                return Unit.INSTANCE;
            }
            case 18: {
                String str9 = (String) obj;
                // The incoming string is only null-checked; the result is always the domain stored
                // in credentials.
                Intrinsics.checkNotNullParameter(str9, "it");
                return this.viewModel.uiState.credentials.domain;
            }
            case 19: {
                // Branch picked: stores it in credentials, derives its name, then selects it by
                // login type and maps the result with LoginStepFunction 12.
                SearchState searchState = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState, "branch");
                LoginViewModel loginViewModel8 = this.viewModel;
                LoginState loginState2 = loginViewModel8.uiState;
                LoginInfo loginInfo3 = loginState2.credentials;
                BranchJson branchJson3 = (BranchJson) searchState.value;
                loginInfo3.branch = branchJson3;
                String res2;
                // Name preference is customDomain, then name, then the empty string; a null branch
                // therefore selects "" just like a reset.
                if (branchJson3 == null || (res2 = branchJson3.customDomain) == null) {
                    res2 = branchJson3 != null ? branchJson3.name : null;
                    if (res2 == null) {
                        res2 = "";
                    }
                }
                int ordinal4 = loginState2.loginType.ordinal();
                UserSessionManager userSessionManager3 = loginViewModel8.loginUseCase;
                Observable res3;
                // Ordinals 0 and 1 select the branch against whatever domain the session manager
                // already uses.
                if (ordinal4 == 0 || ordinal4 == 1) {
                    userSessionManager3.getClass();
                    res3 = userSessionManager3.selectBranch(res2);
                } else if (ordinal4 == 2 || ordinal4 == 3) {
                    userSessionManager3.getClass();
                    String str10 = userSessionManager3.domain;
                    // Ordinals 2 and 3 need a non-blank stored domain; null or whitespace-only
                    // skips the request entirely.
                    if (str10 != null && !StringsKt.isBlank(str10)) {
                        DomainManager domainManager2 = userSessionManager3.domainManager;
                        SessionCallback sessionCallback2 = new SessionCallback(domainManager2, userSessionManager3.userCredentials);
                        // The domain is set before selectBranch is built, so the branch is
                        // selected against that stored domain. The signed-in account's school is
                        // put back once the branch has been checked.
                        domainManager2.setDomain(str10);
                        res3 = userSessionManager3.selectBranch(res2)
                                .doFinally(() -> sessionCallback2.onSessionFailed(domainManager2, userSessionManager3.userCredentials));
                    } else {
                        // Without a domain a single LoginFailure with MissingDomainError is
                        // emitted, which case 25 handles as the missing-domain path.
                        res3 = Observable.just(new LoginFailure(MissingDomainError.INSTANCE));
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return IgnoreListChecker.mapToResult(res3, new LoginStepFunction(12));
            }
            case 20: {
                // Reports the flag cleared by case 2.
                Unit unit10 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit10, "it");
                return Boolean.valueOf(this.viewModel.isDomainValid);
            }
            case 21: {
                // Decides from a domain result and a trigger flag whether to proceed; the flag
                // wins for DomainValidated and passes through for loaded, failed and idle results,
                // while cancelled is always false.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "domainSubmitAndTrigger");
                LoginResult loginResult = (LoginResult) pair.getFirst();
                boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
                if (loginResult instanceof DomainValidated) {
                    if (booleanValue) {
                        return Boolean.TRUE;
                    }
                    // With SSO enabled: a non-null empty branch list gives true; a null or empty
                    // branch gives autoLogin and active from the config; any set branch gives
                    // true.
                    DomainInfoJson domainInfoJson = ((DomainValidated) loginResult).domainInfo;
                    DomainSSOJson domainSSOJson = domainInfoJson != null ? domainInfoJson.getSso() : null;
                    // A missing domain info, missing SSO block or enabled not exactly TRUE counts
                    // as SSO off, and an untriggered validated domain without SSO gives false.
                    if (domainSSOJson != null ? Intrinsics.areEqual(domainSSOJson.enabled, Boolean.TRUE) : false) {
                        List list = domainInfoJson.getBranches();
                        if (list != null && list.isEmpty()) {
                            return Boolean.TRUE;
                        }
                        String str11 = domainInfoJson.branch;
                        if (str11 == null || str11.length() == 0) {
                            AppConfig keyValueStore = this.viewModel.config;
                            // For example autoLogin true but active false yields false, so the
                            // flow waits.
                            return Boolean.valueOf(keyValueStore.autoLogin && keyValueStore.active);
                        }
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                } else if ((loginResult instanceof DomainInfoLoaded) || (loginResult instanceof LoginFailure) || Intrinsics.areEqual(loginResult, LoginResultIdle.INSTANCE)) {
                    return Boolean.valueOf(booleanValue);
                } else if (Intrinsics.areEqual(loginResult, LoginResultCancelled.INSTANCE)) {
                    return Boolean.FALSE;
                } else {
                    // Any result type not listed throws, so new LoginResult subtypes must be added
                    // here.
                    throw new NoWhenBranchMatchedException();
                }
            }
            case 22: {
                // SSO result: failures become one LoginFailure item; successes sign in with the
                // token by login type, each mapped through its own LoginStepFunction.
                SsoLoginResult ssoLoginResult = (SsoLoginResult) obj;
                Intrinsics.checkNotNullParameter(ssoLoginResult, "loginSSOResult");
                if (ssoLoginResult instanceof SsoLoginFailure) {
                    LoginSSOError loginSSOError = ((SsoLoginFailure) ssoLoginResult).error;
                    // An SSO failure becomes a LoginFailure result without contacting the session
                    // manager.
                    return new ErrorResult(Observable.just(new LoginFailure(new SsoFailure(loginSSOError))));
                } else if (ssoLoginResult instanceof SsoLoginSuccess) {
                    LoginViewModel loginViewModel9 = this.viewModel;
                    int ordinal5 = loginViewModel9.uiState.loginType.ordinal();
                    // Stays empty if domainInfo, its SSO block or its loginUrl is missing;
                    // getSessionId then receives the empty string.
                    String loginUrl = "";
                    UserSessionManager userSessionManager4 = loginViewModel9.loginUseCase;
                    // Ordinals 0 and 1 sign in with the token directly; 2 and 3 connect to the
                    // domain and branch first.
                    if (ordinal5 == 0 || ordinal5 == 1) {
                        SsoLoginSuccess ssoLoginSuccess = (SsoLoginSuccess) ssoLoginResult;
                        DomainInfoJson domainInfoJson2 = loginViewModel9.domainInfo;
                        if (domainInfoJson2 != null) {
                            DomainSSOJson domainSSOJson2 = domainInfoJson2.getSso();
                            if (domainSSOJson2 != null && domainSSOJson2.loginUrl != null) {
                                loginUrl = domainSSOJson2.loginUrl;
                            }
                        }
                        String sessionId = loginViewModel9.getSessionId(loginUrl);
                        userSessionManager4.getClass();
                        String str12 = ssoLoginSuccess.token;
                        return IgnoreListChecker.mapToResult(userSessionManager4.userSession.signInWithToken(str12, sessionId, false), new LoginStepFunction(13));
                    } else if (ordinal5 == 2 || ordinal5 == 3) {
                        DomainInfoJson domainInfoJson3 = loginViewModel9.domainInfo;
                        String str14;
                        // Domain falls back to the empty string and the branch to null when
                        // domainInfo or those fields are missing.
                        if (domainInfoJson3 == null || (str14 = domainInfoJson3.domain) == null) {
                            str14 = "";
                        }
                        String str15 = domainInfoJson3 != null ? domainInfoJson3.branch : null;
                        // A branch already contained in the domain address is not sent again
                        if (str14.length() > 0 && str15 != null && str15.length() > 0
                                && StringsKt.startsWith(str14, str15.concat("."), true)) {
                            // For example domain "east.campus" with branch "EAST" matches "EAST."
                            // ignoring case, so the branch becomes empty; an empty domain or
                            // branch skips the check.
                            str15 = "";
                        }
                        SsoLoginSuccess ssoLoginSuccess2 = (SsoLoginSuccess) ssoLoginResult;
                        DomainInfoJson domainInfoJson5 = loginViewModel9.domainInfo;
                        if (domainInfoJson5 != null) {
                            DomainSSOJson domainSSOJson3 = domainInfoJson5.getSso();
                            if (domainSSOJson3 != null && domainSSOJson3.loginUrl != null) {
                                loginUrl = domainSSOJson3.loginUrl;
                            }
                        }
                        String sessionId2 = loginViewModel9.getSessionId(loginUrl);
                        String str16 = ssoLoginSuccess2.token;
                        userSessionManager4.getClass();
                        // The token and session id travel in SessionTaskFunction built with 1, and
                        // the result is mapped by ssoBranchLoginStep before LoginStepFunction 14.
                        Observable j = userSessionManager4.connectDomain(str14, str15, new SessionTaskFunction(userSessionManager4, str16, sessionId2, 1)).map(LoginFragmentCompanion.ssoBranchLoginStep);
                        return IgnoreListChecker.mapToResult(j, new LoginStepFunction(14));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // An SsoLoginResult that is neither success nor failure throws.
                    throw new NoWhenBranchMatchedException();
                }
            }
            case 23: {
                // Back press: returns true, meaning consumed with the screen kept, only for the
                // first three types while on CredentialsEntry not started from IdleState;
                // otherwise it pops the router and returns false.
                Unit unit11 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit11, "it");
                LoginViewModel loginViewModel10 = this.viewModel;
                LoginState loginState3 = loginViewModel10.uiState;
                boolean consumed = true;
                switch (loginState3.loginType) {
                    case Normal:
                    case AutoValidateDomain:
                    case AddAccount:
                        if ((loginViewModel10.currentState instanceof CredentialsEntry) && !(loginViewModel10.initialState instanceof IdleState)) {
                            // Keeping the screen here lets the user step back from credentials
                            // entry inside the screen instead of leaving it.
                            break;
                        }
                        // otherwise the screen is left like when switching domain or branch
                    case SwitchDomainOrBranch:
                        // Reached by fall-through from the three cases above and directly for
                        // SwitchDomainOrBranch, which alone also resets the deep-link controller.
                        PrerequisiteMapper.popBackStack(loginViewModel10.router);
                        consumed = false;
                        if (loginState3.loginType == LoginType.SwitchDomainOrBranch) {
                            loginViewModel10.deepLinker.reset(false);
                        }
                        break;
                    default:
                        // An unlisted login type throws.
                        throw new NoWhenBranchMatchedException();
                }
                return Boolean.valueOf(consumed);
            }
            case 24: {
                Unit unit12 = (Unit) obj;
                // Gives the step the screen started in; case 25 also returns it for most results.
                Intrinsics.checkNotNullParameter(unit12, "it");
                return this.viewModel.initialState;
            }
            case 25: {
                // Maps a domain submit result to the next DomainStep; failures and idle or
                // cancelled results run side effects and then return initialState unless an
                // SsoOnly is chosen.
                LoginResult loginResult2 = (LoginResult) obj;
                Intrinsics.checkNotNullParameter(loginResult2, "domainSubmitResult");
                boolean z = loginResult2 instanceof LoginFailure;
                LoginViewModel loginViewModel11 = this.viewModel;
                LoginState loginState4 = loginViewModel11.uiState;
                if (z) {
                    int ordinal7 = loginState4.loginType.ordinal();
                    MissingDomainError missingDomainError = MissingDomainError.INSTANCE;
                    NavigationController navigationController2 = loginViewModel11.deepLinker;
                    switch (ordinal7) {
                        // Ordinals 0 and 1 clear the branch on any failure; a missing domain also
                        // resets deep links and, when active in config, navigates to the login
                        // screen.
                        case 0:
                        case 1: {
                            UserSessionManager userSessionManager5 = loginViewModel11.loginUseCase;
                            userSessionManager5.getClass();
                            userSessionManager5.selectBranch("");
                            LoginError failure = ((LoginFailure) loginResult2).error;
                            if (failure.equals(missingDomainError)) {
                                navigationController2.getClass();
                                navigationController2.reset(false);
                                if (navigationController2.config.active) {
                                    NavigationRequest loginScreen = LoginNavigation.loginScreen$default(3, null, null);
                                    navigationController2.router.navigate(loginScreen);
                                }
                            }
                            // With the view model's config active the failure is shown inside an
                            // SsoOnly step instead of falling back to initialState.
                            if (loginViewModel11.config.active) {
                                return new SsoOnly(failure);
                            }
                            break;
                        }
                        default: {
                            NetworkFailure retryableFailure = NetworkFailure.INSTANCE;
                            DismissedFailure dismissedFailure = DismissedFailure.INSTANCE;
                            SilentFailure silentFailure = SilentFailure.INSTANCE;
                            switch (ordinal7) {
                                // Ordinal 2: silent, SSO and dismissed failures do nothing;
                                // missing domain resets deep links and pops back; API and network
                                // failures go to handleLoginResult.
                                case 2: {
                                    LoginError failure2 = ((LoginFailure) loginResult2).error;
                                    if (!failure2.equals(silentFailure) && !(failure2 instanceof SsoFailure) && !failure2.equals(dismissedFailure)) {
                                        if (failure2.equals(missingDomainError)) {
                                            navigationController2.getClass();
                                            navigationController2.reset(false);
                                            PrerequisiteMapper.popBackStack(navigationController2.router);
                                        } else {
                                            // Any other error type throws, so new LoginError kinds
                                            // must be routed here.
                                            if (!(failure2 instanceof ApiFailure) && !failure2.equals(retryableFailure)) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            loginViewModel11.handleLoginResult(loginResult2);
                                        }
                                    }
                                    break;
                                }
                                // Ordinal 3 treats missing domain like the ignored kinds rather
                                // than popping back, and otherwise routes API and network failures
                                // like ordinal 2.
                                case 3: {
                                    LoginError failure3 = ((LoginFailure) loginResult2).error;
                                    if (!failure3.equals(silentFailure) && !(failure3 instanceof SsoFailure) && !failure3.equals(dismissedFailure)
                                            && !failure3.equals(missingDomainError)) {
                                        if (!(failure3 instanceof ApiFailure) && !failure3.equals(retryableFailure)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        loginViewModel11.handleLoginResult(loginResult2);
                                    }
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            break;
                        }
                    }
                } else if (loginResult2 instanceof DomainValidated) {
                    // With SSO enabled, a non-empty branch list plus a non-null empty branch asks
                    // for branch selection; other SSO cases go straight to SsoOnly; no SSO gives
                    // CredentialsEntry.
                    DomainInfoJson domainInfoJson6 = ((DomainValidated) loginResult2).domainInfo;
                    DomainSSOJson domainSSOJson2 = domainInfoJson6 != null ? domainInfoJson6.getSso() : null;
                    if (domainSSOJson2 != null ? Intrinsics.areEqual(domainSSOJson2.enabled, Boolean.TRUE) : false) {
                        List list2 = domainInfoJson6.getBranches();
                        if (list2 != null && !list2.isEmpty()) {
                            String str17 = domainInfoJson6.branch;
                            // A null branch fails this test, unlike case 21 which treats null and
                            // empty alike, so only a branch given as "" leads to selection.
                            if (str17 != null && str17.length() == 0) {
                                return new SsoOnlyWithBranchSelection(domainInfoJson6);
                            }
                        }
                        return new SsoOnly(null);
                    }
                    return new CredentialsEntry(domainInfoJson6);
                } else if (loginResult2 instanceof DomainInfoLoaded) {
                    // Loaded info differs from validated info: a non-empty branch list alone is
                    // enough for branch selection, with no check of the branch field.
                    DomainInfoJson domainInfoJson7 = ((DomainInfoLoaded) loginResult2).domainInfo;
                    DomainSSOJson domainSSOJson3 = domainInfoJson7 != null ? domainInfoJson7.getSso() : null;
                    if (domainSSOJson3 != null ? Intrinsics.areEqual(domainSSOJson3.enabled, Boolean.TRUE) : false) {
                        List list3 = domainInfoJson7.getBranches();
                        if (list3 != null && !list3.isEmpty()) {
                            return new SsoOnlyWithBranchSelection(domainInfoJson7);
                        }
                    }
                    return new CredentialsEntry(domainInfoJson7);
                } else if (!loginResult2.equals(LoginResultIdle.INSTANCE) && !loginResult2.equals(LoginResultCancelled.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // Idle and cancelled results only reach handleLoginResult for
                    // SwitchDomainOrBranch; other types just fall back to initialState.
                    switch (loginState4.loginType) {
                        case Normal:
                        case AutoValidateDomain:
                        case AddAccount:
                            break;
                        case SwitchDomainOrBranch:
                            loginViewModel11.handleLoginResult(loginResult2);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return loginViewModel11.initialState;
            }
            case 26: {
                Unit unit13 = (Unit) obj;
                // Returns the current step, but any SsoOnly is replaced with a fresh one with no
                // error, so a failure carried by case 25 is not shown again.
                Intrinsics.checkNotNullParameter(unit13, "it");
                DomainStep domainStep = this.viewModel.currentState;
                return domainStep instanceof SsoOnly ? new SsoOnly(null) : domainStep;
            }
            case 27: {
                // Step transition: the old current step moves to pendingState before the new one
                // is stored, and this order is what case 6 relies on.
                DomainStep domainStep2 = (DomainStep) obj;
                Intrinsics.checkNotNullParameter(domainStep2, "it");
                LoginViewModel loginViewModel12 = this.viewModel;
                loginViewModel12.pendingState = loginViewModel12.currentState;
                loginViewModel12.currentState = domainStep2;
                return Unit.INSTANCE;
            }
            default: {
                // Any caseId above 27 lands here: true when the screen is idle or in SSO-only
                // mode.
                Unit unit14 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit14, "it");
                DomainStep domainStep3 = this.viewModel.currentState;
                return Boolean.valueOf((domainStep3 instanceof IdleState) || (domainStep3 instanceof SsoOnly));
            }
        }
    }
}
