/*
 * Branches of app.unit.AssignmentFunction (an R8-merged Function1 of the assignment view model) that nothing
 * in this version creates, moved here unchanged: kind 3 and kind 5 (an upload's task and events as
 * upload.UploadTask, upload.UploadEvent and upload.UploadFinished), kind 4 (the submission through the
 * scrambled ObservableEmpty H_2) and the default (the preview as result.ErrorResult over the scrambled t_2).
 * The page's view model (UnitFileHandler) does this work itself. Out of the build.
 */
package app.unit;

import android.net.Uri;

import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.internal.operators.observable.H_2;
import result.ErrorResult;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a stream value to the assignment page's next step, chosen by kind. The view model field
 * must be set before invoke is called, because every branch reads it.
 */
final class AssignmentFunctionVersion {
    public int kind;
    public UnitFileHandler viewModel;

    /**
     * Each branch first fails fast on a null argument through Intrinsics. A value of the wrong
     * type fails at its cast with ClassCastException.
     */
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // An upload task becomes the reply's attachment, and replaySubject tells listeners
            // that the attachment changed. The result is Unit.
            case 3:
                upload.UploadTask uploadTask = (upload.UploadTask) obj;
                Intrinsics.checkNotNullParameter(uploadTask, "it");
                this.viewModel.assignmentState.attachment = uploadTask;
                this.viewModel.replaySubject.onNext(Unit.INSTANCE);
                break;
            // The cast always holds, since UnitFileHandler extends BaseUnitViewModel. The
            // submitter built here is the same kind-0 one that UnitFileHandler.submit uses, keyed
            // by the course's id.
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseUnitViewModel baseUnitViewModel = (BaseUnitViewModel) this.viewModel;
                courses.Course course = baseUnitViewModel.helper;
                if (course != null) {
                    int unitId = course.getId();
                    AssignmentSubmitter assignmentSubmitter = new AssignmentSubmitter(baseUnitViewModel, unitId, 0);
                    return Observable.create(assignmentSubmitter);
                }
                // Without a course, H_2.a is returned as it is.
                Observable empty = H_2.a;
                return empty;
            // Only an UploadFinished event changes anything: its task becomes the attachment and
            // replaySubject fires, as in kind 3. Other upload events are ignored.
            case 5:
                upload.UploadEvent uploadEvent = (upload.UploadEvent) obj;
                Intrinsics.checkNotNullParameter(uploadEvent, "it");
                if (uploadEvent instanceof upload.UploadFinished) {
                    this.viewModel.assignmentState.attachment = ((upload.UploadFinished) uploadEvent).task;
                    this.viewModel.replaySubject.onNext(Unit.INSTANCE);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                AssignmentState assignmentState6 = this.viewModel.assignmentState;
                EditingState editingState2 = assignmentState6.editingState;
                // getClass dereferences the editing state, so a null state throws
                // NullPointerException here rather than in the switch.
                editingState2.getClass();
                UnitFileHandler unitFileHandler = this.viewModel;
                io.reactivex.rxjava3.internal.operators.observable.t_2 emptyList = io.reactivex.rxjava3.internal.operators.observable.t_2.a;
                // Branches on the enum constant's declaration position, so reordering
                // EditingState's constants changes which branch each state takes.
                switch (editingState2.ordinal()) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        ErrorResult errorResult = new ErrorResult(emptyList);
                        return errorResult;
                    case 2:
                        // Position 2 alone yields a result wrapping a one-item stream of Unit.
                        // Positions 0, 1, 3 and 4 wrap t_2.a.
                        ErrorResult errorResult2 = new ErrorResult(Observable.just(Unit.INSTANCE));
                        return errorResult2;
                    case 5:
                        // Position 5 opens the recorded audio file in a viewer through its
                        // file-provider URI when both the file and the URI exist. It still wraps
                        // t_2.a.
                        File file = assignmentState6.audioFileAndState.file;
                        if (file != null) {
                            Uri uri = unitFileHandler.uriForFile(file);
                            if (uri != null) {
                                unitFileHandler.handleFileUri(uri);
                            }
                        }
                        ErrorResult errorResult3 = new ErrorResult(emptyList);
                        return errorResult3;
                    default:
                        // Reached only for a position above 5.
                        throw new NoWhenBranchMatchedException();
                }
        }
        // Kinds 3 and 5 end here and return Unit.
        return Unit.INSTANCE;
    }
}
