package com.instabug.library;

import androidx.media3.ui.PlayerNotificationManager;

import app.attachments.UpdateNotificationBinder;

/**
 * App listeners R8 merged into this class (the package is R8's choice); the kind picks one. Kind
 * 21 is the audio service's notification: dismissed by the user, it stops and releases the player.
 */
public final class PlayerNotificationDismissListener implements PlayerNotificationManager.NotificationListener {
    public final int kind;
    public final Object owner;

    public PlayerNotificationDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        if (dismissedByUser) {
            ((UpdateNotificationBinder) owner).stop(true);
        }
    }
}
