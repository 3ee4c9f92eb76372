/*
 * Corner size that keeps the given integer exactly as passed.
 */
package app.welneria;

public final class AbsoluteCornerSize extends CornerSize {
    public AbsoluteCornerSize(int i) {
        super(i);
    }
}
