package app.support;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;

import app.attachments.UpdateNotificationBinder;

/**
 * What a playback notification shows, chosen by kind. Kind 20 is the audio service's: the title and
 * subtitle UpdateNotificationBinder.play was given, with no icon and no tap action.
 */
public final class NotificationContentAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final int kind;
    public final Object owner;

    public NotificationContentAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        CharSequence title = ((UpdateNotificationBinder) owner).title;
        return title != null ? title : "";
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        return null;
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        return ((UpdateNotificationBinder) owner).subtitle;
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        return null;
    }
}
