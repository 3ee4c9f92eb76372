/*
 * Handles the single-argument callbacks of the assignment unit fragment, picking the behavior by
 * actionId. Three sheet-dismissal variants reset the active sheet to NONE and install a dismiss
 * listener. One case maps the recorder mode to the hint's visibility, and one reacts to a
 * recording-state flag by adjusting the hint and the screen-on behavior. One turns a finished
 * recording file into a new audio state on pickSubject.
 */
package app.unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.search.ArgSwitchFunction;
import app.views.ContentItem;

import android.content.Context;

import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitFragmentCallback implements Function1 {

    /**
     * Any id other than 0 to 4 takes the default branch, which is another dismissal variant.
     */
    public final int actionId;
    public final AssignmentUnitFragment fragment;

    public UnitFragmentCallback(AssignmentUnitFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int r3 = this.actionId;
        Unit unit = Unit.INSTANCE;
        AssignmentUnitFragment assignmentUnitFragment = this.fragment;
        switch (r3) {
            case 0:
                ContentItem it = (ContentItem) obj;
                CompositeDisposable disposableHolder = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.getViewModel().state.setActiveSheet(ActiveSheetContent.NONE);
                // Cases 0, 3 and the default differ only in the ArgSwitchFunction id given to the
                // dismiss listener (25, 27 and 26); case 3 also closes the sheet.
                it.setOnDismissListener(new ArgSwitchFunction(25));
                return unit;
            case 1:
                PlayerRecorderView.Mode mode = (PlayerRecorderView.Mode) obj;
                CompositeDisposable disposableHolder2 = AssignmentUnitFragment.listSpacing;
                if (mode == PlayerRecorderView.Mode.PLAYER) {
                    // The id variable is reused to hold a visibility: 8 (View.GONE) hides the hint
                    // in player mode, and 0 (View.VISIBLE) shows it otherwise.
                    r3 = 8;
                } else {
                    r3 = 0;
                }
                assignmentUnitFragment.getBinding().recorderHint.setVisibility(r3);
                // Returns whatever refreshControls returns, not Unit.
                return assignmentUnitFragment.getBinding().playerRecorder.refreshControls();
            case 2:
                Boolean it2 = (Boolean) obj;
                CompositeDisposable disposableHolder3 = AssignmentUnitFragment.listSpacing;
                if (it2.booleanValue()) {
                    assignmentUnitFragment.getBinding().recorderHint.setVisibility(8);
                }
                // Keep-screen-on on the root is always cleared here. The flag passed to
                // MainActivity follows the boolean instead, and is skipped when the host activity
                // is absent or of another type.
                assignmentUnitFragment.getBinding().root.setKeepScreenOn(false);
                Context activity = assignmentUnitFragment.getActivity();
                MainActivity mainActivity;
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.setWindowFlag(128, it2.booleanValue());
                }
                return unit;
            case 3:
                ContentItem it3 = (ContentItem) obj;
                CompositeDisposable disposableHolder4 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.getViewModel().state.setActiveSheet(ActiveSheetContent.NONE);
                assignmentUnitFragment.closeSheet();
                it3.setOnDismissListener(new ArgSwitchFunction(27));
                return unit;
            case 4:
                File it4 = (File) obj;
                CompositeDisposable disposableHolder5 = AssignmentUnitFragment.listSpacing;
                // The new state carries the recorder's file and keeps the current isReady value;
                // UnitFragmentAction action 12 wires this case as the recording-complete listener.
                boolean z = assignmentUnitFragment.getViewModel().state.audio.isReady;
                AudioFileState audioFileState = new AudioFileState(it4, z);
                assignmentUnitFragment.pickSubject.onNext(audioFileState);
                return unit;
            default:
                ContentItem it5 = (ContentItem) obj;
                CompositeDisposable disposableHolder6 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.getViewModel().state.setActiveSheet(ActiveSheetContent.NONE);
                it5.setOnDismissListener(new ArgSwitchFunction(26));
                return unit;
        }
    }
}
