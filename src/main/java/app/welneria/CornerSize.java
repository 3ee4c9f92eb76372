/*
 * Immutable integer corner size; buildShapeDrawable applies it to all four corners.
 */
package app.welneria;

public abstract class CornerSize {
    public final int size;

    public CornerSize(int i) {
        this.size = i;
    }
}
