/*
 * Binder callback object passed to the remote update service. It carries the adapter, a logger
 * tagged for install callbacks, and the TaskSource that the service reply is meant to complete.
 */
package app.core.bridge;

import service.BinderStub;
import service.ServiceLogger;

import tasks.TaskSource;

public final class InstallCallbackStub extends BinderStub {
    public final InfiniteAdapter updater;
    public final InfiniteAdapter pendingUpdater;
    public final ServiceLogger logger;
    public final TaskSource completer;

    public InstallCallbackStub(InfiniteAdapter updater, TaskSource completer, String str) {
        super(0);
        this.updater = updater;
        ServiceLogger logger = new ServiceLogger("OnRequestInstallCallback");
        this.pendingUpdater = updater;
        // After this call, queryLocalInterface with this descriptor returns this object, so calls
        // made in the same process reach it without a proxy.
        this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = logger;
        this.completer = completer;
    }
}
