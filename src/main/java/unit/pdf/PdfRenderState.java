/*
 * Describes a PDF unit's display as a comparable value: which file, whether it is still rendering,
 * the current page, the scroll offset and any error.
 */
package unit.pdf;

import kotlin.jvm.internal.Intrinsics;

public final class PdfRenderState {
    /**
     * Fields are public and mutable, so a state used as a hash key must not change afterwards.
     */
    public UnitInfo unitInfo;
    public boolean isRendering;
    public int page;
    public float positionOffset;
    public Throwable error;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PdfRenderState)) {
            return false;
        } else {
            PdfRenderState otherState = (PdfRenderState) other;
            // UnitInfo compares by its path, so two states for the same file path pass this check.
            if (!Intrinsics.areEqual(this.unitInfo, otherState.unitInfo)) {
                return false;
            } else if (this.isRendering != otherState.isRendering) {
                return false;
            } else if (this.page != otherState.page) {
                return false;
            } else if (Float.compare(this.positionOffset, otherState.positionOffset) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, otherState.error)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        UnitInfo info = this.unitInfo;
        // Combines the fields in equals order with a factor of 31. 1231 and 1237 are
        // Boolean.hashCode values, and pdfPath.hashCode equals UnitInfo.hashCode.
        int result = (((info == null ? 0 : info.pdfPath.hashCode()) * 31 + (this.isRendering ? 1231 : 1237)) * 31 + this.page) * 31;
        result = (Float.floatToIntBits(this.positionOffset) + result) * 31;
        Throwable error = this.error;
        // Throwable keeps Object's identity equality, so only the same error instance matches.
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "State(unitInfo=" + this.unitInfo + ", isRendering=" + this.isRendering + ", page=" + this.page + ", positionOffset=" + this.positionOffset + ", error=" + this.error + ")";
    }
}
