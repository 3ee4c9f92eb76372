package app.tasks;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * R8-merged consumer, written from its caller: kind 2 hands a failure on to the emitter (the
 * remote answer check of AnswerValidator).
 */
public final class SuccessCallback implements Consumer {
    public final int kind;
    public final Object target;

    public SuccessCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        ((ObservableEmitter) target).onError((Throwable) value);
    }
}
