/*
 * View model for the profile screen. It keeps the router and the session and content use cases,
 * logs the screen entry, and builds the initial ProfileState. It then creates a pendingActions
 * subject and a load task from ProfileViewModelActions. environment and accountSwitcher are built
 * in field initializers, which run before the constructor body, so they must not read router, the
 * use cases or state while being constructed.
 */
package profile;

import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.application.ui.profile.ActiveSheetContent;

import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callback.Router;
import logging.CrashLogger;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.content.AccountSessionSource;
import app.content.ContentSyncFacade;
import app.content.UserSessionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class ProfileViewModel extends BaseViewModel {
    public final AccountSessionSource userAccountUseCase;
    public final PublishSubject pendingActions;
    public final LongRunningTask loadTask;
    public final ProfileState state;
    public final UserSessionManager loginUseCase;
    public final Router router;
    public String searchQuery;
    public final ContentSyncFacade profileUseCase;
    public String accountLabel;
    public final ProfileEnvironment environment = new ProfileEnvironment(this);
    public final AccountSwitcher accountSwitcher = new AccountSwitcher(this);

    public ProfileViewModel(CrashLogger bugReporter, Router router, ContentSyncFacade profileUseCase, AccountSessionSource userAccountUseCase, UserSessionManager loginUseCase) {
        Intrinsics.checkNotNullParameter(bugReporter, "crashLog");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(profileUseCase, "profileUseCase");
        Intrinsics.checkNotNullParameter(userAccountUseCase, "userAccountUseCase");
        Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");

        this.router = router;
        this.profileUseCase = profileUseCase;
        this.userAccountUseCase = userAccountUseCase;
        this.loginUseCase = loginUseCase;
        // Logged once for each view model created.
        bugReporter.logInfo("SCREEN: Profile");

        // Initial state: justRefreshed and isFirstAppearance are true, no sheet, content NONE, an
        // empty account list and no account being switched to.
        ActiveSheetContent content = ActiveSheetContent.NONE;
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(content, "activeSheetContent");
        ProfileState profileState = new ProfileState();
        profileState.justRefreshed = true;
        profileState.shouldShowAbsoluteValues = false;
        profileState.sheet = null;
        profileState.activeSheetContent = content;
        profileState.userAccounts = emptyList;
        profileState.currentlySwitchingToAccount = null;
        profileState.userAccountsState = null;
        profileState.isPendingSuccessfulAccountSwitchHandling = false;
        profileState.isFirstAppearance = true;
        this.state = profileState;
        // A PublishSubject delivers only the items emitted after a subscriber attaches.
        this.pendingActions = PublishSubject.create();
        this.searchQuery = "";

        // The task is created last, after state, the subject and searchQuery are assigned.
        this.loadTask = createTask(Mode.FLAT_MAP, new ProfileViewModelActions(this, 0));
    }
}
