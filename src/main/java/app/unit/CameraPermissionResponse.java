/*
 * Immutable answer to a camera permission request, carrying the requested media type and whether
 * it was granted; AssignmentFunction builds one from the state's cameraRequestedMediaType and the
 * permission result.
 */
package app.unit;

import com.ixnolor.android.core.application.util.AndroidUtil;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionResponse {
    public final boolean granted;

    public final AndroidUtil.MediaType type;

    public CameraPermissionResponse(AndroidUtil.MediaType mediaType, boolean z) {
        // Rejecting null lets equals compare types by identity and lets hashCode call
        // type.hashCode() without a check.
        Intrinsics.checkNotNullParameter(mediaType, "type");
        this.type = mediaType;
        this.granted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPermissionResponse)) {
            return false;
        }
        CameraPermissionResponse cameraPermissionResponse = (CameraPermissionResponse) obj;
        return this.type == cameraPermissionResponse.type && this.granted == cameraPermissionResponse.granted;
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + (this.granted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CameraPermissionResponse(type=" + this.type + ", granted=" + this.granted + ")";
    }
}
