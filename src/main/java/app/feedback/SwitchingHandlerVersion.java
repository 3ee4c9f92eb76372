/*
 * Branches of app.feedback.SwitchingHandler (an R8-merged callback) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the handler with these kinds (accept 19, the main tabs showing their
 * navigation only for a tab screen on a phone, through tabs.TabScreen and MainTabsFragment members this version's
 * tabs don't have; accept 20, an error wrapped as a state event, on state.StateHolder, results.StateEvent/ErrorState;
 * test, a unit content view model's completed-unit filter, on unitview.UnitContentViewModel; apply's default, a flag
 * paired with a toggles.ToggleState). No file here has those classes. Out of the build.
 */
package app.feedback;

import results.ErrorState;
import results.StateEvent;
import state.StateHolder;
import tabs.TabScreen;
import toggles.ToggleState;
import unitview.UnitContentViewModel;
import app.attachments.DeviceConfig;
import app.common.ConfigSource;
import kotlin.Lazy;
import app.main.MainTabsFragment;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import app.model.UnitDownloadState;
import app.helpers.AppHelpers;
import kotlin.Pair;

final class SwitchingHandlerVersion {
    public final Object target;
    public final int type;

    SwitchingHandlerVersion(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public void accept(Object obj) {
        boolean showNavigation = true;
        Object obj2 = this.target;
        switch (this.type) {
            case 19:
                Reference reference = (WeakReference) obj;
                // A cleared reference yields null, which fails the instanceof check and hides
                // navigation.
                boolean isTabScreen = reference.get() instanceof TabScreen;
                MainTabsFragment mainTabsFragment = (MainTabsFragment) this.target;
                // Navigation shows only for tab screens on non-tablet devices.
                if (!isTabScreen || ((DeviceConfig) (ConfigSource) ((Lazy) mainTabsFragment.themeLazy).getValue()).isTablet()) {
                    showNavigation = false;
                }
                mainTabsFragment.setNavigationVisible(showNavigation);
                return;
            case 20:
                Throwable error = (Throwable) obj;
                StateHolder stateHolder = (StateHolder) obj2;
                // The error is wrapped as a state event so observers of the holder receive it like
                // any other state.
                StateEvent stateEvent = new StateEvent(new ErrorState(error));
                ((PublishSubject) stateHolder.events).onNext(stateEvent);
                return;
        }
    }

    public boolean test(Object obj) {
        Pair pair = (Pair) obj;
        UnitDownloadState unitWithDownloadStatus = (UnitDownloadState) pair.getFirst();
        UnitContentViewModel viewModel = (UnitContentViewModel) this.target;
        // The unit is stored on the view model even when the test fails, including when it is
        // null.
        viewModel.currentUnit = unitWithDownloadStatus;
        // A null unit never passes.
        return unitWithDownloadStatus != null && AppHelpers.isUnitCompleted(unitWithDownloadStatus);
    }

    public Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            default:
                Boolean flag = (Boolean) obj;
                // Pairs the incoming flag with the toggle's current value.
                return new Pair(flag, ((ToggleState) obj2).value);
        }
    }
}
