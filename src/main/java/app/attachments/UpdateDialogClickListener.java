/*
 * Handles button clicks on the Play Store update dialog. For the Update and Not now buttons, it
 * records the release code given at construction unless the prompt is forced, then dismisses the
 * dialog. Update also opens this app's Play Store page first. Clicks from any other dialog, or on
 * any other button, change nothing.
 */
package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dialog.AlertDialogFragment;
import app.dialog.DialogActionListener;
import app.dialog.DialogButton;
import app.dialog.DialogHost;
import app.dialog.MessageDialog;
import app.settings.PreferencesSettingsManager;
import app.base.BaseActivity;
import app.wiring.SettingsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements Function2 {
    public final UpdatePromptState state;
    public final int releaseCode;

    public UpdateDialogClickListener(UpdatePromptState state, int releaseCode) {
        this.state = state;
        this.releaseCode = releaseCode;
    }

    @Override
    public final Object invoke(Object dialogObj, Object buttonObj) {
        DialogHost dialog = (DialogHost) dialogObj;
        DialogButton button = (DialogButton) buttonObj;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(button, "button");
        // Both checks must pass: the dialog id must match, and the dialog must be a
        // DialogActionListener, because its host state is read through that type below.
        if (Intrinsics.areEqual(((AlertDialogFragment) dialog).getDialogId(),
                "GooglePlayUpdateDialog") && dialog instanceof DialogActionListener) {
            String tag = button.tag;
            boolean isUpdate = Intrinsics.areEqual(tag, "GooglePlayUpdateDialog.Update");
            UpdatePromptState state = this.state;
            SettingsManager settingsManager = state.settingsManager;
            int code = this.releaseCode;
            if (isUpdate) {
                // A forced prompt skips the write, so the stored release code stays as it was.
                if (!((MessageDialog) (DialogActionListener) dialog).getHostState().forced) {
                    PreferencesSettingsManager settings = (PreferencesSettingsManager) settingsManager;
                    settings.getClass();
                    settings.keyValueStore.putString(Integer.valueOf(code).toString(),
                            "settings.last_advertised_release_code");
                }
                try {
                    // The activity is read through a weak reference. If it has been collected,
                    // nothing is opened, but the dialog is still dismissed.
                    Context context = (BaseActivity) state.activityRef.get();
                    if (context != null) {
                        String packageName = context.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        // Limiting the intent to the Play Store package opens the page there
                        // rather than in a browser. On a device without that app, startActivity
                        // throws, and the catch below absorbs it.
                        intent.setPackage("com.android.vending");
                        Context activity = (BaseActivity) state.activityRef.get();
                        if (activity != null) {
                            activity.startActivity(intent);
                        }
                    }
                } catch (Throwable ignored) {
                }

                ((AlertDialogFragment) dialog).dismissSafely();
            } else if (Intrinsics.areEqual(tag, "GooglePlayUpdateDialog.NotNow")) {
                if (!((MessageDialog) (DialogActionListener) dialog).getHostState().forced) {
                    PreferencesSettingsManager settings = (PreferencesSettingsManager) settingsManager;
                    settings.getClass();
                    settings.keyValueStore.putString(Integer.valueOf(code).toString(),
                            "settings.last_advertised_release_code");
                }
                ((AlertDialogFragment) dialog).dismissSafely();
            }

        }
        return Unit.INSTANCE;
    }
}
