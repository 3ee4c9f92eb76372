/*
 * Describes one SCORM unit as an immutable value: where its files are, the server base URL, the
 * course id, its details, a completion helper and whether it runs in compatibility mode. It is
 * compared and hashed over all six fields, and RefreshParams relies on that for its own equality.
 * The refresh step uses serverBaseUrl only when compatibilityMode is true.
 */
package app.scorm;

import app.attachments.UnitUpdateHandler;

import java.io.File;
import java.net.URL;

import app.model.UnitDetails;

import kotlin.jvm.internal.Intrinsics;

public final class UnitInfo {
    public final File unitPathFile;
    public final URL serverBaseUrl;
    public final int courseId;
    public final UnitDetails scorm;
    public final UnitUpdateHandler unitCompletionHelper;
    /**
     * When true, the fragment records the URL and injects a JSInterface script after loading, and
     * a refresh reloads from serverBaseUrl if one is set.
     */
    public final boolean compatibilityMode;

    public UnitInfo(File file, URL url, int i, UnitDetails unitDetails, boolean z) {
        this.unitPathFile = file;
        this.serverBaseUrl = url;
        this.courseId = i;
        this.scorm = unitDetails;
        // This constructor, the only one, always sets the helper to null, so every instance
        // carries a null unitCompletionHelper.
        this.unitCompletionHelper = null;
        this.compatibilityMode = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitInfo)) {
            return false;
        }
        UnitInfo unitInfo = (UnitInfo) obj;
        return Intrinsics.areEqual(this.unitPathFile, unitInfo.unitPathFile) && Intrinsics.areEqual(this.serverBaseUrl, unitInfo.serverBaseUrl) && this.courseId == unitInfo.courseId && Intrinsics.areEqual(this.scorm, unitInfo.scorm) && Intrinsics.areEqual(this.unitCompletionHelper, unitInfo.unitCompletionHelper) && this.compatibilityMode == unitInfo.compatibilityMode;
    }

    public final int hashCode() {
        File file = this.unitPathFile;
        int hashCode = (file == null ? 0 : file.hashCode()) * 31;
        URL url = this.serverBaseUrl;
        // courseId is added as is. With every reference field null, courseId 3 and
        // compatibilityMode false, the hash is ((3*31)*31)*31 + 1237 = 90610.
        int courseHash = (((hashCode + (url == null ? 0 : url.hashCode())) * 31) + this.courseId) * 31;
        UnitDetails unitDetails = this.scorm;
        int hashCode2 = (courseHash + (unitDetails == null ? 0 : unitDetails.hashCode())) * 31;
        UnitUpdateHandler unitUpdateHandler = this.unitCompletionHelper;
        return ((hashCode2 + (unitUpdateHandler != null ? unitUpdateHandler.hashCode() : 0)) * 31) + (this.compatibilityMode ? 1231 : 1237);
    }

    public final String toString() {
        File file = this.unitPathFile;
        URL url = this.serverBaseUrl;
        int i = this.courseId;
        UnitDetails unitDetails = this.scorm;
        UnitUpdateHandler unitUpdateHandler = this.unitCompletionHelper;
        boolean z = this.compatibilityMode;
        StringBuilder sb = new StringBuilder("UnitInfo(unitPathFile=");
        sb.append(file);
        sb.append(", serverBaseUrl=");
        sb.append(url);
        sb.append(", courseId=");
        sb.append(i);
        sb.append(", scorm=");
        sb.append(unitDetails);
        sb.append(", unitCompletionHelper=");
        sb.append(unitUpdateHandler);
        sb.append(", compatibilityMode=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
