package app.audio;

import java.util.Collections;
import java.util.List;

/** The waveform shown when an audio file's amplitudes can't be read (app.sync.ResultCallback): flat bars. */
public final class AmplitudeDefaults {
    public static final List FALLBACK = Collections.nCopies(50, 0);

    private AmplitudeDefaults() {
    }
}
