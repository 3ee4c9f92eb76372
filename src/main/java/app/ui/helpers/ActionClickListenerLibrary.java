/*
 * Library branch of app.ui.helpers.ActionClickListener (an R8-merged class), moved here unchanged. Out of the
 * build: Instabug's bug-report view click handling (default kind); the real SDK is built.
 */
package app.ui.helpers;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import bugreport.ReportHolder;
import com.instabug.bug.view.reporting.ReportingRunnable;
import com.instabug.bug.view.reporting.ReportingView;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.application.util.view.RecorderController;
import session.model.SessionInfo;
import kotlin.jvm.functions.Function0;
import java.io.File;

/**
 * Handles a click on the bug report screen. Every kind takes the one default branch, and the
 * constructor's arguments are read back by type: controller as a ReportHolder, file as the clicked
 * View, and recorderView as the SessionInfo.
 */
final class ActionClickListenerLibrary {
    public final int kind;
    public final Object file;
    public final Object recorderView;
    public final Object controller;

    public ActionClickListenerLibrary(Object controller, Object file, Object recorderView, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.file = file;
        this.recorderView = recorderView;
    }

    /**
     * The id and the view handed on to the runnable come from the stored file field and are read
     * before any focus change.
     */
    public void onClick(View view) {
        switch (this.kind) {
            default:
                View clickedView = (View) this.file;
                ReportHolder holder = (ReportHolder) this.controller;
                SessionInfo sessionInfo = (SessionInfo) this.recorderView;
                ReportingView reportingView = holder.reportingView;
                int viewId = clickedView.getId();
                // Each input is optional. When present, it loses focus and its error message is
                // cleared, so an old validation error does not stay on screen after the click.
                if (reportingView.titleInput != null) {
                    reportingView.titleInput.clearFocus();
                    reportingView.titleInput.setError(null);
                }

                if (reportingView.descriptionInput != null) {
                    reportingView.descriptionInput.clearFocus();
                    reportingView.descriptionInput.setError(null);
                }

                // The keyboard is hidden only when both an activity and a focused view exist.
                // "input_method" is the input method service name, and a null manager is skipped.
                if (reportingView.getActivity() != null) {
                    Activity activity = reportingView.getActivity();
                    View focusedView = reportingView.focusedView;

                    if (focusedView != null) {

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }

                // A runnable is built only when none is pending. An existing one is posted again
                // unchanged, so it keeps the view id, view and session of the click that made it.
                if (reportingView.pendingRunnable == null) {
                    reportingView.pendingRunnable = new ReportingRunnable(reportingView, viewId, clickedView, sessionInfo);
                }
                // The runnable runs 200 ms later on the reporting view's handler, not at once.
                reportingView.handler.postDelayed(reportingView.pendingRunnable, (long) 200);
                break;
        }
    }
}
