package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.instabug.library.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.DialogHost;

/**
 * Full-screen, non-cancelable dialog fragment whose state and id come from the AlertDialogHost
 * returned by getHostState.
 */
public abstract class AlertDialogFragment extends f0.r_2 implements DialogHost {
    public Function0 viewCreatedAction;
    public StateHolder pickerState;

    public AlertDialogFragment(int i) {
        super(i);
        n0 = new v_2(4, this);
        o0 = new f0.o_2(this);
        p0 = new f0.p_2(this);
        q0 = 0;
        r0 = 0;
        s0 = true;
        t0 = true;
        u0 = -1;
        w0 = new M6.a_2(27, this);
        B0 = false;
    }

    public abstract AlertDialogHost getHostState();

    public final String getDialogId() {
        return getHostState().getId();
    }

    public void onDialogReady() {
    }

    public abstract boolean isDismissAllowed();

    @Override
    public final Dialog B0(Bundle bundle) {
        // The base dialog is created first; without a context it is returned as is, otherwise a
        // PickerDialog themed with r0 replaces it so back press goes through isDismissAllowed.
        Dialog onCreateDialog = super.B0(bundle);
        Context context = C();
        if (context == null) {
            return onCreateDialog;
        }
        return new PickerDialog(context, this, this.r0);
    }

    @Override
    public final void V(Bundle bundle) {
        super.V(bundle);
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2131952124");
        }
        // The same values the log line reports: style 1 and the theme resource that B0 later
        // passes to PickerDialog.
        this.q0 = 1;
        this.r0 = 2131952124;
    }

    @Override
    public final void f0() {
        this.R_3 = true;
        // The dismissed flag is cleared before the attempt; dismissSafely sets it back to true
        // only if dismissing throws.
        if (getHostState().isCancelable()) {
            getHostState().setDismissed(false);
            dismissSafely();
        }
    }

    @Override
    public void j0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs before the dialog is configured below, and only if a caller set it.
        Function0 action = this.viewCreatedAction;
        if (action != null) {
            action.invoke();
        }
        Dialog dialog = this.x0;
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
     * Any Throwable from A0 is caught; the host is then marked dismissed, so callers never see the
     * failure.
     */
    public final void dismissSafely() {
        try {
            A0(false, false);
        } catch (Throwable unused) {
            getHostState().setDismissed(true);
        }
    }
}
