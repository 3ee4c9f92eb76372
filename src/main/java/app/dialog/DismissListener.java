package app.dialog;

import android.content.DialogInterface;

/**
 * Set on the dialog by AlertDialogFragment.onViewCreated once the fragment's view exists.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AlertDialogFragment dialog;

    public DismissListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean dismissed = this.dialog.getHostState().getState() instanceof AlertDialogState;
    }
}
