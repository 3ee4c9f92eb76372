package app.ui.helpers;

/** The waveform state of the player/recorder view: Idle, Loading, or Ready with its amplitudes. */
public abstract class RecorderState {
}
