/*
 * Is the single shared recorder state emitted first while amplitudes load.
 */
package app.ui.helpers;

public final class Loading extends RecorderState {
    public static final Loading INSTANCE = new Loading();
}
