package app.media.common;

import androidx.media3.common.Player;

/**
 * Player listeners of the app, merged into one class; the kind picks one. Kind 2 is the audio
 * service's player (UpdateNotificationBinder), which its notification follows on its own, so it
 * overrides none of the player's events.
 */
public final class PlayerListenerAdapter implements Player.Listener {
    public final int kind;

    public PlayerListenerAdapter(int kind) {
        this.kind = kind;
    }
}
