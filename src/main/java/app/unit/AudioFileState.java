/*
 * Immutable pair of a recorded audio file, which may be null, and a readiness flag; the assignment
 * callbacks treat an audio reply as submittable only when the flag is set and a file is present.
 */
package app.unit;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFileState {
    public final File file;
    public final boolean isReady;

    public AudioFileState(File file, boolean z) {
        this.file = file;
        this.isReady = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFileState)) {
            return false;
        }
        AudioFileState audioFileState = (AudioFileState) obj;
        return Intrinsics.areEqual(this.file, audioFileState.file) && this.isReady == audioFileState.isReady;
    }

    @Override
    public final int hashCode() {
        File file = this.file;
        // A null file contributes 0; 1231 and 1237 are the values Boolean.hashCode uses.
        return ((file == null ? 0 : file.hashCode()) * 31) + (this.isReady ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AudioFileAndState(file=" + this.file + ", isReady=" + this.isReady + ")";
    }
}
