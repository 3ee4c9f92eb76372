/*
 * Shared state for the update prompt: the settings store and dialog presenter it needs, a
 * dismissed flag, and a weak reference to the current activity. The reference starts empty, so
 * get() returns null until an activity is assigned. UpdateDialogClickListener reads the settings
 * and the activity from here.
 */
package app.attachments;

import java.lang.ref.WeakReference;

import app.dialog.AlertDialogState;
import app.wiring.SettingsManager;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePromptState {
    public final SettingsManager settingsManager;
    public final AlertDialogState dialogPresenter;
    public boolean dismissed;
    public WeakReference activityRef;

    public UpdatePromptState(SettingsManager settingsManager, AlertDialogState dialogPresenter) {
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        this.settingsManager = settingsManager;
        this.dialogPresenter = dialogPresenter;
        this.activityRef = new WeakReference(null);
    }
}
