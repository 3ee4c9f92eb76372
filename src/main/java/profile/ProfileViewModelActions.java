/*
 * Holds the profile view model's reactive steps as single-argument functions, one per action
 * index, for use inside its stream chains. Several steps share ProfileState. An account switch
 * sets currentlySwitchingToAccount when it starts and clears it on error or a false flag. A
 * LoginResultIdle login marks a pending switch that a later step consumes to navigate to the main
 * tabs. The last step stores the account list that action 1 returns. Other steps map that list to
 * sign-out results, or start login, navigation, sign-out and background work.
 */
package profile;

import app.unit.ScoreSummary;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import common.SearchState;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import login.ApiFailure;
import login.LoginFailure;
import login.LoginResult;
import login.LoginResultIdle;

import routing.PrerequisiteMapper;

import app.messages.NetworkMonitor;

import app.providers.ScreenProvider;

import navigation.NavigationRequest;

import schedulers.AppSchedulers;

import com.ixnolor.android.core.domain.network.ForceSignOutReason;
import util.AppExtensions;

import credentials.ScoreFormatter;

import app.util.common.IgnoreListChecker;

import app.sync.ServiceFactory;

import background.tasks.DispatchRunnable;

import app.content.ContentSyncFacade;
import app.content.AccountSessionSource;

public final class ProfileViewModelActions implements Function1 {
    public final int action;
    public final ProfileViewModel viewModel;

    public ProfileViewModelActions(ProfileViewModel profileViewModel, int i) {
        this.action = i;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SignOutResultBase signOutResult;
        switch (this.action) {
            case 0:
                ScoreSummary scoreSummary = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(scoreSummary, "userAccount");
                // Pairs each login result with the account being switched to. An error is turned
                // into a LoginFailure wrapping ApiFailure, so subscribers get a value instead of
                // an error and the stream completes after it.
                Observable loginResults = this.viewModel.loginUseCase.login(scoreSummary).map(result -> new SwitchAccountLoginResultWithAccount((LoginResult) result, scoreSummary));
                return loginResults.onErrorReturn(error -> new SwitchAccountLoginResultWithAccount(new LoginFailure(new ApiFailure((Throwable) error)), scoreSummary));
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Returns the list last stored by the default branch, without fetching again.
                return this.viewModel.state.userAccounts;
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "userAccounts");
                Iterable iterable = list;
                ProfileViewModel profileViewModel = this.viewModel;
                ArrayList arrayList = new ArrayList();
                // Collects the accounts whose isVisible() is false. If any exist the result is
                // TRUE; otherwise a Unit goes into pendingActions and FALSE is returned. For
                // example, two accounts with one not visible give TRUE and no signal, while an
                // empty list gives FALSE and the signal.
                for (Object obj2 : iterable) {
                    if (!((ScoreSummary) obj2).isVisible()) {
                        arrayList.add(obj2);
                    }
                }
                if (!arrayList.isEmpty()) {
                    return Boolean.TRUE;
                }
                profileViewModel.pendingActions.onNext(Unit.INSTANCE);
                return Boolean.FALSE;
            case 3:
                ProfileViewModel profileViewModel2 = this.viewModel;
                NavigationScreens.Ids addAccountScreen = NavigationScreens.Ids.LOGIN_POP_UP_ADD_ACCOUNT;
                ServiceFactory serviceFactory = new ServiceFactory(24);
                NavigationRequest navigationRequest = new NavigationRequest(addAccountScreen, serviceFactory);
                // Opens the add-account login pop-up through PrerequisiteMapper rather than
                // calling the router directly.
                PrerequisiteMapper.navigate(profileViewModel2.router, navigationRequest);
                return Unit.INSTANCE;
            case 4:
                ScoreSummary scoreSummary2 = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(scoreSummary2, "it");
                // Hands the account to a DispatchRunnable on the background scheduler and returns
                // at once; the work runs later, off the calling thread.
                AccountSessionSource userAccountController = this.viewModel.userAccountUseCase;
                ScoreFormatter accountStore = userAccountController.accountStore;
                ((AppSchedulers) accountStore.schedulers).background().scheduleDirect(new DispatchRunnable(accountStore, 4, scoreSummary2));
                return Unit.INSTANCE;
            case 5:
                ScoreSummary scoreSummary3 = (ScoreSummary) obj;
                Intrinsics.checkNotNullParameter(scoreSummary3, "userAccount");
                // Marks the switch as in progress; actions 6 and 9 clear it again.
                this.viewModel.state.currentlySwitchingToAccount = scoreSummary3;
                return Unit.INSTANCE;
            case 6:
                Throwable th = (Throwable) obj;
                // Any error ends the switch; the throwable itself is not used.
                this.viewModel.state.currentlySwitchingToAccount = null;
                return Unit.INSTANCE;
            case 7:
                SwitchAccountLoginResultWithAccount switchAccountLoginResultWithAccount = (SwitchAccountLoginResultWithAccount) obj;
                Intrinsics.checkNotNullParameter(switchAccountLoginResultWithAccount, "it");
                // Only an idle login result sets the pending flag; other results, including
                // failures, leave it unchanged.
                if (switchAccountLoginResultWithAccount.loginResult instanceof LoginResultIdle) {
                    this.viewModel.state.isPendingSuccessfulAccountSwitchHandling = true;
                }
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return IgnoreListChecker.combine(this.viewModel.profileUseCase.fetchContent(false), new SearchState(null));
            case 9:
                // A false flag clears the switching account, while true leaves it set.
                if (!((Boolean) obj).booleanValue()) {
                    this.viewModel.state.currentlySwitchingToAccount = null;
                }
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                AppExtensions.forceSignOut(this.viewModel.profileUseCase.userSession, true, ForceSignOutReason.None);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Same stream as action 15, except that this branch requires the input to be Unit,
                // so any other type fails the cast.
                return IgnoreListChecker.combine(this.viewModel.userAccountUseCase.getAccountChanges(), EmptyList.INSTANCE);
            case 12:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "userAccounts");
                Iterable iterable2 = list2;
                ProfileViewModel profileViewModel3 = this.viewModel;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable2) {
                    if (!((ScoreSummary) obj3).isVisible()) {
                        arrayList2.add(obj3);
                    }
                }
                // Builds the sign-out result the fragment reads. Any account with isVisible()
                // false yields SignOutOfAllResult carrying the full list size; otherwise the
                // result is a single SignOutResult. Both record whether the network is online at
                // this moment. For example, three accounts with one not visible while offline give
                // SignOutOfAllResult(3, false).
                boolean isEmpty = arrayList2.isEmpty();
                ContentSyncFacade profileUseCase = profileViewModel3.profileUseCase;
                if (!isEmpty) {
                    boolean zIsOnline = ((NetworkMonitor) profileUseCase.networkMonitor).isOnline();
                    signOutResult = new SignOutOfAllResult(list2.size(), zIsOnline);
                } else {
                    boolean zIsOnline2 = ((NetworkMonitor) profileUseCase.networkMonitor).isOnline();
                    signOutResult = new SignOutResult(zIsOnline2);
                }
                return signOutResult;
            case 13:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.viewModel.profileUseCase.userSession.signOut(true, true);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ProfileViewModel profileViewModel4 = this.viewModel;
                ProfileState profileState = profileViewModel4.state;
                // Consumes the flag set by action 7 and clears it before navigating, so repeated
                // signals navigate to the main tabs at most once per successful switch.
                if (profileState.isPendingSuccessfulAccountSwitchHandling) {
                    profileState.isPendingSuccessfulAccountSwitchHandling = false;
                    profileViewModel4.router.navigateTo(new NavigationRequest(NavigationScreens.Ids.MAIN_TABS, new ScreenProvider(3, null)));
                }
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(obj, "it");
                return IgnoreListChecker.combine(this.viewModel.userAccountUseCase.getAccountChanges(), EmptyList.INSTANCE);
            default:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                ProfileState profileState2 = this.viewModel.state;
                profileState2.getClass();
                // Replaces the stored account list with the incoming one; action 1 later returns
                // it.
                profileState2.userAccounts = list3;
                return Unit.INSTANCE;
        }
    }
}
