/* Stand-in for Amplituda (see Amplituda.java): one audio input waiting to be processed. */
package linc.com.amplituda;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessing<T> {

    private final T input;
    private final Amplituda.Source source;
    private final Compress compress;

    AmplitudaProcessing(T input, Amplituda.Source source, Compress compress) {
        this.input = input;
        this.source = source;
        this.compress = compress;
    }

    /** Processes the audio on the calling thread and reports to exactly one of the listeners. */
    public void get(AmplitudaSuccessListener<T> success, AmplitudaErrorListener error) {
        List<Integer> amplitudes;
        try (InputStream in = source.open()) {
            amplitudes = readWave(new DataInputStream(new BufferedInputStream(in)));
        } catch (IOException | RuntimeException e) {
            if (error != null) {
                error.onError(e instanceof AmplitudaException ? (AmplitudaException) e
                        : new AmplitudaException("Cannot read audio " + input + ": " + e.getMessage(), e));
            }
            return;
        }
        if (success != null) {
            success.onSuccess(new AmplitudaResult<>(amplitudes));
        }
    }

    /**
     * Only RIFF/WAVE PCM of 8 or 16 bits is decoded here, so any other audio fails with an
     * AmplitudaException. The Amplituda library decodes compressed formats such as MP3 through
     * FFmpeg and gives them amplitudes.
     */
    private List<Integer> readWave(DataInputStream in) throws IOException {
        if (readTag(in) != 0x52494646 /* RIFF */) throw new AmplitudaException("Not a RIFF/WAVE file: " + input, null);
        readLe32(in);
        if (readTag(in) != 0x57415645 /* WAVE */) throw new AmplitudaException("Not a RIFF/WAVE file: " + input, null);
        int channels = 0, sampleRate = 0, bits = 0;
        while (true) {
            int tag = readTag(in);
            long size = readLe32(in) & 0xffffffffL;
            if (tag == 0x666d7420 /* "fmt " */) {
                int format = readLe16(in);
                channels = readLe16(in);
                sampleRate = readLe32(in);
                in.skipBytes(6);
                bits = readLe16(in);
                if (format != 1 || (bits != 8 && bits != 16) || channels < 1) {
                    throw new AmplitudaException("Unsupported WAVE encoding (format " + format + ", " + bits + " bit): " + input, null);
                }
                skip(in, size - 16 + (size & 1));
            } else if (tag == 0x64617461 /* data */) {
                if (sampleRate == 0) throw new AmplitudaException("WAVE data before its format: " + input, null);
                return reduce(in, size, channels, sampleRate, bits);
            } else {
                skip(in, size + (size & 1));
            }
        }
    }

    /** One amplitude a slice: the mean of the absolute samples (all channels), on the 16-bit scale. */
    private List<Integer> reduce(DataInputStream in, long size, int channels, int sampleRate, int bits) throws IOException {
        // The compression type is never read, and every slice becomes the mean of its absolute
        // samples. In the library, the type chooses how a slice is reduced.
        int perSlice = Math.max(1, sampleRate / Math.max(1, compress.samplesPerSecond)) * channels;
        int bytes = bits / 8;
        List<Integer> amplitudes = new ArrayList<>();
        long sum = 0;
        int count = 0;
        try {
            for (long read = 0; read + bytes <= size; read += bytes) {
                int sample = bits == 8 ? (in.readUnsignedByte() - 128) << 8 : (short) readLe16(in);
                sum += Math.abs(sample);
                if (++count == perSlice) {
                    amplitudes.add((int) (sum / count));
                    sum = 0;
                    count = 0;
                }
            }
        } catch (EOFException truncated) {
            // a file cut short keeps the slices read so far
        }
        if (count > 0) amplitudes.add((int) (sum / count));
        return amplitudes;
    }

    private static int readTag(DataInputStream in) throws IOException {
        return in.readInt();
    }

    private static int readLe16(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        return b0 | in.readUnsignedByte() << 8;
    }

    private static int readLe32(DataInputStream in) throws IOException {
        return readLe16(in) | readLe16(in) << 16;
    }

    private static void skip(DataInputStream in, long n) throws IOException {
        while (n > 0) {
            int step = (int) Math.min(n, Integer.MAX_VALUE);
            int skipped = in.skipBytes(step);
            if (skipped <= 0) throw new EOFException();
            n -= skipped;
        }
    }
}
