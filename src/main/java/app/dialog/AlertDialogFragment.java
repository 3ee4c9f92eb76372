package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen, non-cancelable dialog fragment whose state and id come from the AlertDialogHost
 * returned by getHostState.
 */
public abstract class AlertDialogFragment extends DialogFragment {
    public Function0 viewCreatedAction;
    public StateHolder pickerState;

    public AlertDialogFragment(int i) {
        super(i);
    }

    public abstract AlertDialogHost getHostState();

    public final String getDialogId() {
        return getHostState().getId();
    }

    public void onDialogReady() {
    }

    public abstract boolean isDismissAllowed();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The base dialog is created first; without a context it is returned as is, otherwise a
        // PickerDialog with the fragment's theme replaces it so back press goes through
        // isDismissAllowed.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Context context = getContext();
        if (context == null) {
            return onCreateDialog;
        }
        return new PickerDialog(context, this, getTheme());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title, themed with AppTheme.Dialog, which onCreateDialog passes to PickerDialog.
        setStyle(STYLE_NO_TITLE, 2131952124);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dismissed flag is cleared before the attempt; dismissSafely sets it back to true
        // only if dismissing throws.
        if (getHostState().isCancelable()) {
            getHostState().setDismissed(false);
            dismissSafely();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs before the dialog is configured below, and only if a caller set it.
        Function0 action = this.viewCreatedAction;
        if (action != null) {
            action.invoke();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps and the platform cancel path are turned off; PickerDialog.onBackPressed
            // stays the only back-press exit.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen.
                window.setLayout(-1, -1);
            }
            dialog.setOnDismissListener(new DismissListener(this));
            dialog.setOnShowListener(new ShowListener(this));
        }
    }

    /**
     * Any Throwable from dismiss is caught; the host is then marked dismissed, so callers never see
     * the failure.
     */
    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Throwable unused) {
            getHostState().setDismissed(true);
        }
    }
}
