/*
 * Plays one audio item at a time through an ExoPlayer and shows a media notification for it,
 * exposed as a Binder so a bound component can drive playback. The constructor builds the player
 * and its notification manager, play replaces the current item, and stop halts playback and, when
 * asked, tears everything down. The uri, title and subtitle of the current item are kept on the
 * binder next to the player.
 */
package app.attachments;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;

import java.lang.ref.WeakReference;

import app.annotations.lazy.LazyValueFactory;
import androidx.media3.common.MediaItem;
import app.media.common.PlayerListenerAdapter;
import androidx.media3.ui.PlayerNotificationManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.util.Assertions;
import app.support.NotificationContentAdapter;
import app.ui.action.ActionFunction;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class UpdateNotificationBinder extends Binder implements KoinComponent {
    public final Context context;
    public final WeakReference contextRef;
    public final Object lazyDelegate;
    public final ExoPlayer mediaPlayer;
    public final PlayerNotificationManager notificationManager;
    public Uri uri;
    public CharSequence title;
    public String subtitle;
    public ActionFunction disposable;
    public static final int NO_ID;

    public UpdateNotificationBinder(Context context, WeakReference contextRef) {
        this.context = context;
        this.contextRef = contextRef;
        this.lazyDelegate = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(4, this));
        // The notification id is the current time in whole seconds, truncated to int.
        // checkArgument below throws IllegalArgumentException if that value is not positive.
        int notificationId = (int) (System.currentTimeMillis() / 1000);
        ExoPlayer mediaPlayer = new ExoPlayer.Builder(context).build();
        mediaPlayer.addListener(new PlayerListenerAdapter(2));
        // Pauses playback when audio output is about to switch away from headphones.
        mediaPlayer.setHandleAudioBecomingNoisy(true);
        this.mediaPlayer = mediaPlayer;
        Assertions.checkArgument(notificationId > 0);
        com.instabug.library.PlayerNotificationDismissListener notificationUpdateListener =
                new com.instabug.library.PlayerNotificationDismissListener(21, this);
        NotificationContentAdapter notificationBuilder =
                new NotificationContentAdapter(20, this);
        PlayerNotificationManager notificationManager = new PlayerNotificationManager.Builder(context, notificationId, "audio_playback")
                .setMediaDescriptionAdapter(notificationBuilder).setNotificationListener(notificationUpdateListener).build();
        notificationManager.setPlayer(this.mediaPlayer);
        this.notificationManager = notificationManager;
    }

    public final void play(Uri source, long seekTo, CharSequence title, String subtitle) {
        // stop(false) halts the old item but keeps the player and its notification for reuse.
        this.stop(false);
        this.uri = source;
        this.title = title;
        this.subtitle = subtitle;
        MediaItem mediaSource = MediaItem.fromUri(source);
        ExoPlayer mediaPlayer = this.mediaPlayer;
        mediaPlayer.setMediaItem(mediaSource);
        mediaPlayer.prepare();
        // seekTo is in milliseconds from the item's start, so 0 plays from the beginning.
        mediaPlayer.seekTo(seekTo);
        mediaPlayer.play();
        this.notificationManager.setPlayer(mediaPlayer);
    }

    public final void stop(boolean clear) {
        ExoPlayer mediaPlayer = this.mediaPlayer;
        mediaPlayer.stop();
        if (clear) {
            // Detaching the player removes the notification. After release the player cannot be
            // used again, so play must not follow stop(true) on this binder.
            this.notificationManager.setPlayer(null);
            mediaPlayer.release();
            // The disposable callback, when set, runs last, after the player is released.
            ActionFunction disp = this.disposable;
            if (disp != null) {
                disp.invoke();
            }
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        NO_ID = 0;
    }
}
