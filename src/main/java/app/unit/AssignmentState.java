/*
 * Holds the mutable reply state of one assignment: editing mode, typed text, upload task, audio
 * recording, camera media type, web view and open sheet. Other classes write the public fields
 * directly and read them back when deciding whether and how to submit. Equality and hashing
 * reflect whatever the fields hold at the moment of the call.
 */
package app.unit;

import android.webkit.WebView;

import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent;
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.application.util.AndroidUtil;

import io.realm.StringOutlines;

import app.attachments.UploadTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Because equals and hashCode depend on mutable fields, an instance changed after being put in a
 * hash set or used as a map key will no longer be found there.
 */
public final class AssignmentState {
    /**
     * Upload chosen as the reply; its attachmentId is what submission sends for file-type replies.
     */
    public UploadTask attachment;

    public AudioFileState audioFileAndState;
    public AndroidUtil.MediaType cameraRequestedMediaType;
    public EditingState editingState;
    /**
     * Starts as null; clearing sets it to the empty string instead.
     */
    public String textReply;
    public UnitInfo unitInfo;
    public WebView webView;
    public ActiveSheetContent activeSheetContent;
    public boolean shouldRequestAudioRecordPermissions;

    public final void setActiveSheetContent(ActiveSheetContent activeSheetContent) {
        // Rejects null, which hashCode relies on because it calls activeSheetContent.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(activeSheetContent, "<set-?>");
        this.activeSheetContent = activeSheetContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssignmentState)) {
            return false;
        }
        AssignmentState assignmentState = (AssignmentState) obj;
        // Enum fields are compared by identity and the rest with null-aware equals, so two null
        // text replies count as equal.
        return Intrinsics.areEqual(this.unitInfo, assignmentState.unitInfo) && this.editingState == assignmentState.editingState && Intrinsics.areEqual(this.textReply, assignmentState.textReply) && Intrinsics.areEqual(this.attachment, assignmentState.attachment) && this.shouldRequestAudioRecordPermissions == assignmentState.shouldRequestAudioRecordPermissions && Intrinsics.areEqual(this.audioFileAndState, assignmentState.audioFileAndState) && this.cameraRequestedMediaType == assignmentState.cameraRequestedMediaType && Intrinsics.areEqual(this.webView, assignmentState.webView) && this.activeSheetContent == assignmentState.activeSheetContent;
    }

    @Override
    public final int hashCode() {
        UnitInfo unitInfo = this.unitInfo;
        int unitInfoHash = (unitInfo == null ? 0 : unitInfo.hashCode()) * 31;
        // editingState is dereferenced directly, so hashing a state with no editing mode throws
        // NullPointerException.
        int textHash = StringOutlines.hashStep(this.textReply, (this.editingState.hashCode() + unitInfoHash) * 31, 31);
        UploadTask uploadTask = this.attachment;
        int attachmentHash = uploadTask == null ? 0 : uploadTask.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; audioFileAndState
        // and cameraRequestedMediaType must be non-null here.
        int mediaHash = this.cameraRequestedMediaType.hashCode() + ((this.audioFileAndState.hashCode() + ((((textHash + attachmentHash) * 31) + (this.shouldRequestAudioRecordPermissions ? 1231 : 1237)) * 31)) * 31);
        WebView webView = this.webView;
        return this.activeSheetContent.hashCode() + ((mediaHash + (webView != null ? webView.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        UnitInfo unitInfo = this.unitInfo;
        EditingState editingState = this.editingState;
        String str = this.textReply;
        UploadTask uploadTask = this.attachment;
        boolean z = this.shouldRequestAudioRecordPermissions;
        AudioFileState audioFileState = this.audioFileAndState;
        AndroidUtil.MediaType mediaType = this.cameraRequestedMediaType;
        WebView webView = this.webView;
        ActiveSheetContent activeSheetContent = this.activeSheetContent;
        // Fields print in a fixed order that differs from the declaration order, and the web view
        // appears through its own toString.
        StringBuilder sb = new StringBuilder("State(unitInfo=");
        sb.append(unitInfo);
        sb.append(", editingState=");
        sb.append(editingState);
        sb.append(", textReply=");
        sb.append(str);
        sb.append(", attachment=");
        sb.append(uploadTask);
        sb.append(", shouldRequestAudioRecordPermissions=");
        sb.append(z);
        sb.append(", audioFileAndState=");
        sb.append(audioFileState);
        sb.append(", cameraRequestedMediaType=");
        sb.append(mediaType);
        sb.append(", webView=");
        sb.append(webView);
        sb.append(", activeSheetContent=");
        sb.append(activeSheetContent);
        sb.append(")");
        return sb.toString();
    }
}
