/*
 * A Callable that asks the owner's Amplituda instance to process one audio input and hands the
 * outcome to the given success and error listeners, then returns Unit. $r8$classId chooses whether
 * the input is a File or a String. Both branches compress with the same settings and pass
 * samplesPerSecond as the second parameter.
 */
package app.attachments;

import attachments.DomainMapper;
import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;
import linc.com.amplituda.Compress;
import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;

public final class WaveformCallable implements Callable {
    public final int $r8$classId;
    public final DomainMapper owner;
    public final AmplitudaErrorListener errorListener;
    /**
     * Its type must match $r8$classId, a File for 0 and a String for any other id, or the cast in
     * call throws ClassCastException.
     */
    public final Object file;
    public final int samplesPerSecond;
    public final AmplitudaSuccessListener successListener;

    public WaveformCallable(DomainMapper amplituda, Object obj, int samplesPerSecond2, AmplitudaSuccessListener amplitudaSuccessListener, AmplitudaErrorListener amplitudaErrorListener, int classId) {
        this.$r8$classId = classId;
        this.owner = amplituda;
        this.file = obj;
        this.samplesPerSecond = samplesPerSecond2;
        this.successListener = amplitudaSuccessListener;
        this.errorListener = amplitudaErrorListener;
    }

    @Override
    public final Object call() {
        // 0 processes a local file, any other id a path or URL string
        switch (this.$r8$classId) {
            case 0:
                this.owner.amplituda.processAudio((File) this.file, Compress.withParams(4, this.samplesPerSecond)).get(this.successListener, this.errorListener);
                // Both branches end with Unit, so whoever calls call learns nothing of the audio
                // result; it arrives only through the listeners.
                return Unit.INSTANCE;
            default:
                this.owner.amplituda.processAudio((String) this.file, Compress.withParams(4, this.samplesPerSecond)).get(this.successListener, this.errorListener);
                return Unit.INSTANCE;
        }
    }
}
