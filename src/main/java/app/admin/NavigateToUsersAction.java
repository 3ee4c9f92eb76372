/*
 * Holds one of two navigation actions for a DomainStatisticsViewModel, chosen by kind: kind 0
 * opens the domain users screen and any other kind navigates back. Both read owner.navigator when
 * invoke runs, so it must be set before then.
 */
package app.admin;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import app.sync.ServiceFactory;

import navigation.NavigationRequest;

import kotlin.Unit;

import routing.PrerequisiteMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToUsersAction implements Function1 {

    public final int kind;
    public final DomainStatisticsViewModel owner;

    public NavigateToUsersAction(DomainStatisticsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

 @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                ((Boolean) object).booleanValue();
                // Builds a navigation request for the domain users screen and sends it through the
                // owner's navigator.
                PrerequisiteMapper.navigate(owner.navigator, new NavigationRequest(NavigationScreens.Ids.DOMAIN_USERS, new ServiceFactory(16)));
                return Unit.INSTANCE;
            default:
                // The back branch expects Unit; any other argument fails this cast with
                // ClassCastException, and null fails the check that follows.
                Unit unit = (Unit) object;
                Intrinsics.checkNotNullParameter(unit, "it");
                PrerequisiteMapper.navigateBack(owner.navigator);
                return Unit.INSTANCE;
        }
    }
}
