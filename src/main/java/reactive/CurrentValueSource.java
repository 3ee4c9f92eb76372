package reactive;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** A source that sends its current value once and completes. */
public interface CurrentValueSource {
    void emit(ObservableEmitter emitter);
}
