/*
 * Implements the Kotlin one-argument function interface so that one object, chosen by kind, reads
 * or updates the AssignmentState held by a UnitFileHandler. Kinds 0, 7 and 8 write reply data,
 * kinds 1 and 2 read or replace the editing mode, kind 6 pairs a permission answer with the
 * pending camera media type, and kind 9 decides whether the reply can be submitted. They all work
 * on the same mutable state, so the order in which callbacks fire decides what a later read sees.
 */
package app.unit;

import android.net.Uri;

import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;

import kotlin.NoWhenBranchMatchedException;


import java.io.File;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Several callbacks of the assignment view model share this class; kind selects the body.
public final class AssignmentFunction implements Function1 {
    /**
     * Numbers without a case, such as 3, 4 or 5, change nothing and return Unit.INSTANCE.
     */
    public final int kind;
    public final UnitFileHandler viewModel;

    public AssignmentFunction(UnitFileHandler viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Most branches mutate viewModel.assignmentState and return Unit.INSTANCE. Cases 1, 2, 4, 6, 9 and
     * the default return a value of their own instead.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Resets the reply: text becomes the empty string, not null, and any attachment is
                // dropped, so kind 9 then reports FALSE for TEXT and FILE.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                AssignmentState assignmentState = this.viewModel.assignmentState;
                // getClass() dereferences the state, so a null assignmentState fails here before
                // any field is written.
                assignmentState.getClass();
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
            case 6:
                // The constructor rejects a null type, so cameraRequestedMediaType must be set
                // before the permission result arrives.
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
                switch (assignmentState5.editingState) {
                    case NONE:
                    case PENDING:
                    case CAMERA:
                        return Boolean.FALSE;
                    case TEXT:
                        // Example: textReply "  " is blank and gives FALSE; "ok" gives TRUE.
                        return Boolean.valueOf(!StringsKt.isBlank(common.Clock.orEmpty(assignmentState5.textReply)));
                    case FILE:
                        return Boolean.valueOf(assignmentState5.attachment != null);
                    case AUDIO:
                        AudioFileState audioFileState2 = assignmentState5.audioFileAndState;
                        // audioFileAndState must be non-null here, or this line throws
                        // NullPointerException.
                        return Boolean.valueOf(audioFileState2.isReady && audioFileState2.file != null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
        return Unit.INSTANCE;
    }
}
