/*
 * Identifies an audio track by a local file. Equality and hashing use only the file, so two
 * FileTracks for the same file are equal even when their inherited durations differ.
 */
package app.ui.helpers;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileTrack extends Track {
    public final File file;

    public FileTrack(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTrack)) {
            return false;
        }
        FileTrack fileTrack = (FileTrack) obj;
        return Intrinsics.areEqual(this.file, fileTrack.file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "FileTrack(file=" + this.file + ")";
    }
}
