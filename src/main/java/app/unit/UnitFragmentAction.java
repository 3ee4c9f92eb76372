/*
 * Runs one of sixteen actions, chosen by actionId, each time this Kotlin Function0 is invoked,
 * always against the AssignmentUnitFragment captured at construction. Some cases only return
 * values for the fragment to read: a sheet view binding, the unit's completion status and yes/no
 * checks against it, an HTML summary, or a list of answer views. The others drive the fragment by
 * hiding the sheet, picking media, wiring the audio recorder or filling in the answer text.
 * Several cases create further instances of this class, UnitFragmentCallback or UnitFragmentClick
 * with other ids, so the ids form a small dispatch table shared by these classes.
 */
package app.unit;

import app.attachments.AndroidUtilImpl;
import app.databinding.TwoButtonSheetBinding;
import app.model.AnswerHolder;
import app.model.AnswerOption;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.ui.sheet.SheetHelper;
import app.util.common.AppHelpers;
import app.util.BaseUtils;
import app.views.AndroidUtil;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import io.realm.StringOutlines;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class UnitFragmentAction implements Function0 {

    /**
     * Selects the switch branch in invoke; any value outside 0 to 14 runs the default branch,
     * which closes the sheet.
     */
    public final int actionId;
    public final AssignmentUnitFragment fragment;

    public UnitFragmentAction(AssignmentUnitFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Shared empty fallback for cases 8 and 14, used when any link from the view model state
        // to the answer text is null.
        String text = "";
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        final AssignmentUnitFragment assignmentUnitFragment = this.fragment;
        switch (i) {
            case 0:
                DefaultSheetView sheetView = assignmentUnitFragment.sheetView;
                if (sheetView != null) {
                    // A new action with id 13 (pick a photo) is handed to the hide call as its
                    // follow-up; with no sheet view nothing happens, not even the pick. Case 1
                    // does the same with id 10 (pick a video).
                    SheetHelper.hide$default(sheetView, false, new UnitFragmentAction(assignmentUnitFragment, 13), 1);
                }
                return unit;
            case 1:
                DefaultSheetView sheetView2 = assignmentUnitFragment.sheetView;
                if (sheetView2 != null) {
                    SheetHelper.hide$default(sheetView2, false, new UnitFragmentAction(assignmentUnitFragment, 10), 1);
                }
                return unit;
            case 2:
                DefaultSheetView sheetView3 = assignmentUnitFragment.sheetView;
                if (sheetView3 != null) {
                    // Plain hide with no follow-up action; a missing sheet view is ignored.
                    SheetHelper.hide$default(sheetView3, false, null, 3);
                }
                return unit;
            case 3:
                CompositeDisposable disposableHolder = AssignmentUnitFragment.listSpacing;
                // Inflates the layout with no parent and without attaching it, so the root view is
                // returned and can be bound below.
                View currentViews = assignmentUnitFragment.getLayoutInflater().inflate(2131558798, null, false);
                // missingId is advanced just before each lookup, so when a child is absent the
                // exception names that child. For example, if the first button is found but the
                // second is not, the second id is reported. A binding, with the root cast to
                // ConstraintLayout, is returned only when all three children exist.
                int missingId = 2131361976;
                Button primaryButton = (Button) AppHelpers.findDescendantView(currentViews, 2131361976);
                if (primaryButton != null) {
                    missingId = 2131362015;
                    Button secondaryButton = (Button) AppHelpers.findDescendantView(currentViews, 2131362015);
                    if (secondaryButton != null) {
                        missingId = 2131362732;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findDescendantView(currentViews, 2131362732);
                        if (imageView != null) {
                            return new TwoButtonSheetBinding((ConstraintLayout) currentViews, primaryButton, secondaryButton, imageView);
                        }
                    }
                }
                String resourceName = currentViews.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                CompositeDisposable disposableHolder3 = AssignmentUnitFragment.listSpacing;
                UnitInfo unitInfo2 = assignmentUnitFragment.getViewModel().state.info;
                if (unitInfo2 != null) {
                    UnitCompletionStatus unitCompletionStatus = unitInfo2.completionStatus;
                    if (unitCompletionStatus != null) {
                        return unitCompletionStatus;
                    }
                }
                // A missing unit info and a null status both fall back to unknown.
                return UnitCompletionStatus.unknown;
            case 5:
                CompositeDisposable disposableHolder4 = AssignmentUnitFragment.listSpacing;
                // Cases 5 to 7 compare the lazily held status with pending, completed and failed;
                // each returns a boxed Boolean, and at most one of the three is true for a given
                // value.
                if (assignmentUnitFragment.sheetTitleLazy.getValue() != UnitCompletionStatus.pending) {
                    return false;
                }
                return true;
            case 6:
                CompositeDisposable disposableHolder5 = AssignmentUnitFragment.listSpacing;
                if (assignmentUnitFragment.sheetTitleLazy.getValue() != UnitCompletionStatus.completed) {
                    return false;
                }
                return true;
            case 7:
                CompositeDisposable disposableHolder6 = AssignmentUnitFragment.listSpacing;
                if (assignmentUnitFragment.sheetTitleLazy.getValue() != UnitCompletionStatus.failed) {
                    return false;
                }
                return true;
            case 8:
                CompositeDisposable disposableHolder7 = AssignmentUnitFragment.listSpacing;
                String string4 = assignmentUnitFragment.getString(2131886629);
                UnitInfo unitInfo3 = assignmentUnitFragment.getViewModel().state.info;
                Object score;
                // A missing info or score is passed to the localized template as an empty string
                // rather than as null.
                if (unitInfo3 == null || (score = unitInfo3.completionScore) == null) {
                    score = "";
                }
                String format = String.format(string4, Arrays.copyOf(new Object[]{score}, 1));
                String string5 = assignmentUnitFragment.getString(2131886622);
                UnitInfo unitInfo4 = assignmentUnitFragment.getViewModel().state.info;
                if (unitInfo4 != null) {
                    AnswerHolder answerHolder = unitInfo4.assignment;
                    if (answerHolder != null) {
                        String answerText = answerHolder.getAnswerText();
                        if (answerText != null) {
                            text = BaseUtils.base64Decode(answerText);
                        }
                    }
                }
                // The literal tags wrap the formatted score line and a second localized label in
                // bold, with a line break between them; the decoded answer text, or the empty
                // default, is appended last.
                return StringOutlines.startBuilder("<b>", format, "</b><br><b>", string5, "</b> ").append(text).toString();
            case 9:
                CompositeDisposable disposableHolder8 = AssignmentUnitFragment.listSpacing;
                // Returns the four answer-related views from the binding in a fixed order: text,
                // container, header, footer.
                return CollectionsKt.listOf(new View[]{assignmentUnitFragment.getBinding().answerText, assignmentUnitFragment.getBinding().answerContainer, assignmentUnitFragment.getBinding().answerHeader, assignmentUnitFragment.getBinding().answerFooter});
            case 10:
                CompositeDisposable disposableHolder9 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.pickVideo();
                // After the video pick starts, Unit is emitted on resultSubject; case 13 does the
                // same for photos.
                assignmentUnitFragment.resultSubject.onNext(unit);
                return unit;
            case 11:
                // Emits an audio state with no file and isReady false; case 12 wires this action
                // as the recording-deleted listener.
                assignmentUnitFragment.pickSubject.onNext(new AudioFileState(null, false));
                return unit;
            case 12:
                CompositeDisposable disposableHolder10 = AssignmentUnitFragment.listSpacing;
                PlayerRecorderView playerRecorderView = assignmentUnitFragment.getBinding().playerRecorder;
                // Does nothing while a recording is in progress or while the recorder is in player
                // mode; only otherwise are permission and setup considered.
                if (!playerRecorderView.recording && playerRecorderView.getMode() != PlayerRecorderView.Mode.PLAYER) {
                    AndroidUtil androidUtil = (AndroidUtil) ((Lazy) assignmentUnitFragment.contentLazy).getValue();
                    if (((AndroidUtilImpl) androidUtil).hasPermission("android.permission.RECORD_AUDIO")) {
                        PlayerRecorderView playerRecorderView2 = assignmentUnitFragment.getBinding().playerRecorder;
                        // All four listeners are attached before startRecording is called.
                        // Deletion resets the audio state through action 11, and a completed
                        // recording's file goes to UnitFragmentCallback action 4.
                        playerRecorderView2.setOnRecordingDeletedListener(new UnitFragmentAction(assignmentUnitFragment, 11));
                        playerRecorderView2.setOnRecordingStartedListener(new RecorderCallback(playerRecorderView2, assignmentUnitFragment, 0));
                        playerRecorderView2.setOnMinLengthReachedListener(new RecorderCallback(playerRecorderView2, assignmentUnitFragment, 1));
                        playerRecorderView2.setOnRecordingCompleteListener(new UnitFragmentCallback(assignmentUnitFragment, 4));
                        PlayerRecorderView.startRecording(playerRecorderView2);
                    } else if (assignmentUnitFragment.getViewModel().state.permissionPending) {
                        // The flag is cleared before the system request, so a later attempt
                        // without permission takes the settings branch below instead of asking
                        // again.
                        assignmentUnitFragment.getViewModel().state.permissionPending = false;
                        assignmentUnitFragment.activityResultLauncher.launch("android.permission.RECORD_AUDIO");
                    } else {
                        // Permission was already requested once; offer a shortcut to the app settings instead.
                        assignmentUnitFragment.getBinding().audioContainer.setVisibility(0);
                        // 0 and 8 are the View.VISIBLE and View.GONE values: the message area is
                        // shown and the recorder controls are removed from the layout.
                        assignmentUnitFragment.getBinding().audioControls.setVisibility(8);
                        assignmentUnitFragment.getBinding().audioMessage.setText(assignmentUnitFragment.getString(2131886150));
                        // UnitFragmentClick with id 6 reaches its default branch, which opens the
                        // app settings.
                        assignmentUnitFragment.getBinding().audioMessage.setOnClickListener(new UnitFragmentClick(assignmentUnitFragment, 6));
                    }
                }
                return unit;
            case 13:
                CompositeDisposable disposableHolder11 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.pickPhoto();
                assignmentUnitFragment.resultSubject.onNext(unit);
                return unit;
            case 14:
                CompositeDisposable disposableHolder12 = AssignmentUnitFragment.listSpacing;
                UnitInfo unitInfo5 = assignmentUnitFragment.getViewModel().state.info;
                if (unitInfo5 != null) {
                    AnswerHolder answerHolder2 = unitInfo5.assignment;
                    if (answerHolder2 != null) {
                        AnswerOption answer = answerHolder2.getAnswer();
                        if (answer != null) {
                            String labelText = answer.getLabelText();
                            if (labelText != null) {
                                text = BaseUtils.base64Decode(labelText);
                            }
                        }
                    }
                }
                // Any null among info, assignment, answer or label leaves the empty default, so
                // the answer text view is cleared rather than keeping its old text.
                assignmentUnitFragment.getBinding().answerText.setText(text);
                return unit;
            default:
                CompositeDisposable disposableHolder13 = AssignmentUnitFragment.listSpacing;
                // Every id not matched above, negative values included, closes the sheet.
                assignmentUnitFragment.closeSheet();
                return unit;
        }
    }
}
