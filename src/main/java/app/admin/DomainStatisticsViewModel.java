package app.admin;

import app.content.ContentSyncFacade;

import app.base.BaseViewModel;

import app.callback.Router;

/**
 * Public fields. NavigateToUsersAction reads navigator directly.
 */
public final class DomainStatisticsViewModel extends BaseViewModel {
    public Router navigator;
    public ContentSyncFacade dataSource;
    public boolean loading;
}
