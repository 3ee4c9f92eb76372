package app.login;

import android.webkit.CookieManager;

import api.IxnoLorApi;
import app.base.BaseViewModel;
import app.messages.ResponseMapper;
import app.ui.action.ActionFunction;
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsResponseJson;
import routing.PrerequisiteMapper;
import app.base.LongRunningTask;
import app.callback.Router;
import app.content.AccountSessionSource;
import app.content.UserSessionManager;
import app.core.InstabugBridge;
import app.navigation.NavigationController;
import app.providers.ScreenProvider;

import kotlin.NoWhenBranchMatchedException;

import config.AppConfigImpl;

import keyvalue.KeyValueStore;

import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;

import navigation.NavigationRequest;

import config.AppConfig;

import logging.CrashLogger;

import kotlin.collections.EmptyList;

import app.content.SsoCredentials;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import login.LoginFailure;
import login.LoginResult;
import login.LoginResultCancelled;
import login.LoginResultIdle;
import login.LoginResultRetry;
import login.LoginResultSuccess;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.session.CredentialsOutlines;
import app.driver.Driver;
import app.driver.Drivers;
import app.unit.ScoreSummary;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;
import com.ixnolor.android.core.platform.util.EventBus;
import com.ixnolor.android.core.platform.util.impl.LocalBroadcastManagerEventBus;
import common.SearchState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;
import kotlin.Unit;
import profile.SwitchAccountLoginResultWithAccount;
import app.search.ActionDispatcher;
import results.ErrorResult;
import sso.SsoLoginResult;
import sso.SsoLoginViewModel;

public final class LoginViewModel extends BaseViewModel {
    public final AppConfig config;
    public final Router router;
    public final NavigationController deepLinker;
    public final UserSessionManager loginUseCase;
    public final AccountSessionSource accountUseCase;

    public final DomainStep initialState;

    public boolean isFormValid;
    public boolean isDomainValid;

    public DomainInfoJson domainInfo;
    public SsoCredentials sessionCredentials;

    public boolean isLoginInProgress;

    public DomainStep pendingState;
    public DomainStep currentState;

    public final LoginState uiState;
    /** The same state, under the name the screen's Java helpers read. */
    public final LoginState state;

    public final LongRunningTask<String, Object> domainAction;
    public final LongRunningTask<LoginInfo, Object> branchAction;
    public final LongRunningTask<Object, Object> registerAction;

    /** Signs in with the credentials it is given and handles each result. */
    public final LongRunningTask<LoginInfo, Object> loginIndicator;

    /** The stored sign-in values of an earlier visit. */
    public final SessionStore sessionStore;

    /** The SSO web view's result, come back while the screen had no view; its view handles it, or null. */
    public SsoLoginResult pendingLogin;

    private EventBus eventBus;

    /** Screens this view model asks the router to show. */
    public final PublishSubject<NavigationRequest> navigationEvents = PublishSubject.create();

    @Override
    public final void onCleared() {
        super.onCleared();
        setProgressVisible(false);
    }

    public final void setProgressVisible(boolean visible) {
        // Normal login leaves the shared content/progress synchronizer untouched, and every other
        // type drives it. An unmapped type throws.
        switch (uiState.loginType) {
			case Normal:
				break;
			case AutoValidateDomain:
			case SwitchDomainOrBranch:
			case AddAccount:
				loginUseCase.contentAndProgressSynchronizer.setOffline(visible);
				break;
			default:
				throw new NoWhenBranchMatchedException();
        }
    }

	public final void handleLoginResult(LoginResult loginResult) {
          Intrinsics.checkNotNullParameter(loginResult, "loginResult");
          boolean isSuccess = loginResult instanceof LoginResultSuccess;
          LoginState state = uiState;
          if (isSuccess) {
             LoginType loginType = state.loginType;
             switch (loginType) {
                case Normal:
                case AutoValidateDomain:
                   // After a successful Normal or AutoValidateDomain login, null is put for the
                   // domain, display_domain and branch keys. Switch and add-account flows keep
                   // them.
                   KeyValueStore keyValueStore = loginUseCase.domainManager.networkParameters.store;
                   keyValueStore.putString(null, "domain");
                   keyValueStore.putString(null, "display_domain");
                   keyValueStore.putString(null, "branch");
                   break;
                case SwitchDomainOrBranch:
                case AddAccount:
                   break;
                default:
                   throw new NoWhenBranchMatchedException();
             }
          } else if (loginResult.equals(LoginResultIdle.INSTANCE)) {
             LoginType loginType = state.loginType;
             switch (loginType) {
                case Normal:
                case AutoValidateDomain:
                case AddAccount:
                   // Normal, AutoValidateDomain and AddAccount (the account added is signed in to)
                   // navigate to the main tabs on completion; switching does not navigate here.
                   NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.MAIN_TABS, new ScreenProvider(3, null));
                   router.navigate(request);
                   askForTerms();
                   break;
                case SwitchDomainOrBranch:
                   // The same account signed in again on the new domain or branch: the pop-up closes.
                   loginUseCase.userSession.eventBus.sendEvent("com.epignosishq.action.USER_SESSION.SWITCH_TO_SAME_ACCOUNT", null);
                   break;
                default:
                   throw new NoWhenBranchMatchedException();
             }
          } else if (!(loginResult instanceof LoginFailure) && !(loginResult instanceof LoginResultRetry) && !loginResult.equals(LoginResultCancelled.INSTANCE)) {
             throw new NoWhenBranchMatchedException();
          }
       }

	/**
	 * A school whose terms of service the signed-in user has not accepted asks for them: the terms
	 * screen (ActionFunction 28) opens over the main tabs. Accepting goes back to the tabs, declining
	 * signs out (TermsFragment).
	 */
	public final void askForTerms() {
		((Observable<Object>) loginUseCase.domainManager.requestWith(api -> ((IxnoLorApi) api).getTerms(), true))
				.map(ResponseMapper.unwrapValue)
				.filter(terms -> Boolean.FALSE.equals(((TermsResponseJson) terms).accepted))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(terms -> PrerequisiteMapper.navigateTo(router, new NavigationRequest(NavigationScreens.Ids.TERMS, new ActionFunction(28, null))), error -> { });
	}

	/**
	 * Returns null when cookies are disabled or the URL has no cookie. Returns an empty string
	 * when no PHPSESSID value is found. For example, "a=1; PHPSESSID=ab12; b=2" gives "ab12", and
	 * "PHPSESSID=ab-12" gives "ab" because only word characters are captured.
	 */
	public final String getSessionId(String url) {
		if (((AppConfigImpl) config).cookiesDisabled) {
			return null;
		}
		String cookie = CookieManager.getInstance().getCookie(url);
		if (cookie == null) {
			return null;
		}
		Matcher matcher = Pattern.compile("^.*PHPSESSID=([\\w\\d]*).*$").matcher(cookie);
		boolean find = matcher.find();
		String sessionId = "";
		if (find && matcher.groupCount() > 0 && matcher.group(1) != null) {
			String group = matcher.group(1);
			if (group != null) {
				sessionId = group;
			}
		}
		return sessionId;
	}

	public LoginViewModel(CrashLogger crashLog, AppConfig config, Router router, NavigationController deepLinker, UserSessionManager loginUseCase, AccountSessionSource accountUseCase) {
		Intrinsics.checkNotNullParameter(crashLog, "crashLog");
		Intrinsics.checkNotNullParameter(config, "config");
		Intrinsics.checkNotNullParameter(router, "router");
		Intrinsics.checkNotNullParameter(deepLinker, "deepLinker");
		Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
		Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
		this.config = config;
		this.router = router;
		this.deepLinker = deepLinker;
		this.loginUseCase = loginUseCase;
		this.accountUseCase = accountUseCase;
		((InstabugBridge) crashLog).logInfo("SCREEN: Login");
		this.isFormValid = true;
		this.isDomainValid = true;
		// When a branch is not optional, login starts in BranchRequiredState.
		this.initialState = !((AppConfigImpl) config).branchOptional ? BranchRequiredState.INSTANCE : IdleState.INSTANCE;
		this.currentState = initialState;
		// Starts with empty credentials, no branches or domains, and Normal login type.
		LoginInfo loginInfo = new LoginInfo("", null, "", "");
		EmptyList emptyList = EmptyList.INSTANCE;
		LoginType loginType = LoginType.Normal;
		LoginState state = new LoginState();
		state.credentials = loginInfo;
		state.branches = emptyList;
		state.loginType = loginType;
		state.isLoading = false;
		state.result = null;
		state.sheetState = null;
		state.domains = emptyList;
		state.savedState = null;
		state.lastDomain = "";
		this.uiState = state;
		this.state = state;
		this.domainAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 0));
		this.branchAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 8));
		this.registerAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 16));
		disposables.add(navigationEvents.subscribe(router::navigate));
		this.loginIndicator = this.createTask(Mode.FLAT_MAP, info -> ((Observable<Object>) new LoginViewModelLambda(this, 8).invoke(info)).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> handleLoginResult((LoginResult) result)));
		this.sessionStore = new SessionStore(loginUseCase.domainManager.networkParameters);
		router.subscribe(SsoLoginViewModel.RESULT_KEY, result -> {
			pendingLogin = (SsoLoginResult) result;
			return Unit.INSTANCE;
		});
	}

	/** Validates the domains it is given. */
	public final LongRunningTask<String, Object> getDomainIndicator() {
		return domainAction;
	}

	/** Signs in to the saved accounts it is given. */
	public final LongRunningTask<Object, Object> getAccountIndicator() {
		return registerAction;
	}

	/** The app's event bus, on the session's broadcast manager. */
	public final EventBus getEventBus() {
		if (eventBus == null) {
			eventBus = new LocalBroadcastManagerEventBus(loginUseCase.userSession.eventBus.context);
		}
		return eventBus;
	}

	/** While the screen is shown, the other sign-in types hold the session's sync (see setProgressVisible). */
	public final void setActive(boolean active) {
		setProgressVisible(active);
	}

	public final Object clearDomain() {
		// A reset form starts again from the first step (LoginViewModelLambda 24).
		new LoginViewModelLambda(this, 27).invoke(new LoginViewModelLambda(this, 24).invoke(Unit.INSTANCE));
		domainResult = null;
		return new LoginViewModelLambda(this, 2).invoke(Unit.INSTANCE);
	}

	/** The host name in what the user typed, as CredentialsOutlines.domainFromInput gives it. */
	public final String normalizeDomain(String domain) {
		return CredentialsOutlines.domainFromInput(config.rootDomain, domain);
	}

	/** The domain the screen was opened for (a link's, in the login pop-up), "" for none. */
	private String givenDomain;

	/**
	 * The typed domain, or while nothing is typed the stored one; switching (the login pop-up) goes
	 * to the domain it was opened for.
	 */
	public final String resolveDomain(String saved, String typed) {
		if (givenDomain == null) givenDomain = uiState.credentials.domain;
		return !typed.isEmpty() ? typed : uiState.loginType == LoginType.SwitchDomainOrBranch && !givenDomain.isEmpty() ? givenDomain : saved;
	}

	public final void selectBranch(SearchState branch) {
		uiState.credentials.branch = (BranchJson) branch.value;
	}

	public final LoginInfo buildCredentials(String domain, SearchState branch, String username, String password) {
		return (LoginInfo) new LoginCombineFunction(0, this).invoke(domain, branch, username, password);
	}

	/** The credentials to sign in with, for the login indicator. */
	public final LoginInfo login(LoginInfo credentials) {
		return credentials;
	}

	/** The session ended elsewhere: the account chosen before is no longer being signed in to. */
	public final void onSessionChanged() {
		new LoginViewModelLambda(this, 13).invoke(null);
	}

	/**
	 * The notice of the forced sign-out the screen was opened for (LoginViewModelLambda 15), taken
	 * once (17); null when there was none.
	 */
	public final ForceSignOutNotification takeForceSignOutNotice() {
		ForceSignOutNotification notice = (ForceSignOutNotification) ((SearchState) new LoginViewModelLambda(this, 15).invoke(Unit.INSTANCE)).value;
		if (notice != null) {
			new LoginViewModelLambda(this, 17).invoke(notice);
		}
		return notice;
	}

	/** The last domain answer, told again once the form has been reloaded (LoginFragment). */
	public LoginResult domainResult;

	/**
	 * The step a domain answer moves the form to (LoginViewModelLambda 25), made the current one
	 * (27); the domain info it carries is kept for the form.
	 */
	public final DomainStep stepFor(LoginResult result) {
		DomainStep step = (DomainStep) new LoginViewModelLambda(this, 25).invoke(result);
		new LoginViewModelLambda(this, 27).invoke(step);
		domainResult = result;
		if (step instanceof CredentialsEntry) {
			domainInfo = ((CredentialsEntry) step).domainInfo;
		} else if (step instanceof SsoOnlyWithBranchSelection) {
			domainInfo = ((SsoOnlyWithBranchSelection) step).domainInfo;
		}
		return step;
	}

	/** The current step (LoginViewModelLambda 26) when it carries a domain's info; null while the reset form stands. */
	public final DomainStep domainStep() {
		DomainStep step = (DomainStep) new LoginViewModelLambda(this, 26).invoke(Unit.INSTANCE);
		return step instanceof IdleState || step instanceof BranchRequiredState ? null : step;
	}

	/**
	 * A picked branch always goes on; a domain result paired with whether the SSO button asked for it
	 * goes on when it needs no more input or was asked for (LoginViewModelLambda 21).
	 */
	public final boolean shouldContinueLogin(Pair<Object, Boolean> event) {
		if (!(event.getFirst() instanceof LoginResult)) {
			return true;
		}
		return (Boolean) new LoginViewModelLambda(this, 21).invoke(event);
	}

	/**
	 * A picked branch is checked with the school (LoginViewModelLambda 19). A domain result opens the
	 * SSO web view (ActionDispatcher 11), whose result comes back as the pending login.
	 */
	public final Driver<Object> continueLogin(Object event, Driver<? extends SsoLoginResult> pendingLogin) {
		if (event instanceof SearchState) {
			return new Driver<>((Observable<Object>) ((ErrorResult) new LoginViewModelLambda(this, 19).invoke(event)).getSource());
		}
		ErrorResult sso = (ErrorResult) new ActionDispatcher(this, 11, new ErrorResult(pendingLogin.getFlowable().toObservable())).invoke(event);
		return new Driver<>((Observable<Object>) sso.getSource());
	}

	/**
	 * Signs in with the SSO web view's result; moves the form to the step a result calls for
	 * (LoginViewModelLambda 25 and 27), and passes it on to handleLoginResult when it ends a sign-in.
	 */
	public final Driver<LoginResult> resolveLoginResult(Object event) {
		if (event instanceof SsoLoginResult) {
			// The SSO web view's token signs in (LoginViewModelLambda 22).
			return new Driver<>((Observable<LoginResult>) ((ErrorResult) new LoginViewModelLambda(this, 22).invoke(event)).getSource());
		}
		LoginResult result = (LoginResult) event;
		if (result instanceof LoginFailure || result instanceof LoginResult.DomainValidated || result instanceof LoginResult.DomainInfoLoaded
				|| result == LoginResultIdle.INSTANCE || result == LoginResultCancelled.INSTANCE) {
			new LoginViewModelLambda(this, 27).invoke(new LoginViewModelLambda(this, 25).invoke(result));
		}
		if (result instanceof LoginResult.DomainValidated || result instanceof LoginResult.DomainInfoLoaded) {
			return new Driver<>(Observable.<LoginResult>empty());
		}
		return Drivers.INSTANCE.just(result);
	}

	public final void openForgotPassword() {
		new LoginViewModelLambda(this, 4).invoke(Unit.INSTANCE);
	}

	public final void openTorbeLio() {
		new LoginViewModelLambda(this, 5).invoke(Unit.INSTANCE);
	}

	public final LoginInfo clearBranch() {
		return (LoginInfo) new LoginViewModelLambda(this, 3).invoke(Unit.INSTANCE);
	}

	public final String helpUrl() {
		return config.helpUrl;
	}

	public final void prepareAccountSwitch(ScoreSummary account) {
		new LoginViewModelLambda(this, 10).invoke(account);
	}

	public final void removeAccount(ScoreSummary account) {
		new LoginViewModelLambda(this, 11).invoke(account);
	}

	/** Reads the saved accounts again; whether there is one. */
	public final Driver<Boolean> refreshAccounts() {
		return new Driver<>((Observable<Boolean>) ((ErrorResult) new LoginViewModelLambda(this, 12).invoke(Unit.INSTANCE)).getSource());
	}

	public final SwitchAccountLoginResultWithAccount toSwitchAccountResult(Object result) {
		return (SwitchAccountLoginResultWithAccount) result;
	}

	/**
	 * The domain the screen was opened with (a link's, AutoValidateDomain) counts as valid again
	 * after the form's reset (clearDomain, LoginViewModelLambda 2); it is checked with the school as
	 * the form resubmits it. The link stays kept for after the sign-in (MainViewModel.reselectTab).
	 */
	public final void validateSavedDomain() {
		isDomainValid = true;
	}

	public final void onAccountSwitched(SwitchAccountLoginResultWithAccount result) {
		handleLoginResult(result.loginResult);
	}
}
