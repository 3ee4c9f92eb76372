package login;

import app.base.BaseViewModel;
import app.callback.Router;
import app.core.LocalBroadcaster;
import app.navigation.NavigationController;
import com.ixnolor.android.core.application.ui.login.LoginType;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.CrashLogger;

/**
 * Drives the login pop-up. It routes subject events, listens for switches to the same account, and
 * restores navigation when it is cleared.
 */
public final class LoginPopupViewModel extends BaseViewModel {

    public final PublishSubject disposables3;
    public final LoginState state;
    public final NavigationController deepLinker;
    public final LocalBroadcaster eventBus;
    public final UUID sessionSwitchSubscription;

    public LoginPopupViewModel(
            CrashLogger crashLog,
            NavigationController deepLinker,
            LocalBroadcaster eventBus,
            Router router) {
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(deepLinker, "deepLinker");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(router, "router");

        this.deepLinker = deepLinker;
        this.eventBus = eventBus;
        this.disposables3 = PublishSubject.create();


        crashLog.logInfo("SCREEN: Login Pop-Up");
        // The returned UUID is kept so onCleared can unregister this receiver, which holds a
        // reference to this view model. Signing in again to the account already signed in to
        // closes the pop-up.
        this.sessionSwitchSubscription = eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SWITCH_TO_SAME_ACCOUNT", data -> {
            disposables3.onNext(Unit.INSTANCE);
            return Unit.INSTANCE;
        });

        // Each event of disposables3 (the close button, or the account signed in to again) closes
        // the pop-up through the router and, as a back press on the login screen does, drops the
        // link it was opened for, so the next link opens it again.
        disposables.add(this.disposables3.subscribe(event -> {
            deepLinker.reset(false);
            router.navigateBack();
        }));

        // The initial state is an empty domain with SwitchDomainOrBranch. Because that type is not
        // AddAccount, onCleared restores navigation.
        LoginType loginType = LoginType.SwitchDomainOrBranch;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        LoginState loginState = new LoginState();
        loginState.domain = "";
        loginState.loginType = loginType;
        this.state = loginState;
    }

    @Override
    public final void onCleared() {
        // The flag is reset before resuming, so each time guestAllowed is set, resumeNavigation
        // runs at most once.
        if (!(this.state.loginType == LoginType.AddAccount)) {
            NavigationController controller = this.deepLinker;
            if (controller.guestAllowed) {
                controller.guestAllowed = false;
                controller.resumeNavigation();
            }
        }

        if (this.sessionSwitchSubscription == null) {
            return;
        } else {
            eventBus.unregisterReceiver(this.sessionSwitchSubscription);
            super.onCleared();
            return;
        }
    }
}
