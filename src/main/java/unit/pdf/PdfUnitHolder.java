/*
 * Wraps a single PdfUnit reference that is fixed at construction.
 */
package unit.pdf;

public final class PdfUnitHolder {

    public final PdfUnit unit;

    // ================ constructor
    public PdfUnitHolder(PdfUnit unit) {
        this.unit = unit;
    }
}
