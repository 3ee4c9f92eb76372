/*
 * Is the single shared Track meaning no audio; its amplitudes are an empty list.
 */
package app.ui.helpers;

public final class NoTrack extends Track {
    public static final NoTrack INSTANCE = new NoTrack();
}
