/*
 * Forwards a dialog's show event to the onShowListener of the AlertDialogState that owns it,
 * passing the fragment.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final AlertDialogFragment dialog;

    public ShowListener(AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogFragment dialog = this.dialog;
        Object state = dialog.getHostState().getState();
        // A host whose state is not an AlertDialogState, or one with no listener set, is ignored.
        if (!(state instanceof AlertDialogState)) {
            state = null;
        }
        AlertDialogState alertDialogState = (AlertDialogState) state;
        if (alertDialogState != null) {
            Function1 function1 = alertDialogState.onShowListener;
            if (function1 != null) {
                function1.invoke(dialog);
            }
        }
    }
}
