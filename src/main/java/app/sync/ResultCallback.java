/*
 * Callbacks that finish an RxJava emitter. As an Action it completes the emitter, and as an
 * amplitude error listener it emits the AmplitudeDefaults.FALLBACK list instead of failing. The
 * mode is stored, but every branch behaves the same.
 */
package app.sync;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

import app.audio.AmplitudeDefaults;
import kotlin.Unit;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ResultCallback implements AmplitudaErrorListener, Action {
    public final ObservableEmitter emitter;
    public final int mode;

    public ResultCallback(ObservableEmitter emitter, int mode) {
        this.mode = mode;
        this.emitter = emitter;
    }

    /**
     * Every mode completes the emitter; AnswerValidator uses mode 0 so that its remote check
     * finishes when the request stream does.
     */
    @Override
    public void run() {
        switch(mode){
            case 0:
                emitter.onComplete();
                break;
            case 1:
                emitter.onComplete();
                break;
            default:
                emitter.onComplete();
                break;
        }
    }

    /**
     * The error is not passed on: every mode emits the fallback list, and the emitter is neither
     * failed nor completed here.
     */
    @Override
    public void onError(AmplitudaException error) {
        switch(mode){
            case 3:
                List b = AmplitudeDefaults.FALLBACK;
                emitter.onNext(b);
                break;
            default:
                List b1 = AmplitudeDefaults.FALLBACK;
                emitter.onNext(b1);
                break;
        }
    }
}
