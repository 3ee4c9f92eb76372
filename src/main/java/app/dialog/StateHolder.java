/*
 * Mutable holder for one AnchorPosition, null until a caller sets it.
 */
package app.dialog;


public final class StateHolder {
    public AnchorPosition state;
}
