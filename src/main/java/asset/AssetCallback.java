/*
 * Routes the outcome of an asset download to one of two handlers, chosen by mode. On success the
 * result is wrapped in an AssetCallbackTask, with code 1 for mode 0 and code 12 otherwise. The
 * non-zero path queues that task on the default ResourceHolder and then runs its pending actions.
 * On failure, mode 0 only logs the error, while other modes forward it to the payload as a
 * ResultEmitter.
 */
package asset;

import callbacks.RequestCallback;
import emitters.ResultEmitter;
import java.io.Serializable;
import logging.InstabugLog;
import app.media.ResourceHolder;
import models.AssetEntity;
import tasks.PendingAction;

public final class AssetCallback implements RequestCallback {
    // 0 serves feature request assets, any other value serves survey assets
    public final int mode;
    public final Object owner;
    public final Serializable payload;

    public AssetCallback(Object owner, Serializable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // RequestCallback
    public final void onSucceeded(AssetEntity result) {
        AssetCallbackTask task;
        switch (this.mode) {
            case 0:
                com.instabug.library.util.threading.c_2.m(new AssetCallbackTask(this, 1, result));
                return;
            default:
                task = new AssetCallbackTask(this, 12, result);
                ResourceHolder holder = ResourceHolder.fromDefaults();
                // The task is queued before runPendingActions is called, so it is among the
                // actions that call runs.
                holder.addAction(new PendingAction(0, task));
                holder.runPendingActions();
                return;
        }
    }

    @Override // RequestCallback
    public final void onFailed(Throwable error) {
        switch (this.mode) {
            case 0:
                InstabugLog.logError("IBG-FR", "Asset Entity downloading got error", error);
                return;
            default:
                // This requires that a non-zero mode was given a ResultEmitter as payload; any
                // other payload throws ClassCastException here.
                ResultEmitter emitter = (ResultEmitter) this.payload;
                // A disposed emitter gets no error; the failure is only logged instead.
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                    return;
                }
                InstabugLog.logMessage("IBG-Surveys", "Assets Request got error: " + error);
                return;
        }
    }
}
