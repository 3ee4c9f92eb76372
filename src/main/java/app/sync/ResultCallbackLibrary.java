/*
 * Library branch of app.sync.ResultCallback (an R8-merged class), moved here unchanged. Out of the build:
 * RxBinding's SwipeRefreshLayout refresh listener (TriggerListener = OnRefreshListener, onTrigger = onRefresh),
 * which only app.callback.TaggedCallbackLibrary creates; the real RxBinding is built.
 */
package app.sync;

import app.events.TriggerListener;
import kotlin.Unit;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ResultCallbackLibrary implements TriggerListener {
    public final ObservableEmitter emitter;
    public final int mode;

    public ResultCallbackLibrary(ObservableEmitter emitter, int mode) {
        this.mode = mode;
        this.emitter = emitter;
    }

    @Override
    public void onTrigger() {
        Unit b = Unit.INSTANCE;
        // Emits the unit value without completing.
        emitter.onNext(b);
    }
}
