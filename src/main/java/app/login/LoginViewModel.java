package app.login;

import android.webkit.CookieManager;

import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callback.Router;
import app.content.AccountSessionSource;
import app.content.UserSessionManager;
import app.core3.InstabugBridge;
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

    public final LongRunningTask<String, Object> domainAction;
    public final LongRunningTask<LoginInfo, Object> branchAction;
    public final LongRunningTask<Object, Object> registerAction;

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
                   // Only Normal and AutoValidateDomain navigate to the main tabs on completion.
                   // The other two types do not navigate here.
                   NavigationRequest request = new NavigationRequest(NavigationScreens.Ids.MAIN_TABS, new ScreenProvider(3, null));
                   router.navigate(request);
                   break;
                case SwitchDomainOrBranch:
                case AddAccount:
                   break;
                default:
                   throw new NoWhenBranchMatchedException();
             }
          } else if (!(loginResult instanceof LoginFailure) && !(loginResult instanceof LoginResultRetry) && !loginResult.equals(LoginResultCancelled.INSTANCE)) {
             throw new NoWhenBranchMatchedException();
          }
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
		state.domainResult = null;
		state.domains = emptyList;
		state.savedState = null;
		state.lastDomain = "";
		this.uiState = state;
		this.domainAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 0));
		this.branchAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 8));
		this.registerAction = this.createTask(Mode.FLAT_MAP, new LoginViewModelLambda(this, 16));
		disposables.add(navigationEvents.subscribe(router::navigate));
	}
}
