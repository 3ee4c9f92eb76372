/*
 * Handles a click by kind: for kind 0 it discards a finished recording by putting the controller
 * back into recorder mode, dropping the session's recorder and output file, deleting the file on
 * disk and then telling the recorder view through its deletion listener. The three fields are
 * plain Objects cast for the chosen kind, so a mismatched argument fails with ClassCastException
 * at click time.
 */
package app.ui.helpers;

import android.view.View;

import bugreport.ReportHolder;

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
    public ActionClickListener(Object controller, Object file, Object recorderView, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.file = file;
        this.recorderView = recorderView;
   }

    /**
     * Kind 0 deletes the recorded audio file. Any other kind is Instabug's report click (clear the
     * inputs, hide the keyboard, post a delayed action), kept in ActionClickListenerLibrary.
     */
    @Override
    public void onClick(View view) {
        Function0 deletedListener;

        // Only kind 0 has a case; any other kind leaves the click without effect here.
        switch (this.kind) {
            case 0:
                PlayerRecorderView recorder = (PlayerRecorderView) this.recorderView;
                File recording = ((FileTrack) this.file).file;
                int period = PlayerRecorderView.DEFAULT_PERIOD;
                RecorderController recorderController = (RecorderController) this.controller;
                recorderController.setMode(PlayerRecorderView.Mode.RECORDER);
                RecordingSession session = recorderController.session;
                session.recorder = null;
                session.outputFile = null;
                // The session forgets the file before it is deleted, and the listener runs only
                // after the deletion, so it is told once the recording is gone.
                recording.delete();
                deletedListener = recorder.onRecordingDeletedListener;
                if (deletedListener != null) {
                    deletedListener.invoke();
                }
                break;
        }

    }

}
