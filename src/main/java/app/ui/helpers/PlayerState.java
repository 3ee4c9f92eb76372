/*
 * Is a mutable holder shared by the recorder: its player, timing values in milliseconds, current
 * track and file.
 */
package app.ui.helpers;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;

public final class PlayerState {
    public ExoPlayer player;
    public long startMs;
    public long endMs;
    public long positionMs;
    public long bufferedMs;
    public Track track;
    public File file;
}
