/*
 * Wraps a type code and a target object in a Runnable so a deferred action can be posted and later
 * picked by switching on that code. Code 11 touches a notification presenter, and every other code
 * hides a recorder view's record icon and resets it.
 */
package app.tasks;

import app.databinding.MessageItemBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

import app.notifications.NotificationPresenter;
import app.notifications.NotificationView;

// Runs one of several deferred actions, chosen by type, on the given target.
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        int welcomeMessageState = 2;
        Throwable outOfMemoryError = null;
        int index = 0;
        int matchFlag = 1;
        switch (this.type) {
            // The cast and getClass call do nothing except throw if the target is null or not a
            // presenter.
            case 11:
                {
                    ((NotificationPresenter) target).getClass();
                    return;
                }
            // Any code other than 11 lands here, so the target must be a PlayerRecorderView or the
            // cast throws.
            case 17: default:
                {
                    // Rotation and scale are reset so the next
                    // show starts from the default pose.
                    PlayerRecorderView playerRecorderView = (PlayerRecorderView) target;
                    ((AppCompatImageView) playerRecorderView.binding.recordIcon).setVisibility(View.INVISIBLE);
                    MessageItemBinding binding = playerRecorderView.binding;
                    ((AppCompatImageView) binding.recordIcon).setRotation(0.0F);
                    View recordIcon = (AppCompatImageView) binding.recordIcon;
                    recordIcon.setScaleX(1.0F);
                    recordIcon.setScaleY(1.0F);
                    return;
                }
        }
    }

    /**
     * Fixes the code at 11 so run takes the presenter branch; the view argument is not stored.
     */
    public DispatchRunnable(NotificationPresenter notificationPresenter, NotificationView notificationView) {
        this.type = 11;
        this.target = notificationPresenter;
    }

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
