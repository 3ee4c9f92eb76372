package attachments;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import linc.com.amplituda.Amplituda;
import schedulers.SchedulerProvider;

/**
 * The audio waveforms (a Koin single): its Amplituda instance extracts a file's or a URL's
 * amplitudes (app.attachments.WaveformCallable on the schedulers' background), and the normalized
 * lists are cached by path or URL (app.sync.DispatchingTask modes 4 and 5).
 */
public final class DomainMapper {
    public final Amplituda amplituda;
    public final SchedulerProvider schedulers;
    public final Map<String, List<Integer>> cache = new ConcurrentHashMap<>();

    public DomainMapper(Context context, SchedulerProvider schedulers) {
        this.amplituda = new Amplituda(context);
        this.schedulers = schedulers;
    }

    /** Scales the amplitudes in place to 0..100 of the loudest one; a silent list stays as it is. */
    public static void normalize(List<Integer> amplitudes) {
        int max = 0;
        for (int amplitude : amplitudes) {
            max = Math.max(max, amplitude);
        }
        if (max == 0) {
            return;
        }
        for (int i = 0; i < amplitudes.size(); i++) {
            amplitudes.set(i, amplitudes.get(i) * 100 / max);
        }
    }
}
