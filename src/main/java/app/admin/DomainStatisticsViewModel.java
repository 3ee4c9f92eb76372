package app.admin;

import app.content.ContentSyncFacade;

import app.base.BaseViewModel;

import app.callback.Router;

import app.di.FeatureDefinitions;

import kotlin.Unit;

/**
 * Public fields. NavigateToUsersAction reads navigator directly.
 */
public final class DomainStatisticsViewModel extends BaseViewModel {
    public Router navigator;
    public ContentSyncFacade dataSource;
    public boolean loading;

    /** Whether the signed-in profile of this result may see the domain's users. */
    public final boolean canViewUsers(ProfileAndStats result) {
        return (Boolean) new FeatureDefinitions(18).invoke(Unit.INSTANCE, result);
    }

    /** The users button: opens the domain users screen. */
    public final void onRefreshClicked(ProfileAndStats result) {
        new NavigateToUsersAction(this, 0).invoke(canViewUsers(result));
    }

    /** The toolbar's back button: leaves the screen; the spinner stops. */
    public final boolean onRetryClicked(Unit unit) {
        new NavigateToUsersAction(this, 1).invoke(unit);
        return false;
    }
}
