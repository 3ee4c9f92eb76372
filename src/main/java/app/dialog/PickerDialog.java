/*
 * Dialog whose back press asks its fragment before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public final class PickerDialog extends Dialog {
    public final AlertDialogFragment dialog;

    public PickerDialog(Context context, AlertDialogFragment dialog, int i) {
        super(context, i);
        this.dialog = dialog;
    }

    @Override
    public final void onBackPressed() {
        AlertDialogFragment dialog = this.dialog;
        if (dialog.isDismissAllowed()) {
            dialog.dismissSafely();
        }
    }
}
