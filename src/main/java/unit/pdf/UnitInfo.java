/*
 * Names a PDF by its file path, with equality, hashing and text form all based on that path.
 */
package unit.pdf;

import kotlin.jvm.internal.Intrinsics;

public final class UnitInfo {
    public final String pdfPath;

    public UnitInfo(String pdfPath) {
        // Throws on a null path, so equals and hashCode can rely on pdfPath always being set.
        Intrinsics.checkNotNullParameter(pdfPath, "pdfPath");
        this.pdfPath = pdfPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnitInfo)) {
            return false;
        } else {
            UnitInfo otherInfo = (UnitInfo) other;
            // Two instances holding equal path strings are equal, even if they are separate
            // objects.
            if (!Intrinsics.areEqual(this.pdfPath, otherInfo.pdfPath)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.pdfPath.hashCode();
    }

    @Override
    public final String toString() {
        return "UnitInfo(pdfPath=" + this.pdfPath + ")";
    }
}
