package webview;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

/** The server's answer to a sent unit update. */
public final class UnitUpdateSuccess extends UnitUpdateResult {
    public UnitUpdateSuccess(UnitUpdateResponseJson response) {
        super(response);
    }
}
