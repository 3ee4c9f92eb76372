/*
 * Corner size whose no-argument form uses Integer.MAX_VALUE, the largest int.
 */
package app.welneria;

public final class MaxCornerSize extends CornerSize {
    public MaxCornerSize() {
        this(Integer.MAX_VALUE);
    }

    public MaxCornerSize(int i) {
        super(i);
    }
}
