package login;

import actions.CompletionAction;
import app.base.BaseViewModel;
import com.ixnolor.android.core.application.ui.login.LoginType;
import logging.CrashLogger;
import handlers.ValueHandler;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.operators.observable.W_2;
import java.util.UUID;
import lambdas.DispatchingLambda;
import logging.InstabugLog;
import app.navigation.NavigationController;
import observers.EventObserver;
import receivers.ReceiverLambda;
import app.callback.Router;
import app.core3.InstabugBridge;
import app.core3.LocalBroadcaster;
import io.reactivex.rxjava3.subjects.PublishSubject;
import util.FatalErrors;
import io.reactivex.rxjava3.internal.functions.Functions;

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


        ((InstabugBridge) crashLog).logInfo("SCREEN: Login Pop-Up");
        // The returned UUID is kept so onCleared can unregister this receiver, which holds a
        // reference to this view model.
        this.sessionSwitchSubscription = eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SWITCH_TO_SAME_ACCOUNT", new ReceiverLambda(7,this));

        DispatchingLambda routerHandler = new DispatchingLambda(17, router);
        ValueHandler defaultHandler = io.reactivex.rxjava3.internal.functions.b_2.e;
        CompletionAction defaultAction = Functions.EMPTY_ACTION;
        EventObserver observer = new EventObserver(routerHandler, defaultHandler, defaultAction);

        // Only a NullPointerException may leave a subscription, so any other failure is wrapped in one
        try {
            // Subscribes the router-backed observer to disposables3.
            this.disposables3.subscribeActual(new W_2(observer));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Runs before reporting, and the original is kept as the cause so its stack trace
            // survives the wrap.
            FatalErrors.throwIfFatal(ex);
            InstabugLog.reportError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }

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
