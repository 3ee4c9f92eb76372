package app.unit;

import android.net.Uri;

import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.internal.operators.observable.H_2;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

import result.ErrorResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Several callbacks of the assignment view model share this class; kind selects the body.
public final class AssignmentFunction implements Function1 {
    /**
     * kind selects which body c runs: 0 to 9 each have their own branch, and any other value runs
     * the default branch.
     */
    public final int kind;
    public final UnitFileHandler viewModel;

    public AssignmentFunction(UnitFileHandler viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Most branches mutate viewModel.assignmentState and return kf.n_2.a. Cases 1, 2, 4, 6, 9 and
     * the default return a value of their own instead.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                AssignmentState assignmentState = this.viewModel.assignmentState;
                assignmentState.getClass();
                // Clearing the attachment as well means the FILE check in case 9 reports false
                // until a new attachment is set.
                assignmentState.textReply = "";
                this.viewModel.assignmentState.attachment = null;
                break;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return this.viewModel.assignmentState.editingState;
            case 2:
                EditingState editingState = (EditingState) obj;
                Intrinsics.checkNotNullParameter(editingState, "it");
                AssignmentState assignmentState2 = this.viewModel.assignmentState;
                assignmentState2.getClass();
                assignmentState2.editingState = editingState;
                return editingState;
            case 3:
                upload.UploadTask uploadTask = (upload.UploadTask) obj;
                Intrinsics.checkNotNullParameter(uploadTask, "it");
                this.viewModel.assignmentState.attachment = uploadTask;
                // The attachment is stored before replaySubject is signalled, so subscribers
                // reacting to the signal read the new attachment.
                this.viewModel.replaySubject.onNext(Unit.INSTANCE);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseUnitViewModel baseUnitViewModel = (BaseUnitViewModel) this.viewModel;
                courses.Course course = baseUnitViewModel.helper;
                // Without a course in helper nothing is submitted, and H_2.a is returned in place
                // of a submission source.
                if (course != null) {
                    int unitId = course.getId();
                    // The course id is passed as the int argument; AssignmentSubmitter kind 0 uses
                    // it as courseId in the update.
                    AssignmentSubmitter assignmentSubmitter = new AssignmentSubmitter(baseUnitViewModel, unitId, 0);
                    return Observable.create(assignmentSubmitter);
                }
                Observable empty = H_2.a;
                return empty;
            case 5:
                upload.UploadEvent uploadEvent = (upload.UploadEvent) obj;
                Intrinsics.checkNotNullParameter(uploadEvent, "it");
                // Only UploadFinished replaces the attachment and signals the subject; every other
                // upload event is ignored.
                if (uploadEvent instanceof upload.UploadFinished) {
                    this.viewModel.assignmentState.attachment = ((upload.UploadFinished) uploadEvent).task;
                    this.viewModel.replaySubject.onNext(Unit.INSTANCE);
                }
                break;
            case 6:
                // Pairs the granted flag with whatever cameraRequestedMediaType holds at the
                // moment the result arrives.
                return new CameraPermissionResponse(this.viewModel.assignmentState.cameraRequestedMediaType, ((Boolean) obj).booleanValue());
            case 7:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                AssignmentState assignmentState3 = this.viewModel.assignmentState;
                assignmentState3.getClass();
                assignmentState3.textReply = str;
                break;
            case 8:
                AudioFileState audioFileState = (AudioFileState) obj;
                Intrinsics.checkNotNullParameter(audioFileState, "it");
                AssignmentState assignmentState4 = this.viewModel.assignmentState;
                assignmentState4.getClass();
                assignmentState4.audioFileAndState = audioFileState;
                break;
            case 9:
                // Whether the current reply is complete enough to be submitted.
                Intrinsics.checkNotNullParameter(obj, "it");
                AssignmentState assignmentState5 = this.viewModel.assignmentState;
                assignmentState5.getClass();
                // NONE, PENDING and CAMERA never count as ready. TEXT depends on the reply text,
                // FILE on an attachment, and AUDIO on a ready recording that has a file.
                switch (assignmentState5.editingState) {
                    case NONE:
                    case PENDING:
                    case CAMERA:
                        return Boolean.FALSE;
                    case TEXT:
                        return Boolean.valueOf(!Cg.o_2.e0(common.Clock.orEmpty(assignmentState5.textReply)));
                    case FILE:
                        return Boolean.valueOf(assignmentState5.attachment != null);
                    case AUDIO:
                        AudioFileState audioFileState2 = assignmentState5.audioFileAndState;
                        // audioFileAndState must be non-null in AUDIO state, or this throws
                        // NullPointerException.
                        return Boolean.valueOf(audioFileState2.isReady && audioFileState2.file != null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                AssignmentState assignmentState6 = this.viewModel.assignmentState;
                EditingState editingState2 = assignmentState6.editingState;
                editingState2.getClass();
                UnitFileHandler unitFileHandler = this.viewModel;
                io.reactivex.rxjava3.internal.operators.observable.t_2 emptyList = io.reactivex.rxjava3.internal.operators.observable.t_2.a;
                // This switches on ordinal, so reordering the EditingState constants changes which
                // branch each state takes.
                switch (editingState2.ordinal()) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        ErrorResult errorResult = new ErrorResult(emptyList);
                        return errorResult;
                    // Only ordinal 2 yields a result built from a value; the other states yield
                    // emptyList.
                    case 2:
                        ErrorResult errorResult2 = new ErrorResult(Observable.just(Unit.INSTANCE));
                        return errorResult2;
                    case 5:
                        // A missing file or a null Uri skips handleFileUri silently, and the
                        // result is the same either way.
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
                        throw new NoWhenBranchMatchedException();
                }
        }
        return Unit.INSTANCE;
    }
}
