/*
 * Is the single shared recorder state emitted when there is nothing to show.
 */
package app.ui.helpers;

public final class Idle extends RecorderState {
    public static final Idle INSTANCE = new Idle();
}
