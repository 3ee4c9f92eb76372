/*
 * Value-style state holding an optional file-details object, with equality, hash code and text
 * form all derived from that one field.
 */
package app.fileviewer;

import app.ui.fileviewer.FileDetails;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewerState {
    public FileDetails fileDetails;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileViewerState)) {
            return false;
        }
        FileViewerState fileViewerState = (FileViewerState) obj;
        // areEqual treats two null details as equal, so two empty states compare equal.
        return Intrinsics.areEqual(this.fileDetails, fileViewerState.fileDetails);
    }

    @Override
    public final int hashCode() {
        FileDetails details = this.fileDetails;
        // Null details hash to 0, which keeps the hash consistent with equality for empty states.
        if (details == null) {
            return 0;
        }
        return details.hashCode();
    }

    @Override
    public final String toString() {
        return "State(fileDetails=" + this.fileDetails + ")";
    }
}
