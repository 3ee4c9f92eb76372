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

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object file;
    public final Object recorderView;
    public final Object controller;
    /**
     * Argument meaning depends on kind. For 0, controller is a RecorderController, file a
     * FileTrack and recorderView a PlayerRecorderView; otherwise they are a ReportHolder, the
     * clicked View and a SessionInfo.
     */
    public ActionClickListener(Object controller, Object file, Object recorderView, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.file = file;
        this.recorderView = recorderView;
   }

    /**
     * Kind 0 deletes the recorded audio file; any other kind clears the report inputs,
     * hides the keyboard and posts a delayed action for the clicked view.
     */
    @Override
    public void onClick(View view) {
        Function0 deletedListener;

        switch (this.kind) {
            case 0:
                PlayerRecorderView recorder = (PlayerRecorderView) this.recorderView;
                File recording = ((FileTrack) this.file).file;
                int period = PlayerRecorderView.DEFAULT_PERIOD;
                RecorderController recorderController = (RecorderController) this.controller;
                // Returns to recorder mode and drops the session's recorder and output file before
                // the file is deleted. The deleted listener runs only afterwards.
                recorderController.setMode(PlayerRecorderView.Mode.RECORDER);
                RecordingSession session = recorderController.session;
                session.recorder = null;
                session.outputFile = null;
                recording.delete();
                deletedListener = recorder.onRecordingDeletedListener;
                if (deletedListener != null) {
                    deletedListener.invoke();
                }
                break;
            default:
                View clickedView = (View) this.file;
                ReportHolder holder = (ReportHolder) this.controller;
                SessionInfo sessionInfo = (SessionInfo) this.recorderView;
                ReportingView reportingView = holder.reportingView;
                int viewId = clickedView.getId();
                // Either input may be null, so each is checked before clearing its focus and
                // error.
                if (reportingView.titleInput != null) {
                    reportingView.titleInput.clearFocus();
                    reportingView.titleInput.setError(null);
                }

                if (reportingView.descriptionInput != null) {
                    reportingView.descriptionInput.clearFocus();
                    reportingView.descriptionInput.setError(null);
                }

                if (reportingView.getActivity() != null) {
                    Activity activity = reportingView.getActivity();
                    View focusedView = reportingView.focusedView;

                    // The keyboard is hidden only when there is both an activity and a focused
                    // view to supply the window token.
                    if (focusedView != null) {

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }

                // An existing pending runnable is reused, so it keeps the view id, view and
                // session of the click that created it.
                if (reportingView.pendingRunnable == null) {
                    reportingView.pendingRunnable = new ReportingRunnable(reportingView, viewId, clickedView, sessionInfo);
                }
                // The runnable runs 200 ms after the click.
                reportingView.handler.postDelayed(reportingView.pendingRunnable, (long) 200);
                break;
        }


    }

}
