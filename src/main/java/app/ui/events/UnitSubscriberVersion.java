/*
 * Branches of app.ui.events.UnitSubscriber (an R8-merged observable source) that belong to another version of the
 * app, moved here unchanged: kinds 2 and 3 read an audio file's or a named recording's waveform for the recorder
 * lambdas of app/ui/helpers/RecorderFunction (another version's, which nothing here creates), through
 * updates.WaveformSource and RxJava's inlined single operators. Out of the build.
 */
package app.ui.events;

import schedulers.AppSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import disposables.DisposableSlot;
import errors.ErrorUtils;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.Objects;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import app.attachments.WaveformCallable;
import updates.WaveformSource;
import app.sync.DispatchingTask;
import app.sync.ResultCallback;

import java.io.File;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Waveform subscription: kind 2 reads the waveform of a File, and any other kind reads it by a
 * String name, both for the unit id held in value and through the WaveformSource held in first.
 */
final class UnitSubscriberVersion {
    public int kind;
    public int value;
    public Object first;
    public Object second;

    /**
     * Builds one chain per call. The emitter is shared by the dispatching task and the result
     * callback, so both report into the same observable.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Read once and passed into the callable of either branch as its int argument.
        int unitId = this.value;
        switch (this.kind) {
            case 2: {
                File file = (File) this.second;
                WaveformSource waveformSource = (WaveformSource) this.first;
                DispatchingTask dispatchingTask = new DispatchingTask(waveformSource, file, observableEmitter, 4);
                ResultCallback resultCallback = new ResultCallback(observableEmitter, 3);
                WaveformCallable callable = new WaveformCallable(waveformSource, file, unitId, dispatchingTask, resultCallback, 0);
                SingleSource single = new io.reactivex.rxjava3.internal.operators.observable.Q_2(1, callable);
                // requireNonNull turns a null background scheduler into a NullPointerException
                // before anything is subscribed.
                Scheduler scheduler = ((AppSchedulers) waveformSource.schedulers).background();
                Objects.requireNonNull(scheduler, "scheduler is null");
                io.reactivex.rxjava3.internal.operators.observable.T_2 observer = new io.reactivex.rxjava3.internal.operators.observable.T_2();
                try {
                    single.subscribe(new io.reactivex.rxjava3.internal.operators.single.b_2(observer, scheduler));
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // Any other throwable first goes to throwIfFatal. If it comes back, it is
                    // wrapped so that every failure leaves as a NullPointerException whose cause
                    // is the original error.
                    ErrorUtils.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
            }
            // Like kind 2 but keyed by name. The work is scheduled directly on the computation
            // scheduler.
            default: {
                // Here second must be a String. A File passed under a non-2 kind fails at this
                // cast.
                WaveformSource waveformSource2 = (WaveformSource) this.first;
                String name = (String) this.second;
                DispatchingTask dispatchingTask2 = new DispatchingTask(waveformSource2, name, observableEmitter, 5);
                ResultCallback resultCallback2 = new ResultCallback(observableEmitter, 4);
                WaveformCallable callable2 = new WaveformCallable(waveformSource2, name, unitId, dispatchingTask2, resultCallback2, 1);
                io.reactivex.rxjava3.internal.operators.observable.Q_2 single2 = new io.reactivex.rxjava3.internal.operators.observable.Q_2(1,
                        callable2);
                // background() is asked twice, once for the subscribe-on step and once for the
                // direct schedule, and each result is checked separately.
                Scheduler scheduler = ((AppSchedulers) waveformSource2.schedulers).background();
                Objects.requireNonNull(scheduler, "scheduler is null");
                io.reactivex.rxjava3.internal.operators.single.c_2 subscribeOnSingle = new io.reactivex.rxjava3.internal.operators.single.c_2(single2,
                        scheduler);
                Scheduler scheduler2 = ((AppSchedulers) waveformSource2.schedulers).background();
                Objects.requireNonNull(scheduler2, "scheduler is null");
                SingleObserver observer2 = new io.reactivex.rxjava3.internal.operators.observable.T_2();
                try {
                    io.reactivex.rxjava3.internal.operators.single.d_2 parent = new io.reactivex.rxjava3.internal.operators.single.d_2(observer2,
                            subscribeOnSingle);
                    // onSubscribe runs before scheduling, so the observer can dispose before the
                    // task starts.
                    observer2.onSubscribe(parent);
                    // The returned disposable is stored in the parent's slot so that disposing the
                    // parent also cancels the scheduled task.
                    Disposable disposable = scheduler2.scheduleDirect(parent);
                    DisposableSlot slot = parent.b;
                    // Fails fast with NullPointerException if the slot is null, before replace is
                    // reached.
                    slot.getClass();
                    // replace does not dispose whatever the slot held before. If the slot was
                    // already disposed during onSubscribe, the newly scheduled task is disposed at
                    // once.
                    DisposableHelper.replace(slot, disposable);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorUtils.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
            }
        }
    }
}
