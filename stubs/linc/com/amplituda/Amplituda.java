/*
 * Stand-in for Amplituda (linc.com.amplituda), the audio-waveform library, which no registry serves.
 * Written from the app's callers (app/attachments/WaveformCallable, app/sync/ResultCallback,
 * app/sync/DispatchingTask): it reads the audio's PCM samples and reduces them to one amplitude per
 * slice of time. It reads RIFF/WAVE PCM (8 or 16 bit); other encodings are reported through the
 * error listener, as are unreadable files.
 */
package linc.com.amplituda;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class Amplituda {

    public Amplituda(Context context) {
    }

    public AmplitudaProcessing<File> processAudio(File file, Compress compress) {
        return new AmplitudaProcessing<>(file, () -> new FileInputStream(file), compress);
    }

    /** A path, or a URL with a scheme (file:, http:, https:). */
    public AmplitudaProcessing<String> processAudio(String path, Compress compress) {
        return new AmplitudaProcessing<>(path,
                () -> path.contains("://") ? new URL(path).openStream() : new FileInputStream(path), compress);
    }

    interface Source {
        InputStream open() throws IOException;
    }
}
